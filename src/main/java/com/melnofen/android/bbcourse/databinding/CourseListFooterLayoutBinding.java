/*
 * Binds the course_list_footer_layout view tree: a RelativeLayout root with two tinted icons, a
 * linear container, an inner relative container and two text views. The inflate overloads create
 * the tree and pass its root to bind. bind looks up the six children by id in declaration order
 * and constructs the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first id that was not found, so every field of a returned binding is non-null.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class CourseListFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTintImageView ivHiddenCourseIcon;

  @NonNull
  public final BbKitTintImageView ivInstructorFooterIcon;

  @NonNull
  public final LinearLayout llCourseFooterContainer;

  /**
   * Found among the root's descendants by id, so unlike rootView it is not the root itself even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlFooterContentContainer;

  @NonNull
  public final BbKitTextView tvHiddenCourseCount;

  @NonNull
  public final BbKitTextView tvTapToChange;

  /**
   * Stores the views unchecked; a binding built here rather than by bind carries no guarantee that
   * the views share one tree.
   */
  public CourseListFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTintImageView ivHiddenCourseIcon,
      @NonNull BbKitTintImageView ivInstructorFooterIcon,
      @NonNull LinearLayout llCourseFooterContainer,
      @NonNull RelativeLayout rlFooterContentContainer, @NonNull BbKitTextView tvHiddenCourseCount,
      @NonNull BbKitTextView tvTapToChange) {
    this.rootView = rootView;
    this.ivHiddenCourseIcon = ivHiddenCourseIcon;
    this.ivInstructorFooterIcon = ivInstructorFooterIcon;
    this.llCourseFooterContainer = llCourseFooterContainer;
    this.rlFooterContentContainer = rlFooterContentContainer;
    this.tvHiddenCourseCount = tvHiddenCourseCount;
    this.tvTapToChange = tvTapToChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so a caller asking to attach gets exactly one addView,
    // and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.course_list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListFooterLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run icons, containers, then texts. A break leaves id naming the first missing view
    // and skips every later lookup.
    missingId: {
      id = R.id.iv_hidden_course_icon;
      BbKitTintImageView ivHiddenCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenCourseIcon == null) {
        break missingId;
      }

      id = R.id.iv_instructor_footer_icon;
      BbKitTintImageView ivInstructorFooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructorFooterIcon == null) {
        break missingId;
      }

      id = R.id.ll_course_footer_container;
      LinearLayout llCourseFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCourseFooterContainer == null) {
        break missingId;
      }

      id = R.id.rl_footer_content_container;
      RelativeLayout rlFooterContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFooterContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_hidden_course_count;
      BbKitTextView tvHiddenCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_change;
      BbKitTextView tvTapToChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToChange == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups pass. A root of another type then fails with
      // ClassCastException instead of the missing-view message.
      return new CourseListFooterLayoutBinding((RelativeLayout) rootView, ivHiddenCourseIcon,
          ivInstructorFooterIcon, llCourseFooterContainer, rlFooterContentContainer,
          tvHiddenCourseCount, tvTapToChange);
    }
    // For example, if tv_hidden_course_count and tv_tap_to_change are both absent, only
    // tv_hidden_course_count is reported, as a name of the form package:id/tv_hidden_course_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
