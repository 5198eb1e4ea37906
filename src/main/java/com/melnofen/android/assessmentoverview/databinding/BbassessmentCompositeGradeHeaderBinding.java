/*
 * Holds typed references to the views of the composite grade header layout so callers can reach
 * them without repeated ID lookups. Both inflate overloads end in bind, which is the single place
 * that looks up each child by ID under the root. Four children are required, and a missing one
 * makes bind throw with that view's resource name. The rest are looked up without a check and may
 * be null, so callers must null-check those fields before use. The instance keeps no state beyond
 * these final view references.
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
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentCompositeGradeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * May be null: bind looks it up without a presence check, so a layout lacking this ID still
   * binds.
   */
  @Nullable
  public final LinearLayout bbkitCompositeGradeHeaderAidInfoTv;

  @NonNull
  public final View bbkitCompositeGradeHeaderGrade;

  @NonNull
  public final LinearLayout bbkitCompositeGradeHeaderGradeEmpty;

  /**
   * Nullable like the other optional fields; check before setting text on it.
   */
  @Nullable
  public final BbKitTextView bbkitCompositeGradeHeaderGradedInfoPhone;

  @Nullable
  public final BbKitTextView bbkitCompositeGradeHeaderGradedInfoTv;

  /**
   * Required: bind throws if no view with this ID exists under the root.
   */
  @NonNull
  public final BbKitGradePillView bbkitCompositeGradeHeaderPill;

  @Nullable
  public final BbKitTextView bbkitCompositeGradeHeaderSubmittedInfoAppendTv;

  @Nullable
  public final BbKitTextView bbkitCompositeGradeHeaderSubmittedInfoTv;

  @NonNull
  public final BbKitTextView bbkitCompositeGradeHeaderTimestampTv;

  /**
   * May be null when the inflated layout has no view with this ID.
   */
  @Nullable
  public final LinearLayout bbkitCompositeGradeHeaderUltraContainer;

  public BbassessmentCompositeGradeHeaderBinding(@NonNull LinearLayout root,
      @Nullable LinearLayout bbkitCompositeGradeHeaderAidInfoTv, @NonNull View bbkitCompositeGradeHeaderGrade,
      @NonNull LinearLayout bbkitCompositeGradeHeaderGradeEmpty,
      @Nullable BbKitTextView bbkitCompositeGradeHeaderGradedInfoPhone,
      @Nullable BbKitTextView bbkitCompositeGradeHeaderGradedInfoTv,
      @NonNull BbKitGradePillView bbkitCompositeGradeHeaderPill,
      @Nullable BbKitTextView bbkitCompositeGradeHeaderSubmittedInfoAppendTv,
      @Nullable BbKitTextView bbkitCompositeGradeHeaderSubmittedInfoTv,
      @NonNull BbKitTextView bbkitCompositeGradeHeaderTimestampTv,
      @Nullable LinearLayout bbkitCompositeGradeHeaderUltraContainer) {
    this.root = root;
    this.bbkitCompositeGradeHeaderAidInfoTv = bbkitCompositeGradeHeaderAidInfoTv;
    this.bbkitCompositeGradeHeaderGrade = bbkitCompositeGradeHeaderGrade;
    this.bbkitCompositeGradeHeaderGradeEmpty = bbkitCompositeGradeHeaderGradeEmpty;
    this.bbkitCompositeGradeHeaderGradedInfoPhone = bbkitCompositeGradeHeaderGradedInfoPhone;
    this.bbkitCompositeGradeHeaderGradedInfoTv = bbkitCompositeGradeHeaderGradedInfoTv;
    this.bbkitCompositeGradeHeaderPill = bbkitCompositeGradeHeaderPill;
    this.bbkitCompositeGradeHeaderSubmittedInfoAppendTv = bbkitCompositeGradeHeaderSubmittedInfoAppendTv;
    this.bbkitCompositeGradeHeaderSubmittedInfoTv = bbkitCompositeGradeHeaderSubmittedInfoTv;
    this.bbkitCompositeGradeHeaderTimestampTv = bbkitCompositeGradeHeaderTimestampTv;
    this.bbkitCompositeGradeHeaderUltraContainer = bbkitCompositeGradeHeaderUltraContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentCompositeGradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentCompositeGradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, because inflating with
    // attach true returns the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.bbassessment_composite_grade_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentCompositeGradeHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID of the required view being checked, so the failure path after the labeled
    // block can report exactly which one was missing.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below;
    // reaching the end normally is impossible because the block ends in a return.
    missingId: {
      // Optional view: id is not updated here, since a null result is accepted rather than
      // reported.
      LinearLayout bbkitCompositeGradeHeaderAidInfoTv = ViewBindings.findChildViewById(rootView,
          R.id.bbkit_composite_grade_header_aid_info_tv);

      // Required views are checked in this order, so the first missing one decides the message;
      // for example, if both the grade and the pill are absent, only the grade ID is reported.
      id = R.id.bbkit_composite_grade_header_grade;
      View bbkitCompositeGradeHeaderGrade = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCompositeGradeHeaderGrade == null) {
        break missingId;
      }

      id = R.id.bbkit_composite_grade_header_grade_empty;
      LinearLayout bbkitCompositeGradeHeaderGradeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCompositeGradeHeaderGradeEmpty == null) {
        break missingId;
      }

      BbKitTextView bbkitCompositeGradeHeaderGradedInfoPhone = ViewBindings.findChildViewById(rootView,
          R.id.bbkit_composite_grade_header_graded_info_phone);

      BbKitTextView bbkitCompositeGradeHeaderGradedInfoTv = ViewBindings.findChildViewById(rootView,
          R.id.bbkit_composite_grade_header_graded_info_tv);

      id = R.id.bbkit_composite_grade_header_pill;
      BbKitGradePillView bbkitCompositeGradeHeaderPill = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCompositeGradeHeaderPill == null) {
        break missingId;
      }

      BbKitTextView bbkitCompositeGradeHeaderSubmittedInfoAppendTv = ViewBindings.findChildViewById(rootView,
          R.id.bbkit_composite_grade_header_submitted_info_append_tv);

      BbKitTextView bbkitCompositeGradeHeaderSubmittedInfoTv = ViewBindings.findChildViewById(rootView,
          R.id.bbkit_composite_grade_header_submitted_info_tv);

      id = R.id.bbkit_composite_grade_header_timestamp_tv;
      BbKitTextView bbkitCompositeGradeHeaderTimestampTv = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCompositeGradeHeaderTimestampTv == null) {
        break missingId;
      }

      LinearLayout bbkitCompositeGradeHeaderUltraContainer = ViewBindings.findChildViewById(rootView,
          R.id.bbkit_composite_grade_header_ultra_container);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new BbassessmentCompositeGradeHeaderBinding((LinearLayout) rootView,
          bbkitCompositeGradeHeaderAidInfoTv, bbkitCompositeGradeHeaderGrade,
          bbkitCompositeGradeHeaderGradeEmpty, bbkitCompositeGradeHeaderGradedInfoPhone,
          bbkitCompositeGradeHeaderGradedInfoTv, bbkitCompositeGradeHeaderPill,
          bbkitCompositeGradeHeaderSubmittedInfoAppendTv, bbkitCompositeGradeHeaderSubmittedInfoTv,
          bbkitCompositeGradeHeaderTimestampTv, bbkitCompositeGradeHeaderUltraContainer);
    }
    // Turns the numeric ID into its full resource name, such as a package, type and entry name, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
