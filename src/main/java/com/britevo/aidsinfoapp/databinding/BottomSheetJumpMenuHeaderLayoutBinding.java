/*
 * Exposes the views of bottom_sheet_jump_menu_header_layout, a LinearLayoutCompat root holding two
 * TextViews and an AppCompatImageButton. inflate inflates the layout and delegates to bind. bind
 * looks up bigText, icon and smallText by id in that order, treats the root itself as rootLayout,
 * and builds the binding only when all three views are present.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BottomSheetJumpMenuHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bigText;

  /**
   * The assignment in bind from findChildViewById is an unchecked generic cast, so a view with
   * this id of a different type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatImageButton icon;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView smallText;

  private BottomSheetJumpMenuHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bigText, @NonNull AppCompatImageButton icon,
      @NonNull LinearLayoutCompat rootLayout, @NonNull TextView smallText) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJumpMenuHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJumpMenuHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params, but the view is added only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_jump_menu_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJumpMenuHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bigText;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayoutCompat, after
      // bigText and icon have been found.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.smallText;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      return new BottomSheetJumpMenuHeaderLayoutBinding((LinearLayoutCompat) rootView, bigText,
          icon, rootLayout, smallText);
    }
    // Reached only after a break, with id naming whichever of bigText, icon or smallText was found
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
