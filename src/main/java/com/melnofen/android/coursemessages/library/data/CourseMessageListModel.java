/*
 * Carries one course conversation thread: closed, reply and broadcast flags, the creator and
 * course ids, a view type, creation and update timestamps, and its MessagesModel list. It is
 * Parcelable so it can pass between Android components. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Each nested message is rebuilt through MessagesModel.CREATOR.
 */
package com.melnofen.android.coursemessages.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CourseMessageListModel implements Parcelable {

    public boolean closed;
    public boolean canReplied;
    public String creatorId;
    public int courseViewType;
    public long createdDate;
    public long updatedDate;
    public boolean broadCastAll;
    public String courseId;

    public ArrayList<MessagesModel> message;

    public CourseMessageListModel() {

    }

    /**
     * Each read must mirror writeToParcel field for field. Adding, removing or reordering a read
     * on only one side shifts every later value; for example, swapping the two long reads would
     * put updatedDate into createdDate.
     */
    public CourseMessageListModel(Parcel in) {
        courseId = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or
        // 0 that writeToParcel writes.
        closed = in.readByte() != 0;
        canReplied = in.readByte() != 0;
        creatorId = in.readString();
        courseViewType = in.readInt();
        createdDate = in.readLong();
        broadCastAll = in.readByte() != 0;
        updatedDate = in.readLong();
        // createTypedArrayList pairs with writeTypedList, and a list written as null comes back as
        // null.
        message = in.createTypedArrayList(MessagesModel.CREATOR);

    }

    /**
     * Android uses this public static final CREATOR field to rebuild single instances and arrays
     * when unparcelling.
     */
    public static final Creator<CourseMessageListModel> CREATOR = new Creator<CourseMessageListModel>() {
        @Override
        public CourseMessageListModel createFromParcel(Parcel in) {
            return new CourseMessageListModel(in);
        }

        @Override
        public CourseMessageListModel[] newArray(int size) {
            return new CourseMessageListModel[size];
        }
    };

    public boolean isClosed() {
        return closed;
    }


    public String getCourseId() {
        return courseId;
    }

    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }


    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isCanReplied() {
        return canReplied;
    }

    public void setIsCanReplied(boolean canReplied) {
        this.canReplied = canReplied;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public int getCourseViewType() {
        return courseViewType;
    }

    public void setCourseViewType(int courseViewType) {
        this.courseViewType = courseViewType;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isBroadCastAll() {
        return broadCastAll;
    }

    public void setIsBroadCastAll(boolean broadCastAll) {
        this.broadCastAll = broadCastAll;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that modify it change this
     * model.
     */
    public ArrayList<MessagesModel> getMessage() {
        return message;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setMessage(ArrayList<MessagesModel> message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(courseId);
        parcel.writeByte((byte) (closed ? 1 : 0));
        parcel.writeByte((byte) (canReplied ? 1 : 0));
        parcel.writeString(creatorId);
        parcel.writeInt(courseViewType);
        parcel.writeLong(createdDate);
        parcel.writeByte((byte) (broadCastAll ? 1 : 0));
        parcel.writeLong(updatedDate);
        // The message list is written last and must stay last to match the reading constructor.
        parcel.writeTypedList(message);

    }



}
