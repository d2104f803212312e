/*
 * Binds a list-item layout made of a title, an expand arrow image and a divider under a
 * ConstraintLayout root. inflate creates the view tree from the layout resource and delegates to
 * bind. bind looks the three children up by ID in a fixed order and only builds the binding once
 * all three are found. If any is absent, it throws a NullPointerException naming the first one
 * missing.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

/** A view binding for the layout file {@code layout/book_part_item_layout.xml}. */
public final class BookPartItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bookPartDivider;

  @NonNull
  public final ImageView bookPartExpandableArrow;

  @NonNull
  public final TextView bookPartTitle;

  /**
   * Same object as rootView, taken from the cast of the bound root in bind rather than from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private BookPartItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bookPartDivider,
      @NonNull ImageView bookPartExpandableArrow, @NonNull TextView bookPartTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bookPartDivider = bookPartDivider;
    this.bookPartExpandableArrow = bookPartExpandableArrow;
    this.bookPartTitle = bookPartTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view as the item's own root;
    // with attachToRoot true, inflate would return the parent and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.book_part_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPartItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, arrow, title; if the arrow is missing, id still holds
    // R.id.bookPartExpandableArrow at the break, so the message reads "Missing required view with
    // ID: " followed by that ID's full resource name in package:type/entry form.
    missingId: {
      id = R.id.bookPartDivider;
      View bookPartDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookPartDivider == null) {
        break missingId;
      }

      id = R.id.bookPartExpandableArrow;
      ImageView bookPartExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookPartExpandableArrow == null) {
        break missingId;
      }

      id = R.id.bookPartTitle;
      TextView bookPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookPartTitle == null) {
        break missingId;
      }

      // Cast only after all children are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new BookPartItemLayoutBinding((ConstraintLayout) rootView, bookPartDivider,
          bookPartExpandableArrow, bookPartTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
