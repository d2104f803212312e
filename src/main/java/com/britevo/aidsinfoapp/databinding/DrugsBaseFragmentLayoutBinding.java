/*
 * Wraps the drugs_base_fragment_layout view tree, whose root is itself a FragmentContainerView,
 * and exposes that root both through getRoot and as drugsNavHostFragment. bind performs no id
 * lookups, so it fails only on a null root or a root of another type.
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

public final class DrugsBaseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Points at the same object as rootView; the layout has no child views to bind.
   */
  @NonNull
  public final FragmentContainerView drugsNavHostFragment;

  private DrugsBaseFragmentLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView drugsNavHostFragment) {
    this.rootView = rootView;
    this.drugsNavHostFragment = drugsNavHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugsBaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugsBaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drugs_base_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugsBaseFragmentLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup touches rootView. Without it, a null would
    // pass the cast below and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView drugsNavHostFragment = (FragmentContainerView) rootView;

    return new DrugsBaseFragmentLayoutBinding((FragmentContainerView) rootView,
        drugsNavHostFragment);
  }
}
