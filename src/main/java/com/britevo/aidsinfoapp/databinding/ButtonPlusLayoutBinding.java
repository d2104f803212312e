/*
 * Holds typed references to the views of button_plus_layout: a floating plus button, three text
 * buttons each paired with an image button, a Group and an overlay view. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves all nine children by id before it
 * builds the object. The first child it cannot find ends binding with a NullPointerException
 * naming that id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ButtonPlusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton alertsButton;

  @NonNull
  public final AppCompatImageButton alertsImageButton;

  @NonNull
  public final AppCompatButton bookmarksButton;

  @NonNull
  public final AppCompatImageButton bookmarksImageButton;

  @NonNull
  public final AppCompatButton notesButton;

  @NonNull
  public final AppCompatImageButton notesImageButton;

  /**
   * Typed as the Material FloatingActionButton, so the view found under plus_button must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton plusButton;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
   * call can show or hide a set of buttons together.
   */
  @NonNull
  public final Group popupMenuGroup;

  /**
   * Kept as a plain View, so any view class placed under popup_overlay binds without a cast error.
   */
  @NonNull
  public final View popupOverlay;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ButtonPlusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton alertsButton,
      @NonNull AppCompatImageButton alertsImageButton, @NonNull AppCompatButton bookmarksButton,
      @NonNull AppCompatImageButton bookmarksImageButton, @NonNull AppCompatButton notesButton,
      @NonNull AppCompatImageButton notesImageButton, @NonNull FloatingActionButton plusButton,
      @NonNull Group popupMenuGroup, @NonNull View popupOverlay,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.alertsButton = alertsButton;
    this.alertsImageButton = alertsImageButton;
    this.bookmarksButton = bookmarksButton;
    this.bookmarksImageButton = bookmarksImageButton;
    this.notesButton = notesButton;
    this.notesImageButton = notesImageButton;
    this.plusButton = plusButton;
    this.popupMenuGroup = popupMenuGroup;
    this.popupOverlay = popupOverlay;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPlusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params during inflation. If attachToParent is true and
   * parent is null, the addView call below throws.
   */
  @NonNull
  public static ButtonPlusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_plus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPlusLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the same order as the fields. If, for example, both alerts_button and
    // notes_button are absent, only alerts_button is named in the error.
    missingId: {
      id = R.id.alerts_button;
      // findChildViewById searches the root's descendants and yields null when the id is not
      // there. The typed assignment casts the result, so a view of the wrong class fails here
      // rather than later.
      AppCompatButton alertsButton = ViewBindings.findChildViewById(rootView, id);
      if (alertsButton == null) {
        break missingId;
      }

      id = R.id.alerts_image_button;
      AppCompatImageButton alertsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (alertsImageButton == null) {
        break missingId;
      }

      id = R.id.bookmarks_button;
      AppCompatButton bookmarksButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksButton == null) {
        break missingId;
      }

      id = R.id.bookmarks_image_button;
      AppCompatImageButton bookmarksImageButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksImageButton == null) {
        break missingId;
      }

      id = R.id.notes_button;
      AppCompatButton notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notes_image_button;
      AppCompatImageButton notesImageButton = ViewBindings.findChildViewById(rootView, id);
      if (notesImageButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      FloatingActionButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.popup_menu_group;
      Group popupMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (popupMenuGroup == null) {
        break missingId;
      }

      id = R.id.popup_overlay;
      View popupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (popupOverlay == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a ViewGroup
      // yields null on the first lookup and is reported as an absent alerts_button, not as a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ButtonPlusLayoutBinding((ConstraintLayout) rootView, alertsButton,
          alertsImageButton, bookmarksButton, bookmarksImageButton, notesButton, notesImageButton,
          plusButton, popupMenuGroup, popupOverlay, rootLayout);
    }
    // Converts the int id back to its resource name, giving for example
    // com.britevo.aidsinfoapp:id/popup_overlay, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
