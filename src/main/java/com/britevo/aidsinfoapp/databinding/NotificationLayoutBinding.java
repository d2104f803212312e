/*
 * Holds typed references to the views of the notification layout: four TextViews inside a
 * ConstraintLayout root. Callers either inflate the layout through inflate, which then calls bind
 * on the new root, or call bind directly on a view tree they already have. bind looks up each
 * required child by ID and throws if any is absent, so a returned instance has every field set.
 * Beyond these final references the instance keeps no state.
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

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView notificationTitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView yesButton;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once every lookup
   * has succeeded.
   */
  private NotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView noButton,
      @NonNull TextView notificationTitleText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.noButton = noButton;
    this.notificationTitleText = notificationTitleText;
    this.rootLayout = rootLayout;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root without attaching it. The
   * root is added afterward only when attachToParent is true, so parent must be non-null in that
   * case because addView is called on it.
   */
  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the last ID tried, so after a break it names the first missing view in
    // lookup order. For example, if description_text is found but no_button is not, the message
    // reports no_button and yes_button is never searched.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.no_button;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.notification_title_text;
      TextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no lookup or ID check applies. A root that is not
      // a ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.yes_button;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((ConstraintLayout) rootView, descriptionText, noButton,
          notificationTitleText, rootLayout, yesButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
