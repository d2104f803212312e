/*
 * Holds typed references to the views of the brief_full_versions_item_layout resource, so callers
 * reach its two buttons, text and container without repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order
 * and stops at the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevo.aidsinfoapp.R;

public final class BriefFullVersionsItemLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as rootLayout, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton versionBrief;

  @NonNull
  public final AppCompatButton versionFull;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final LinearLayoutCompat versionsContainer;

  private BriefFullVersionsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton versionBrief,
      @NonNull AppCompatButton versionFull, @NonNull TextView versionText,
      @NonNull LinearLayoutCompat versionsContainer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.versionBrief = versionBrief;
    this.versionFull = versionFull;
    this.versionText = versionText;
    this.versionsContainer = versionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * to anything.
   */
  @NonNull
  public static BriefFullVersionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BriefFullVersionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself. The parent is used only
    // to build layout params, and the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.brief_full_versions_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BriefFullVersionsItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup here, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.version_brief;
      AppCompatButton versionBrief = ViewBindings.findChildViewById(rootView, id);
      if (versionBrief == null) {
        break missingId;
      }

      id = R.id.version_full;
      AppCompatButton versionFull = ViewBindings.findChildViewById(rootView, id);
      if (versionFull == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.versions_container;
      LinearLayoutCompat versionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionsContainer == null) {
        break missingId;
      }

      return new BriefFullVersionsItemLayoutBinding((ConstraintLayout) rootView, rootLayout,
          versionBrief, versionFull, versionText, versionsContainer);
    }
    // Only the first absent id is reported. For version_brief the name reads
    // com.britevo.aidsinfoapp:id/version_brief, the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
