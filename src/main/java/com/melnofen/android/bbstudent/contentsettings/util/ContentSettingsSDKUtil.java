/*
 * Converts between the content-settings editor model, ContentSettingsDetail, and the shared
 * network beans for course work, course outline objects and discussions. The two
 * getSettingsDetailFromBean overloads and getDiscussionSettingsDetailFromBean read a server bean
 * into a detail. getSubmitResponse and constructDiscussionBeanFromDetail build the outgoing
 * request from an edited detail. All three read paths share convertContentSettingsGroups,
 * convertConditionalAvailability and toDetailItemType, and each records original selections in a
 * ContentSettingValues, which the write paths later consult. Every method is static and the class
 * holds no fields, so the only ordering is that a detail is read before it is written back.
 */
package com.melnofen.android.bbstudent.contentsettings.util;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecontentsettings.data.ConditionalAvailability;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingValues;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.config.bean.ContentSettingsGroupBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSettingsUpdateBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.bean.ConditionalAvailabilitySettingsBean;
import com.melnofen.mobile.shared.model.outline.bean.ContentSettingsValuesBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;

@Instrumented
public class ContentSettingsSDKUtil {

    /**
     * Builds the save request for a course work item from the edited detail and wraps it in a
     * CourseWorkResponse. The bean's ContentSettingsValues is created fresh and carries only the
     * remove-CA flag. settingsDetail, its ContentSettingValues and its CourseViewType must be
     * non-null, because each is dereferenced without a check.
     */
    public static CourseWorkResponse getSubmitResponse(final ContentSettingsDetail settingsDetail) {
        CourseWorkBean courseWorkBean = new CourseWorkBean();
        courseWorkBean.setTitle(settingsDetail.getTitle());

        int courseOutlineType = settingsDetail.getCourseOutlineTypeId();
        boolean bbpage = settingsDetail.isBbPage();
        // A plain document that is not a bb page keeps its body in text; every other type,
        // including a bb page document, uses description.
        // getSettingsDetailFromBean(CourseWorkBean) reads the body back with the same rule, so the
        // two checks must change together.
        if(SharedConst.CourseOutlineType.DOCUMENT == SharedConst.CourseOutlineType.getTypeFromValue(courseOutlineType) && !bbpage
                ) {
            courseWorkBean.setText(settingsDetail.getCourseContentDesc());
        } else {
            courseWorkBean.setDescription(settingsDetail.getCourseContentDesc());
        }
        courseWorkBean.setDueDate(settingsDetail.getDueDate());
        courseWorkBean.setCourseOutLineType(settingsDetail.getCourseOutlineTypeId());
        courseWorkBean.setId(settingsDetail.getId());
        courseWorkBean.setIsGradable(settingsDetail.isGradable());
        GradeBean sharedGradeBean = new GradeBean();
        sharedGradeBean.setTotalGrade(settingsDetail.getGrade());
        courseWorkBean.setGrade(sharedGradeBean);
        courseWorkBean.setContentSettingsValues(new ContentSettingsValuesBean());
        // Only HIDDEN_FROM_STUDENTS sends isAvailable false; VISIBLE_TO_STUDENTS and
        // NOT_AVAILABLE_TO_STUDENTS both send true.
        if(settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS) {
            courseWorkBean.setIsAvailable(true);
        } else if(settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS) {
            courseWorkBean.setIsAvailable(false);
        } else {
            courseWorkBean.setIsAvailable(true);
        }

        // The remove-CA decision is delegated to ContentSettingValues, which is given the edited
        // visibility. Its result sets removeCA and also gates the sequential reset below.
        boolean isRemoveCaOption = settingsDetail.getContentSettingValues().getRemoveCAOptionStatus(settingsDetail.getDetailItemType());

        courseWorkBean.getContentSettingsValues().setRemoveCA(isRemoveCaOption);
        ConditionalAvailabilitySettingsBean conditionalAvailabilitySettingsBean = null;

        // A settings object is sent only when CA is being removed from sequential content, and it
        // carries isSequential false. In every other case null is sent, including removal from
        // non-sequential content.
        if(isRemoveCaOption && settingsDetail.getConditionalAvailability() != null) {
            if(settingsDetail.getConditionalAvailability().isSequential()) {
                conditionalAvailabilitySettingsBean = new ConditionalAvailabilitySettingsBean();
                conditionalAvailabilitySettingsBean.setIsSequential(false);
            }
        }

        courseWorkBean.setConditionalAvailabilitySettings(conditionalAvailabilitySettingsBean);
        // The attempt count passes through unchanged. The reader turns both -1 and
        // Integer.MAX_VALUE into -1, so either server value comes back here as -1.
        courseWorkBean.setMaxNumberOfSubmission(settingsDetail.getAttemptCount());
        courseWorkBean.setBbpage(settingsDetail.isBbPage());

        // The same course id fills both courseId and id, and the view type is stored as its int
        // value(). The reader indexes CourseViewType.values() with that int, so a round trip
        // yields the same type only when value() equals the ordinal.
        CourseBean courseBean = new CourseBean();
        courseBean.setCourseId(settingsDetail.getCourseId());
        courseBean.setId(settingsDetail.getCourseId());
        courseBean.setCourseViewType(settingsDetail.getCourseViewType().value());
        courseWorkBean.setCourse(courseBean);
        CourseWorkResponse courseWorkBeanResponse = new CourseWorkResponse();
        courseWorkBeanResponse.setCourseWorkBean(courseWorkBean);
        return courseWorkBeanResponse;
    }

