/*
 * Binds the repeat_mode_title layout: three TextViews (repeatBottomSheetCancel,
 * repeatBottomSheetOk, repeatBottomSheetTopTitle), two plain views and the ConstraintLayout root,
 * all exposed as final fields. inflate creates the view tree and hands it to bind. bind checks ids
 * in a fixed order (cancel, ok, top title, then view2 and view3). It either returns an instance
 * with every field filled or throws a NullPointerException naming the first id it could not find.
 * rootLayout and the private rootView refer to the same root.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class RepeatModeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView repeatBottomSheetCancel;

  @NonNull
  public final TextView repeatBottomSheetOk;

  @NonNull
  public final TextView repeatBottomSheetTopTitle;

  /**
   * Same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private RepeatModeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView repeatBottomSheetCancel, @NonNull TextView repeatBottomSheetOk,
      @NonNull TextView repeatBottomSheetTopTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.repeatBottomSheetCancel = repeatBottomSheetCancel;
    this.repeatBottomSheetOk = repeatBottomSheetOk;
    this.repeatBottomSheetTopTitle = repeatBottomSheetTopTitle;
    this.rootLayout = rootLayout;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatModeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters from a container and attaches
    // nothing. The returned root must be added to a container by whoever calls this if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatModeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.repeat_mode_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatModeTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.repeatBottomSheetCancel;
      TextView repeatBottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (repeatBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.repeatBottomSheetOk;
      TextView repeatBottomSheetOk = ViewBindings.findChildViewById(rootView, id);
      if (repeatBottomSheetOk == null) {
        break missingId;
      }

      id = R.id.repeatBottomSheetTopTitle;
      TextView repeatBottomSheetTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatBottomSheetTopTitle == null) {
        break missingId;
      }

      // The cast runs after the three TextView lookups, so a missing TextView is reported before a
      // root of the wrong type fails with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new RepeatModeTitleBinding((ConstraintLayout) rootView, repeatBottomSheetCancel,
          repeatBottomSheetOk, repeatBottomSheetTopTitle, rootLayout, view2, view3);
    }
    // Turns the failing integer id into its full resource name. For example, if the ok text were
    // absent, the message would end in com.britevo.aidsinfoapp:id/repeatBottomSheetOk rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
