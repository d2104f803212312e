/*
 * Binds the drug_detail_information_title_and_description view tree to typed fields: a
 * LinearLayoutCompat root holding a title text view, a description text view and a top divider. A
 * caller either calls inflate, which creates the tree and passes its root to bind, or calls bind
 * on a tree it already has. bind looks up each required child by id. It either returns a binding
 * with every field set or throws, naming the first view it could not find.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class DrugDetailInformationTitleAndDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * Refers to the same LinearLayoutCompat as rootView. The root is not found by id but reused by
   * casting, so both fields point at one object.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View topDivider;

  private DrugDetailInformationTitleAndDescriptionBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView descriptionTextView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView titleTextView,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailInformationTitleAndDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailInformationTitleAndDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // while parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.drug_detail_information_title_and_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailInformationTitleAndDescriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // first absent view in this order is the one reported. For example, if only titleTextView is
    // absent, the message names a resource of the form package:id/titleTextView.
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new DrugDetailInformationTitleAndDescriptionBinding((LinearLayoutCompat) rootView,
          descriptionTextView, rootLayout, titleTextView, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
