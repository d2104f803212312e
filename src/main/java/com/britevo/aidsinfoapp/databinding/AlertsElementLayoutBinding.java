/*
 * Binds one alerts_element_layout row: its ConstraintLayout root plus a title text, a value text,
 * a plain view and an arrow image. A row is bound standalone through inflate or, as the bottom
 * sheet binding does, by passing an included view straight to bind.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class AlertsElementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textAlarmTitle;

  @NonNull
  public final TextView textAlarmValue;

  /**
   * Held as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View view14;

  @NonNull
  public final ImageView widgetInfoExpandableArrow2;

  private AlertsElementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textAlarmTitle,
      @NonNull TextView textAlarmValue, @NonNull View view14,
      @NonNull ImageView widgetInfoExpandableArrow2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textAlarmTitle = textAlarmTitle;
    this.textAlarmValue = textAlarmValue;
    this.view14 = view14;
    this.widgetInfoExpandableArrow2 = widgetInfoExpandableArrow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alerts_element_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsElementLayoutBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with a ClassCastException before
    // missing children are checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Each null lookup breaks out with id holding the id that failed, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.textAlarmTitle;
      TextView textAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textAlarmValue;
      TextView textAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmValue == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case, so a missing arrow is
      // reported as widget_info_expandable_arrow2.
      id = R.id.widget_info_expandable_arrow2;
      ImageView widgetInfoExpandableArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetInfoExpandableArrow2 == null) {
        break missingId;
      }

      return new AlertsElementLayoutBinding((ConstraintLayout) rootView, rootLayout, textAlarmTitle,
          textAlarmValue, view14, widgetInfoExpandableArrow2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
