/*
 * Maps the bbgrades_course_sub_data_item_instructor layout to typed fields beneath a
 * LinearLayoutCompat root: a badge, three text views for missing, name and submitted, a tinted
 * image and a bar. Compared with the sub data item binding, it has a badge and a missing text
 * where that one has a grade pill. Callers inflate through either overload or bind an existing
 * view; bind resolves six children in a fixed order and returns the holder or throws on the first
 * absent id. The root is exposed both by getRoot and as bbgradesCourseSubItem.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbgradesCourseSubDataItemInstructorBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it among the children.
   */
  @NonNull
  public final LinearLayoutCompat bbgradesCourseSubItem;

  @NonNull
  public final BbKitBadgeView gradeSubItemCourseBadgeCount;

  @NonNull
  public final BbKitTextView gradeSubItemCourseMissingTv;

  @NonNull
  public final BbKitTextView gradeSubItemCourseNameTv;

  @NonNull
  public final BbKitTextView gradeSubItemCourseSubmittedTv;

  @NonNull
  public final BbKitTintImageView gradeSubItemIv;

  @NonNull
  public final View gradeSubItemViewBar;

  /**
   * Arguments are stored as passed, so a direct caller, unlike bind, gets no check that each view
   * exists or belongs to this layout.
   */
  public BbgradesCourseSubDataItemInstructorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bbgradesCourseSubItem,
      @NonNull BbKitBadgeView gradeSubItemCourseBadgeCount,
      @NonNull BbKitTextView gradeSubItemCourseMissingTv,
      @NonNull BbKitTextView gradeSubItemCourseNameTv,
      @NonNull BbKitTextView gradeSubItemCourseSubmittedTv,
      @NonNull BbKitTintImageView gradeSubItemIv, @NonNull View gradeSubItemViewBar) {
    this.rootView = rootView;
    this.bbgradesCourseSubItem = bbgradesCourseSubItem;
    this.gradeSubItemCourseBadgeCount = gradeSubItemCourseBadgeCount;
    this.gradeSubItemCourseMissingTv = gradeSubItemCourseMissingTv;
    this.gradeSubItemCourseNameTv = gradeSubItemCourseNameTv;
    this.gradeSubItemCourseSubmittedTv = gradeSubItemCourseSubmittedTv;
    this.gradeSubItemIv = gradeSubItemIv;
    this.gradeSubItemViewBar = gradeSubItemViewBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BbgradesCourseSubDataItemInstructorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller gets the detached root through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbgradesCourseSubDataItemInstructorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root for bind; parent is used only for layout
    // params, and attaching follows only on request.
    View root = inflater.inflate(R.layout.bbgrades_course_sub_data_item_instructor, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbgradesCourseSubDataItemInstructorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root cast precedes every lookup, so a root of another type throws ClassCastException,
      // not the missing-view error.
      LinearLayoutCompat bbgradesCourseSubItem = (LinearLayoutCompat) rootView;

      // Lookups follow this order, so if both the badge and the missing text are absent, only
      // grade_sub_item_course_badge_count is reported, since the break skips the rest.
      id = R.id.grade_sub_item_course_badge_count;
      BbKitBadgeView gradeSubItemCourseBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemCourseBadgeCount == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_course_missing_tv;
      BbKitTextView gradeSubItemCourseMissingTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemCourseMissingTv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_course_name_tv;
      BbKitTextView gradeSubItemCourseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemCourseNameTv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_course_submitted_tv;
      BbKitTextView gradeSubItemCourseSubmittedTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemCourseSubmittedTv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_iv;
      BbKitTintImageView gradeSubItemIv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemIv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_view_bar;
      View gradeSubItemViewBar = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemViewBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is passed twice to fill both aliases.
      return new BbgradesCourseSubDataItemInstructorBinding((LinearLayoutCompat) rootView,
          bbgradesCourseSubItem, gradeSubItemCourseBadgeCount, gradeSubItemCourseMissingTv,
          gradeSubItemCourseNameTv, gradeSubItemCourseSubmittedTv, gradeSubItemIv,
          gradeSubItemViewBar);
    }
    // Turns the last tried id into its full resource name, so a missing bar gives a message ending
    // in :id/grade_sub_item_view_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
