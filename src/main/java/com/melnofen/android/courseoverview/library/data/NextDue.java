package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.Arrays;
import java.util.List;

import unnamed.ParcelCreator;

/**
 * The class save the NextDue information of the
 * one course.
 */
public class NextDue implements Parcelable {
    public int nextDueDay;

    public int nextDueNum;
    /**
     * The assignment event list in this course
     */
    public List<AssignmentEvent> assignmentEvents;

    /**
     * Get the nextDueDay
     *
     * @return the nextDueDay
     */
    public int getNextDueDay() {
        return nextDueDay;
    }

    /**
     * Get the nextDueNum
     *
     * @return the nextDueNum
     */
    public int getNextDueNum() {
        return nextDueNum;
    }

    /**
     * Get the assignment event list in this course
     *
     * @return the assignment event list
     */
    public List<AssignmentEvent> getAssignmentEvents() {
        return assignmentEvents;
    }

    /**
     * Set nextDueDay
     *
     * @param nextDueDay the nextDueDay
     */
    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    /**
     * Set nextDueNum
     *
     * @param nextDueNum nextDueNum
     */
    public void setNextDueNum(int nextDueNum) {
        this.nextDueNum = nextDueNum;
    }

    /**
     * Set assignment event list
     *
     * @param assignmentEvents event list
     */
    public void setAssignmentEvents(List<AssignmentEvent> assignmentEvents) {
        this.assignmentEvents = assignmentEvents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read back in clone(Parcel)
        dest.writeInt(getNextDueNum());
        dest.writeInt(getNextDueDay());

        // A null or empty list is written as a null array after the two ints.
        if (CollectionUtil.isNotEmpty(this.getAssignmentEvents())) {
            dest.writeParcelableArray(getAssignmentEvents().toArray(new Parcelable[0]), flags);
        } else {
            dest.writeParcelableArray((Parcelable[]) null, flags);
        }
    }

    public static final Parcelable.Creator<NextDue> CREATOR = new ParcelCreator(23);

    /**
     * Creates a new NextDue from the parcel and does not use the fields of this instance. It reads
     * nextDueNum before nextDueDay, as writeToParcel writes them.
     */
    public NextDue clone(Parcel source) {
        NextDue nextDue = new NextDue();
        nextDue.setNextDueNum(source.readInt());
        nextDue.setNextDueDay(source.readInt());
        Parcelable[] assignmentParcelable = source.readParcelableArray(AssignmentEvent.class.getClassLoader());
        // A null array leaves assignmentEvents null rather than an empty list.
        if (assignmentParcelable != null) {
            // Arrays.copyOf turns the Parcelable[] into an AssignmentEvent[] and throws
            // ArrayStoreException for any other element type. Arrays.asList gives a fixed-size
            // list, so later add or remove calls throw.
            AssignmentEvent[] assignmentEventArr = Arrays.copyOf(assignmentParcelable, assignmentParcelable.length,
                    AssignmentEvent[].class);
            nextDue.setAssignmentEvents(Arrays.asList(assignmentEventArr));
        }
        return nextDue;
    }
}
