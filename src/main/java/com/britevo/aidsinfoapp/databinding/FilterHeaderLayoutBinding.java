/*
 * Wraps filter_header_layout, a ConstraintLayout root holding one required title text view. Both
 * inflate overloads build the layout and call bind, and bind checks for the title and casts the
 * root, throwing a NullPointerException that names the id when the title is absent.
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

public final class FilterHeaderLayoutBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterHeaderTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FilterHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterHeaderTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.filterHeaderTitle = filterHeaderTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps the returned root the header itself;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.filter_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filterHeaderTitle;
      // ViewBindings searches only below rootView, so the title id set on the root itself would
      // not be found.
      TextView filterHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderTitle == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing title is reported before a wrong root type;
      // otherwise this throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FilterHeaderLayoutBinding((ConstraintLayout) rootView, filterHeaderTitle,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
