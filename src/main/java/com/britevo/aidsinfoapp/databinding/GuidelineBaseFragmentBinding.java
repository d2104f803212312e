/*
 * Wraps the guideline_base_fragment layout, whose root is also its only bound view: a
 * FragmentContainerView exposed both as the root and as guidelinesNavHostFragment. inflate creates
 * the tree and passes its root to bind, which checks and casts it and then calls the private
 * constructor.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;

/**
 * Binds the views of the guideline_base_fragment layout.
 */
public final class GuidelineBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.fragment.app.FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final FragmentContainerView guidelinesNavHostFragment;

  private GuidelineBaseFragmentBinding(
      @NonNull androidx.fragment.app.FragmentContainerView rootView,
      @NonNull FragmentContainerView guidelinesNavHostFragment) {
    this.rootView = rootView;
    this.guidelinesNavHostFragment = guidelinesNavHostFragment;
  }

  @Override
  @NonNull
  public androidx.fragment.app.FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.guideline_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineBaseFragmentBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because this binding makes no child lookup that would
    // fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails at this cast with a ClassCastException.
    FragmentContainerView guidelinesNavHostFragment = (FragmentContainerView) rootView;

    return new GuidelineBaseFragmentBinding((FragmentContainerView) rootView,
        guidelinesNavHostFragment);
  }
}
