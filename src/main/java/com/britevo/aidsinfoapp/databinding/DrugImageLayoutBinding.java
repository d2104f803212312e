/*
 * Binds the drug_image_layout view tree, a CardView root holding an ImageView and a plain View, to
 * typed fields. inflate builds the tree and calls bind, which finds both children by id and throws
 * naming the first one that is absent.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class DrugImageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView gridImage;

  /**
   * Despite its name, this is a public alias of the root: bind passes the same CardView as both
   * rootView_, which getRoot returns, and this field.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View view;

  private DrugImageLayoutBinding(@NonNull CardView rootView_, @NonNull ImageView gridImage,
      @NonNull CardView rootView, @NonNull View view) {
    this.rootView_ = rootView_;
    this.gridImage = gridImage;
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static DrugImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the CardView itself is returned. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.drug_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugImageLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.gridImage;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If gridImage is absent, the missing-id exception
      // is thrown before this cast. Otherwise a non-CardView root throws ClassCastException here,
      // before view is searched for.
      CardView cardView = (CardView) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DrugImageLayoutBinding((CardView) rootView, gridImage, cardView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
