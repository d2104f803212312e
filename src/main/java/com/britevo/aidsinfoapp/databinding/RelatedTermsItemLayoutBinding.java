/*
 * Binds a list item layout: a TextView and a plain View inside a ConstraintLayout root. inflate
 * builds the item from the layout resource, optionally adds it to a parent, and hands the root to
 * bind. bind resolves both children by ID and throws a NullPointerException naming the first
 * absent one, so a returned binding never carries null fields.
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

public final class RelatedTermsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View relatedTermsDivider;

  @NonNull
  public final TextView relatedTermsText;

  /**
   * The root itself, the same object getRoot returns; it is filled without an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private RelatedTermsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View relatedTermsDivider, @NonNull TextView relatedTermsText,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.relatedTermsDivider = relatedTermsDivider;
    this.relatedTermsText = relatedTermsText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedTermsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedTermsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields this layout's root with layout params from parent.
    // The attachToParent flag alone decides whether addView then runs, and it requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.related_terms_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedTermsItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The divider is checked before the text. If both are missing, only related_terms_divider
    // appears in the message.
    missingId: {
      id = R.id.related_terms_divider;
      View relatedTermsDivider = ViewBindings.findChildViewById(rootView, id);
      if (relatedTermsDivider == null) {
        break missingId;
      }

      id = R.id.related_terms_text;
      TextView relatedTermsText = ViewBindings.findChildViewById(rootView, id);
      if (relatedTermsText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type fails with a ClassCastException
      // after both lookups pass.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RelatedTermsItemLayoutBinding((ConstraintLayout) rootView, relatedTermsDivider,
          relatedTermsText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
