/*
 * Holds typed references to the download button, the title, the date text and the star icon of the
 * big_toolbar_bookpart_layout resource, rooted in a ConstraintLayout. Inflation always ends in
 * bind, which finds each child by id in order. bind stops with a NullPointerException naming the
 * first id it does not find. The root is cast between the download button lookup and the title
 * lookup, so the error a broken layout produces depends on that order.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BigToolbarBookpartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton downloadButton;

  /**
   * Same object as rootView, cast from the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolbarDate;

  @NonNull
  public final ImageButton toolbarStarIcon;

  private BigToolbarBookpartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton downloadButton, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title, @NonNull TextView toolbarDate,
      @NonNull ImageButton toolbarStarIcon) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbarDate = toolbarDate;
    this.toolbarStarIcon = toolbarStarIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigToolbarBookpartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigToolbarBookpartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, and addView does the attaching so that bind receives the
    // inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.big_toolbar_bookpart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigToolbarBookpartLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.downloadButton;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // Example: a FrameLayout root that contains downloadButton fails here with
      // ClassCastException. If downloadButton were also absent, the missing-view
      // NullPointerException would come first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarDate;
      TextView toolbarDate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDate == null) {
        break missingId;
      }

      // The view under this id must be an ImageButton; a view of another type fails the typed
      // assignment with ClassCastException.
      id = R.id.toolbarStarIcon;
      ImageButton toolbarStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStarIcon == null) {
        break missingId;
      }

      return new BigToolbarBookpartLayoutBinding((ConstraintLayout) rootView, downloadButton,
          rootLayout, title, toolbarDate, toolbarStarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
