/*
 * Describes one class offering as a Parcelable built on AptCurriculumData. In both directions the
 * parent's fields go first through super, then the class fields follow in one fixed sequence that
 * the Parcel constructor and writeToParcel mirror. The slot and elective flags are passed to the
 * attached AptCourseData when one is present and fall back to the parent's own storage otherwise,
 * so the same flag can live in two places. Booleans travel as single bytes where 1 means true.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.AptClassDataCreator;

/**
 * Simple pojo
 */
public class AptClassData extends AptCurriculumData implements Parcelable {
    /**
     * True only for instances built without a parcel; the Parcel constructor overwrites it with
     * the last byte it reads.
     */
    private boolean enabled = true;
    private List<AptInstructorInfoData> instructorInfoData;
    private int color;
    private List<AptClassArrangementData> aptClassArrangementData;
    private int instructionMode;
    private boolean accelerated;
    private boolean timeConflict;
    private boolean showStartEndDate;
    private long startDate;
    private long endDate;
    private int sectionType;
    private String learnCourseId;
    private AptCourseData aptCourseData;
    private int enrollStatus;
    private String catalogNo;
    private long enrolDate;
    private int totalSeats;
    private int seatsLeft;
    private int waitlistSeats;
    private int waitlistSeatsLeft;
    /**
     * Starts as NONE so a freshly built instance can be parceled without setting an alert;
     * writeToParcel calls value() on this field.
     */
    private AptClassAlertStatusType aptClassAlertStatusType = AptClassAlertStatusType.NONE;
    private boolean matchPreference;
    /**
     * Has no default, and writeToParcel calls getStatus() on it, so it must be set before
     * parceling or writing throws.
     */
    private CompleteStatusType completeStatus;
    
    
    /**
     * The explicit codes, not the ordinals, are what goes into the parcel, so reordering the
     * constants keeps the wire values, but changing a code changes them.
     */
    public enum AptClassAlertStatusType {
        NONE(0),//None alert type
        CURRENT_SELECTED(1),//Learner already selected class(current already selected now)
        TIME_CONFLICT(2),//Current time has conflict with others classes
        FULL_WAITLIST_NOT_AVAILABLE(3),//This class is full, the waitlist not available
        FULL_WAITLIST_AVAILABLE(4),//This class is full, the waitlist is available
        CONFLICT_WITH_PREFERENCE(5),//This class conflicts with the learner's preference
        SEAT_ALERT(6);//Seat alert type;

        private int code;

        public int value(){
            return this.code;
        }

        AptClassAlertStatusType(int code) {
            this.code = code;
        }

        /**
         * Any code outside 0 to 6 (for example 9) maps to NONE, the same result as code 0.
         */
        public static AptClassAlertStatusType getTypeFromValue(int code) {
            for (AptClassAlertStatusType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return NONE;
        }
    }


    /**
     * A separate type from the plan-level enum of the same name, so values of one cannot be
     * assigned to the other. fromSdkStatus returns COMPLETED for any code other than 0, 1 or 2.
     */
    public enum CompleteStatusType {
        REMAINED(0),
        IN_PROGRESS(1),
        COMPLETED(2);

        private int status;

        CompleteStatusType(int status) {
            this.status = status;
        }

