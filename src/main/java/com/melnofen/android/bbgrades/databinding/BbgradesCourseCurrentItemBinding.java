/*
 * Binds the views of the bbgrades_course_current_item layout to typed, non-null fields, so callers
 * reach each child without their own id lookups and casts. Callers either use an inflate overload,
 * which inflates the layout and passes its root to bind, or call bind directly on a view already
 * inflated from that layout. bind checks every required child in a fixed order and either builds
 * the immutable holder or throws, naming the first id it could not find. getRoot returns the
 * layout's ConstraintLayout root, which is the same object exposed as bbgradesCourseItem.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbgradesCourseCurrentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself rather than finding a child,
   * so both fields point to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bbgradesCourseItem;

  @NonNull
  public final ConstraintLayout clGradeItemContainer;

  @NonNull
  public final LinearLayoutCompat gradeShowMoreContainerLnr;

  @NonNull
  public final LinearLayout gradeSubItemContainer;

  @NonNull
  public final RecyclerView gradeSubItemRv;

  @NonNull
  public final BbKitTintImageView ivAdd;

  @NonNull
  public final BbKitTextView tvCourseId;

  @NonNull
  public final BbKitTextView tvCourseName;

  @NonNull
  public final BbKitGradePillView tvGradeValue;

  @NonNull
  public final BbKitTextView tvNewnessIcon;

  @NonNull
  public final BbKitTextView tvShowMore;

  @NonNull
  public final View viewBar;

  /**
   * Stores the views as given without checking them; only bind guarantees that each argument was
   * found in one inflated layout, so a direct caller must supply every view itself, in this
   * argument order.
   */
  public BbgradesCourseCurrentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bbgradesCourseItem, @NonNull ConstraintLayout clGradeItemContainer,
      @NonNull LinearLayoutCompat gradeShowMoreContainerLnr,
      @NonNull LinearLayout gradeSubItemContainer, @NonNull RecyclerView gradeSubItemRv,
      @NonNull BbKitTintImageView ivAdd, @NonNull BbKitTextView tvCourseId,
      @NonNull BbKitTextView tvCourseName, @NonNull BbKitGradePillView tvGradeValue,
      @NonNull BbKitTextView tvNewnessIcon, @NonNull BbKitTextView tvShowMore,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.bbgradesCourseItem = bbgradesCourseItem;
    this.clGradeItemContainer = clGradeItemContainer;
    this.gradeShowMoreContainerLnr = gradeShowMoreContainerLnr;
    this.gradeSubItemContainer = gradeSubItemContainer;
    this.gradeSubItemRv = gradeSubItemRv;
    this.ivAdd = ivAdd;
    this.tvCourseId = tvCourseId;
    this.tvCourseName = tvCourseName;
    this.tvGradeValue = tvGradeValue;
    this.tvNewnessIcon = tvNewnessIcon;
    this.tvShowMore = tvShowMore;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbgradesCourseCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbgradesCourseCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout's own root; with true
    // it would return the parent, and bind would look for the children under the wrong view. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.bbgrades_course_current_item, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbgradesCourseCurrentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself serves as the course item container; this cast throws ClassCastException
      // if bind gets a view whose type is not ConstraintLayout.
      ConstraintLayout bbgradesCourseItem = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that after a break it holds the id that failed;
      // because the order is fixed, if both tv_course_id and tv_course_name are absent, only
      // tv_course_id is reported.
      id = R.id.cl_grade_item_container;
      ConstraintLayout clGradeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGradeItemContainer == null) {
        break missingId;
      }

      id = R.id.grade_show_more_container_lnr;
      LinearLayoutCompat gradeShowMoreContainerLnr = ViewBindings.findChildViewById(rootView, id);
      if (gradeShowMoreContainerLnr == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_container;
      LinearLayout gradeSubItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemContainer == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_rv;
      RecyclerView gradeSubItemRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemRv == null) {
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

      id = R.id.tv_grade_value;
      BbKitGradePillView tvGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeValue == null) {
        break missingId;
      }

      id = R.id.tv_newness_icon;
      BbKitTextView tvNewnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNewnessIcon == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      BbKitTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, as rootView and
      // as bbgradesCourseItem.
      return new BbgradesCourseCurrentItemBinding((ConstraintLayout) rootView, bbgradesCourseItem,
          clGradeItemContainer, gradeShowMoreContainerLnr, gradeSubItemContainer, gradeSubItemRv,
          ivAdd, tvCourseId, tvCourseName, tvGradeValue, tvNewnessIcon, tvShowMore, viewBar);
    }
    // getResourceName gives the full package:type/entry form, so a layout without tv_show_more
    // yields a message ending in :id/tv_show_more after the resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
