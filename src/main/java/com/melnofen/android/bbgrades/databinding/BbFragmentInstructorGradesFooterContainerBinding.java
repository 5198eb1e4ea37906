/*
 * Binds the views of the instructor grades footer container layout: a LinearLayout root holding
 * two BbKitTextView children and one BbKitTintImageView. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. bind either builds the binding or throws, naming the
 * first id it could not find. The single-argument inflate passes a null parent, so the root is
 * inflated without layout parameters from a parent. Callers then reach the views through the final
 * fields or getRoot.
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
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbFragmentInstructorGradesFooterContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView bbGradesFooterHiddenCourseCountTv;

  @NonNull
  public final BbKitTintImageView bbGradesFooterIconIv;

  @NonNull
  public final BbKitTextView bbKitTextView;

  /**
   * Stores the views exactly as given. Only bind checks that they exist, so calling this
   * constructor directly skips that check.
   */
  public BbFragmentInstructorGradesFooterContainerBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView bbGradesFooterHiddenCourseCountTv,
      @NonNull BbKitTintImageView bbGradesFooterIconIv, @NonNull BbKitTextView bbKitTextView) {
    this.rootView = rootView;
    this.bbGradesFooterHiddenCourseCountTv = bbGradesFooterHiddenCourseCountTv;
    this.bbGradesFooterIconIv = bbGradesFooterIconIv;
    this.bbKitTextView = bbKitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentInstructorGradesFooterContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentInstructorGradesFooterContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for root, and
    // attachToRoot is false so the call returns root itself rather than the parent. Attaching is
    // left to the next step, which keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.bb_fragment_instructor_grades_footer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentInstructorGradesFooterContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bb_grades_footer_hidden_course_count_tv;
      BbKitTextView bbGradesFooterHiddenCourseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesFooterHiddenCourseCountTv == null) {
        break missingId;
      }

      id = R.id.bb_grades_footer_icon_iv;
      BbKitTintImageView bbGradesFooterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesFooterIconIv == null) {
        break missingId;
      }

      id = R.id.bbKitTextView;
      BbKitTextView bbKitTextView = ViewBindings.findChildViewById(rootView, id);
      if (bbKitTextView == null) {
        break missingId;
      }

      // Runs only after all three children were found. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new BbFragmentInstructorGradesFooterContainerBinding((LinearLayout) rootView,
          bbGradesFooterHiddenCourseCountTv, bbGradesFooterIconIv, bbKitTextView);
    }
    // Reached only through a break, with id still holding the last id assigned. For example, if
    // the count text view is found but the icon is not, id is R.id.bb_grades_footer_icon_iv and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
