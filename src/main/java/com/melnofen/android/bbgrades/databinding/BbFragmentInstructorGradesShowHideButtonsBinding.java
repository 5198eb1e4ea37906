/*
 * Binds the show/hide buttons layout: a LinearLayout root with cancel and save BbKitButtons and
 * two plain Views, one for lines and one for a shadow. inflate creates the tree and passes its
 * root to bind, which looks up cancel, lines, save and shadow in that order. It throws a
 * NullPointerException naming the first id not found. A returned binding therefore holds all four
 * views plus the root.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class BbFragmentInstructorGradesShowHideButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitButton bbGradesShowHideBtnCancel;

  /**
   * Only a View is required here and for the shadow field, so the layout may use any view type for
   * these ids.
   */
  @NonNull
  public final View bbGradesShowHideBtnLines;

  @NonNull
  public final BbKitButton bbGradesShowHideBtnSave;

  @NonNull
  public final View bbGradesShowHideBtnShadow;

  public BbFragmentInstructorGradesShowHideButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitButton bbGradesShowHideBtnCancel, @NonNull View bbGradesShowHideBtnLines,
      @NonNull BbKitButton bbGradesShowHideBtnSave, @NonNull View bbGradesShowHideBtnShadow) {
    this.rootView = rootView;
    this.bbGradesShowHideBtnCancel = bbGradesShowHideBtnCancel;
    this.bbGradesShowHideBtnLines = bbGradesShowHideBtnLines;
    this.bbGradesShowHideBtnSave = bbGradesShowHideBtnSave;
    this.bbGradesShowHideBtnShadow = bbGradesShowHideBtnShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentInstructorGradesShowHideButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentInstructorGradesShowHideButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; the parent, if any, only
    // provides layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.bb_fragment_instructor_grades_show_hide_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentInstructorGradesShowHideButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order only affects which id the error names. For example, with save and shadow
    // both missing, id holds R.id.bb_grades_show_hide_btn_save when the break runs.
    missingId: {
      id = R.id.bb_grades_show_hide_btn_cancel;
      BbKitButton bbGradesShowHideBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesShowHideBtnCancel == null) {
        break missingId;
      }

      id = R.id.bb_grades_show_hide_btn_lines;
      View bbGradesShowHideBtnLines = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesShowHideBtnLines == null) {
        break missingId;
      }

      id = R.id.bb_grades_show_hide_btn_save;
      BbKitButton bbGradesShowHideBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesShowHideBtnSave == null) {
        break missingId;
      }

      id = R.id.bb_grades_show_hide_btn_shadow;
      View bbGradesShowHideBtnShadow = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesShowHideBtnShadow == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new BbFragmentInstructorGradesShowHideButtonsBinding((LinearLayout) rootView,
          bbGradesShowHideBtnCancel, bbGradesShowHideBtnLines, bbGradesShowHideBtnSave,
          bbGradesShowHideBtnShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
