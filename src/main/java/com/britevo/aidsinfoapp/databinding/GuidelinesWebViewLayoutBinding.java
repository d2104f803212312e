/*
 * Binds the guidelines web view screen. inflate builds the tree from
 * R.layout.guidelines_web_view_layout, attaches it to a parent if asked, and passes it to bind.
 * bind looks up the app bar, web view, collapsing toolbar, the two floating buttons, the progress
 * bar and the linear container by id. Each of the four included sections is wrapped in its own
 * binding through that binding's bind. The result holds every part in public final fields, and the
 * nested bindings expose the included layouts' children.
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

public final class GuidelinesWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final WebView browserWebView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding for the included big toolbar; its children are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final BigToolbarBookpartLayoutBinding includeBigToolbar;

  @NonNull
  public final ButtonPlusLayoutBinding includePlus;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final BriefFullVersionsItemLayoutBinding includeVersions;

  @NonNull
  public final FloatingActionButton jumpMenuButton;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final FloatingActionButton noteButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the root itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private GuidelinesWebViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull WebView browserWebView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull BigToolbarBookpartLayoutBinding includeBigToolbar,
      @NonNull ButtonPlusLayoutBinding includePlus,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull BriefFullVersionsItemLayoutBinding includeVersions,
      @NonNull FloatingActionButton jumpMenuButton, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull FloatingActionButton noteButton, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.browserWebView = browserWebView;
    this.collapsingToolbar = collapsingToolbar;
    this.includeBigToolbar = includeBigToolbar;
    this.includePlus = includePlus;
    this.includeSmallToolbar = includeSmallToolbar;
    this.includeVersions = includeVersions;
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
  public static GuidelinesWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelinesWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own root; addView attaches
    // it afterwards. Passing attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.guidelines_web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelinesWebViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. id is always assigned first so
      // the exception can name it. For example, a missing jumpMenuButton, after all four includes
      // were bound, reports the name of R.id.jumpMenuButton.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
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

      id = R.id.includeBigToolbar;
      // Only the include's root is looked up here. It is typed as a plain View, since its concrete
      // type belongs to the included layout.
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // The included view is bound by its own binding class. If that class finds one of its own
      // children missing, its exception leaves this method before any later lookup and does not go
      // through the missingId path here.
      BigToolbarBookpartLayoutBinding binding_includeBigToolbar = BigToolbarBookpartLayoutBinding.bind(includeBigToolbar);

      id = R.id.includePlus;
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
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      id = R.id.includeVersions;
      View includeVersions = ViewBindings.findChildViewById(rootView, id);
      if (includeVersions == null) {
        break missingId;
      }
      BriefFullVersionsItemLayoutBinding binding_includeVersions = BriefFullVersionsItemLayoutBinding.bind(includeVersions);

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

      // The cast comes after all lookups, so a root of another type shows up as a
      // ClassCastException only when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new GuidelinesWebViewLayoutBinding((ConstraintLayout) rootView, appBarLayout2,
          browserWebView, collapsingToolbar, binding_includeBigToolbar, binding_includePlus,
          binding_includeSmallToolbar, binding_includeVersions, jumpMenuButton, linearLayoutCompat,
          noteButton, progressBar, rootLayout);
    }
    // Reached only through a break. The name comes from the root's resources in package:type/entry
    // form, for the id that was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
