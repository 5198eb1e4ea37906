/*
 * Describes one kind of course material: its Type, id, new and total counts, three per-kind new
 * counts, and a list of CourseSchedule times, with parcel support. writeToParcel encodes the type
 * as its ordinal, then the id and five longs, then the times as an array or null. clone reads the
 * same sequence into a new instance. The times list is created lazily and is only ever appended
 * to.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ParcelCreatorByType;

public class CourseMaterial implements Parcelable {
    public static Creator<CourseMaterial> CREATOR = new ParcelCreatorByType(17);
    /**
     * Stays null until getTimes or setScheduleTimes first creates it.
     */
    public ArrayList<CourseSchedule> mTimes;
    public String mId;
    public long mNewAnnouncementCount;
    public long mNewDiscussionCount;
    public long mNewMessageCount;
    public long mNewNumber;
    public long mTotalNumber;
    /**
     * The no-argument constructor leaves this null; writeToParcel calls getType().value() and so
     * needs it set first.
     */
    public Type mType;

    public enum Type {
        GRADES,
        ANNOUNCEMENTS,
        MESSAGES,
        ASSESSMENTS,
        COURSE_CONTENT,
        COURSE_COLLAB,
        DISCUSSIONS,
        COURSE_DETAILS;

        /**
         * Searches the constants by ordinal, and any unknown value falls back to COURSE_DETAILS: 2
         * gives MESSAGES, while 8 or -1 give COURSE_DETAILS.
         */
        public static Type getTypeFromValue(int value) {
            for (Type state : values()) {
                if (state.value() == value) {
                    return state;
                }
            }
            return COURSE_DETAILS;
        }

        /**
         * The parcel stores this ordinal, so reordering or inserting constants changes which Type
         * a stored int maps to.
         */
        public int value() {
            return ordinal();
        }
    }

    public CourseMaterial(Type type) {
        this.mType = type;
    }

    public CourseMaterial() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: type, id, new count, total count,
     * announcement count, message count, discussion count, times.
     */
    public CourseMaterial clone(Parcel in) {
        CourseMaterial mCourseMaterial = new CourseMaterial(Type.getTypeFromValue(in.readInt()));
        mCourseMaterial.setId(in.readString());
        mCourseMaterial.setNewNumber(in.readLong());
        mCourseMaterial.setTotalNumber(in.readLong());
        mCourseMaterial.setNewAnnouncementCount(in.readLong());
        mCourseMaterial.setNewMessageCount(in.readLong());
        mCourseMaterial.setNewDiscussionCount(in.readLong());
        // Copying into a CourseSchedule[] gives the typed array Arrays.asList needs; an element of
        // another class would throw ArrayStoreException. A null array skips the call and leaves
        // mTimes null until it is first accessed.
        Parcelable[] times = in.readParcelableArray(CourseSchedule.class.getClassLoader());
        if (times != null) {
            mCourseMaterial.setScheduleTimes(Arrays.asList(Arrays.copyOf(times, times.length, CourseSchedule[].class)));
        }
        return mCourseMaterial;
    }

    public Type getType() {
        return this.mType;
    }

    public void setType(Type type) {
        this.mType = type;
    }

    public String getId() {
        return this.mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public long getNewNumber() {
        return this.mNewNumber;
    }

    public void setNewNumber(long newNumber) {
        this.mNewNumber = newNumber;
    }

    public long getTotalNumber() {
        return this.mTotalNumber;
    }

    public void setTotalNumber(long totalNumber) {
        this.mTotalNumber = totalNumber;
    }

    public long getNewAnnouncementCount() {
        return this.mNewAnnouncementCount;
    }

    public void setNewAnnouncementCount(long newAnnouncementCount) {
        this.mNewAnnouncementCount = newAnnouncementCount;
    }

    public long getNewMessageCount() {
        return this.mNewMessageCount;
    }

    public void setNewMessageCount(long newMessageCount) {
        this.mNewMessageCount = newMessageCount;
    }

    public long getNewDiscussionCount() {
        return this.mNewDiscussionCount;
    }

    public void setNewDiscussionCount(long newDiscussionCount) {
        this.mNewDiscussionCount = newDiscussionCount;
    }

    /**
     * Returns the live list, so callers' changes show in this object; on an instance with no times
     * it creates and keeps an empty list.
     */
    public List<CourseSchedule> getTimes() {
        if (this.mTimes == null) {
            this.mTimes = new ArrayList();
        }
        return this.mTimes;
    }

    /**
     * Appends instead of replacing: setting 2 times and then 3 leaves 5, and a null or empty
     * argument only makes sure the list exists.
     */
    public void setScheduleTimes(List<CourseSchedule> times) {
        if (this.mTimes == null) {
            this.mTimes = new ArrayList();
        }
        if (!CollectionUtil.isEmpty(times)) {
            this.mTimes.addAll(times);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType().value());
        dest.writeString(getId());
        dest.writeLong(getNewNumber());
        dest.writeLong(getTotalNumber());
        dest.writeLong(getNewAnnouncementCount());
        dest.writeLong(getNewMessageCount());
        dest.writeLong(getNewDiscussionCount());
        // Calling getTimes here creates the empty list as a side effect when none exists yet.
        if (CollectionUtil.isNotEmpty(getTimes())) {
            dest.writeParcelableArray(getTimes().toArray(new CourseSchedule[0]), flags);
        } else {
            // clone() always reads an array; a null one marks "no times"
            dest.writeParcelableArray(null, flags);
        }
    }
}
