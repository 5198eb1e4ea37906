/*
 * Holds one course content list together with the flags that describe it, such as offline support,
 * download state, grading, closure, root and removability, plus paging, ally and conditional
 * availability data. Its fields are set and read through plain accessors. Parcelling covers the
 * item list, title, course name and eight booleans, written in a fixed order; paging, description,
 * expansion, progress tracking, auto-sync, total count, ally details, instructor settings, role,
 * outline flag and conditional availability settings are not parcelled and come back at their
 * defaults. Each item is parcelled through ContentItem, so the items lose their unparcelled fields
 * too.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbkit.data.PagingModel;

import java.util.List;

/**
 * It represents one whole course content list
 */
public class CourseContent implements Parcelable {
   /**
    * Rebuilds lists through the Parcel constructor; newArray only allocates an array of nulls.
    */
   public static final Creator<CourseContent> CREATOR = new Creator<CourseContent>() {
      @Override public CourseContent createFromParcel(Parcel source) {
         return new CourseContent(source);
      }

      @Override public CourseContent[] newArray(int size) {
         return new CourseContent[size];
      }
   };

   // Course content item list
   public List<ContentItem> contentItemList;

   // Paging model
   public PagingModel pagingModel;

   // Title of this item
   public String title;

   // Description of this item
   public String description;

   // Describes if this item's descriptions is expanded when displayed
   public boolean isDescriptionExpanded;

   // This course is closed
   public boolean courseClosed;

   /**
    * Not parcelled; it resets to false after a round trip.
    */
   public boolean progressTrackingEnabled;

   /**
    * Not parcelled; it resets to false after a round trip.
    */
   public boolean autoSyncOn;

   /**
    * Not parcelled; it resets to 0 after a round trip.
    */
   public int totalItemsCount;

   // Whether this list has support of offline feature turned on
   public boolean supportOffline;

   public AllyDetails allyDetails;

   // Whether or not we support instructor settings
   public boolean instSettingsSupported;

   /**
    * Parcelled, like gradingSupported below; the two are kept separately and written in adjacent
    * slots.
    */
   public boolean gradingPermitted;

   // Is this list has full download content
   public boolean fullDownload;

   // Is this list is a root level content list
   public boolean root;

   // Is current course content is removable
   public boolean removable;

   // Has error during download
   public boolean downloadError;

   public String courseName;

   public RoleMembershipType roleMembershipType;
	public boolean gradingSupported;
   /**
    * Not parcelled; it resets to false after a round trip.
    */
   public boolean outlineTypesWithConditionalAvailability;

   /**
    * Not parcelled; it comes back as null after a round trip.
    */
   public ConditionalAvailabilitySettings conditionalAvailabilitySettings;

   /**
    * Every field starts at its Java default, so contentItemList is null until it is set.
    */
   public CourseContent() {

   }

   /**
    * Reads must follow the exact order of writeToParcel: list, title, five flags, course name,
    * then three more flags. A shift by one slot would misread every later field.
    */
   public CourseContent(Parcel in) {
      // A null list written by writeTypedList comes back as null, not as an empty list.
      this.contentItemList = in.createTypedArrayList(ContentItem.CREATOR);
      this.title = in.readString();
      // Each boolean travels as one byte, and any nonzero value reads as true.
      this.supportOffline = in.readByte() != 0;
      this.fullDownload = in.readByte() != 0;
      this.root = in.readByte() != 0;
      this.removable = in.readByte() != 0;
      this.downloadError = in.readByte() != 0;
      this.courseName = in.readString();
      this.gradingPermitted = in.readByte() != 0;
      this.gradingSupported = in.readByte() != 0;
      this.courseClosed = in.readByte() != 0;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public AllyDetails getAllyDetails() {
      return allyDetails;
   }

   public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
      return this.conditionalAvailabilitySettings;
   }

   public List<ContentItem> getContentItemList() {
      return contentItemList;
   }

   public String getCourseName() {
      return courseName;
   }

   public String getDescription() {
      return description;
   }

   public PagingModel getPagingModel() {
      return pagingModel;
   }

   public RoleMembershipType getRoleMembershipType() {
      return roleMembershipType;
   }

   public String getTitle() {
      return title;
   }

   public int getTotalItemsCount() {
      return totalItemsCount;
   }

