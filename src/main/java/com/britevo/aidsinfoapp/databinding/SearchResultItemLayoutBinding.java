/*
 * Binds the search_result_item_layout: a ConstraintLayout root with three TextViews
 * (searchResultItemTitle, searchResultItemDescription, searchResultParentGuidelineTitle) plus one
 * further view, view15. inflate builds the tree and defers to bind. bind casts the root first,
 * then looks up description, title, parent guideline title and view15 in that order. It throws a
 * NullPointerException for the first one absent, so any instance it returns has every public field
 * non-null.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class SearchResultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root, so no lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView searchResultItemDescription;

  @NonNull
  public final TextView searchResultItemTitle;

  @NonNull
  public final TextView searchResultParentGuidelineTitle;

  @NonNull
  public final View view15;

  private SearchResultItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView searchResultItemDescription,
      @NonNull TextView searchResultItemTitle, @NonNull TextView searchResultParentGuidelineTitle,
      @NonNull View view15) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.searchResultItemDescription = searchResultItemDescription;
    this.searchResultItemTitle = searchResultItemTitle;
    this.searchResultParentGuidelineTitle = searchResultParentGuidelineTitle;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The description is checked before the title. If both were missing, the message would name
      // searchResultItemDescription.
      id = R.id.searchResultItemDescription;
      TextView searchResultItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultItemDescription == null) {
        break missingId;
      }

      id = R.id.searchResultItemTitle;
      TextView searchResultItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultItemTitle == null) {
        break missingId;
      }

      id = R.id.searchResultParentGuidelineTitle;
      TextView searchResultParentGuidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultParentGuidelineTitle == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      return new SearchResultItemLayoutBinding((ConstraintLayout) rootView, rootLayout,
          searchResultItemDescription, searchResultItemTitle, searchResultParentGuidelineTitle,
          view15);
    }
    // Example: with view15 absent but the three TextViews present, the message ends in
    // com.britevo.aidsinfoapp:id/view15.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
