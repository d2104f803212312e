/*
 * Binds notes_title_layout, a ConstraintLayout header with top title, title and date texts, a
 * clear-all text, a delete image button, a Barrier and two plain views. It can be inflated on its
 * own or bound onto an existing view, and NotesDialogLayoutBinding takes the second path by
 * passing its included view straight to bind. bind performs eight id lookups in order, casts the
 * root for rootLayout midway, and reports the first missing id in a NullPointerException.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class NotesTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notesClearAll;

  @NonNull
  public final TextView notesDate;

  @NonNull
  public final ImageButton notesDelete;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView notesTopTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Barrier positions itself at the outermost edge of the views it references.
   * It is bound like any other child, so it must be present.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * Plain Views with no narrower type, so callers get only the base View API on them.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private NotesTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notesClearAll, @NonNull TextView notesDate,
      @NonNull ImageButton notesDelete, @NonNull TextView notesTitle,
      @NonNull TextView notesTopTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull Barrier topBarrier, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.notesClearAll = notesClearAll;
    this.notesDate = notesDate;
    this.notesDelete = notesDelete;
    this.notesTitle = notesTitle;
    this.notesTopTitle = notesTopTitle;
    this.rootLayout = rootLayout;
    this.topBarrier = topBarrier;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while parent supplies layout parameters, and the root
    // is added afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.notes_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notesClearAll;
      TextView notesClearAll = ViewBindings.findChildViewById(rootView, id);
      if (notesClearAll == null) {
        break missingId;
      }

      id = R.id.notesDate;
      TextView notesDate = ViewBindings.findChildViewById(rootView, id);
      if (notesDate == null) {
        break missingId;
      }

      id = R.id.notesDelete;
      ImageButton notesDelete = ViewBindings.findChildViewById(rootView, id);
      if (notesDelete == null) {
        break missingId;
      }

      id = R.id.notesTitle;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.notesTopTitle;
      TextView notesTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTopTitle == null) {
        break missingId;
      }

      // Placed between the text lookups and the barrier lookup. If the root is not a
      // ConstraintLayout, the ClassCastException here comes before any later missing id such as
      // topBarrier.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 is the last required child. With all others present and view3 absent, id equals
      // R.id.view3 at the break, and that name ends the error message.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new NotesTitleLayoutBinding((ConstraintLayout) rootView, notesClearAll, notesDate,
          notesDelete, notesTitle, notesTopTitle, rootLayout, topBarrier, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
