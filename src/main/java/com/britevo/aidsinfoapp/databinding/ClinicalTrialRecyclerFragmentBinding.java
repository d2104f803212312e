/*
 * Maps the views of the clinical_trial_recycler_fragment layout to typed, final fields, so callers
 * can use them without repeated lookups. Both inflate overloads end in bind, and callers can also
 * pass bind a root that is already inflated. bind finds each required view in a fixed order and
 * binds the two included toolbars through their own binding classes. It then builds one instance
 * whose getRoot returns the root ConstraintLayout, which is also exposed as rootLayout. If a
 * required id is absent, bind throws rather than leaving a null field.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ClinicalTrialRecyclerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView clinicalTrialRecycler;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Built by BigToolbarLayoutBinding.bind, so that toolbar's own required children have been
   * checked as well.
   */
  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View view12;

  private ClinicalTrialRecyclerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView clinicalTrialRecycler,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull ConstraintLayout rootLayout, @NonNull View view12) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clinicalTrialRecycler = clinicalTrialRecycler;
    this.collapsingToolbar = collapsingToolbar;
    this.includeBigToolbar = includeBigToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.rootLayout = rootLayout;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicalTrialRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicalTrialRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the root by hand below, so the parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.clinical_trial_recycler_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicalTrialRecyclerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that failed. If both
      // clinicalTrialRecycler and view12 are missing, the message names clinicalTrialRecycler
      // because it is checked first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clinicalTrialRecycler;
      RecyclerView clinicalTrialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialRecycler == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      // Included layouts are found as plain views and then bound by their own class, whose bind
      // can throw for a missing inner view.
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      BigToolbarLayoutBinding binding_includeBigToolbar = BigToolbarLayoutBinding.bind(includeBigToolbar);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      // The root itself is cast rather than looked up, so it needs no id check. A root of another
      // type fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      return new ClinicalTrialRecyclerFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          clinicalTrialRecycler, collapsingToolbar, binding_includeBigToolbar,
          binding_includeSmallToolbar, rootLayout, view12);
    }
    // Reached only through a break. Converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
