/*
 * Binds the home screen layout. inflate builds the tree from R.layout.home_fragment_layout and
 * attaches it if asked. bind then fetches the three HomeItemCustomView entries with an overlay
 * view for each, the toolbar, the settings and sharing buttons, the banner and the text views.
 * Every lookup is required, so a layout lacking any of these ids makes bind throw instead of
 * returning a partial holder. getRoot and rootLayout return the same ConstraintLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.home.HomeItemCustomView;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic result of findChildViewById is cast to this custom view type on assignment, so a
   * view with this id but of another class throws ClassCastException.
   */
  @NonNull
  public final HomeItemCustomView homeDrugDatabaseItem;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View homeDrugDatabaseOverlay;

  @NonNull
  public final ImageButton homeEmailUsButton;

  @NonNull
  public final ImageButton homeFacebookButton;

  @NonNull
  public final HomeItemCustomView homeGlossaryItem;

  @NonNull
  public final View homeGlossaryOverlay;

  @NonNull
  public final HomeItemCustomView homeGuidelinesItem;

  @NonNull
  public final View homeGuidelinesOverlay;

  @NonNull
  public final TextView homeInfoBanner;

  @NonNull
  public final ImageButton homeSettings;

  /**
   * The share buttons are looked up by their own ids from the root, not through this container, so
   * bind does not depend on how they are nested.
   */
  @NonNull
  public final LinearLayoutCompat homeShareContainer;

  @NonNull
  public final TextView homeShareContainerTitle;

  @NonNull
  public final FrameLayout homeToolbar;

  @NonNull
  public final ImageButton homeTwitterButton;

  /**
   * Not a child: bind fills it with the cast root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView3;

  private HomeFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeItemCustomView homeDrugDatabaseItem,
      @NonNull View homeDrugDatabaseOverlay, @NonNull ImageButton homeEmailUsButton,
      @NonNull ImageButton homeFacebookButton, @NonNull HomeItemCustomView homeGlossaryItem,
      @NonNull View homeGlossaryOverlay, @NonNull HomeItemCustomView homeGuidelinesItem,
      @NonNull View homeGuidelinesOverlay, @NonNull TextView homeInfoBanner,
      @NonNull ImageButton homeSettings, @NonNull LinearLayoutCompat homeShareContainer,
      @NonNull TextView homeShareContainerTitle, @NonNull FrameLayout homeToolbar,
      @NonNull ImageButton homeTwitterButton, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.homeDrugDatabaseItem = homeDrugDatabaseItem;
    this.homeDrugDatabaseOverlay = homeDrugDatabaseOverlay;
    this.homeEmailUsButton = homeEmailUsButton;
    this.homeFacebookButton = homeFacebookButton;
    this.homeGlossaryItem = homeGlossaryItem;
    this.homeGlossaryOverlay = homeGlossaryOverlay;
    this.homeGuidelinesItem = homeGuidelinesItem;
    this.homeGuidelinesOverlay = homeGuidelinesOverlay;
    this.homeInfoBanner = homeInfoBanner;
    this.homeSettings = homeSettings;
    this.homeShareContainer = homeShareContainer;
    this.homeShareContainerTitle = homeShareContainerTitle;
    this.homeToolbar = homeToolbar;
    this.homeTwitterButton = homeTwitterButton;
    this.rootLayout = rootLayout;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root, and addView attaches it
    // afterwards when asked. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Fifteen lookups run in source order, and the block is left at the first null. id is written
    // before each one so the message below names the failing entry. For example, a layout lacking
    // home_settings throws with that id's name and never checks home_share_container or anything
    // after it.
    missingId: {
      id = R.id.home_drug_database_item;
      HomeItemCustomView homeDrugDatabaseItem = ViewBindings.findChildViewById(rootView, id);
      if (homeDrugDatabaseItem == null) {
        break missingId;
      }

      id = R.id.home_drug_database_overlay;
      View homeDrugDatabaseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeDrugDatabaseOverlay == null) {
        break missingId;
      }

      id = R.id.home_email_us_button;
      ImageButton homeEmailUsButton = ViewBindings.findChildViewById(rootView, id);
      if (homeEmailUsButton == null) {
        break missingId;
      }

      id = R.id.home_facebook_button;
      ImageButton homeFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (homeFacebookButton == null) {
        break missingId;
      }

      id = R.id.home_glossary_item;
      HomeItemCustomView homeGlossaryItem = ViewBindings.findChildViewById(rootView, id);
      if (homeGlossaryItem == null) {
        break missingId;
      }

      id = R.id.home_glossary_overlay;
      View homeGlossaryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeGlossaryOverlay == null) {
        break missingId;
      }

      id = R.id.home_guidelines_item;
      HomeItemCustomView homeGuidelinesItem = ViewBindings.findChildViewById(rootView, id);
      if (homeGuidelinesItem == null) {
        break missingId;
      }

      id = R.id.home_guidelines_overlay;
      View homeGuidelinesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeGuidelinesOverlay == null) {
        break missingId;
      }

      id = R.id.home_info_banner;
      TextView homeInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeInfoBanner == null) {
        break missingId;
      }

      id = R.id.home_settings;
      ImageButton homeSettings = ViewBindings.findChildViewById(rootView, id);
      if (homeSettings == null) {
        break missingId;
      }

      id = R.id.home_share_container;
      LinearLayoutCompat homeShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeShareContainer == null) {
        break missingId;
      }

      id = R.id.home_share_container_title;
      TextView homeShareContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeShareContainerTitle == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      FrameLayout homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.home_twitter_button;
      ImageButton homeTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (homeTwitterButton == null) {
        break missingId;
      }

      // The root cast sits between two lookups. If home_twitter_button is found but the root is
      // not a ConstraintLayout, ClassCastException is thrown before textView3 is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (ImageButton, View, TextView), so swapping two of them would still compile.
      return new HomeFragmentLayoutBinding((ConstraintLayout) rootView, homeDrugDatabaseItem,
          homeDrugDatabaseOverlay, homeEmailUsButton, homeFacebookButton, homeGlossaryItem,
          homeGlossaryOverlay, homeGuidelinesItem, homeGuidelinesOverlay, homeInfoBanner,
          homeSettings, homeShareContainer, homeShareContainerTitle, homeToolbar, homeTwitterButton,
          rootLayout, textView3);
    }
    // id still holds the value set just before the failing lookup, because no later assignment
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
