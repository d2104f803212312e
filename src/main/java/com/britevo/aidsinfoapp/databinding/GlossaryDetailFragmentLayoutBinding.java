/*
 * Wraps glossary_detail_fragment_layout, a ConstraintLayout screen with two floating action
 * buttons, a ViewPager2 with its TabLayout, and three included layouts bound through
 * BigToolbarLayoutBinding, ButtonPlusLayoutBinding and SmallToolbarLayoutBinding. bind resolves
 * the four direct views, then each include in turn, handing every found include to its own bind so
 * the nested fields are filled before this binding is built. A missing view here throws a
 * NullPointerException naming its id, a missing view inside an include is reported by that
 * include's bind, and the root cast runs last.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class GlossaryDetailFragmentLayoutBinding implements ViewBinding {
  /**
   * Same ConstraintLayout as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton glossaryDetailJumpMenu;

  @NonNull
  public final FloatingActionButton glossaryDetailNoteButton;

  @NonNull
  public final ViewPager2 glossaryDetailPager;

  @NonNull
  public final TabLayout glossaryDetailTabLayout;

  /**
   * The included layouts are exposed as their own bindings, so their views are reached through
   * these bindings' fields rather than directly here.
   */
  @NonNull
  public final BigToolbarLayoutBinding includeBigToolbar;

  @NonNull
  public final ButtonPlusLayoutBinding includePlus;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  private GlossaryDetailFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton glossaryDetailJumpMenu,
      @NonNull FloatingActionButton glossaryDetailNoteButton,
      @NonNull ViewPager2 glossaryDetailPager, @NonNull TabLayout glossaryDetailTabLayout,
      @NonNull BigToolbarLayoutBinding includeBigToolbar,
      @NonNull ButtonPlusLayoutBinding includePlus,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.glossaryDetailJumpMenu = glossaryDetailJumpMenu;
    this.glossaryDetailNoteButton = glossaryDetailNoteButton;
    this.glossaryDetailPager = glossaryDetailPager;
    this.glossaryDetailTabLayout = glossaryDetailTabLayout;
    this.includeBigToolbar = includeBigToolbar;
    this.includePlus = includePlus;
    this.includeSmallToolbar = includeSmallToolbar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps the returned view the layout root;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.glossary_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run jump menu, note button, pager, tabs, then big toolbar, plus button and small
      // toolbar, so only the first missing view in that sequence is reported.
      id = R.id.glossary_detail_jump_menu;
      FloatingActionButton glossaryDetailJumpMenu = ViewBindings.findChildViewById(rootView, id);
      if (glossaryDetailJumpMenu == null) {
        break missingId;
      }

      id = R.id.glossary_detail_note_button;
      FloatingActionButton glossaryDetailNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (glossaryDetailNoteButton == null) {
        break missingId;
      }

      id = R.id.glossary_detail_pager;
      ViewPager2 glossaryDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (glossaryDetailPager == null) {
        break missingId;
      }

      id = R.id.glossary_detail_tab_layout;
      TabLayout glossaryDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (glossaryDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.includeBigToolbar;
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // Runs before the next lookup, so if the big toolbar include lacks one of its own views its
      // bind throws here, even when later views in this layout are also missing.
      BigToolbarLayoutBinding binding_includeBigToolbar = BigToolbarLayoutBinding.bind(includeBigToolbar);

      id = R.id.includePlus;
      View includePlus = ViewBindings.findChildViewById(rootView, id);
      if (includePlus == null) {
        break missingId;
      }
      // Each include is searched for by its include id, and the view found is the root handed to
      // that include's own bind.
      ButtonPlusLayoutBinding binding_includePlus = ButtonPlusLayoutBinding.bind(includePlus);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      // Throws ClassCastException for a root that is not a ConstraintLayout, but only after all
      // seven lookups and the three nested binds have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new GlossaryDetailFragmentLayoutBinding((ConstraintLayout) rootView,
          glossaryDetailJumpMenu, glossaryDetailNoteButton, glossaryDetailPager,
          glossaryDetailTabLayout, binding_includeBigToolbar, binding_includePlus,
          binding_includeSmallToolbar, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
