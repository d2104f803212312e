/*
 * Binds a layout that is inflated straight into a caller's container. The layout has an ImageView,
 * a TextView, two LinearLayoutCompat containers and an ExpandableLayout from the net.cachapa
 * library. Unlike layouts with their own root, inflate here requires a parent, attaches the
 * inflated content to it, and binds against the parent, so getRoot returns that caller-owned
 * container. bind resolves all five children by ID and throws a NullPointerException naming the
 * first one missing, so a returned instance has every field set.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class PrivacyPolicyExpandableLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller passed, not a view that
   * comes from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView privacyPolicyExpandableArrow;

  @NonNull
  public final LinearLayoutCompat privacyPolicyExpandableContainer;

  @NonNull
  public final ExpandableLayout privacyPolicyExpandableLayout;

  @NonNull
  public final TextView privacyPolicyExpandableTitle;

  @NonNull
  public final LinearLayoutCompat privacyPolicyHeaderContainer;

  private PrivacyPolicyExpandableLayoutBinding(@NonNull View rootView,
      @NonNull ImageView privacyPolicyExpandableArrow,
      @NonNull LinearLayoutCompat privacyPolicyExpandableContainer,
      @NonNull ExpandableLayout privacyPolicyExpandableLayout,
      @NonNull TextView privacyPolicyExpandableTitle,
      @NonNull LinearLayoutCompat privacyPolicyHeaderContainer) {
    this.rootView = rootView;
    this.privacyPolicyExpandableArrow = privacyPolicyExpandableArrow;
    this.privacyPolicyExpandableContainer = privacyPolicyExpandableContainer;
    this.privacyPolicyExpandableLayout = privacyPolicyExpandableLayout;
    this.privacyPolicyExpandableTitle = privacyPolicyExpandableTitle;
    this.privacyPolicyHeaderContainer = privacyPolicyHeaderContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form: the content has nowhere to live except inside parent, so both
   * arguments are required.
   */
  @NonNull
  public static PrivacyPolicyExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
    // explicitly before the inflater uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // ignored and bind runs on parent itself, whose descendants now include the inflated views.
    inflater.inflate(R.layout.privacy_policy_expandable_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivacyPolicyExpandableLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Five lookups run in a fixed order: arrow, expandable container, expandable layout, title,
    // header container. Because id holds the current one, the exception names only the first
    // absent view. For example, with the arrow present but the container missing, it reports
    // privacy_policy_expandable_container and the remaining three are skipped.
    missingId: {
      id = R.id.privacy_policy_expandable_arrow;
      ImageView privacyPolicyExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyExpandableArrow == null) {
        break missingId;
      }

      id = R.id.privacy_policy_expandable_container;
      LinearLayoutCompat privacyPolicyExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyExpandableContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_expandable_layout;
      ExpandableLayout privacyPolicyExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyExpandableLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_expandable_title;
      TextView privacyPolicyExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyExpandableTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_header_container;
      LinearLayoutCompat privacyPolicyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyHeaderContainer == null) {
        break missingId;
      }

      // Unlike bindings with a typed root, no cast is needed here, since rootView is stored as a
      // plain View and any container type is accepted.
      return new PrivacyPolicyExpandableLayoutBinding(rootView, privacyPolicyExpandableArrow,
          privacyPolicyExpandableContainer, privacyPolicyExpandableLayout,
          privacyPolicyExpandableTitle, privacyPolicyHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
