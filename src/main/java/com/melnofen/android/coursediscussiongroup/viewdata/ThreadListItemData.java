/*
 * View data for the rows of a course discussion thread list, built on bbkit's BbKitListItemData.
 * Each row carries a ThreadListItemType tag plus id, content id, expanded, enabled and clickable
 * state. The static factories build one row per kind by filling bbkit slots (primary graphic,
 * primary, sub-primary and secondary info, additional content, action info) from discussion models
 * and from string, drawable and color resources. Thread rows take their wording, layout and edit
 * and delete state from the course type, the organization flag and the group's permissions.
 * formatGrade is shared by the max score and thread factories.
 */
package com.melnofen.android.coursediscussiongroup.viewdata;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussiongroup.model.DiscussionThreadListItem;
import com.melnofen.android.coursediscussiongroup.model.Role;
import com.melnofen.android.coursediscussiongroup.view.CustomAdditionalInfoData;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ActionInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.Calendar;
import java.util.Date;

public class ThreadListItemData extends BbKitListItemData {

    /**
     * Row kind chosen by the factory or caller; set in the constructor and replaceable through the
     * setter.
     */
    public ThreadListItemType threadListItemType;

    /**
     * Expanded state, set by createListItemDataForDescription from the caller's flag; defaults to
     * false.
     */
    public boolean contentExpanded;

    /**
     * Thread rows take this from the thread model's id.
     */
    public String id;

    public boolean enabled;

    public boolean clickable;

    /**
     * Set only for Ultra thread rows, from the thread model.
     */
    public String contentId;

    /**
     * New rows start enabled and clickable, and collapsed because contentExpanded defaults to
     * false.
     */
    public ThreadListItemData(ThreadListItemType typeIn){
        threadListItemType = typeIn;
        enabled = true;
        clickable = true;
    }

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public ThreadListItemType getThreadListItemType() {
        return threadListItemType;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isContentExpanded() {
        return contentExpanded;
    }

    /**
     * Enabled state is kept in this class's own enabled field; setEnable below writes the same
     * field.
     */
    @Override
    public boolean isEnable() {
        return enabled;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setContentExpanded(boolean contentExpanded) {
        this.contentExpanded = contentExpanded;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThreadListItemType(ThreadListItemType threadListItemType) {
        this.threadListItemType = threadListItemType;
    }

    /**
     * Builds the grading criteria row: a medium icon, the title as primary info, and an italic
     * tap-for-more line as secondary info. The row is interactive and enabled.
     */
    public static ThreadListItemData createListItemDataForGradingCriteria(String extraInfo, Resources resources){
        ThreadListItemData dataIn = new ThreadListItemData(ThreadListItemType.GRADING_CRITERIA);
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_discussion_group_grading_criteria_icon_selector);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        dataIn.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData primaryContentInfo = new ContentInfoData();
        primaryContentInfo.setDisplayString(resources.getString(R.string.bbcourse_discussion_group_grading_criteria_title_new));
        dataIn.setPrimaryInfo(primaryContentInfo);

        ContentInfoWithHighlightPart secondaryContentInfo = new ContentInfoWithHighlightPart();
        secondaryContentInfo.setDisplayString(resources.getString(R.string.bbcourse_discussion_group_grading_criteria_tap_for_more_new));
        secondaryContentInfo.setHighlightColorState(R.color.bbcourse_discussion_group_color_tap_for_more_blue);
        // The highlight part is the whole display string, so the entire secondary line takes the
        // highlight color.
        secondaryContentInfo.setHighlightPart(resources.getString(R.string.bbcourse_discussion_group_grading_criteria_tap_for_more_new));
        secondaryContentInfo.setFontStyle(BbKitFontStyle.ITALIC);
        dataIn.setSecondaryInfo(secondaryContentInfo);

        dataIn.setInteractive(true);
        dataIn.setEnable(true);

        return dataIn;
    }

    /**
     * Builds the due date row with a medium icon and the participate-by text as primary info.
     */
    public static ThreadListItemData createListItemDataForDueDate(long dueDate, Resources resources){
        ThreadListItemData dataIn = new ThreadListItemData(ThreadListItemType.DUE_DATE);

        String dueDateDisplay = null;
        String axDueDateDisplay = null;
        // A due date of 0 means none: both strings stay null but the primary info is still set, so
        // the row shows the icon with no text.
        if (dueDate != 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dueDate);
            // The same format resource is filled twice, once with the plain date-time string and
            // once with its Ax variant, which is stored via setAxString.
            dueDateDisplay = String.format(resources.getString(R.string.bbcourse_discussion_group_item_participate_by), DateFormatUtil.getDateTimeStringFromDate(cal.getTime(), resources));
            axDueDateDisplay = String.format(resources.getString(R.string.bbcourse_discussion_group_item_participate_by), DateFormatUtil.getAxDateTimeStringFromDate(cal.getTime(), resources));
        }

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_discussion_group_due_date);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        dataIn.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData primaryContentInfo = new ContentInfoData();
        primaryContentInfo.setDisplayString(dueDateDisplay);
        primaryContentInfo.setAxString(axDueDateDisplay);
        dataIn.setPrimaryInfo(primaryContentInfo);

        return dataIn;
    }

