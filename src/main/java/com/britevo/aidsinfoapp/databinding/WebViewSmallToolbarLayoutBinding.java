/*
 * Binds the toolbar layout used above a web view: a ConstraintLayout root with a back text and a
 * settings image button. Both inflate overloads inflate the layout, optionally add it to the
 * parent, and call bind. bind casts the root first, then looks up the two children in order and
 * throws naming the first absent id, so a returned instance has every field set.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class WebViewSmallToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Must be an AppCompatTextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView settingsBackText;

  @NonNull
  public final ImageButton settingsButton;

  private WebViewSmallToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView settingsBackText,
      @NonNull ImageButton settingsButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.settingsBackText = settingsBackText;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewSmallToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewSmallToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.web_view_small_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewSmallToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.settings_back_text;
      AppCompatTextView settingsBackText = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackText == null) {
        break missingId;
      }

      // Uses the same id name, settingsButton, as the settings button in the other toolbar
      // layouts; it is searched only under this root.
      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new WebViewSmallToolbarLayoutBinding((ConstraintLayout) rootView, rootLayout,
          settingsBackText, settingsButton);
    }
    // Converts the failing id to its resource name, such as
    // com.britevo.aidsinfoapp:id/settings_back_text, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
