/*
 * Base type for curriculum items: a name, an id, slot and elective flags, and a type tag that
 * names the item's kind. Subclasses pass their tag to the typed constructor. They write their own
 * fields after super.writeToParcel and read them after super(in), so the base fields always come
 * first in a Parcel. getCurriculumDataClassLoader maps a tag to the class loader of the matching
 * subclass.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AptCurriculumData.
 */
public class AptCurriculumData implements Parcelable
{
    /**
     * The int codes, not the ordinals, are what go into a Parcel. They equal the ordinals here,
     * but lookup is by code, so existing codes must stay stable.
     */
    public enum AptCurriculumDataType {
        UNKNOWN(0),
        COURSE(1),
        CLASS(2),
        CLASS_SCHEDULE(3),
        CURRICULUM_GROUP(4),
        GROUP_CLASS(5),
        ELECTIVE(6),
        REQUIREMENT_ELECTIVE(7);

        private int value;

        public int value() {
            return value;
        }

        AptCurriculumDataType(int val) {
            this.value = val;
        }

        /**
         * An unmatched code falls back to UNKNOWN; for example, 9 decodes as UNKNOWN rather than
         * null.
         */
        public static AptCurriculumDataType getTypeFromValue(int val) {
            for (AptCurriculumDataType action : AptCurriculumDataType.values()) {
                if (action.value() == val) {
                    return action;
                }
            }
            return AptCurriculumDataType.UNKNOWN;
        }
    }

    /**
     * Set through the constructor chain; the no-argument constructor leaves it as UNKNOWN.
     */
    protected AptCurriculumDataType mAptCurriculumDataType;
    protected String mName;
    private String id;
    private boolean slot;
    private boolean elective;

    public AptCurriculumData(AptCurriculumDataType type) {
        mAptCurriculumDataType = type;
    }

    public AptCurriculumData() {
        this(AptCurriculumDataType.UNKNOWN);
    }

    public AptCurriculumDataType getAptCurriculumDataType() {
        return mAptCurriculumDataType;
    }

    public void setAptCurriculumDataType(AptCurriculumDataType aptCurriculumDataType) {
        this.mAptCurriculumDataType = aptCurriculumDataType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSlot() {
        return slot;
    }

    public void setSlot(boolean slot) {
        this.slot = slot;
    }

    public boolean isElective() {
        return elective;
    }

    public void setElective(boolean elective) {
        this.elective = elective;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * default shares a branch with UNKNOWN, so any tag without its own case, such as
     * CURRICULUM_GROUP, gets the base class's loader. A null type throws NullPointerException at
     * the switch.
     */
    public static ClassLoader getCurriculumDataClassLoader(AptCurriculumDataType type) {
        switch (type) {
            default:
            case UNKNOWN:
                return AptCurriculumData.class.getClassLoader();
            case COURSE:
                return AptCourseData.class.getClassLoader();
            case CLASS:
                return AptClassData.class.getClassLoader();
            case CLASS_SCHEDULE:
                return AptClassScheduleData.class.getClassLoader();
            case GROUP_CLASS:
                return AptGroupClassData.class.getClassLoader();
            case ELECTIVE:
                return AptProgramElectiveData.class.getClassLoader();
            case REQUIREMENT_ELECTIVE:
                return AptProgramRequirementElectiveData.class.getClassLoader();
        }
    }

    /**
     * Writes name, id, elective, slot, then the type code. elective comes before slot, the reverse
     * of the field declarations, and the Parcel constructor mirrors that order. A null tag set
     * through setAptCurriculumDataType would throw here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.id);
        dest.writeByte(this.elective ? (byte) 1 : (byte) 0);
        dest.writeByte(this.slot ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mAptCurriculumDataType.value());
    }

    /**
     * Must read in the same order writeToParcel writes. Subclass constructors rely on this call
     * having consumed exactly the base fields before they read their own.
     */
    public AptCurriculumData(Parcel in) {
        this.mName = in.readString();
        this.id = in.readString();
        this.elective = in.readByte() != 0;
        this.slot = in.readByte() != 0;
        this.mAptCurriculumDataType = AptCurriculumDataType.getTypeFromValue(in.readInt());
    }

    public static final Creator<AptCurriculumData> CREATOR = new Creator<AptCurriculumData>() {
        public AptCurriculumData createFromParcel(Parcel source) {
            return new AptCurriculumData(source);
        }

        public AptCurriculumData[] newArray(int size) {
            return new AptCurriculumData[size];
        }
    };
}
