/*
 * Builds the list of choices a settings picker shows for one detail type and marks which entry is
 * selected. VISIBILITY yields three fixed entries. ATTEMPTS yields numbered counts plus an
 * unlimited entry. Any other type yields an empty list.
 */
package com.melnofen.android.bbcoursecontentsettings.util;

import android.content.Context;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;

import java.util.ArrayList;
import java.util.List;

public class CourseSettingsOptionsListUtil {

    /**
     * Returns a new mutable list on each call. selectedDetailItemType is read only for VISIBILITY,
     * and attempt and courseViewType only for ATTEMPTS. Selection is decided by equality, so at
     * most one entry is checked.
     */
    public static List<SettingsOptionsMenu> getSettingsOption(Context context,
                                                              CourseContentSettingsConstants.DetailsType type, ContentSettingsDetail.DetailItemType selectedDetailItemType, int attempt, CourseViewType courseViewType) {
        List<SettingsOptionsMenu> settingsOptions = new ArrayList<>();
        if (type == CourseContentSettingsConstants.DetailsType.VISIBILITY) {
            settingsOptions.add(new SettingsOptionsMenu(context.getResources().getString(R.string.bbcoursecontentsettings_settings_hiddenfromstudents), selectedDetailItemType == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS, ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS));
            settingsOptions.add(new SettingsOptionsMenu(context.getResources().getString(R.string.bbcoursecontentsettings_settings_visibletostudents), selectedDetailItemType == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS, ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS));
            // Labelled with the conditional-release string but carrying NOT_AVAILABLE_TO_STUDENTS,
            // and it alone passes the extra true flag.
            settingsOptions.add(new SettingsOptionsMenu(context.getResources().getString(R.string.bbcoursecontentsettings_settings_conditionalrelease), selectedDetailItemType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS, ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS, true));
        } else if (type == CourseContentSettingsConstants.DetailsType.ATTEMPTS) {
            // Counts run from 1 to maxRange inclusive: 10 entries by default, 99 for the original
            // course view.
            int maxRange = 10;
            if (courseViewType == CourseViewType.ORIGINAL_COURSE_VIEW) {
                //Original course view allows up to 99 attempts
                maxRange = 99;
            }

            for (int index = 1; index <= maxRange; index++) {
                // The plural form is chosen by the count and then formatted with it; for example,
                // index 3 picks the form for 3 and fills in 3. Each entry's value is its count.
                settingsOptions.add(new SettingsOptionsMenu(String.format(context.getResources().getQuantityString(R.plurals.bbcoursecontentsettings_attempt, index), index), attempt == index, index));
            }
            // The unlimited entry has value -1 and is selected when attempt is -1 or
            // Integer.MAX_VALUE. It goes first (index 0) for the original course view and
            // otherwise last. With maxRange 10 the list already holds 10 entries, so it lands at
            // index 10, giving 11 in all.
            settingsOptions.add(courseViewType == CourseViewType.ORIGINAL_COURSE_VIEW ? 0 : settingsOptions.size(), new SettingsOptionsMenu(context.getString(R.string.bbcoursecontentsettings_unlimited_attempts),
                    (attempt == -1 || attempt == Integer.MAX_VALUE), -1));
        }
        return settingsOptions;
    }
}
