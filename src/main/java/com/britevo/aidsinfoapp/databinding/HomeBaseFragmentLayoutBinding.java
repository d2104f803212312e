/*
 * Wraps the home base fragment layout, whose root is itself a FragmentContainerView. inflate
 * builds it from R.layout.home_base_fragment_layout, and bind wraps the root without any child
 * lookup.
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

public final class HomeBaseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final FragmentContainerView homeNavHostFragment;

  private HomeBaseFragmentLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView homeNavHostFragment) {
    this.rootView = rootView;
    this.homeNavHostFragment = homeNavHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_base_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBaseFragmentLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup would otherwise fail; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    FragmentContainerView homeNavHostFragment = (FragmentContainerView) rootView;

    return new HomeBaseFragmentLayoutBinding((FragmentContainerView) rootView, homeNavHostFragment);
  }
}
