/*
 * Holds one course content entry and moves part of its state between Android components as a
 * Parcelable. Fields are filled through setters, for example by
 * StreamSdkUtil.convertSDKCourseOutlineObject, and read back through getters. writeToParcel and
 * the parcel constructor must keep the same field order. Enum values travel as ordinals, with -1
 * for null, and the attribute is read with the class loader chosen from the type that was read
 * just before it. Only the type, attribute, id, view URL, download status, the two timestamps and
 * the group flag are written, so every other field comes back at its default after a round trip.
 */
package com.melnofen.android.bbstudentshared.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;

public class ContentItem<T extends ContentAttribute> implements Parcelable {

    /**
     * The creator is raw-typed; readParcelable restores the attribute's runtime class, not the
     * type parameter.
     */
    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel source) {
            return new ContentItem(source);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    /**
     * Leaves every field at its default, with download status NONE and no type.
     */
    public ContentItem() {}

    private ContentType type;
    /**
     * A ContentAttribute subclass that matches the content type; getAttributeClassloader relies on
     * this pairing when unparcelling.
     */
    private T contentAttribute;
    private String contentId;
    private String viewUrl;
    /**
     * Starts as NONE, but the parcel constructor sets null when -1 was written.
     */
    private DownloadStatus downloadStatus = DownloadStatus.NONE;
    /**
     * Timestamps are stored as given, with no unit or range check in this class.
     */
    private long downloadedTimestamp;
    private long updatedTimestamp;
    private boolean group;
    private ConditionalAvailabilitySettings conditionalAvailabilitySettings;
    protected String rwdUrl;
    private String description;
    private boolean skeletonLoading;
    private boolean isNew;
    /**
     * A raw state number copied from the SDK outline object; this class gives it no meaning.
     */
    private int progressTrackerState;
    private boolean canUpdateProgressTrackerReviewState;
    private boolean journalEnabled;
    private int totalItemsCount;
    private boolean launchInNewWindow;
    private boolean proctoringServiceEnabled;


    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later value.
     */
    public ContentItem(final Parcel in) {
        int type = in.readInt();
        // -1 marks a null type, and any other value indexes ContentType.values(), so reordering
        // that enum changes what earlier parcels decode to.
        this.type = type == -1 ? null : ContentType.values()[type];
        // Must come after the type is read, because getAttributeClassloader switches on this.type.
        this.contentAttribute = in.readParcelable(getAttributeClassloader());
        this.contentId = in.readString();
        this.viewUrl = in.readString();

        int downloadStatus = in.readInt();
        // Uses the same ordinal scheme as the type, based on DownloadStatus declaration order
        // rather than the status's own stored value.
        this.downloadStatus = downloadStatus == -1 ? null : DownloadStatus.values()[downloadStatus];

        this.downloadedTimestamp = in.readLong();
        this.updatedTimestamp = in.readLong();
        this.group = in.readByte() != 0;
    }

    /**
     * Sets only the skeleton flag; every other field keeps its default.
     */
    public ContentItem(final boolean isSkeletonLoading) {
        skeletonLoading = isSkeletonLoading;
    }

    /**
     * Picks the loader passed to readParcelable from the content type: for example, ASSIGNMENT
     * gives AssessmentAttribute's loader and FOLDER gives FolderAttribute's.
     */
    public ClassLoader getAttributeClassloader() {
        // items parcelled without a type have no specific attribute class
        if (type == null) {
            return ContentAttribute.class.getClassLoader();
        }
        switch (type) {
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case DOCUMENT:
                return DocumentAttribute.class.getClassLoader();
            case LINK:
                return LinkAttribute.class.getClassLoader();
            case TEST:
            case ASSIGNMENT:
            case TURNITIN:
            case SURVEY:
                return AssessmentAttribute.class.getClassLoader();
            case DISCUSSION_THREAD:
                return DiscussionThreadAttribute.class.getClassLoader();
            case GRADED_DISCUSSION_THREAD:
                return GradedDiscussionThreadAttribute.class.getClassLoader();
            case DISCUSSION_GROUP:
                return DiscussionGroupAttribute.class.getClassLoader();
            case FOLDER:
                return FolderAttribute.class.getClassLoader();
            // Types with no dedicated attribute, such as JOURNAL, use the base attribute class
            // loader.
            default:
                return ContentAttribute.class.getClassLoader();
        }
    }

    public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
        return conditionalAvailabilitySettings;
    }

    public void setConditionalAvailabilitySettings(final ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
        this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
    }

    public boolean isProctoringServiceEnabled() {
        return proctoringServiceEnabled;
    }

    public void setProctoringServiceEnabled(final boolean proctoringServiceEnabled) {
        this.proctoringServiceEnabled = proctoringServiceEnabled;
    }

    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }

    public void setIsSkeletonLoading(boolean isSkeletonLoading) {
        skeletonLoading = isSkeletonLoading;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getProgressTrackerState() {
        return progressTrackerState;
    }

    public void setProgressTrackerState(int progressTrackerState) {
        this.progressTrackerState = progressTrackerState;
    }

    public ContentType getType() {
        return type;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    public boolean isGroup() {
        return group;
    }

    public void setIsGroup(boolean group) {
        this.group = group;
    }

    public boolean isJournalEnabled() {
        return journalEnabled;
    }

    public void setIsJournalEnabled(boolean journalEnabled) {
        this.journalEnabled = journalEnabled;
    }

    public T getContentAttribute() {
        return contentAttribute;
    }

    public void setContentAttribute(T contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public boolean isLaunchInNewWindow() {
        return launchInNewWindow;
    }

    public void setLaunchInNewWindow(final boolean launchInNewWindow) {
        this.launchInNewWindow = launchInNewWindow;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public long getDownloadedTimestamp() {
        return downloadedTimestamp;
    }

    public void setDownloadedTimestamp(long timeStamp) {
        downloadedTimestamp = timeStamp;
    }

    public long getUpdatedTimestamp() { return updatedTimestamp; }

    public void setUpdatedTimestamp(long timeStamp) {
        updatedTimestamp = timeStamp;
    }

    public boolean isCanUpdateProgressTrackerReviewState() {
        return canUpdateProgressTrackerReviewState;
    }

    public void setCanUpdateProgressTrackerReviewState(boolean canUpdateProgressTrackerReviewState) {
        this.canUpdateProgressTrackerReviewState = canUpdateProgressTrackerReviewState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null type so the reader can restore null.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // The flags value is passed on to the attribute's own writeToParcel.
        dest.writeParcelable(this.contentAttribute, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.viewUrl);
        // A null status is written as -1, otherwise as its ordinal, not getValue().
        dest.writeInt(this.downloadStatus == null ? -1 : this.downloadStatus.ordinal());
        dest.writeLong(this.downloadedTimestamp);
        dest.writeLong(this.updatedTimestamp);
        // The boolean is stored as one byte and read back as a nonzero test.
        dest.writeByte(this.group ? (byte) 1 : (byte) 0);
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }
}
