/*
 * Describes one gradable item shown on a course card: its content type and attributes, grade,
 * grading counts, link and a gradable-type category. The item is Parcelable, so writeToParcel and
 * the Parcel constructor must list the same fields in the same order. CourseCard carries a list of
 * these items inside its own parcel. Enum fields travel as their ordinal, with -1 standing for
 * null, so the enum declaration order is part of the parcel format.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class GradableContent implements Parcelable {

    /**
     * Each constant carries its own numeric code, which fromValue maps back. This code is separate
     * from the ordinal used when parcelling, so SUPPORTED has code 1 but ordinal 0.
     */
    public enum GradableType {
        SUPPORTED(1),
        /** Also returned by fromValue when no type matches. **/
        UNSUPPORTED(2),
        UNKNOWN(3);

        int mValue;
        GradableType(int value) {
            mValue = value;
        }

        /**
         * Scans every constant for a matching code. For example, fromValue(3) gives UNKNOWN, while
         * fromValue(0) or fromValue(7) matches nothing and falls back to UNSUPPORTED, so the
         * result is never null.
         */
        public static GradableType fromValue(int value) {
            for (GradableType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return UNSUPPORTED;
        }
    }

    public ContentType contentType;
    public ContentAttribute contentAttribute;
    public boolean webOnly;
    public String rwdUrl;
    public int totalCount;
    public int toGradeCount;
    public int toPostCount;
    public String columnId;
    public String contentId;
    public Grade grade;
    public GradableType gradableType;
    public int submissionCount;

    public GradableContent() {

    }

    public GradableContent(Parcel in) {
        // Stored as the enum ordinal, where -1 restores null. Any other number indexes
        // ContentType.values() directly, so a number outside its range throws
        // ArrayIndexOutOfBoundsException instead of falling back.
        int tmpContentType = in.readInt();
        contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
        // writeParcelable stores the concrete class name ahead of the object, so reading needs a
        // class loader. A null written on the other side reads back as null.
        contentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        toGradeCount = in.readInt();
        toPostCount = in.readInt();
        columnId = in.readString();
        contentId = in.readString();
        grade = in.readParcelable(Grade.class.getClassLoader());
        webOnly = in.readByte() != 0;
        rwdUrl = in.readString();
        // Decoded by ordinal through values(), not through fromValue, since writeToParcel stores
        // the ordinal and not the constant's code.
        int tmpGradableType = in.readInt();
        gradableType = tmpGradableType == -1 ? null : GradableType.values()[tmpGradableType];
        submissionCount = in.readInt();
        totalCount = in.readInt();
    }

    public String getColumnId() {
        return columnId;
    }

    public ContentAttribute getContentAttribute() {
        return contentAttribute;
    }

    public String getContentId() {
        return contentId;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public GradableType getGradableType() {
        return gradableType;
    }

    public Grade getGrade() {
        return grade;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public int getSubmissionCount() {
        return submissionCount;
    }

    public int getToGradeCount() {
        return toGradeCount;
    }

    public int getToPostCount() {
        return toPostCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Deprecated
    public boolean isWebOnly() {
        return webOnly;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setGradableType(GradableType gradableType) {
        this.gradableType = gradableType;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public void setSubmissionCount(int submissionCount) {
        this.submissionCount = submissionCount;
    }

    public void setToGradeCount(int toGradeCount) {
        this.toGradeCount = toGradeCount;
    }

    public void setToPostCount(int toPostCount) {
        this.toPostCount = toPostCount;
    }

    @Deprecated
    public void setWebOnly(boolean webOnly) {
        this.webOnly = webOnly;
    }

    public void settotalCount(int totalCount){
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentType == null ? -1 : contentType.ordinal());
        dest.writeParcelable(contentAttribute, flags);
        dest.writeInt(toGradeCount);
        dest.writeInt(toPostCount);
        dest.writeString(columnId);
        dest.writeString(contentId);
        dest.writeParcelable(grade, flags);
        dest.writeByte((byte) (webOnly ? 1 : 0));
        dest.writeString(rwdUrl);
        // -1 marks a missing type, mirroring the constructor's check; for example, UNKNOWN is
        // written as 2.
        dest.writeInt(gradableType != null ? gradableType.ordinal() : -1);
        dest.writeInt(submissionCount);
        dest.writeInt(totalCount);
    }

    /**
     * CourseCard's createTypedArrayList call uses this factory to rebuild each assessment item.
     */
    public static final Creator<GradableContent> CREATOR = new Creator<GradableContent>() {
        @Override
        public GradableContent createFromParcel(Parcel in) {
            return new GradableContent(in);
        }

        @Override
        public GradableContent[] newArray(int size) {
            return new GradableContent[size];
        }
    };
}
