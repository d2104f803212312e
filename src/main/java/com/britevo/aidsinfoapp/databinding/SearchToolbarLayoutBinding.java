/*
 * Binds the search_toolbar_layout: a ConstraintLayout root with an AppCompatButton, two
 * AppCompatImageButtons and a Material TextInputEditText. bind checks ids in the order
 * filter_button, search_button, searchText, search_voice_button. It casts the root to
 * ConstraintLayout after the first lookup and throws a NullPointerException naming the first
 * missing id. The inflate overloads only produce the tree and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton filterButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final AppCompatImageButton searchVoiceButton;

  private SearchToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton filterButton, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageButton searchButton, @NonNull TextInputEditText searchText,
      @NonNull AppCompatImageButton searchVoiceButton) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.searchVoiceButton = searchVoiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching is manual below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Three of the four ids (filter_button, search_button, search_voice_button) use underscores
      // unlike their fields, so error messages name those spellings rather than the field names.
      id = R.id.filter_button;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // This cast sits after the filter_button lookup, so a missing filter button is reported
      // before a root of the wrong type fails with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.search_button;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_voice_button;
      AppCompatImageButton searchVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceButton == null) {
        break missingId;
      }

      return new SearchToolbarLayoutBinding((ConstraintLayout) rootView, filterButton, rootLayout,
          searchButton, searchText, searchVoiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
