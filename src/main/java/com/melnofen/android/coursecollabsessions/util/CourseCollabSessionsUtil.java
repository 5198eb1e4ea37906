/*
 * Turns collab session items into list row view data for the course sessions screen, and works out
 * each row's title, subtitle, icons, toggle and click behaviour from the item's type, active flag
 * and timing. convertToCourseCollabSessionsViewDatas walks the items and calls
 * convertToCourseCollabSessionsViewData for each one, which in turn calls getSessionSubtitle
 * twice: once for visible text and once for accessibility text. It also inserts one section header
 * row and swaps room access items for a dedicated row. The three timing predicates compare the
 * session times against the current clock, and treat a time of 0 as unset.
 */
package com.melnofen.android.coursecollabsessions.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.android.coursecollabsessions.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItemType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.SwitchGraphicalData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseCollabSessionsUtil {

    /**
     * Class room text depends on the active and ultra flags, and recordings get fixed text. Other
     * sessions are picked by timing: not started shows the start time, started with an end shows
     * the end time, and started without an end shows fixed text. Example: start 1000, end 0, now
     * 2000 gives the no-end subtitle. An other session with start 0 matches none of the
     * predicates, so it and any other type fall through to the empty string.
     */
    @NonNull
    public static String getSessionSubtitle(@NonNull CourseCollabSessionItem courseCollabSessionItem, @NonNull Context context, boolean isAx ) {
        switch (courseCollabSessionItem.getType()) {
            case CLASS_ROOM:
                if (courseCollabSessionItem.isActive()) {
                    if (courseCollabSessionItem.isUltraEnabled()) {
                        return context.getString(R.string.bb_course_collab_sessions_course_room_available_subtitle);
                    } else {
                        return context.getString(R.string.bb_course_collab_sessions_course_room_join_subtitle);
                    }
                } else {
                    return context.getString(R.string.bb_course_collab_sessions_course_room_lock_subtitle);
                }
            case VIEW_RECORDINGS:
                return context.getString(R.string.bb_course_collab_sessions_view_recordings_subtitle);
            case OTHER_SESSION:
                if (isNotStartSession(courseCollabSessionItem.getStartTime())) {
                    // isAx selects the accessibility date formatter, so the same timestamp can be
                    // rendered once for display and once for screen readers.
                    return String.format(context.getString(R.string.bb_course_collab_sessions_other_session_start_subtitle),  isAx ?
                            DateFormatUtil.getAxDateTimeStringFromDate(new Date(courseCollabSessionItem.getStartTime()), context.getResources()):
                            DateFormatUtil.getDateTimeStringFromDate(new Date(courseCollabSessionItem.getStartTime()), context.getResources()));
                } else if (isStartedSessionWithEndTime(courseCollabSessionItem.getStartTime(), courseCollabSessionItem.getEndTime())) {
                    return String.format(context.getString(R.string.bb_course_collab_sessions_other_session_end_subtitle), isAx ?
                            DateFormatUtil.getAxDateTimeStringFromDate(new Date(courseCollabSessionItem.getEndTime()), context.getResources()) :
                            DateFormatUtil.getDateTimeStringFromDate(new Date(courseCollabSessionItem.getEndTime()), context.getResources()));
                } else if (isStartedSessionWithoutEndTime(courseCollabSessionItem.getStartTime(), courseCollabSessionItem.getEndTime())) {
                    return context.getString(R.string.bb_course_collab_sessions_other_session_no_end_subtitle);
                }
        }
        return "";
    }

    /**
     * Returns null only for a null item, and the list builder skips those. Types not listed in the
     * title switch keep an empty title and are given the other-session view type.
     */
    @Nullable
    public static CourseCollabSessionsViewData convertToCourseCollabSessionsViewData(@Nullable CourseCollabSessionItem courseCollabSessionItem, @NonNull Context context) {
        if (courseCollabSessionItem == null) {
            return null;
        }
        CourseCollabSessionsViewData data = new CourseCollabSessionsViewData();

        ContentInfoData primaryInfo = new ContentInfoData();
        String primaryInfoDisplay = "";
        switch (courseCollabSessionItem.getType()) {
            case CLASS_ROOM:
                primaryInfoDisplay = context.getString(R.string.bb_course_collab_sessions_course_room_title);
                break;
            case VIEW_RECORDINGS:
                primaryInfoDisplay = context.getString(R.string.bb_course_collab_sessions_view_recordings_title);
                break;
            case OTHER_SESSION:
                primaryInfoDisplay = courseCollabSessionItem.getTitle();
                break;
        }
        primaryInfo.setDisplayString(primaryInfoDisplay);
        // The accessibility text reuses the visible title unchanged.
        primaryInfo.setAxString(primaryInfo.getDisplayString());
        data.setPrimaryInfo(primaryInfo);

        ContentInfoData secondaryInfo = new ContentInfoData();
        // The subtitle is computed twice so that dates can be formatted differently for display
        // and for accessibility.
        secondaryInfo.setDisplayString(getSessionSubtitle(courseCollabSessionItem, context, false));
        secondaryInfo.setAxString(getSessionSubtitle(courseCollabSessionItem, context, true));
        data.setSecondaryInfo(secondaryInfo);

        IconGraphicalData primaryGraphicalData = new IconGraphicalData();
        // Recordings always get the video icon, and every other type shows an opened or closed
        // room icon based on isActive.
        primaryGraphicalData.setIconResId(courseCollabSessionItem.getType() == CourseCollabSessionItemType.VIEW_RECORDINGS ?
                    R.drawable.course_collab_sessions_video :
                    (courseCollabSessionItem.isActive() ?
                        R.drawable.course_collab_sessions_course_room_opened :
                        R.drawable.course_collab_sessions_course_room_closed));
        primaryGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        data.setPrimaryGraphicalData(primaryGraphicalData);

        // An instructor on an ultra class room gets a toggle switch that mirrors isActive. A non
        // class room item that has a setting option gets the vertical dots icon and has setting
        // options turned on. Every other item has setting options turned off.
        if (courseCollabSessionItem.getType() == CourseCollabSessionItemType.CLASS_ROOM && courseCollabSessionItem.isUltraEnabled() && CommonUtil.isInstructor()) {
            SwitchGraphicalData secondaryGraphicalData = new SwitchGraphicalData();
            secondaryGraphicalData.setIsEnable(courseCollabSessionItem.isActive());
            data.setSecondaryGraphicalData(secondaryGraphicalData);
        } else if (courseCollabSessionItem.getType() != CourseCollabSessionItemType.CLASS_ROOM && courseCollabSessionItem.getCourseCollabSessionSettingOption() != null) {
            IconGraphicalData secondaryGraphicalData = new IconGraphicalData();
            secondaryGraphicalData.setIconResId(R.drawable.course_collab_sessions_vertical_dots);
            secondaryGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
            data.setSecondaryGraphicalData(secondaryGraphicalData);
            data.setShowSettingOptions(true);
        } else {
            data.setShowSettingOptions(false);
        }
        switch (courseCollabSessionItem.getType()) {
            case CLASS_ROOM:
            case VIEW_RECORDINGS:
                 data.setViewType(ItemViewType.COURSE_ROOM_ITEM);
                 break;
            default:
                data.setViewType(ItemViewType.OTHER_SESSION_ITEM);
        }
        // Recordings are the only interactive rows. An ultra class room is never clickable, since
        // it is driven by the switch, and every other row is clickable only while active.
        data.setEnable(true);
        data.setInteractive(courseCollabSessionItem.getType() == CourseCollabSessionItemType.VIEW_RECORDINGS);
        if (courseCollabSessionItem.getType() == CourseCollabSessionItemType.CLASS_ROOM && courseCollabSessionItem.isUltraEnabled()) {
            data.setClickable(false);
        } else {
            data.setClickable(courseCollabSessionItem.isActive());
        }
        data.setCourseCollabSessionItem(courseCollabSessionItem);
        return data;
    }

    /**
     * Room and recordings rows are added in list order, a room access item becomes a bare room
     * access row, and the first other session is preceded by one header. Example: [CLASS_ROOM,
     * VIEW_RECORDINGS, OTHER, OTHER] gives room, recordings, header, other, other.
     */
    @NonNull
    public static List<CourseCollabSessionsViewData> convertToCourseCollabSessionsViewDatas(@Nullable List<CourseCollabSessionItem> courseCollabSessionItems, @NonNull Context context, final String courseId) {
        List<CourseCollabSessionsViewData> courseCollabSessionsViewDatas = new ArrayList<>();
        boolean shouldAddHeader = true;
        if (!CollectionUtil.isEmpty(courseCollabSessionItems)) {
            for (CourseCollabSessionItem courseCollabSessionItem : courseCollabSessionItems) {
                CourseCollabSessionsViewData courseCollabSessionsViewData = convertToCourseCollabSessionsViewData(courseCollabSessionItem, context);
                if (courseCollabSessionsViewData != null) {
                    // This branch works on the view type set by the converter, so class room and
                    // recordings rows never trigger the header.
                    if(courseCollabSessionsViewData.getViewType() == ItemViewType.COURSE_ROOM_ITEM) {
                        courseCollabSessionsViewDatas.add(courseCollabSessionsViewData);
                    } else if (courseCollabSessionsViewData.getCourseCollabSessionItem().getType() == CourseCollabSessionItemType.ROOM_ACCESS){
                        courseCollabSessionsViewDatas.add(convertToRoomAccessViewData());
                    } else {
                        if (shouldAddHeader) {
                            courseCollabSessionsViewDatas.add(convertToHeaderViewData(context));
                            shouldAddHeader = false;
                        }
                        courseCollabSessionsViewDatas.add(courseCollabSessionsViewData);
                    }
                }
            }
        }
        // shouldAddHeader is still true here only if no other session was added. In that case the
        // header is appended at the end, except for a student in an ultra course. For a null or
        // empty list and a non-student, the result is a list holding just the header.
        if (!(CommonUtil.isUltra(courseId) && CommonUtil.isStudent()) && shouldAddHeader) {
            courseCollabSessionsViewDatas.add(convertToHeaderViewData(context));
        }
        return courseCollabSessionsViewDatas;
    }

    /**
     * A header row carries only the section title and its view type, with no session item
     * attached.
     */
    public static CourseCollabSessionsViewData convertToHeaderViewData(@NonNull Context context) {
        CourseCollabSessionsViewData data = new CourseCollabSessionsViewData();
        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(context.getString(R.string.bb_course_collab_sessions_other_session_section_header));
        primaryInfo.setAxString(primaryInfo.getDisplayString());
        data.setPrimaryInfo(primaryInfo);
        data.setViewType(ItemViewType.SECTION_HEADER_ITEM);
        return data;
    }

    /**
     * A room access row holds only its view type; the row's content comes from whatever renders
     * that type.
     */
    public static CourseCollabSessionsViewData convertToRoomAccessViewData() {
        CourseCollabSessionsViewData data = new CourseCollabSessionsViewData();
        data.setViewType(ItemViewType.ROOM_ACCESS_ITEM);
        return data;
    }

    /**
     * A start time of 0 counts as unset, so an item with no start time never counts as upcoming.
     */
    public static boolean isNotStartSession(final long startTime) {
        return startTime != 0 && System.currentTimeMillis() < startTime;
    }

    /**
     * Requires a set start time that has already passed and a non-zero end time. The end time is
     * not compared to the clock, so a session whose end has passed still matches.
     */
    public static boolean isStartedSessionWithEndTime(final long startTime, final long endTime) {
        long currentTime = System.currentTimeMillis();
        return startTime != 0 && currentTime >= startTime && endTime != 0 ;
    }

    /**
     * The same as the predicate above, but matches only when the end time is unset (0), which
     * makes the two mutually exclusive.
     */
    public static boolean isStartedSessionWithoutEndTime(final long startTime, final long endTime) {
        long currentTime = System.currentTimeMillis();
        return startTime != 0 && currentTime >= startTime && endTime == 0 ;
    }
}
