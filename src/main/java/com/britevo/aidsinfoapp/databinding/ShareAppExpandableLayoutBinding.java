/*
 * Gives typed access to the views of the share-app expandable section, whose contents are inflated
 * straight into a parent the caller supplies instead of under a root of their own. inflate
 * attaches those contents to the parent and then binds against that parent, so getRoot returns the
 * parent that was passed in, not a view from the layout. bind checks eight child ids in order and
 * throws naming the first absent one, so every field of a built instance is set. No inflate
 * overload without a parent exists, because the contents need a container to be added to.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ShareAppExpandableLayoutBinding implements ViewBinding {
  /**
   * The container the views were found under; for an instance made by inflate this is the parent
   * argument, and it stays a plain View because bind casts nothing.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView drugDetailsTitle;

  @NonNull
  public final ImageButton settingsEmailUsButton;

  @NonNull
  public final ImageButton settingsFacebookButton;

  @NonNull
  public final ImageButton settingsTwitterButton;

  @NonNull
  public final ImageView shareAppExpandableArrow;

  @NonNull
  public final LinearLayoutCompat shareAppExpandableContainer;

  @NonNull
  public final ExpandableLayout shareAppExpandableLayout;

  @NonNull
  public final LinearLayoutCompat shareAppHeaderContainer;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private ShareAppExpandableLayoutBinding(@NonNull View rootView,
      @NonNull TextView drugDetailsTitle, @NonNull ImageButton settingsEmailUsButton,
      @NonNull ImageButton settingsFacebookButton, @NonNull ImageButton settingsTwitterButton,
      @NonNull ImageView shareAppExpandableArrow,
      @NonNull LinearLayoutCompat shareAppExpandableContainer,
      @NonNull ExpandableLayout shareAppExpandableLayout,
      @NonNull LinearLayoutCompat shareAppHeaderContainer) {
    this.rootView = rootView;
    this.drugDetailsTitle = drugDetailsTitle;
    this.settingsEmailUsButton = settingsEmailUsButton;
    this.settingsFacebookButton = settingsFacebookButton;
    this.settingsTwitterButton = settingsTwitterButton;
    this.shareAppExpandableArrow = shareAppExpandableArrow;
    this.shareAppExpandableContainer = shareAppExpandableContainer;
    this.shareAppExpandableLayout = shareAppExpandableLayout;
    this.shareAppHeaderContainer = shareAppHeaderContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAppExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, because the inflate call below attaches to it
    // and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent; its return value is dropped
    // because the views are found afterwards by searching parent.
    inflater.inflate(R.layout.share_app_expandable_layout, parent);
    // bind searches everything under parent, not only the views just added, so any view the parent
    // already held under one of these ids is also in reach of the lookups.
    return bind(parent);
  }

  @NonNull
  public static ShareAppExpandableLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so an early exit from the block below can report which
    // view was missing.
    int id;
    // Any failed lookup breaks out to the throw below; the return inside runs only when all eight
    // views were found.
    missingId: {
      id = R.id.drugDetailsTitle;
      TextView drugDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailsTitle == null) {
        break missingId;
      }

      id = R.id.settings_email_us_button;
      ImageButton settingsEmailUsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailUsButton == null) {
        break missingId;
      }

      id = R.id.settings_facebook_button;
      ImageButton settingsFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsFacebookButton == null) {
        break missingId;
      }

      id = R.id.settings_twitter_button;
      ImageButton settingsTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsTwitterButton == null) {
        break missingId;
      }

      id = R.id.share_app_expandable_arrow;
      ImageView shareAppExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (shareAppExpandableArrow == null) {
        break missingId;
      }

      id = R.id.share_app_expandable_container;
      LinearLayoutCompat shareAppExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareAppExpandableContainer == null) {
        break missingId;
      }

      id = R.id.share_app_expandable_layout;
      ExpandableLayout shareAppExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppExpandableLayout == null) {
        break missingId;
      }

      id = R.id.share_app_header_container;
      LinearLayoutCompat shareAppHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareAppHeaderContainer == null) {
        break missingId;
      }

      return new ShareAppExpandableLayoutBinding(rootView, drugDetailsTitle, settingsEmailUsButton,
          settingsFacebookButton, settingsTwitterButton, shareAppExpandableArrow,
          shareAppExpandableContainer, shareAppExpandableLayout, shareAppHeaderContainer);
    }
    // Builds the message from the resource name of the id that failed, for example
    // com.britevo.aidsinfoapp:id/share_app_header_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
