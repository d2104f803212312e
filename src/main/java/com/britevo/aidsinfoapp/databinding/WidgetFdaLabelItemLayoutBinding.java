/*
 * Gives typed access to widget_fda_label_item_layout, whose root is an FdaLabelCustomView. The
 * inflate overloads inflate that layout, optionally add it to a parent, and pass it to bind. bind
 * casts the root to FdaLabelCustomView and exposes it under two names.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.drugDetail.fdaLabel.FdaLabelCustomView;

public final class WidgetFdaLabelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FdaLabelCustomView rootView;

  /**
   * Refers to the same view as rootView, since the root is the layout's only exposed view.
   */
  @NonNull
  public final FdaLabelCustomView widgetFdaLabelView;

  private WidgetFdaLabelItemLayoutBinding(@NonNull FdaLabelCustomView rootView,
      @NonNull FdaLabelCustomView widgetFdaLabelView) {
    this.rootView = rootView;
    this.widgetFdaLabelView = widgetFdaLabelView;
  }

  @Override
  @NonNull
  public FdaLabelCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFdaLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFdaLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here without attaching. Attaching happens below only when
    // attachToParent is true, and then parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.widget_fda_label_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFdaLabelItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an FdaLabelCustomView.
    FdaLabelCustomView widgetFdaLabelView = (FdaLabelCustomView) rootView;

    return new WidgetFdaLabelItemLayoutBinding((FdaLabelCustomView) rootView, widgetFdaLabelView);
  }
}
