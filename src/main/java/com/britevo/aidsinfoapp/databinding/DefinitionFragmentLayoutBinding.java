/*
 * Maps the views of the definition_fragment_layout, whose root is a NestedScrollView, to typed
 * fields. The layout holds a definitionContainer with two sections, images and information. Each
 * section has an included small header, bound through ItemHeaderLayoutSmallBinding. inflate always
 * ends in bind, which looks up seven required children in order and fails on the first one that is
 * missing. The root is exposed both by getRoot and by the public rootView field, which refer to
 * the same scroll view.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class DefinitionFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final LinearLayoutCompat definitionContainer;

  @NonNull
  public final LinearLayoutCompat images;

  @NonNull
  public final RecyclerView imagesRecycler;

  /**
   * The same header binding class is used for both sections. Each instance wraps only the view
   * found under its own include id, so the two hold separate widgets.
   */
  @NonNull
  public final ItemHeaderLayoutSmallBinding includeImages;

  @NonNull
  public final ItemHeaderLayoutSmallBinding includeInformation;

  @NonNull
  public final LinearLayoutCompat information;

  @NonNull
  public final TextView informationText;

  /**
   * Public alias of the root scroll view, not a child found by id.
   */
  @NonNull
  public final NestedScrollView rootView;

  private DefinitionFragmentLayoutBinding(@NonNull NestedScrollView rootView_,
      @NonNull LinearLayoutCompat definitionContainer, @NonNull LinearLayoutCompat images,
      @NonNull RecyclerView imagesRecycler, @NonNull ItemHeaderLayoutSmallBinding includeImages,
      @NonNull ItemHeaderLayoutSmallBinding includeInformation,
      @NonNull LinearLayoutCompat information, @NonNull TextView informationText,
      @NonNull NestedScrollView rootView) {
    this.rootView_ = rootView_;
    this.definitionContainer = definitionContainer;
    this.images = images;
    this.imagesRecycler = imagesRecycler;
    this.includeImages = includeImages;
    this.includeInformation = includeInformation;
    this.information = information;
    this.informationText = informationText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static DefinitionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefinitionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, if any, only supplies layout params, and the root is
    // added manually below. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.definition_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefinitionFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks: definitionContainer, images, imagesRecycler, the two includes,
      // information, informationText. A layout missing several of these reports the first in that
      // order.
      id = R.id.definitionContainer;
      LinearLayoutCompat definitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (definitionContainer == null) {
        break missingId;
      }

      id = R.id.images;
      LinearLayoutCompat images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.includeImages;
      View includeImages = ViewBindings.findChildViewById(rootView, id);
      if (includeImages == null) {
        break missingId;
      }
      // Binding the header here also checks the required children inside that include. A missing
      // inner view throws from ItemHeaderLayoutSmallBinding.bind, not from this method's missingId
      // path.
      ItemHeaderLayoutSmallBinding binding_includeImages = ItemHeaderLayoutSmallBinding.bind(includeImages);

      id = R.id.includeInformation;
      View includeInformation = ViewBindings.findChildViewById(rootView, id);
      if (includeInformation == null) {
        break missingId;
      }
      ItemHeaderLayoutSmallBinding binding_includeInformation = ItemHeaderLayoutSmallBinding.bind(includeInformation);

      id = R.id.information;
      LinearLayoutCompat information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.informationText;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another class throws
      // ClassCastException instead of the missing-view exception.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      // The root is cast twice and stored in both rootView_ and rootView. Both fields end up
      // pointing at one object.
      return new DefinitionFragmentLayoutBinding((NestedScrollView) rootView, definitionContainer,
          images, imagesRecycler, binding_includeImages, binding_includeInformation, information,
          informationText, rootView2);
    }
    // Only a break from the block above reaches here; it reports the resource name for the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
