/*
 * Binds a course row layout rooted at a ConstraintLayout that holds four text views, a tint image
 * view, a bar view and three Guidelines, all exposed as final fields. Both inflate overloads
 * return bind's result, and bind resolves the nine children by id in declaration order,
 * constructing the binding only if every one is found. Guidelines are looked up like any other
 * child, so taking one out of the layout makes bind throw even though a Guideline draws nothing.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbcourseMessageCourseCurrentItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final BbKitTintImageView ivAdd;

  @NonNull
  public final BbKitTextView tvCourseId;

  @NonNull
  public final BbKitTextView tvCourseName;

  @NonNull
  public final BbKitTextView tvNewMessageLabel;

  @NonNull
  public final BbKitTextView tvNewnessIcon;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final View viewBar;

  /**
   * No validation runs here; bind is the path that guarantees every field refers to a view found
   * in the root's tree.
   */
  public BbcourseMessageCourseCurrentItemBinding(ConstraintLayout root,
      @NonNull Guideline horizontalGuideline, @NonNull BbKitTintImageView ivAdd,
      @NonNull BbKitTextView tvCourseId, @NonNull BbKitTextView tvCourseName,
      @NonNull BbKitTextView tvNewMessageLabel, @NonNull BbKitTextView tvNewnessIcon,
      @NonNull Guideline verticalGuideline, @NonNull Guideline verticalGuidelineEnd,
      @NonNull View viewBar) {
    this.root = root;
    this.horizontalGuideline = horizontalGuideline;
    this.ivAdd = ivAdd;
    this.tvCourseId = tvCourseId;
    this.tvCourseName = tvCourseName;
    this.tvNewMessageLabel = tvNewMessageLabel;
    this.tvNewnessIcon = tvNewnessIcon;
    this.verticalGuideline = verticalGuideline;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbcourseMessageCourseCurrentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater drops the root's layout_ attributes, so use the three-argument
    // form when the row's own layout_ sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseMessageCourseCurrentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only borrows parent for layout
    // params; addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bbcourse_message_course_current_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessageCourseCurrentItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // Nine lookups run in order; a layout lacking both tv_course_name and view_bar reports only
    // tv_course_name, because the block is left at the first miss.
    missingId: {
      id = R.id.horizontal_guideline;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // child with this id but another class fails with ClassCastException, not with the
      // missing-view error.
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.iv_add;
      BbKitTintImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_course_id;
      BbKitTextView tvCourseId = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseId == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BbKitTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_new_message_label;
      BbKitTextView tvNewMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_newness_icon;
      BbKitTextView tvNewnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNewnessIcon == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_end;
      Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found; root and the returned binding
      // share one view tree.
      return new BbcourseMessageCourseCurrentItemBinding((ConstraintLayout) rootView, horizontalGuideline,
          ivAdd, tvCourseId, tvCourseName, tvNewMessageLabel, tvNewnessIcon, verticalGuideline,
          verticalGuidelineEnd, viewBar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
