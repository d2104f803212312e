/*
 * Binds a layout that has no root view of its own: its content is inflated straight into a
 * caller-supplied parent. It exposes a header container, its title and expand arrow, and a
 * RecyclerView. inflate adds the layout's views to that parent and then binds the parent itself,
 * so the binding's root is the caller's ViewGroup. bind checks the four views in order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

import java.util.Objects;

/** A view binding for the layout file {@code layout/bookmark_container_view.xml}. */
public final class BookmarkContainerViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent ViewGroup, which is why
   * the type is plain View rather than a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bookmarkExpandableArrow;

  @NonNull
  public final TextView bookmarkExpandableTitle;

  @NonNull
  public final ConstraintLayout bookmarkHeaderContainer;

  @NonNull
  public final RecyclerView bookmarkRecycler;

  private BookmarkContainerViewBinding(@NonNull View rootView,
      @NonNull ImageView bookmarkExpandableArrow, @NonNull TextView bookmarkExpandableTitle,
      @NonNull ConstraintLayout bookmarkHeaderContainer, @NonNull RecyclerView bookmarkRecycler) {
    this.rootView = rootView;
    this.bookmarkExpandableArrow = bookmarkExpandableArrow;
    this.bookmarkExpandableTitle = bookmarkExpandableTitle;
    this.bookmarkHeaderContainer = bookmarkHeaderContainer;
    this.bookmarkRecycler = bookmarkRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views need a container to live in; a null parent
    // fails here with a message naming "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent whenever a root is given, so there
    // is no way to leave them detached through this method.
    inflater.inflate(R.layout.bookmark_container_view, parent);
    // Binding parent, rather than some child, is what makes getRoot return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static BookmarkContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookmark_expandable_arrow;
      ImageView bookmarkExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkExpandableArrow == null) {
        break missingId;
      }

      id = R.id.bookmark_expandable_title;
      TextView bookmarkExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkExpandableTitle == null) {
        break missingId;
      }

      id = R.id.bookmark_header_container;
      ConstraintLayout bookmarkHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkHeaderContainer == null) {
        break missingId;
      }

      id = R.id.bookmark_recycler;
      RecyclerView bookmarkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkRecycler == null) {
        break missingId;
      }

      // rootView is passed through unchanged, with no cast, so bind accepts any View whose subtree
      // contains the four IDs.
      return new BookmarkContainerViewBinding(rootView, bookmarkExpandableArrow,
          bookmarkExpandableTitle, bookmarkHeaderContainer, bookmarkRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
