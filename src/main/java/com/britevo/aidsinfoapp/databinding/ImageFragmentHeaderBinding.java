/*
 * Binds the views of the image_fragment_header layout to typed fields, so callers reach the back
 * button and title without their own lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind finds each required child by id and builds the binding, or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class ImageFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final AppCompatTextView parentFragmentTitle;

  /**
   * This is the same object as the root view, because bind obtains it by casting the root, so the
   * layout root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ImageFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backButton, @NonNull AppCompatTextView parentFragmentTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.parentFragmentTitle = parentFragmentTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view. The view
    // is added below only when asked, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.image_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFragmentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds the first missing id and the
      // message below names that one.
      id = R.id.back_button;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.parent_fragment_title;
      AppCompatTextView parentFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentFragmentTitle == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ImageFragmentHeaderBinding((ConstraintLayout) rootView, backButton,
          parentFragmentTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
