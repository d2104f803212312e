/*
 * Binds the patient information layout: a RecyclerView, a TextView and the ConstraintLayout root.
 * inflate creates the view tree from the layout resource and passes its root to bind, which
 * resolves each child by ID and builds the instance; bind can also be used on its own with an
 * existing tree. Both children must be present, otherwise bind throws a NullPointerException
 * naming the first missing ID, so a returned binding never holds null fields.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class PatientInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView patientInfoRecycler;

  @NonNull
  public final TextView patientInformationEmptyPageTextView;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns; it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private PatientInformationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView patientInfoRecycler,
      @NonNull TextView patientInformationEmptyPageTextView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.patientInfoRecycler = patientInfoRecycler;
    this.patientInformationEmptyPageTextView = patientInformationEmptyPageTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent exists. Inflating with attach set to
    // true would return the parent, not the layout root, so attaching is left to addView and bind
    // always gets this layout's own root.
    View root = inflater.inflate(R.layout.patient_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientInformationFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run recycler first, then the TextView. The first null jumps to the error path with
    // id still set to that view's ID.
    missingId: {
      id = R.id.patient_info_recycler;
      RecyclerView patientInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoRecycler == null) {
        break missingId;
      }

      id = R.id.patientInformationEmptyPageTextView;
      TextView patientInformationEmptyPageTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientInformationEmptyPageTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new PatientInformationFragmentBinding((ConstraintLayout) rootView, patientInfoRecycler,
          patientInformationEmptyPageTextView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
