/*
 * Binds the drug_detail_web_view_fragment_layout view tree, rooted at a ConstraintLayout, to typed
 * fields. These cover an app bar with a collapsing toolbar, a WebView, a progress bar, two
 * floating action buttons and a LinearLayoutCompat, plus two included layouts exposed as their own
 * binding objects. inflate creates the tree and hands its root to bind. bind resolves every child
 * by id in a fixed order and wraps each included layout by calling that binding's bind. It then
 * returns a fully populated binding, or throws naming the first absent view.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DrugDetailWebViewFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WebView browserWebView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Wraps the included layout whose root carries the id includePlus. Views inside that include are
   * reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final ButtonPlusLayoutBinding includePlus;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final FloatingActionButton jumpMenuButton;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final FloatingActionButton noteButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same ConstraintLayout as rootView, the value getRoot returns, because bind takes the root
   * by casting instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DrugDetailWebViewFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WebView browserWebView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ButtonPlusLayoutBinding includePlus,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull FloatingActionButton jumpMenuButton,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull FloatingActionButton noteButton,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.browserWebView = browserWebView;
    this.collapsingToolbar = collapsingToolbar;
    this.includePlus = includePlus;
    this.includeSmallToolbar = includeSmallToolbar;
    this.jumpMenuButton = jumpMenuButton;
    this.linearLayoutCompat = linearLayoutCompat;
    this.noteButton = noteButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailWebViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailWebViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout's root and not parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.drug_detail_web_view_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailWebViewFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in this order, and each failure breaks out with id set to the view just searched
    // for. So when several views are absent, only the earliest one in this sequence is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.browserWebView;
      WebView browserWebView = ViewBindings.findChildViewById(rootView, id);
      if (browserWebView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.includePlus;
      // Fetched as a plain View because only the included layout's root carries this id. It is
      // then handed to ButtonPlusLayoutBinding.bind, and any exception from that call propagates
      // out of this method instead of reaching the missing-id message.
      View includePlus = ViewBindings.findChildViewById(rootView, id);
      if (includePlus == null) {
        break missingId;
      }
      ButtonPlusLayoutBinding binding_includePlus = ButtonPlusLayoutBinding.bind(includePlus);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      // Same pattern as includePlus: the included root is wrapped by its own binding class before
      // the next lookup runs.
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      id = R.id.jumpMenuButton;
      FloatingActionButton jumpMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpMenuButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.noteButton;
      FloatingActionButton noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is checked by cast instead. A
      // root that is not a ConstraintLayout throws ClassCastException here, but only after all
      // nine child lookups succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DrugDetailWebViewFragmentLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          browserWebView, collapsingToolbar, binding_includePlus, binding_includeSmallToolbar,
          jumpMenuButton, linearLayoutCompat, noteButton, progressBar, rootLayout);
    }
    // Reached only through a break. It turns the numeric id into its resource name, of the form
    // package:id/entry, so the message says which view the layout lacks. For example, if every
    // lookup succeeded except the last, the message ends in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