   public boolean isAutoSyncOn() {
      return autoSyncOn;
   }

   public boolean isCourseClosed() {
      return courseClosed;
   }

   public boolean isDescriptionExpanded() {
      return isDescriptionExpanded;
   }

   public boolean isDownloadError() {
      return downloadError;
   }

   public boolean isFullDownload() {
      return fullDownload;
   }

   public boolean isGradingPermitted() {
      return gradingPermitted;
   }

   public boolean isGradingSupported() {
      return gradingSupported;
   }

   public boolean isInstSettingsSupported() {
      return instSettingsSupported;
   }

   public boolean isOutlineTypesWithConditionalAvailability() {
      return outlineTypesWithConditionalAvailability;
   }

   public boolean isProgressTrackingEnabled() {
      return progressTrackingEnabled;
   }

   public boolean isRemovable() {
      return removable;
   }

   public boolean isRoot() {
      return root;
   }

   public boolean isSupportOffline() {
      return supportOffline;
   }

   /**
    * This is the only setter for allyDetails, and its name is used as it stands by any caller.
    */
   public void seAllyDetails(AllyDetails details) {
      this.allyDetails = details;
   }

   public void setAutoSyncOn(boolean autoSyncOn) {
      this.autoSyncOn = autoSyncOn;
   }

   public void setConditionalAvailabilitySettings(
      ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
      this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
   }

   public void setContentItemList(List<ContentItem> contentItemList) {
      this.contentItemList = contentItemList;
   }

   public void setCourseName(String courseName) {
      this.courseName = courseName;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   /**
    * Writes the field named isDescriptionExpanded, which the getter of the same name returns.
    */
   public void setDescriptionExpanded(boolean descriptionExpanded) {
      isDescriptionExpanded = descriptionExpanded;
   }

   public void setDownloadError(boolean downloadError) {
      this.downloadError = downloadError;
   }

   public void setFullDownload(boolean fullDownload) {
      this.fullDownload = fullDownload;
   }

   public void setGradingPermitted(boolean gradingPermitted) {
      this.gradingPermitted = gradingPermitted;
   }

   public void setGradingSupported(boolean isGradingSupported) {
      gradingSupported = isGradingSupported;
   }

   public void setIsCourseClosed(boolean courseClosed) {
      this.courseClosed = courseClosed;
   }

   public void setIsInstSettingsSupported(boolean instSettingsSupported) {
      this.instSettingsSupported = instSettingsSupported;
   }

   public void setIsProgressTrackingEnabled(boolean progressTrackingEnabled) {
      this.progressTrackingEnabled = progressTrackingEnabled;
   }

   public void setOutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability) {
      this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
   }

   public void setPagingModel(PagingModel pagingModel) {
      this.pagingModel = pagingModel;
   }

   public void setRemovable(boolean removable) {
      this.removable = removable;
   }

   public void setRoleMembershipType(RoleMembershipType type) {
      this.roleMembershipType = type;
   }

   public void setRoot(boolean root) {
      this.root = root;
   }

   public void setSupportOffline(boolean supportOffline) {
      this.supportOffline = supportOffline;
   }

   public void setTitle(String _title) {
      this.title = _title;
   }

   public void setTotalItemsCount(int totalItemsCount) {
      this.totalItemsCount = totalItemsCount;
   }

   /**
    * Booleans are written as 1 or 0 bytes, and the field order here defines the format the Parcel
    * constructor expects.
    */
   @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeTypedList(this.contentItemList);
      dest.writeString(this.title);
      dest.writeByte(this.supportOffline ? (byte) 1 : (byte) 0);
      dest.writeByte(this.fullDownload ? (byte) 1 : (byte) 0);
      dest.writeByte(this.root ? (byte) 1 : (byte) 0);
      dest.writeByte(this.removable ? (byte) 1 : (byte) 0);
      dest.writeByte(this.downloadError ? (byte) 1 : (byte) 0);
      dest.writeString(this.courseName);
      dest.writeByte(this.gradingPermitted ? (byte) 1 : (byte) 0);
      dest.writeByte(this.gradingSupported ? (byte) 1 : (byte) 0);
      dest.writeByte(this.courseClosed ? (byte) 1 : (byte) 0);
   }
}
