/*
 * Binds the views of wrapped_item_favourite_layout, whose root is a LinearLayoutCompat. The layout
 * holds a title row with a ConstraintLayout, title text and expandable arrow, plus brief content,
 * date and label texts, a divider and a delete text. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and call bind. bind looks up the eight child views by id in a
 * fixed order. Only after all are found does it cast the root and build the binding. A missing
 * child ends bind with a NullPointerException that names the first absent id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class WrappedItemFavouriteLayoutBinding implements ViewBinding {
  /**
   * Is the same object as rootLayout. Both come from the one cast of the view given to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This and the seven views after it are child lookups. Each is non-null once bind returns.
   */
  @NonNull
  public final ConstraintLayout favoriteTitleLayout;

  @NonNull
  public final TextView favouriteBriefContent;

  @NonNull
  public final TextView favouriteBriefDate;

  @NonNull
  public final TextView favouriteBriefLabelWithDate;

  @NonNull
  public final TextView favouriteDelete;

  @NonNull
  public final View favouriteDivider;

  @NonNull
  public final ImageView favouriteExpandableArrow;

  @NonNull
  public final TextView favouriteTitle;

  /**
   * Exposes the root under the name used in the layout, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  private WrappedItemFavouriteLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout favoriteTitleLayout, @NonNull TextView favouriteBriefContent,
      @NonNull TextView favouriteBriefDate, @NonNull TextView favouriteBriefLabelWithDate,
      @NonNull TextView favouriteDelete, @NonNull View favouriteDivider,
      @NonNull ImageView favouriteExpandableArrow, @NonNull TextView favouriteTitle,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.favoriteTitleLayout = favoriteTitleLayout;
    this.favouriteBriefContent = favouriteBriefContent;
    this.favouriteBriefDate = favouriteBriefDate;
    this.favouriteBriefLabelWithDate = favouriteBriefLabelWithDate;
    this.favouriteDelete = favouriteDelete;
    this.favouriteDivider = favouriteDivider;
    this.favouriteExpandableArrow = favouriteExpandableArrow;
    this.favouriteTitle = favouriteTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WrappedItemFavouriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrappedItemFavouriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only provides layout parameters, because attachToRoot is false. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.wrapped_item_favourite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child lookups run in declaration order. The root is cast only after every lookup has
   * succeeded.
   */
  @NonNull
  public static WrappedItemFavouriteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up. A break therefore leaves id naming the view
    // that returned null.
    missingId: {
      id = R.id.favoriteTitleLayout;
      // If this first lookup fails, id stays R.id.favoriteTitleLayout and the seven remaining
      // lookups are skipped.
      ConstraintLayout favoriteTitleLayout = ViewBindings.findChildViewById(rootView, R.id.favoriteTitleLayout);
      if (favoriteTitleLayout == null) {
        break missingId;
      }

      id = R.id.favouriteBriefContent;
      TextView favouriteBriefContent = ViewBindings.findChildViewById(rootView, R.id.favouriteBriefContent);
      if (favouriteBriefContent == null) {
        break missingId;
      }

      id = R.id.favouriteBriefDate;
      TextView favouriteBriefDate = ViewBindings.findChildViewById(rootView, R.id.favouriteBriefDate);
      if (favouriteBriefDate == null) {
        break missingId;
      }

      id = R.id.favouriteBriefLabelWithDate;
      // For example, when the title layout, brief content and brief date exist but this label is
      // missing, the exception names favouriteBriefLabelWithDate.
      TextView favouriteBriefLabelWithDate = ViewBindings.findChildViewById(rootView, R.id.favouriteBriefLabelWithDate);
      if (favouriteBriefLabelWithDate == null) {
        break missingId;
      }

      id = R.id.favouriteDelete;
      TextView favouriteDelete = ViewBindings.findChildViewById(rootView, R.id.favouriteDelete);
      if (favouriteDelete == null) {
        break missingId;
      }

      id = R.id.favouriteDivider;
      View favouriteDivider = ViewBindings.findChildViewById(rootView, R.id.favouriteDivider);
      if (favouriteDivider == null) {
        break missingId;
      }

      id = R.id.favouriteExpandableArrow;
      ImageView favouriteExpandableArrow = ViewBindings.findChildViewById(rootView, R.id.favouriteExpandableArrow);
      if (favouriteExpandableArrow == null) {
        break missingId;
      }

      id = R.id.favouriteTitle;
      TextView favouriteTitle = ViewBindings.findChildViewById(rootView, R.id.favouriteTitle);
      if (favouriteTitle == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root with a missing child fails with the
      // NullPointerException first. Only a root with every child present can reach a
      // ClassCastException here.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // The same cast view fills both rootView and rootLayout.
      return new WrappedItemFavouriteLayoutBinding((LinearLayoutCompat) rootView,
          favoriteTitleLayout, favouriteBriefContent, favouriteBriefDate,
          favouriteBriefLabelWithDate, favouriteDelete, favouriteDivider, favouriteExpandableArrow,
          favouriteTitle, rootLayout);
    }
    // getResourceName yields the full package:type/entry form of the missing id, which is appended
    // to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
