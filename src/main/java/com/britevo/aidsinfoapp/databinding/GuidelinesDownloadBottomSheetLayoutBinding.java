/*
 * Gives typed access to the guidelines_download_bottom_sheet_layout views: two buttons, two text
 * views and a list under a LinearLayoutCompat root. inflate builds the tree and hands the root to
 * bind, which looks up each required child in turn and constructs the binding only when all five
 * are present. The first absent child ends bind with a NullPointerException naming its resource.
 * The root is stored twice, as rootView and as rootLayout, and both point at the same object.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

/**
 * Binds the views of the guidelines_download_bottom_sheet_layout layout.
 */
public final class GuidelinesDownloadBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonDownloadSelectedNow;

  @NonNull
  public final AppCompatButton buttonSendSelectedByEmain;

  @NonNull
  public final TextView downloadDescription;

  @NonNull
  public final RecyclerView downloadRecyclerView;

  @NonNull
  public final TextView downloadTitle;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Stores the references as given; bind has already found every one.
   */
  private GuidelinesDownloadBottomSheetLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonDownloadSelectedNow,
      @NonNull AppCompatButton buttonSendSelectedByEmain, @NonNull TextView downloadDescription,
      @NonNull RecyclerView downloadRecyclerView, @NonNull TextView downloadTitle,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.buttonDownloadSelectedNow = buttonDownloadSelectedNow;
    this.buttonSendSelectedByEmain = buttonSendSelectedByEmain;
    this.downloadDescription = downloadDescription;
    this.downloadRecyclerView = downloadRecyclerView;
    this.downloadTitle = downloadTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelinesDownloadBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelinesDownloadBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the result is always the layout root; a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.guidelines_download_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelinesDownloadBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // The lookup order decides which id is named when more than one view is absent: only the first
    // is reported.
    missingId: {
      id = R.id.buttonDownloadSelectedNow;
      // The search runs beneath rootView and never matches the root itself.
      AppCompatButton buttonDownloadSelectedNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadSelectedNow == null) {
        break missingId;
      }

      id = R.id.buttonSendSelectedByEmain;
      AppCompatButton buttonSendSelectedByEmain = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendSelectedByEmain == null) {
        break missingId;
      }

      id = R.id.downloadDescription;
      TextView downloadDescription = ViewBindings.findChildViewById(rootView, id);
      if (downloadDescription == null) {
        break missingId;
      }

      id = R.id.downloadRecyclerView;
      RecyclerView downloadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerView == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, since this view is the root; a root of another type fails here
      // with a ClassCastException.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new GuidelinesDownloadBottomSheetLayoutBinding((LinearLayoutCompat) rootView,
          buttonDownloadSelectedNow, buttonSendSelectedByEmain, downloadDescription,
          downloadRecyclerView, downloadTitle, rootLayout);
    }
    // Reached only through a break; the numeric id still held in id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
