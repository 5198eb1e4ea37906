/*
 * Binds the course_list_item layout, whose RelativeLayout root holds fifteen required descendants.
 * These include text views, an avatar, a tinted image, several linear layouts, a
 * BarrierStatusLinearLayout and two plain views. inflate builds the tree from the layout resource
 * and defers to bind. bind resolves the descendants one by one in constructor order and keeps them
 * in final fields. If any is missing, bind throws instead of returning a partial binding. getRoot
 * returns the same RelativeLayout that bind cast from the inflated view.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.BarrierStatusLinearLayout;
import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class CourseListItemBinding implements ViewBinding {
  public final RelativeLayout root;

  @NonNull
  public final TextView axAssistantInfoView;

  @NonNull
  public final BbKitAvatarView baInstructorAvatar;

  @NonNull
  public final BbKitTintImageView ivCourseHide;

  /**
   * Holds the project's own BarrierStatusLinearLayout type, so the view with this id in the layout
   * must be of that class or a subclass.
   */
  @NonNull
  public final BarrierStatusLinearLayout llCourseContentRootContainer;

  @NonNull
  public final LinearLayout llCourseHiddenFromStudents;

  @NonNull
  public final LinearLayout llCourseOpenStatusContainer;

  @NonNull
  public final LinearLayout llCourseTimeLocationContainer;

  @NonNull
  public final RelativeLayout rlCourseContent;

  @NonNull
  public final BbKitTextView tvCourseCatalogId;

  @NonNull
  public final BbKitTextView tvCourseInstructorName;

  @NonNull
  public final BbKitTextView tvCourseOpenStatus;

  @NonNull
  public final BbKitTextView tvCourseTitle;

  @NonNull
  public final BbKitTextView tvHiddenFromStudentsDeclare;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vCourseStrip;

  @NonNull
  public final View vInstructorAvatarTransparent;

  public CourseListItemBinding(RelativeLayout root,
      TextView axAssistantInfoView, BbKitAvatarView baInstructorAvatar,
      BbKitTintImageView ivCourseHide, BarrierStatusLinearLayout llCourseContentRootContainer,
      LinearLayout llCourseHiddenFromStudents,
      LinearLayout llCourseOpenStatusContainer,
      LinearLayout llCourseTimeLocationContainer,
      RelativeLayout rlCourseContent, BbKitTextView tvCourseCatalogId,
      BbKitTextView tvCourseInstructorName, BbKitTextView tvCourseOpenStatus,
      BbKitTextView tvCourseTitle, BbKitTextView tvHiddenFromStudentsDeclare,
      View vCourseStrip, View vInstructorAvatarTransparent) {
    this.root = root;
    this.axAssistantInfoView = axAssistantInfoView;
    this.baInstructorAvatar = baInstructorAvatar;
    this.ivCourseHide = ivCourseHide;
    this.llCourseContentRootContainer = llCourseContentRootContainer;
    this.llCourseHiddenFromStudents = llCourseHiddenFromStudents;
    this.llCourseOpenStatusContainer = llCourseOpenStatusContainer;
    this.llCourseTimeLocationContainer = llCourseTimeLocationContainer;
    this.rlCourseContent = rlCourseContent;
    this.tvCourseCatalogId = tvCourseCatalogId;
    this.tvCourseInstructorName = tvCourseInstructorName;
    this.tvCourseOpenStatus = tvCourseOpenStatus;
    this.tvCourseTitle = tvCourseTitle;
    this.tvHiddenFromStudentsDeclare = tvHiddenFromStudentsDeclare;
    this.vCourseStrip = vCourseStrip;
    this.vInstructorAvatarTransparent = vInstructorAvatarTransparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item's RelativeLayout and not the
    // parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.course_list_item, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent whenever attachToParent is true; a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups run in the order of the constructor parameters, and the first null ends them
    // all. For example, if the first seven succeed but rl_course_content is absent, id still holds
    // R.id.rl_course_content at the break. The seven views already found are then discarded.
    missingId: {
      id = R.id.ax_assistant_info_view;
      TextView axAssistantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (axAssistantInfoView == null) {
        break missingId;
      }

      id = R.id.ba_instructor_avatar;
      BbKitAvatarView baInstructorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (baInstructorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_course_hide;
      BbKitTintImageView ivCourseHide = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseHide == null) {
        break missingId;
      }

      id = R.id.ll_course_content_root_container;
      // findChildViewById is generic, so the cast to the declared type happens here. A view with
      // this id of another class throws ClassCastException rather than taking the missing-view
      // path.
      BarrierStatusLinearLayout llCourseContentRootContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (llCourseContentRootContainer == null) {
        break missingId;
      }

      id = R.id.ll_course_hidden_from_students;
      LinearLayout llCourseHiddenFromStudents = ViewBindings.findChildViewById(rootView, id);
      if (llCourseHiddenFromStudents == null) {
        break missingId;
      }

      id = R.id.ll_course_open_status_container;
      LinearLayout llCourseOpenStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOpenStatusContainer == null) {
        break missingId;
      }

      id = R.id.ll_course_time_location_container;
      LinearLayout llCourseTimeLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTimeLocationContainer == null) {
        break missingId;
      }

      id = R.id.rl_course_content;
      RelativeLayout rlCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseContent == null) {
        break missingId;
      }

      id = R.id.tv_course_catalog_id;
      BbKitTextView tvCourseCatalogId = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCatalogId == null) {
        break missingId;
      }

      id = R.id.tv_course_instructor_name;
      BbKitTextView tvCourseInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInstructorName == null) {
        break missingId;
      }

      id = R.id.tv_course_open_status;
      BbKitTextView tvCourseOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      BbKitTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_hidden_from_students_declare;
      BbKitTextView tvHiddenFromStudentsDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenFromStudentsDeclare == null) {
        break missingId;
      }

      id = R.id.v_course_strip;
      View vCourseStrip = ViewBindings.findChildViewById(rootView, id);
      if (vCourseStrip == null) {
        break missingId;
      }

      id = R.id.v_instructor_avatar_transparent;
      View vInstructorAvatarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (vInstructorAvatarTransparent == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The root must be a
      // RelativeLayout for this cast to succeed.
      return new CourseListItemBinding((RelativeLayout) rootView, axAssistantInfoView,
          baInstructorAvatar, ivCourseHide, llCourseContentRootContainer,
          llCourseHiddenFromStudents, llCourseOpenStatusContainer, llCourseTimeLocationContainer,
          rlCourseContent, tvCourseCatalogId, tvCourseInstructorName, tvCourseOpenStatus,
          tvCourseTitle, tvHiddenFromStudentsDeclare, vCourseStrip, vInstructorAvatarTransparent);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as one ending in id/rl_course_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
