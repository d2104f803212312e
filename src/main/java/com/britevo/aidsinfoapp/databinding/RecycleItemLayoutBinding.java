/*
 * Binds a card-style grid item: a CardView root containing an ImageView, a TextView and a plain
 * View. inflate creates the item from the layout resource and passes its root to bind. bind checks
 * the three children by ID and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class RecycleItemLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore separates this private root from the public rootView field; both end
   * up pointing at the same CardView.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView gridImageView;

  @NonNull
  public final TextView gridTitleView;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final CardView rootView;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private RecycleItemLayoutBinding(@NonNull CardView rootView_, @NonNull ImageView gridImageView,
      @NonNull TextView gridTitleView, @NonNull CardView rootView, @NonNull View view) {
    this.rootView_ = rootView_;
    this.gridImageView = gridImageView;
    this.gridTitleView = gridTitleView;
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The lookup order fixes which ID a failure reports. With gridImageView present and
    // gridTitleView missing, the message names gridTitleView and view is never searched.
    missingId: {
      id = R.id.gridImageView;
      ImageView gridImageView = ViewBindings.findChildViewById(rootView, id);
      if (gridImageView == null) {
        break missingId;
      }

      id = R.id.gridTitleView;
      TextView gridTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gridTitleView == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with a ClassCastException, after the two earlier
      // lookups and before view is looked up.
      CardView rootView_ = (CardView) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RecycleItemLayoutBinding((CardView) rootView, gridImageView, gridTitleView,
          rootView_, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