    /**
     * Builds the max score row: a medium icon plus formatGrade's text as primary info.
     */
    public static ThreadListItemData createListItemDataForMaxScore(Grade grade, Resources resources){
        ThreadListItemData dataIn = new ThreadListItemData(ThreadListItemType.MAX_SCORE);

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_discussion_group_max_score_icon);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        dataIn.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData primaryContentInfo = new ContentInfoData();
        final String gradeDisplayString = formatGrade(grade, resources);
        primaryContentInfo.setDisplayString(gradeDisplayString);
        dataIn.setPrimaryInfo(primaryContentInfo);


        return dataIn;
    }

    /**
     * Picks the text and its format resource by grade type, then fills the text into the resource.
     * A null grade throws NullPointerException at the first line.
     */
    public static String formatGrade(Grade grade, Resources resources) {
        final Grade.GradeType gradeType = grade.getGradeType();
        String gradeDisplayString;
        int targetResId = R.string.bbcourse_discussion_group_not_graded_type_other;
        // POINTS formats the total score into the score resource. PERCENTAGE formats the constant
        // 1.0, and any other type uses getMaxScoreText; both of these go into the other-type
        // resource.
        if (gradeType == Grade.GradeType.POINTS) {
            gradeDisplayString = NumberFormatUtil.formatScore(grade.getTotalScore());
            targetResId = R.string.bbcourse_discussion_group_not_graded_type_score;
        } else if (gradeType == Grade.GradeType.PERCENTAGE) {
            gradeDisplayString = NumberFormatUtil.formatPercentage(1.0);
        } else {
            gradeDisplayString = grade.getMaxScoreText();
        }
        // A null text becomes empty so the format call still fills its placeholder, giving the
        // resource text with an empty value.
        if (gradeDisplayString == null) {
            gradeDisplayString = "";
        }

        gradeDisplayString = String.format(resources.getString(targetResId), gradeDisplayString);
        return gradeDisplayString;
    }


    /**
     * Builds a thread row from the group model and one thread, or returns null for a null thread.
     * Context must be non-null even then, because its resources are read first. Ultra courses get
     * content id and progress tracker fields; other courses get an uppercased byline plus edit,
     * delete and reply-count actions.
     */
    public static ThreadListItemData createListItemDataForThread(CourseDiscussionGroup model,
                                                                 DiscussionThreadListItem threadModel,
                                                                 Context context,
                                                                 boolean isOrganization,
                                                                 String courseType) {

        Resources res = context.getResources();
        if (threadModel == null) {
            return null;
        }
        ThreadListItemData listItemData = new ThreadListItemData(ThreadListItemType.THREAD);
        listItemData.setId(threadModel.getId());
        listItemData.setNew(threadModel.showNewnessIndicator());

        // More than one group shows the generic group title; exactly one shows that group's own
        // title. An empty list sets no group title.
        if(threadModel.getAssignedGroups() != null && !threadModel.getAssignedGroups().isEmpty()) {
            if(threadModel.getAssignedGroups().size() > 1) {
                listItemData.setGroupTitle(context.getResources().getString(R.string.bbcourse_discussion_group_group_discussion));
            } else {
                listItemData.setGroupTitle(threadModel.getAssignedGroups().get(0).getGroupTitle());
            }
        }
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);

        // set icon publish or unpublish
        if (threadModel.isAvailableToStudent() && !threadModel.isHiddenFromStudent()) {
            iconGraphicalData.setIconResId(R.drawable.bbcourse_discussion_group_thread_icon_selector);
        } else {
            Drawable icon = res.getDrawable(R.drawable.bbcourse_discussion_group_thread_icon_selector);
            Drawable slashIcon = res.getDrawable(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_slash_default_selector);
            // LayerDrawable draws in array order, so the slash lands on top of the thread icon.
            LayerDrawable d = new LayerDrawable(new Drawable[]{icon, slashIcon});
            iconGraphicalData.setDrawable(d);
        }

        listItemData.setPrimaryGraphicalData(iconGraphicalData);

        // An empty or null name sets no primary info.
        if (!StringUtil.isEmpty(threadModel.getName())) {
            ContentInfoData primaryContentInfo = new ContentInfoData();
            primaryContentInfo.setDisplayString(threadModel.getName());
            listItemData.setPrimaryInfo(primaryContentInfo);
        }

        ContentInfoData secondaryContentInfo = new ContentInfoData();
        // A graded date above 0 shows a relative graded-at line; a date of exactly 0 with grade
        // info shows formatGrade's text instead. Any other case, such as no grade detail, sets no
        // secondary info here.
        if (threadModel.getGradeDetail() != null && threadModel.getGradeDetail().getGradedDate() > 0) {
            secondaryContentInfo.setDisplayString(String.format(res.getString(R.string.bbcourse_discussion_group_graded), DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(threadModel.getGradeDetail().getGradedDate()), context)));
            secondaryContentInfo.setAxString(String.format(res.getString(R.string.bbcourse_discussion_group_graded), DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(threadModel.getGradeDetail().getGradedDate()), context)));
            listItemData.setSecondaryInfo(secondaryContentInfo);
        } else if (threadModel.getGradeDetail() != null  && threadModel.getGradeDetail().getGradeInfo() != null && threadModel.getGradeDetail().getGradedDate() == 0) {
            String gradeDisplay = formatGrade(threadModel.getGradeDetail().getGradeInfo(), res);
            secondaryContentInfo.setDisplayString(gradeDisplay);
            listItemData.setSecondaryInfo(secondaryContentInfo);
        }
        // This is not Ultra Course
        if (!CommonUtil.isUltra(courseType)) {
            // A fresh object is used, so the grade line already stored as secondary info is not
            // altered. The byline says started by you, started by anonymous, or started by the
            // owner name, and is an empty string when the owner name is null.
            secondaryContentInfo = new ContentInfoData();
            if (threadModel.isSelfCreate()) {
                secondaryContentInfo.setDisplayString(String.format(res.getString(R.string.bbcourse_discussion_group_list_item_start_by_you)));
            } else if (threadModel.isAnonymous()) {
                secondaryContentInfo.setDisplayString(String.format(res.getString(R.string.bbcourse_discussion_group_list_item_start_by_anonymous)));
            } else {
                String displayString = threadModel.getDisplayOwnerName() == null ? "" : String.format(res.getString(R.string.bbcourse_discussion_group_list_item_start_by), threadModel.getDisplayOwnerName());

                secondaryContentInfo.setDisplayString(displayString);
            }

            // toUpperCase without a locale uses the JVM's default locale.
            secondaryContentInfo.setDisplayString(secondaryContentInfo.getDisplayString().toUpperCase());

            listItemData.setSubPrimaryInfo(secondaryContentInfo);
        }

        String dueDateDisplay = null;
        String axDueDateDisplay = null;
        // A due date of 0 means none; otherwise the due text is built twice, plain and Ax, from
        // the same resource.
        if (threadModel.getDueDate() != 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(threadModel.getDueDate());
            dueDateDisplay = res.getString(R.string.bbcourse_discussion_group_list_item_due, DateFormatUtil.getDateTimeStringFromDate(cal.getTime(), res));
            axDueDateDisplay = res.getString(R.string.bbcourse_discussion_group_list_item_due, DateFormatUtil.getAxDateTimeStringFromDate(cal.getTime(), res));
        }

        // The due line goes into the same secondary slot, so it replaces any graded or grade line
        // set above.
        if (!StringUtil.isEmpty(dueDateDisplay)) {
            ContentInfoWithHighlightPart contentInfoWithHighlightPart = new ContentInfoWithHighlightPart();
            // Highlighting the whole string renders the full due line in bbkit's dark grey at
            // regular weight.
            contentInfoWithHighlightPart.setHighlightPart(dueDateDisplay);
            contentInfoWithHighlightPart.setFontStyle(BbKitFontStyle.REGULAR);
            int darkestTextColor = com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey;

            contentInfoWithHighlightPart.setHighlightColorState(darkestTextColor);
            contentInfoWithHighlightPart.setDisplayString(dueDateDisplay);
            contentInfoWithHighlightPart.setAxString(axDueDateDisplay);

            listItemData.setSecondaryInfo(contentInfoWithHighlightPart);
        }

        // The additional info uses this module's own layout; its text and icon come from the
        // checks below.
        CustomAdditionalInfoData additionalInfoData = new CustomAdditionalInfoData();
        additionalInfoData.setAdditionalInfoLayoutResId(R.layout.bbcourse_discussion_group_thread_additional_info_layout);

        String strInvisibleForStudent = null;
        // Checks run in the order hidden, unavailable, conditional release, so only the first
        // match is shown; hidden and unavailable have organization wording. When none applies, no
        // display string or icon is set, but the object is still attached below.
        if (threadModel.isHiddenFromStudent()) {
            int hiddenForStudent = R.string.bbcourse_discussion_group_list_item_hidden;
            if (isOrganization) {
                hiddenForStudent = R.string.bbcourse_discussion_group_list_item_hidden_organization;
            }
            strInvisibleForStudent = res.getString(hiddenForStudent);
            additionalInfoData.setDisplayString(strInvisibleForStudent);
            additionalInfoData.setGraphicalIconResId(R.drawable.bbcourse_discussion_group_invisible_for_student_selector);
        } else if (!threadModel.isAvailableToStudent()) {
            int unavailable = R.string.bbcourse_discussion_group_list_item_unavailable;
            if (isOrganization) {
                unavailable = R.string.bbcourse_discussion_group_list_item_unavailable_organization;
            }
            strInvisibleForStudent = res.getString(unavailable);
            additionalInfoData.setDisplayString(strInvisibleForStudent);
            additionalInfoData.setGraphicalIconResId(R.drawable.bbcourse_discussion_group_invisible_for_student_selector);
        } else if (threadModel.isConditionalRelease()) {
            int releaseByConditionID = R.string.bbcourse_discussion_group_list_item_conditional_release;
            strInvisibleForStudent = res.getString(releaseByConditionID);
            additionalInfoData.setDisplayString(strInvisibleForStudent);
            additionalInfoData.setGraphicalIconResId(R.drawable.discussion_group_conditional_release_selector);
        }

        // An empty or null description leaves the extra description unset.
        if (!StringUtil.isEmpty(threadModel.getDescription())) {
            listItemData.setExtraDescription(threadModel.getDescription());
        }

        listItemData.setAdditionalContentInfo(additionalInfoData);
        // Thread rows are set non-interactive, while the grading criteria and Ultra description
        // rows are set interactive.
        listItemData.setInteractive(false);

        // Instructor roles get edit from isAllowEdit, and delete if either delete permission is
        // on, whatever the reply count. Other roles get edit and delete only for threads they
        // created; there, delete needs isAllowDelete, or isAllowDeleteWithNoReplies with zero
        // replies. Example: on an own thread where only delete-with-no-replies is allowed and
        // there are 2 replies, delete is off for a student but on for an instructor.
        if (!CommonUtil.isUltra(courseType)) {
            ActionInfoData actionInfoData = new ActionInfoData();
            int numberReplies = threadModel.getTotalCommentCount();

            boolean enableDelete = false;
            boolean enableEdit = false;
            if(CommonUtil.isInstructorRole(threadModel.getRoleMembershipType())){
                enableEdit = model.isAllowEdit();

                if (model.isAllowDelete() || model.isAllowDeleteWithNoReplies()) {
                    enableDelete = true;
                } else {
                    enableDelete = false;
                }

            } else {
                // Not an instructor role.
                if (threadModel.isSelfCreate()) {
                    enableEdit = model.isAllowEdit();
                    if (model.isAllowDelete()) {
                        enableDelete = true;
                    } else if (model.isAllowDeleteWithNoReplies()) {
                        if (numberReplies == 0) {
                            enableDelete = true;
                        } else {
                            enableDelete = false;
                        }
                    } else {
                        enableDelete = false;
                    }
                } else {
                    enableDelete = false;
                    enableEdit = false;
                }
            }

            // The first action button reflects edit and the second reflects delete.
            actionInfoData.setIsFirstButtonEnabled(enableEdit);
            actionInfoData.setIsSecondButtonEnabled(enableDelete);

            // The plural form is chosen by the reply count and the count is also formatted into
            // it, so 1 and 3 can read differently.
            actionInfoData.setDisplayString(String.format(res.getQuantityString(R.plurals.bbcourse_discussion_group_list_items_replies, numberReplies), numberReplies));
            listItemData.setActionInfoData(actionInfoData);
        }

        // Ultra rows carry the content id and the progress tracker state and flags straight from
        // the thread model, instead of the byline and action info.
        if (CommonUtil.isUltra(courseType)) {
            listItemData.setContentId(threadModel.getContentId());
            listItemData.setProgressTrackerState(threadModel.getProgressTrackerState());
            listItemData.setCanHaveProgressTrackerReviewState(threadModel.isCanHaveProgressTrackerReviewState());
            listItemData.setCanUpdateProgressTrackerReviewState(threadModel.isCanUpdateProgressTrackerReviewState());
        }

        return listItemData;
    }

    /**
     * Builds a grader or instructor comment row: avatar, display name, a posted-by-role line and
     * the comment text as additional content.
     */
    public static ThreadListItemData createListItemDataForComment(DiscussionGradeComment comment, Resources resources, boolean isOrganization) {
        //Init
        ThreadListItemData listItemData = new ThreadListItemData(ThreadListItemType.COMMENT);

        AvatarGraphicalData avatarGraphicalData = new AvatarGraphicalData();

        // A missing avatar falls back to new Avatar(false), so the graphic slot is never left
        // without an avatar object.
        avatarGraphicalData.setAvatar(comment.getAvatar() == null ? new Avatar(false): comment.getAvatar());

        listItemData.setPrimaryGraphicalData(avatarGraphicalData);

        ContentInfoData primaryContentInfo = new ContentInfoData();
        primaryContentInfo.setDisplayString(comment.getDisplayName());
        listItemData.setPrimaryInfo(primaryContentInfo);

        ContentInfoData secondaryContentInfo = new ContentInfoData();
        String roleString = "";
        // Only Instructor and Grader roles are accepted, each with organization wording when
        // isOrganization is set. Any other role, null included, is logged and throws
        // IllegalArgumentException.
        if(comment.getCommentRole() == Role.Instructor) {
            roleString = isOrganization ? String.format(resources.getString(R.string.bbcourse_discussion_group_post_comment_role_instructor_organization))
                    : resources.getString(R.string.bbcourse_discussion_group_post_comment_role_instructor);
        } else if(comment.getCommentRole() == Role.Grader) {
            roleString = isOrganization ? String.format(resources.getString(R.string.bbcourse_discussion_group_post_comment_role_grader_organization))
                    : resources.getString(R.string.bbcourse_discussion_group_post_comment_role_grader);
        } else {
            Logr.error("Unknown comment role:" + comment.getCommentRole());
            throw new IllegalArgumentException("Unknown comment role:" + comment.getCommentRole());
        }

        secondaryContentInfo.setDisplayString(String.format(resources.getString(R.string.bbcourse_discussion_group_post_comment), roleString));
        listItemData.setSecondaryInfo(secondaryContentInfo);

        AdditionalInfoData additionalInfoData = new AdditionalInfoData();
        additionalInfoData.setDisplayString(comment.getComment());
        listItemData.setAdditionalContentInfo(additionalInfoData);

        return listItemData;
    }

    /**
     * Non-Ultra courses get a DESCRIPTION row with the text as additional content. Ultra courses
     * get an ULTRA_DESCRIPTION row with the text as extra description, interactive and enabled.
     * Either way the returned row carries the caller's expanded flag.
     */
    public static ThreadListItemData createListItemDataForDescription(String description, String courseType, boolean descriptionExpanded) {
        ThreadListItemData listItemData = new ThreadListItemData(ThreadListItemType.DESCRIPTION);

        AdditionalInfoData additionalInfoData = new AdditionalInfoData();
        additionalInfoData.setDisplayString(description);

        if (CommonUtil.isUltra(courseType)) {
            // The DESCRIPTION row made above is replaced here, so the Ultra result has no
            // additional content info from this method.
            listItemData = new ThreadListItemData(ThreadListItemType.ULTRA_DESCRIPTION);
            listItemData.setExtraDescription(description);
            listItemData.setInteractive(true);
            listItemData.setEnable(true);
        } else {
            listItemData.setAdditionalContentInfo(additionalInfoData);
        }

        listItemData.setContentExpanded(descriptionExpanded);
        return listItemData;
    }
}
