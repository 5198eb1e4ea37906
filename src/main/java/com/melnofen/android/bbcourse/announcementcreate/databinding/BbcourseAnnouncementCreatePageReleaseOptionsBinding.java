/*
 * Binds the release options layout to sixteen typed fields: the root LinearLayout, three
 * containers, two calendar images, three switches and seven text views. inflate builds the layout
 * and hands its root to bind, which looks up the fifteen children by id in a fixed order. It stops
 * at the first child that is missing and throws a NullPointerException naming that id. Otherwise
 * it passes every view to the constructor in the same order the fields are declared.
 */
package com.melnofen.android.bbcourse.announcementcreate.databinding;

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

import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseAnnouncementCreatePageReleaseOptionsBinding implements ViewBinding {
  /**
   * The layout's root view, cast from the View given to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout displayAfterViewContainer;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivHideCalendar;

  /**
   * Each field's declared type is enforced by a cast in bind, so changing a view's class in the
   * layout XML means changing it here too, or binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout keepUntilViewContainer;

  /**
   * This is the only RelativeLayout in the binding; the other containers are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout rlHideDateTimeContainer;

  /**
   * The three switches are bound from the switch_display_after, switch_display_until and
   * switch_send_email_copy ids.
   */
  @NonNull
  public final BbKitSwitch switchDisplayAfter;

  @NonNull
  public final BbKitSwitch switchDisplayUntil;

  @NonNull
  public final BbKitSwitch switchSendEmailCopy;

  @NonNull
  public final BbKitTextView tvDateTime;

  @NonNull
  public final BbKitTextView tvDisplayAfterDate;

  @NonNull
  public final BbKitTextView tvDisplayAfterTime;

  @NonNull
  public final BbKitTextView tvDisplayHideDate;

  @NonNull
  public final BbKitTextView tvDisplayHideTime;

  /**
   * Bound from tv_invalid_date, which is one of the last two lookups in bind, so it is checked
   * only after every earlier id is found.
   */
  @NonNull
  public final BbKitTextView tvInvalidDate;

  @NonNull
  public final BbKitTextView tvSelectDateTime;

  /**
   * The parameter order must match both the field order and the argument order of the call at the
   * end of bind, because several parameters share a type and a swap would not fail to compile.
   */
  public BbcourseAnnouncementCreatePageReleaseOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout displayAfterViewContainer, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivHideCalendar, @NonNull LinearLayout keepUntilViewContainer,
      @NonNull RelativeLayout rlHideDateTimeContainer, @NonNull BbKitSwitch switchDisplayAfter,
      @NonNull BbKitSwitch switchDisplayUntil, @NonNull BbKitSwitch switchSendEmailCopy,
      @NonNull BbKitTextView tvDateTime, @NonNull BbKitTextView tvDisplayAfterDate,
      @NonNull BbKitTextView tvDisplayAfterTime, @NonNull BbKitTextView tvDisplayHideDate,
      @NonNull BbKitTextView tvDisplayHideTime, @NonNull BbKitTextView tvInvalidDate,
      @NonNull BbKitTextView tvSelectDateTime) {
    this.rootView = rootView;
    this.displayAfterViewContainer = displayAfterViewContainer;
    this.ivCalendar = ivCalendar;
    this.ivHideCalendar = ivHideCalendar;
    this.keepUntilViewContainer = keepUntilViewContainer;
    this.rlHideDateTimeContainer = rlHideDateTimeContainer;
    this.switchDisplayAfter = switchDisplayAfter;
    this.switchDisplayUntil = switchDisplayUntil;
    this.switchSendEmailCopy = switchSendEmailCopy;
    this.tvDateTime = tvDateTime;
    this.tvDisplayAfterDate = tvDisplayAfterDate;
    this.tvDisplayAfterTime = tvDisplayAfterTime;
    this.tvDisplayHideDate = tvDisplayHideDate;
    this.tvDisplayHideTime = tvDisplayHideTime;
    this.tvInvalidDate = tvInvalidDate;
    this.tvSelectDateTime = tvSelectDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementCreatePageReleaseOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementCreatePageReleaseOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root stays the layout's own root for bind; it is added to the
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_announcement_create_page_release_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementCreatePageReleaseOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id at the first missing view. For
    // example, if iv_hide_calendar is absent, the third lookup breaks, the later twelve ids are
    // never searched, and the exception names iv_hide_calendar.
    missingId: {
      // The lookups run in the same order as the constructor parameters, which is also
      // alphabetical order of the ids.
      id = R.id.display_after_view_container;
      LinearLayout displayAfterViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (displayAfterViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_hide_calendar;
      ImageView ivHideCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHideCalendar == null) {
        break missingId;
      }

      id = R.id.keep_until_view_container;
      LinearLayout keepUntilViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keepUntilViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_hide_date_time_container;
      // Cast to RelativeLayout to match the field; a view of another class with this id throws
      // ClassCastException before any null check.
      RelativeLayout rlHideDateTimeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHideDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.switch_display_after;
      BbKitSwitch switchDisplayAfter = (BbKitSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayAfter == null) {
        break missingId;
      }

      id = R.id.switch_display_until;
      BbKitSwitch switchDisplayUntil = (BbKitSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayUntil == null) {
        break missingId;
      }

      // The send email switch is looked up last of the three switches, after both display switches
      // are found.
      id = R.id.switch_send_email_copy;
      BbKitSwitch switchSendEmailCopy = (BbKitSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchSendEmailCopy == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      BbKitTextView tvDateTime = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_display_after_date;
      BbKitTextView tvDisplayAfterDate = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayAfterDate == null) {
        break missingId;
      }

      id = R.id.tv_display_after_time;
      BbKitTextView tvDisplayAfterTime = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayAfterTime == null) {
        break missingId;
      }

      id = R.id.tv_display_hide_date;
      BbKitTextView tvDisplayHideDate = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayHideDate == null) {
        break missingId;
      }

      id = R.id.tv_display_hide_time;
      BbKitTextView tvDisplayHideTime = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayHideTime == null) {
        break missingId;
      }

      id = R.id.tv_invalid_date;
      BbKitTextView tvInvalidDate = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen children were found.
      id = R.id.tv_select_date_time;
      BbKitTextView tvSelectDateTime = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new BbcourseAnnouncementCreatePageReleaseOptionsBinding((LinearLayout) rootView,
          displayAfterViewContainer, ivCalendar, ivHideCalendar, keepUntilViewContainer,
          rlHideDateTimeContainer, switchDisplayAfter, switchDisplayUntil, switchSendEmailCopy,
          tvDateTime, tvDisplayAfterDate, tvDisplayAfterTime, tvDisplayHideDate, tvDisplayHideTime,
          tvInvalidDate, tvSelectDateTime);
    }
    // Reached only through a break, so id is the first lookup that returned null, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
