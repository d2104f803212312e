/*
 * Wraps filter_title, a ConstraintLayout header with clear-all and save text views, a title text
 * view and two plain views. FilterBottomSheetModalLayoutBinding calls bind on its included title
 * block, and the inflate overloads call bind on a freshly built copy. Either way the five children
 * are checked in a fixed order and the first missing one is named in a NullPointerException.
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

public final class FilterTitleBinding implements ViewBinding {
  /**
   * Same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FilterTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearAll,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView save, @NonNull TextView title,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.rootLayout = rootLayout;
    this.save = save;
    this.title = title;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // with false, the layout is returned detached.
    View root = inflater.inflate(R.layout.filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clearAll;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs after the
      // clearAll check, so a missing clearAll is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Searches only the children of rootView, so when this block is included under the id title,
      // the included root itself is not returned here; only a descendant text view with that id
      // matches.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 and view3 are typed only as View, so any view type with these ids satisfies the
      // lookup.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new FilterTitleBinding((ConstraintLayout) rootView, clearAll, rootLayout, save, title,
          view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
