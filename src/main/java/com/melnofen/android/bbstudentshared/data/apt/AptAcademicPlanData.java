/*
 * Carries one academic plan between Android components as a Parcelable. The Parcel constructor
 * rebuilds the fields that writeToParcel flattened, turning the two status enums into int codes on
 * the way out and back into enums on the way in. A code that is not in an enum's table falls back
 * to a fixed default rather than failing. The static CREATOR is the object the platform uses to
 * rebuild instances.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptAcademicPlanDataCreator;

/**
 * Parcelable summary of an academic plan. The values travel in a fixed order: id, name, graduate
 * term name, complete status code, enroll status code, then sub-name. The Parcel constructor and
 * writeToParcel must change together.
 */
public class AptAcademicPlanData implements Parcelable {
    private String id;
    private String name;
    private String subName;
    private EnrollStatusType enrollStatusType;
    private String graduateTermName;
    private CompleteStatusType completeStatusType;

    public enum CompleteStatusType {
        REMAINED(0),
        IN_PROGRESS(1),
        COMPLETED(2);

        private int status;

        CompleteStatusType(int status) {
            this.status = status;
        }

        /**
         * Searches values() for a matching code; any code other than 0, 1 or 2 (for example 7 or
         * -1) returns COMPLETED, never null, so an unknown status reads back as completed.
         */
        public static CompleteStatusType fromIntStatus(int intStatus) {
            CompleteStatusType[] types = CompleteStatusType.values();
            for (CompleteStatusType type : types) {
                if (type.status == intStatus) {
                    return type;
                }
            }
            return COMPLETED;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum EnrollStatusType {
        ENROLLED(0),
        UNENROLLED(1),
        WAITLIST(2),
        PRE_PROGRAM(3);

        private final int code;

        public int value() {
            return this.code;
        }

        EnrollStatusType(int code) {
            this.code = code;
        }

        /**
         * Uses the same lookup as the completion enum but falls back to PRE_PROGRAM:
         * getTypeFromValue(9) and getTypeFromValue(3) both return PRE_PROGRAM, so after reading
         * the two cases cannot be told apart.
         */
        public static EnrollStatusType getTypeFromValue(int code) {
            EnrollStatusType[] types = values();
            EnrollStatusType[] candidates = types;
            int length = types.length;

            for(int index = 0; index < length; ++index) {
                EnrollStatusType type = candidates[index];
                if(type.code == code) {
                    return type;
                }
            }

            return PRE_PROGRAM;
        }
    }

    public AptAcademicPlanData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.graduateTermName = in.readString();
        // Each status is read as a raw int and mapped through its enum's table, so these fields
        // are never null after unparceling, even when the int is out of range.
        this.completeStatusType = CompleteStatusType.fromIntStatus(in.readInt());
        this.enrollStatusType = EnrollStatusType.getTypeFromValue(in.readInt());
        this.subName = in.readString();
    }

    /**
     * Leaves both status enums null; writeToParcel calls getStatus() and value() on them, so both
     * must be set before an instance built this way is parceled.
     */
    public AptAcademicPlanData() {
    }

    public CompleteStatusType getCompleteStatusType() {
        return completeStatusType;
    }

    public void setCompleteStatusType(CompleteStatusType completeStatusType) {
        this.completeStatusType = completeStatusType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGraduateTermName() {
        return graduateTermName;
    }

    public void setGraduateTermName(String graduateTermName) {
        this.graduateTermName = graduateTermName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public EnrollStatusType getEnrollStatusType() {
        return enrollStatusType;
    }

    public void setEnrollStatusType(EnrollStatusType enrollStatusType) {
        this.enrollStatusType = enrollStatusType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened data holds only strings and ints, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.graduateTermName);
        // Only the int codes are written, not the enum names, so changing a constant's code
        // changes what older parcels decode to.
        dest.writeInt(this.completeStatusType.getStatus());
        dest.writeInt(this.enrollStatusType.value());
        dest.writeString(this.subName);
    }

    /**
     * The platform finds this field by name when unparceling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<AptAcademicPlanData> CREATOR = new AptAcademicPlanDataCreator();
}