    /**
     * Reads a course work bean into a new detail, or returns null when the bean is null. Besides
     * the plain fields, it records the original selections in a new ContentSettingValues: whether
     * CA was selected (visibility NOT_AVAILABLE), whether max points are editable, and whether
     * original media may be deleted.
     */
    public static ContentSettingsDetail getSettingsDetailFromBean(@Nullable final CourseWorkBean courseWorkBean) {

        ContentSettingsDetail settingsDetail = null;

        if(courseWorkBean != null) {
            settingsDetail = new ContentSettingsDetail();
            settingsDetail.setTitle(courseWorkBean.getTitle());
            int courseOutlineType = courseWorkBean.getCourseOutLineType();
            boolean bbPage = courseWorkBean.getBbpage();
            if(SharedConst.CourseOutlineType.DOCUMENT == SharedConst.CourseOutlineType.getTypeFromValue(courseOutlineType)
                    && !bbPage
                    ) {
                settingsDetail.setCourseContentDesc(courseWorkBean.getText());
            } else {
                settingsDetail.setCourseContentDesc(courseWorkBean.getDescription());
            }
            SharedGradeBean sharedGradeBean =  courseWorkBean.getGrade();

            // The grade is copied only when the bean exists and its total is below
            // Double.MAX_VALUE. A total equal to Double.MAX_VALUE, or a missing grade bean, leaves
            // the grade unset by this method.
            if(sharedGradeBean != null) {
                if(sharedGradeBean.getTotalGrade() < Double.MAX_VALUE)
                    settingsDetail.setGrade(sharedGradeBean.getTotalGrade());
            }

            settingsDetail.setIsAvailable(courseWorkBean.isAvailable());
            settingsDetail.setDueDate(courseWorkBean.getDueDate());
            // getCourse() and getContentSettingsConfig() are dereferenced directly, so they must
            // be present. The view type and delete criteria ints index values() arrays, and a
            // value outside the range throws ArrayIndexOutOfBoundsException.
            settingsDetail.setCourseViewType(CourseViewType.values()[courseWorkBean.getCourse().getCourseViewType()]);
            settingsDetail.setCourseOutlineTypeId(courseWorkBean.getCourseOutLineType());
            settingsDetail.setId(courseWorkBean.getId());
            settingsDetail.setHasAnswerableQuestions(courseWorkBean.getHasAnswerableQuestions());
            settingsDetail.setIsSettingsOptionSupported(courseWorkBean.getIsSettingsSupportedForContent());
            settingsDetail.setContentDeleteCriteria(ContentSettingsDetail.ContentDeleteCriteria.values()[courseWorkBean.getCourseContentDeleteCriteria()]);
            settingsDetail.setSettingsWebUrl(courseWorkBean.getSettingsWebUrl());
            settingsDetail.setIsGradable(courseWorkBean.getIsGradable());
            settingsDetail.setIsBbPage(courseWorkBean.getBbpage());
            settingsDetail.setContentSettingsConfigList(convertContentSettingsGroups(courseWorkBean.getContentSettingsConfig().getContentSettingsGroups()));
            // Both -1 and Integer.MAX_VALUE are stored as -1, and any other value is kept. For
            // example, 3 stays 3, while 2147483647 becomes -1.
            int choice = courseWorkBean.getMaxNumberOfSubmission();
            if(choice == -1 || choice == Integer.MAX_VALUE)
                settingsDetail.setAttemptCount(-1);
            else
                settingsDetail.setAttemptCount(choice);
            // The server visibility int goes through CourseOutlineObjectVisibleState and then
            // toDetailItemType. Any state other than VISIBLE or HIDDEN therefore becomes
            // NOT_AVAILABLE_TO_STUDENTS.
            ContentSettingsDetail.DetailItemType detailItemType = toDetailItemType(SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(courseWorkBean.getVisibleState()));
            settingsDetail.setDetailItemType(detailItemType);
            // Max points editing stays false when the bean has no content settings values.
            boolean csMaxPointsEnable = false;
            if(courseWorkBean.getContentSettingsValues() != null) {
                csMaxPointsEnable =  courseWorkBean.getContentSettingsValues().isMaxPointsEditable();
            }
            settingsDetail.setConditionalAvailability(convertConditionalAvailability(courseWorkBean.getConditionalAvailabilitySettings()));

            ContentSettingValues contentSettingValues = new ContentSettingValues();
            // isOrgCASelected records whether the item started as not available. It is kept next
            // to the edited visibility that getSubmitResponse later passes to
            // getRemoveCAOptionStatus.
            contentSettingValues.setIsOrgCASelected(detailItemType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS);
            contentSettingValues.setIsMaxPointsEnabled(csMaxPointsEnable);
            // Media deletability keeps the ContentSettingValues default when the bean has no
            // content settings values.
            if(courseWorkBean.getContentSettingsValues() != null) {
                contentSettingValues.setMediaContentDeletable(courseWorkBean.getContentSettingsValues().isOriginalMediaContentDeletable());
            }
            settingsDetail.setContentSettingValues(contentSettingValues);

        }
        return settingsDetail;
    }

