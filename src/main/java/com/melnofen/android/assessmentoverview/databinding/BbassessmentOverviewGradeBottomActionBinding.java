/*
 * Binds the bottom action bar, which has cancel and post buttons and a divider view. bind requires
 * all three children and throws with the resource name of the first one missing. The bar's root
 * layout is exposed twice, as root and as showHideButtons. The overview binding calls bind on the
 * included bar, so a failure here also fails binding of the whole overview.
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
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class BbassessmentOverviewGradeBottomActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BbKitButton actionCancel;

  @NonNull
  public final BbKitButton actionPost;

  /**
   * A plain View, so only generic View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View showHideBtnLines;

  @NonNull
  public final LinearLayout showHideButtons;

  public BbassessmentOverviewGradeBottomActionBinding(@NonNull LinearLayout root,
      @NonNull BbKitButton actionCancel, @NonNull BbKitButton actionPost,
      @NonNull View showHideBtnLines, @NonNull LinearLayout showHideButtons) {
    this.root = root;
    this.actionCancel = actionCancel;
    this.actionPost = actionPost;
    this.showHideBtnLines = showHideBtnLines;
    this.showHideButtons = showHideButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentOverviewGradeBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewGradeBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps bind working on the new root, not on the
    // parent.
    View root = inflater.inflate(R.layout.bbassessment_overview_grade_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewGradeBottomActionBinding bind(@NonNull View rootView) {
    // Holds the ID checked last; the exception below reports it.
    int id;
    missingId: {
      // Checks run cancel, then post, then the divider, so with several views missing the first in
      // this order is named.
      id = R.id.action_cancel;
      BbKitButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_post;
      BbKitButton actionPost = ViewBindings.findChildViewById(rootView, id);
      if (actionPost == null) {
        break missingId;
      }

      id = R.id.show_hide_btn_lines;
      View showHideBtnLines = ViewBindings.findChildViewById(rootView, id);
      if (showHideBtnLines == null) {
        break missingId;
      }

      // The root layout itself is the show/hide buttons container.
      LinearLayout showHideButtons = (LinearLayout) rootView;

      // root and showHideButtons are the same LinearLayout instance, so changing one changes the
      // other.
      return new BbassessmentOverviewGradeBottomActionBinding((LinearLayout) rootView, actionCancel,
          actionPost, showHideBtnLines, showHideButtons);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
