/*
 * Maps the views of the clinical_trial_status_layout card to typed fields. The card is made of a
 * title and three numbered options, each option being a ConstraintLayout, an image button and a
 * text view that share the same suffix. inflate always delegates to bind. bind looks up fourteen
 * required children in a fixed order and stops at the first one that is missing. The CardView root
 * is exposed twice: privately through getRoot and publicly as the field rootView. Callers that
 * want the root through the ViewBinding interface and callers that read the field get the same
 * object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class ClinicalTrialStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ConstraintLayout clinicalTrialStatusOption1;

  @NonNull
  public final ConstraintLayout clinicalTrialStatusOption2;

  @NonNull
  public final ConstraintLayout clinicalTrialStatusOption3;

  /**
   * Typed as AppCompatImageButton, so the view under this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageButton clinicalTrialStatusOptionImage1;

  @NonNull
  public final AppCompatImageButton clinicalTrialStatusOptionImage2;

  @NonNull
  public final AppCompatImageButton clinicalTrialStatusOptionImage3;

  @NonNull
  public final TextView clinicalTrialStatusOptionText1;

  @NonNull
  public final TextView clinicalTrialStatusOptionText2;

  @NonNull
  public final TextView clinicalTrialStatusOptionText3;

  /**
   * Found by the id clinical_trial_status_title. This is the one snake_case id in the lookup
   * order, so the field name and the R constant differ.
   */
  @NonNull
  public final TextView clinicalTrialStatusTitle;

  @NonNull
  public final LinearLayoutCompat linearLayout1;

  /**
   * Public alias of the root card; the same instance as rootView_, not a child view.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View view11;

  @NonNull
  public final View view7;

  /**
   * Takes the root twice, as rootView_ and rootView. bind passes the same CardView for both
   * arguments.
   */
  private ClinicalTrialStatusLayoutBinding(@NonNull CardView rootView_,
      @NonNull ConstraintLayout clinicalTrialStatusOption1,
      @NonNull ConstraintLayout clinicalTrialStatusOption2,
      @NonNull ConstraintLayout clinicalTrialStatusOption3,
      @NonNull AppCompatImageButton clinicalTrialStatusOptionImage1,
      @NonNull AppCompatImageButton clinicalTrialStatusOptionImage2,
      @NonNull AppCompatImageButton clinicalTrialStatusOptionImage3,
      @NonNull TextView clinicalTrialStatusOptionText1,
      @NonNull TextView clinicalTrialStatusOptionText2,
      @NonNull TextView clinicalTrialStatusOptionText3, @NonNull TextView clinicalTrialStatusTitle,
      @NonNull LinearLayoutCompat linearLayout1, @NonNull CardView rootView,
      @NonNull View view11, @NonNull View view7) {
    this.rootView_ = rootView_;
    this.clinicalTrialStatusOption1 = clinicalTrialStatusOption1;
    this.clinicalTrialStatusOption2 = clinicalTrialStatusOption2;
    this.clinicalTrialStatusOption3 = clinicalTrialStatusOption3;
    this.clinicalTrialStatusOptionImage1 = clinicalTrialStatusOptionImage1;
    this.clinicalTrialStatusOptionImage2 = clinicalTrialStatusOptionImage2;
    this.clinicalTrialStatusOptionImage3 = clinicalTrialStatusOptionImage3;
    this.clinicalTrialStatusOptionText1 = clinicalTrialStatusOptionText1;
    this.clinicalTrialStatusOptionText2 = clinicalTrialStatusOptionText2;
    this.clinicalTrialStatusOptionText3 = clinicalTrialStatusOptionText3;
    this.clinicalTrialStatusTitle = clinicalTrialStatusTitle;
    this.linearLayout1 = linearLayout1;
    this.rootView = rootView;
    this.view11 = view11;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ClinicalTrialStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card has no container layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicalTrialStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attachment happens only in the branch below. That
    // branch requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clinical_trial_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicalTrialStatusLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run options, then images, then texts, then title, linearLayout1, view11 and
    // view7. If several ids are absent, the exception reports the earliest one in this order.
    missingId: {
      id = R.id.clinicalTrialStatusOption1;
      ConstraintLayout clinicalTrialStatusOption1 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOption1 == null) {
        break missingId;
      }

      id = R.id.clinicalTrialStatusOption2;
      ConstraintLayout clinicalTrialStatusOption2 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOption2 == null) {
        break missingId;
      }

      id = R.id.clinicalTrialStatusOption3;
      ConstraintLayout clinicalTrialStatusOption3 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOption3 == null) {
        break missingId;
      }

      // Each find is generic, so the result is cast to the declared type. A view under this id
      // that is not an AppCompatImageButton throws ClassCastException instead of reporting the id
      // as missing.
      id = R.id.clinicalTrialStatusOptionImage1;
      AppCompatImageButton clinicalTrialStatusOptionImage1 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOptionImage1 == null) {
        break missingId;
      }

      id = R.id.clinicalTrialStatusOptionImage2;
      AppCompatImageButton clinicalTrialStatusOptionImage2 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOptionImage2 == null) {
        break missingId;
      }

      id = R.id.clinicalTrialStatusOptionImage3;
      AppCompatImageButton clinicalTrialStatusOptionImage3 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOptionImage3 == null) {
        break missingId;
      }

      id = R.id.clinicalTrialStatusOptionText1;
      TextView clinicalTrialStatusOptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOptionText1 == null) {
        break missingId;
      }

      id = R.id.clinicalTrialStatusOptionText2;
      TextView clinicalTrialStatusOptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOptionText2 == null) {
        break missingId;
      }

      id = R.id.clinicalTrialStatusOptionText3;
      TextView clinicalTrialStatusOptionText3 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusOptionText3 == null) {
        break missingId;
      }

      id = R.id.clinical_trial_status_title;
      TextView clinicalTrialStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayoutCompat linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The root is taken as the card itself rather than searched for. A root that is not a
      // CardView throws ClassCastException here, after the earlier lookups have succeeded.
      CardView rootView3 = (CardView) rootView;

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Casts rootView once more for the private root and passes rootView3 for the public field,
      // so both fields reference the same card.
      return new ClinicalTrialStatusLayoutBinding((CardView) rootView, clinicalTrialStatusOption1,
          clinicalTrialStatusOption2, clinicalTrialStatusOption3, clinicalTrialStatusOptionImage1,
          clinicalTrialStatusOptionImage2, clinicalTrialStatusOptionImage3,
          clinicalTrialStatusOptionText1, clinicalTrialStatusOptionText2,
          clinicalTrialStatusOptionText3, clinicalTrialStatusTitle, linearLayout1, rootView3,
          view11, view7);
    }
    // Runs only after a break. Resolves the saved id to its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
