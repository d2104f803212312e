/*
 * Wraps the toolbar-with-quantity layout so callers get typed references to its icon container,
 * title text and quantity text without searching the view tree themselves. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. Callers that already
 * hold the inflated view can call bind directly. bind resolves each child by ID and either returns
 * a complete binding or throws when a required view is absent. The layout's top ConstraintLayout
 * is exposed twice, through getRoot and through rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

/** A view binding for the layout file {@code layout/big_toolbar_with_quantity_layout.xml}. */
public final class BigToolbarWithQuantityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns it the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bigToolbarWithQuantityIconContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolbarQuantity;

  private BigToolbarWithQuantityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bigToolbarWithQuantityIconContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull TextView toolbarQuantity) {
    this.rootView = rootView;
    this.bigToolbarWithQuantityIconContainer = bigToolbarWithQuantityIconContainer;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbarQuantity = toolbarQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigToolbarWithQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigToolbarWithQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so this call returns the
    // layout's own top view rather than the parent, and bind is handed the right view. The
    // parent's layout params still apply, and the manual addView does the attaching; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.big_toolbar_with_quantity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigToolbarWithQuantityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labelled block
    // leaves id holding the first ID that was not found, and the code after the block reports
    // exactly that view.
    missingId: {
      id = R.id.big_toolbar_with_quantity_icon_container;
      LinearLayoutCompat bigToolbarWithQuantityIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigToolbarWithQuantityIconContainer == null) {
        break missingId;
      }

      // No lookup is done for rootLayout: the root itself fills this role, so the cast requires
      // the layout's top element to be a ConstraintLayout and fails with ClassCastException
      // otherwise.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarQuantity;
      TextView toolbarQuantity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuantity == null) {
        break missingId;
      }

      return new BigToolbarWithQuantityLayoutBinding((ConstraintLayout) rootView,
          bigToolbarWithQuantityIconContainer, rootLayout, title, toolbarQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
