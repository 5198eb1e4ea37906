/*
 * Parcelable row model for a content list: type and type-specific attribute, id, URLs, download
 * status with timestamps, and flags and counters for display state. Every constructor starts
 * downloadStatus at NONE and skeletonLoading at false. Only type, attribute, contentId, viewUrl,
 * downloadStatus, both timestamps and group cross a parcel, read in the same order writeToParcel
 * writes them; every other field comes back at its default. As in the detail model, type is read
 * before the attribute so getAttributeClassloader can pick the right loader.
 */
package com.melnofen.android.contentloaddetail.model;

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

import unnamed.ParcelCreatorByType;

public class ContentItem<T extends ContentAttribute> implements Parcelable {
    public ContentType type;
    public ContentAttribute contentAttribute;
    public String contentId;
    public String viewUrl;
    /**
     * Set to NONE by every constructor, but it can be null after unparcelling when the writer held
     * null.
     */
    public DownloadStatus downloadStatus;
    public long downloadedTimestamp;
    public long updatedTimestamp;
    public String rwdUrl;
    public boolean group;
    public boolean isNew;
    public int totalItemsCount;
    public boolean skeletonLoading;
    public boolean journalEnabled;
    public boolean proctoringServiceEnabled;
    public String description;
    public int progressTrackerState;
    public boolean canUpdateProgressTrackerReviewState;
    public ConditionalAvailabilitySettings conditionalAvailabilitySettings;
    /**
     * The Parcelable contract requires this public static CREATOR field to rebuild instances from
     * a parcel.
     */
    public static final Creator<ContentItem> CREATOR = new ParcelCreatorByType(0);

    public ContentItem() {
        this.downloadStatus = DownloadStatus.NONE;
        this.skeletonLoading = false;
    }

    /**
     * Clears skeletonLoading to match the other constructors, then takes the caller's value.
     */
    public ContentItem(boolean skeletonLoading) {
        this.downloadStatus = DownloadStatus.NONE;
        this.skeletonLoading = false;
        this.skeletonLoading = skeletonLoading;
    }

    public ContentItem(Parcel in) {
        // Defaults come first; downloadStatus is then replaced by the parcelled value, which can
        // be null.
        this.downloadStatus = DownloadStatus.NONE;
        this.skeletonLoading = false;
        int tmpType = in.readInt();
        // Ordinal, with -1 meaning null, as written by writeToParcel.
        this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
        this.contentAttribute = (ContentAttribute)in.readParcelable(this.getAttributeClassloader());
        this.contentId = in.readString();
        this.viewUrl = in.readString();
        // tmpType is reused here for the download status ordinal.
        tmpType = in.readInt();
        // Decodes by ordinal, not by getValue; the two agree only while the constants keep their 0
        // to 9 declaration order. Example: DOWNLOADING is written as 2 and read back as
        // values()[2], which is DOWNLOADING, while -1 yields null rather than NONE.
        this.downloadStatus = tmpType != -1 ? DownloadStatus.values()[tmpType] : null;
        this.downloadedTimestamp = in.readLong();
        this.updatedTimestamp = in.readLong();
        // group travels as a single byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        this.group = in.readByte() != 0;
    }

    public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
        return this.conditionalAvailabilitySettings;
    }

    public void setConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
        this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
    }

    public boolean isSkeletonLoading() {
        return this.skeletonLoading;
    }

    public void setIsSkeletonLoading(boolean skeletonLoading) {
        this.skeletonLoading = skeletonLoading;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalItemsCount() {
        return this.totalItemsCount;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public boolean isNew() {
        return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isGroup() {
        return this.group;
    }

    public void setIsGroup(boolean isGroup) {
        this.group = isGroup;
    }

    public String getRwdUrl() {
        return this.rwdUrl;
    }

    public void setRwdUrl(String url) {
        this.rwdUrl = url;
    }

    public ContentType getType() {
        return this.type;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getViewUrl() {
        return this.viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public long getUpdatedTimestamp() {
        return this.updatedTimestamp;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public long getDownloadedTimestamp() {
        return this.downloadedTimestamp;
    }

    public void setDownloadedTimestamp(long downloadedTimestamp) {
        this.downloadedTimestamp = downloadedTimestamp;
    }

    /**
     * Unchecked cast: a mismatch between T and the stored attribute only fails where the caller
     * uses the result.
     */
    public T getContentAttribute() {
        return (T) this.contentAttribute;
    }

    public void setContentAttribute(T contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public DownloadStatus getDownloadStatus() {
        return this.downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isJournalEnabled() {
        return this.journalEnabled;
    }

    public void setIsJournalEnabled(boolean journalEnabled) {
        this.journalEnabled = journalEnabled;
    }

    public boolean isCanUpdateProgressTrackerReviewState() {
        return this.canUpdateProgressTrackerReviewState;
    }

    public boolean isProctoringServiceEnabled() {
        return this.proctoringServiceEnabled;
    }

    public void setProctoringServiceEnabled(boolean proctoringServiceEnabled) {
        this.proctoringServiceEnabled = proctoringServiceEnabled;
    }

    public void setCanUpdateProgressTrackerReviewState(boolean canUpdateProgressTrackerReviewState) {
        this.canUpdateProgressTrackerReviewState = canUpdateProgressTrackerReviewState;
    }

    public int getProgressTrackerState() {
        return this.progressTrackerState;
    }

    public void setProgressTrackerState(int progressTrackerState) {
        this.progressTrackerState = progressTrackerState;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. The Parcel constructor reads the same eight values in the
     * same sequence, so a new field has to be added to both at matching positions.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeParcelable(this.contentAttribute, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.viewUrl);
        dest.writeInt(this.downloadStatus == null ? -1 : this.downloadStatus.ordinal());
        dest.writeLong(this.downloadedTimestamp);
        dest.writeLong(this.updatedTimestamp);
        dest.writeByte((byte)(this.group ? 1 : 0));
    }

    /**
     * Wider mapping than the detail model. KALTURA_MEDIA and the three mashup types read as
     * DocumentAttribute, TURNITIN joins the assessment group, and unlisted or null types use the
     * ContentAttribute loader.
     */
    public ClassLoader getAttributeClassloader() {
        // A missing type is parcelled as -1 and read back as null
        if (this.type == null) {
            return ContentAttribute.class.getClassLoader();
        }
        switch(this.type) {
            case FOLDER:
                return FolderAttribute.class.getClassLoader();
            case DISCUSSION_GROUP:
                return DiscussionGroupAttribute.class.getClassLoader();
            case LINK:
                return LinkAttribute.class.getClassLoader();
            case DOCUMENT:
            case KALTURA_MEDIA:
            case SLIDERSHARE_MASHUP:
            case FLICKER_MASHUP:
            case YOUTUBE_MASHUP:
                return DocumentAttribute.class.getClassLoader();
            case DISCUSSION_THREAD:
                return DiscussionThreadAttribute.class.getClassLoader();
            case TEST:
            case ASSIGNMENT:
            case TURNITIN:
            case SURVEY:
                return AssessmentAttribute.class.getClassLoader();
            case GRADED_DISCUSSION_THREAD:
                return GradedDiscussionThreadAttribute.class.getClassLoader();
            default:
                return ContentAttribute.class.getClassLoader();
        }
    }
}
