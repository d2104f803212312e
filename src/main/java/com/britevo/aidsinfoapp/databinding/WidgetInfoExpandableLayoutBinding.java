/*
 * Binds widget_info_expandable_layout after inflating it directly into a caller's parent, which
 * then serves as the binding's root. The expandable block has a title, an arrow and a
 * LinearLayoutCompat container. bind looks up each of the three by id and returns a binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class WidgetInfoExpandableLayoutBinding implements ViewBinding {
  /**
   * Is the view given to bind. When created through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat widgetInfoContainer;

  @NonNull
  public final ImageView widgetInfoExpandableArrow;

  @NonNull
  public final TextView widgetInfoTitle;

  private WidgetInfoExpandableLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat widgetInfoContainer,
      @NonNull ImageView widgetInfoExpandableArrow, @NonNull TextView widgetInfoTitle) {
    this.rootView = rootView;
    this.widgetInfoContainer = widgetInfoContainer;
    this.widgetInfoExpandableArrow = widgetInfoExpandableArrow;
    this.widgetInfoTitle = widgetInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory, because the inflated views are attached to it and bind then searches
   * it.
   */
  @NonNull
  public static WidgetInfoExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent. The
    // returned view is not used, and parent is bound instead.
    inflater.inflate(R.layout.widget_info_expandable_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInfoExpandableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, a missing arrow leaves R.id.widget_info_expandable_arrow, and the title is never
    // looked up.
    missingId: {
      id = R.id.widget_info_container;
      LinearLayoutCompat widgetInfoContainer = ViewBindings.findChildViewById(rootView, R.id.widget_info_container);
      if (widgetInfoContainer == null) {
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

      // Reached only when the container, arrow and title were all found. rootView is stored
      // without a cast.
      return new WidgetInfoExpandableLayoutBinding(rootView, widgetInfoContainer,
          widgetInfoExpandableArrow, widgetInfoTitle);
    }
    // The message carries the full package:type/entry resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
