/*
 * Binds clinical_trial_fragment_layout, a screen with an app bar, a collapsing toolbar, a continue
 * button and four included sub-layouts. For each include, bind finds the included root by id and
 * then calls that layout's own binding bind on it. The result holds nested binding objects rather
 * than bare views for those includes. Binding succeeds only if this layout and each included
 * layout find all their required children.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ClinicalTrialFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding, not a view. The included views are reached through its fields, and its root
   * through its getRoot.
   */
  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  /**
   * Bound with ClinicalTrialLocationLayoutBinding.bind, which also requires the included root to
   * be a ConstraintLayout holding all nine of its own named children.
   */
  @NonNull
  public final ClinicalTrialLocationLayoutBinding locationIncludeSearch;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ClinicalTrialStatusLayoutBinding selectTypeInclude;

  private ClinicalTrialFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonContinue,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull ClinicalTrialLocationLayoutBinding locationIncludeSearch,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ClinicalTrialStatusLayoutBinding selectTypeInclude) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbar = collapsingToolbar;
    this.includeBigToolbar = includeBigToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.locationIncludeSearch = locationIncludeSearch;
    this.rootLayout = rootLayout;
    this.selectTypeInclude = selectTypeInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicalTrialFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicalTrialFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. If attachToParent is true, parent must be non-null, or
    // addView below throws.
    View root = inflater.inflate(R.layout.clinical_trial_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicalTrialFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      // Looked up as a plain View because only its id is checked here. The class and children of
      // the included layout are checked by the nested bind on the next step.
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own NullPointerException, naming the child id
      // within the toolbar layout rather than includeBigToolbar. That happens before any later
      // include is looked at.
      BigToolbarLayoutBinding binding_includeBigToolbar = BigToolbarLayoutBinding.bind(includeBigToolbar);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      id = R.id.locationIncludeSearch;
      View locationIncludeSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationIncludeSearch == null) {
        break missingId;
      }
      // Traced: if searchText is absent inside this include, the outer check passes. The nested
      // bind then throws with com.britevo.aidsinfoapp:id/searchText.
      ClinicalTrialLocationLayoutBinding binding_locationIncludeSearch = ClinicalTrialLocationLayoutBinding.bind(locationIncludeSearch);

      // The root is cast after three includes are already bound. A wrong root class therefore
      // throws ClassCastException only once those nested binds succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selectTypeInclude;
      View selectTypeInclude = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeInclude == null) {
        break missingId;
      }
      // selectTypeInclude is the last lookup. An absent status include is reported only when
      // everything before it was found.
      ClinicalTrialStatusLayoutBinding binding_selectTypeInclude = ClinicalTrialStatusLayoutBinding.bind(selectTypeInclude);

      return new ClinicalTrialFragmentLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          buttonContinue, collapsingToolbar, binding_includeBigToolbar, binding_includeSmallToolbar,
          binding_locationIncludeSearch, rootLayout, binding_selectTypeInclude);
    }
    // The message covers only ids checked at this level. Absent children of an included layout are
    // reported by that layout's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
