/*
 * Wraps note_item_layout, whose root is itself a NoteCustomView, so there is nothing to look up.
 * bind checks for null and casts, and both fields end up holding that same root object.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.notes.NoteCustomView;

import java.util.Objects;

public final class NoteItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NoteCustomView rootView;

  @NonNull
  public final NoteCustomView noteView;

  private NoteItemLayoutBinding(@NonNull NoteCustomView rootView, @NonNull NoteCustomView noteView) {
    this.rootView = rootView;
    this.noteView = noteView;
  }

  @Override
  @NonNull
  public NoteCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. Use the three-argument overload when layout parameters must come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the view is not a NoteCustomView. No id lookup is made, so no
    // missing-id message can arise.
    NoteCustomView noteView = (NoteCustomView) rootView;

    return new NoteItemLayoutBinding((NoteCustomView) rootView, noteView);
  }
}
