package com.melnofen.mobile.android.bbfoundation.data.contentsettings;

import java.util.List;

/**
 * This class consists all necessary elements to support configuring Content Settings
 */
public class ConfigureContentSettings{


    public List<SettingsGroupOptions> settingGroupOptions;
    public SettingsGroup settingsGroup;
    /**
     * This enum defines all setting group options
     */
    public enum SettingsGroupOptions implements Group {
        CONTENT_SETTINGS_TITLE,
        CONTENT_SETTINGS_VISIBILITY,
        CONTENT_SETTINGS_DISPLAY_IN_COURSE_CONTENT,

        CONTENT_SETTINGS_GRADE_DISCUSSION,
        CONTENT_SETTINGS_DUE_DATE,
        CONTENT_SETTINGS_DESCRIPTION,
        CONTENT_SETTINGS_ATTEMPTS,
        CONTENT_SETTINGS_MAX_POINTS_EDITABLE,
        CONTENT_SETTINGS_MAX_POINTS_NON_EDITABLE,
        CONTENT_SETTINGS_EDIT_ON_WEB,
        CONTENT_SETTINGS_POST_FIRST,

        CONTENT_SETTINGS_PARTICIPATION,
        EDIT_DELETE_ENTRIES,
        EDIT_DELETE_COMMENTS,

        GRADE_JOURNAL
    }
    /**
     * This Interface defines groups
     */
    public interface Group{}
    /**
     * This enum defines all groups
     */
    public enum SettingsGroup implements Group{
        /**
         * Like SettingsGroupOptions, this enum implements the empty Group interface, so either
         * kind of value can be held as a Group.
         */
        CONTENT_SETTINGS_TITLE_HEADER,
        CONTENT_SETTINGS_DETAILS_INFORMATION,
        CONTENT_SETTINGS_GRADING_SUBMISSION,
        CONTENT_SETTINGS_MORE_OPTIONS_CONTENT,
        CONTENT_SETTINGS_PARTICIPATION_GRADING
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in
     * isGroupOptionAvailable.
     */
    public ConfigureContentSettings(SettingsGroup settingsGroup, List<SettingsGroupOptions> settingGroupOptions) {
        this.settingsGroup = settingsGroup;
        this.settingGroupOptions = settingGroupOptions;
    }

    /**
     * Leaves both fields null. Set the option list before calling isGroupOptionAvailable.
     */
    public ConfigureContentSettings() {

    }

    /**
     * check whether the given option is available in the current setting options
     * @param options query option
     * @return true if the option is contained in the setting options
     */
    public boolean isGroupOptionAvailable(SettingsGroupOptions options) {

        // Throws NullPointerException when no option list has been set. An empty list gives false.
        return getSettingGroupOptions().contains(options);
    }

    public List<SettingsGroupOptions> getSettingGroupOptions() {
        return settingGroupOptions;
    }

    public SettingsGroup getSettingsGroup() {
        return settingsGroup;
    }

    public void setSettingGroupOptions(List<SettingsGroupOptions> settingGroupOptions) {
        this.settingGroupOptions = settingGroupOptions;
    }

    public void setSettingsGroup(SettingsGroup settingsGroup) {
        this.settingsGroup = settingsGroup;
    }
}
