/*
 * Wraps the empty_fragment view tree, whose ConstraintLayout root has no bound children, so the
 * binding holds only that root. inflate creates the tree and hands it to bind.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;

public final class EmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root is returned rather than parent. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFragmentBinding bind(@NonNull View rootView) {
    // Needed because there are no child lookups. Without this check, a null root would pass the
    // cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here; no child ids are
    // checked.
    return new EmptyFragmentBinding((ConstraintLayout) rootView);
  }
}
