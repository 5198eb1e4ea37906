/*
 * Binds a start and an end tint image view that an item layout without content adds into a
 * caller's parent. inflate requires a non-null parent, attaches to it and binds the parent as
 * rootView. bind checks the end icon before the start icon and throws a NullPointerException
 * naming the first absent id.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbMergeCourseOverviewItemWithoutContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Required: bind never returns a binding with either icon null.
   */
  @NonNull
  public final BbKitTintImageView idCourseOverviewItemEndIcon;

  @NonNull
  public final BbKitTintImageView idCourseOverviewItemStartIcon;

  public BbMergeCourseOverviewItemWithoutContentBinding(@NonNull View rootView,
      @NonNull BbKitTintImageView idCourseOverviewItemEndIcon,
      @NonNull BbKitTintImageView idCourseOverviewItemStartIcon) {
    this.rootView = rootView;
    this.idCourseOverviewItemEndIcon = idCourseOverviewItemEndIcon;
    this.idCourseOverviewItemStartIcon = idCourseOverviewItemStartIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbMergeCourseOverviewItemWithoutContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; the hierarchy's own root is not kept, so getRoot returns parent.
    inflater.inflate(R.layout.bb_merge_course_overview_item_without_content, parent);
    return bind(parent);
  }

  @NonNull
  public static BbMergeCourseOverviewItemWithoutContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The end icon is looked up first, so a parent lacking both icons reports
      // id_course_overview_item_end_icon.
      id = R.id.id_course_overview_item_end_icon;
      BbKitTintImageView idCourseOverviewItemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemEndIcon == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_start_icon;
      BbKitTintImageView idCourseOverviewItemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemStartIcon == null) {
        break missingId;
      }

      return new BbMergeCourseOverviewItemWithoutContentBinding(rootView, idCourseOverviewItemEndIcon,
          idCourseOverviewItemStartIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
