/*
 * Binds the base_fragment_layout resource, whose root is itself the FragmentContainerView exposed
 * as baseNavHostFragment. The inflate overloads create the view and pass it to bind, which does no
 * child lookups and only casts the root.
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

public final class BaseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final FragmentContainerView baseNavHostFragment;

  private BaseFragmentLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView baseNavHostFragment) {
    this.rootView = rootView;
    this.baseNavHostFragment = baseNavHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; pass a non-null parent whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.base_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, bind can fail in two ways only: this explicit check, whose
    // message is "rootView", and the cast below when the root is not a FragmentContainerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView baseNavHostFragment = (FragmentContainerView) rootView;

    return new BaseFragmentLayoutBinding((FragmentContainerView) rootView, baseNavHostFragment);
  }
}
