/*
 * A curriculum item tagged REQUIREMENT_ELECTIVE that holds a required number, a current course, a
 * list of classes, and a variant chosen at construction. After the base fields it parcels the
 * required number, the current course, the class list and, last, the variant as an ordinal, with
 * -1 standing for null. The Parcel constructor reads these back in the same order.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * AptProgramRequirementElectiveData.
 */
public class AptProgramRequirementElectiveData extends AptCurriculumData implements Parcelable
{

    /**
     * Parcelled by ordinal (0 and 1), so reordering these constants changes how stored values
     * decode.
     */
    public enum AptRequirementElectiveType {
        REQUIREMENT_ELECTIVE_1_2, REQUIREMENT_ELECTIVE_X_Y
    }

    private int requiredNumber;
    /**
     * The initializer never survives construction: the typed constructor assigns its argument, and
     * the Parcel constructor assigns the decoded value, which may be null.
     */
    private AptRequirementElectiveType aptRequirementElectiveType = AptRequirementElectiveType.REQUIREMENT_ELECTIVE_1_2;
    private AptCourseData currentCourseData;
    private List<AptClassData> aptClassDatas;

    /**
     * Apart from the Parcel constructor, this is the only way to build an instance, so code-built
     * instances name their variant up front; there is no setter to change it later.
     */
    public AptProgramRequirementElectiveData(AptRequirementElectiveType aptRequirementElectiveType) {
        super(AptCurriculumDataType.REQUIREMENT_ELECTIVE);
        this.aptRequirementElectiveType = aptRequirementElectiveType;
    }

    public int getRequiredNumber() {
        return requiredNumber;
    }

    public void setRequiredNumber(int requiredNumber) {
        this.requiredNumber = requiredNumber;
    }

    public List<AptClassData> getAptClassDatas() {
        return aptClassDatas;
    }

    public void setAptClassDatas(List<AptClassData> aptClassDatas) {
        this.aptClassDatas = aptClassDatas;
    }

    public AptCourseData getCurrentCourseData() {
        return currentCourseData;
    }

    public void setCurrentCourseData(AptCourseData currentCourseData) {
        this.currentCourseData = currentCourseData;
    }

    public AptRequirementElectiveType getAptRequirementElectiveType() {
        return aptRequirementElectiveType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.requiredNumber);
        // A null course is allowed here: writeParcelable records a null marker, and readParcelable
        // returns null for it.
        dest.writeParcelable(this.currentCourseData, 0);
        dest.writeTypedList(aptClassDatas);
        // Stores -1 for a null variant; otherwise it stores ordinal 0 or 1.
        dest.writeInt(aptRequirementElectiveType == null ? -1 : aptRequirementElectiveType.ordinal());
    }

    public AptProgramRequirementElectiveData(Parcel in) {
        super(in);
        this.requiredNumber = in.readInt();
        this.currentCourseData = in.readParcelable(AptCourseData.class.getClassLoader());
        // Returns null when a null list was written, so a missing list is not turned into an empty
        // one.
        aptClassDatas = in.createTypedArrayList(AptClassData.CREATOR);
        int tmpAptRequirementElectiveType = in.readInt();
        // Decodes by indexing values(): -1 gives null, and 0 or 1 give the two variants. Any other
        // int throws ArrayIndexOutOfBoundsException; unlike the base class, there is no fallback.
        this.aptRequirementElectiveType = tmpAptRequirementElectiveType == -1 ? null : AptRequirementElectiveType.values()[tmpAptRequirementElectiveType];
    }

    public static final Creator<AptProgramRequirementElectiveData> CREATOR = new Creator<AptProgramRequirementElectiveData>() {
        public AptProgramRequirementElectiveData createFromParcel(Parcel source) {
            return new AptProgramRequirementElectiveData(source);
        }

        public AptProgramRequirementElectiveData[] newArray(int size) {
            return new AptProgramRequirementElectiveData[size];
        }
    };

}
