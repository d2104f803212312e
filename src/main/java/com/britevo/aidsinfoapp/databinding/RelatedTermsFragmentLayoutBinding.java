/*
 * Binds a layout made of a single RecyclerView inside a ConstraintLayout root. inflate creates the
 * tree from the layout resource and passes its root to bind; bind can also take a tree that
 * already exists. The RecyclerView is the only looked-up child, so either it is found and a
 * binding is returned, or a NullPointerException names its ID.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class RelatedTermsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView relatedTermsRecycler;

  /**
   * Holds the same ConstraintLayout that getRoot returns; no ID lookup is involved.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private RelatedTermsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView relatedTermsRecycler, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.relatedTermsRecycler = relatedTermsRecycler;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedTermsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with a null parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedTermsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching ensures root is this layout's own root; attaching happens
    // through addView instead.
    View root = inflater.inflate(R.layout.related_terms_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedTermsFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // With only one lookup, the error message can only ever name related_terms_recycler.
    missingId: {
      id = R.id.related_terms_recycler;
      RecyclerView relatedTermsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedTermsRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here rather than the
      // missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RelatedTermsFragmentLayoutBinding((ConstraintLayout) rootView, relatedTermsRecycler,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
