/*
 * Holds typed references to the views the glossary_fragment_layout screen needs, so callers reach
 * them as fields instead of looking each one up by id. Both inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind finds each required child, wraps each
 * included sub-layout in that layout's own binding, and only then calls the private constructor. A
 * binding therefore exists only when all fourteen children were found, and the first missing one
 * stops bind with an exception naming its resource. Every field is final and set once, so the
 * references stay fixed for the binding's lifetime.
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
 * Binds the views of the glossary_fragment_layout layout.
 */
public final class GlossaryFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the given view
   * to CoordinatorLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout glossaryFeaturedTerms;

  @NonNull
  public final TextView glossaryInfoBanner;

  @NonNull
  public final View glossaryOverlay;

  @NonNull
  public final RecyclerView glossaryRecyclerView;

  /**
   * Each included sub-layout is held as its own binding, built by passing the include's view to
   * that layout's bind, so the included children are reached through these fields.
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
  public final SortLayoutBinding includeSortByParameters;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView searchedGlossaryRecyclerView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind or the inflate methods; it stores the references
   * without checking them, because bind has already found every one.
   */
  private GlossaryFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout glossaryFeaturedTerms, @NonNull TextView glossaryInfoBanner,
      @NonNull View glossaryOverlay, @NonNull RecyclerView glossaryRecyclerView,
      @NonNull BigToolbarLayoutBinding includeBigToolbar, @NonNull ButtonPlusLayoutBinding includePlus,
      @NonNull SearchToolbarLayoutBinding includeSearchToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull SortLayoutBinding includeSortByParameters,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull RecyclerView searchedGlossaryRecyclerView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.glossaryFeaturedTerms = glossaryFeaturedTerms;
    this.glossaryInfoBanner = glossaryInfoBanner;
    this.glossaryOverlay = glossaryOverlay;
    this.glossaryRecyclerView = glossaryRecyclerView;
    this.includeBigToolbar = includeBigToolbar;
    this.includePlus = includePlus;
    this.includeSearchToolbar = includeSearchToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.includeSortByParameters = includeSortByParameters;
    this.linearLayoutCompat = linearLayoutCompat;
    this.searchedGlossaryRecyclerView = searchedGlossaryRecyclerView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached,
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params but
    // returns the root itself; attaching is then done by hand, so the binding always wraps the
    // layout root, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.glossary_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one reached is
    // named in the error.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches beneath rootView and does not match rootView
      // itself, so the root's own id cannot satisfy any of these lookups.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.glossaryFeaturedTerms;
      ConstraintLayout glossaryFeaturedTerms = ViewBindings.findChildViewById(rootView, id);
      if (glossaryFeaturedTerms == null) {
        break missingId;
      }

      id = R.id.glossary_info_banner;
      TextView glossaryInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (glossaryInfoBanner == null) {
        break missingId;
      }

      id = R.id.glossaryOverlay;
      View glossaryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (glossaryOverlay == null) {
        break missingId;
      }

      id = R.id.glossaryRecyclerView;
      RecyclerView glossaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (glossaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      // The include is fetched as a plain View because only its nested binding needs the exact
      // type.
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind leaves this method directly, not through the
      // break to the error below.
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

      id = R.id.includeSortByParameters;
      View includeSortByParameters = ViewBindings.findChildViewById(rootView, id);
      if (includeSortByParameters == null) {
        break missingId;
      }
      SortLayoutBinding binding_includeSortByParameters = SortLayoutBinding.bind(includeSortByParameters);

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.searchedGlossaryRecyclerView;
      RecyclerView searchedGlossaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchedGlossaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast assumes the layout root is a
      // CoordinatorLayout.
      return new GlossaryFragmentLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, glossaryFeaturedTerms, glossaryInfoBanner, glossaryOverlay,
          glossaryRecyclerView, binding_includeBigToolbar, binding_includePlus,
          binding_includeSearchToolbar, binding_includeSmallToolbar, binding_includeSortByParameters,
          linearLayoutCompat, searchedGlossaryRecyclerView, textView2);
    }
    // Only a break reaches this line, with id still holding the view that was not found;
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout edit that drops or renames one
    // of these ids fails here at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
