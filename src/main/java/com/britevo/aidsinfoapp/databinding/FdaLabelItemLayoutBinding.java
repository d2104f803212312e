/*
 * Binds the fda_label_item_layout views into a parent the caller supplies rather than into a root
 * of their own. inflate adds the layout's views to parent and then binds parent, so getRoot
 * returns that parent and the three fields are found among its descendants. bind alone can also be
 * called on a parent that already holds these views.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

import java.util.Objects;

public final class FdaLabelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat fdaLabelContainer;

  @NonNull
  public final ImageView fdaLabelExpandableArrow;

  @NonNull
  public final TextView fdaLabelTitle;

  private FdaLabelItemLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat fdaLabelContainer,
      @NonNull ImageView fdaLabelExpandableArrow, @NonNull TextView fdaLabelTitle) {
    this.rootView = rootView;
    this.fdaLabelContainer = fdaLabelContainer;
    this.fdaLabelExpandableArrow = fdaLabelExpandableArrow;
    this.fdaLabelTitle = fdaLabelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FdaLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" when no parent is given; there is no
    // parent-less overload, because bind searches parent for the views.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind is handed parent and not the return value.
    inflater.inflate(R.layout.fda_label_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FdaLabelItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run container, arrow, then title, so when several are missing only the first in
      // that order is reported.
      id = R.id.fda_label_container;
      LinearLayoutCompat fdaLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (fdaLabelContainer == null) {
        break missingId;
      }

      id = R.id.fda_label_expandable_arrow;
      ImageView fdaLabelExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (fdaLabelExpandableArrow == null) {
        break missingId;
      }

      id = R.id.fda_label_title;
      TextView fdaLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fdaLabelTitle == null) {
        break missingId;
      }

      return new FdaLabelItemLayoutBinding(rootView, fdaLabelContainer, fdaLabelExpandableArrow,
          fdaLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
