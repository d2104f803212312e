/*
 * Holds typed references to the views of the settings screen layout, so callers reach each child
 * through a field instead of looking it up by id. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or passes an already inflated tree
 * straight to bind. bind looks up each required child under the root in a fixed order and throws
 * at the first one that is absent, so every field of a built instance is set. The root is cast to
 * ConstraintLayout, so the layout's top element must be one, and that same object is returned by
 * getRoot and stored as rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.settings.AppUseTrackingExpandableCustomView;
import com.britevo.aidsinfoapp.ui.customViews.settings.PrivacyPolicyExpandableCustomView;
import com.britevo.aidsinfoapp.ui.customViews.settings.ShareAppExpandableCustomView;

public final class SettingsFragmentLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind stores the same object in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView bigToolbarTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final PrivacyPolicyExpandableCustomView settingsPrivacyPolicyExpandable;

  /**
   * Declared as a plain View, so any view type under this id passes the check in bind.
   */
  @NonNull
  public final View settingsPrivacyPolicyOverlay;

  @NonNull
  public final ShareAppExpandableCustomView settingsShareAppExpandable;

  @NonNull
  public final LinearLayoutCompat settingsToolbar;

  @NonNull
  public final AppUseTrackingExpandableCustomView settingsUseTrackingExpandable;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SettingsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull TextView bigToolbarTitle,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageButton settingsButton,
      @NonNull PrivacyPolicyExpandableCustomView settingsPrivacyPolicyExpandable,
      @NonNull View settingsPrivacyPolicyOverlay,
      @NonNull ShareAppExpandableCustomView settingsShareAppExpandable,
      @NonNull LinearLayoutCompat settingsToolbar,
      @NonNull AppUseTrackingExpandableCustomView settingsUseTrackingExpandable) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bigToolbarTitle = bigToolbarTitle;
    this.rootLayout = rootLayout;
    this.settingsButton = settingsButton;
    this.settingsPrivacyPolicyExpandable = settingsPrivacyPolicyExpandable;
    this.settingsPrivacyPolicyOverlay = settingsPrivacyPolicyOverlay;
    this.settingsShareAppExpandable = settingsShareAppExpandable;
    this.settingsToolbar = settingsToolbar;
    this.settingsUseTrackingExpandable = settingsUseTrackingExpandable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params can be built for it, and the view is added by hand below. When attachToParent is true
    // the parent must be non-null, because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.settings_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so when the block below is left early it still names
    // the view that was not found.
    int id;
    // Each break leaves this labeled block and falls through to the throw after it; only a run in
    // which all eight lookups succeed reaches the return.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.big_toolbar_title;
      TextView bigToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigToolbarTitle == null) {
        break missingId;
      }

      // rootLayout is the root itself, taken by cast rather than looked up; a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy_expandable;
      PrivacyPolicyExpandableCustomView settingsPrivacyPolicyExpandable = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPolicyExpandable == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy_overlay;
      View settingsPrivacyPolicyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPolicyOverlay == null) {
        break missingId;
      }

      id = R.id.settings_share_app_expandable;
      ShareAppExpandableCustomView settingsShareAppExpandable = ViewBindings.findChildViewById(rootView, id);
      if (settingsShareAppExpandable == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      LinearLayoutCompat settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.settings_use_tracking_expandable;
      AppUseTrackingExpandableCustomView settingsUseTrackingExpandable = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseTrackingExpandable == null) {
        break missingId;
      }

      return new SettingsFragmentLayoutBinding((ConstraintLayout) rootView, backButton,
          bigToolbarTitle, rootLayout, settingsButton, settingsPrivacyPolicyExpandable,
          settingsPrivacyPolicyOverlay, settingsShareAppExpandable, settingsToolbar,
          settingsUseTrackingExpandable);
    }
    // Turns the failing id into its full resource name, such as
    // com.britevo.aidsinfoapp:id/settings_toolbar, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
