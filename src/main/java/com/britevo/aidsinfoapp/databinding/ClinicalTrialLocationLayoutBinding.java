/*
 * Holds typed references to the views of clinical_trial_location_layout: country and state
 * buttons, a card, two titles, two linear containers, a search text field and a plain view. It is
 * inflated on its own through inflate, or bound by ClinicalTrialFragmentLayoutBinding on the view
 * found under locationIncludeSearch. In both paths bind checks all nine children in field order
 * and fails with a NullPointerException on the first absent id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ClinicalTrialLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCountry;

  @NonNull
  public final AppCompatButton buttonState;

  /**
   * Typed as the AndroidX CardView, so the view under cardView1 must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextView clinicalTrialStatusTitle;

  /**
   * Its id resource entry is clinical_trial_title_2, so errors and lookups use that name, not the
   * field name.
   */
  @NonNull
  public final TextView clinicalTrialTitle2;

  @NonNull
  public final LinearLayoutCompat linearLayout1;

  @NonNull
  public final LinearLayoutCompat linearLayout2;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A Material TextInputEditText. Its entered text is read through the usual EditText getters on
   * this field.
   */
  @NonNull
  public final TextInputEditText searchText;

  /**
   * Kept as a plain View, so any view class under view9 binds.
   */
  @NonNull
  public final View view9;

  private ClinicalTrialLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCountry, @NonNull AppCompatButton buttonState,
      @NonNull CardView cardView1, @NonNull TextView clinicalTrialStatusTitle,
      @NonNull TextView clinicalTrialTitle2, @NonNull LinearLayoutCompat linearLayout1,
      @NonNull LinearLayoutCompat linearLayout2, @NonNull ConstraintLayout rootLayout,
      @NonNull TextInputEditText searchText, @NonNull View view9) {
    this.rootView = rootView;
    this.buttonCountry = buttonCountry;
    this.buttonState = buttonState;
    this.cardView1 = cardView1;
    this.clinicalTrialStatusTitle = clinicalTrialStatusTitle;
    this.clinicalTrialTitle2 = clinicalTrialTitle2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.rootLayout = rootLayout;
    this.searchText = searchText;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicalTrialLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicalTrialLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent without attaching. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.clinical_trial_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the fragment binding, rootView is the included view, not a fresh inflation.
   * The same lookups and cast rules apply to it.
   */
  @NonNull
  public static ClinicalTrialLocationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks follow field order, from buttonCountry through view9. If, for example, both
      // cardView1 and searchText are absent, only cardView1 is named.
      id = R.id.buttonCountry;
      AppCompatButton buttonCountry = ViewBindings.findChildViewById(rootView, id);
      if (buttonCountry == null) {
        break missingId;
      }

      id = R.id.buttonState;
      AppCompatButton buttonState = ViewBindings.findChildViewById(rootView, id);
      if (buttonState == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.clinical_trial_status_title;
      TextView clinicalTrialStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialStatusTitle == null) {
        break missingId;
      }

      id = R.id.clinical_trial_title_2;
      TextView clinicalTrialTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (clinicalTrialTitle2 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayoutCompat linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayoutCompat linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast comes after seven lookups. A ViewGroup root of another class with those seven
      // children throws ClassCastException here, before searchText and view9 are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchText;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast root fills both rootView and rootLayout, so getRoot and the rootLayout field
      // return the same view.
      return new ClinicalTrialLocationLayoutBinding((ConstraintLayout) rootView, buttonCountry,
          buttonState, cardView1, clinicalTrialStatusTitle, clinicalTrialTitle2, linearLayout1,
          linearLayout2, rootLayout, searchText, view9);
    }
    // An absent title view is reported as com.britevo.aidsinfoapp:id/clinical_trial_title_2, the
    // resource entry returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
