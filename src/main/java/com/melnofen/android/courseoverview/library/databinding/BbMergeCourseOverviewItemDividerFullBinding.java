/*
 * Binds the single bottom-line view that a full-width divider layout adds to a parent. inflate
 * attaches the layout to the given non-null parent and binds that parent, so the binding's root is
 * the parent. bind alone works on any view that holds the id.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;

public final class BbMergeCourseOverviewItemDividerFullBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as a plain View, so any view class under this id binds.
   */
  @NonNull
  public final View idCourseOverviewItemBottomLine;

  public BbMergeCourseOverviewItemDividerFullBinding(@NonNull View rootView,
      @NonNull View idCourseOverviewItemBottomLine) {
    this.rootView = rootView;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbMergeCourseOverviewItemDividerFullBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bb_merge_course_overview_item_divider_full, parent);
    return bind(parent);
  }

  @NonNull
  public static BbMergeCourseOverviewItemDividerFullBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check replaces the labelled block used in the
    // other bindings; a missing line throws a NullPointerException carrying the id's resource
    // name.
    int id = R.id.id_course_overview_item_bottom_line;
    View idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, id);
    if (idCourseOverviewItemBottomLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BbMergeCourseOverviewItemDividerFullBinding(rootView, idCourseOverviewItemBottomLine);
  }
}
