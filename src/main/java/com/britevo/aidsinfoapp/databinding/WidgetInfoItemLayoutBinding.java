/*
 * Gives typed access to widget_info_item_layout, whose root is a PatientInfoCustomView. Inflating
 * through either overload ends in bind. bind casts that root and exposes it both as the root and
 * as widgetInfoView.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.drugDetail.patientInfo.PatientInfoCustomView;

public final class WidgetInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final PatientInfoCustomView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final PatientInfoCustomView widgetInfoView;

  private WidgetInfoItemLayoutBinding(@NonNull PatientInfoCustomView rootView,
      @NonNull PatientInfoCustomView widgetInfoView) {
    this.rootView = rootView;
    this.widgetInfoView = widgetInfoView;
  }

  @Override
  @NonNull
  public PatientInfoCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the caller controls attachment. If attachToParent is
    // true, parent must be non-null, because addView is invoked on it.
    View root = inflater.inflate(R.layout.widget_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    PatientInfoCustomView widgetInfoView = (PatientInfoCustomView) rootView;

    return new WidgetInfoItemLayoutBinding((PatientInfoCustomView) rootView, widgetInfoView);
  }
}
