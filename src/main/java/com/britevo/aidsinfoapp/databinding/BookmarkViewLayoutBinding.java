/*
 * Binds a bookmark row layout that is inflated directly into a supplied parent rather than under a
 * root of its own. Its typed references cover the title, the brief content, the date, a label
 * combined with a date, a delete text, an expand arrow and a LinearLayoutCompat container. inflate
 * requires the parent, adds the layout's views to it and then binds the parent, so getRoot returns
 * that parent. bind looks up all seven views by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

import java.util.Objects;

/** A view binding for the layout file {@code layout/bookmark_view_layout.xml}. */
public final class BookmarkViewLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate it is the caller's parent, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bookmarkBriefContent;

  @NonNull
  public final TextView bookmarkBriefDate;

  @NonNull
  public final TextView bookmarkBriefLabelWithDate;

  @NonNull
  public final LinearLayoutCompat bookmarkContainer;

  @NonNull
  public final TextView bookmarkDelete;

  @NonNull
  public final ImageView bookmarkExpandableArrow;

  @NonNull
  public final TextView bookmarkTitle;

  private BookmarkViewLayoutBinding(@NonNull View rootView, @NonNull TextView bookmarkBriefContent,
      @NonNull TextView bookmarkBriefDate, @NonNull TextView bookmarkBriefLabelWithDate,
      @NonNull LinearLayoutCompat bookmarkContainer, @NonNull TextView bookmarkDelete,
      @NonNull ImageView bookmarkExpandableArrow, @NonNull TextView bookmarkTitle) {
    this.rootView = rootView;
    this.bookmarkBriefContent = bookmarkBriefContent;
    this.bookmarkBriefDate = bookmarkBriefDate;
    this.bookmarkBriefLabelWithDate = bookmarkBriefLabelWithDate;
    this.bookmarkContainer = bookmarkContainer;
    this.bookmarkDelete = bookmarkDelete;
    this.bookmarkExpandableArrow = bookmarkExpandableArrow;
    this.bookmarkTitle = bookmarkTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately on a null parent, with the message "parent"; without a parent the layout's
    // views would have nowhere to attach.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate always attaches to a non-null root, so the views become children of
    // parent before bind searches it.
    inflater.inflate(R.layout.bookmark_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BookmarkViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go brief content, brief date, label with date, container, delete, arrow, title. If
    // both bookmarkDelete and bookmarkTitle are missing, the break happens at bookmarkDelete, so
    // only that ID appears in the exception message.
    missingId: {
      id = R.id.bookmarkBriefContent;
      TextView bookmarkBriefContent = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBriefContent == null) {
        break missingId;
      }

      id = R.id.bookmarkBriefDate;
      TextView bookmarkBriefDate = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBriefDate == null) {
        break missingId;
      }

      id = R.id.bookmarkBriefLabelWithDate;
      TextView bookmarkBriefLabelWithDate = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBriefLabelWithDate == null) {
        break missingId;
      }

      id = R.id.bookmarkContainer;
      LinearLayoutCompat bookmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContainer == null) {
        break missingId;
      }

      id = R.id.bookmarkDelete;
      TextView bookmarkDelete = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkDelete == null) {
        break missingId;
      }

      id = R.id.bookmarkExpandableArrow;
      ImageView bookmarkExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkExpandableArrow == null) {
        break missingId;
      }

      id = R.id.bookmarkTitle;
      TextView bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is stored as passed, without a
      // cast, so any View containing these IDs can be bound.
      return new BookmarkViewLayoutBinding(rootView, bookmarkBriefContent, bookmarkBriefDate,
          bookmarkBriefLabelWithDate, bookmarkContainer, bookmarkDelete, bookmarkExpandableArrow,
          bookmarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
