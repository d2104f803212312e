/*
 * Binds the alerts_bottom_sheet_modal_layout: a title, an add button and four included rows, each
 * wrapped in its own AlertsElementLayoutBinding. bind looks up every required view in order. For
 * each included row it delegates to AlertsElementLayoutBinding.bind, so the nested binding is
 * complete before this one is built. A missing view at either level ends in an exception naming
 * that view's id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class AlertsBottomSheetModalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertsBottomSheetTitle;

  @NonNull
  public final AppCompatButton buttonAddNewAlert;

  /**
   * Included rows are held as nested bindings rather than raw views, so their title, value and
   * arrow views are reached through these fields.
   */
  @NonNull
  public final AlertsElementLayoutBinding includeDrug;

  @NonNull
  public final AlertsElementLayoutBinding includeRepeat;

  @NonNull
  public final AlertsElementLayoutBinding includeSound;

  @NonNull
  public final AlertsElementLayoutBinding includeTime;

  @NonNull
  public final ConstraintLayout rootLayout;

  private AlertsBottomSheetModalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertsBottomSheetTitle, @NonNull AppCompatButton buttonAddNewAlert,
      @NonNull AlertsElementLayoutBinding includeDrug,
      @NonNull AlertsElementLayoutBinding includeRepeat,
      @NonNull AlertsElementLayoutBinding includeSound,
      @NonNull AlertsElementLayoutBinding includeTime,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.alertsBottomSheetTitle = alertsBottomSheetTitle;
    this.buttonAddNewAlert = buttonAddNewAlert;
    this.includeDrug = includeDrug;
    this.includeRepeat = includeRepeat;
    this.includeSound = includeSound;
    this.includeTime = includeTime;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsBottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsBottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.alerts_bottom_sheet_modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsBottomSheetModalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block, with id left set to the view that was
    // not found.
    missingId: {
      id = R.id.alertsBottomSheetTitle;
      TextView alertsBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertsBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.buttonAddNewAlert;
      AppCompatButton buttonAddNewAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewAlert == null) {
        break missingId;
      }

      // Fetched as a plain View and then handed to the nested binding, which casts it and looks up
      // its own children.
      id = R.id.includeDrug;
      View includeDrug = ViewBindings.findChildViewById(rootView, id);
      if (includeDrug == null) {
        break missingId;
      }
      // If the included row lacks one of its own children, the nested bind throws here and the
      // message names that inner id, not includeDrug.
      AlertsElementLayoutBinding binding_includeDrug = AlertsElementLayoutBinding.bind(includeDrug);

      id = R.id.includeRepeat;
      View includeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (includeRepeat == null) {
        break missingId;
      }
      AlertsElementLayoutBinding binding_includeRepeat = AlertsElementLayoutBinding.bind(includeRepeat);

      id = R.id.includeSound;
      View includeSound = ViewBindings.findChildViewById(rootView, id);
      if (includeSound == null) {
        break missingId;
      }
      AlertsElementLayoutBinding binding_includeSound = AlertsElementLayoutBinding.bind(includeSound);

      id = R.id.includeTime;
      View includeTime = ViewBindings.findChildViewById(rootView, id);
      if (includeTime == null) {
        break missingId;
      }
      AlertsElementLayoutBinding binding_includeTime = AlertsElementLayoutBinding.bind(includeTime);

      // The root doubles as rootLayout; no lookup is done for it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AlertsBottomSheetModalLayoutBinding((ConstraintLayout) rootView,
          alertsBottomSheetTitle, buttonAddNewAlert, binding_includeDrug, binding_includeRepeat,
          binding_includeSound, binding_includeTime, rootLayout);
    }
    // For example, if includeTime is absent, id is R.id.includeTime and the message ends with its
    // entry name, includeTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
