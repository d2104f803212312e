/*
 * Binds a layout whose only element is a BookmarkCustomView root, so there are no child lookups.
 * inflate creates the view from the layout resource and hands it to bind, which just casts the
 * root. The same object is exposed both through getRoot and through the public rootView field.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.bookmarks.BookmarkCustomView;

/** A view binding for the layout file {@code layout/bookmarks_item_layout.xml}. */
public final class BookmarksItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; always the same object as rootView.
   */
  @NonNull
  private final BookmarkCustomView root;

  @NonNull
  public final BookmarkCustomView rootView;

  private BookmarksItemLayoutBinding(@NonNull BookmarkCustomView root,
      @NonNull BookmarkCustomView rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BookmarkCustomView getRoot() {
    return root;
  }

  @NonNull
  public static BookmarksItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the custom view itself; addView attaches it afterwards,
    // requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bookmarks_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check: a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout's root element to be a BookmarkCustomView; any other view type throws
    // ClassCastException here.
    BookmarkCustomView rootView1 = (BookmarkCustomView) rootView;

    return new BookmarksItemLayoutBinding((BookmarkCustomView) rootView, rootView1);
  }
}
