/*
 * Binds the bookmarks screen, a NestedScrollView that holds a toolbar container, three
 * BookmarkContainerCustomView sections, an overlay view, a RecyclerView and a constraint Group. It
 * also holds three included toolbar layouts, each exposed as its own nested binding. inflate
 * builds the tree and passes its root to bind. bind resolves every view in a fixed order and binds
 * each include as soon as it is found. The screen therefore gets direct references to both its own
 * views and the views inside the included toolbars. A missing top-level view produces a
 * NullPointerException naming its ID. The scroll view is exposed twice, as getRoot and as the
 * rootView field.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.bookmarks.BookmarkContainerCustomView;

/**
 * A view binding for the layout file {@code layout/bookmarks_fragment_layout.xml}. Note that to
 * access a {@link View} with a given ID, use the correct field as listed below. For details, see
 * https://developer.android.com/topic/libraries/view-binding#ids
 */
public final class BookmarksFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns it the same object as the public rootView field.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * A ConstraintLayout Group, kept as a handle that lets the views it references be shown or
   * hidden together.
   */
  @NonNull
  public final Group bookmarksExpandableGroup;

  /**
   * The three container fields share one custom view type; each is found under its own ID, so they
   * are separate instances.
   */
  @NonNull
  public final BookmarkContainerCustomView bookmarksFavouriteDrugsContainer;

  @NonNull
  public final BookmarkContainerCustomView bookmarksFavouriteGlossaryContainer;

  @NonNull
  public final BookmarkContainerCustomView bookmarksFavouriteGuidelinesContainer;

  @NonNull
  public final View bookmarksOverlay;

  @NonNull
  public final RecyclerView bookmarksRecycler;

  @NonNull
  public final ConstraintLayout bookmarksToolbarContainer;

  /**
   * The three include fields hold nested bindings rather than raw views, so callers reach the
   * toolbars' inner views through them, for example includeBigToolbar.title.
   */
  @NonNull
  public final BigToolbarWithQuantityLayoutBinding includeBigToolbar;

  @NonNull
  public final SearchToolbarLayoutBinding includeSearchToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  /**
   * Same object as root, taken from a cast in bind; it exists alongside getRoot as a field named
   * after the root view.
   */
  @NonNull
  public final NestedScrollView rootView;

  private BookmarksFragmentLayoutBinding(@NonNull NestedScrollView root,
      @NonNull Group bookmarksExpandableGroup,
      @NonNull BookmarkContainerCustomView bookmarksFavouriteDrugsContainer,
      @NonNull BookmarkContainerCustomView bookmarksFavouriteGlossaryContainer,
      @NonNull BookmarkContainerCustomView bookmarksFavouriteGuidelinesContainer,
      @NonNull View bookmarksOverlay, @NonNull RecyclerView bookmarksRecycler,
      @NonNull ConstraintLayout bookmarksToolbarContainer,
      @NonNull BigToolbarWithQuantityLayoutBinding includeBigToolbar,
      @NonNull SearchToolbarLayoutBinding includeSearchToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar, @NonNull NestedScrollView rootView) {
    this.root = root;
    this.bookmarksExpandableGroup = bookmarksExpandableGroup;
    this.bookmarksFavouriteDrugsContainer = bookmarksFavouriteDrugsContainer;
    this.bookmarksFavouriteGlossaryContainer = bookmarksFavouriteGlossaryContainer;
    this.bookmarksFavouriteGuidelinesContainer = bookmarksFavouriteGuidelinesContainer;
    this.bookmarksOverlay = bookmarksOverlay;
    this.bookmarksRecycler = bookmarksRecycler;
    this.bookmarksToolbarContainer = bookmarksToolbarContainer;
    this.includeBigToolbar = includeBigToolbar;
    this.includeSearchToolbar = includeSearchToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static BookmarksFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the scroll view, not the parent, is what bind receives; addView
    // then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bookmarks_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on any break the code after the block names exactly
    // the view that was not found.
    missingId: {
      id = R.id.bookmarks_expandable_group;
      Group bookmarksExpandableGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksExpandableGroup == null) {
        break missingId;
      }

      id = R.id.bookmarks_favourite_drugs_container;
      BookmarkContainerCustomView bookmarksFavouriteDrugsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksFavouriteDrugsContainer == null) {
        break missingId;
      }

      id = R.id.bookmarks_favourite_glossary_container;
      BookmarkContainerCustomView bookmarksFavouriteGlossaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksFavouriteGlossaryContainer == null) {
        break missingId;
      }

      id = R.id.bookmarks_favourite_guidelines_container;
      BookmarkContainerCustomView bookmarksFavouriteGuidelinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksFavouriteGuidelinesContainer == null) {
        break missingId;
      }

      id = R.id.bookmarksOverlay;
      View bookmarksOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksOverlay == null) {
        break missingId;
      }

      id = R.id.bookmarks_recycler;
      RecyclerView bookmarksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksRecycler == null) {
        break missingId;
      }

      id = R.id.bookmarksToolbarContainer;
      ConstraintLayout bookmarksToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksToolbarContainer == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views under their include IDs, then bound with
      // their own binding class.
      id = R.id.includeBigToolbar;
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // BigToolbarWithQuantityLayoutBinding.bind runs its own ID checks and throws for a missing
      // child of the toolbar. That exception leaves this method directly and does not pass through
      // the block's missing-ID message, which only ever names IDs found at this level.
      BigToolbarWithQuantityLayoutBinding binding_includeBigToolbar = BigToolbarWithQuantityLayoutBinding.bind(includeBigToolbar);

      id = R.id.includeSearchToolbar;
      View includeSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchToolbar == null) {
        break missingId;
      }
      SearchToolbarLayoutBinding binding_includeSearchToolbar = SearchToolbarLayoutBinding.bind(includeSearchToolbar);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      // Cast only after every lookup and nested bind succeeded; a root that is not a
      // NestedScrollView fails here with ClassCastException.
      NestedScrollView rootView1 = (NestedScrollView) rootView;

      // The same bound root is passed twice, once for getRoot and once for the public rootView
      // field.
      return new BookmarksFragmentLayoutBinding((NestedScrollView) rootView,
          bookmarksExpandableGroup, bookmarksFavouriteDrugsContainer,
          bookmarksFavouriteGlossaryContainer, bookmarksFavouriteGuidelinesContainer,
          bookmarksOverlay, bookmarksRecycler, bookmarksToolbarContainer,
          binding_includeBigToolbar, binding_includeSearchToolbar, binding_includeSmallToolbar,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
