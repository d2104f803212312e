/*
 * Binds the guidelines item layout. inflate builds the view tree from
 * R.layout.guidelines_item_layout, adds it to a parent if asked, and hands it to bind. bind finds
 * each required child by id and wraps them with the root in one immutable holder. Callers then
 * reach the card, image, title and the two plain views through public final fields instead of
 * repeated lookups.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class GuidelinesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView guidelineLayout;

  @NonNull
  public final ImageView guidelinesItemImage;

  @NonNull
  public final TextView guidelinesItemTitle;

  /**
   * This is the same object as the root view: bind casts the root instead of searching for it, so
   * no child with this id is needed.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View view16;

  @NonNull
  public final View view6;

  private GuidelinesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView guidelineLayout, @NonNull ImageView guidelinesItemImage,
      @NonNull TextView guidelinesItemTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull View view16, @NonNull View view6) {
    this.rootView = rootView;
    this.guidelineLayout = guidelineLayout;
    this.guidelinesItemImage = guidelinesItemImage;
    this.guidelinesItemTitle = guidelinesItemTitle;
    this.rootLayout = rootLayout;
    this.view16 = view16;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static GuidelinesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelinesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attachToRoot is false and the
    // addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.guidelines_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelinesItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, a missing title leaves id at R.id.guidelinesItemTitle, and the view16
      // and view6 lookups never run.
      id = R.id.guidelineLayout;
      CardView guidelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLayout == null) {
        break missingId;
      }

      id = R.id.guidelinesItemImage;
      ImageView guidelinesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesItemImage == null) {
        break missingId;
      }

      id = R.id.guidelinesItemTitle;
      TextView guidelinesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast runs only after
      // the first three lookups succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new GuidelinesItemLayoutBinding((ConstraintLayout) rootView, guidelineLayout,
          guidelinesItemImage, guidelinesItemTitle, rootLayout, view16, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
