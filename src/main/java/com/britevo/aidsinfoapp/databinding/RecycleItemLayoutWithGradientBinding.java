/*
 * Binds a grid item variant whose CardView root holds two ImageViews, a TextView and a plain View.
 * inflate builds the item from the layout resource, attaches it to the parent only on request, and
 * passes its root to bind. bind finds the four children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class RecycleItemLayoutWithGradientBinding implements ViewBinding {
  /**
   * The private root returned by getRoot; the underscore keeps it distinct from the public
   * rootView field, which holds the same CardView.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView gradientImage;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final TextView gridTitle;

  /**
   * Assigned the root itself in bind, not found by ID.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View view;

  private RecycleItemLayoutWithGradientBinding(@NonNull CardView rootView_,
      @NonNull ImageView gradientImage, @NonNull ImageView gridImage, @NonNull TextView gridTitle,
      @NonNull CardView rootView, @NonNull View view) {
    this.rootView_ = rootView_;
    this.gradientImage = gradientImage;
    this.gridImage = gridImage;
    this.gridTitle = gridTitle;
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleItemLayoutWithGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflating detached.
   */
  @NonNull
  public static RecycleItemLayoutWithGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_layout_with_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemLayoutWithGradientBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run gradientImage, gridImage, gridTitle, then view. id is overwritten before each
    // one, so a break reports the view that just failed. For example, if only gridTitle is
    // missing, the message names gridTitle and the two image lookups have already passed.
    missingId: {
      id = R.id.gradientImage;
      ImageView gradientImage = ViewBindings.findChildViewById(rootView, id);
      if (gradientImage == null) {
        break missingId;
      }

      id = R.id.gridImage;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.gridTitle;
      TextView gridTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTitle == null) {
        break missingId;
      }

      // The cast happens before the last lookup, so a non-CardView root throws a
      // ClassCastException even when view would be missing.
      CardView rootView_ = (CardView) rootView;

      id = R.id.view;
      // Accepts any view class carrying this ID, because the result is kept as a plain View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RecycleItemLayoutWithGradientBinding((CardView) rootView, gradientImage, gridImage,
          gridTitle, rootView_, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
