/*
 * Holds the feature flags for a course overview. Six are fixed at construction, and three (course
 * messages, course collab and original course messages) can be changed later through setters. The
 * Parcel constructor reads nine bytes in exactly the order writeToParcel writes them:
 * grade-summary attention, next due, course detail, discussion, grades, announcement, collab,
 * messages, then original messages. Any non-zero byte reads as true. equals and hashCode both use
 * all nine flags.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EditSubmitParamsCreator;

public class FeatureList implements Parcelable {
    public static final Creator<FeatureList> CREATOR = new EditSubmitParamsCreator(21);
    public final boolean mIsNeedAttentionGradeSummary;
    public final boolean mIsSupportAnnouncement;
    public final boolean mIsSupportCourseDetail;
    /**
     * When an instance is built with the six-argument constructor, the three non-final flags start
     * false and must be set afterwards through their setters.
     */
    public boolean mIsSupportCourseMessages;
    public boolean mIsSupportCourseCollab;
    public final boolean mIsSupportDiscussion;
    public final boolean mIsSupportGrades;
    public final boolean mIsSupportNextDue;
    public boolean mIsSupportOriginalCourseMessages;

    /**
     * This argument order differs from the parcel order: mIsNeedAttentionGradeSummary comes last
     * here but is written first, so callers passing six positional booleans must follow this list.
     */
    public FeatureList(boolean mIsSupportNextDue, boolean mIsSupportCourseDetail, boolean mIsSupportDiscussion, boolean mIsSupportGrades, boolean mIsSupportAnnouncement, boolean mIsNeedAttentionGradeSummary) {
        this.mIsSupportNextDue = mIsSupportNextDue;
        this.mIsSupportCourseDetail = mIsSupportCourseDetail;
        this.mIsSupportDiscussion = mIsSupportDiscussion;
        this.mIsSupportGrades = mIsSupportGrades;
        this.mIsSupportAnnouncement = mIsSupportAnnouncement;
        this.mIsNeedAttentionGradeSummary = mIsNeedAttentionGradeSummary;
    }

    public boolean isSupportNextDue() {
        return this.mIsSupportNextDue;
    }

    public boolean isSupportCourseDetail() {
        return this.mIsSupportCourseDetail;
    }

    public boolean isSupportDiscussion() {
        return this.mIsSupportDiscussion;
    }

    public boolean isSupportGrades() {
        return this.mIsSupportGrades;
    }

    public boolean isSupportAnnouncement() {
        return this.mIsSupportAnnouncement;
    }

    public boolean isNeedAttentionGradeSummary() {
        return this.mIsNeedAttentionGradeSummary;
    }

    public boolean isSupportCourseMessages() {
        return this.mIsSupportCourseMessages;
    }

    public void setIsSupportCourseMessages(boolean isSupportCourseMessages) {
        this.mIsSupportCourseMessages = isSupportCourseMessages;
    }

    public boolean isSupportOriginalCourseMessages() {
        return this.mIsSupportOriginalCourseMessages;
    }

    public void setIsSupportOriginalCourseMessages(boolean isSupportOriginalCourseMessages) {
        this.mIsSupportOriginalCourseMessages = isSupportOriginalCourseMessages;
    }

    public boolean isSupportCourseCollab() {
        return this.mIsSupportCourseCollab;
    }

    public void setSupportCourseCollab(boolean mIsSupportCourseCollab) {
        this.mIsSupportCourseCollab = mIsSupportCourseCollab;
    }

    /**
     * The order of readByte calls must match writeToParcel byte for byte; a shift would move every
     * later flag into its neighbour's field without raising any error.
     */
    public FeatureList(Parcel in) {
        boolean flag;
        // Starts true and is cleared only for a zero byte, the same rule the other eight flags
        // follow through their if-else pairs.
        boolean isSupportOriginalCourseMessages = true;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsNeedAttentionGradeSummary = flag;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsSupportNextDue = flag;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsSupportCourseDetail = flag;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsSupportDiscussion = flag;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsSupportGrades = flag;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsSupportAnnouncement = flag;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsSupportCourseCollab = flag;
        if (in.readByte() != (byte) 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.mIsSupportCourseMessages = flag;
        if (in.readByte() == (byte) 0) {
            isSupportOriginalCourseMessages = false;
        }
        this.mIsSupportOriginalCourseMessages = isSupportOriginalCourseMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag becomes one byte, 1 or 0, nine bytes in all; a new flag must be added at the same
     * position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsNeedAttentionGradeSummary ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportNextDue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportCourseDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportDiscussion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportGrades ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportAnnouncement ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportCourseCollab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportCourseMessages ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSupportOriginalCourseMessages ? (byte) 1 : (byte) 0);
    }

    /**
     * Compares the nine flags one at a time and returns false at the first difference; once the
     * other eight match, the collab comparison alone decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FeatureList that = (FeatureList) o;
        if (this.mIsNeedAttentionGradeSummary != that.mIsNeedAttentionGradeSummary) {
            return false;
        }
        if (this.mIsSupportNextDue != that.mIsSupportNextDue) {
            return false;
        }
        if (this.mIsSupportCourseDetail != that.mIsSupportCourseDetail) {
            return false;
        }
        if (this.mIsSupportDiscussion != that.mIsSupportDiscussion) {
            return false;
        }
        if (this.mIsSupportGrades != that.mIsSupportGrades) {
            return false;
        }
        if (this.mIsSupportAnnouncement != that.mIsSupportAnnouncement) {
            return false;
        }
        if (this.mIsSupportCourseMessages != that.mIsSupportCourseMessages) {
            return false;
        }
        if (this.mIsSupportOriginalCourseMessages != that.mIsSupportOriginalCourseMessages) {
            return false;
        }
        if (this.mIsSupportCourseCollab == that.mIsSupportCourseCollab) {
            return true;
        }
        return false;
    }

    /**
     * Builds the usual 31-based chain over the nine flags, each counting as 1 or 0, in parcel
     * order instead of equals order, with grade summary first and original course messages last.
     * Only original course messages true gives 1, only course messages true gives 31, only collab
     * true gives 961, and all false gives 0.
     */
    @Override
    public int hashCode() {
        int i;
        int originalCourseMessagesHash = 1;
        if (this.mIsNeedAttentionGradeSummary) {
            i = 1;
        } else {
            i = 0;
        }
        int i4 = i * 31;
        if (this.mIsSupportNextDue) {
            i = 1;
        } else {
            i = 0;
        }
        i4 = (i + i4) * 31;
        if (this.mIsSupportCourseDetail) {
            i = 1;
        } else {
            i = 0;
        }
        i4 = (i + i4) * 31;
        if (this.mIsSupportDiscussion) {
            i = 1;
        } else {
            i = 0;
        }
        // From here i and i4 take turns holding the running total and the next flag's 0 or 1, but
        // each step still multiplies by 31 before adding.
        i = (i + i4) * 31;
        if (this.mIsSupportGrades) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 31;
        if (this.mIsSupportAnnouncement) {
            i = 1;
        } else {
            i = 0;
        }
        i = (i + i4) * 31;
        if (this.mIsSupportCourseCollab) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        i4 = (i + i4) * 31;
        if (this.mIsSupportCourseMessages) {
            i = 1;
        } else {
            i = 0;
        }
        i4 = (i + i4) * 31;
        if (!this.mIsSupportOriginalCourseMessages) {
            originalCourseMessagesHash = 0;
        }
        return originalCourseMessagesHash + i4;
    }

    @Override
    public String toString() {
        // Lists all nine flags in parcel order.
        return "FeatureList{mIsNeedAttentionGradeSummary=" + this.mIsNeedAttentionGradeSummary + ", mIsSupportNextDue=" + this.mIsSupportNextDue + ", mIsSupportCourseDetail=" + this.mIsSupportCourseDetail + ", mIsSupportDiscussion=" + this.mIsSupportDiscussion + ", mIsSupportGrades=" + this.mIsSupportGrades + ", isSupportAnnouncement=" + this.mIsSupportAnnouncement + ", mIsSupportCourseCollab=" + this.mIsSupportCourseCollab + ", mIsSupportCourseMessages=" + this.mIsSupportCourseMessages + ", mIsSupportOriginalCourseMessages=" + this.mIsSupportOriginalCourseMessages + '}';
    }
}
