/*
 * Binds the notes screen layout: a NestedScrollView containing two included toolbars, three
 * NoteContainerCustomView sections, an expandable Group, an overlay view, a RecyclerView and a
 * toolbar container. Inflation hands the root to bind, which performs nine id lookups in order and
 * turns the two toolbar includes into nested bindings. The public rootView field refers to the
 * same scroll view that getRoot returns, obtained by casting rather than by lookup. The first
 * absent id stops binding with a NullPointerException naming it.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;
import com.britevo.aidsinfoapp.ui.customViews.notes.NoteContainerCustomView;

public final class NotesFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field points at this same NestedScrollView instance.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * Nested binding built from the view found under includeBigToolbar, with its own fields filled
   * by BigToolbarWithQuantityLayoutBinding.bind.
   */
  @NonNull
  public final BigToolbarWithQuantityLayoutBinding includeBigToolbar;

  @NonNull
  public final SmallToolbarLayoutBinding includeSmallToolbar;

  @NonNull
  public final NoteContainerCustomView notesDrugContainer;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views it references
   * rather than laying out children itself.
   */
  @NonNull
  public final Group notesExpandableGroup;

  @NonNull
  public final NoteContainerCustomView notesGlossaryContainer;

  @NonNull
  public final NoteContainerCustomView notesGuidelinesContainer;

  @NonNull
  public final View notesOverlay;

  @NonNull
  public final RecyclerView notesRecycler;

  @NonNull
  public final ConstraintLayout notesToolbarContainer;

  @NonNull
  public final NestedScrollView rootView;

  private NotesFragmentLayoutBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull BigToolbarWithQuantityLayoutBinding includeBigToolbar,
      @NonNull SmallToolbarLayoutBinding includeSmallToolbar,
      @NonNull NoteContainerCustomView notesDrugContainer, @NonNull Group notesExpandableGroup,
      @NonNull NoteContainerCustomView notesGlossaryContainer,
      @NonNull NoteContainerCustomView notesGuidelinesContainer, @NonNull View notesOverlay,
      @NonNull RecyclerView notesRecycler, @NonNull ConstraintLayout notesToolbarContainer,
      @NonNull NestedScrollView rootView) {
    this.rootScrollView = rootScrollView;
    this.includeBigToolbar = includeBigToolbar;
    this.includeSmallToolbar = includeSmallToolbar;
    this.notesDrugContainer = notesDrugContainer;
    this.notesExpandableGroup = notesExpandableGroup;
    this.notesGlossaryContainer = notesGlossaryContainer;
    this.notesGuidelinesContainer = notesGuidelinesContainer;
    this.notesOverlay = notesOverlay;
    this.notesRecycler = notesRecycler;
    this.notesToolbarContainer = notesToolbarContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static NotesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent supplies layout parameters. When attachToParent is
    // true, parent must be non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.notes_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeBigToolbar;
      View includeBigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBigToolbar == null) {
        break missingId;
      }
      // The include is first found as a plain View and then bound by its own class. Any exception
      // that bind throws leaves this method directly, skipping the missing-id message below.
      BigToolbarWithQuantityLayoutBinding binding_includeBigToolbar = BigToolbarWithQuantityLayoutBinding.bind(includeBigToolbar);

      id = R.id.includeSmallToolbar;
      View includeSmallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeSmallToolbar == null) {
        break missingId;
      }
      SmallToolbarLayoutBinding binding_includeSmallToolbar = SmallToolbarLayoutBinding.bind(includeSmallToolbar);

      id = R.id.notes_drug_container;
      NoteContainerCustomView notesDrugContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesDrugContainer == null) {
        break missingId;
      }

      id = R.id.notes_expandable_group;
      Group notesExpandableGroup = ViewBindings.findChildViewById(rootView, id);
      if (notesExpandableGroup == null) {
        break missingId;
      }

      id = R.id.notes_glossary_container;
      NoteContainerCustomView notesGlossaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesGlossaryContainer == null) {
        break missingId;
      }

      id = R.id.notes_guidelines_container;
      NoteContainerCustomView notesGuidelinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesGuidelinesContainer == null) {
        break missingId;
      }

      id = R.id.notesOverlay;
      View notesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (notesOverlay == null) {
        break missingId;
      }

      id = R.id.notes_recycler;
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      id = R.id.notes_toolbar_container;
      ConstraintLayout notesToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesToolbarContainer == null) {
        break missingId;
      }

      // Second reference to the same root, stored in the public rootView field. The root must be a
      // NestedScrollView, or the casts throw ClassCastException.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      return new NotesFragmentLayoutBinding((NestedScrollView) rootView, binding_includeBigToolbar,
          binding_includeSmallToolbar, notesDrugContainer, notesExpandableGroup,
          notesGlossaryContainer, notesGuidelinesContainer, notesOverlay, notesRecycler,
          notesToolbarContainer, rootView2);
    }
    // Only the nine lookups above can lead here, and id still holds the one that returned null,
    // for example notes_recycler when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
