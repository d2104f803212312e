/*
 * Binds the views of the activity_main layout into typed final fields, so callers reach them
 * without repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id and either returns a fully populated binding or throws, naming the first id
 * it could not find. The root itself must be a ConstraintLayout and is exposed both through
 * getRoot and as rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayoutCompat cachingProgress;

  @NonNull
  public final ProgressBar cachingProgressBar;

  @NonNull
  public final TextView cachingText;

  @NonNull
  public final TextView fullCache;

  @NonNull
  public final TextView hideLoadBar;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances only come from bind, which has already found every view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayoutCompat cachingProgress, @NonNull ProgressBar cachingProgressBar,
      @NonNull TextView cachingText, @NonNull TextView fullCache, @NonNull TextView hideLoadBar,
      @NonNull ConstraintLayout progress, @NonNull ConstraintLayout rootLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.cachingProgress = cachingProgress;
    this.cachingProgressBar = cachingProgressBar;
    this.cachingText = cachingText;
    this.fullCache = fullCache;
    this.hideLoadBar = hideLoadBar;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cachingProgress;
      LinearLayoutCompat cachingProgress = ViewBindings.findChildViewById(rootView, id);
      if (cachingProgress == null) {
        break missingId;
      }

      id = R.id.cachingProgressBar;
      ProgressBar cachingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cachingProgressBar == null) {
        break missingId;
      }

      id = R.id.cachingText;
      TextView cachingText = ViewBindings.findChildViewById(rootView, id);
      if (cachingText == null) {
        break missingId;
      }

      id = R.id.fullCache;
      TextView fullCache = ViewBindings.findChildViewById(rootView, id);
      if (fullCache == null) {
        break missingId;
      }

      id = R.id.hideLoadBar;
      TextView hideLoadBar = ViewBindings.findChildViewById(rootView, id);
      if (hideLoadBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup is needed here because the layout's root is itself rootLayout. A root of another
      // type fails this cast with a ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          cachingProgress, cachingProgressBar, cachingText, fullCache, hideLoadBar, progress,
          rootLayout, viewPager);
    }
    // getResourceName gives the full package:type/entry name, so a missing cachingText yields a
    // message ending in id/cachingText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
