/*
 * Gives typed access to the version text, the two tracking switches, the expandable section and
 * the language buttons of the app_use_tracking_layout resource. Unlike the layouts here that have
 * their own root, this layout is inflated straight into a parent the caller supplies. bind then
 * runs on that parent, so the binding's root is the parent view itself. bind looks up twelve
 * children by id in a fixed order and, at the first one absent, throws a NullPointerException
 * carrying that id's resource name. The root is never cast, so any View can serve as root.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class AppUseTrackingLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was called on; after inflate, that is
   * the caller's parent container, not a node of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final SwitchMaterial bugTrackingSwitch;

  @NonNull
  public final LinearLayoutCompat spanishLanguageWarning;

  @NonNull
  public final ImageView useTrackingExpandableArrow;

  @NonNull
  public final LinearLayoutCompat useTrackingExpandableContainer;

  @NonNull
  public final ExpandableLayout useTrackingExpandableLayout;

  @NonNull
  public final TextView useTrackingExpandableTitle;

  @NonNull
  public final LinearLayoutCompat useTrackingHeaderContainer;

  @NonNull
  public final LinearLayoutCompat useTrackingLanguageContainer;

  @NonNull
  public final AppCompatButton useTrackingLanguageEnglish;

  @NonNull
  public final AppCompatButton useTrackingLanguageSpanish;

  @NonNull
  public final SwitchMaterial useTrackingSwitch;

  private AppUseTrackingLayoutBinding(@NonNull View rootView, @NonNull TextView appVersionTextView,
      @NonNull SwitchMaterial bugTrackingSwitch,
      @NonNull LinearLayoutCompat spanishLanguageWarning,
      @NonNull ImageView useTrackingExpandableArrow,
      @NonNull LinearLayoutCompat useTrackingExpandableContainer,
      @NonNull ExpandableLayout useTrackingExpandableLayout,
      @NonNull TextView useTrackingExpandableTitle,
      @NonNull LinearLayoutCompat useTrackingHeaderContainer,
      @NonNull LinearLayoutCompat useTrackingLanguageContainer,
      @NonNull AppCompatButton useTrackingLanguageEnglish,
      @NonNull AppCompatButton useTrackingLanguageSpanish,
      @NonNull SwitchMaterial useTrackingSwitch) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.bugTrackingSwitch = bugTrackingSwitch;
    this.spanishLanguageWarning = spanishLanguageWarning;
    this.useTrackingExpandableArrow = useTrackingExpandableArrow;
    this.useTrackingExpandableContainer = useTrackingExpandableContainer;
    this.useTrackingExpandableLayout = useTrackingExpandableLayout;
    this.useTrackingExpandableTitle = useTrackingExpandableTitle;
    this.useTrackingHeaderContainer = useTrackingHeaderContainer;
    this.useTrackingLanguageContainer = useTrackingLanguageContainer;
    this.useTrackingLanguageEnglish = useTrackingLanguageEnglish;
    this.useTrackingLanguageSpanish = useTrackingLanguageSpanish;
    this.useTrackingSwitch = useTrackingSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the inflated views are always added to parent, and
   * parent becomes the binding's root.
   */
  @NonNull
  public static AppUseTrackingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the content to parent itself, so no addView follows;
    // calling it twice on one parent adds a second copy of the views.
    inflater.inflate(R.layout.app_use_tracking_layout, parent);
    // Binding over parent makes getRoot return parent, and the lookups search everything below
    // parent.
    return bind(parent);
  }

  @NonNull
  public static AppUseTrackingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      // From here on the resource ids use snake_case names while the fields use camelCase; the
      // link between them is only the id constant used in each lookup.
      id = R.id.bug_tracking_switch;
      SwitchMaterial bugTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bugTrackingSwitch == null) {
        break missingId;
      }

      id = R.id.spanish_language_warning;
      LinearLayoutCompat spanishLanguageWarning = ViewBindings.findChildViewById(rootView, id);
      if (spanishLanguageWarning == null) {
        break missingId;
      }

      id = R.id.use_tracking_expandable_arrow;
      ImageView useTrackingExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingExpandableArrow == null) {
        break missingId;
      }

      id = R.id.use_tracking_expandable_container;
      LinearLayoutCompat useTrackingExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingExpandableContainer == null) {
        break missingId;
      }

      id = R.id.use_tracking_expandable_layout;
      ExpandableLayout useTrackingExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingExpandableLayout == null) {
        break missingId;
      }

      id = R.id.use_tracking_expandable_title;
      TextView useTrackingExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingExpandableTitle == null) {
        break missingId;
      }

      id = R.id.use_tracking_header_container;
      LinearLayoutCompat useTrackingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingHeaderContainer == null) {
        break missingId;
      }

      id = R.id.use_tracking_language_container;
      LinearLayoutCompat useTrackingLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingLanguageContainer == null) {
        break missingId;
      }

      id = R.id.use_tracking_language_english;
      AppCompatButton useTrackingLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.use_tracking_language_spanish;
      AppCompatButton useTrackingLanguageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingLanguageSpanish == null) {
        break missingId;
      }

      id = R.id.use_tracking_switch;
      SwitchMaterial useTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useTrackingSwitch == null) {
        break missingId;
      }

      // rootView is passed uncast, so a root of any View type is accepted as long as all twelve
      // children are found below it.
      return new AppUseTrackingLayoutBinding(rootView, appVersionTextView, bugTrackingSwitch,
          spanishLanguageWarning, useTrackingExpandableArrow, useTrackingExpandableContainer,
          useTrackingExpandableLayout, useTrackingExpandableTitle, useTrackingHeaderContainer,
          useTrackingLanguageContainer, useTrackingLanguageEnglish, useTrackingLanguageSpanish,
          useTrackingSwitch);
    }
    // Example: if the first eleven lookups succeed and use_tracking_switch is absent, id equals
    // R.id.use_tracking_switch here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
