/*
 * Gives typed access to the text view and image button in item_header_layout_small. Inflation goes
 * through bind, which looks up bigText and then imageButton3 among the root's children and casts
 * the root to ConstraintLayout. If a lookup returns null, the NullPointerException message carries
 * the resource name of that id, and a type mismatch ends in a ClassCastException.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class ItemHeaderLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final AppCompatImageButton imageButton3;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemHeaderLayoutSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigText, @NonNull AppCompatImageButton imageButton3,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.imageButton3 = imageButton3;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree, and with no parent the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderLayoutSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bigText;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      // Reached only when bigText was found, so if imageButton3 is missing, id now refers to it
      // and the message names imageButton3 rather than bigText.
      id = R.id.imageButton3;
      AppCompatImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemHeaderLayoutSmallBinding((ConstraintLayout) rootView, bigText, imageButton3,
          rootLayout);
    }
    // getResourceName gives a name of the form package:type/entry, here ending in id/imageButton3,
    // which concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
