/*
 * Binds the layout of a custom override dialog body, made of a description text, a checkbox and
 * the container around it. bind looks up all three by ID, in a fixed order, and each one is
 * required. The first one it cannot find stops binding with a NullPointerException carrying that
 * view's resource name. Callers read or change the dialog's views through the public fields and
 * getRoot.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentOverviewCustomOverrideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Required; bind fails if the layout has no view with this ID.
   */
  @NonNull
  public final LinearLayout checkboxOverrideContainer;

  @NonNull
  public final BbKitCheckBox checkboxOverrideDialogNo;

  @NonNull
  public final BbKitTextView overrideDialogDesc;

  public BbassessmentOverviewCustomOverrideBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout checkboxOverrideContainer,
      @NonNull BbKitCheckBox checkboxOverrideDialogNo, @NonNull BbKitTextView overrideDialogDesc) {
    this.root = root;
    this.checkboxOverrideContainer = checkboxOverrideContainer;
    this.checkboxOverrideDialogNo = checkboxOverrideDialogNo;
    this.overrideDialogDesc = overrideDialogDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentOverviewCustomOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewCustomOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps the return value of inflate
    // equal to the new root, which bind needs.
    View root = inflater.inflate(R.layout.bbassessment_overview_custom_override, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewCustomOverrideBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.checkbox_override_container;
      LinearLayout checkboxOverrideContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverrideContainer == null) {
        break missingId;
      }

      // Looked up only after the container check passed; if both are missing, the container's ID
      // is the one reported.
      id = R.id.checkbox_override_dialog_no;
      BbKitCheckBox checkboxOverrideDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverrideDialogNo == null) {
        break missingId;
      }

      id = R.id.override_dialog_desc;
      BbKitTextView overrideDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (overrideDialogDesc == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if the layout's top
      // element is another type.
      return new BbassessmentOverviewCustomOverrideBinding((LinearLayout) rootView,
          checkboxOverrideContainer, checkboxOverrideDialogNo, overrideDialogDesc);
    }
    // Only reached via break, when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
