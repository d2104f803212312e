/*
 * Gives typed access to the title, description, quantity and warning texts and to the sound and
 * star icons of the big_toolbar_layout resource. Besides its own inflate overloads, bind is called
 * by AlertsFragmentLayoutBinding on the view found under includeBigToolbar. That view must
 * therefore be a ConstraintLayout containing all six children. bind casts the root before any
 * lookup, then checks the children in order and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BigToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, cast from the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolbarDescription;

  @NonNull
  public final TextView toolbarQuantity;

  @NonNull
  public final ImageButton toolbarSoundIcon;

  @NonNull
  public final ImageButton toolbarStarIcon;

  @NonNull
  public final TextView translateWarningText;

  private BigToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull TextView toolbarDescription, @NonNull TextView toolbarQuantity,
      @NonNull ImageButton toolbarSoundIcon, @NonNull ImageButton toolbarStarIcon,
      @NonNull TextView translateWarningText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbarDescription = toolbarDescription;
    this.toolbarQuantity = toolbarQuantity;
    this.toolbarSoundIcon = toolbarSoundIcon;
    this.toolbarStarIcon = toolbarStarIcon;
    this.translateWarningText = translateWarningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given layout params nor attached; the caller adds
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, and attaching is left to addView so that bind sees the
    // inflated root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.big_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigToolbarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists. When bound from the alerts layout, the
      // root is the view carrying the includeBigToolbar id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarDescription;
      TextView toolbarDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDescription == null) {
        break missingId;
      }

      id = R.id.toolbarQuantity;
      TextView toolbarQuantity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuantity == null) {
        break missingId;
      }

      id = R.id.toolbarSoundIcon;
      ImageButton toolbarSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSoundIcon == null) {
        break missingId;
      }

      id = R.id.toolbarStarIcon;
      ImageButton toolbarStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStarIcon == null) {
        break missingId;
      }

      // Example: a layout with the first five children but no translateWarningText gets null here,
      // breaks out, and reports the resource name of R.id.translateWarningText.
      id = R.id.translateWarningText;
      TextView translateWarningText = ViewBindings.findChildViewById(rootView, id);
      if (translateWarningText == null) {
        break missingId;
      }

      return new BigToolbarLayoutBinding((ConstraintLayout) rootView, rootLayout, title,
          toolbarDescription, toolbarQuantity, toolbarSoundIcon, toolbarStarIcon,
          translateWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