    /**
     * Reads a course outline object response into a detail, using the same visibility, CA and
     * settings-group conversions as the CourseWorkBean overload. The response and its bean must be
     * non-null. The body is always taken from description, and this method sets no id, grade, due
     * date, gradable flag or attempt count.
     */
    public static ContentSettingsDetail getSettingsDetailFromBean(final CourseOutlineObjectResponse response) {
        CourseOutlineObjectBean courseWorkBean = response.getCourseOutlineObjectBean();
        ContentSettingsDetail settingsDetail = new ContentSettingsDetail();
        // As in the other overload, the course and content settings config must be present, and
        // the delete criteria and view type ints must be valid ordinals.
        settingsDetail.setContentSettingsConfigList(convertContentSettingsGroups(courseWorkBean.getContentSettingsConfig().getContentSettingsGroups()));
        settingsDetail.setCourseOutlineTypeId(courseWorkBean.getCourseOutLineType());
        settingsDetail.setContentDeleteCriteria(ContentSettingsDetail.ContentDeleteCriteria.values()[courseWorkBean.getCourseContentDeleteCriteria()]);
        settingsDetail.setSettingsWebUrl(courseWorkBean.getSettingsWebUrl());
        settingsDetail.setTitle(courseWorkBean.getTitle());
        settingsDetail.setCourseContentDesc(courseWorkBean.getDescription());
        settingsDetail.setIsBbPage(courseWorkBean.getBbpage());
        settingsDetail.setCourseViewType(CourseViewType.values()[courseWorkBean.getCourse().getCourseViewType()]);
        ContentSettingsDetail.DetailItemType detailItemType = toDetailItemType(SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(courseWorkBean.getVisibleState()));
        settingsDetail.setDetailItemType(detailItemType);
        boolean csMaxPointsEnable = false;
        if(courseWorkBean.getContentSettingsValues() != null) {
            csMaxPointsEnable =  courseWorkBean.getContentSettingsValues().isMaxPointsEditable();
        }
        settingsDetail.setConditionalAvailability(convertConditionalAvailability(courseWorkBean.getConditionalAvailabilitySettings()));

        ContentSettingValues contentSettingValues = new ContentSettingValues();
        contentSettingValues.setIsOrgCASelected(detailItemType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS);
        contentSettingValues.setIsMaxPointsEnabled(csMaxPointsEnable);
        if(courseWorkBean.getContentSettingsValues() != null) {
            contentSettingValues.setMediaContentDeletable(courseWorkBean.getContentSettingsValues().isOriginalMediaContentDeletable());
        }
        settingsDetail.setContentSettingValues(contentSettingValues);

        return settingsDetail;
    }

