/*
 * Holds the state behind a course modal: a course id and its course data, term-limit and
 * academic-plan data, a list of rescheduled classes, a graduation change, an estimated graduation
 * term, total credits, the modal's level and error, and two flags. It is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. The
 * three nested enums turn stored ints back into constants. When an int matches none of them, each
 * lookup logs an error and returns a default instead of null. reset puts most fields back to their
 * starting values so one instance can be reused.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.BbFoundation.log.Logr;

import java.util.List;

public class AptCourseModalData implements Parcelable
{
    /**
     * Parcelled by its own value field rather than its ordinal, and looked up by that value. The
     * values 0, 1 and 2 equal the ordinals today, but a new constant must keep the value and the
     * lookup consistent.
     */
    public enum GradChangeType {
        NORMAL(0), SPEED_UP(1), DELAY(2);

        GradChangeType(int value) {
            this.value = value;
        }

        int value;

        /**
         * Scans the constants for a matching value. An unknown int such as 7 logs an error and
         * yields NORMAL, so reading a bad Parcel never leaves gradChangeType null.
         */
        public static GradChangeType getTypeFromValue(int value) {
            for (GradChangeType type : GradChangeType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            Logr.error("GradChangeType getTypeFromValue val error!");
            return NORMAL;
        }
    }

    /**
     * Parcelled by ordinal, so reordering or inserting constants changes how ints that were
     * already written decode.
     */
    public enum ModalErrorType {
        NO_ERROR,
        ADD_COURSE_MAX_CREDIT_REACHED,
        ADD_COURSE_WITH_UNSATISFIED_PRE_REQUISITES,
        ADD_COURSE_WITH_UNSATISFIED_CO_REQUISITES,
        ;

        /**
         * Matches by ordinal, so only 0..3 decode; any other int logs an error and becomes
         * NO_ERROR.
         */
        public static ModalErrorType getTypeFromValue(int val) {
            for (ModalErrorType type : ModalErrorType.values()) {
                if (type.ordinal() == val) {
                    return type;
                }
            }
            Logr.error("ModalErrorType getTypeFromValue val error!");
            return NO_ERROR;
        }
    }

    public enum CourseModalLevelType {
        COMMON, CONFIRM;

        /**
         * Uses the same ordinal lookup; anything other than 0 or 1 logs an error and becomes
         * COMMON.
         */
        public static CourseModalLevelType getTypeFromValue(int val) {
            for (CourseModalLevelType type : CourseModalLevelType.values()) {
                if (type.ordinal() == val) {
                    return type;
                }
            }
            Logr.error("CourseModalLevelType getTypeFromValue val error!");
            return COMMON;
        }
    }

    private String courseId;
    private AptCourseData aptCourseData;
    private AptTermLimitData aptTermLimitData;
    private boolean attentionNewCustomSchedule;
    /**
     * These non-null defaults matter because writeToParcel dereferences all three enum fields;
     * setting one to null through its setter makes parcelling throw NullPointerException.
     */
    private GradChangeType gradChangeType = GradChangeType.NORMAL;
    private CourseModalLevelType modalLevelType = CourseModalLevelType.COMMON;
    private String estGradTerm;
    /**
     * A new instance starts at 0, but reset sets this to -1.
     */
    private double totalCredits;
    private ModalErrorType modalErrorType = ModalErrorType.NO_ERROR;
    private boolean changedSelf;
    private List<AptClassData> reScheduledCourses;
    private AptAcademicPlanData aptAcademicPlanData;

    public AptCourseModalData() {
    }

    public boolean isChangedSelf() {
        return changedSelf;
    }

    public void setIsChangedSelf(boolean changedSelf) {
        this.changedSelf = changedSelf;
    }

    public CourseModalLevelType getModalLevelType() {
        return modalLevelType;
    }

    public void setModalLevelType(CourseModalLevelType modalLevelType) {
        this.modalLevelType = modalLevelType;
    }

    public ModalErrorType getModalErrorType() {
        return modalErrorType;
    }

    public void setModalErrorType(ModalErrorType modalErrorType) {
        this.modalErrorType = modalErrorType;
    }

    public List<AptClassData> getReScheduledCourses() {
        return reScheduledCourses;
    }

    public void setReScheduledCourses(List<AptClassData> reScheduledCourses) {
        this.reScheduledCourses = reScheduledCourses;
    }

    public AptAcademicPlanData getAptAcademicPlanData() {
        return aptAcademicPlanData;
    }

    public void setAptAcademicPlanData(
            AptAcademicPlanData aptAcademicPlanData) {
        this.aptAcademicPlanData = aptAcademicPlanData;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public AptCourseData getAptCourseData() {
        return aptCourseData;
    }

    public void setAptCourseData(AptCourseData aptCourseData) {
        this.aptCourseData = aptCourseData;
    }

    public void setAptTermLimitData(AptTermLimitData aptTermLimitData) {
        this.aptTermLimitData = aptTermLimitData;
    }

    public AptTermLimitData getAptTermLimitData() {
        return aptTermLimitData;
    }

    public boolean isAttentionNewCustomSchedule() {
        return attentionNewCustomSchedule;
    }

    public void setAttentionNewCustomSchedule(boolean attentionNewCustomSchedule) {
        this.attentionNewCustomSchedule = attentionNewCustomSchedule;
    }

    public GradChangeType getGradChangeType() {
        return gradChangeType;
    }

    public void setGradChangeType(GradChangeType gradChangeType) {
        this.gradChangeType = gradChangeType;
    }

    public String getEstGradTerm() {
        return estGradTerm;
    }

    public void setEstGradTerm(String estGradTerm) {
        this.estGradTerm = estGradTerm;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor reads fields in exactly this
     * order, so a new field must be appended at the same point in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeParcelable(this.aptCourseData, flags);
        // A boolean is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.attentionNewCustomSchedule ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gradChangeType.value);
        dest.writeString(this.estGradTerm);
        dest.writeInt(this.modalLevelType.ordinal());
        dest.writeDouble(this.totalCredits);
        dest.writeInt(this.modalErrorType.ordinal());
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side returns
        // null for it, so a missing list comes back as null rather than empty.
        dest.writeTypedList(reScheduledCourses);
        dest.writeByte((byte) (changedSelf ? 1 : 0));
        dest.writeParcelable(this.aptTermLimitData, flags);
        dest.writeParcelable(this.aptAcademicPlanData, flags);
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each nested Parcelable is read
     * with its own class's loader. The enum ints go through the getTypeFromValue lookups, so an
     * out-of-range value yields a default rather than an exception.
     */
    public AptCourseModalData(Parcel in) {
        this.courseId = in.readString();
        this.aptCourseData = in.readParcelable(AptCourseData.class.getClassLoader());
        this.attentionNewCustomSchedule = in.readByte() != 0;
        this.gradChangeType = GradChangeType.getTypeFromValue(in.readInt());
        this.estGradTerm = in.readString();
        this.modalLevelType = CourseModalLevelType.getTypeFromValue(in.readInt());
        this.totalCredits = in.readDouble();
        this.modalErrorType = ModalErrorType.getTypeFromValue(in.readInt());
        reScheduledCourses = in.createTypedArrayList(AptClassData.CREATOR);
        changedSelf = in.readByte() != 0;
        this.aptTermLimitData = in.readParcelable(AptTermLimitData.class.getClassLoader());
        this.aptAcademicPlanData = in.readParcelable(AptAcademicPlanData.class.getClassLoader());
    }

    public static final Creator<AptCourseModalData> CREATOR = new Creator<AptCourseModalData>() {
        public AptCourseModalData createFromParcel(Parcel source) {
            return new AptCourseModalData(source);
        }

        public AptCourseModalData[] newArray(int size) {
            return new AptCourseModalData[size];
        }
    };

    /**
     * Returns the listed fields to their starting values for reuse. totalCredits becomes -1 here,
     * not the 0 a fresh instance has.
     */
    public void reset() {
        this.courseId = null;
        this.aptTermLimitData = null;
        this.attentionNewCustomSchedule = false;
        this.gradChangeType = GradChangeType.NORMAL;
        this.modalLevelType = CourseModalLevelType.COMMON;
        this.estGradTerm = null;
        this.totalCredits = -1;
        this.modalErrorType = ModalErrorType.NO_ERROR;
        this.aptCourseData = null;
        this.changedSelf = false;
    }
}
