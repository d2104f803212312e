/*
 * Binds the views of bookpart_item_view_layout. Its inflate adds the layout's contents straight
 * into a parent supplied by the caller and then binds that parent, so the parent becomes the
 * binding's root. bind finds five required children by id and throws a NullPointerException naming
 * the first id that is absent.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

import java.util.Objects;

public final class BookpartItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bookPartDivider;

  @NonNull
  public final ImageView bookPartExpandableArrow;

  @NonNull
  public final ConstraintLayout bookPartHeaderContainer;

  @NonNull
  public final RecyclerView bookPartRecycler;

  @NonNull
  public final TextView bookPartTitle;

  private BookpartItemViewLayoutBinding(@NonNull View rootView, @NonNull View bookPartDivider,
      @NonNull ImageView bookPartExpandableArrow,
      @NonNull ConstraintLayout bookPartHeaderContainer, @NonNull RecyclerView bookPartRecycler,
      @NonNull TextView bookPartTitle) {
    this.rootView = rootView;
    this.bookPartDivider = bookPartDivider;
    this.bookPartExpandableArrow = bookPartExpandableArrow;
    this.bookPartHeaderContainer = bookPartHeaderContainer;
    this.bookPartRecycler = bookPartRecycler;
    this.bookPartTitle = bookPartTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpartItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, and a null parent fails here with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent itself, so
    // binding parent matches what was built.
    inflater.inflate(R.layout.bookpart_item_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BookpartItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order, and the first null breaks out with id set to that view, so
    // later views are never searched.
    missingId: {
      id = R.id.book_part_divider;
      View bookPartDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookPartDivider == null) {
        break missingId;
      }

      id = R.id.book_part_expandable_arrow;
      ImageView bookPartExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookPartExpandableArrow == null) {
        break missingId;
      }

      id = R.id.book_part_header_container;
      ConstraintLayout bookPartHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookPartHeaderContainer == null) {
        break missingId;
      }

      id = R.id.book_part_recycler;
      RecyclerView bookPartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookPartRecycler == null) {
        break missingId;
      }

      id = R.id.book_part_title;
      TextView bookPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookPartTitle == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View that contains the five children is
      // accepted.
      return new BookpartItemViewLayoutBinding(rootView, bookPartDivider, bookPartExpandableArrow,
          bookPartHeaderContainer, bookPartRecycler, bookPartTitle);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