    /**
     * Converts server settings groups to ConfigureContentSettings and keeps their order; an empty
     * input gives an empty list. The raw list is cast to ContentSettingsGroupBean elements. Each
     * group name and option int is an ordinal into SettingsGroup or SettingsGroupOptions, so a
     * null list or an out-of-range int throws.
     */
    public static ArrayList convertContentSettingsGroups(ArrayList configList) {
        ArrayList<ConfigureContentSettings> list = new ArrayList<>();
        for(ContentSettingsGroupBean sharedGroup:(ArrayList<ContentSettingsGroupBean>) configList) {
            ConfigureContentSettings configureContentSettings = new ConfigureContentSettings();
            configureContentSettings.setSettingsGroup(ConfigureContentSettings.SettingsGroup.values()[sharedGroup.getGroupName()]);

            ArrayList<ConfigureContentSettings.SettingsGroupOptions> settingsGroupOptionsArrayList = new ArrayList<ConfigureContentSettings.SettingsGroupOptions>();

            // A group whose options are null is still added, with an empty option list, after an
            // error is logged through LogInstrumentation that names the group.
            if(sharedGroup.getParamName() != null) {
                for(int groupOption: sharedGroup.getParamName()) {
                    settingsGroupOptionsArrayList.add(ConfigureContentSettings.SettingsGroupOptions.values()[groupOption]);
                }
            } else {
                LogInstrumentation.e("com.melnofen.android.bbstudent.contentsettings.util.ContentSettingsSDKUtil", ConfigureContentSettings.SettingsGroup.values()[sharedGroup.getGroupName()] + " Group Child elements are null");
            }
            configureContentSettings.setSettingGroupOptions(settingsGroupOptionsArrayList);
            list.add(configureContentSettings);
        }
        return list;
    }

    /**
     * Copies the in-lesson, in-sequence and sequential flags into a new ConditionalAvailability.
     * Null in gives null out, and every caller stores that result as it is.
     */
    public static ConditionalAvailability convertConditionalAvailability(ConditionalAvailabilitySettingsBean conditionalAvailabilitySettingsBean) {
        if(conditionalAvailabilitySettingsBean != null) {
            ConditionalAvailability conditionalAvailability = new ConditionalAvailability();
            conditionalAvailability.setIsInLesson(conditionalAvailabilitySettingsBean.isInLesson());
            conditionalAvailability.setIsInSequence(conditionalAvailabilitySettingsBean.isInSequence());
            conditionalAvailability.setIsSequential(conditionalAvailabilitySettingsBean.isSequential());
            return conditionalAvailability;
        }
        return  null;
    }

    /**
     * VISIBLE maps to VISIBLE_TO_STUDENTS and HIDDEN to HIDDEN_FROM_STUDENTS. Every other state,
     * null included, maps to NOT_AVAILABLE_TO_STUDENTS.
     */
    public static ContentSettingsDetail.DetailItemType toDetailItemType(SharedConst.CourseOutlineObjectVisibleState state) {
        if(state == SharedConst.CourseOutlineObjectVisibleState.VISIBLE) {
            return ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS;
        } else if(state == SharedConst.CourseOutlineObjectVisibleState.HIDDEN) {
            return ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS;
        }
        return ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS;
    }

