/*
 * Wraps glossary_base_fragment_layout, whose root is itself the FragmentContainerView exposed as
 * glossaryNavHostFragment. No child lookups are done, so bind cannot fail for a missing view.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;

import java.util.Objects;

public final class GlossaryBaseFragmentLayoutBinding implements ViewBinding {
    /**
     * Same object as glossaryNavHostFragment.
     */
    private final FragmentContainerView rootView;
    public final FragmentContainerView glossaryNavHostFragment;

    private GlossaryBaseFragmentLayoutBinding(FragmentContainerView rootView, FragmentContainerView glossaryNavHostFragment) {
        this.rootView = rootView;
        this.glossaryNavHostFragment = glossaryNavHostFragment;
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    public static GlossaryBaseFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GlossaryBaseFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.glossary_base_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static GlossaryBaseFragmentLayoutBinding bind(View rootView) {
        // Without this check the cast below would accept null and build a binding whose fields are
        // null.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is any other view type.
        FragmentContainerView glossaryNavHostFragment = (FragmentContainerView) rootView;
        return new GlossaryBaseFragmentLayoutBinding((FragmentContainerView) rootView, glossaryNavHostFragment);
    }
}
