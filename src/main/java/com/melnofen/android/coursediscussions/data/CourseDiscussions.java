/*
 * Holds one course's discussion rows, together with the parent folder id and flags for thread
 * creation permission, a closed course and progress tracking, and can be sent through an Android
 * Parcel. writeToParcel writes each item's type value before the item itself, and the Parcel
 * constructor reads that value to choose the class loader of the matching subclass. Read and write
 * order must match field by field.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussions implements Parcelable {

    public List<DiscussionBaseListItem> baseListItemList;
    //Field is true if user has permission to create thread
    public boolean canBeCreateThread;
    public String parentFolderId;
    public boolean isCourseClosed;
    public boolean progressTrackingEnabled;

    public CourseDiscussions() {

    }

    /**
     * Read order must mirror writeToParcel: create flag, folder id, item count, then a type int
     * and a parcelable for each item, then the closed flag and the progress tracking flag.
     */
    public CourseDiscussions(Parcel in) {
        canBeCreateThread = in.readByte() != 0;
        parentFolderId = in.readString();
        baseListItemList = new ArrayList<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // fromValue returns null for a value that matches no type, and a switch on null throws
            // NullPointerException. Example: the value 1 gives DISCUSSION_GROUP, so the
            // DiscussionGroupListItem loader is used.
            DiscussionBaseListItem.DiscussionBaseListItemType id = DiscussionBaseListItem.DiscussionBaseListItemType.fromValue(in.readInt());

            // Both enum constants are covered by the switch, so this default is replaced for every
            // non-null type.
            ClassLoader classLoader = DiscussionBaseListItem.class.getClassLoader();
            switch (id) {
                case DISCUSSION:
                    classLoader = DiscussionThreadListItem.class.getClassLoader();
                    break;
                case DISCUSSION_GROUP:
                    classLoader = DiscussionGroupListItem.class.getClassLoader();
                    break;
            }

            // readParcelable also reads the class name that writeParcelable stored; the type value
            // only chooses which loader resolves that name.
            DiscussionBaseListItem data = in.readParcelable(classLoader);
            baseListItemList.add(data);
        }
        isCourseClosed = in.readByte() != 0;
        progressTrackingEnabled = in.readByte() != 0;
    }

    public static final Creator<CourseDiscussions> CREATOR = new Creator<CourseDiscussions>() {
        @Override
        public CourseDiscussions createFromParcel(Parcel in) {
            return new CourseDiscussions(in);
        }

        @Override
        public CourseDiscussions[] newArray(int size) {
            return new CourseDiscussions[size];
        }
    };

    public List<DiscussionBaseListItem> getBaseListItemList() {
        return baseListItemList;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public boolean isCanBeCreateThread() {
        return canBeCreateThread;
    }

    public boolean isIsCourseClosed() {
        return isCourseClosed;
    }

    public boolean isProgressTrackingEnabled() {
        return progressTrackingEnabled;
    }

    public void setBaseListItemList(List<DiscussionBaseListItem> baseListItemList) {
        this.baseListItemList = baseListItemList;
    }

    public void setCanBeCreateThread(boolean isCreate) {
        canBeCreateThread = isCreate;
    }

    public void setIsCourseClosed(boolean isClosed) {
        isCourseClosed = isClosed;
    }

    public void setIsProgressTrackingEnabled(boolean progressTrackingEnabled) {
        this.progressTrackingEnabled = progressTrackingEnabled;
    }

    public void setParentFolderId(String folderId) {
        parentFolderId = folderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (canBeCreateThread ? 1 : 0));
        dest.writeString(parentFolderId);
        // baseListItemList must be non-null here, yet the no-argument constructor leaves it null,
        // so setBaseListItemList must be called before writing.
        dest.writeInt(baseListItemList.size());
        for (DiscussionBaseListItem listItem : baseListItemList) {
            // getItemType() must be non-null for every item; the value written is getValue(),
            // which fromValue maps back when reading.
            dest.writeInt(listItem.getItemType().getValue());
            dest.writeParcelable(listItem, flags);
        }
        dest.writeByte((byte) (isCourseClosed ? 1 : 0));
        dest.writeByte((byte) (progressTrackingEnabled ? 1 : 0));
    }
}
