/*
 * Binds the drugs_fragment_layout view tree, rooted at a CoordinatorLayout, to typed fields. The
 * fields cover an app bar with a collapsing toolbar, a content ConstraintLayout, an info banner,
 * the drugs RecyclerView and an overlay view. Six included layouts are exposed as nested binding
 * objects: big, small and search toolbars, a plus button and two sort layouts. inflate creates the
 * tree and calls bind. bind resolves every child by id in a fixed order, wrapping each include
 * with its own binding's bind, and either returns a complete binding or throws naming the first
 * absent id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class DrugsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The layout id is drugs_info_banner, spelled differently from this field, so lookups must use
   * R.id.drugs_info_banner.
   */
  @NonNull
  public final TextView drugsInfoBanner;

  @NonNull
  public final RecyclerView drugsRecycler;

  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final ButtonPlusLayoutBinding includePlus;

  @NonNull
  public final SearchToolbarLayoutBinding includeSearchToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  /**
   * Two includes share SortLayoutBinding. This one wraps the root found under includeSortByChar,
   * the next one the root found under includeSortByParameter, so they are separate instances.
   */
  @NonNull
  public final SortLayoutBinding includeSortByChar;

  @NonNull
  public final SortLayoutBinding includeSortByParameter;

  @NonNull
  public final View overlay;

  /**
   * The same CoordinatorLayout as rootView, which getRoot returns, because the root is taken by
   * cast rather than by id.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  private DrugsFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView drugsInfoBanner,
      @NonNull RecyclerView drugsRecycler, @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull ButtonPlusLayoutBinding includePlus,
      @NonNull SearchToolbarLayoutBinding includeSearchToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull SortLayoutBinding includeSortByChar,
      @NonNull SortLayoutBinding includeSortByParameter, @NonNull View overlay,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.drugsInfoBanner = drugsInfoBanner;
    this.drugsRecycler = drugsRecycler;
    this.includeBigToolbar = includeBigToolbar;
    this.includePlus = includePlus;
    this.includeSearchToolbar = includeSearchToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.includeSortByChar = includeSortByChar;
    this.includeSortByParameter = includeSortByParameter;
    this.overlay = overlay;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the CoordinatorLayout root is returned rather than
    // parent. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.drugs_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugsFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Fourteen lookups run in this order, and each failure breaks out with id still naming the
    // view just searched for. For example, if overlay and contentLayout are both absent, the
    // message names contentLayout, because it is searched third and overlay last.
    missingId: {
      id = R.id.appBarLayout;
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

      id = R.id.drugs_info_banner;
      TextView drugsInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (drugsInfoBanner == null) {
        break missingId;
      }

      id = R.id.drugsRecycler;
      RecyclerView drugsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drugsRecycler == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      // Included layouts are found as plain Views by the id set on the include and wrapped by
      // their own binding's bind. An exception from any of those six calls propagates out of this
      // method instead of reaching the missing-id message.
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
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

      id = R.id.includeSortByChar;
      View includeSortByChar = ViewBindings.findChildViewById(rootView, id);
      if (includeSortByChar == null) {
        break missingId;
      }
      SortLayoutBinding binding_includeSortByChar = SortLayoutBinding.bind(includeSortByChar);

      id = R.id.includeSortByParameter;
      View includeSortByParameter = ViewBindings.findChildViewById(rootView, id);
      if (includeSortByParameter == null) {
        break missingId;
      }
      SortLayoutBinding binding_includeSortByParameter = SortLayoutBinding.bind(includeSortByParameter);

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root is not findable through findChildViewById, which searches only below it, so it is
      // cast. A non-CoordinatorLayout root throws ClassCastException here, after every child
      // lookup succeeded.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new DrugsFragmentLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, contentLayout, drugsInfoBanner, drugsRecycler, binding_includeBigToolbar,
          binding_includePlus, binding_includeSearchToolbar, binding_includeSmallToolbar,
          binding_includeSortByChar, binding_includeSortByParameter, overlay, rootLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into package:id/entry, so
    // the message names the absent view, e.g. id/drugs_info_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
