/*
 * The detail-row value for attempts. Its constructor tags it with DETAIL_ATTRIBUTE_ATTEMPT, so a
 * stored detail is read back as this subclass.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class AttemptsAttribute extends DetailItemAttribute {
    /**
     * Attempts left; Integer.MAX_VALUE stands for unlimited.
     */
    public int availableCount;

    public AttemptsAttribute() {
        this.setBuildType(DETAIL_ATTRIBUTE_ATTEMPT);
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }
}
