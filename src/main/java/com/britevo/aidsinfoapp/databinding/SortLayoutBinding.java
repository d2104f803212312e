/*
 * Binds the sort layout, a ConstraintLayout root with an image button and two text views, one for
 * a title and one for the selected type. Both inflate overloads inflate the layout, optionally add
 * it to the parent, and pass the root to bind. bind checks three child ids in order, throws naming
 * the first one absent, and otherwise returns an instance whose fields are all set, with the root
 * serving both as getRoot and as rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class SortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id imageButton; bind fails if the view there is not an ImageButton.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textSelectedType;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so every instance is built by bind after its lookups have succeeded.
   */
  private SortLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textSelectedType,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.rootLayout = rootLayout;
    this.textSelectedType = textSelectedType;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it cannot trigger the missing-id
      // path; a non-ConstraintLayout root fails with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textSelectedType;
      TextView textSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedType == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SortLayoutBinding((ConstraintLayout) rootView, imageButton, rootLayout,
          textSelectedType, textTitle);
    }
    // Converts the failing id to its resource name, for example
    // com.britevo.aidsinfoapp:id/textTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
