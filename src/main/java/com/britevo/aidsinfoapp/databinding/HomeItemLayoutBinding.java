/*
 * Binds the home item layout into an existing parent. inflate adds the layout's views directly to
 * the given parent and then binds the parent itself, so the parent, not a new root, is what
 * getRoot returns. bind finds the description, image, divider, title and translate warning views
 * by id and stores them in public final fields.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class HomeItemLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class, because it is whatever parent or view was
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView homeItemDescriptionText;

  @NonNull
  public final ImageView homeItemImage;

  @NonNull
  public final View homeItemTextDivider;

  @NonNull
  public final TextView homeItemTitleText;

  @NonNull
  public final TextView homeItemTranslateWarningText;

  private HomeItemLayoutBinding(@NonNull View rootView,
      @NonNull TextView homeItemDescriptionText, @NonNull ImageView homeItemImage,
      @NonNull View homeItemTextDivider, @NonNull TextView homeItemTitleText,
      @NonNull TextView homeItemTranslateWarningText) {
    this.rootView = rootView;
    this.homeItemDescriptionText = homeItemDescriptionText;
    this.homeItemImage = homeItemImage;
    this.homeItemTextDivider = homeItemTextDivider;
    this.homeItemTitleText = homeItemTitleText;
    this.homeItemTranslateWarningText = homeItemTranslateWarningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always added to it; null fails at once with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent, and bind is given
    // parent so the lookups cover them. If parent already holds a view with one of these ids,
    // findChildViewById may return that view instead.
    inflater.inflate(R.layout.home_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup. A missing divider, for example, leaves id at
      // R.id.home_item_text_divider, and the title and warning lookups are skipped.
      id = R.id.home_item_description_text;
      TextView homeItemDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDescriptionText == null) {
        break missingId;
      }

      id = R.id.home_item_image;
      ImageView homeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (homeItemImage == null) {
        break missingId;
      }

      id = R.id.home_item_text_divider;
      View homeItemTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeItemTextDivider == null) {
        break missingId;
      }

      id = R.id.home_item_title_text;
      TextView homeItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeItemTitleText == null) {
        break missingId;
      }

      id = R.id.home_item_translate_warning_text;
      TextView homeItemTranslateWarningText = ViewBindings.findChildViewById(rootView, id);
      if (homeItemTranslateWarningText == null) {
        break missingId;
      }

      return new HomeItemLayoutBinding(rootView, homeItemDescriptionText, homeItemImage,
          homeItemTextDivider, homeItemTitleText, homeItemTranslateWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
