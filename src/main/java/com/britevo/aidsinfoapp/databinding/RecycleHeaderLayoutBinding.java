/*
 * Binds a header layout whose LinearLayoutCompat root holds two TextViews and an
 * AppCompatImageButton. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and hands the root to bind; bind can also be applied to a tree that already exists. Each
 * required child is looked up by ID, and the first one missing ends binding with a
 * NullPointerException that names it, so a returned instance has no null fields.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class RecycleHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bigTextView;

  @NonNull
  public final AppCompatImageButton imageButton3;

  /**
   * The same object as the private rootView; bind fills it from the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView smallTextView;

  private RecycleHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bigTextView, @NonNull AppCompatImageButton imageButton3,
      @NonNull LinearLayoutCompat rootLayout, @NonNull TextView smallTextView) {
    this.rootView = rootView;
    this.bigTextView = bigTextView;
    this.imageButton3 = imageButton3;
    this.rootLayout = rootLayout;
    this.smallTextView = smallTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching separately keeps root
    // pointing at this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.recycle_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The order is bigTextView, imageButton3, then smallTextView. If imageButton3 is absent,
    // smallTextView is never looked up and the message names imageButton3.
    missingId: {
      id = R.id.bigTextView;
      TextView bigTextView = ViewBindings.findChildViewById(rootView, id);
      if (bigTextView == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      AppCompatImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayoutCompat throws a
      // ClassCastException before smallTextView is checked.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.smallTextView;
      TextView smallTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallTextView == null) {
        break missingId;
      }

      return new RecycleHeaderLayoutBinding((LinearLayoutCompat) rootView, bigTextView, imageButton3,
          rootLayout, smallTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
