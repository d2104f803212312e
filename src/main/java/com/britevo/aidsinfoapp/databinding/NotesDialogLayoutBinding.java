/*
 * Binds notes_dialog_layout, a LinearLayoutCompat holding an edit text, a save button and an
 * included title section. bind finds each child, then wraps the included title view in its own
 * NotesTitleLayoutBinding, so one call gives typed access to the whole dialog tree. A missing id
 * at this level produces a NullPointerException naming it, while failures inside the title section
 * come from NotesTitleLayoutBinding.bind.
 */
package com.britevo.aidsinfoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class NotesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText notesEditText;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Nested binding for the included title layout, whose fields reach the title's own views such as
   * notesDelete and notesDate.
   */
  @NonNull
  public final NotesTitleLayoutBinding title;

  private NotesDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText notesEditText, @NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatButton saveButton, @NonNull NotesTitleLayoutBinding title) {
    this.rootView = rootView;
    this.notesEditText = notesEditText;
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notes_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notesEditText;
      AppCompatEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      // Cast before the saveButton lookup, so a root of the wrong type raises ClassCastException
      // even when later ids are also missing.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after title was found. If the title view lacks one of its own required children,
      // that inner bind throws and the exception passes up unchanged, since nothing here catches
      // it.
      NotesTitleLayoutBinding binding_title = NotesTitleLayoutBinding.bind(title);

      return new NotesDialogLayoutBinding((LinearLayoutCompat) rootView, notesEditText, rootLayout,
          saveButton, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
