/*
 * A course entry stored as a Parcelable on AptCurriculumData. It holds catalog text, credit, term
 * scheduling, requisite links and program flags. The Parcel constructor calls super first and then
 * reads each field in the order writeToParcel writes it. The course equivalent and the two
 * requisite objects travel nested through writeParcelable and readParcelable, so a course can
 * carry another course inside it. The course type travels as its int code, and unknown codes fall
 * back to IS_PROGRAM.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptCourseDataCreator;

/**
 * des: course data for apt view
 */
public class AptCourseData extends AptCurriculumData implements Parcelable {
    /**
     * Defaults to IS_PROGRAM and has no setter; only the AptCourseType constructor and the Parcel
     * constructor change it.
     */
    private AptCourseType courseType = AptCourseType.IS_PROGRAM;
    private String abbreviation;
    private String description;
    private String serialCode;
    private String materials;
    private double credit;
    private boolean availInTerm;
    private String scheduledTermName;
    private String scheduledTermId;
    private String courseSetId;
    private boolean preProgramEligible;
    private String specialConsiderations;
    private int numOfCourses;
    private boolean transferred;
    /**
     * Parceling recurses into this nested course and then into its own equivalent, so the chain of
     * equivalents must end in null and must not lead back to an earlier course.
     */
    private AptCourseData courseEquivalent;
    private AptCourseRequisiteData coRequisiteData;
    private AptCourseRequisiteData preRequisiteData;
    private boolean applyToProgram;
    private boolean isScheduledTerm;

    public boolean getIsScheduledTerm() {
        return isScheduledTerm;
    }

    public void setIsScheduledTerm(boolean isScheduledTerm) {
        this.isScheduledTerm = isScheduledTerm;
    }

    public enum AptCourseType {
        IS_PROGRAM(0),
        NONE_PROGRAM(1),
        PROGRAM_ELECTIVE(2),
        GENERAL_ELECTIVE(3);

        /**
         * Package-private so writeToParcel can write the code directly; this code, not the
         * ordinal, is the wire value.
         */
        int code;

        AptCourseType(int code) {
            this.code = code;
        }

        /**
         * Any code other than 0 to 3 (for example 4 or -1) returns IS_PROGRAM, the same result as
         * code 0.
         */
        public static AptCourseType fromSdkType(int sdkCourseType) {
            AptCourseType[] types = values();
            for (AptCourseType type : types) {
                if (type.code == sdkCourseType) {
                    return type;
                }
            }
            return IS_PROGRAM;
        }
    }

    /**
     * super(source) reads the parent's fields first, matching the super call at the start of
     * writeToParcel; the reads below must keep the same sequence as the writes.
     */
    public AptCourseData(Parcel source) {
        super(source);
        this.courseType = AptCourseType.fromSdkType(source.readInt());
        this.abbreviation = source.readString();
        this.description = source.readString();
        this.serialCode = source.readString();
        this.materials = source.readString();
        this.credit = source.readDouble();
        this.availInTerm = source.readByte() == 1;
        this.scheduledTermName = source.readString();
        this.scheduledTermId = source.readString();
        this.courseSetId = source.readString();
        this.preProgramEligible = source.readByte() == 1;
        this.specialConsiderations = source.readString();
        this.numOfCourses = source.readInt();
        this.transferred = source.readByte() == 1;
        this.courseEquivalent = (AptCourseData) source.readParcelable(AptCourseData.class.getClassLoader());
        this.coRequisiteData = source.readParcelable(AptCourseRequisiteData.class.getClassLoader());
        // Each nested object comes back as null when null was written, so the requisite getters
        // may return null after unparceling.
        this.preRequisiteData = source.readParcelable(AptCourseRequisiteData.class.getClassLoader());
        this.applyToProgram = source.readByte() == 1;
        this.isScheduledTerm = source.readByte() == 1;
    }

    /**
     * Fixes the curriculum type to COURSE for every instance built without a parcel.
     */
    public AptCourseData() {
        super(AptCurriculumData.AptCurriculumDataType.COURSE);
    }