    /**
     * Builds the discussion update request from an edited detail. Gradable and
     * display-on-course-content are sent as a ContentDiscussionUpdateType: UNCHANGED when the
     * edited value equals the original stored by getDiscussionSettingsDetailFromBean, otherwise
     * TRUE or FALSE. A null detail yields a response whose update bean has nothing set.
     */
    public static DiscussionResponse constructDiscussionBeanFromDetail(ContentSettingsDetail settingsDetail) {
        DiscussionResponse response = new DiscussionResponse();

        DiscussionSettingsUpdateBean bean = new DiscussionSettingsUpdateBean();
        if(settingsDetail != null) {
            bean.setTitle(settingsDetail.getTitle());
            bean.setDescription(settingsDetail.getCourseContentDesc());
            // getContentSettingValues() must be non-null here and again below. A detail from
            // getDiscussionSettingsDetailFromBean always has one.
            boolean isOrgSelectionInGradable = settingsDetail.getContentSettingValues().isOrgSelectionOnGradable();
            ContentDiscussionUpdateType gradableUpdate;
            boolean gradableInDetail = settingsDetail.isGradable();
            // For example, original false and edited true gives TRUE, while original true and
            // edited true gives UNCHANGED.
            if(isOrgSelectionInGradable== gradableInDetail) {
                gradableUpdate = ContentDiscussionUpdateType.UNCHANGED;
            } else {
                gradableUpdate = gradableInDetail ? ContentDiscussionUpdateType.TRUE : ContentDiscussionUpdateType.FALSE;
            }
            // A gradable detail always sends TRUE, even when that matches the original. The
            // comparison therefore matters only when the edited value is false: it sends FALSE if
            // the item was gradable before and UNCHANGED if it was not.
            bean.setAllowForumGrading(settingsDetail.isGradable() ? ContentDiscussionUpdateType.TRUE.value() : gradableUpdate.value());
            // Due date and grade are sent only for a gradable discussion, and the grade goes in a
            // new GradeBean holding just the total.
            if(settingsDetail.isGradable()) {
                bean.setDueDate(settingsDetail.getDueDate());
                GradeBean sharedGradeBean = new GradeBean();
                sharedGradeBean.setTotalGrade(settingsDetail.getGrade());
                bean.setGrade(sharedGradeBean);
            }

            boolean isOrgSelectionInDisplayContent = settingsDetail.getContentSettingValues().isOrgSelectionOnDisplayContent();
            boolean displayContentInDetail = settingsDetail.isDisplayDiscInCourseContent();
            ContentDiscussionUpdateType displayContentUpdate;
            // The same comparison applies to display on course content, but no case is forced to
            // TRUE. For example, original true and edited false gives FALSE, and original false
            // and edited false gives UNCHANGED.
            if(isOrgSelectionInDisplayContent == displayContentInDetail) {
                displayContentUpdate = ContentDiscussionUpdateType.UNCHANGED;
            } else {
                displayContentUpdate = displayContentInDetail ? ContentDiscussionUpdateType.TRUE : ContentDiscussionUpdateType.FALSE;
            }
            bean.setDisplayoncourseContent(displayContentUpdate.value());
            bean.setNeedPostFirstToViewOtherPosts(settingsDetail.isIsNeedToPostFirstDisc());
            // Visibility maps as in getSubmitResponse: only HIDDEN_FROM_STUDENTS sends false.
            if(settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS) {
                bean.setIsAvailable(true);
            } else if(settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS) {
                bean.setIsAvailable(false);
            } else {
                bean.setIsAvailable(true);
            }
            // Remove-CA uses the same ContentSettingValues rule as course work, fed with the
            // edited visibility.
            boolean isRemoveCaOption = settingsDetail.getContentSettingValues().getRemoveCAOptionStatus(settingsDetail.getDetailItemType());
            bean.setRemoveCA(isRemoveCaOption);
        }
        response.setDiscussionSettingsUpdateBean(bean);
        return response;
    }

