/*
 * Gives typed access to the views of bookpart_jump_menu_item_layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind checks four
 * children by id in order, reuses the root as rootLayout, and throws a NullPointerException naming
 * the first id that is missing.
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

public final class BookpartJumpMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView next;

  /**
   * Same object as the value getRoot returns, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view10;

  private BookpartJumpMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView current, @NonNull ImageView next, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title, @NonNull View view10) {
    this.rootView = rootView;
    this.current = current;
    this.next = next;
    this.rootLayout = rootLayout;
    this.title = title;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpartJumpMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpartJumpMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here and calling addView afterwards keeps the return value the inflated root
    // that bind expects.
    View root = inflater.inflate(R.layout.bookpart_jump_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpartJumpMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout. It runs
      // after current and next are found, so a missing current or next is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Both rootView and rootLayout receive the same cast root.
      return new BookpartJumpMenuItemLayoutBinding((ConstraintLayout) rootView, current, next,
          rootLayout, title, view10);
    }
    // id still holds the id of the view whose lookup failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