    /**
     * this() runs first so the curriculum type is COURSE, then the given type replaces the
     * IS_PROGRAM default; passing null here makes writeToParcel throw when it reads
     * courseType.code.
     */
    public AptCourseData(AptCourseType type) {
        this();
        this.courseType = type;
    }

    public AptCourseType getAptCourseType() {
        return courseType;
    }

    /**
     * Reads and writes the inherited mName field directly, not through the parent's accessors.
     */
    @Override
    public String getName() {
        return mName;
    }

    @Override
    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getMaterials() {
        return materials;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public boolean isAvailInTerm() {
        return availInTerm;
    }

    public void setIsAvailInTerm(boolean isAvailInTerm) {
        this.availInTerm = isAvailInTerm;
    }

    public String getScheduledTermName() {
        return scheduledTermName;
    }

    public void setScheduledTermName(String scheduledTerm) {
        this.scheduledTermName = scheduledTerm;
    }

    public boolean isPreProgramEligible() {
        return preProgramEligible;
    }

    public void setPreProgramEligible(boolean preProgramEligible) {
        this.preProgramEligible = preProgramEligible;
    }

    public String getScheduledTermId() {
        return scheduledTermId;
    }

    public void setScheduledTermId(String scheduledTermId) {
        this.scheduledTermId = scheduledTermId;
    }

    public String getCourseSetId() {
        return courseSetId;
    }

    public void setCourseSetId(String courseSetId) {
        this.courseSetId = courseSetId;
    }

    public int getNumOfCourses() {
        return numOfCourses;
    }

    public void setNumOfCourses(int numOfCourses) {
        this.numOfCourses = numOfCourses;
    }

    public boolean isTransferred() {
        return transferred;
    }

    public void setIsTransferred(boolean transfer) {
        this.transferred = transfer;
    }

    public String getSpecialConsiderations() {
        return specialConsiderations;
    }

    public void setSpecialConsiderations(String specialConsiderations) {
        this.specialConsiderations = specialConsiderations;
    }

    public AptCourseData getCourseEquivalent() {
        return courseEquivalent;
    }

    public void setCourseEquivalent(AptCourseData courseEquivalent) {
        this.courseEquivalent = courseEquivalent;
    }

    public AptCourseRequisiteData getCoRequisiteData() {
        return coRequisiteData;
    }

    public void setCoRequisiteData(AptCourseRequisiteData cr) {
        this.coRequisiteData = cr;
    }

    public AptCourseRequisiteData getPreRequisiteData() {
        return preRequisiteData;
    }

    public void setPreRequisiteData(AptCourseRequisiteData preR) {
        this.preRequisiteData = preR;
    }

    public void setApplyToProgram(boolean applyToProgram) {
        this.applyToProgram = applyToProgram;
    }

    public boolean isApplyToProgram() {
        return applyToProgram;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the enum's code field, so courseType must be non-null here; the Parcel
        // constructor always sets it to a non-null value.
        dest.writeInt(this.courseType.code);
        dest.writeString(this.abbreviation);
        dest.writeString(this.description);
        dest.writeString(this.serialCode);
        dest.writeString(this.materials);
        dest.writeDouble(this.credit);
        dest.writeByte((byte) (this.availInTerm ? 1 : 0));
        dest.writeString(this.scheduledTermName);
        dest.writeString(this.scheduledTermId);
        dest.writeString(this.courseSetId);
        dest.writeByte((byte) (this.preProgramEligible ? 1 : 0));
        dest.writeString(this.specialConsiderations);
        dest.writeInt(this.numOfCourses);
        dest.writeByte((byte) (this.transferred ? 1 : 0));
        // The nested objects are written with flags 0 rather than the caller's flags; each one is
        // read back with this class's loader or the requisite class's loader.
        dest.writeParcelable(this.courseEquivalent, 0);
        dest.writeParcelable(this.coRequisiteData, 0);
        dest.writeParcelable(this.preRequisiteData, 0);
        dest.writeByte((byte) (this.applyToProgram ? 1 : 0));
        dest.writeByte((byte) (this.isScheduledTerm ? 1 : 0));
    }

    /**
     * The platform finds this field by name when unparceling, and the nested course equivalent
     * also goes through it, so it must stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<AptCourseData> CREATOR = new AptCourseDataCreator();
}
