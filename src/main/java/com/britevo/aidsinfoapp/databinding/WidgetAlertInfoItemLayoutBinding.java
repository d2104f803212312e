/*
 * Gives typed access to the view inflated from widget_alert_info_item_layout, whose root is an
 * AlertsCustomView. Both inflate overloads inflate that layout and pass the result to bind. bind
 * casts the root and stores it as both the root and the one named view.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.alerts.AlertsCustomView;

public final class WidgetAlertInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AlertsCustomView rootView;

  /**
   * Holds the same object as rootView, because the layout's root is the only view this binding
   * exposes.
   */
  @NonNull
  public final AlertsCustomView widgetAlertInfoView;

  private WidgetAlertInfoItemLayoutBinding(@NonNull AlertsCustomView rootView,
      @NonNull AlertsCustomView widgetAlertInfoView) {
    this.rootView = rootView;
    this.widgetAlertInfoView = widgetAlertInfoView;
  }

  @Override
  @NonNull
  public AlertsCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlertInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAlertInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // without attaching. When attachToParent is true, parent must be non-null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.widget_alert_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlertInfoItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not an AlertsCustomView. Otherwise both constructor
    // arguments below are this one view.
    AlertsCustomView widgetAlertInfoView = (AlertsCustomView) rootView;

    return new WidgetAlertInfoItemLayoutBinding((AlertsCustomView) rootView, widgetAlertInfoView);
  }
}
