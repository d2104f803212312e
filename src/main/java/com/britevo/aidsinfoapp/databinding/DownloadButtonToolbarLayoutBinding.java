/*
 * Maps the download_button_toolbar_layout to typed fields: a download button and view8 inside a
 * root ConstraintLayout. inflate always ends in bind. bind checks both children and fails on the
 * first missing one, and it exposes the root through getRoot and as rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class DownloadButtonToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View view8;

  private DownloadButtonToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton downloadButton, @NonNull ConstraintLayout rootLayout,
      @NonNull View view8) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.rootLayout = rootLayout;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadButtonToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadButtonToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.download_button_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadButtonToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // download_button is checked before view8. If both are absent, the error names
      // download_button.
      id = R.id.download_button;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of a different class fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new DownloadButtonToolbarLayoutBinding((ConstraintLayout) rootView, downloadButton,
          rootLayout, view8);
    }
    // Reached only through a break. Names the absent view by resource name in the thrown
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
