/*
 * Binds the views of the repeat_mode_item_layout resource to typed final fields: a
 * ConstraintLayout root holding a SwitchCompat, a title TextView and a further view, view4. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * id and builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root is held twice, privately
 * for getRoot and publicly as rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class RepeatModeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat repeatItemSwitch;

  @NonNull
  public final TextView repeatItemTitle;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so this
   * field has no lookup that can fail.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View view4;

  private RepeatModeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat repeatItemSwitch, @NonNull TextView repeatItemTitle,
      @NonNull ConstraintLayout rootLayout, @NonNull View view4) {
    this.rootView = rootView;
    this.repeatItemSwitch = repeatItemSwitch;
    this.repeatItemTitle = repeatItemTitle;
    this.rootLayout = rootLayout;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatModeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatModeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters that suit it;
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.repeat_mode_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatModeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.repeatItemSwitch;
      SwitchCompat repeatItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeatItemSwitch == null) {
        break missingId;
      }

      id = R.id.repeatItemTitle;
      TextView repeatItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here. That only happens
      // after the switch and title lookups succeed, so a missing switch is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new RepeatModeItemLayoutBinding((ConstraintLayout) rootView, repeatItemSwitch,
          repeatItemTitle, rootLayout, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
