/*
 * Holds typed references to the views of the bbgrades_course_sub_data_item layout: a name text, a
 * grade pill, a tinted image, a submitted text and a bar, all beneath a LinearLayoutCompat root.
 * The inflate overloads build the layout and route its root through bind, which resolves the five
 * children in order and either returns the holder or throws a NullPointerException naming the
 * first id it could not find. getRoot and bbgradesCourseSubItem both refer to that same root.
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
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbgradesCourseSubDataItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Alias of rootView: bind fills it with the root view cast, not with a found child.
   */
  @NonNull
  public final LinearLayoutCompat bbgradesCourseSubItem;

  @NonNull
  public final BbKitTextView gradeSubItemCourseNameTv;

  @NonNull
  public final BbKitGradePillView gradeSubItemGradeValueTv;

  @NonNull
  public final BbKitTintImageView gradeSubItemIv;

  @NonNull
  public final BbKitTextView gradeSubItemSubmittedTv;

  @NonNull
  public final View gradeSubItemViewBar;

  /**
   * Assigns the arguments unchecked; only bind ensures that they were all found in one inflated
   * layout.
   */
  public BbgradesCourseSubDataItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bbgradesCourseSubItem,
      @NonNull BbKitTextView gradeSubItemCourseNameTv,
      @NonNull BbKitGradePillView gradeSubItemGradeValueTv,
      @NonNull BbKitTintImageView gradeSubItemIv, @NonNull BbKitTextView gradeSubItemSubmittedTv,
      @NonNull View gradeSubItemViewBar) {
    this.rootView = rootView;
    this.bbgradesCourseSubItem = bbgradesCourseSubItem;
    this.gradeSubItemCourseNameTv = gradeSubItemCourseNameTv;
    this.gradeSubItemGradeValueTv = gradeSubItemGradeValueTv;
    this.gradeSubItemIv = gradeSubItemIv;
    this.gradeSubItemSubmittedTv = gradeSubItemSubmittedTv;
    this.gradeSubItemViewBar = gradeSubItemViewBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BbgradesCourseSubDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbgradesCourseSubDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, the inflater would
    // return the parent, and bind would cast the parent. Calling with attachToParent true and a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.bbgrades_course_sub_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbgradesCourseSubDataItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException rather
      // than the missing-view NullPointerException.
      LinearLayoutCompat bbgradesCourseSubItem = (LinearLayoutCompat) rootView;

      id = R.id.grade_sub_item_course_name_tv;
      BbKitTextView gradeSubItemCourseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemCourseNameTv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_grade_value_tv;
      BbKitGradePillView gradeSubItemGradeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemGradeValueTv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_iv;
      BbKitTintImageView gradeSubItemIv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemIv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_submitted_tv;
      BbKitTextView gradeSubItemSubmittedTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemSubmittedTv == null) {
        break missingId;
      }

      id = R.id.grade_sub_item_view_bar;
      View gradeSubItemViewBar = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemViewBar == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view; the root appears twice, once for each
      // alias.
      return new BbgradesCourseSubDataItemBinding((LinearLayoutCompat) rootView,
          bbgradesCourseSubItem, gradeSubItemCourseNameTv, gradeSubItemGradeValueTv, gradeSubItemIv,
          gradeSubItemSubmittedTv, gradeSubItemViewBar);
    }
    // id still holds the last id tried; for example, it is grade_sub_item_iv when the image is
    // absent, since the two ids checked before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
