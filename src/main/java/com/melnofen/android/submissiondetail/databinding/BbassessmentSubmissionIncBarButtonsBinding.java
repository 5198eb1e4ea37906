package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

/**
 * The type Bbassessment submission inc bar buttons binding.
 */
public final class BbassessmentSubmissionIncBarButtonsBinding implements ViewBinding {
  /**
   * bind() never casts the root, so this binding works whatever the layout's root type is.
   */
  @NonNull
  public final View rootView;

  /**
   * The Button panel.
   */
  @Nullable
  public final LinearLayout buttonPanel;

  /**
   * The Edit bar count.
   */
  @NonNull
  public final BbassessmentSubmissionIncBarCountBinding editBarCount;

  /**
   * The List footer bt save.
   */
  @NonNull
  public final BbKitButton listFooterBtSave;

  /**
   * The List footer bt submit.
   */
  @NonNull
  public final BbKitButton listFooterBtSubmit;

  /**
   * buttonPanel is null when the layout has no view with that id. The other views are never null
   * when this object is built by bind().
   */
  public BbassessmentSubmissionIncBarButtonsBinding(@NonNull View rootView,
      @Nullable LinearLayout buttonPanel,
      @NonNull BbassessmentSubmissionIncBarCountBinding editBarCount,
      @NonNull BbKitButton listFooterBtSave, @NonNull BbKitButton listFooterBtSubmit) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.editBarCount = editBarCount;
    this.listFooterBtSave = listFooterBtSave;
    this.listFooterBtSubmit = listFooterBtSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate bbassessment submission inc bar buttons binding.
   *
   * @param inflater the inflater
   * @return the bbassessment submission inc bar buttons binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bbassessment submission inc bar buttons binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bbassessment submission inc bar buttons binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own root, and it is added to parent only on request. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.bbassessment_submission_inc_bar_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bbassessment submission inc bar buttons binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission inc bar buttons binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button panel is optional and may be absent from the layout.
      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);

      // Unlike buttonPanel, a missing edit_bar_count leaves the block. id is reassigned here, so
      // the id of buttonPanel is never reported.
      id = R.id.edit_bar_count;
      View editBarCount = ViewBindings.findChildViewById(rootView, id);
      if (editBarCount == null) {
        break missingId;
      }
      // The included view gets its own binding. It must be a LinearLayout containing
      // submission_edit_bar_count, otherwise that bind throws with the inner id, not with
      // edit_bar_count.
      BbassessmentSubmissionIncBarCountBinding binding_editBarCount = BbassessmentSubmissionIncBarCountBinding.bind(editBarCount);

      id = R.id.list_footer_bt_save;
      BbKitButton listFooterBtSave = ViewBindings.findChildViewById(rootView, id);
      if (listFooterBtSave == null) {
        break missingId;
      }

      id = R.id.list_footer_bt_submit;
      BbKitButton listFooterBtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (listFooterBtSubmit == null) {
        break missingId;
      }

      // A failure in the nested binding or in the two buttons means this line is never reached.
      return new BbassessmentSubmissionIncBarButtonsBinding(rootView, buttonPanel,
          binding_editBarCount, listFooterBtSave, listFooterBtSubmit);
    }
    // Reports the last id recorded before the break. If the nested binding fails, it throws its
    // own exception and this line is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
