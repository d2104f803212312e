/*
 * Binds the note_container_layout views (expandable arrow, title, header container and a
 * RecyclerView) onto a parent the caller supplies. Unlike the detached bindings, inflate adds the
 * layout's content straight into parent and then binds parent itself, so getRoot returns the
 * caller's ViewGroup. Lookups run in field order and stop at the first missing id.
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

public final class NoteContainerLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed to inflate, or
   * the view handed to bind, not a view taken from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView notesExpandableArrow;

  @NonNull
  public final TextView notesExpandableTitle;

  @NonNull
  public final ConstraintLayout notesHeaderContainer;

  @NonNull
  public final RecyclerView notesRecycler;

  private NoteContainerLayoutBinding(@NonNull View rootView,
      @NonNull ImageView notesExpandableArrow, @NonNull TextView notesExpandableTitle,
      @NonNull ConstraintLayout notesHeaderContainer, @NonNull RecyclerView notesRecycler) {
    this.rootView = rootView;
    this.notesExpandableArrow = notesExpandableArrow;
    this.notesExpandableTitle = notesExpandableTitle;
    this.notesHeaderContainer = notesHeaderContainer;
    this.notesRecycler = notesRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. Binding parent, rather
    // than a separate returned view, keeps the lookups scoped to that container.
    inflater.inflate(R.layout.note_container_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NoteContainerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notes_expandable_arrow;
      ImageView notesExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (notesExpandableArrow == null) {
        break missingId;
      }

      id = R.id.notes_expandable_title;
      TextView notesExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesExpandableTitle == null) {
        break missingId;
      }

      id = R.id.notes_header_container;
      ConstraintLayout notesHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesHeaderContainer == null) {
        break missingId;
      }

      id = R.id.notes_recycler;
      // notesRecycler is checked last, so a layout with all three header views but no
      // notes_recycler still fails, with that id in the message.
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      return new NoteContainerLayoutBinding(rootView, notesExpandableArrow, notesExpandableTitle,
          notesHeaderContainer, notesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
