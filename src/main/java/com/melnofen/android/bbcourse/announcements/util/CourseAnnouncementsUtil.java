package com.melnofen.android.bbcourse.announcements.util;

import android.content.Context;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Date;

/**
 * Builds the "instructor and date" line of an announcement row, shown and spoken.
 */
public class CourseAnnouncementsUtil {

    /**
     * time is in epoch milliseconds. An outgoing announcement shows the later relative date, any
     * other the past one; a non-zero formatId wraps that date. The instructor's name, when there
     * is one, comes first, joined through the separator format.
     */
    public static String getAnnounceSubtitle(int formatId, Instructor instructor, long time, boolean outGoing, Context context) {
        Date date = new Date(time);
        String dateString = outGoing
                ? DateFormatUtil.laterDateTimeRelativeStringFromDate(date, context)
                : DateFormatUtil.pastDateTimeRelativeStringFromDate(date, context);
        return joinSubtitle(formatId, instructor, dateString, context);
    }

    /**
     * Same rules as getAnnounceSubtitle, with the ax relative-date strings.
     */
    public static String getAxAnnounceSubtitle(int formatId, Instructor instructor, long time, boolean outGoing, Context context) {
        Date date = new Date(time);
        String dateString = outGoing
                ? DateFormatUtil.axLaterDateTimeRelativeStringFromDate(date, context)
                : DateFormatUtil.axPastDateTimeRelativeStringFromDate(date, context);
        return joinSubtitle(formatId, instructor, dateString, context);
    }

    private static String joinSubtitle(int formatId, Instructor instructor, String dateString, Context context) {
        if (formatId != 0) {
            dateString = context.getResources().getString(formatId, dateString);
        }
        String name = instructor == null ? null : instructor.getUserName();
        return StringUtil.isEmpty(name) ? dateString
                : context.getResources().getString(R.string.bbcourse_announcements_item_subtitle_date_separate_format, name, dateString);
    }
}
