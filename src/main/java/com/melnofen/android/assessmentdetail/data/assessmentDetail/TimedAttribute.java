/*
 * Data holder for a detail attribute tagged as timed, carrying a time limit and an auto-submit
 * flag through plain getters and setters.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class TimedAttribute extends DetailItemAttribute {
    /**
     * The time limit, in minutes.
     */
    public long timeLimited;
    public boolean autoSubmitted;

    public TimedAttribute() {
        // Tags every instance with the timed build type at construction.
        this.setBuildType(DETAIL_ATTRIBUTE_TIMED);
    }

    public long getTimeLimited() {
        return timeLimited;
    }

    public boolean isAutoSubmitted() {
        return autoSubmitted;
    }

    public void setTimeLimited(long timeLimited) {
        this.timeLimited = timeLimited;
    }

    public void setAutoSubmitted(boolean autoSubmitted) {
        this.autoSubmitted = autoSubmitted;
    }
}
