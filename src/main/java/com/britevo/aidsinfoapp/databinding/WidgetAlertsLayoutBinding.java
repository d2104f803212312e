/*
 * Binds the views of widget_alerts_layout, which is inflated straight into a caller's parent. The
 * parent then becomes this binding's root. The layout has a header row and three rows, labelled
 * repeat, sound and time, each with a container, divider, title, value and arrow, plus a delete
 * text. bind looks up every child by id in a fixed order and returns a binding only when all
 * twenty are found. The first absent id ends the search with a NullPointerException that names it.
 * The binding holds only references and keeps no other state.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class WidgetAlertsLayoutBinding implements ViewBinding {
  /**
   * Is whatever view was passed to bind. Through inflate that is the caller's parent, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every field below, it is non-null once bind returns, because bind throws rather than
   * build a binding with a missing view.
   */
  @NonNull
  public final TextView alarmDelete;

  /**
   * The repeat, sound and time rows use the same five roles: container, divider, title text, value
   * text and expandable arrow.
   */
  @NonNull
  public final ConstraintLayout repeatContainer;

  @NonNull
  public final View repeatDivider;

  @NonNull
  public final TextView repeatTextAlarmTitle;

  @NonNull
  public final TextView repeatTextAlarmValue;

  @NonNull
  public final ImageView repeatWidgetInfoExpandableArrow;

  @NonNull
  public final ConstraintLayout soundContainer;

  @NonNull
  public final View soundDivider;

  @NonNull
  public final TextView soundTextAlarmTitle;

  @NonNull
  public final TextView soundTextAlarmValue;

  @NonNull
  public final ImageView soundWidgetInfoExpandableArrow;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView timeTextAlarmTitle;

  @NonNull
  public final TextView timeTextAlarmValue;

  @NonNull
  public final ImageView timeWidgetInfoExpandableArrow;

  /**
   * Header views are looked up last in bind, after the time row.
   */
  @NonNull
  public final ConstraintLayout widgetHeaderContainer;

  @NonNull
  public final ImageView widgetInfoExpandableArrow;

  @NonNull
  public final TextView widgetInfoTitle;

  @NonNull
  public final TextView widgetInfoTitleSmall;

  private WidgetAlertsLayoutBinding(@NonNull View rootView, @NonNull TextView alarmDelete,
      @NonNull ConstraintLayout repeatContainer, @NonNull View repeatDivider,
      @NonNull TextView repeatTextAlarmTitle, @NonNull TextView repeatTextAlarmValue,
      @NonNull ImageView repeatWidgetInfoExpandableArrow,
      @NonNull ConstraintLayout soundContainer, @NonNull View soundDivider,
      @NonNull TextView soundTextAlarmTitle, @NonNull TextView soundTextAlarmValue,
      @NonNull ImageView soundWidgetInfoExpandableArrow, @NonNull ConstraintLayout timeContainer,
      @NonNull View timeDivider, @NonNull TextView timeTextAlarmTitle,
      @NonNull TextView timeTextAlarmValue, @NonNull ImageView timeWidgetInfoExpandableArrow,
      @NonNull ConstraintLayout widgetHeaderContainer,
      @NonNull ImageView widgetInfoExpandableArrow, @NonNull TextView widgetInfoTitle,
      @NonNull TextView widgetInfoTitleSmall) {
    this.rootView = rootView;
    this.alarmDelete = alarmDelete;
    this.repeatContainer = repeatContainer;
    this.repeatDivider = repeatDivider;
    this.repeatTextAlarmTitle = repeatTextAlarmTitle;
    this.repeatTextAlarmValue = repeatTextAlarmValue;
    this.repeatWidgetInfoExpandableArrow = repeatWidgetInfoExpandableArrow;
    this.soundContainer = soundContainer;
    this.soundDivider = soundDivider;
    this.soundTextAlarmTitle = soundTextAlarmTitle;
    this.soundTextAlarmValue = soundTextAlarmValue;
    this.soundWidgetInfoExpandableArrow = soundWidgetInfoExpandableArrow;
    this.timeContainer = timeContainer;
    this.timeDivider = timeDivider;
    this.timeTextAlarmTitle = timeTextAlarmTitle;
    this.timeTextAlarmValue = timeTextAlarmValue;
    this.timeWidgetInfoExpandableArrow = timeWidgetInfoExpandableArrow;
    this.widgetHeaderContainer = widgetHeaderContainer;
    this.widgetInfoExpandableArrow = widgetInfoExpandableArrow;
    this.widgetInfoTitle = widgetInfoTitle;
    this.widgetInfoTitleSmall = widgetInfoTitleSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added directly to parent
   * rather than returned as their own root.
   */
  @NonNull
  public static WidgetAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since both the inflate call and bind below depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because parent is non-null.
    // Its returned view is ignored, and bind searches parent for the children instead.
    inflater.inflate(R.layout.widget_alerts_layout, parent);
    return bind(parent);
  }

  /**
   * Searches rootView for each required child in declaration order. On success, rootView itself is
   * kept as the root without any cast, so any View is accepted.
   */
  @NonNull
  public static WidgetAlertsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before the lookup. When a lookup gives null, the break leaves id
    // holding that exact view's id for the message below.
    missingId: {
      id = R.id.alarmDelete;
      // If this first view is missing, id is R.id.alarmDelete and no other lookup runs.
      TextView alarmDelete = ViewBindings.findChildViewById(rootView, R.id.alarmDelete);
      if (alarmDelete == null) {
        break missingId;
      }

      // Repeat row: all five of its views must be present before the sound row is tried.
      id = R.id.repeat_container;
      ConstraintLayout repeatContainer = ViewBindings.findChildViewById(rootView, R.id.repeat_container);
      if (repeatContainer == null) {
        break missingId;
      }

      id = R.id.repeat_divider;
      View repeatDivider = ViewBindings.findChildViewById(rootView, R.id.repeat_divider);
      if (repeatDivider == null) {
        break missingId;
      }

      id = R.id.repeat_text_alarm_title;
      TextView repeatTextAlarmTitle = ViewBindings.findChildViewById(rootView, R.id.repeat_text_alarm_title);
      if (repeatTextAlarmTitle == null) {
        break missingId;
      }

      id = R.id.repeat_text_alarm_value;
      TextView repeatTextAlarmValue = ViewBindings.findChildViewById(rootView, R.id.repeat_text_alarm_value);
      if (repeatTextAlarmValue == null) {
        break missingId;
      }

      id = R.id.repeat_widget_info_expandable_arrow;
      // If all earlier views exist but this arrow is missing, id holds
      // R.id.repeat_widget_info_expandable_arrow. The exception then names that resource, and the
      // sound and time rows are never searched.
      ImageView repeatWidgetInfoExpandableArrow = ViewBindings.findChildViewById(rootView, R.id.repeat_widget_info_expandable_arrow);
      if (repeatWidgetInfoExpandableArrow == null) {
        break missingId;
      }

      // Sound row, which uses the same five roles as the repeat row.
      id = R.id.sound_container;
      ConstraintLayout soundContainer = ViewBindings.findChildViewById(rootView, R.id.sound_container);
      if (soundContainer == null) {
        break missingId;
      }

      id = R.id.sound_divider;
      View soundDivider = ViewBindings.findChildViewById(rootView, R.id.sound_divider);
      if (soundDivider == null) {
        break missingId;
      }

      id = R.id.sound_text_alarm_title;
      TextView soundTextAlarmTitle = ViewBindings.findChildViewById(rootView, R.id.sound_text_alarm_title);
      if (soundTextAlarmTitle == null) {
        break missingId;
      }

      id = R.id.sound_text_alarm_value;
      TextView soundTextAlarmValue = ViewBindings.findChildViewById(rootView, R.id.sound_text_alarm_value);
      if (soundTextAlarmValue == null) {
        break missingId;
      }

      id = R.id.sound_widget_info_expandable_arrow;
      ImageView soundWidgetInfoExpandableArrow = ViewBindings.findChildViewById(rootView, R.id.sound_widget_info_expandable_arrow);
      if (soundWidgetInfoExpandableArrow == null) {
        break missingId;
      }

      // Time row, the last of the three rows.
      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, R.id.time_container);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, R.id.time_divider);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.time_text_alarm_title;
      TextView timeTextAlarmTitle = ViewBindings.findChildViewById(rootView, R.id.time_text_alarm_title);
      if (timeTextAlarmTitle == null) {
        break missingId;
      }

      id = R.id.time_text_alarm_value;
      TextView timeTextAlarmValue = ViewBindings.findChildViewById(rootView, R.id.time_text_alarm_value);
      if (timeTextAlarmValue == null) {
        break missingId;
      }

      id = R.id.time_widget_info_expandable_arrow;
      ImageView timeWidgetInfoExpandableArrow = ViewBindings.findChildViewById(rootView, R.id.time_widget_info_expandable_arrow);
      if (timeWidgetInfoExpandableArrow == null) {
        break missingId;
      }

      // Header container, arrow and both title texts are checked last.
      id = R.id.widget_header_container;
      ConstraintLayout widgetHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.widget_header_container);
      if (widgetHeaderContainer == null) {
        break missingId;
      }

      id = R.id.widget_info_expandable_arrow;
      ImageView widgetInfoExpandableArrow = ViewBindings.findChildViewById(rootView, R.id.widget_info_expandable_arrow);
      if (widgetInfoExpandableArrow == null) {
        break missingId;
      }

      id = R.id.widget_info_title;
      TextView widgetInfoTitle = ViewBindings.findChildViewById(rootView, R.id.widget_info_title);
      if (widgetInfoTitle == null) {
        break missingId;
      }

      id = R.id.widget_info_title_small;
      TextView widgetInfoTitleSmall = ViewBindings.findChildViewById(rootView, R.id.widget_info_title_small);
      if (widgetInfoTitleSmall == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new WidgetAlertsLayoutBinding(rootView, alarmDelete, repeatContainer, repeatDivider,
          repeatTextAlarmTitle, repeatTextAlarmValue, repeatWidgetInfoExpandableArrow,
          soundContainer, soundDivider, soundTextAlarmTitle, soundTextAlarmValue,
          soundWidgetInfoExpandableArrow, timeContainer, timeDivider, timeTextAlarmTitle,
          timeTextAlarmValue, timeWidgetInfoExpandableArrow, widgetHeaderContainer,
          widgetInfoExpandableArrow, widgetInfoTitle, widgetInfoTitleSmall);
    }
    // getResourceName returns the full package:type/entry name of the missing id. For example, a
    // missing sound_divider produces a message ending in id/sound_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
