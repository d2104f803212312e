/*
 * Binds the views of the wrapped_item_note_layout resource to typed fields, so callers reach them
 * without repeated id lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id and either returns a binding that holds them all or
 * throws with the name of the first missing id. The root ConstraintLayout is held twice: as the
 * private root that getRoot returns, and as the public rootLayout field.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class WrappedItemNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView briefContent;

  @NonNull
  public final TextView briefDate;

  @NonNull
  public final TextView briefLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandableArrow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view exists.
   */
  private WrappedItemNoteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView briefContent, @NonNull TextView briefDate, @NonNull TextView briefLabel,
      @NonNull View divider, @NonNull ImageView expandableArrow,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.briefContent = briefContent;
    this.briefDate = briefDate;
    this.briefLabel = briefLabel;
    this.divider = divider;
    this.expandableArrow = expandableArrow;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrappedItemNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrappedItemNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so
    // inflate returns the layout's own root rather than the parent; a non-null parent still
    // supplies layout params. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.wrapped_item_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrappedItemNoteLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      id = R.id.briefContent;
      TextView briefContent = ViewBindings.findChildViewById(rootView, id);
      if (briefContent == null) {
        break missingId;
      }

      id = R.id.briefDate;
      TextView briefDate = ViewBindings.findChildViewById(rootView, id);
      if (briefDate == null) {
        break missingId;
      }

      id = R.id.briefLabel;
      TextView briefLabel = ViewBindings.findChildViewById(rootView, id);
      if (briefLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandableArrow;
      ImageView expandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandableArrow == null) {
        break missingId;
      }

      // The root is cast rather than looked up because rootLayout is the root view itself; passing
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WrappedItemNoteLayoutBinding((ConstraintLayout) rootView, briefContent, briefDate,
          briefLabel, divider, expandableArrow, rootLayout, title);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
