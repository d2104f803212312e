/*
 * Binds the set_alerts_fragment_layout: a ConstraintLayout root with an AppBarLayout, a
 * CollapsingToolbarLayout, a LinearLayoutCompat and two included toolbars. bind finds each child
 * by id in a fixed order. For the two includes, it finds the included root and passes it to
 * BigToolbarLayoutBinding.bind or SmallToolbarLayoutBinding.bind, so those fields hold nested
 * bindings rather than views. A missing id at this level ends in a NullPointerException naming it.
 * The inflate overloads only build the tree and delegate to bind.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SetAlertsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds a nested binding, not a view. The included toolbar's children are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final LinearLayoutCompat linearLayout4;

  /**
   * Same object as rootView; it is the root cast to ConstraintLayout, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private SetAlertsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull LinearLayoutCompat linearLayout4, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.includeBigToolbar = includeBigToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.linearLayout4 = linearLayout4;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAlertsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAlertsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.set_alerts_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAlertsFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.includeBigToolbar;
      // The include is found as a plain View under the include's id, because its concrete type is
      // decided by the included layout, not here.
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // The big toolbar is bound before the small toolbar is looked up. Anything the nested bind
      // throws propagates straight out and skips the missingId exit below.
      BigToolbarLayoutBinding binding_includeBigToolbar = BigToolbarLayoutBinding.bind(includeBigToolbar);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      // Same pattern as the big toolbar: the raw included root is wrapped by the small toolbar's
      // own binding before the LinearLayoutCompat lookup runs.
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      id = R.id.linearLayout4;
      LinearLayoutCompat linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root of the wrong type is only detected once
      // every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new SetAlertsFragmentLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, binding_includeBigToolbar, binding_includeSmallToolbar, linearLayout4,
          rootLayout);
    }
    // Example: with linearLayout4 absent, the message ends in
    // com.britevo.aidsinfoapp:id/linearLayout4. A failure inside an included toolbar would come
    // from that toolbar's bind instead of from here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
