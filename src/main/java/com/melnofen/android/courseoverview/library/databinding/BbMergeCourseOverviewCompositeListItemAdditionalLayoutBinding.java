/*
 * Wraps one inflated list-item section whose root is a LinearLayout, and gives typed fields for
 * its two count texts, two optional title texts, a divider and nested layouts. Callers reach a
 * binding either through one of the two inflate methods, which both end in bind, or by calling
 * bind on a view they already hold. bind looks up each id under the root in a fixed order. It
 * throws a NullPointerException naming the first required id it cannot find, while the two title
 * texts and the to-post layout may be left null.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbMergeCourseOverviewCompositeListItemAdditionalLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView bbCourseOverviewListItemCountToGradeTv;

  @NonNull
  public final BbKitTextView bbCourseOverviewListItemCountToPostTv;

  /**
   * Null when the bound hierarchy has no view with this id; bind does not require it, unlike the
   * two count texts above.
   */
  @Nullable
  public final BbKitTextView bbCourseOverviewListItemToGradeTitleTv;

  @Nullable
  public final BbKitTextView bbCourseOverviewListItemToPostTitleTv;

  @NonNull
  public final View courseOverviewAdditionalDivider;

  @NonNull
  public final View courseOverviewAdditionalLayout;

  /**
   * Same object as rootView: bind fills both from the one root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout courseOverviewAdditionalLayoutRoot;

  /**
   * Optional like the title texts, so code using it must handle null.
   */
  @Nullable
  public final LinearLayout courseOverviewAdditionalLayoutToPost;

  public BbMergeCourseOverviewCompositeListItemAdditionalLayoutBinding(@NonNull
      LinearLayout rootView, @NonNull BbKitTextView bbCourseOverviewListItemCountToGradeTv,
      @NonNull BbKitTextView bbCourseOverviewListItemCountToPostTv,
      @Nullable BbKitTextView bbCourseOverviewListItemToGradeTitleTv,
      @Nullable BbKitTextView bbCourseOverviewListItemToPostTitleTv,
      @NonNull View courseOverviewAdditionalDivider, @NonNull View courseOverviewAdditionalLayout,
      @NonNull LinearLayout courseOverviewAdditionalLayoutRoot,
      @Nullable LinearLayout courseOverviewAdditionalLayoutToPost) {
    this.rootView = rootView;
    this.bbCourseOverviewListItemCountToGradeTv = bbCourseOverviewListItemCountToGradeTv;
    this.bbCourseOverviewListItemCountToPostTv = bbCourseOverviewListItemCountToPostTv;
    this.bbCourseOverviewListItemToGradeTitleTv = bbCourseOverviewListItemToGradeTitleTv;
    this.bbCourseOverviewListItemToPostTitleTv = bbCourseOverviewListItemToPostTitleTv;
    this.courseOverviewAdditionalDivider = courseOverviewAdditionalDivider;
    this.courseOverviewAdditionalLayout = courseOverviewAdditionalLayout;
    this.courseOverviewAdditionalLayoutRoot = courseOverviewAdditionalLayoutRoot;
    this.courseOverviewAdditionalLayoutToPost = courseOverviewAdditionalLayoutToPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbMergeCourseOverviewCompositeListItemAdditionalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no LayoutParams from a parent and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbMergeCourseOverviewCompositeListItemAdditionalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent, and that root is what bind and its LinearLayout cast need; a
    // true attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.bb_merge_course_overview_composite_list_item_additional_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbMergeCourseOverviewCompositeListItemAdditionalLayoutBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bb_course_overview_list_item_count_to_grade_tv;
      // findChildViewById searches the root's children and yields null when no view carries the
      // id; each required view breaks out here, so id still holds the missing one.
      BbKitTextView bbCourseOverviewListItemCountToGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseOverviewListItemCountToGradeTv == null) {
        break missingId;
      }

      id = R.id.bb_course_overview_list_item_count_to_post_tv;
      BbKitTextView bbCourseOverviewListItemCountToPostTv = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseOverviewListItemCountToPostTv == null) {
        break missingId;
      }

      id = R.id.bb_course_overview_list_item_to_grade_title_tv;
      // Optional: there is no null check, so a layout lacking this view binds with a null field
      // instead of throwing.
      BbKitTextView bbCourseOverviewListItemToGradeTitleTv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bb_course_overview_list_item_to_post_title_tv;
      BbKitTextView bbCourseOverviewListItemToPostTitleTv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.course_overview_additional_divider;
      View courseOverviewAdditionalDivider = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAdditionalDivider == null) {
        break missingId;
      }

      id = R.id.course_overview_additional_layout;
      View courseOverviewAdditionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAdditionalLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout courseOverviewAdditionalLayoutRoot = (LinearLayout) rootView;

      id = R.id.course_overview_additional_layout_to_post;
      LinearLayout courseOverviewAdditionalLayoutToPost = ViewBindings.findChildViewById(rootView, id);

      return new BbMergeCourseOverviewCompositeListItemAdditionalLayoutBinding((LinearLayout) rootView,
          bbCourseOverviewListItemCountToGradeTv, bbCourseOverviewListItemCountToPostTv,
          bbCourseOverviewListItemToGradeTitleTv, bbCourseOverviewListItemToPostTitleTv,
          courseOverviewAdditionalDivider, courseOverviewAdditionalLayout,
          courseOverviewAdditionalLayoutRoot, courseOverviewAdditionalLayoutToPost);
    }
    // getResourceName turns the id left in id into its full resource name for the message; a
    // missing divider, for example, gives a message ending in
    // id/course_overview_additional_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
