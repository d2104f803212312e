/*
 * Binds the synonyms screen layout, whose top element is a NestedScrollView holding a container, a
 * definition text and an empty-state text. Both inflate overloads inflate the layout, optionally
 * add it to the parent, and pass the root to bind, which checks three child ids in order and
 * throws naming the first one absent. The scroll view is stored twice: once in the private root
 * field returned by getRoot, and once in the public rootView field.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class SynonymsFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same scroll view as the public rootView field, despite the
   * different name.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ConstraintLayout definitionContainerFragment;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final TextView emptyText;

  /**
   * Public handle to the scroll view; bind fills it with the same object as root.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private SynonymsFragmentLayoutBinding(@NonNull NestedScrollView root,
      @NonNull ConstraintLayout definitionContainerFragment, @NonNull TextView definitionText,
      @NonNull TextView emptyText, @NonNull NestedScrollView rootView) {
    this.root = root;
    this.definitionContainerFragment = definitionContainerFragment;
    this.definitionText = definitionText;
    this.emptyText = emptyText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SynonymsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynonymsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null because it is
    // used on the next line.
    View root = inflater.inflate(R.layout.synonyms_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynonymsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the throw after the block can report it.
    int id;
    missingId: {
      id = R.id.definition_container_fragment;
      ConstraintLayout definitionContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (definitionContainerFragment == null) {
        break missingId;
      }

      id = R.id.definition_text;
      TextView definitionText = ViewBindings.findChildViewById(rootView, id);
      if (definitionText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Named with a trailing underscore because the parameter already uses rootView; the cast
      // requires the layout's top element to be a NestedScrollView and throws ClassCastException
      // otherwise.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      return new SynonymsFragmentLayoutBinding((NestedScrollView) rootView,
          definitionContainerFragment, definitionText, emptyText, rootView_);
    }
    // Reports the absent view by its full resource name, such as
    // com.britevo.aidsinfoapp:id/emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
