/*
 * Maps the views of drug_detail_fragment_layout to typed fields. These are a pager with its tab
 * layout, two floating buttons, two plain buttons, an alerts container and three included layouts.
 * The included layouts are buttonPlus and the big and small toolbars, each bound through its own
 * binding class. inflate always ends in bind. bind looks up the required children in a fixed
 * order, and the first missing id stops binding with an exception. getRoot returns the root
 * ConstraintLayout, which is also exposed as rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class DrugDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addAlertButton;

  @NonNull
  public final LinearLayoutCompat alertsContainer;

  /**
   * Wraps the include found under buttonPlus. ButtonPlusLayoutBinding.bind has checked its inner
   * views.
   */
  @NonNull
  public final ButtonPlusLayoutBinding buttonPlus;

  @NonNull
  public final ViewPager2 detailPager;

  /**
   * The big and small toolbars are separate includes with separate ids, and each is checked and
   * bound on its own.
   */
  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final FloatingActionButton jumpMenu;

  @NonNull
  public final FloatingActionButton noteButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatButton trialButton;

  private DrugDetailFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addAlertButton, @NonNull LinearLayoutCompat alertsContainer,
      @NonNull ButtonPlusLayoutBinding buttonPlus, @NonNull ViewPager2 detailPager,
      @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull FloatingActionButton jumpMenu, @NonNull FloatingActionButton noteButton,
      @NonNull ConstraintLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull AppCompatButton trialButton) {
    this.rootView = rootView;
    this.addAlertButton = addAlertButton;
    this.alertsContainer = alertsContainer;
    this.buttonPlus = buttonPlus;
    this.detailPager = detailPager;
    this.includeBigToolbar = includeBigToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.jumpMenu = jumpMenu;
    this.noteButton = noteButton;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.trialButton = trialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens by hand below. A true attachToParent
    // with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.drug_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run addAlertButton, alertsContainer, buttonPlus, detailPager, the two toolbars,
      // jumpMenu, noteButton, tabLayout, trialButton. The first absent id in that order is the one
      // reported.
      id = R.id.addAlertButton;
      AppCompatButton addAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (addAlertButton == null) {
        break missingId;
      }

      id = R.id.alertsContainer;
      LinearLayoutCompat alertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertsContainer == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      View buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }
      // Binding the include here checks the include's own required children. A missing inner view
      // throws from ButtonPlusLayoutBinding.bind, not through the missingId path.
      ButtonPlusLayoutBinding binding_buttonPlus = ButtonPlusLayoutBinding.bind(buttonPlus);

      id = R.id.detailPager;
      ViewPager2 detailPager = ViewBindings.findChildViewById(rootView, id);
      if (detailPager == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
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

      id = R.id.jumpMenu;
      // The generic find returns the declared type. A view under this id that is not a
      // FloatingActionButton throws ClassCastException rather than counting as missing.
      FloatingActionButton jumpMenu = ViewBindings.findChildViewById(rootView, id);
      if (jumpMenu == null) {
        break missingId;
      }

      id = R.id.noteButton;
      FloatingActionButton noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no id check. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.trialButton;
      AppCompatButton trialButton = ViewBindings.findChildViewById(rootView, id);
      if (trialButton == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and rootLayout hold the same
      // object.
      return new DrugDetailFragmentLayoutBinding((ConstraintLayout) rootView, addAlertButton,
          alertsContainer, binding_buttonPlus, detailPager, binding_includeBigToolbar,
          binding_includeSmallToolbar, jumpMenu, noteButton, rootLayout, tabLayout, trialButton);
    }
    // Runs only after a break. Resolves the saved id to its resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
