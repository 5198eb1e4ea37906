/*
 * Carries the settings of one course content item: its course, coursework, content and discussion
 * IDs, display text, grade, attempts, due date, visibility and discussion flags. State is filled
 * through the long constructor, the public fields or the setters. The nested enums describe the
 * item's visibility state, its delete case, tri-state discussion updates and reasons an item is
 * unsupported. Only part of the state travels through a Parcel: writeToParcel and the Parcel
 * constructor move fourteen fields in one fixed order, and the rest come back at their Java
 * defaults.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;

import java.util.List;

import unnamed.ParcelCreatorByType;

public class ContentSettingsDetail implements Parcelable {

    /**
     * Delete cases for an item. value() returns the ordinal, so inserting or reordering constants
     * changes the int every caller sees; for example, EMPTY_LM is currently 10 because it is the
     * eleventh constant.
     */
    public enum ContentDeleteCriteria {
        ORIGINAL_WITH_SUBMISSION,
        ORIGINAL_WITH_OUT_SUBMISSION,
        ULTRA_WITH_SUBMISSION,
        ULTRA_WITH_OUT_SUBMISSION,
        NON_GRADABLE_CONTENT_TYPE,
        ULTRA_GRADED_DISCUSSION,
        ULTRA_NON_GRADED_DISCUSSION,
        ULTRA_GRADABLE_SCORM_WITH_SUBMISSION,
        ULTRA_GRADABLE_SCORM_WITHOUT_SUBMISSION,
        ULTRA_NON_GRADABLE_SCORM,
        EMPTY_LM,
        LM_WITH_GRADED_ITEMS,
        LM_WITH_NON_GRADED_ITEMS,
        LM_WITH_DISCUSSION,
        LM_WITH_SINGLE_DISCUSSION,
        EMPTY_FOLDER,
        FOLDER_WITH_GRADED_ITEMS_ORIGINAL,
        FOLDER_WITH_NON_GRADED_ITEMS_ORIGINAL,
        FOLDER_WITH_DISCUSSION_ORIGINAL,
        FOLDER_WITH_GRADED_ITEMS_ULTRA,
        FOLDER_WITH_NON_GRADED_ITEMS_ULTRA,
        FOLDER_WITH_DISCUSSION_ULTRA,
        ULTRA_JOURNAL_GRADED,
        ULTRA_JOURNAL_NONGRADED;

        public int value()
        {
            return this.ordinal();
        }
    }

    /**
     * Visibility states of an item. As with the other ordinal-based enums, value() gives 0 for
     * VISIBLE_TO_STUDENTS, 1 for NOT_AVAILABLE_TO_STUDENTS and 2 for HIDDEN_FROM_STUDENTS, purely
     * by declaration order.
     */
    public enum DetailItemType {
        VISIBLE_TO_STUDENTS,
        NOT_AVAILABLE_TO_STUDENTS,
        HIDDEN_FROM_STUDENTS;

        public int value()
        {
            return this.ordinal();
        }
    }

    /**
     * Three-way update for a boolean discussion attribute, so an update can leave the attribute as
     * it is instead of forcing true or false. value() yields 0, 1 or 2 by declaration order.
     */
    public enum ContentDiscussionUpdateType {
        //The attribute is left unchanged
        UNCHANGED,
        //Change the attribute to true value
        TRUE,
        //Change the attribute to false value
        FALSE;

        public int value()
        {
            return this.ordinal();
        }
    }

    /**
     * Reasons why an item is not supported
     */
    public enum UnSupportReason {
        /**
         * Unlike the other nested enums, these constants carry explicit codes. The codes happen to
         * equal the ordinals, but fromValue matches the codes, not the order.
         */
        NONE(0),
        UNSUPPORTED_QUESTION_TYPE(1),
        TIME_TEST_AUTO_SUBMISSION_OFF(2),
        ONE_AT_A_TIME_ON(3),
        OFFLINE_ASSIGNMENT(4),
        ASSIGNED_TO_GROUP(5),
        SHOW_SCORE_PER_QUESTION_OFF(6),
        SHOW_INCORRECT_QUESTIONS_OFF(7),
        UNSUPPORTED_OLD_B2VERSION(8);

        int mValue;

        UnSupportReason(int value) {
            mValue = value;
        }


        public int getValue() {
            return mValue;
        }

        /**
         * Linear scan over every constant. A code with no match, such as 42 or -1, maps to NONE
         * rather than null, so callers never receive null. For example, fromValue(3) returns
         * ONE_AT_A_TIME_ON.
         */
        public static UnSupportReason fromValue(int value) {
            for (UnSupportReason reason : UnSupportReason.values()) {
                if (reason.mValue == value) {
                    return reason;
                }
            }
            return NONE;
        }
    }

    public String title;
    public String courseContentDesc;
    public int attemptCount;
    public double grade;
    public boolean available;
    public long dueDate;
    public String id;
    public int courseOutlineTypeId;
    public String courseId;
    public String courseworkId;
    public DetailItemType detailItemType;
    public CourseViewType courseViewType;
    public String discussionId;
    public String discussionGroupId;
    public int discussionGroupOutlineType;
    public ContentSettingValues contentSettingValues;

    public boolean gradable;
    public boolean bbPage;

    public ConditionalAvailability conditionalAvailability;

    /**
     * Filled only through the public field or setContentSettingsConfigList; it stays null until
     * then, including in a copy restored from a Parcel.
     */
    public List<ConfigureContentSettings> contentSettingsConfigList;

    // Whether the current view has entries in the discussion
    public boolean hasEntries;

    public boolean needToPostFirstDisc;

    // Whether the current view allows entries
    public boolean allowedEntries;

    // Whether the current view allows comments
    public boolean allowedComments;

    // Whether the current view has any answerable questions
    public boolean hasAnswerableQuestions;

    // Whether the current view can have settings
    public boolean settingsOptionSupported;

    public String settingsWebUrl;

    public boolean displayDiscInCourseContent;

    public ContentDeleteCriteria contentDeleteCriteria;

    /**
     * Stores each argument in its matching field, with isBbPage going to bbPage. The discussion
     * flags, hasAnswerableQuestions, settingsOptionSupported, settingsWebUrl,
     * conditionalAvailability, contentSettingsConfigList and contentDeleteCriteria stay false or
     * null until setters fill them.
     */
    public ContentSettingsDetail(String courseId, String courseworkId, String title, String courseContentDesc, int attemptCount,
                                 double grade, boolean available, long dueDate, String id,
                                 int courseOutlineTypeId, DetailItemType detailItemType, CourseViewType courseViewType, ContentSettingValues contentSettingValues,
                                 boolean gradable, boolean isBbPage, String discussionId, String discussionGroupId, int discussionGroupOutlineType) {

        this.courseId = courseId;
        this.courseworkId = courseworkId;
        this.title = title;
        this.courseContentDesc = courseContentDesc;
        this.attemptCount = attemptCount;
        this.grade = grade;
        this.available = available;
        this.dueDate = dueDate;
        this.detailItemType = detailItemType;
        this.courseViewType = courseViewType;
        this.id = id;
        this.courseOutlineTypeId = courseOutlineTypeId;
        this.contentSettingValues = contentSettingValues;
        this.gradable = gradable;
        this.bbPage = isBbPage;
        this.discussionId = discussionId;
        this.discussionGroupId = discussionGroupId;
        this.discussionGroupOutlineType = discussionGroupOutlineType;
    }

    /**
     * Reads in exactly the order writeToParcel writes; one read of the wrong type or out of step
     * shifts every later value. Each boolean arrives as one byte, where nonzero means true.
     * detailItemType, courseViewType, contentSettingValues, bbPage, the discussion fields,
     * conditionalAvailability, contentSettingsConfigList and contentDeleteCriteria are not in the
     * Parcel, so a restored copy has them null, false or 0.
     */
    public ContentSettingsDetail(Parcel in) {
        courseId = in.readString();
        courseworkId = in.readString();
        title = in.readString();
        courseContentDesc = in.readString();
        attemptCount = in.readInt();
        grade = in.readDouble();
        available = in.readByte() != 0;
        dueDate = in.readLong();
        courseOutlineTypeId = in.readInt();
        id = in.readString();
        hasAnswerableQuestions = in. readByte() != 0;
        settingsOptionSupported = in. readByte() != 0;
        settingsWebUrl = in.readString();
        gradable = in.readByte() != 0;
    }

    /**
     * Leaves every field at its Java default, so enums, strings and the config list are null until
     * callers fill them.
     */
    public ContentSettingsDetail() {

    }

    public String getCourseworkId() {
        return courseworkId;
    }

    public void setCourseworkId(String courseworkId) {
        this.courseworkId = courseworkId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseContentDesc() {
        return courseContentDesc;
    }

    public double getGrade() {
        return grade;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBbPage() {
        return bbPage;
    }

    public void setIsBbPage(boolean bbPage) {
        this.bbPage = bbPage;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getId() {
        return id;
    }

    public int getCourseOutlineTypeId() {
        return courseOutlineTypeId;
    }

    public boolean isGradable() {
        return gradable;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourseContentDesc(String courseContentDesc) {
        this.courseContentDesc = courseContentDesc;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setIsAvailable(boolean available) {
        this.available = available;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCourseOutlineTypeId(int courseOutlineTypeId) {
        this.courseOutlineTypeId = courseOutlineTypeId;
    }

    public void setIsGradable(boolean gradable) {
        this.gradable = gradable;
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild instances from a
     * Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<ContentSettingsDetail> CREATOR = new ParcelCreatorByType(1);

    public DetailItemType getDetailItemType() {
        return detailItemType;
    }

    public void setDetailItemType(DetailItemType detailItemType) {
        this.detailItemType = detailItemType;
    }

    public CourseViewType getCourseViewType() {
        return courseViewType;
    }

    public void setCourseViewType(CourseViewType courseViewType) {
        this.courseViewType = courseViewType;
    }

    public ContentSettingValues getContentSettingValues() {
        return contentSettingValues;
    }

    public void setContentSettingValues(ContentSettingValues contentSettingValues) {
        this.contentSettingValues = contentSettingValues;
    }

    public List<ConfigureContentSettings> getContentSettingsConfigList() {
        return contentSettingsConfigList;
    }

    public void setContentSettingsConfigList(List<ConfigureContentSettings> list) {
        this.contentSettingsConfigList = list;
    }

    public boolean isHasAnswerableQuestions() {
        return hasAnswerableQuestions;
    }

    public void setHasAnswerableQuestions(boolean hasAnswerableQuestions) {
        this.hasAnswerableQuestions = hasAnswerableQuestions;
    }

    public boolean isSettingsOptionSupported() {
        return settingsOptionSupported;
    }

    public void setIsSettingsOptionSupported(boolean settingsOptionSupported) {
        this.settingsOptionSupported = settingsOptionSupported;
    }

    public String getSettingsWebUrl() {
        return settingsWebUrl;
    }

    public void setSettingsWebUrl(String settingsWebUrl) {
        this.settingsWebUrl = settingsWebUrl;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public boolean isHasEntries() {
        return hasEntries;
    }

    public void setHasEntries(boolean hasEntries) {
        this.hasEntries = hasEntries;
    }

    public boolean isAllowedEntries() {
        return allowedEntries;
    }

    public void setIsAllowedEntries(boolean allowedEntries) {
        this.allowedEntries = allowedEntries;
    }

    public boolean isAllowedComments() {
        return allowedComments;
    }

    public void setIsAllowedComments(boolean allowedComments) {
        this.allowedComments = allowedComments;
    }

    public ConditionalAvailability getConditionalAvailability() {
        return conditionalAvailability;
    }

    public void setConditionalAvailability(ConditionalAvailability conditionalAvailability) {
        this.conditionalAvailability = conditionalAvailability;
    }


    public boolean isDisplayDiscInCourseContent() {
        return displayDiscInCourseContent;
    }

    public void setIsDisplayDiscInCourseContent(boolean displayDiscInCourseContent) {
        this.displayDiscInCourseContent = displayDiscInCourseContent;
    }

    public String getDiscussionGroupId() {
        return discussionGroupId;
    }

    public void setDiscussionGroupId(String discussionGroupId) {
        this.discussionGroupId = discussionGroupId;
    }

    public int getDiscussionGroupOutlineType() {
        return discussionGroupOutlineType;
    }

    public void setDiscussionGroupOutlineType(int discussionGroupOutlineType) {
        this.discussionGroupOutlineType = discussionGroupOutlineType;
    }

    public ContentDeleteCriteria getContentDeleteCriteria() {
        return contentDeleteCriteria;
    }

    public void setContentDeleteCriteria(ContentDeleteCriteria contentDeleteCriteria) {
        this.contentDeleteCriteria = contentDeleteCriteria;
    }

    public boolean isIsNeedToPostFirstDisc() {
        return needToPostFirstDisc;
    }

    public void setIsNeedToPostFirstDisc(boolean needToPostFirstDisc) {
        this.needToPostFirstDisc = needToPostFirstDisc;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen fields in a fixed order that the Parcel constructor mirrors step for step. A
     * new field must be added at the same position in both methods, or every value after it is
     * read back wrongly. Booleans go out as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseId);
        dest.writeString(courseworkId);
        dest.writeString(title);
        dest.writeString(courseContentDesc);
        dest.writeInt(attemptCount);
        dest.writeDouble(grade);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeLong(dueDate);
        dest.writeInt(courseOutlineTypeId);
        dest.writeString(id);
        dest.writeByte((byte)(hasAnswerableQuestions ? 1 : 0));
        dest.writeByte((byte)(settingsOptionSupported ? 1 : 0));
        dest.writeString(settingsWebUrl);
        dest.writeByte((byte)(gradable ? 1 : 0));
    }
}
