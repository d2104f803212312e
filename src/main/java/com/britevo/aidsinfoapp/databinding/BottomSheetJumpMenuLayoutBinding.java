/*
 * Binds bottom_sheet_jump_menu_layout, a LinearLayoutCompat root holding a RecyclerView, a title
 * TextView and an included small search toolbar. inflate hands the inflated root to bind. bind
 * finds the recycler and title, reuses the root as rootLayout, then finds the include and wraps it
 * with SearchSmallToolbarLayoutBinding. Any missing view aborts the build with a
 * NullPointerException naming its id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BottomSheetJumpMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView jumpMenuRecyclerView;

  @NonNull
  public final TextView jumpMenuTitle;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Nested binding created by SearchSmallToolbarLayoutBinding.bind on the include's root, so the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final SearchSmallToolbarLayoutBinding searchSmallToolbar;

  private BottomSheetJumpMenuLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView jumpMenuRecyclerView, @NonNull TextView jumpMenuTitle,
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull SearchSmallToolbarLayoutBinding searchSmallToolbar) {
    this.rootView = rootView;
    this.jumpMenuRecyclerView = jumpMenuRecyclerView;
    this.jumpMenuTitle = jumpMenuTitle;
    this.rootLayout = rootLayout;
    this.searchSmallToolbar = searchSmallToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJumpMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJumpMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params, and attachment happens below only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_jump_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJumpMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jumpMenuRecyclerView;
      RecyclerView jumpMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jumpMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.jumpMenuTitle;
      TextView jumpMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (jumpMenuTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of another type, after the recycler and
      // title lookups succeed.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.searchSmallToolbar;
      View searchSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchSmallToolbar == null) {
        break missingId;
      }
      // The nested bind runs only once the include itself is found. If a view inside the include
      // is missing, that bind throws with the inner id, and this method's message is never built.
      SearchSmallToolbarLayoutBinding binding_searchSmallToolbar = SearchSmallToolbarLayoutBinding.bind(searchSmallToolbar);

      return new BottomSheetJumpMenuLayoutBinding((LinearLayoutCompat) rootView,
          jumpMenuRecyclerView, jumpMenuTitle, rootLayout, binding_searchSmallToolbar);
    }
    // Reached only through a break, so id names the recycler, the title or the include, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
