/*
 * Holds one entry for the attention list: its title, content type and attribute, optional due
 * time, grade summary and grading type. The Parcel constructor reads the fields in exactly the
 * order `writeToParcel` writes them. Both enums are written as ints, with -1 standing for null.
 * `equals` and `hashCode` use the same six fields, so they stay consistent.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

import unnamed.ParcelCreator;

/**
 * The entity which will store the information to be displayed in Need Attention section in the course overview
 * page.
 */
public class NeedAttention implements Parcelable {
    public String title;

    public ContentType contentType;

    public ContentAttribute contentAttribute;

    public Long dueTime;

    public GradeSummary gradeSummary;

    /**
     * Objects made with the no-arg constructor start as `SUPPORTED`. The Parcel constructor
     * overwrites this, possibly with null.
     */
    public GradingType gradingType = GradingType.SUPPORTED;

    public NeedAttention() {

    }

    /**
     * The constructor for the parcelable interface.
     */
    public NeedAttention(Parcel in) {
        title = in.readString();
        int tmpMType = in.readInt();
        // The content type travels as its ordinal. Reordering the `ContentType` constants would
        // change how parceled values decode.
        contentType = tmpMType == -1 ? null : ContentType.values()[tmpMType];
        contentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        // `readValue` with a boxed `Long` keeps a null due time distinct from zero.
        dueTime = (Long) in.readValue(Long.class.getClassLoader());
        gradeSummary = in.readParcelable(GradeSummary.class.getClassLoader());
        int gradingTypeIntValue = in.readInt();
        // `GradingType` travels by its explicit value, not its ordinal. A value that no constant
        // carries also decodes to null through `fromValue`.
        gradingType = gradingTypeIntValue == -1 ? null : GradingType.fromValue(gradingTypeIntValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(contentType == null ? -1 : contentType.ordinal());
        dest.writeParcelable(contentAttribute, flags);
        dest.writeValue(dueTime);
        dest.writeParcelable(gradeSummary, flags);
        // This writes `value()`, which must stay paired with `fromValue` in the Parcel
        // constructor.
        dest.writeInt(gradingType != null ? gradingType.value() : -1);
    }


    public static final Parcelable.Creator<NeedAttention> CREATOR = new ParcelCreator(22);

    /**
     * The enum for grading type.
     */
    public enum GradingType {
        SUPPORTED(0),
        UNSUPPORTED(1),
        UNKNOWN(2);

        private final int mValue;

        GradingType(int value) {
            this.mValue = value;
        }

        /**
         * Scans the constants linearly: 1 gives `UNSUPPORTED` and 5 gives null.
         */
        public static GradingType fromValue(int value) {
            for (GradingType type : GradingType.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }

            return null;
        }

        public int value() {
            return this.mValue;
        }
    }

    public ContentAttribute getContentAttribute() {
        return contentAttribute;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public Long getDueTime() {
        return dueTime;
    }

    public GradeSummary getGradeSummary() {
        return gradeSummary;
    }

    public String getTitle() {
        return title;
    }

    public GradingType getGradingType() {
        return gradingType;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setDueTime(Long dueTime) {
        this.dueTime = dueTime;
    }

    public void setGradeSummary(GradeSummary gradeSummary) {
        this.gradeSummary = gradeSummary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGradingType(GradingType gradingType) { this.gradingType = gradingType;}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NeedAttention that = (NeedAttention) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (contentType != that.contentType) return false;
        if (contentAttribute != null ? !contentAttribute.equals(that.contentAttribute) : that.contentAttribute != null)
            return false;
        if (dueTime != null ? !dueTime.equals(that.dueTime) : that.dueTime != null) return false;
        if (gradeSummary != null ? !gradeSummary.equals(that.gradeSummary) : that.gradeSummary != null) return false;
        // This compares by `value()`. Each constant has a distinct value (0, 1, 2), so equal
        // values mean the same constant, and the enum's own `hashCode` below stays consistent with
        // it.
        if (gradingType != null ? that.gradingType == null || gradingType.value() != that.gradingType.value() : that.gradingType != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the six fields `equals` checks; a null field
        // contributes 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (contentAttribute != null ? contentAttribute.hashCode() : 0);
        result = 31 * result + (dueTime != null ? dueTime.hashCode() : 0);
        result = 31 * result + (gradeSummary != null ? gradeSummary.hashCode() : 0);
        result = 31 * result + (gradingType != null ? gradingType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the grading type as its number, for example "mGradingType=1" for `UNSUPPORTED`,
        // or "null".
        return "NeedAttention{" +
                "mTitle='" + title + '\'' +
                ", mContentType=" + contentType +
                ", mContentAttribute=" + contentAttribute +
                ", mDueTime=" + dueTime +
                ", mGradeSummary=" + gradeSummary +
                ", mGradingType=" + (gradingType != null ? String.valueOf(gradingType.value()) : "null") +
                '}';
    }
}
