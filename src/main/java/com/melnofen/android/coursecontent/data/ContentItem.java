/*
 * Wraps one course content entry: its content attribute, type, id, URLs, download status and
 * timestamps, progress tracker state and several display flags, with plain getters and setters. It
 * travels as a Parcelable, but only the type, attribute, id, view URL, download status, both
 * timestamps and the group flag are written and read back; every other field returns at its
 * default. The type is read before the attribute because getAttributeClassloader picks the loader
 * from it. An instance built with the boolean constructor stands in for a loading placeholder row
 * in the adapter.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;

/**
 * The wrapper class of Course Content, it contains DataContent Attribute
 */
public class ContentItem<T extends ContentAttribute> implements Parcelable {
   /**
    * Rebuilds items through the Parcel constructor; newArray only allocates an array of nulls.
    */
   public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
      @Override public ContentItem createFromParcel(Parcel source) {
         return new ContentItem(source);
      }

      @Override public ContentItem[] newArray(int size) {
         return new ContentItem[size];
      }
   };

   public AllyDetails allyDetails;

   public ConditionalAvailabilitySettings conditionalAvailabilitySettings;

   public boolean journalEnabled;

   public boolean proctoringServiceEnabled;

   /**
    * When true, the adapter draws this item as a skeleton row instead of content.
    */
   public boolean skeletonLoading = false;

   public ContentAttribute contentAttribute;

   public ContentType type;

   // Indicate if this is new content
   public boolean newItem;

   // Indicate if this is a group item
   public boolean group;

   // Unique Identifier
   public String contentId;

   public String viewUrl;

   // Download status
   public DownloadStatus downloadStatus = DownloadStatus.NONE;

   public String description;

   public String rwdUrl;

   public int totalItemsCount;

   public long downloadedTimestamp;

   public long updatedTimestamp;

   public RoleMembershipType roleMembershipType;

   // Holds a ProgressTrackerState value
   public int progressTrackerState;

   /**
    * The adapter makes the row's progress tracker clickable and enabled only when this is true.
    */
   public boolean canUpdateProgressTrackerReviewState;

   public ContentItem() {
   }

   /**
    * Creates a placeholder, as appended by the adapter's updateSkeletonLoading; every other field
    * stays at its default.
    */
   public ContentItem(boolean skeletonLoading) {
      this.skeletonLoading = skeletonLoading;
   }

   /**
    * Reads must follow the exact order of writeToParcel. An enum written as -1 comes back as null,
    * and each other int is used as an ordinal index into values().
    */
   public ContentItem(Parcel in) {
      int tmpType = in.readInt();
      this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
      // The class loader depends on type, which is why type is read just before this.
      this.contentAttribute = in.readParcelable(getAttributeClassloader());
      this.contentId = in.readString();
      this.viewUrl = in.readString();
      int tmpDownloadStatus = in.readInt();
      // A status written as -1 yields null here, not the NONE default of the field.
      this.downloadStatus = tmpDownloadStatus == -1 ? null : DownloadStatus.values()[tmpDownloadStatus];
      this.downloadedTimestamp = in.readLong();
      this.updatedTimestamp = in.readLong();
      // The group flag travels as one byte, and any nonzero value reads as true.
      this.group = in.readByte() != 0;
   }

   /**
    * No file descriptors are parcelled, so no content flags are reported.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Base on the data type, find the class loader of the right attribute
    *
    * @return The ClassLoader of specific type attribute.
    */
   public ClassLoader getAttributeClassloader() {
      if (type == null) {
         return ContentAttribute.class.getClassLoader();
      }
      switch (type) {
      case KALTURA_MEDIA:
      case SLIDERSHARE_MASHUP:
      case FLICKER_MASHUP:
      case YOUTUBE_MASHUP:
      case DOCUMENT:
         return DocumentAttribute.class.getClassLoader();
      case LINK:
         return LinkAttribute.class.getClassLoader();
      case TEST:
      case TURNITIN:
      case SURVEY:
      case ASSIGNMENT:
         return AssessmentAttribute.class.getClassLoader();
      case DISCUSSION_THREAD:
         return DiscussionThreadAttribute.class.getClassLoader();
      case GRADED_DISCUSSION_THREAD:
         return GradedDiscussionThreadAttribute.class.getClassLoader();
      case DISCUSSION_GROUP:
         return DiscussionGroupAttribute.class.getClassLoader();
      case FOLDER:
         return FolderAttribute.class.getClassLoader();
      default:
         return ContentAttribute.class.getClassLoader();
      }
   }

   public AllyDetails getAllyDetails() {
      return allyDetails;
   }

   public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
      return conditionalAvailabilitySettings;
   }

   /**
    * The cast is unchecked, so a caller expecting the wrong T fails with ClassCastException at its
    * own use site, not here.
    */
   public T getContentAttribute() {
      return (T) contentAttribute;
   }

   public String getContentId() {
      return contentId;
   }

   public String getDescription() {
      return description;
   }

   public DownloadStatus getDownloadStatus() {
      return downloadStatus;
   }

   public long getDownloadedTimestamp() {
      return downloadedTimestamp;
   }

   public int getProgressTrackerState() {
      return progressTrackerState;
   }

   public RoleMembershipType getRoleMembershipType() {
      return roleMembershipType;
   }

   public String getRwdUrl() {
      return rwdUrl;
   }

   public int getTotalItemsCount() {
      return totalItemsCount;
   }

   public ContentType getType() {
      return type;
   }

   public long getUpdatedTimestamp() {
      return updatedTimestamp;
   }

   public String getViewUrl() {
      return viewUrl;
   }

   public boolean isCanUpdateProgressTrackerReviewState() {
      return canUpdateProgressTrackerReviewState;
   }

   public boolean isGroup() {
      return group;
   }

   public boolean isJournalEnabled() {
      return journalEnabled;
   }

   public boolean isNew() {
      return newItem;
   }

   public boolean isProctoringServiceEnabled() {
      return proctoringServiceEnabled;
   }

   public boolean isSkeletonLoading() {
      return skeletonLoading;
   }

   public void setAllyDetails(AllyDetails allyDetails) {
      this.allyDetails = allyDetails;
   }

   public void setCanUpdateProgressTrackerReviewState(boolean canUpdateProgressTrackerReviewState) {
      this.canUpdateProgressTrackerReviewState = canUpdateProgressTrackerReviewState;
   }

   public void setConditionalAvailabilitySettings(
      ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
      this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
   }

   public void setContentAttribute(T contentAttribute) {
      this.contentAttribute = contentAttribute;
   }

   public void setContentId(String contentId) {
      this.contentId = contentId;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   /**
    * The adapter's position-based updateData sets this together with the downloaded timestamp.
    */
   public void setDownloadStatus(DownloadStatus _downloadStatus) {
      this.downloadStatus = _downloadStatus;
   }

   public void setDownloadedTimestamp(long timestamp) {
      this.downloadedTimestamp = timestamp;
   }

   public void setIsGroup(boolean isGroup) {
      this.group = isGroup;
   }

   public void setIsJournalEnabled(boolean journalEnabled) {
      this.journalEnabled = journalEnabled;
   }

   public void setIsNew(boolean isNew) {
      this.newItem = isNew;
   }

   public void setIsSkeletonLoading(boolean skeletonLoading) {
      this.skeletonLoading = skeletonLoading;
   }

   public void setProctoringServiceEnabled(boolean proctoringServiceEnabled) {
      this.proctoringServiceEnabled = proctoringServiceEnabled;
   }

   public void setProgressTrackerState(int progressTrackerState) {
      this.progressTrackerState = progressTrackerState;
   }

   public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
      this.roleMembershipType = roleMembershipType;
   }

   public void setRwdUrl(String rwdUrl) {
      this.rwdUrl = rwdUrl;
   }

   public void setTotalItemsCount(int totalItemsCount) {
      this.totalItemsCount = totalItemsCount;
   }

   public void setType(ContentType _type) {
      this.type = _type;
   }

   public void setUpdatedTimestamp(long timestamp) {
      this.updatedTimestamp = timestamp;
   }

   public void setViewUrl(String url) {
      this.viewUrl = url;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.type == null ? -1 : this.type.ordinal());
      // writeParcelable records the class along with the data, so a null attribute is also
      // allowed.
      dest.writeParcelable(this.contentAttribute, flags);
      dest.writeString(this.contentId);
      dest.writeString(this.viewUrl);
      dest.writeInt(this.downloadStatus == null ? -1 : this.downloadStatus.ordinal());
      dest.writeLong(this.downloadedTimestamp);
      dest.writeLong(this.updatedTimestamp);
      dest.writeByte(this.group ? (byte) 1 : (byte) 0);
   }
}
