/*
 * Binds bottom_sheet_jump_menu_item_layout, a LinearLayoutCompat root with two required TextViews,
 * current and title. inflate inflates the layout and calls bind. bind finds the two children in
 * order, reuses the root as rootLayout, and throws a NullPointerException naming the first missing
 * id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BottomSheetJumpMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private BottomSheetJumpMenuItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView current, @NonNull LinearLayoutCompat rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.current = current;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJumpMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJumpMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation keeps the returned object the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_jump_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJumpMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is this view. The cast sits between the two
      // lookups, so a missing current is reported before a wrong root type is detected.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetJumpMenuItemLayoutBinding((LinearLayoutCompat) rootView, current,
          rootLayout, title);
    }
    // id holds the failing lookup's id, either current or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
