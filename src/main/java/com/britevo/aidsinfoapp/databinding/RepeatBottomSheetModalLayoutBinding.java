/*
 * Binds a bottom-sheet layout: a LinearLayoutCompat root holding a RecyclerView and a child view
 * that is itself bound as a RepeatModeTitleBinding. inflate builds the tree from the layout
 * resource and passes the root to bind. bind finds each child by ID, throwing a
 * NullPointerException naming the first one missing, then wraps the title view in its own binding
 * before building this one.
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

public final class RepeatBottomSheetModalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView repeatRecycler;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * A nested binding rather than a raw view, so callers reach the title's own fields through it.
   */
  @NonNull
  public final RepeatModeTitleBinding title;

  private RepeatBottomSheetModalLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView repeatRecycler, @NonNull LinearLayoutCompat rootLayout,
      @NonNull RepeatModeTitleBinding title) {
    this.rootView = rootView;
    this.repeatRecycler = repeatRecycler;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatBottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatBottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so root is the layout's own root; when the caller asks to
    // attach, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.repeat_bottom_sheet_modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatBottomSheetModalLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The recycler is looked up first, then the title; id names whichever lookup failed.
    missingId: {
      id = R.id.repeat_recycler;
      RecyclerView repeatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (repeatRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with a ClassCastException, before the
      // title lookup runs.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.title;
      // Found as a plain View because it is passed on to the nested binding rather than stored
      // directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method,
      // outside the missing-ID report below.
      RepeatModeTitleBinding binding_title = RepeatModeTitleBinding.bind(title);

      return new RepeatBottomSheetModalLayoutBinding((LinearLayoutCompat) rootView, repeatRecycler,
          rootLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
