/*
 * Mutable holder for three saved timeline choices: the selected term filter, the course filter
 * option and the search keyword. All three are plain strings. Each value can be changed through
 * its public field or its setter with the same effect.
 */
package com.melnofen.android.bbcourse.timeline.data;

public class TimelinePreferences {

    public String preferredTermFilterOption;

    public String preferredCourseFilterOption;

    public String preferredSearchKeyword;

    /**
     * No values are checked here, so any field may be null if the source held no saved choice.
     */
    public TimelinePreferences(String preferredTermFilterOption, String preferredCourseFilterOption, String preferredSearchKeyword) {
        this.preferredTermFilterOption = preferredTermFilterOption;
        this.preferredCourseFilterOption = preferredCourseFilterOption;
        this.preferredSearchKeyword = preferredSearchKeyword;
    }

    public String getPreferredCourseFilterOption() {
        return preferredCourseFilterOption;
    }

    public String getPreferredSearchKeyword() {
        return preferredSearchKeyword;
    }

    public String getPreferredTermFilterOption() {
        return preferredTermFilterOption;
    }

    public void setPreferredCourseFilterOption(String preferredCourseFilterOption) {
        this.preferredCourseFilterOption = preferredCourseFilterOption;
    }

    public void setPreferredSearchKeyword(String preferredSearchKeyword) {
        this.preferredSearchKeyword = preferredSearchKeyword;
    }

    public void setPreferredTermFilterOption(String preferredTermFilterOption) {
        this.preferredTermFilterOption = preferredTermFilterOption;
    }
}
