/*
 * Binds the criteria item layout, whose root is a RelativeLayout, to its five child views. The
 * inflate overloads build the tree and hand the root to bind, which looks each child up by id.
 * bind either returns a binding with every field set or throws for the first id it cannot find.
 */
package com.melnofen.android.gradingcriteria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.gradingcriteria.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class GradingCriteriaItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTextView gradingCriteriaItemContentTv;

  @NonNull
  public final View gradingCriteriaItemDividerV;

  @NonNull
  public final BbKitTextView gradingCriteriaItemScoreTv;

  @NonNull
  public final BbKitTextView gradingCriteriaItemTitleTv;

  @NonNull
  public final RelativeLayout rlCriteriaItem;

  public GradingCriteriaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView gradingCriteriaItemContentTv,
      @NonNull View gradingCriteriaItemDividerV,
      @NonNull BbKitTextView gradingCriteriaItemScoreTv,
      @NonNull BbKitTextView gradingCriteriaItemTitleTv,
      @NonNull RelativeLayout rlCriteriaItem) {
    this.rootView = rootView;
    this.gradingCriteriaItemContentTv = gradingCriteriaItemContentTv;
    this.gradingCriteriaItemDividerV = gradingCriteriaItemDividerV;
    this.gradingCriteriaItemScoreTv = gradingCriteriaItemScoreTv;
    this.gradingCriteriaItemTitleTv = gradingCriteriaItemTitleTv;
    this.rlCriteriaItem = rlCriteriaItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingCriteriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingCriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. The root is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.grading_criteria_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingCriteriaItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. Lookups run in this
    // order, so with the score view absent, the title and rlCriteriaItem are never searched.
    missingId: {
      id = R.id.grading_criteria_item_content_tv;
      BbKitTextView gradingCriteriaItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaItemContentTv == null) {
        break missingId;
      }

      id = R.id.grading_criteria_item_divider_v;
      View gradingCriteriaItemDividerV = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaItemDividerV == null) {
        break missingId;
      }

      id = R.id.grading_criteria_item_score_tv;
      BbKitTextView gradingCriteriaItemScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaItemScoreTv == null) {
        break missingId;
      }

      id = R.id.grading_criteria_item_title_tv;
      BbKitTextView gradingCriteriaItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaItemTitleTv == null) {
        break missingId;
      }

      // rlCriteriaItem is looked up by id beneath rootView like the other children and is kept in
      // its own field, apart from rootView.
      id = R.id.rl_criteria_item;
      RelativeLayout rlCriteriaItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCriteriaItem == null) {
        break missingId;
      }

      // The cast comes only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new GradingCriteriaItemBinding((RelativeLayout) rootView, gradingCriteriaItemContentTv,
          gradingCriteriaItemDividerV, gradingCriteriaItemScoreTv, gradingCriteriaItemTitleTv,
          rlCriteriaItem);
    }
    // Reached only by a break; the saved id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
