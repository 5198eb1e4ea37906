/*
 * Binds the six child views of the criteria group layout, which is inflated straight into a
 * caller-supplied parent rather than under a root of its own. inflate fills parent and then calls
 * bind on parent, so the parent becomes rootView and the children are looked up beneath it. bind
 * either returns a binding with every field non-null or throws, naming the first resource id it
 * could not find.
 */
package com.melnofen.android.gradingcriteria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.gradingcriteria.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class GradingCriteriaGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BbKitTextView gradingCriteriaGroupContentTv;

  @NonNull
  public final View gradingCriteriaGroupDividerV;

  @NonNull
  public final BbKitTintImageView gradingCriteriaGroupIconIv;

  @NonNull
  public final BbKitTintImageView gradingCriteriaGroupIndicatorIv;

  @NonNull
  public final BbKitTextView gradingCriteriaGroupScoreTv;

  @NonNull
  public final BbKitTextView gradingCriteriaGroupTitleTv;

  public GradingCriteriaGroupBinding(@NonNull View rootView,
      @NonNull BbKitTextView gradingCriteriaGroupContentTv,
      @NonNull View gradingCriteriaGroupDividerV,
      @NonNull BbKitTintImageView gradingCriteriaGroupIconIv,
      @NonNull BbKitTintImageView gradingCriteriaGroupIndicatorIv,
      @NonNull BbKitTextView gradingCriteriaGroupScoreTv,
      @NonNull BbKitTextView gradingCriteriaGroupTitleTv) {
    this.rootView = rootView;
    this.gradingCriteriaGroupContentTv = gradingCriteriaGroupContentTv;
    this.gradingCriteriaGroupDividerV = gradingCriteriaGroupDividerV;
    this.gradingCriteriaGroupIconIv = gradingCriteriaGroupIconIv;
    this.gradingCriteriaGroupIndicatorIv = gradingCriteriaGroupIndicatorIv;
    this.gradingCriteriaGroupScoreTv = gradingCriteriaGroupScoreTv;
    this.gradingCriteriaGroupTitleTv = gradingCriteriaGroupTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingCriteriaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own to return, so a parent is required; a null one fails here
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload of LayoutInflater.inflate attaches the inflated children to parent, which is
    // why parent, not the inflater's return value, is passed to bind.
    inflater.inflate(R.layout.grading_criteria_group, parent);
    return bind(parent);
  }

  @NonNull
  public static GradingCriteriaGroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id on the view
    // that was not found. Lookups run in a fixed order, so only the first missing view is
    // reported. For example, if the icon is absent, id is grading_criteria_group_icon_iv and the
    // indicator, score and title are never searched.
    missingId: {
      id = R.id.grading_criteria_group_content_tv;
      BbKitTextView gradingCriteriaGroupContentTv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaGroupContentTv == null) {
        break missingId;
      }

      id = R.id.grading_criteria_group_divider_v;
      View gradingCriteriaGroupDividerV = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaGroupDividerV == null) {
        break missingId;
      }

      id = R.id.grading_criteria_group_icon_iv;
      BbKitTintImageView gradingCriteriaGroupIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaGroupIconIv == null) {
        break missingId;
      }

      id = R.id.grading_criteria_group_indicator_iv;
      BbKitTintImageView gradingCriteriaGroupIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaGroupIndicatorIv == null) {
        break missingId;
      }

      id = R.id.grading_criteria_group_score_tv;
      BbKitTextView gradingCriteriaGroupScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaGroupScoreTv == null) {
        break missingId;
      }

      id = R.id.grading_criteria_group_title_tv;
      BbKitTextView gradingCriteriaGroupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gradingCriteriaGroupTitleTv == null) {
        break missingId;
      }

      // rootView is kept as a plain View, with no cast, since here it is whatever parent was
      // bound.
      return new GradingCriteriaGroupBinding(rootView, gradingCriteriaGroupContentTv,
          gradingCriteriaGroupDividerV, gradingCriteriaGroupIconIv, gradingCriteriaGroupIndicatorIv,
          gradingCriteriaGroupScoreTv, gradingCriteriaGroupTitleTv);
    }
    // Reached only by a break; getResourceName turns the saved id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
