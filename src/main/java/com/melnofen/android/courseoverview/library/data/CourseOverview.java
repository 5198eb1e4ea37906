/*
 * Gathers what a course overview shows: attention items, grade info, the next due item,
 * instructors, course materials, collab info, feature flags, name, column id, color and two
 * boolean flags, with parcel support. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: nested objects and lists first, then the three strings, then the two
 * flags as bytes. equals and hashCode cover the same ten fields and leave out mIsFavorite and
 * mIsUltraEnabledInstance. Objects that differ only in those flags therefore compare equal and
 * hash alike.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.ParcelCreatorByType;

public class CourseOverview implements Parcelable {
    public static final Creator<CourseOverview> CREATOR = new ParcelCreatorByType(19);
    public CollabInfo collabInfo;
    public String columnId;
    public String courseColor;
    public List<CourseMaterial> courseMaterialList;
    public String courseName;
    public FeatureList featureList;
    public GradeInfo gradeInfo;
    public List<Instructor> instructors;
    /**
     * Both boolean flags are parcelled as one byte each, 1 for true and 0 for false, and neither
     * takes part in equals, hashCode or toString.
     */
    public boolean mIsFavorite;
    public boolean mIsUltraEnabledInstance;
    public NeedAttention needAttention;
    public NextDue nextDue;

    public CourseOverview() {
    }

    public CourseOverview(Parcel parcel) {
        // Starts true and is cleared only for a zero byte, so any non-zero byte reads as true, the
        // same rule the mIsFavorite line applies.
        boolean isUltraEnabledInstance = true;
        // readParcelable returns null where writeToParcel wrote a null field, so each nested
        // object that is absent round-trips as null.
        this.needAttention = (NeedAttention) parcel.readParcelable(NeedAttention.class.getClassLoader());
        this.gradeInfo = (GradeInfo) parcel.readParcelable(GradeInfo.class.getClassLoader());
        this.nextDue = (NextDue) parcel.readParcelable(NextDue.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, which keeps
        // a missing list apart from an empty one.
        this.instructors = parcel.createTypedArrayList(Instructor.CREATOR);
        this.courseMaterialList = parcel.createTypedArrayList(CourseMaterial.CREATOR);
        this.collabInfo = (CollabInfo) parcel.readParcelable(CollabInfo.class.getClassLoader());
        this.featureList = (FeatureList) parcel.readParcelable(FeatureList.class.getClassLoader());
        this.courseName = parcel.readString();
        this.columnId = parcel.readString();
        this.courseColor = parcel.readString();
        this.mIsFavorite = parcel.readByte() != (byte) 0;
        if (parcel.readByte() == (byte) 0) {
            isUltraEnabledInstance = false;
        }
        this.mIsUltraEnabledInstance = isUltraEnabledInstance;
    }

    public NeedAttention getNeedAttention() {
        return this.needAttention;
    }

    public void setNeedAttention(NeedAttention needAttention) {
        this.needAttention = needAttention;
    }

    public GradeInfo getGradeInfo() {
        return this.gradeInfo;
    }

    public void setGradeInfo(GradeInfo gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public NextDue getNextDue() {
        return this.nextDue;
    }

    public void setNextDue(NextDue nextDue) {
        this.nextDue = nextDue;
    }

    public List<Instructor> getInstructors() {
        return this.instructors;
    }

    public void setInstructors(List<Instructor> instructors) {
        this.instructors = instructors;
    }

    public List<CourseMaterial> getCourseMaterialList() {
        return this.courseMaterialList;
    }

    public void setCourseMaterialList(List<CourseMaterial> courseMaterialList) {
        this.courseMaterialList = courseMaterialList;
    }

    public CollabInfo getCollabInfo() {
        return this.collabInfo;
    }

    public void setCollabInfo(CollabInfo collabInfo) {
        this.collabInfo = collabInfo;
    }

    public FeatureList getFeatureList() {
        return this.featureList;
    }

    public void setFeatureList(FeatureList featureList) {
        this.featureList = featureList;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getColumnId() {
        return this.columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getCourseColor() {
        return this.courseColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Each object field is compared null-safely: both null counts as equal, one null as
        // unequal, and otherwise the field's own equals decides. The first mismatch returns false.
        CourseOverview that = (CourseOverview) o;
        if (this.needAttention != null) {
            if (!this.needAttention.equals(that.needAttention)) {
                return false;
            }
        } else if (that.needAttention != null) {
            return false;
        }
        if (this.gradeInfo != null) {
            if (!this.gradeInfo.equals(that.gradeInfo)) {
                return false;
            }
        } else if (that.gradeInfo != null) {
            return false;
        }
        if (this.nextDue != null) {
            if (!this.nextDue.equals(that.nextDue)) {
                return false;
            }
        } else if (that.nextDue != null) {
            return false;
        }
        if (this.instructors != null) {
            if (!this.instructors.equals(that.instructors)) {
                return false;
            }
        } else if (that.instructors != null) {
            return false;
        }
        if (this.courseMaterialList != null) {
            if (!this.courseMaterialList.equals(that.courseMaterialList)) {
                return false;
            }
        } else if (that.courseMaterialList != null) {
            return false;
        }
        if (this.collabInfo != null) {
            if (!this.collabInfo.equals(that.collabInfo)) {
                return false;
            }
        } else if (that.collabInfo != null) {
            return false;
        }
        if (this.featureList != null) {
            if (!this.featureList.equals(that.featureList)) {
                return false;
            }
        } else if (that.featureList != null) {
            return false;
        }
        // The three strings are checked together, and only when courseName, columnId and
        // courseColor all match does the method return true.
        if (this.courseName != null ? this.courseName.equals(that.courseName) : that.courseName == null) {
            if (this.columnId != null ? this.columnId.equals(that.columnId) : that.columnId == null) {
                if (this.courseColor != null) {
                    if (this.courseColor.equals(that.courseColor)) {
                        return true;
                    }
                } else if (that.courseColor == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int fieldHash;
        int courseColorHash = 0;
        // Works out to the usual chain result = 31 * result + fieldHash over the ten fields in
        // equals order, starting from needAttention, with null fields counting as 0 and int
        // overflow wrapping. With every field null the result is 0; with only courseColor set to
        // "a" it is 97.
        int result = (this.needAttention != null ? this.needAttention.hashCode() : 0) * 31;
        if (this.gradeInfo != null) {
            fieldHash = this.gradeInfo.hashCode();
        } else {
            fieldHash = 0;
        }
        result = ((result + fieldHash) * 31) + (this.nextDue != null ? this.nextDue.hashCode() : 0);
        if (this.instructors != null) {
            fieldHash = this.instructors.hashCode();
        } else {
            fieldHash = 0;
        }
        // The trailing * 31 here multiplies ahead of time for the next field, so
        // courseMaterialList's hash is then added without another multiply.
        result = (fieldHash + (result * 31)) * 31;
        if (this.courseMaterialList != null) {
            fieldHash = this.courseMaterialList.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (fieldHash + result) * 31;
        if (this.collabInfo != null) {
            fieldHash = this.collabInfo.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (fieldHash + result) * 31;
        if (this.featureList != null) {
            fieldHash = this.featureList.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (((fieldHash + result) * 31) + (this.courseName != null ? this.courseName.hashCode() : 0)) * 31;
        if (this.columnId != null) {
            fieldHash = this.columnId.hashCode();
        } else {
            fieldHash = 0;
        }
        // columnId's hash is added and the total multiplied once more, leaving courseColorHash to
        // be added last; with only columnId "a" the result is 97 * 31 = 3007.
        fieldHash = (fieldHash + result) * 31;
        if (this.courseColor != null) {
            courseColorHash = this.courseColor.hashCode();
        }
        return courseColorHash + fieldHash;
    }

    @Override
    public String toString() {
        return "CourseOverview{mNeedAttention=" + this.needAttention + ", mGradeInfo=" + this.gradeInfo + ", mNextDue=" + this.nextDue + ", mInstructors=" + this.instructors + ", mCourseMaterialList=" + this.courseMaterialList + ", mCollabInfo=" + this.collabInfo + ", mFeatureList=" + this.featureList + ", mCourseName='" + this.courseName + '\'' + ", mColumnId='" + this.columnId + '\'' + ", mCourseColor='" + this.courseColor + '\'' + '}';
    }

    public void setCourseColor(String courseColor) {
        this.courseColor = courseColor;
    }

    public boolean isFavorite() {
        return this.mIsFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
    }

    public boolean isUltraEnabledInstance() {
        return this.mIsUltraEnabledInstance;
    }

    public void setIsUltraEnabledInstance(boolean isUltraEnabledInstance) {
        this.mIsUltraEnabledInstance = isUltraEnabledInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor; a new field must be written here and
     * read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.needAttention, flags);
        dest.writeParcelable(this.gradeInfo, flags);
        dest.writeParcelable(this.nextDue, flags);
        dest.writeTypedList(this.instructors);
        dest.writeTypedList(this.courseMaterialList);
        dest.writeParcelable(this.collabInfo, flags);
        dest.writeParcelable(this.featureList, flags);
        dest.writeString(this.courseName);
        dest.writeString(this.columnId);
        dest.writeString(this.courseColor);
        // The flags go out as bytes because the constructor reads them back with readByte.
        dest.writeByte(this.mIsFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUltraEnabledInstance ? (byte) 1 : (byte) 0);
    }
}
