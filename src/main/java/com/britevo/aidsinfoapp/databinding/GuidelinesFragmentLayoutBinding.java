/*
 * Collects typed references to the guidelines_fragment_layout views under a CoordinatorLayout
 * root, including bindings for four included sub-layouts. Both inflate overloads create the tree
 * and pass its root to bind. bind finds each required child in a fixed order, builds the nested
 * bindings as it goes, and calls the private constructor only when all are present. A missing
 * child ends bind with an exception naming its resource, so a constructed binding always has every
 * field set. The root is reachable both through getRoot and through the rootLayout field, which
 * hold the same object.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Binds the views of the guidelines_fragment_layout layout.
 */
public final class GuidelinesFragmentLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind fails with a ClassCastException if the root is not a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView guidelineInfoBanner;

  @NonNull
  public final RecyclerView guidelinesRecyclerView;

  /**
   * Each included sub-layout is held as its own binding, built from the include's view by that
   * layout's bind.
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
   * Same object as rootView; bind assigns the root here without a lookup, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Private, so instances come only from bind, after all references have been found.
   */
  private GuidelinesFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView guidelineInfoBanner,
      @NonNull RecyclerView guidelinesRecyclerView,
      @NonNull BigToolbarLayoutBinding includeBigToolbar, @NonNull ButtonPlusLayoutBinding includePlus,
      @NonNull SearchToolbarLayoutBinding includeSearchToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull View overlay,
      @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.guidelineInfoBanner = guidelineInfoBanner;
    this.guidelinesRecyclerView = guidelinesRecyclerView;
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
  public static GuidelinesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelinesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the root itself; it is added to
    // parent by hand only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.guidelines_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelinesFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Twelve lookups run in this order; when several views are absent, only the first one reached
    // is named in the error.
    missingId: {
      id = R.id.appBarLayout;
      // The search covers descendants of rootView but not the root itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.guideline_info_banner;
      TextView guidelineInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInfoBanner == null) {
        break missingId;
      }

      id = R.id.guidelinesRecyclerView;
      RecyclerView guidelinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      // Fetched as a plain View because the nested binding does the typed work.
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind leaves this method directly rather than through
      // the break.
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

      // Sits between two lookups but changes no id, so a missing searchRecyclerView is still
      // reported under its own id; this cast can never be reported as missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Reached only once every lookup above succeeded.
      return new GuidelinesFragmentLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, contentLayout, guidelineInfoBanner, guidelinesRecyclerView,
          binding_includeBigToolbar, binding_includePlus, binding_includeSearchToolbar,
          binding_includeSmallToolbar, linearLayoutCompat, overlay, rootLayout, searchRecyclerView);
    }
    // Only a break reaches this line; id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so removing or renaming one of these ids in
    // the layout fails at bind time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
