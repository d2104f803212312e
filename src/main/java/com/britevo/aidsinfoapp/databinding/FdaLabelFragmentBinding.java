/*
 * Wraps the fda_label_fragment layout, whose root is a NestedScrollView, and gives typed access to
 * its empty-page text view and its recycler. Both inflate overloads build the layout and end in
 * bind, and bind can also be called on a view that already holds this layout. bind resolves each
 * required child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class FdaLabelFragmentBinding implements ViewBinding {
  /**
   * Holds the same NestedScrollView object as the public rootView field, and getRoot returns this
   * one.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final TextView fdaEmptyPageTextView;

  @NonNull
  public final RecyclerView fdaLabelRecycler;

  @NonNull
  public final NestedScrollView rootView;

  private FdaLabelFragmentBinding(@NonNull NestedScrollView rootView_,
      @NonNull TextView fdaEmptyPageTextView, @NonNull RecyclerView fdaLabelRecycler,
      @NonNull NestedScrollView rootView) {
    this.rootView_ = rootView_;
    this.fdaEmptyPageTextView = fdaEmptyPageTextView;
    this.fdaLabelRecycler = fdaLabelRecycler;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FdaLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdaLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned root the layout itself
    // rather than parent, while a non-null parent still supplies layout params; attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fda_label_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdaLabelFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fdaEmptyPageTextView;
      TextView fdaEmptyPageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fdaEmptyPageTextView == null) {
        break missingId;
      }

      id = R.id.fda_label_recycler;
      RecyclerView fdaLabelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fdaLabelRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, but only after both
      // children were found.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      return new FdaLabelFragmentBinding((NestedScrollView) rootView, fdaEmptyPageTextView,
          fdaLabelRecycler, rootView_);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
