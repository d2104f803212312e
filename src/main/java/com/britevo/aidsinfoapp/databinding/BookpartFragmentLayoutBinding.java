/*
 * Holds typed references to the views of the bookpart_fragment_layout resource, so callers never
 * search the view tree themselves. Callers get an instance either through inflate, which inflates
 * the layout and hands its root to bind, or through bind on a tree that is already inflated. bind
 * looks up each required child by id in a fixed order and wraps the four included sub-layouts in
 * their own binding classes. It builds the instance only when every lookup succeeds, and the first
 * missing view stops the search and is reported by resource name.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class BookpartFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView bookPartsRecyclerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Binding of the included big toolbar sub-layout, built by BigToolbarLayoutBinding.bind on the
   * include's root view, so that layout's children are reached through this object.
   */
  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final ButtonPlusLayoutBinding includePlus;

  @NonNull
  public final SearchToolbarLayoutBinding includeSearchToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final View overlay;

  /**
   * Same object as rootView: bind casts the one root it is given and passes it for both fields.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Private, so instances come only from bind, which has already found every argument by the time
   * it calls this.
   */
  private BookpartFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView bookPartsRecyclerView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull ButtonPlusLayoutBinding includePlus,
      @NonNull SearchToolbarLayoutBinding includeSearchToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull View overlay,
      @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookPartsRecyclerView = bookPartsRecyclerView;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.includeBigToolbar = includeBigToolbar;
    this.includePlus = includePlus;
    this.includeSearchToolbar = includeSearchToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.linearLayoutCompat = linearLayoutCompat;
    this.overlay = overlay;
    this.rootLayout = rootLayout;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpartFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpartFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand afterwards. This keeps the
    // return value the layout's own root, which bind needs as its starting point, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.bookpart_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpartFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw with id still holding the failing view's id. For example, if
    // collapsingToolbar is absent, id equals R.id.collapsingToolbar at the throw.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null rather than throwing when the id is absent, and each null
      // check relies on that.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bookPartsRecyclerView;
      RecyclerView bookPartsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookPartsRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound by its own binding class. That nested
      // bind can itself throw for a view missing inside the included layout, and then it reports
      // that inner id instead.
      BigToolbarLayoutBinding binding_includeBigToolbar = BigToolbarLayoutBinding.bind(includeBigToolbar);

      id = R.id.includePlus;
      View includePlus = ViewBindings.findChildViewById(rootView, id);
      if (includePlus == null) {
        break missingId;
      }
      ButtonPlusLayoutBinding binding_includePlus = ButtonPlusLayoutBinding.bind(includePlus);

      id = R.id.includeSearchToolbar;
      View includeSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchToolbar == null) {
        break missingId;
      }
      SearchToolbarLayoutBinding binding_includeSearchToolbar = SearchToolbarLayoutBinding.bind(includeSearchToolbar);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the view is not a CoordinatorLayout, and this happens before
      // searchRecyclerView is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new BookpartFragmentLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          bookPartsRecyclerView, collapsingToolbar, contentLayout, binding_includeBigToolbar,
          binding_includePlus, binding_includeSearchToolbar, binding_includeSmallToolbar,
          linearLayoutCompat, overlay, rootLayout, searchRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    // Control reaches here only through a break, so id is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the absent view; for example, it ends in id/overlay when the overlay view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
