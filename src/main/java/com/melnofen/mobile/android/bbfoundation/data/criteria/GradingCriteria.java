/*
 * Holds one set of grading criteria: an id, a name, an overall grade, a type and its criteria
 * items. It parcels those values in a fixed order, and the Parcel constructor reads them back the
 * same way. The items are nested through GradingCriteriaItem's own parcel methods.
 */
package com.melnofen.mobile.android.bbfoundation.data.criteria;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.List;

/**
 * Grading criteria with its items, grade and type.
 */
public class GradingCriteria implements Parcelable {
    public String criteriaId;
    public String name;
    public List<GradingCriteriaItem> criteriaItems;
    public Grade grade;
    public GradingCriteriaType type;

    public GradingCriteria() {
    }

    public GradingCriteria(Parcel in) {
        criteriaId = in.readString();
        name = in.readString();
        grade = in.readParcelable(Grade.class.getClassLoader());
        // The type travels as its ordinal, with -1 for null. Other values index
        // GradingCriteriaType.values(), so the enum's constant order must be the same where the
        // parcel is written and read.
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : GradingCriteriaType.values()[tmpType];
        criteriaItems = in.createTypedArrayList(GradingCriteriaItem.CREATOR);
    }

    public String getCriteriaId() {
        return criteriaId;
    }

    public List<GradingCriteriaItem> getCriteriaItems() {
        return criteriaItems;
    }

    public Grade getGrade(){
        return this.grade;
    }

    public String getName() {
        return name;
    }

    public GradingCriteriaType getType() {
        return type;
    }

    public void setCriteriaId(String criteriaId) {
        this.criteriaId = criteriaId;
    }

    public void setCriteriaItems(List<GradingCriteriaItem> criteriaItems) {
        this.criteriaItems = criteriaItems;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(GradingCriteriaType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(criteriaId);
        dest.writeString(name);
        // The grade is written with its class name, which is why the constructor reads it with
        // Grade's class loader. A null grade is written and read back as null.
        dest.writeParcelable(grade, flags);
        dest.writeInt(type == null ? -1 : type.ordinal());
        // Written last, so the item list is read last as a typed list; a null list round-trips as
        // null.
        dest.writeTypedList(criteriaItems);
    }

    public static final Creator<GradingCriteria> CREATOR = new Creator<GradingCriteria>() {
        @Override
        public GradingCriteria createFromParcel(Parcel in) {
            return new GradingCriteria(in);
        }

        @Override
        public GradingCriteria[] newArray(int size) {
            return new GradingCriteria[size];
        }
    };
}
