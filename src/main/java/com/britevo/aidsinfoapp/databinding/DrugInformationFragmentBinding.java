/*
 * Binds the drug_information_fragment view tree, rooted at a NestedScrollView, to typed fields. It
 * holds a definitionContainerFragment container and two LinearLayoutCompat sections, images and
 * information. Each section comes with a RecyclerView and an included small header wrapped in an
 * ItemHeaderLayoutSmallBinding. inflate creates the tree and calls bind. bind resolves every child
 * by id in the order declared, then either returns a binding with all fields set or throws naming
 * the first absent id.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class DrugInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final LinearLayoutCompat definitionContainerFragment;

  @NonNull
  public final LinearLayoutCompat images;

  @NonNull
  public final RecyclerView imagesRecycler;

  /**
   * Both includes use the same binding class, so includeImages and includeInformation are two
   * separate instances, each over a different included root found by its own id.
   */
  @NonNull
  public final ItemHeaderLayoutSmallBinding includeImages;

  @NonNull
  public final ItemHeaderLayoutSmallBinding includeInformation;

  @NonNull
  public final LinearLayoutCompat information;

  @NonNull
  public final RecyclerView informationRecycler;

  /**
   * The same NestedScrollView as rootView_, which getRoot returns; bind passes the one cast root
   * to both parameters.
   */
  @NonNull
  public final NestedScrollView rootView;

  private DrugInformationFragmentBinding(@NonNull NestedScrollView rootView_,
      @NonNull LinearLayoutCompat definitionContainerFragment, @NonNull LinearLayoutCompat images,
      @NonNull RecyclerView imagesRecycler, @NonNull ItemHeaderLayoutSmallBinding includeImages,
      @NonNull ItemHeaderLayoutSmallBinding includeInformation,
      @NonNull LinearLayoutCompat information, @NonNull RecyclerView informationRecycler,
      @NonNull NestedScrollView rootView) {
    this.rootView_ = rootView_;
    this.definitionContainerFragment = definitionContainerFragment;
    this.images = images;
    this.imagesRecycler = imagesRecycler;
    this.includeImages = includeImages;
    this.includeInformation = includeInformation;
    this.information = information;
    this.informationRecycler = informationRecycler;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static DrugInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the NestedScrollView root is returned rather than parent.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.drug_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugInformationFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup leaves id set to the view it was looking for and jumps past this block.
    // If, for example, images and informationRecycler are both absent, only images is reported,
    // since it is searched first.
    missingId: {
      id = R.id.definitionContainerFragment;
      LinearLayoutCompat definitionContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (definitionContainerFragment == null) {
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
      // Found as a plain View and passed to ItemHeaderLayoutSmallBinding.bind. An exception from
      // that call propagates out of this method rather than reaching the missing-id message below.
      View includeImages = ViewBindings.findChildViewById(rootView, id);
      if (includeImages == null) {
        break missingId;
      }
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

      id = R.id.informationRecycler;
      RecyclerView informationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (informationRecycler == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a root that is not a NestedScrollView is only
      // detected, as a ClassCastException, once every child has been found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new DrugInformationFragmentBinding((NestedScrollView) rootView,
          definitionContainerFragment, images, imagesRecycler, binding_includeImages,
          binding_includeInformation, information, informationRecycler, scrollView);
    }
    // Runs only after a break. It turns id into a resource name of the form package:id/entry, so
    // the exception names the absent view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
