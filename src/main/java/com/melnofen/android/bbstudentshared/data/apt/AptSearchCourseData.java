/*
 * A search-result row that pairs a title entry with a class. It exposes the class's course fields
 * with empty-string or false defaults and decodes the class's enroll status into an enum. It is
 * not Parcelable. The nested title type simply holds a string and a long id.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbProgramEnrollStatusType;

public class AptSearchCourseData  {
    private AptSearchCourseTitleData aptSearchCourseTitleData;
    private AptCourseData aptCourseData;
    private AptClassData aptClassData;

    public AptSearchCourseData(AptSearchCourseTitleData aptSearchCourseTitleData, AptClassData aptClassData) {
        this.aptSearchCourseTitleData = aptSearchCourseTitleData;
        this.aptClassData = aptClassData;
        // The course is taken from the class once and kept. A null aptClassData throws
        // NullPointerException here, and if the class later points at a different course, this
        // object still returns the old one.
        this.aptCourseData = this.aptClassData.getAptCourseData();
    }

    public AptSearchCourseTitleData getAptSearchCourseTitleData() {
        return aptSearchCourseTitleData;
    }

    /**
     * Replaces the title data that the constructor set.
     */
    public void setAptProgramName(AptSearchCourseTitleData aptSearchCourseTitleData) {
        this.aptSearchCourseTitleData = aptSearchCourseTitleData;
    }

    /**
     * This and the next three accessors return "" or false when the class had no course, so
     * callers need not check for null.
     */
    public String getCourseName() {
        return (aptCourseData == null) ? "" : aptCourseData.getName();
    }

    public String getAbbreviation() {
        return (aptCourseData == null) ? "" : aptCourseData.getAbbreviation();
    }

    public boolean isAvailInTerm() {
        return (aptCourseData == null) ? false : aptCourseData.isAvailInTerm();
    }

    public String getCourseId() {
        return (aptCourseData == null) ? "" : aptCourseData.getId();
    }

    public AptCourseData getAptCourseData() {
        return aptCourseData;
    }

    /**
     * Maps the class's int status onto BbProgramEnrollStatusType by ordinal. With N constants,
     * only 0..N-1 decode. For example, -1 or N logs an error and returns null, so callers must
     * handle a null status.
     */
    public BbProgramEnrollStatusType getEnrollStatus()
    {
        int value = aptClassData.getEnrollStatus();
        if (value < 0 || value >= BbProgramEnrollStatusType.values().length) {
            Logr.error("Enroll Status error: enroll status = " + value);
            return null;
        }
        return BbProgramEnrollStatusType.values()[value];
    }

    public static class AptSearchCourseTitleData
    {
        private String titleString;
        private long titleId;

        public AptSearchCourseTitleData(String aptTitleString, long aptTitleId) {
            this.titleString = aptTitleString;
            this.titleId = aptTitleId;
        }

        public String getTitleString() {
            return titleString;
        }

        public void setTitleString(String titleString) {
            this.titleString = titleString;
        }

        public long getTitleId() {
            return titleId;
        }

        public void setTitleId(long titleId) {
            this.titleId = titleId;
        }
    }

}
