/*
 * Holds typed references to the views of the alerts_fragment_layout resource, so callers can reach
 * the add button, the list, the app bar and two embedded toolbars without repeated id lookups.
 * Either inflate overload creates the view tree and hands its root to bind. bind looks up each
 * required child by id, wraps the two included toolbar views in their own bindings and builds the
 * holder. A missing child stops bind with a NullPointerException naming the resource id. A root
 * that is not a CoordinatorLayout fails its cast only after every lookup has succeeded.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AlertsFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same object as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton alertsButtonAdd;

  @NonNull
  public final RecyclerView alertsRecyclerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Binding built over the view found under includeBigToolbar, so the included toolbar's children
   * are reached through this nested object, not through fields here.
   */
  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  /**
   * Same object as rootView, cast in bind.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  private AlertsFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton alertsButtonAdd, @NonNull RecyclerView alertsRecyclerView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintLayout, @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.alertsButtonAdd = alertsButtonAdd;
    this.alertsRecyclerView = alertsRecyclerView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.includeBigToolbar = includeBigToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller must
    // add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params, and attaching is done by the
    // addView below, so bind always receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.alerts_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.alertsButtonAdd;
      // The result is assigned to a typed local, so a view of the wrong widget type under this id
      // fails with ClassCastException rather than through missingId.
      AppCompatButton alertsButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (alertsButtonAdd == null) {
        break missingId;
      }

      id = R.id.alertsRecyclerView;
      RecyclerView alertsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertsRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // The nested bind may throw its own NullPointerException for a missing child of the included
      // toolbar, before the small toolbar is looked up.
      BigToolbarLayoutBinding binding_includeBigToolbar = BigToolbarLayoutBinding.bind(includeBigToolbar);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      // This cast comes after every lookup, so a layout that has all its children but a root that
      // is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new AlertsFragmentLayoutBinding((CoordinatorLayout) rootView, alertsButtonAdd,
          alertsRecyclerView, appBarLayout, collapsingToolbar, constraintLayout,
          binding_includeBigToolbar, binding_includeSmallToolbar, rootLayout);
    }
    // Example: if alertsButtonAdd is found but alertsRecyclerView is not, id still holds
    // R.id.alertsRecyclerView, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
