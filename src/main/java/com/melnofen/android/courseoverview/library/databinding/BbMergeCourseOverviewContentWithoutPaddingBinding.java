/*
 * Binds the same three views as the padded variant, a title, a subtitle and their LinearLayout
 * container, from a different layout resource inflated into a caller's parent. inflate requires a
 * non-null parent, attaches the layout to it and binds that parent, which becomes rootView. bind
 * works on any view holding the ids and throws a NullPointerException naming the first required id
 * it cannot find.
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

public final class BbMergeCourseOverviewContentWithoutPaddingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;

  @NonNull
  public final BbKitTextView idCourseOverviewItemSubTitle;

  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;

  public BbMergeCourseOverviewContentWithoutPaddingBinding(@NonNull View rootView,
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
  public static BbMergeCourseOverviewContentWithoutPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since inflation attaches to parent and bind is then run
    // on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Only the resource differs from the padded variant; the ids and the checks in bind are the
    // same.
    inflater.inflate(R.layout.bb_merge_course_overview_content_without_padding, parent);
    return bind(parent);
  }

  @NonNull
  public static BbMergeCourseOverviewContentWithoutPaddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.id_course_overview_item_content_ll;
      // The lookup order is container, subtitle, title, and only the first absent view is
      // reported; a parent lacking all three gives a message naming
      // id_course_overview_item_content_ll.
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

      return new BbMergeCourseOverviewContentWithoutPaddingBinding(rootView, idCourseOverviewItemContentLl,
          idCourseOverviewItemSubTitle, idCourseOverviewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
