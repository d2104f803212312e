/*
 * Binds the search_small_toolbar_layout: a ConstraintLayout root holding an AppCompatImageButton
 * and a Material TextInputEditText. bind casts the root, then requires search_small_button and
 * searchSmallText in that order. It throws a NullPointerException naming the first one missing.
 * The inflate overloads produce the view tree and delegate to bind.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchSmallToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageButton searchSmallButton;

  @NonNull
  public final TextInputEditText searchSmallText;

  private SearchSmallToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageButton searchSmallButton,
      @NonNull TextInputEditText searchSmallText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.searchSmallButton = searchSmallButton;
    this.searchSmallText = searchSmallText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSmallToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSmallToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. If attachToParent is true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.search_small_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSmallToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast precedes both lookups, so a root of the wrong type throws ClassCastException
      // first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The layout id is search_small_button while the field is searchSmallButton. A failure here
      // reports the underscore spelling, for example "Missing required view with ID:
      // com.britevo.aidsinfoapp:id/search_small_button".
      id = R.id.search_small_button;
      AppCompatImageButton searchSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (searchSmallButton == null) {
        break missingId;
      }

      id = R.id.searchSmallText;
      TextInputEditText searchSmallText = ViewBindings.findChildViewById(rootView, id);
      if (searchSmallText == null) {
        break missingId;
      }

      return new SearchSmallToolbarLayoutBinding((ConstraintLayout) rootView, rootLayout,
          searchSmallButton, searchSmallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
