/*
 * Static helpers that read announcement author details from a UserProfile and build the date
 * subtitle for an announcement. The profile getters return null both for a null profile and for an
 * empty field, so callers need only one check. The two subtitle builders follow the same steps:
 * classify the date, fall back to now, format the date, then join it to the subtitle.
 */
package com.melnofen.android.bbcourse.announcementcreate.util;

import android.content.Context;

import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

public class CourseAnnouncementCreateUtil {
    public static String getInstructorName(UserProfile userProfile) {
        return userProfile != null && !StringUtil.isEmpty(userProfile.getUserName())
                ? userProfile.getUserName()
                : null;
    }

    public static String getInstructorInitial(UserProfile userProfile) {
        return userProfile != null && !StringUtil.isEmpty(userProfile.getInitial())
                ? userProfile.getInitial()
                : null;
    }

    public static String getInstructorAvatar(UserProfile userProfile) {
        return userProfile != null && !StringUtil.isEmpty(userProfile.getAvatarURLString())
                ? userProfile.getAvatarURLString()
                : null;
    }

    public static UserProfile.Role getRole(UserProfile userProfile) {
        return userProfile == null ? null : userProfile.getRole();
    }

    public static String createAnnounceSubtitle(String subtitle, long showDate, boolean showAttachmentIcon, Context context) {
        long now = System.currentTimeMillis();
        // isFuture is decided before the fallback below, so a showDate of 0 or less counts as past
        // and is shown relative to now rather than as pending.
        boolean isFuture = showDate > now;//pending
        if (showDate <= 0) {
            showDate = now;
        }
        Calendar current = Calendar.getInstance();
        Calendar showCalendar = Calendar.getInstance();
        showCalendar.setTime(new Date(showDate));
        // Clamped at zero so a future showDate never produces a negative elapsed time.
        long ms = current.getTimeInMillis() - showCalendar.getTimeInMillis();
        if (ms < 0) {
            ms = 0;
        }
        String dateString = "";
        String past = context.getResources().getString(R.string.bbcourse_announcements_preview_page_title);
        if (ms < 1000 * 60) {
            past = context.getResources().getQuantityString(R.plurals.bbcoursesago, (int) (ms / 1000), (int) (ms / 1000));
        } else if (ms < 1000 * 60 * 60) {
            past = context.getResources().getQuantityString(R.plurals.bbcoursemago, (int) (ms / (1000 * 60)), (int) (ms / (1000 * 60)));
        } else {
            past = context.getResources().getQuantityString(R.plurals.bbcoursehago, (int) (ms / (1000 * 60 * 60)), (int) (ms / (1000 * 60 * 60)));
        }
        past = DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(showDate), context);
        // A date one hour ahead of now takes the pending format around the later-relative string.
        // A past date is wrapped in the past format only when showAttachmentIcon is true,
        // otherwise the bare relative string is used.
        dateString = isFuture ?
                String.format(context.getResources().getString(R.string.bbcourse_announcement_create_pendding_date_format),
                        DateFormatUtil.laterDateTimeRelativeStringFromDate(new Date(showDate), context)) :
                (showAttachmentIcon ?
                        String.format(context.getResources().getString(R.string.bbcourse_announcement_create_past_date_format), past) : past);
        // An empty subtitle yields the date string alone. Otherwise the separator format receives
        // the subtitle first and the date string second.
        return StringUtil.isEmpty(subtitle) ? dateString : String.format(context.getResources().getString(R.string.bbcourse_announcement_create_item_subtitle_date_separate_format), subtitle, dateString);
    }

    /**
     * Makes the same future, fallback and join decisions as createAnnounceSubtitle, but it uses
     * the ax-prefixed DateFormatUtil methods. It has no attachment-icon branch and passes format
     * arguments straight to getString.
     */
    public static String createAxAnnounceSubtitle(String subtitle, long showDate, Context context) {
        long now = System.currentTimeMillis();
        boolean isFuture = showDate > now;//pending
        if (showDate <= 0) {
            showDate = now;
        }
        String dateString = "";
        String past = DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(showDate), context);
        dateString = isFuture ?
                context.getResources().getString(R.string.bbcourse_announcement_create_pendding_date_format,
                        DateFormatUtil.axLaterDateTimeRelativeStringFromDate(new Date(showDate), context))
                : past;
        return StringUtil.isEmpty(subtitle) ? dateString : context.getResources().getString(R.string.bbcourse_announcement_create_item_subtitle_date_separate_format, subtitle, dateString);
    }
}
