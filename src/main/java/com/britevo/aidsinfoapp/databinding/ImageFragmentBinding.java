/*
 * Binds the image screen. inflate builds the tree from R.layout.image_fragment, attaches it to a
 * parent if asked, and passes it to bind. bind finds the header include and the image view and
 * wraps the header in its own ImageFragmentHeaderBinding. Callers reach the header's children
 * through headerLayout and the picture through image.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class ImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included header view, not the view itself; its getRoot gives the
   * view.
   */
  @NonNull
  public final ImageFragmentHeaderBinding headerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFragmentHeaderBinding headerLayout, @NonNull ImageView image,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.image = image;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's children are checked here, before the image lookup. If one is missing, the
      // header binding's own exception leaves this method and image is never looked up.
      ImageFragmentHeaderBinding binding_headerLayout = ImageFragmentHeaderBinding.bind(headerLayout);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Same object as the root; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ImageFragmentBinding((ConstraintLayout) rootView, binding_headerLayout, image,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
