/*
 * Binds a content block made of a title, a subtitle and their LinearLayout container, inflated
 * straight into a caller's parent. inflate adds the layout's views to parent and then binds parent
 * itself, so rootView is the parent, not a view owned by this layout. bind can also be called on
 * any view that already holds the three ids, and it throws a NullPointerException naming the first
 * one missing.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbMergeCourseOverviewContentWithPaddingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;

  @NonNull
  public final BbKitTextView idCourseOverviewItemSubTitle;

  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;

  public BbMergeCourseOverviewContentWithPaddingBinding(@NonNull View rootView,
      @NonNull LinearLayout idCourseOverviewItemContentLl,
      @NonNull BbKitTextView idCourseOverviewItemSubTitle,
      @NonNull BbKitTextView idCourseOverviewItemTitle) {
    this.rootView = rootView;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.idCourseOverviewItemSubTitle = idCourseOverviewItemSubTitle;
    this.idCourseOverviewItemTitle = idCourseOverviewItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbMergeCourseOverviewContentWithPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating because the views are attached to parent and the binding is rooted
    // at it, so the exception names the parameter before any other work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is not needed
    // here.
    inflater.inflate(R.layout.bb_merge_course_overview_content_with_padding, parent);
    return bind(parent);
  }

  @NonNull
  public static BbMergeCourseOverviewContentWithPaddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.id_course_overview_item_content_ll;
      // Checked in the order container, subtitle, title; if the container exists but the subtitle
      // does not, the message names id_course_overview_item_sub_title even when the title is
      // missing too.
      LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemContentLl == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_sub_title;
      BbKitTextView idCourseOverviewItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemSubTitle == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_title;
      BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemTitle == null) {
        break missingId;
      }

      return new BbMergeCourseOverviewContentWithPaddingBinding(rootView, idCourseOverviewItemContentLl,
          idCourseOverviewItemSubTitle, idCourseOverviewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
