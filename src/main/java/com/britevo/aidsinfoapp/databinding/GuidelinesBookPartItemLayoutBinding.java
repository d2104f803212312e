/*
 * Wraps the guidelines_book_part_item_layout layout, whose root is a BookPartItemCustomView and
 * which holds no child references. inflate builds the tree, bind checks and casts the root, and
 * getRoot returns the custom view to callers.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.bookpart.BookPartItemCustomView;

/**
 * Binds the views of the guidelines_book_part_item_layout layout.
 */
public final class GuidelinesBookPartItemLayoutBinding implements ViewBinding {
  @NonNull
  private final BookPartItemCustomView rootView;

  /**
   * Private, so an instance only comes from bind.
   */
  private GuidelinesBookPartItemLayoutBinding(@NonNull BookPartItemCustomView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BookPartItemCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelinesBookPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelinesBookPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root; it is added to parent
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guidelines_book_part_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelinesBookPartItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the given view is not a BookPartItemCustomView.
    return new GuidelinesBookPartItemLayoutBinding((BookPartItemCustomView) rootView);
  }
}
