/*
 * Attaches note_view_layout to a caller-supplied parent and binds its six views: title, brief
 * label, date and content texts, the expandable arrow and a LinearLayoutCompat container. The
 * parent becomes the root, so these views are searched among its children. bind walks the ids in a
 * fixed order, keeping the current one in id, and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class NoteViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noteBriefContent;

  @NonNull
  public final TextView noteBriefDate;

  @NonNull
  public final TextView noteBriefLabel;

  @NonNull
  public final LinearLayoutCompat noteContainer;

  @NonNull
  public final ImageView noteExpandableArrow;

  @NonNull
  public final TextView noteTitle;

  private NoteViewLayoutBinding(@NonNull View rootView, @NonNull TextView noteBriefContent,
      @NonNull TextView noteBriefDate, @NonNull TextView noteBriefLabel,
      @NonNull LinearLayoutCompat noteContainer, @NonNull ImageView noteExpandableArrow,
      @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.noteBriefContent = noteBriefContent;
    this.noteBriefDate = noteBriefDate;
    this.noteBriefLabel = noteBriefLabel;
    this.noteContainer = noteContainer;
    this.noteExpandableArrow = noteExpandableArrow;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Content goes straight into parent, so no separate root view is returned or cast. parent must
    // be non-null, which the check above enforces.
    inflater.inflate(R.layout.note_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NoteViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run content, date, label, container, arrow, title, and this order decides which id
      // is reported when several are absent.
      id = R.id.note_brief_content;
      TextView noteBriefContent = ViewBindings.findChildViewById(rootView, id);
      if (noteBriefContent == null) {
        break missingId;
      }

      id = R.id.note_brief_date;
      TextView noteBriefDate = ViewBindings.findChildViewById(rootView, id);
      if (noteBriefDate == null) {
        break missingId;
      }

      id = R.id.note_brief_label;
      TextView noteBriefLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteBriefLabel == null) {
        break missingId;
      }

      id = R.id.note_container;
      LinearLayoutCompat noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.note_expandable_arrow;
      ImageView noteExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (noteExpandableArrow == null) {
        break missingId;
      }

      // If both note_container and note_title are missing, the break happens at note_container, so
      // the message names it and note_title is never searched.
      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      return new NoteViewLayoutBinding(rootView, noteBriefContent, noteBriefDate, noteBriefLabel,
          noteContainer, noteExpandableArrow, noteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
