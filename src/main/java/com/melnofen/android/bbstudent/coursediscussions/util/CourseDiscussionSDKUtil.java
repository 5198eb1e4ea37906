/*
 * Converts shared SDK discussion beans into the app's course discussion models.
 * convertSDKDiscussion is the entry point: it checks the response for errors, then maps each
 * outline item by its outline type into a group, folder or thread list item, calling
 * convertConditionalAvailabilityFromSdk for release settings and parseGradeInfo for graded items;
 * convertPagingModel handles paging separately. A static instructor flag, set through
 * setIsInstructor, is shared by every caller and decides whether items record a conditional
 * release marker, so it must be set before converting.
 */
package com.melnofen.android.bbstudent.coursediscussions.util;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursediscussionresponsethread.util.CourseDiscussionResponseThreadSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.DiscussionGradeDetail;
import com.melnofen.android.coursediscussions.data.DiscussionGroupListItem;
import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.android.coursediscussions.data.PagingModel;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleAdaptiveRules;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleRules;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.consts.SharedConst.CourseOutlineObjectVisibleState;
import com.melnofen.mobile.shared.consts.SharedConst.CourseOutlineType;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.bean.ConditionalAvailabilitySettingsBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleAdaptiveRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleRulesBean;
import com.melnofen.mobile.shared.model.utility.Paging;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussionSDKUtil {

    /**
     * Process-wide rather than per instance; written only by setIsInstructor and read while
     * converting items.
     */
    public static boolean isInstructor = false;

    /**
     * Returns null when the bean has no settings, and leaves adaptive rules null when no rule bean
     * is present; otherwise each rule and each criterion is copied field by field into new app
     * objects, keeping source order.
     */
    public static ConditionalAvailabilitySettings convertConditionalAvailabilityFromSdk(CourseOutlineObjectBean courseOutlineObjectBean) {
        ConditionalAvailabilitySettingsBean settingsBean = courseOutlineObjectBean.getConditionalAvailabilitySettings();
        ConditionalAvailabilitySettings settings = null;
        if (settingsBean != null) {
            settings = new ConditionalAvailabilitySettings();
            settings.setState(settingsBean.getState());
            settings.setIsSequential(settingsBean.isSequential());
            settings.setVisibility(settingsBean.getVisibility());
            settings.setCurrentAvailableItemState(settingsBean.getCurrentAvailableItemState());
            settings.setPercentageComplete(settingsBean.getPercentageOfProgress());
            settings.setCurrentItemIndex(settingsBean.getCurrentItemIndex());

            LearningModuleAdaptiveRulesBean rulesBean = settingsBean.getAdaptiveReleaseRules();
            LearningModuleAdaptiveRules adaptiveRules = null;
            if (rulesBean != null) {
                adaptiveRules = new LearningModuleAdaptiveRules();

                List<LearningModuleRulesBean> learningModuleRulesBeans = rulesBean.getRules();
                ArrayList<LearningModuleRules> rules = new ArrayList<>();
                // The rule and criteria lists are iterated directly, so they must be non-null
                // whenever a rule bean exists.
                for (LearningModuleRulesBean learningModuleRulesBean : learningModuleRulesBeans) {
                    LearningModuleRules rule = new LearningModuleRules();
                    rule.setId(learningModuleRulesBean.getId());
                    rule.setTitle(learningModuleRulesBean.getTitle());

                    List<LearningModuleCriteriaBean> criteriaBeans = learningModuleRulesBean.getCriteria();
                    ArrayList<LearningModuleCriteria> criteria = new ArrayList<>();
                    for (LearningModuleCriteriaBean criteriaBean : criteriaBeans) {
                        LearningModuleCriteria criterion = new LearningModuleCriteria();
                        criterion.setDisplayGrade(criteriaBean.getDisplayGrade());
                        criterion.setEndDate(criteriaBean.getEndDate());
                        criterion.setStartDate(criteriaBean.getStartDate());
                        criterion.setMinScore(criteriaBean.getMinScore());
                        criterion.setMaxScore(criteriaBean.getMaxScore());
                        criterion.setGradeColumnId(criteriaBean.getGradeColumnId());
                        criterion.setGradeColumnName(criteriaBean.getGradeColumnName());
                        criterion.setId(criteriaBean.getId());
                        criterion.setType(criteriaBean.getType());
                        criteria.add(criterion);
                    }
                    rule.setCriteria(criteria);
                    rules.add(rule);
                }
                adaptiveRules.setAdaptiveReleaseRules(rules);
            }
            settings.setLearningModuleAdaptiveRules(adaptiveRules);
        }

        return settings;
    }

    /**
     * The response and its discussion folder must be non-null; only missing paging yields null,
     * otherwise limit and offset are copied.
     */
    public static PagingModel convertPagingModel(DiscussionResponse discussionResponse) {
        Paging paging = discussionResponse.GetDiscussionFolder().GetPaging();
        PagingModel pagingModel = null;
        if (paging != null) {
            pagingModel = new PagingModel();
            pagingModel.setLimit(paging.GetLimit());
            pagingModel.setOffset(paging.GetOffset());
        }

        return pagingModel;
    }

     /**
     * This method converts the sdk's @@DiscussionResponse to a @CourseDiscussions
     *
     * @param sdkModel - The sdk's DiscussionResponse
     * @return CourseDiscussions
     */
    public static CourseDiscussions convertSDKDiscussion(@Nullable DiscussionResponse sdkModel) throws CommonException, CourseDiscussionsException {
        // The forum-unavailable code is tested before the general check so it surfaces as its own
        // CourseDiscussionsException rather than as a common error.
        if (null != sdkModel && sdkModel.GetErrorCode() ==
                SharedConst.ResponseCode.ResponseCodeDiscussionForumUnavailable.value()) {
            throw new CourseDiscussionsException(CourseDiscussionsException.CourseDiscussionsErrorCode.DISCUSSION_UNAVAILABLE);
        }
        CommonExceptionUtil.checkException(sdkModel);
        CourseDiscussions courseDiscussions = new CourseDiscussions();
        // A missing folder bean gives false for both flags, an empty parent folder id, and an
        // empty item list below.
        courseDiscussions.setCanBeCreateThread(sdkModel.getDiscussionFolderBean() != null && sdkModel.getDiscussionFolderBean().isCanCreateThread());
        courseDiscussions.setIsCourseClosed(sdkModel.getDiscussionFolderBean() != null && sdkModel.getDiscussionFolderBean().isCourseClosed());
        courseDiscussions.setParentFolderId(sdkModel.getDiscussionFolderBean() == null ? "" : sdkModel.getDiscussionFolderBean().getParentFolderId());
        //Map the discussions into our own model
        List<CourseOutlineObjectBean> discussionItems = sdkModel.getDiscussionFolderBean() == null ? null : sdkModel.getDiscussionFolderBean().getDiscussions();
        List<DiscussionBaseListItem> discussionItemList = new ArrayList<>();
        // Null entries are skipped, and so are items whose outline type is not a group, folder or
        // thread, because baseListItem stays null for them.
        if (!CollectionUtil.isEmpty(discussionItems)) {
            for (CourseOutlineObjectBean discussionItem : discussionItems) {
                DiscussionBaseListItem baseListItem = null;
                if (discussionItem == null) {
                    continue;
                }
                // Plain and graded groups both map to a group item keyed by the discussion group
                // id, with an empty parent folder id.
                if (discussionItem.getCourseOutLineType() == CourseOutlineType.DISCUSSION_GROUP.value()
                        || discussionItem.getCourseOutLineType() == CourseOutlineType.GRADED_DISCUSSION_GROUP.value()) {
                    DiscussionGroupBean discussionGroupBean = (DiscussionGroupBean) discussionItem;

                    DiscussionGroupListItem discussionGroupListItem = new DiscussionGroupListItem();
                    baseListItem = discussionGroupListItem;
                    baseListItem.setId(discussionGroupBean.getDiscussionGroupId());
                    baseListItem.setDescription(HtmlUtil.getPlainText(discussionGroupBean.getDescription()));

                    discussionGroupListItem.setParentFolderId("");
                    // Integer.MAX_VALUE marks an unknown count and becomes null; a count of 7
                    // stays 7.
                    discussionGroupListItem.setNumberOfThreads(discussionGroupBean.getDiscussionThreadCount() == Integer.MAX_VALUE ? null : discussionGroupBean.getDiscussionThreadCount());

                    baseListItem.setName(discussionGroupBean.getTitle());
                    baseListItem.setItemType(DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION_GROUP);
                    baseListItem.setAvailableToStudent(discussionGroupBean.isAvailable());
                    baseListItem.setHiddenFromStudent(discussionGroupBean.getVisibleState() == CourseOutlineObjectVisibleState.HIDDEN.value());
                    baseListItem.setIsGroup(discussionGroupBean.isGroup());
                    baseListItem.setShowNewnessIndicator(discussionGroupBean.getShowNewnessIndicator());

                    // The conditional release marker is set only for instructors; for students the
                    // item keeps its default.
                    if(isInstructor) {
                        baseListItem.setConditionalRelease(discussionGroupBean.getConditionalAvailabilitySettings() != null);
                    }

                    //Grade info
                    if (discussionGroupBean.getCourseOutLineType() == CourseOutlineType.GRADED_DISCUSSION_GROUP.value()) {
                        GradedDiscussionGroupBean gradedDiscussionGroupBean = (GradedDiscussionGroupBean) discussionGroupBean;

                        long dueDate = gradedDiscussionGroupBean.getDueDate();
                        // Long.MAX_VALUE is treated as no due date and leaves the item's due date
                        // unset.
                        if (dueDate != Long.MAX_VALUE) {
                            baseListItem.setDueDate(dueDate);
                        }

                        // Only the first grade scale is used; a null or empty list passes null,
                        // which gives an empty max score text.
                        GradeScaleBean gradeScaleBean = CollectionUtil.isEmpty(gradedDiscussionGroupBean.getGradeScales()) ? null : gradedDiscussionGroupBean.getGradeScales().get(0);
                        baseListItem.setGradeDetail(parseGradeInfo(gradedDiscussionGroupBean.isGraded(), gradeScaleBean, gradedDiscussionGroupBean.getGrade()));
                    }
                } else if (discussionItem.getCourseOutLineType() != CourseOutlineType.DISCUSSION_THREAD.value()
                        && discussionItem.getCourseOutLineType() != CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {
                    if (discussionItem.getCourseOutLineType() == CourseOutlineType.FOLDER.value()) {
                        FolderBean folderBean = (FolderBean) discussionItem;

                        DiscussionGroupListItem discussionGroupListItem = new DiscussionGroupListItem();
                        baseListItem = discussionGroupListItem;
                        baseListItem.setId("");
                        discussionGroupListItem.setParentFolderId(folderBean.getId());
                        discussionGroupListItem.setNumberOfThreads(folderBean.getLocalItemsCount() == Integer.MAX_VALUE ? null : folderBean.getLocalItemsCount());
                        baseListItem.setName(folderBean.getTitle());
                        baseListItem.setItemType(DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION_GROUP);
                        baseListItem.setAvailableToStudent(folderBean.isAvailable());
                        baseListItem.setHiddenFromStudent(folderBean.getVisibleState() == CourseOutlineObjectVisibleState.HIDDEN.value());
                        baseListItem.setIsGroup(folderBean.isGroup());
                        baseListItem.setDescription(HtmlUtil.getPlainText(folderBean.getDescription()));

                        if (isInstructor) {
                            baseListItem.setConditionalRelease(folderBean.getConditionalAvailabilitySettings() != null);
                        }
                        baseListItem.setShowNewnessIndicator(folderBean.getIsNew());
                    }
                } else  {
                    // Thread items are keyed by discussion id while the outline object id goes
                    // into the content id; a thread with no discussion group gets an empty group
                    // id.
                    DiscussionThreadBean discussionThreadBean = (DiscussionThreadBean) discussionItem;

                    DiscussionThreadListItem discussionThreadListItem = new DiscussionThreadListItem();
                    baseListItem = discussionThreadListItem;
                    baseListItem.setId(discussionThreadBean.getDiscussionId());
                    baseListItem.setName(discussionThreadBean.getTitle());
                    baseListItem.setDescription(HtmlUtil.getPlainText(discussionThreadBean.getDescription()));
                    baseListItem.setShowNewnessIndicator(discussionThreadBean.isShowNewnessIndicator());
                    discussionThreadListItem.setDisplayOwnerName(CourseSDKUtil.getDisplayName(discussionThreadBean.getCreator()));
                    baseListItem.setItemType(DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION);
                    baseListItem.setAvailableToStudent(discussionThreadBean.isAvailable());
                    baseListItem.setHiddenFromStudent(discussionThreadBean.getVisibleState() == CourseOutlineObjectVisibleState.HIDDEN.value());
                    discussionThreadListItem.setAnonymous(discussionThreadBean.isAnonymous());

                    if (isInstructor) {
                        baseListItem.setConditionalRelease(discussionThreadBean.getConditionalAvailabilitySettings() != null);
                    }
                    discussionThreadListItem.setSelfCreate(discussionThreadBean.isSelfCreated());

                    discussionThreadListItem.setContentId(discussionThreadBean.getId());
                    baseListItem.setShowNewnessIndicator(discussionThreadBean.isShowNewnessIndicator());
                    discussionThreadListItem.setGroupId(discussionThreadBean.getDiscussionGroup() == null ? "" : discussionThreadBean.getDiscussionGroup().getDiscussionGroupId());

                    // Assigned groups are set only when the list has entries, so an empty list
                    // leaves the item's default.
                    if (discussionThreadBean.getAssignedGroups() != null && discussionThreadBean.getAssignedGroups().size() > 0) {
                        baseListItem.setAssignedGroups(CourseDiscussionResponseThreadSDKUtil.convertAssignedGroups(discussionThreadBean.getAssignedGroups()));
                    }
                    discussionThreadListItem.setTotalCommentCount(discussionThreadBean.getTotalCommentCount());

                    baseListItem.setIsGroup(discussionThreadBean.isGroup());
                    if (discussionThreadBean.getCourseOutLineType() == CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {
                        GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean) discussionThreadBean;
                        long dueDate = gradedDiscussionThreadBean.getDueDate();
                        if (dueDate != Long.MAX_VALUE) {
                            baseListItem.setDueDate(dueDate);
                        }

                        GradeScaleBean gradeScaleBean = CollectionUtil.isEmpty(gradedDiscussionThreadBean.getGradeScales()) ? null : gradedDiscussionThreadBean.getGradeScales().get(0);
                        baseListItem.setGradeDetail(parseGradeInfo(gradedDiscussionThreadBean.isGraded(), gradeScaleBean, gradedDiscussionThreadBean.getGrade()));
                    }
                }

                // Reached for outline types that the folder branch does not match.
                if (baseListItem == null) {
                    continue;
                }
                // Progress tracker state and conditional availability are copied for every kept
                // item; review permissions only when the permissions object exists.
                baseListItem.setProgressTrackerState(discussionItem.getState());
                if (discussionItem.getProgressTrackerPermissions() != null) {
                    baseListItem.setCanHaveProgressTrackerReviewState(discussionItem.getProgressTrackerPermissions().isCanHaveReviewState());
                    baseListItem.setCanUpdateProgressTrackerReviewState(discussionItem.getProgressTrackerPermissions().isCanUpdateReviewState());
                }

                baseListItem.setConditionalAvailabilitySettings(convertConditionalAvailabilityFromSdk(discussionItem));
                discussionItemList.add(baseListItem);
            }
        }
        courseDiscussions.setBaseListItemList(discussionItemList);
        DiscussionFolderBean folderBean = sdkModel.getDiscussionFolderBean();
        if (null != folderBean) {
            // Progress tracking counts as enabled only for an open course; without a folder bean
            // the flag keeps its default.
            courseDiscussions.setIsProgressTrackingEnabled(folderBean.isProgressTrackingEnabled() && !folderBean.isCourseClosed());
        }
        return courseDiscussions;
    }

    /**
     * Returns null without a grade bean; otherwise always returns a detail, whose grade info may
     * be absent.
     */
    public static DiscussionGradeDetail parseGradeInfo(boolean isGraded, GradeScaleBean gradeScaleBean, GradeBean gradeBean) {
        if (gradeBean == null) {
            return null;
        }
        long gradeDate = gradeBean.getGradedDate();
        Double totalGrade = null;
        DiscussionGradeDetail gradeDetail = new DiscussionGradeDetail();
        // The graded date is kept only for graded items with a real date; isGraded false or
        // Long.MAX_VALUE gives null.
        gradeDetail.setGradedDate(isGraded && gradeDate != Long.MAX_VALUE ? gradeDate : null);

        //Grade format type
        Grade.GradeType gradeType = null;
        // An unknown format value leaves the grade type and total null.
        SharedConst.GradeFormatType sdkGradeType = SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());
        if (sdkGradeType != null) {
            switch (sdkGradeType) {
                case PERCENT:
                    gradeType = Grade.GradeType.PERCENTAGE;
                    // Percent grades use a total of 1.0, so a percent item always gets grade info;
                    // score grades take the bean total, and the other formats leave the total
                    // null.
                    totalGrade = 1.0;
                    break;
                case SCORE:
                    gradeType = Grade.GradeType.POINTS;
                    totalGrade = gradeBean.getTotalGrade();
                    break;
                case COMPLETE:
                    gradeType = Grade.GradeType.COMPLETION;
                    break;
                case TEXT:
                    gradeType = Grade.GradeType.TEXT;
                    break;
                case TABULAR:
                    gradeType = Grade.GradeType.LETTER;
                    break;
            }
        }
        String maxScoreText =  gradeScaleBean != null ? gradeScaleBean.getDisplayScore(): "";
        Grade grade = new Grade(gradeType, null, totalGrade, "", "");
        grade.setMaxScoreText(maxScoreText);
        // Grade info is attached when the total is set and not Double.MAX_VALUE, or when the scale
        // has display text. Example: a SCORE grade with total 50.0 is attached; a COMPLETE grade
        // with no scale has a null total and empty text, so the detail carries only the graded
        // date.
        if ((!(totalGrade == null || totalGrade == Double.MAX_VALUE))
                || !StringUtil.isEmpty(maxScoreText)) {
            gradeDetail.setGradeInfo(grade);
        }

        return gradeDetail;
    }

    public static void setRoleMemberTypeDiscussionUtil(RoleMembershipType roleMembershipType) {
    }

    /**
     * Overwrites the shared flag for all later conversions in the process, whichever provider set
     * it.
     */
    public static void setIsInstructor(boolean isInstructor) {
        CourseDiscussionSDKUtil.isInstructor = isInstructor;
    }
}
