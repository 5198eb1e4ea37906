/*
 * Plan row of type CONTENT describing one enrollment period: a name, a start time as a long, a
 * progress state, total credits, a term id and two flags. After the base header it parcels these
 * in a fixed order that differs from the order the fields are declared: name, start, state
 * ordinal, credits, term id, transferSection, hasCourse. The nested progress-state enum maps
 * stored integer statuses back to constants, falling back to COMPLETED.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;

import unnamed.AptAcademicPlanDataContentCreator;

public class AptAcademicPlanDataContent extends AptAcademicPlanDataBase {

    private boolean transferSection;


    private String enrollmentName;
    private long enrollStartDate;
    private AptAcademicPlanProgressState state;
    private double totalCredits;
    private boolean hasCourse;

    private String termId;

    public boolean isTransferSection() {
        return transferSection;
    }

    public void setTransferSection(boolean transfer) {
        this.transferSection = transfer;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(double credits) {
        this.totalCredits = credits;
    }

    public String getEnrollmentName() {
        return enrollmentName;
    }

    public void setEnrollmentName(String enrollmentName) {
        this.enrollmentName = enrollmentName;
    }

    public long getEnrollStartDate() {
        return enrollStartDate;
    }

    public void setEnrollStartDate(long enrollStartDate) {
        this.enrollStartDate = enrollStartDate;
    }


    public AptAcademicPlanProgressState getState() {
        return state;
    }

    public void setState(AptAcademicPlanProgressState state) {
        this.state = state;
    }

    public AptAcademicPlanDataContent() {
        super(AptAcademicPlanDataType.CONTENT);
    }

    public String getTermId() {
        return termId;
    }

    /**
     * Stores the term id that getTermId returns.
     */
    public void setId(String termId) {
        this.termId = termId;
    }


    public boolean isHasCourse() {
        return hasCourse;
    }

    public void setHasCourse(boolean hasCourse) {
        this.hasCourse = hasCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<AptAcademicPlanDataContent> CREATOR = new AptAcademicPlanDataContentCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(enrollmentName);
        dest.writeLong(enrollStartDate);
        // The state is stored by ordinal, or -1 when null. Here each ordinal equals the constant's
        // status value (0, 1, 2).
        dest.writeInt(state == null ? -1 : state.ordinal());
        dest.writeDouble(totalCredits);
        dest.writeString(termId);
        // The two flags come last, after termId, and the Parcel constructor must read them in this
        // same position.
        dest.writeByte((byte) (transferSection ? 1 : 0));
        dest.writeByte((byte) (hasCourse ? 1 : 0));

    }

    public AptAcademicPlanDataContent(Parcel parcelIn) {
        super(parcelIn);
        enrollmentName = parcelIn.readString();
        enrollStartDate = parcelIn.readLong();
        // For example, 1 decodes to IN_PROGRESS, while -1 leaves state null.
        int tmpState = parcelIn.readInt();
        state = tmpState == -1 ? null : AptAcademicPlanProgressState.values()[tmpState];
        totalCredits = parcelIn.readDouble();
        termId = parcelIn.readString();
        transferSection = parcelIn.readByte() != 0;
        hasCourse = parcelIn.readByte() != 0;
    }

    public enum AptAcademicPlanProgressState {
        COMPLETED(0),
        IN_PROGRESS(1),
        FUTURE(2);

        private int status;

        private AptAcademicPlanProgressState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }


        /**
         * Searches the three constants in turn for a matching status value. A value with no match
         * falls back to COMPLETED: fromStatus(2) gives FUTURE, but fromStatus(7) gives COMPLETED.
         * Callers therefore cannot tell an unknown status from a completed one.
         */
        public static AptAcademicPlanProgressState fromStatus(int status) {
            for (AptAcademicPlanProgressState s : values()) {
                if (s.getStatus() == status) {
                    return s;
                }
            }
            return COMPLETED;
        }
    }
}
