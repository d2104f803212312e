/*
 * Wraps filter_bottom_sheet_modal_layout, whose root is a LinearLayoutCompat, and exposes its
 * recycler plus a nested FilterTitleBinding for the included title block. bind looks up the
 * recycler, then the title container, and hands that container to FilterTitleBinding.bind. A
 * failure can therefore come from here, naming recycler or title, or from the nested bind, naming
 * one of the title block's own children.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class FilterBottomSheetModalLayoutBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both are the layout root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final FilterTitleBinding title;

  private FilterBottomSheetModalLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recycler, @NonNull LinearLayoutCompat rootLayout,
      @NonNull FilterTitleBinding title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_bottom_sheet_modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetModalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat; this runs after the
      // recycler lookup, so a missing recycler is reported first.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.title;
      // The lookup searches the children of rootView, and the included title block's root carries
      // this id; FilterTitleBinding then searches inside that block, where a text view reuses the
      // same title id.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      FilterTitleBinding binding_title = FilterTitleBinding.bind(title);

      return new FilterBottomSheetModalLayoutBinding((LinearLayoutCompat) rootView, recycler,
          rootLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
