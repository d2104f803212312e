/*
 * Holds typed references to the views of clinical_trial_article_layout: three text views, a plain
 * view and the root ConstraintLayout. inflate produces the view tree and bind looks up each child
 * in field order. The first id it cannot find is reported in a NullPointerException.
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

public final class ClinicalTrialArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleParticipants;

  @NonNull
  public final TextView articleResult;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so whatever class sits under view13 binds without a cast error.
   */
  @NonNull
  public final View view13;

  private ClinicalTrialArticleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleParticipants, @NonNull TextView articleResult,
      @NonNull TextView articleText, @NonNull ConstraintLayout rootLayout, @NonNull View view13) {
    this.rootView = rootView;
    this.articleParticipants = articleParticipants;
    this.articleResult = articleResult;
    this.articleText = articleText;
    this.rootLayout = rootLayout;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicalTrialArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicalTrialArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params come from the parent without attaching.
    // Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.clinical_trial_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicalTrialArticleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.articleParticipants;
      TextView articleParticipants = ViewBindings.findChildViewById(rootView, id);
      if (articleParticipants == null) {
        break missingId;
      }

      id = R.id.articleResult;
      TextView articleResult = ViewBindings.findChildViewById(rootView, id);
      if (articleResult == null) {
        break missingId;
      }

      id = R.id.articleText;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A ViewGroup root that is not a ConstraintLayout
      // but has all three text views throws ClassCastException before view13 is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView behind getRoot and once as the public
      // rootLayout field.
      return new ClinicalTrialArticleLayoutBinding((ConstraintLayout) rootView,
          articleParticipants, articleResult, articleText, rootLayout, view13);
    }
    // Only the first absent id reaches the message. With no articleResult it ends in
    // com.britevo.aidsinfoapp:id/articleResult, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
