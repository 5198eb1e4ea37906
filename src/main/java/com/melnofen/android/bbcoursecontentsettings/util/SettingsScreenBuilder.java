/*
 * Maps settings groups and group options to the ids of the layout containers that render them, so
 * a caller holding a ConfigureContentSettings.Group key can find its view. The map is filled once
 * in the constructor. getViewId looks keys up and throws when a key has no entry.
 */
package com.melnofen.android.bbcoursecontentsettings.util;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;

import java.util.HashMap;

public class SettingsScreenBuilder {

    //Declaring the Hash map with view ID's for every screen item
    public final HashMap<Object, Integer> viewIdMap = new HashMap<>();

    //View resource id's
    public SettingsScreenBuilder(){
        // Keys from SettingsGroup and SettingsGroupOptions share one map keyed by Object, so
        // lookups depend on each key's equals and hashCode.
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_TITLE_HEADER, R.id.layout_title_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_TITLE, R.id.layout_et_title_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_DETAILS_INFORMATION, R.id.detail_information_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, R.id.layout_visibility_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE, R.id.layout_due_date_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DISPLAY_IN_COURSE_CONTENT, R.id.layout_switch_display_course_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_GRADE_DISCUSSION, R.id.layout_grade_discussion_switch_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_POST_FIRST, R.id.layout_post_first_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DESCRIPTION, R.id.layout_description_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_GRADING_SUBMISSION, R.id.layout_grading_submission_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_ATTEMPTS, R.id.layout_attempts_container);
        // The editable and non-editable max-points options share one container id, so either key
        // resolves to layout_max_points_container. The participation group and its participation
        // option below likewise share layout_participate_container.
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_EDITABLE, R.id.layout_max_points_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_NON_EDITABLE, R.id.layout_max_points_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_PARTICIPATION_GRADING, R.id.layout_participate_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_PARTICIPATION, R.id.layout_participate_container);
        viewIdMap.put(ConfigureContentSettings.SettingsGroup.CONTENT_SETTINGS_MORE_OPTIONS_CONTENT, R.id.layout_test_content);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.EDIT_DELETE_ENTRIES, R.id.layout_switch_edit_delete_entries);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.EDIT_DELETE_COMMENTS, R.id.layout_switch_edit_delete_comments);
        viewIdMap.put(ConfigureContentSettings.SettingsGroupOptions.GRADE_JOURNAL, R.id.layout_switch_grade_journal);
    }

    /**
     * Throws the checked Exception, so every caller must catch or propagate it. A null title
     * matches no stored key and also throws, with "null" in the message. The int result comes from
     * unboxing the stored Integer.
     */
    public int getViewId(ConfigureContentSettings.Group title) throws Exception {

        if(viewIdMap != null && viewIdMap.containsKey(title)){
        return viewIdMap.get(title);
        }else {
            throw new Exception("Requested View key not found in the SettingsScreenBuilder : " + title);
        }
    }
}
