/*
 * Binds a skeleton sub-header made of a subtitle placeholder view and its LinearLayout container,
 * added into a caller's parent. inflate requires a non-null parent, attaches the layout to it and
 * binds the parent as rootView. bind looks up the container and then the subtitle, and throws a
 * NullPointerException naming the first missing id.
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

public final class BbMergeCourseOverviewSkeletonSubHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llAnnouncementSubtitleContainer;

  /**
   * Typed as a plain View, so any view class under tv_header_subtitle binds.
   */
  @NonNull
  public final View tvHeaderSubtitle;

  /**
   * Takes the subtitle before the container, the reverse of the field order, so call sites must
   * follow the parameter list rather than the fields.
   */
  public BbMergeCourseOverviewSkeletonSubHeaderBinding(@NonNull View rootView,
      @NonNull View tvHeaderSubtitle, @NonNull LinearLayout llAnnouncementSubtitleContainer) {
    this.rootView = rootView;
    this.llAnnouncementSubtitleContainer = llAnnouncementSubtitleContainer;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbMergeCourseOverviewSkeletonSubHeaderBinding inflate(
      @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    layoutInflater.inflate(R.layout.bb_merge_course_overview_skeleton_sub_header, parent);
    return bind(parent);
  }

  @NonNull
  public static BbMergeCourseOverviewSkeletonSubHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.ll_announcement_subtitle_container;
      // The container is checked first, so when both views are absent the message names
      // ll_announcement_subtitle_container.
      LinearLayout llAnnouncementSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_header_subtitle;
      View tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's subtitle-then-container order, not the lookup order
      // above.
      return new BbMergeCourseOverviewSkeletonSubHeaderBinding(rootView, tvHeaderSubtitle,
          llAnnouncementSubtitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