        public static CompleteStatusType fromSdkStatus(int sdkStatus) {
            CompleteStatusType[] types = CompleteStatusType.values();
            for (CompleteStatusType type : types) {
                if (type.status == sdkStatus) {
                    return type;
                }
            }
            return COMPLETED;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * super(in) must run first because writeToParcel writes the parent's fields first; every read
     * below must match the write sequence one for one, or each later field decodes from the wrong
     * bytes.
     */
    public AptClassData(Parcel in) {
        super(in);
        this.color = in.readInt();
        // createTypedArrayList returns a new list, or null when writeTypedList was given null, so
        // the lists keep null-versus-empty across the round trip.
        this.instructorInfoData = in.createTypedArrayList(AptInstructorInfoData.CREATOR);
        this.aptClassArrangementData = in.createTypedArrayList(AptClassArrangementData.CREATOR);
        this.instructionMode = in.readInt();
        // Only a byte equal to 1 reads as true; any other byte value reads as false.
        this.accelerated = in.readByte() == 1;
        this.timeConflict = in.readByte() == 1;
        this.showStartEndDate = in.readByte() == 1;
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.sectionType = in.readInt();
        this.learnCourseId = in.readString();
        // A null course written by writeParcelable comes back as null, and that switches the slot
        // and elective accessors back to the parent's storage.
        this.aptCourseData = in.readParcelable(AptCourseData.class.getClassLoader());
        this.enrollStatus = in.readInt();
        this.catalogNo = in.readString();
        this.enrolDate = in.readLong();
        this.totalSeats = in.readInt();
        this.seatsLeft = in.readInt();
        this.waitlistSeats = in.readInt();
        this.waitlistSeatsLeft = in.readInt();
        this.aptClassAlertStatusType = AptClassAlertStatusType.getTypeFromValue(in.readInt());
        this.matchPreference = in.readByte() == 1;
        this.completeStatus = CompleteStatusType.fromSdkStatus(in.readInt());
        this.enabled = in.readByte() == 1;
    }

    /**
     * Lets the caller choose the curriculum type; the no-argument constructor fixes it to CLASS.
     */
    public AptClassData(AptCurriculumData.AptCurriculumDataType type) {
        super(type);
    }

    public AptClassData() {
        super(AptCurriculumData.AptCurriculumDataType.CLASS);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<AptInstructorInfoData> getInstructorInfoData() {
        return instructorInfoData;
    }

    public void setInstructorInfoData(List<AptInstructorInfoData> instructorInfoData) {
        this.instructorInfoData = instructorInfoData;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<AptClassArrangementData> getAptClassArrangementData() {
        return aptClassArrangementData;
    }

    public void setAptClassArrangementData(List<AptClassArrangementData> aptClassArrangementData) {
        this.aptClassArrangementData = aptClassArrangementData;
    }

    public int getInstructionMode() {
        return instructionMode;
    }

    public void setInstructionMode(int instructionMode) {
        this.instructionMode = instructionMode;
    }

    public boolean isAccelerated() {
        return accelerated;
    }

    public void setAccelerated(boolean accelerated) {
        this.accelerated = accelerated;
    }

    public boolean isTimeConflict() {
        return timeConflict;
    }

    public void setIsTimeConflict(boolean timeConflict) {
        this.timeConflict = timeConflict;
    }

    public boolean isShowStartEndDate() {
        return showStartEndDate;
    }

    public void setIsShowStartEndDate(boolean showStartEndDate) {
        this.showStartEndDate = showStartEndDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public String getLearnCourseId() {
        return learnCourseId;
    }

    public void setLearnCourseId(String learnCourseId) {
        this.learnCourseId = learnCourseId;
    }

    public AptCourseData getAptCourseData() {
        return aptCourseData;
    }

    public void setAptCourseData(AptCourseData aptCourseData) {
        this.aptCourseData = aptCourseData;
    }

    public int getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public String getCatalogNo() {
        return catalogNo;
    }

    public void setCatalogNo(String catalogNo) {
        this.catalogNo = catalogNo;
    }

    public long getEnrolDate() {
        return enrolDate;
    }

    public void setEnrolDate(long enrolDate) {
        this.enrolDate = enrolDate;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    public int getSeatsLeft() {
        return seatsLeft;
    }

    public void setSeatsLeft(int seatsLeft) {
        this.seatsLeft = seatsLeft;
    }

    public int getWaitlistSeats() {
        return waitlistSeats;
    }

    public void setWaitlistSeats(int waitlistSeats) {
        this.waitlistSeats = waitlistSeats;
    }

    public int getWaitlistSeatsLeft() {
        return waitlistSeatsLeft;
    }

    public boolean isMatchPreference() {
        return matchPreference;
    }

    public void setIsMatchPreference(boolean matchPreference) {
        this.matchPreference = matchPreference;
    }

    public void setWaitlistSeatsLeft(int waitlistSeatsLeft) {
        this.waitlistSeatsLeft = waitlistSeatsLeft;
    }

    public AptClassAlertStatusType getAptClassAlertStatusType(){
        return  aptClassAlertStatusType;
    }

    public void setAptClassAlertStatusType(AptClassAlertStatusType aptClassAlertStatusType){
        this.aptClassAlertStatusType=aptClassAlertStatusType;
    }

    /**
     * When a course is attached, its slot value wins and the parent's stored value is ignored;
     * with no course, the parent's value is returned.
     */
    @Override
    public boolean isSlot() {
        return getAptCourseData() == null ? super.isSlot() :getAptCourseData().isSlot();
    }

    @Override
    public void setSlot(boolean slot) {
        // With no course, the value goes into the parent's storage; if a course is attached later,
        // the course's own flag hides that stored value.
        if(getAptCourseData()==null){
            super.setSlot(slot);
            return;
        }
        getAptCourseData().setSlot(slot);
    }

    @Override
    public boolean isElective() {
        // Follows the same rule as isSlot: the course's elective flag is returned when a course is
        // set, otherwise the parent's flag.
        return getAptCourseData() == null ? super.isElective() : getAptCourseData().isElective();
    }

    @Override
    public void setElective(boolean isElective) {
        // Like setSlot, this writes into whichever object currently owns the flag, so the attach
        // order decides where the value ends up.
        if(getAptCourseData()==null){
            super.setElective(isElective);
            return;
        }
        getAptCourseData().setElective(isElective);
    }

    public CompleteStatusType getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(CompleteStatusType completeStatus) {
        this.completeStatus = completeStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent goes first so that super(in) in the Parcel constructor reads its fields back
        // before the class fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.color);
        dest.writeTypedList(this.instructorInfoData);
        dest.writeTypedList(this.aptClassArrangementData);
        dest.writeInt(this.instructionMode);
        dest.writeByte((byte) (this.accelerated ? 1 : 0));
        dest.writeByte((byte) (this.timeConflict ? 1 : 0));
        dest.writeByte((byte) (this.showStartEndDate ? 1 : 0));
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeInt(this.sectionType);
        dest.writeString(this.learnCourseId);
        // Passes the caller's flags to the nested course, while AptCourseData passes 0 for its own
        // nested objects.
        dest.writeParcelable(this.aptCourseData, flags);
        dest.writeInt(this.enrollStatus);
        dest.writeString(this.catalogNo);
        dest.writeLong(this.enrolDate);
        dest.writeInt(this.totalSeats);
        dest.writeInt(this.seatsLeft);
        dest.writeInt(this.waitlistSeats);
        dest.writeInt(this.waitlistSeatsLeft);
        dest.writeInt(this.aptClassAlertStatusType.value());
        dest.writeByte((byte) (this.matchPreference ? 1 : 0));
        dest.writeInt(this.completeStatus.getStatus());
        // enabled is written last and read last; any new field must be added at the same position
        // on both sides.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by name when unparceling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<AptClassData> CREATOR = new AptClassDataCreator();
}
