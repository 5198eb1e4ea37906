/*
 * Binds an announcement row layout with a LinearLayout root holding an avatar, title and
 * instructor-and-date text views, two image views, a RelativeLayout and a picker view. Every child
 * is required, so unlike the container and empty-view bindings there are no nullable fields. bind
 * either returns a fully populated object or throws. The inflate overloads inflate
 * R.layout.bbcourse_announcements_item_content_webview, optionally attach it, and delegate to
 * bind.
 */
package com.melnofen.android.bbcourse.announcements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseAnnouncementsItemContentWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitAvatarView courseAnnouncementAvatar;

  @NonNull
  public final BbKitTextView courseAnnouncementsInstructorAndDateTv;

  @NonNull
  public final BbKitTextView courseAnnouncementsTitleTv;

  /**
   * Required like every other field here, so bind throws before construction if iv_hidden_icon is
   * missing.
   */
  @NonNull
  public final ImageView ivHiddenIcon;

  @NonNull
  public final ImageView ivNewAnnouncement;

  @NonNull
  public final RelativeLayout notAvailableView;

  @NonNull
  public final BbKitGradablePickerView tvSystemAlert;

  /**
   * Takes the root plus seven resolved children and stores them as given, without checks. bind
   * supplies them in this parameter order.
   */
  public BbcourseAnnouncementsItemContentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitAvatarView courseAnnouncementAvatar,
      @NonNull BbKitTextView courseAnnouncementsInstructorAndDateTv,
      @NonNull BbKitTextView courseAnnouncementsTitleTv, @NonNull ImageView ivHiddenIcon,
      @NonNull ImageView ivNewAnnouncement, @NonNull RelativeLayout notAvailableView,
      @NonNull BbKitGradablePickerView tvSystemAlert) {
    this.rootView = rootView;
    this.courseAnnouncementAvatar = courseAnnouncementAvatar;
    this.courseAnnouncementsInstructorAndDateTv = courseAnnouncementsInstructorAndDateTv;
    this.courseAnnouncementsTitleTv = courseAnnouncementsTitleTv;
    this.ivHiddenIcon = ivHiddenIcon;
    this.ivNewAnnouncement = ivNewAnnouncement;
    this.notAvailableView = notAvailableView;
    this.tvSystemAlert = tvSystemAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementsItemContentWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementsItemContentWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. parent is consulted
    // for layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bbcourse_announcements_item_content_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementsItemContentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups follow in a fixed order, each setting id just before it runs. The break
      // therefore carries the ID of the first missing view out of the block.
      id = R.id.course_announcement_avatar;
      BbKitAvatarView courseAnnouncementAvatar = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementAvatar == null) {
        break missingId;
      }

      id = R.id.course_announcements_instructor_and_date_tv;
      BbKitTextView courseAnnouncementsInstructorAndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsInstructorAndDateTv == null) {
        break missingId;
      }

      id = R.id.course_announcements_title_tv;
      BbKitTextView courseAnnouncementsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_hidden_icon;
      ImageView ivHiddenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenIcon == null) {
        break missingId;
      }

      id = R.id.iv_new_announcement;
      ImageView ivNewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivNewAnnouncement == null) {
        break missingId;
      }

      id = R.id.not_available_view;
      RelativeLayout notAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableView == null) {
        break missingId;
      }

      id = R.id.tv_system_alert;
      BbKitGradablePickerView tvSystemAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemAlert == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new BbcourseAnnouncementsItemContentWebviewBinding((LinearLayout) rootView,
          courseAnnouncementAvatar, courseAnnouncementsInstructorAndDateTv,
          courseAnnouncementsTitleTv, ivHiddenIcon, ivNewAnnouncement, notAvailableView,
          tvSystemAlert);
    }
    // For example, with the avatar, both text views and iv_hidden_icon present but
    // iv_new_announcement absent, id is R.id.iv_new_announcement here. The thrown message then
    // ends in id/iv_new_announcement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
