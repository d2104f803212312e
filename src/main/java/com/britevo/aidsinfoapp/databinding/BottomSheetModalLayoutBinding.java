/*
 * Binds bottom_sheet_modal_layout, a LinearLayoutCompat root containing one required RecyclerView.
 * inflate inflates the layout and passes the root to bind. bind finds the recycler, exposes the
 * root both through getRoot and as rootLayout, and throws a NullPointerException with the resource
 * name if the recycler is absent.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BottomSheetModalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView bottomSheetRecycler;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  private BottomSheetModalLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView bottomSheetRecycler, @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.bottomSheetRecycler = bottomSheetRecycler;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps the returned view the layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetModalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so the recycler is the sole view this method can report as
    // missing.
    missingId: {
      id = R.id.bottomSheetRecycler;
      RecyclerView bottomSheetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecycler == null) {
        break missingId;
      }

      // The cast follows the recycler lookup, so a missing recycler is reported before a wrong
      // root type would be.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new BottomSheetModalLayoutBinding((LinearLayoutCompat) rootView, bottomSheetRecycler,
          rootLayout);
    }
    // id can only be R.id.bottomSheetRecycler here, since that lookup has the only break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