    /**
     * Reads a discussion outline object into a detail, or returns null for null input. The bean
     * must be a DiscussionThreadBean, and a GradedDiscussionThreadBean when its type is
     * GRADED_DISCUSSION_THREAD; otherwise the casts below throw ClassCastException.
     */
    public static ContentSettingsDetail getDiscussionSettingsDetailFromBean(CourseOutlineObjectBean courseOutlineObjectBean) {
        ContentSettingsDetail settingsDetail = null;
        if(courseOutlineObjectBean != null) {
            settingsDetail = new ContentSettingsDetail();

            settingsDetail.setTitle(courseOutlineObjectBean.getTitle());
            settingsDetail.setCourseContentDesc(courseOutlineObjectBean.getDescription());
            settingsDetail.setSettingsWebUrl(courseOutlineObjectBean.getSettingsWebUrl());
            settingsDetail.setIsBbPage(courseOutlineObjectBean.getBbpage());
            settingsDetail.setCourseViewType(CourseViewType.values()[courseOutlineObjectBean.getCourse().getCourseViewType()]);
            settingsDetail.setCourseOutlineTypeId(courseOutlineObjectBean.getCourseOutLineType());
            settingsDetail.setId(courseOutlineObjectBean.getId());

            // A graded thread supplies its due date and total grade, so its getGrade() must be
            // non-null, and it is marked gradable. Any other thread gets Long.MAX_VALUE as its due
            // date and is not gradable.
            if(courseOutlineObjectBean.getCourseOutLineType() == ContentType.GRADED_DISCUSSION_THREAD.getValue()) {
                GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean)courseOutlineObjectBean;
                settingsDetail.setDueDate(gradedDiscussionThreadBean.getDueDate());
                settingsDetail.setGrade(gradedDiscussionThreadBean.getGrade().getTotalGrade());
                settingsDetail.setIsGradable(true);
            } else {
                settingsDetail.setDueDate(Long.MAX_VALUE);
                settingsDetail.setIsGradable(false);
            }

            DiscussionThreadBean basicDiscussionThread = (DiscussionThreadBean)courseOutlineObjectBean;
            int value =  basicDiscussionThread.getDisplayoncourseContent();
            // The stored int is used as an ordinal of ContentDiscussionUpdateType. TRUE gives
            // true, while FALSE and UNCHANGED both leave the flag false.
            ContentDiscussionUpdateType displayContentInStreamState = ContentDiscussionUpdateType.values()[value];
            boolean isDisplayOnCourseContent = false;
            switch(displayContentInStreamState) {
                case TRUE:
                    isDisplayOnCourseContent = true;
                    break;
                case FALSE:
                    isDisplayOnCourseContent = false;
                    break;
                case UNCHANGED:
                    break;
            }
            settingsDetail.setIsDisplayDiscInCourseContent(isDisplayOnCourseContent);
            settingsDetail.setIsNeedToPostFirstDisc(basicDiscussionThread.isNeedPostFirstToViewOtherPosts());
            // getDiscussionGroup() must be non-null. Its id and outline type are copied so the
            // detail carries the thread's group.
            settingsDetail.setDiscussionGroupId(basicDiscussionThread.getDiscussionGroup().getDiscussionGroupId());
            settingsDetail.setDiscussionGroupOutlineType(basicDiscussionThread.getDiscussionGroup().getCourseOutLineType());
            settingsDetail.setContentDeleteCriteria(ContentSettingsDetail.ContentDeleteCriteria.values()[basicDiscussionThread.getCourseContentDeleteCriteria()]);
            ContentSettingsDetail.DetailItemType detailItemType = toDetailItemType(SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(basicDiscussionThread.getVisibleState()));
            settingsDetail.setDetailItemType(detailItemType);
            // getContentSettingsConfig() must be present, and its groups are converted the same
            // way as for course work.
            settingsDetail.setContentSettingsConfigList(convertContentSettingsGroups(courseOutlineObjectBean.getContentSettingsConfig().getContentSettingsGroups()));
            settingsDetail.setConditionalAvailability(convertConditionalAvailability(courseOutlineObjectBean.getConditionalAvailabilitySettings()));

            ContentSettingValues contentSettingValues = new ContentSettingValues();
            // Max points are always editable for discussions, whereas course work takes this flag
            // from the bean. Post-first editability is copied only when content settings values
            // exist.
            contentSettingValues.setIsMaxPointsEnabled(true);
            if(courseOutlineObjectBean.getContentSettingsValues() != null) {
                contentSettingValues.setIsPostFirstEditable(courseOutlineObjectBean.getContentSettingsValues().isPostFirstEditable());
            }

            contentSettingValues.setIsOrgCASelected(detailItemType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS);
            // These originals are what constructDiscussionBeanFromDetail compares against when
            // choosing UNCHANGED, TRUE or FALSE. They are read from the detail, so they must come
            // after the gradable and display flags are set above.
            contentSettingValues.setIsOrgSelectionOnGradable(settingsDetail.isGradable());
            contentSettingValues.setOrgSelectionOnDisplayContent(settingsDetail.isDisplayDiscInCourseContent());
            if(courseOutlineObjectBean.getContentSettingsValues() != null) {
                contentSettingValues.setMediaContentDeletable(courseOutlineObjectBean.getContentSettingsValues().isOriginalMediaContentDeletable());
            }

            settingsDetail.setContentSettingValues(contentSettingValues);
        }
        return settingsDetail;
    }
}
