/*
 * Binds the bottom-line container of a divider-with-gap layout, which is added into a caller's
 * parent and typed as a LinearLayout. inflate requires a non-null parent, attaches the views to it
 * and binds that parent, which becomes rootView.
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

public final class BbMergeCourseOverviewItemDividerWithGapBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Shares its id with the full divider's bottom line but is typed as a LinearLayout here.
   */
  @NonNull
  public final LinearLayout idCourseOverviewItemBottomLine;

  public BbMergeCourseOverviewItemDividerWithGapBinding(@NonNull View rootView,
      @NonNull LinearLayout idCourseOverviewItemBottomLine) {
    this.rootView = rootView;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbMergeCourseOverviewItemDividerWithGapBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bb_merge_course_overview_item_divider_with_gap, parent);
    return bind(parent);
  }

  @NonNull
  public static BbMergeCourseOverviewItemDividerWithGapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.id_course_overview_item_bottom_line;
      // The result is assigned to LinearLayout, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view NullPointerException.
      LinearLayout idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomLine == null) {
        break missingId;
      }

      return new BbMergeCourseOverviewItemDividerWithGapBinding(rootView, idCourseOverviewItemBottomLine);
    }
    // Reached only through the break above, with id still set to the bottom line's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
