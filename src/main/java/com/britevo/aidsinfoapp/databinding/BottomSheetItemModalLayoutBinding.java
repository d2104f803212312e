/*
 * Binds bottom_sheet_item_modal_layout, whose ConstraintLayout root holds one required TextView.
 * inflate produces the root and bind wraps it, exposing the root twice, as getRoot and as
 * rootLayout.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BottomSheetItemModalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sortParameter;

  private BottomSheetItemModalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView sortParameter) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.sortParameter = sortParameter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null and attachToParent is false, the root is returned detached and has no
    // params from a container.
    View root = inflater.inflate(R.layout.bottom_sheet_item_modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemModalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The cast comes before any lookup, so a wrong root type fails with ClassCastException ahead
    // of the missing-view check. id is assigned before the only break, so it always has a value at
    // the throw.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sortParameter;
      TextView sortParameter = ViewBindings.findChildViewById(rootView, id);
      if (sortParameter == null) {
        break missingId;
      }

      // The same root object fills both rootView and rootLayout.
      return new BottomSheetItemModalLayoutBinding((ConstraintLayout) rootView, rootLayout,
          sortParameter);
    }
    // Only sortParameter can be missing here, so this message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
