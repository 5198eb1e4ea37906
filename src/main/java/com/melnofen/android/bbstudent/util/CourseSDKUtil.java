/*
 * Converts course-outline, grade, discussion and profile beans from the shared SDK layer into the
 * app's own attribute, grade and profile models, and maps a few values back the other way.
 * convertContentAttribute is the main entry: it turns the bean's outline type into a ContentType,
 * casts the bean to the matching subclass and calls a per-type converter, and each converter first
 * calls populateContentAttribute for the common fields before adding its own. Integer, long and
 * double values equal to their type's MAX_VALUE become null on the way in, and toGradeBean writes
 * Double.MAX_VALUE back for null scores. Some results depend on state read at call time: the
 * current user's role from SdkUtil, feature flags from BbFeatureListManager, the application
 * instance for strings, and the profile service. Several discussion and journal converters write a
 * fallback id into the input bean before reading it.
 */
package com.melnofen.android.bbstudent.util;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentAttachmentUtil;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudentshared.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.coursecontent.data.AllyDetails;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleAdaptiveRules;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleRules;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UserNameUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaItemBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaLevelBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AssignmentBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.ConditionalAvailabilitySettingsBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseLinkBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleAdaptiveRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LinkBean;
import com.melnofen.mobile.shared.model.outline.bean.ScormBean;
import com.melnofen.mobile.shared.model.outline.bean.SurveyBean;
import com.melnofen.mobile.shared.model.outline.bean.TestBean;
import com.melnofen.mobile.shared.model.outline.bean.TurnitinBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.bean.GraderBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;
import com.melnofen.mobile.shared.service.BBProfileService;

import java.util.ArrayList;
import java.util.List;

import unnamed.DueEventFunctions;

/**
 * Holds only static methods and no fields of its own, so any state a result depends on comes from
 * the arguments or from the app-wide singletons and role lookups it calls.
 */
public class CourseSDKUtil {
    /**
     * Lets callers that hold the raw outline-type integer from a bean reuse the enum table below;
     * the result follows that same table.
     */
    public static ContentType convertContentTypeFromSdk(int type) {
        return convertContentTypeFromSdk(SharedConst.CourseOutlineType.getTypeFromValue(type));
    }

    /**
     * Passes a null grade type, so the resulting rule never gets a default score, since that is
     * set only for LETTER.
     */
    public static GradeRule convertGradeScale(@NonNull GradeScaleBean gradeScaleBean) {
        return convertGradeScale(gradeScaleBean, null);
    }

    /**
     * One-to-one table from the SDK outline enum to the app's ContentType. Most names match, but
     * DISCUSSIONBOARD becomes DISCUSSION_BOARD and MYGRADES becomes MY_GRADES, and any constant
     * without a case falls to UNSUPPORTED. getSDKContentTypeValue holds the reverse table, so a
     * type added here needs a matching case there to survive a round trip.
     */
    public static ContentType convertContentTypeFromSdk(SharedConst.CourseOutlineType type) {
        switch (type) {
            case DOCUMENT:
                return ContentType.DOCUMENT;
            case TEST:
                return ContentType.TEST;
            case ASSIGNMENT:
                return ContentType.ASSIGNMENT;
            case LINK:
                return ContentType.LINK;
            case LEARNINGMODULE:
                return ContentType.LEARNINGMODULE;
            case FOLDER:
                return ContentType.FOLDER;
            case DISCUSSION_THREAD:
                return ContentType.DISCUSSION_THREAD;
            case GRADED_DISCUSSION_THREAD:
                return ContentType.GRADED_DISCUSSION_THREAD;
            case SURVEY:
                return ContentType.SURVEY;
            case OTHER:
                return ContentType.OTHER;
            case SELF_AND_PEER:
                return ContentType.SELF_AND_PEER;
            case JOURNAL:
                return ContentType.JOURNAL;
            case BLOG:
                return ContentType.BLOG;
            case WIKI:
                return ContentType.WIKI;
            case DISCUSSION_GROUP:
                return ContentType.DISCUSSION_GROUP;
            case GRADED_DISCUSSION_GROUP:
                return ContentType.GRADED_DISCUSSION_GROUP;
            case CALCULATED_GRADE:
                return ContentType.CALCULATED_GRADE;
            case COLLAB_SESSION_ULTRA:
                return ContentType.COLLAB_SESSION_ULTRA;
            case COURSE_LINK:
                return ContentType.COURSE_LINK;
            case COLLAB_SESSION:
                return ContentType.COLLAB_SESSION;
            case TEXTBOOK:
                return ContentType.TEXTBOOK;
            case TEXTBOOK_MANUAL:
                return ContentType.TEXTBOOK_MANUAL;
            case SYLLABUS:
                return ContentType.SYLLABUS;
            case CONTENT_ITEM:
                return ContentType.CONTENT_ITEM;
            case WEB_LINK:
                return ContentType.WEB_LINK;
            case WIKIS:
                return ContentType.WIKIS;
            case BLOGS:
                return ContentType.BLOGS;
            case JOURNALS:
                return ContentType.JOURNALS;
            case LTI_CONNECTION:
                return ContentType.LTI_CONNECTION;
            case DISCUSSIONBOARD:
                return ContentType.DISCUSSION_BOARD;
            case GROUP:
                return ContentType.GROUP;
            case GROUPS:
                return ContentType.GROUPS;
            case ANNOUNCEMENTS:
                return ContentType.ANNOUNCEMENTS;
            case MYGRADES:
                return ContentType.MY_GRADES;
            case TURNITIN:
                return ContentType.TURNITIN;
            case SCORM:
                return ContentType.SCORM;
            case FLICKER_MASHUP:
                return ContentType.FLICKER_MASHUP;
            case KALTURA_MEDIA:
                return ContentType.KALTURA_MEDIA;
            case SLIDERSHARE_MASHUP:
                return ContentType.SLIDERSHARE_MASHUP;
            case YOUTUBE_MASHUP:
                return ContentType.YOUTUBE_MASHUP;
            default:
                return ContentType.UNSUPPORTED;
        }
    }

    /**
     * Builds a GradeRule from one scale band. The bounds copy straight across, a missing display
     * color becomes an empty string so the color passed on is never null, and the band's absolute
     * translation becomes the default score only when type is LETTER. For example a band from 90
     * to 100 with type POINTS gets min 90, max 100 and no default score.
     */
    public static GradeRule convertGradeScale(@NonNull GradeScaleBean gradeScaleBean, Grade.GradeType type) {
        GradeRule gradeRule = new GradeRule();
        if (gradeScaleBean.getDisplayColor() == null) {
            gradeRule.setColor("");
        } else {
            gradeRule.setColor(gradeScaleBean.getDisplayColor());
        }
        gradeRule.setMaxScore(gradeScaleBean.getUpperBound());
        gradeRule.setMinScore(gradeScaleBean.getLowerBound());
        gradeRule.setGradeType(type);
        if (gradeRule.getGradeType() == Grade.GradeType.LETTER) {
            gradeRule.setDefaultScore(gradeScaleBean.getAbsoluteTranslation());
        }
        gradeRule.setText(gradeScaleBean.getDisplayScore());
        return gradeRule;
    }

    /**
     * Returns null for a null bean. Otherwise the category number is looked up in the SDK enum and
     * mapped, with TEST and any type not listed both giving GradeCategory.TEST, so an unknown
     * category cannot be told apart from a test afterwards.
     */
    public static GradeCategory convertGradeCategory(GradeCategoryBean gradeCategoryBean) {
        if (gradeCategoryBean == null) {
            return null;
        }
        SharedConst.GradeCategoryType type = SharedConst.GradeCategoryType.getTypeFromValue(gradeCategoryBean.getType());
        switch (type) {
            case GRADE_CATEGORY_ASSIGNMENT:
                return GradeCategory.ASSIGNMENT;
            case GRADE_CATEGORY_SURVEY:
                return GradeCategory.SURVEY;
            case GRADE_CATEGORY_EXAM:
                return GradeCategory.EXAM;
            case GRADE_CATEGORY_HOMEWORK:
                return GradeCategory.HOMEWORK;
            case GRADE_CATEGORY_PRESENTATION:
                return GradeCategory.PRESENTATION;
            case GRADE_CATEGORY_QUIZ:
                return GradeCategory.QUIZ;
            case GRADE_CATEGORY_DISCUSSION:
                return GradeCategory.DISCUSSION;
            case GRADE_CATEGORY_CUSTOM_ASSESSMENT:
                return GradeCategory.CUSTOM_ASSESSMENT;
            case GRADE_CATEGORY_TEST:
            default:
                return GradeCategory.TEST;
        }

    }

    /**
     * Integer.MAX_VALUE comes back as null and any other number, including 0 and -1, is boxed
     * unchanged; getRemainingAttempts relies on -1 surviving this step so it can spot unlimited
     * attempts.
     */
    public static Integer convertIntegerOrNull(int value) {
        return value == Integer.MAX_VALUE ? null : new Integer(value);
    }

    /**
     * Takes the submit date of the last post in list order, not the largest date: for posts dated
     * 100 and 250 in that order it returns 250, but in reverse order it returns 100. The list is
     * dereferenced at once, so callers must pass a non-null list; convertLatestCommentDate is the
     * null-tolerant counterpart.
     */
    public static Long convertLatestPostDate(ArrayList<DiscussionPostBean> posts) {
        final int postIndex = posts.size() - 1;
        long creatDate = -1;
        if (postIndex > -1) {
            DiscussionPostBean postBean = posts.get(postIndex);
            creatDate = postBean.getSubmitDate();
        }

        // A date of 0 passes this check; -1 (no post), other negatives and Long.MAX_VALUE are
        // rejected with a logged error and a null result, so the convertLong call here never sees
        // MAX_VALUE.
        if (creatDate > -1 && creatDate != Long.MAX_VALUE) {
            return convertLong(creatDate);
        } else {
            Logr.error("Invalid commented date!");
            return null;
        }
    }

    /**
     * Returns details only for DocumentBean inputs and null for every other bean. The bbpage flag
     * is always copied, while file id and item flag are filled only when there is exactly one
     * attachment and it is non-null; with zero or several attachments they stay at the AllyDetails
     * defaults.
     */
    public static AllyDetails convertAllyDetailsFromSdk(CourseOutlineObjectBean bean) {
        if (bean instanceof DocumentBean) {
            AllyDetails details = new AllyDetails();
            DocumentBean documentBean = (DocumentBean) bean;
            details.setBbPage(documentBean.isBbpage());
            ArrayList<AttachmentBean> attachmentBeanArrayList = documentBean.getAttachments();
            if (CollectionUtil.isNotEmpty(attachmentBeanArrayList) && (attachmentBeanArrayList.size() == 1)) {
                AttachmentBean attachmentBean = attachmentBeanArrayList.get(0);
                if (attachmentBean != null) {
                    details.setFileId(attachmentBean.getXythosId());
                    details.setItem(attachmentBean.isItem());
                }
            }
            return details;
        } else {
            return null;
        }
    }

    /**
     * Creates an empty AssessmentAttribute and lets populateAssessmentAttribute fill both the
     * common content fields and the submission fields; convertScorm reuses the same filler with a
     * ScormAttribute.
     */
    public static AssessmentAttribute convertAssessment(CourseWorkBean courseWorkBean) {
        AssessmentAttribute attribute = new AssessmentAttribute();
        return populateAssessmentAttribute(courseWorkBean, attribute);
    }

    /**
     * Fallback for outline types with no dedicated converter: only the fields
     * populateContentAttribute sets are filled, including due date and the enabled flag.
     */
    public static ContentAttribute convertBaseContentAttribute(CourseOutlineObjectBean bean) {
        ContentAttribute attribute = new ContentAttribute();
        populateContentAttribute(attribute, bean);
        return attribute;
    }

    /**
     * Returns null when the bean carries no conditional-availability settings. Otherwise state,
     * sequencing, visibility, progress and current item copy across, and adaptive release rules
     * are rebuilt only if the settings hold a rules bean; without one, the settings get a null
     * rules object rather than an empty one.
     */
    public static ConditionalAvailabilitySettings convertConditionalAvailabilityFromSdk(CourseOutlineObjectBean bean) {
        ConditionalAvailabilitySettingsBean conditionalAvailabilitySettingsBean = bean.getConditionalAvailabilitySettings();
        if (conditionalAvailabilitySettingsBean != null) {
            ConditionalAvailabilitySettings conditionalAvailabilitySettings = new ConditionalAvailabilitySettings();
            conditionalAvailabilitySettings.setState(conditionalAvailabilitySettingsBean.getState());
            conditionalAvailabilitySettings.setIsSequential(conditionalAvailabilitySettingsBean.isSequential());
            conditionalAvailabilitySettings.setVisibility(conditionalAvailabilitySettingsBean.getVisibility());
            conditionalAvailabilitySettings.setCurrentAvailableItemState(conditionalAvailabilitySettingsBean.getCurrentAvailableItemState());
            conditionalAvailabilitySettings.setPercentageComplete(conditionalAvailabilitySettingsBean.getPercentageOfProgress());
            conditionalAvailabilitySettings.setCurrentItemIndex(conditionalAvailabilitySettingsBean.getCurrentItemIndex());
            //Add Rules
            LearningModuleAdaptiveRules learningModuleAdaptiveRules = null;
            // When a rules bean is present, its rule list and each rule's criteria list are
            // iterated directly, so both must be non-null; an empty list simply gives an empty
            // result list.
            LearningModuleAdaptiveRulesBean adaptiveRulesBean = conditionalAvailabilitySettingsBean.getAdaptiveReleaseRules();
            if (adaptiveRulesBean != null) {
                learningModuleAdaptiveRules = new LearningModuleAdaptiveRules();
                ArrayList<LearningModuleRulesBean> rulesBeanArrayList = adaptiveRulesBean.getRules();
                ArrayList<LearningModuleRules> rulesArrayList = new ArrayList<LearningModuleRules>();
                for (LearningModuleRulesBean rulesBean : rulesBeanArrayList) {
                    LearningModuleRules rules = new LearningModuleRules();
                    rules.setId(rulesBean.getId());
                    rules.setTitle(rulesBean.getTitle());
                    ArrayList<LearningModuleCriteriaBean> criteriaBeanArrayList = rulesBean.getCriteria();
                    ArrayList<LearningModuleCriteria> criteriaArrayList = new ArrayList<LearningModuleCriteria>();
                    for (LearningModuleCriteriaBean criteriaBean : criteriaBeanArrayList) {
                        LearningModuleCriteria criteria = new LearningModuleCriteria();
                        criteria.setDisplayGrade(criteriaBean.getDisplayGrade());
                        criteria.setEndDate(criteriaBean.getEndDate());
                        criteria.setStartDate(criteriaBean.getStartDate());
                        criteria.setMinScore(criteriaBean.getMinScore());
                        criteria.setMaxScore(criteriaBean.getMaxScore());
                        criteria.setGradeColumnId(criteriaBean.getGradeColumnId());
                        criteria.setGradeColumnName(criteriaBean.getGradeColumnName());
                        criteria.setId(criteriaBean.getId());
                        criteria.setType(criteriaBean.getType());
                        criteriaArrayList.add(criteria);
                    }
                    // Criteria are attached only when the current user is not in an instructor
                    // role, so instructors get each rule with id and title but no criteria list
                    // set. The role is read from SdkUtil once per rule at call time, so the same
                    // bean converts differently depending on who is signed in.
                    if (!CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig())) {
                        rules.setCriteria(criteriaArrayList);
                    }
                    rulesArrayList.add(rules);
                }
                learningModuleAdaptiveRules.setAdaptiveReleaseRules(rulesArrayList);
            }
            conditionalAvailabilitySettings.setLearningModuleAdaptiveRules(learningModuleAdaptiveRules);
            return conditionalAvailabilitySettings;
        }
        return null;
    }

    /**
     * Main entry for turning any outline bean into a display attribute. The bean's outline type
     * picks the converter and the bean is cast to the class that converter expects, so a bean
     * whose runtime class does not match its declared type throws ClassCastException here.
     * Document-like media types share convertDocument, the assessment types share
     * convertAssessment, both discussion group kinds share convertDiscussionGroup, and JOURNAL
     * goes to convertGradedJournal, not convertJournal. Types without a case, including
     * UNSUPPORTED, get only the common fields.
     */
    public static ContentAttribute convertContentAttribute(CourseOutlineObjectBean obj) {
        ContentType contentType = convertContentTypeFromSdk(obj.getCourseOutLineType());
        switch (contentType) {
            case DOCUMENT:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
                return convertDocument((DocumentBean) obj);
            case LEARNINGMODULE:
                return convertLearningModule((LearningModuleBean) obj);
            case LINK:
                return convertLink((LinkBean) obj);
            case ASSIGNMENT:
            case TURNITIN:
            case TEST:
            case SURVEY:
            case QUIZ:
                return convertAssessment((CourseWorkBean) obj);
            case SCORM:
                return convertScorm((ScormBean) obj);
            case FOLDER:
                return convertFolder((FolderBean) obj);
            case DISCUSSION_THREAD:
                return convertDiscussion((DiscussionThreadBean) obj);
            case GRADED_DISCUSSION_THREAD:
                return convertGradedDiscussion((GradedDiscussionThreadBean) obj);
            case JOURNAL:
                return convertGradedJournal((JournalBean) obj);
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                return convertDiscussionGroup((DiscussionGroupBean) obj);
            case COURSE_LINK:
                return convertCourseLinkAttribute((CourseLinkBean) obj);
            case LTI_CONNECTION:
                return convertLTI((LTIConnectionBean) obj);
            default:
                return convertBaseContentAttribute(obj);
        }
    }

    /**
     * The course-discussion feature flag is read at call time. Detail state is always UNKNOWN
     * here, unlike folders which get YES or NO. The reference type is mapped with the same SDK
     * table as outline types, while populateContentAttribute judges enablement from the same raw
     * number through ContentType.fromValue instead.
     */
    public static CourseLinkAttribute convertCourseLinkAttribute(CourseLinkBean courseLinkBean) {
        CourseLinkAttribute attribute = new CourseLinkAttribute();
        populateContentAttribute(attribute, courseLinkBean);
        attribute.setDiscussionEnabled(BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        attribute.setNeedLoadDetailState(NeedLoadDetailState.UNKNOWN);
        attribute.setReferenceType(convertContentTypeFromSdk(courseLinkBean.getReferenceType()));
        attribute.setReferenceId(courseLinkBean.getReferenceOutlineId());
        return attribute;
    }

    public static DiscussionThreadAttribute convertDiscussion(DiscussionThreadBean discussion) {
        DiscussionThreadAttribute attribute = new DiscussionThreadAttribute();
        // If the bean has no id, the discussion id is written into the bean itself before
        // populateContentAttribute runs, so the content id and the enable check both see it;
        // moving this line after that call would leave threads without an id disabled. The
        // caller's bean stays changed afterwards.
        discussion.setId(StringUtil.isEmpty(discussion.getId()) ? discussion.getDiscussionId() : discussion.getId());
        populateContentAttribute(attribute, discussion);
        SharedConst.CourseWorkState localObjectState = SharedConst.CourseWorkState.getTypeFromValue(discussion.getLocalObjectState());
        DiscussionThreadAttribute.DiscussionThreadState threadState;
        // Only the commented state is kept; every other local state, including unknown ones, shows
        // as DEFAULT.
        switch (localObjectState) {
            case DISCUSSION_STATE_COMMENTED:
                threadState = DiscussionThreadAttribute.DiscussionThreadState.COMMENTED;
                break;
            case DISCUSSION_STATE_DEFAULT:
            default:
                threadState = DiscussionThreadAttribute.DiscussionThreadState.DEFAULT;
                break;
        }
        attribute.setDiscussionThreadState(threadState);

        attribute.setCreatedAt(convertLong(discussion.getCreatedDate()));
        // Commented time is the submit date of the last post in the comments list, or null when
        // the list is empty or that date is negative or Long.MAX_VALUE.
        attribute.setCommentedAt(convertLatestPostDate(discussion.getComments()));
        attribute.setDiscussionEnabled(BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        attribute.setThreadId(discussion.getDiscussionId());
        attribute.setIsGroup(discussion.isGroup());
        // Group id is left unset when the thread has no discussion group; the isGroup flag is
        // copied independently of it.
        DiscussionGroupBean groupBean = discussion.getDiscussionGroup();
        if (groupBean != null) {
            attribute.setGroupId(groupBean.getDiscussionGroupId());
        }
        return attribute;
    }

    /**
     * Same id fallback as convertDiscussion, using the group id, and it also changes the passed
     * bean. Graded and ungraded group beans both come here, so the graded flag is copied from the
     * bean rather than taken from the outline type.
     */
    public static DiscussionGroupAttribute convertDiscussionGroup(DiscussionGroupBean discussionGroup) {
        DiscussionGroupAttribute attribute = new DiscussionGroupAttribute();
        discussionGroup.setId(StringUtil.isEmpty(discussionGroup.getId()) ? discussionGroup.getDiscussionGroupId() : discussionGroup.getId());
        populateContentAttribute(attribute, discussionGroup);
        attribute.setContentId(discussionGroup.getId());
        attribute.setDiscussionEnabled(BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        attribute.setGroupId(discussionGroup.getDiscussionGroupId());
        attribute.setGraded(discussionGroup.isGraded());
        attribute.setIsGroup(discussionGroup.isGroup());
        return attribute;
    }


    /**
     * Handles documents and the media mashup types alike. Viewed state, times, attachment details,
     * course name and the need-load-detail flag are layered on top of the common fields.
     */
    public static DocumentAttribute convertDocument(DocumentBean document) {
        DocumentAttribute attribute = new DocumentAttribute();
        populateContentAttribute(attribute, document);
        // Only the viewed state is kept; every other local state shows as DEFAULT.
        SharedConst.CourseWorkState localObjectState = SharedConst.CourseWorkState.getTypeFromValue(document.getLocalObjectState());
        DocumentAttribute.DocumentState documentState;
        switch (localObjectState) {
            case DOCUMENT_STATE_VIEWED:
                documentState = DocumentAttribute.DocumentState.VIEWED;
                break;
            case DOCUMENT_STATE_DEFAULT:
            default:
                documentState = DocumentAttribute.DocumentState.DEFAULT;
                break;
        }
        attribute.setDocumentState(documentState);

        attribute.setLastViewedAt(convertLong(document.getLastViewDate()));
        attribute.setCreatedAt(convertLong(document.getCreatedDate()));
        String text = document.getText();
        if (!StringUtil.isEmpty(text)) {
            text = Html.fromHtml(text).toString();
        }

        // The single-file path is taken only when the document is not a bbpage, is not an item,
        // and has exactly one attachment. In every other case, including zero attachments, the
        // attribute is flagged as multi-attachment and no mime type, file name or file URL is set.
        ArrayList<AttachmentBean> attachments = document.getAttachments();
        boolean isMultiAttachment = true;
        if (!document.isBbpage() && CollectionUtil.isNotEmpty(attachments) && (attachments.size() == 1) && !document.isItem()) {//single attachment that is neither a bbpage nor an item
            isMultiAttachment = false;
            // If that one attachment entry is null, multi-attachment stays false but no file
            // details are set.
            AttachmentBean attachment = attachments.get(0);
            if (attachment != null) {
                attribute.setMimeType(CourseContentAttachmentUtil.getAttachmentExtension(attachment));
                // File name falls back from the attachment's file name to its title and then to
                // the document title; an attachment with no file name but the title Week 1 notes
                // gives Week 1 notes.
                String documentFileName = attachment.getFileName();
                if (StringUtil.isEmpty(documentFileName)) {
                    documentFileName = attachment.getTitle();
                    if (StringUtil.isEmpty(documentFileName)) {
                        documentFileName = document.getTitle();
                    }
                }
                attribute.setFileName(documentFileName);
                attribute.setFileUrl(attachment.getDocUrl());
            }
        }
        attribute.setMultiAttachment(isMultiAttachment);
        // Course name is set only when the course exists and its name is non-empty; otherwise the
        // attribute keeps its default.
        CourseBean course = document.getCourse();
        if (course != null && !StringUtil.isEmpty(course.getName())) {
            attribute.setCourseName(course.getName());
        }
        attribute.setDocumentId(document.getId());
        attribute.setNeedLoadDetail(document.isNeedLoadDetail());
        return attribute;
    }

    /**
     * Double.MAX_VALUE becomes null and every other value, NaN and infinities included, is boxed
     * unchanged; toGradeBean writes MAX_VALUE back for a null score, so the two round-trip.
     */
    public static Double convertDouble(double value) {
        return value != Double.MAX_VALUE ? value : null;
    }

    /**
     * folder and learning module share the same FolderAttribute
     */
    public static FolderAttribute convertFolder(FolderBean folder) {
        // Need-load-detail becomes a two-way YES or NO here, unlike course links which stay
        // UNKNOWN. Due time comes from the availability end date, not a due date, and a local item
        // count of Integer.MAX_VALUE becomes null.
        FolderAttribute attribute = new FolderAttribute();
        populateContentAttribute(attribute, folder);
        attribute.setNeedLoadDetailState(folder.isNeedLoadDetail() ? NeedLoadDetailState.YES : NeedLoadDetailState.NO);
        attribute.setDueTime(convertLong(folder.getAvailableEndDate()));
        attribute.setItemCount(convertIntegerOrNull(folder.getLocalItemsCount()));
        return attribute;
    }

    /**
     * Null in gives null out. Score and total pass through convertDouble, so Double.MAX_VALUE in
     * either becomes null. The format type uses convertSDKGradeType, which falls back to POINTS,
     * not convertGradeFormatType, which falls back to TEXT. Override flag and raw score copy
     * straight across.
     */
    public static Grade convertGradeBean(SharedGradeBean grade) {
        if (grade == null) {
            return null;
        } else {
            Grade gradeRet = new Grade(convertSDKGradeType(grade.getGradeFormatType()),
                    convertDouble(grade.getGrade()),
                    convertDouble(grade.getTotalGrade()),
                    grade.getDisplayColor(),
                    grade.getDisplayScore());
            boolean override = grade.isOverride();
            gradeRet.setOverride(override);

            String rawScore = grade.getRawGrade();
            gradeRet.setRawScore(rawScore);
            return gradeRet;
        }
    }

    /**
     * Null item gives null. Every item carries the criteria type passed in by toGradingCriteria.
     * The selected level and each level in the list convert separately, in list order, and a null
     * level bean becomes a null entry because convertGradingCriteriaLevel returns null for it; the
     * level list itself must be non-null.
     */
    public static GradingCriteriaItem convertGradeCriteriaItemBean(GradingCriteriaType criteriaType, GradeCriteriaItemBean item) {
        if (item == null) {
            return null;
        } else {
            GradingCriteriaItem itemRet = new GradingCriteriaItem();
            itemRet.setType(criteriaType);
            itemRet.setItemId(item.getId());
            itemRet.setName(item.getName());
            itemRet.setPercent(item.getPercent());
            itemRet.setSelectedCriteriaLevel(convertGradingCriteriaLevel(item.getSelectedCriteriaLevel()));
            ArrayList<GradeCriteriaLevelBean> listBean = item.getCriteriaLevels();
            ArrayList<GradingCriteriaLevel> list = new ArrayList<>(listBean.size());
            for (GradeCriteriaLevelBean lvlBean : listBean) {
                list.add(convertGradingCriteriaLevel(lvlBean));
            }
            itemRet.setCriteriaLevels(list);
            return itemRet;
        }
    }

    /**
     * Maps the numeric format to a grade type with TEXT as the catch-all: a TABULAR format becomes
     * LETTER, and an unlisted format becomes TEXT. convertSDKGradeType makes the same mapping but
     * falls back to POINTS, so the two disagree for unlisted values.
     */
    public static Grade.GradeType convertGradeFormatType(int gradeFormatType) {
        SharedConst.GradeFormatType type = SharedConst.GradeFormatType.getTypeFromValue(gradeFormatType);
        switch (type) {
            case SCORE:
                return Grade.GradeType.POINTS;
            case PERCENT:
                return Grade.GradeType.PERCENTAGE;
            case COMPLETE:
                return Grade.GradeType.COMPLETION;
            case TABULAR:
                return Grade.GradeType.LETTER;
            default:
                return Grade.GradeType.TEXT;
        }
    }

    /**
     * Same id fallback and in-place bean change as convertDiscussion. Grade and submitted time are
     * explicitly set to null, so this attribute never carries a grade or submission time from the
     * bean. The state comes from convertGradedDiscussionState and the commented time from the last
     * post in the thread's comments.
     */
    public static GradedDiscussionThreadAttribute convertGradedDiscussion(GradedDiscussionThreadBean gradeThread) {
        GradedDiscussionThreadAttribute attribute = new GradedDiscussionThreadAttribute();
        gradeThread.setId(StringUtil.isEmpty(gradeThread.getId()) ? gradeThread.getDiscussionId() : gradeThread.getId());
        populateContentAttribute(attribute, gradeThread);
        attribute.setContentId(gradeThread.getId());
        attribute.setState(convertGradedDiscussionState(gradeThread.getLocalObjectState()));
        attribute.setCommentedAt(convertLatestPostDate(gradeThread.getComments()));
        if (gradeThread.getDiscussionGroup() != null) {
            attribute.setGroupId(gradeThread.getDiscussionGroup().getDiscussionGroupId());
        }
        attribute.setThreadId(gradeThread.getDiscussionId());
        attribute.setGrade(null);
        attribute.setSubmittedAt(null);
        attribute.setDiscussionEnabled(BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        attribute.setIsGroup(gradeThread.isGroup());
        return attribute;
    }

    /**
     * Builds the graded-thread attribute from a journal, falling back to the journal id and
     * writing it into the bean as the discussion converters do. Commented time comes from comments
     * on the journal's grade rather than from posts; with no grade the list is null and the time
     * is null without any error being logged.
     */
    public static GradedDiscussionThreadAttribute convertGradedJournal(JournalBean journalBean) {
        GradedDiscussionThreadAttribute attribute = new GradedDiscussionThreadAttribute();
        journalBean.setId(StringUtil.isEmpty(journalBean.getId()) ? journalBean.getJournalId() : journalBean.getId());
        populateContentAttribute(attribute, journalBean);
        attribute.setContentId(journalBean.getId());
        attribute.setState(convertGradedDiscussionState(journalBean.getLocalObjectState()));
        SharedGradeBean matchedGradeBean = journalBean.getGrade();
        ArrayList<CommentBean> commentBeanArrayList = null;
        if (matchedGradeBean != null) {
            commentBeanArrayList = matchedGradeBean.getComments();
        }
        attribute.setCommentedAt(convertLatestCommentDate(commentBeanArrayList));
        attribute.setThreadId(journalBean.getJournalId());
        attribute.setGrade(null);
        attribute.setSubmittedAt(null);
        attribute.setDiscussionEnabled(BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        attribute.setIsGroup(journalBean.isGroup());
        return attribute;
    }

    /**
     * Null in gives null out; otherwise each field copies across, with display color stored as
     * color and id as level id.
     */
    public static GradingCriteriaLevel convertGradingCriteriaLevel(GradeCriteriaLevelBean bean) {
        if (bean == null) {
            return null;
        } else {
            GradingCriteriaLevel levelRet = new GradingCriteriaLevel();
            levelRet.setColor(bean.getDisplayColor());
            levelRet.setDescription(bean.getDescription());
            levelRet.setValue(bean.getValue());
            levelRet.setStartValue(bean.getStartValue());
            levelRet.setEndValue(bean.getEndValue());
            levelRet.setStartPercent(bean.getStartPercent());
            levelRet.setEndPercent(bean.getEndPercent());
            levelRet.setName(bean.getName());
            levelRet.setLevelId(bean.getId());
            levelRet.setPercent(bean.getPercent());
            return levelRet;
        }
    }

    /**
     * Untyped-thread view of a journal: same id fallback, commented state and grade-comment date
     * as convertGradedJournal, plus created time. convertContentAttribute does not route here, so
     * only direct callers get this shape.
     */
    public static DiscussionThreadAttribute convertJournal(JournalBean journalBean) {
        DiscussionThreadAttribute attribute = new DiscussionThreadAttribute();
        journalBean.setId(StringUtil.isEmpty(journalBean.getId()) ? journalBean.getJournalId() : journalBean.getId());
        populateContentAttribute(attribute, journalBean);
        SharedConst.CourseWorkState localObjectState = SharedConst.CourseWorkState.getTypeFromValue(journalBean.getLocalObjectState());
        DiscussionThreadAttribute.DiscussionThreadState threadState;
        switch (localObjectState) {
            case DISCUSSION_STATE_COMMENTED:
                threadState = DiscussionThreadAttribute.DiscussionThreadState.COMMENTED;
                break;
            default:
                threadState = DiscussionThreadAttribute.DiscussionThreadState.DEFAULT;
                break;
        }
        attribute.setDiscussionThreadState(threadState);
        attribute.setCreatedAt(convertLong(journalBean.getCreatedDate()));
        SharedGradeBean matchedGradeBean = journalBean.getGrade();
        ArrayList<CommentBean> commentBeanArrayList = null;
        if (matchedGradeBean != null) {
            commentBeanArrayList = matchedGradeBean.getComments();
        }
        attribute.setCommentedAt(convertLatestCommentDate(commentBeanArrayList));
        attribute.setDiscussionEnabled(BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        attribute.setThreadId(journalBean.getJournalId());
        attribute.setIsGroup(journalBean.isGroup());
        return attribute;
    }

    /**
     * Adds only the grade category, null when the bean has none, to the common fields; due date
     * and the enabled flag come from getDueDate and populateContentAttribute.
     */
    public static LTIConnectionAttribute convertLTI(LTIConnectionBean lti) {
        LTIConnectionAttribute attribute = new LTIConnectionAttribute();
        populateContentAttribute(attribute, lti);
        attribute.setGradeCategory(convertGradeCategory(lti.getGradeCategory()));
        return attribute;
    }

    /**
     * folder and learningmodule share the same folderAttribute
     */
    public static FolderAttribute convertLearningModule(LearningModuleBean learningModule) {
        // Same mapping as convertFolder applied to a learning module bean, including the end-date
        // due time and the MAX_VALUE-to-null item count.
        FolderAttribute attribute = new FolderAttribute();
        populateContentAttribute(attribute, learningModule);
        attribute.setNeedLoadDetailState(learningModule.isNeedLoadDetail() ? NeedLoadDetailState.YES : NeedLoadDetailState.NO);
        attribute.setDueTime(convertLong(learningModule.getAvailableEndDate()));
        attribute.setItemCount(convertIntegerOrNull(learningModule.getLocalItemsCount()));
        return attribute;
    }

    /**
     * Viewed state maps to VIEWED and everything else to DEFAULT; last-viewed and created times
     * become null when they equal Long.MAX_VALUE.
     */
    public static LinkAttribute convertLink(LinkBean link) {
        LinkAttribute attribute = new LinkAttribute();
        populateContentAttribute(attribute, link);
        SharedConst.CourseWorkState localObjectState = SharedConst.CourseWorkState.getTypeFromValue(link.getLocalObjectState());
        LinkAttribute.LinkState linkState;
        switch (localObjectState) {
            case LINK_STATE_VIEWED:
                linkState = LinkAttribute.LinkState.VIEWED;
                break;
            case LINK_STATE_DEFAULT:
            default:
                linkState = LinkAttribute.LinkState.DEFAULT;
                break;
        }
        attribute.setLinkState(linkState);
        attribute.setLastViewedAt(convertLong(link.getLastViewDate()));
        attribute.setCreatedAt(convertLong(link.getCreatedDate()));
        return attribute;
    }

    /**
     * Long.MAX_VALUE becomes null; 0, -1 and every other value are boxed unchanged. Most date
     * fields in this file pass through here.
     */
    public static Long convertLong(long value) {
        return value != Long.MAX_VALUE ? value : null;
    }

    /**
     * Null profile gives null. The name comes from getDisplayName, which needs the application
     * instance; locale and pronunciation URL come from the arguments, not the bean. User id is
     * taken from the bean's getId, while isCurrentUser compares against getUserId.
     */
    public static UserProfile convertProfile(ProfileBean profile, String locale, String pronunciationUrl) {
        if (profile == null) {
            return null;
        }
        UserProfile userProfile = new UserProfile();
        userProfile.setUserName(getDisplayName(profile));
        userProfile.setAvatarURLString(profile.getAvatarUrl());
        userProfile.setEmail(profile.getEmail());
        userProfile.setInitial(profile.getInitial());
        userProfile.setUserId(profile.getId());
        userProfile.setAllowChange(profile.isAvatarChangeable());
        userProfile.setCity(profile.getCity());
        userProfile.setCountry(profile.getCountry());
        userProfile.setState(profile.getState());
        userProfile.setFirstName(profile.getFirstName());
        userProfile.setLastName(profile.getLastName());
        userProfile.setStudentID(profile.getStudentId());
        userProfile.setStreetLine1(profile.getStreet1());
        userProfile.setStreetLine2(profile.getStreet2());
        userProfile.setZipCode(profile.getZipCode());
        userProfile.setLandingPos(profile.getUltraUiLandingPage());
        userProfile.setLocale(locale);
        userProfile.setPronunciationUrl(pronunciationUrl);
        // Instructors and teaching assistants both become the Instructor role; students and any
        // other profile type become Student.
        SharedConst.ProfileType profileType = SharedConst.ProfileType.getTypeFromValue(profile.getType());
        UserProfile.Role role;
        switch (profileType) {
            case INSTRUCTOR:
            case TEACHING_ASSISTANT:
                role = UserProfile.Role.Instructor;
                break;
            case STUDENT:
            default:
                role = UserProfile.Role.Student;
                break;
        }
        userProfile.role = role;

        return userProfile;
    }

    /**
     * Unlike convertGradeFormatType, a null lookup result and any unlisted format both map to
     * POINTS, and TEXT has its own case. toSDKGradeType is the inverse, so a known type survives a
     * round trip: LETTER goes out as TABULAR and comes back as LETTER.
     */
    public static Grade.GradeType convertSDKGradeType(int type) {
        SharedConst.GradeFormatType gradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(type);
        if (gradeFormatType == null) {
            return Grade.GradeType.POINTS;
        } else {
            switch (gradeFormatType) {
                case SCORE:
                    return Grade.GradeType.POINTS;
                case PERCENT:
                    return Grade.GradeType.PERCENTAGE;
                case TEXT:
                    return Grade.GradeType.TEXT;
                case COMPLETE:
                    return Grade.GradeType.COMPLETION;
                case TABULAR:
                    return Grade.GradeType.LETTER;
                default:
                    return Grade.GradeType.POINTS;
            }
        }
    }

    /**
     * Fills assessment fields first, then SCORM extras. The gradable flag is set only when the
     * bean really is a ScormBean, and the launch type only when advanced settings are present;
     * otherwise both keep the attribute's defaults. setIsGradableTrue can force the flag
     * afterwards.
     */
    public static ScormAttribute convertScorm(CourseWorkBean courseWorkBean) {
        ScormAttribute isscorm = new ScormAttribute();
        populateAssessmentAttribute(courseWorkBean, isscorm);
        if (courseWorkBean instanceof ScormBean) {
            boolean isGradable = ((ScormBean) courseWorkBean).isGradable();
            isscorm.setIsGradable(isGradable);
        }
        if (courseWorkBean.getScormAdvancedSetting() != null) {
            isscorm.setScoLaunchType(courseWorkBean.getScormAdvancedSetting().getScoLaunchType());
        }
        return isscorm;
    }

    /**
     * A null lookup result returns DEFAULT before the switch, so the switch only sees known
     * states; each graded-discussion state maps one to one and every other course work state gives
     * DEFAULT.
     */
    public static GradedDiscussionThreadAttribute.GradedDiscussionThreadState convertGradedDiscussionState(int state) {
        SharedConst.CourseWorkState localObjectState = SharedConst.CourseWorkState.getTypeFromValue(state);
        if (localObjectState == null) {
            return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT;
        }
        switch (localObjectState) {
            case GRADE_DISCUSSION_STATE_COMMENT_ADDED:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.COMMENT_ADDED;
            case GRADE_DISCUSSION_STATE_MISSED:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.MISSED;
            case GRADE_DISCUSSION_STATE_COMMENT_LATE:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.COMMENT_LATE;
            case GRADE_DISCUSSION_STATE_NOTAVAILABLE:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.NOTAVAILABLE;
            case GRADE_DISCUSSION_STATE_OVERDUE:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.OVERDUE;
            case GRADE_DISCUSSION_STATE_SCORE:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.SCORE;
            case GRADE_DISCUSSION_STATE_SCORELATE:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.SCORE_LATE;
            case GRADE_DISCUSSION_STATE_WILLBEAVAILABLE:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.WILLBEAVAILABLE;
            default:
                return GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT;
        }

    }

    /**
     * Null-tolerant counterpart of convertLatestPostDate: a null list returns null quietly, while
     * an empty list, a negative date or Long.MAX_VALUE logs an error and returns null. Otherwise
     * the last comment in list order supplies the date, whatever the other comments hold.
     */
    public static Long convertLatestCommentDate(ArrayList<CommentBean> comments) {
        long creatDate = -1;
        if (comments != null) {
            final int postIndex = comments.size() - 1;
            if (postIndex > -1) {
                CommentBean commentBean = comments.get(postIndex);
                creatDate = commentBean.getSubmitDate();
            }
            if (creatDate > -1 && creatDate != Long.MAX_VALUE) {
                return convertLong(creatDate);
            } else {
                Logr.error("Invalid commented date!");
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * Returns null for unlimited attempts, which covers a maximum of -1 and a maximum of
     * Integer.MAX_VALUE. Otherwise the result is the maximum minus used attempts, where a trailing
     * draft does not count as used and an absent current number counts as zero. Example: maximum
     * 3, current number 2 and the last submission a draft gives 3 - (2 - 1) = 2.
     */
    public static Integer getRemainingAttempts(CourseWorkBean coursework) {
        final Integer maxSubmission = convertIntegerOrNull(coursework.getMaxNumberOfSubmission());
        if (maxSubmission != null && maxSubmission != -1) {
            Integer remainingAttempts;
            Integer currentSubmission = convertIntegerOrNull(coursework.getCurrentSubmissionNumber());
            int curentSubmitNumber;
            if (currentSubmission != null) {
                curentSubmitNumber = currentSubmission;
                if (coursework.isLastSubmitDraft()) {
                    curentSubmitNumber -= 1;
                }
            } else {
                curentSubmitNumber = 0;
            }

            // The result is not clamped, so it can be zero or negative when the used count reaches
            // or passes the maximum; populateAssessmentAttribute treats only values above zero as
            // allowing submission.
            remainingAttempts = coursework.getMaxNumberOfSubmission() - curentSubmitNumber;
            return remainingAttempts;
        } else {// -1 unlimited attempt
            return null;
        }
    }

    /**
     * Fills the fields shared by every content attribute and decides whether the item is enabled.
     * Each converter in this file calls it first, so their later setters can overwrite anything
     * set here. The content type is recomputed from the bean, and ids are read from the bean,
     * which is why id fallbacks must be written into the bean before this call.
     */
    public static void populateContentAttribute(ContentAttribute attribute, CourseOutlineObjectBean obj) {
        ContentType type = convertContentTypeFromSdk(obj.getCourseOutLineType());

        attribute.setContentId(obj.getId());
        attribute.setColumnId(obj.getColumnId());
        attribute.setTitle(obj.getTitle());
        // For conditional-availability states the result depends on the current user's role; see
        // getStateType.
        attribute.setStateType(getStateType(obj.getVisibleState()));
        attribute.setContentType(type);
        attribute.setViewURL(CourseOutlineObjectWebURLUtil.targetWebURL(obj));
        attribute.setWarning(isWarningItem(type, obj.getLocalObjectState()));
        attribute.setAvailableStartDate(convertLong(obj.getAvailableStartDate()));
        attribute.setAvailableEndDate(convertLong(obj.getAvailableEndDate()));
        // Due date is null for types getDueDate does not handle, such as documents and folders,
        // and for beans whose class does not match their type.
        Long dueDate = getDueDate(obj);
        attribute.setDueDate(dueDate);
        // Set clickable status
        boolean isItemEnable = true;
        switch (type) {
            // Calculated grades are enabled regardless of id or URL.
            case CALCULATED_GRADE:
                isItemEnable = true;
                break;

            // These need a content id to open; for discussion groups, graded threads and journals
            // that id may be the fallback written in by their converters.
            case TURNITIN:
            case ASSIGNMENT:
            case TEST:
            case LEARNINGMODULE:
            case FOLDER:
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
            case GRADED_DISCUSSION_THREAD:
            case JOURNAL:
            case SCORM:
                isItemEnable = !StringUtil.isEmpty(obj.getId());
                break;

            // These types are judged by the bean's view URL instead of an id.
            case SURVEY:
            case OTHER:
            case SELF_AND_PEER:
                isItemEnable = !StringUtil.isEmpty(obj.getViewUrl());
                break;

            case DISCUSSION_THREAD:
                // Both the content id and the discussion id must be present; the cast requires
                // every DISCUSSION_THREAD bean to be a DiscussionThreadBean.
                isItemEnable = !(StringUtil.isEmpty(obj.getId()) || StringUtil.isEmpty(((DiscussionThreadBean) obj).getDiscussionId()));
                break;
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case DOCUMENT:
                // Starts from the id check, but once details are loaded and attachments exist the
                // result is replaced by whether the first attachment has a document URL, so an
                // item with an id yet no URL is disabled. With no attachments, or details still
                // pending, the id check stands.
                isItemEnable = !StringUtil.isEmpty(obj.getId());
                if (obj instanceof DocumentBean) {
                    DocumentBean doc = (DocumentBean) obj;
                    if (!doc.isNeedLoadDetail()) {
                        ArrayList<AttachmentBean> attachmentBeanArrayList = doc.getAttachments();
                        if (CollectionUtil.isNotEmpty(attachmentBeanArrayList)) {
                            isItemEnable = !StringUtil.isEmpty(attachmentBeanArrayList.get(0).getDocUrl());
                        }
                    }
                }
                break;
            case LINK:
                isItemEnable = !StringUtil.isEmpty(((LinkBean) obj).getId());
                break;
            case COURSE_LINK:
                final CourseLinkBean courseLinkBean = (CourseLinkBean) obj;
                final int referenceType = courseLinkBean.getReferenceType();
                final String referenceOutlineId = courseLinkBean.getReferenceOutlineId();
                // The reference number is read with ContentType.fromValue, not
                // convertContentTypeFromSdk, and a null result falls back to checking for a web
                // URL.
                final ContentType referenceContentType =
                        ContentType.fromValue(referenceType);

                if (referenceContentType != null) {
                    switch (referenceContentType) {
                        // Links to a discussion board are always enabled, with no id or URL
                        // needed.
                        case DISCUSSION_BOARD:
                            isItemEnable = true;
                            break;
                        case TURNITIN:
                        case ASSIGNMENT:
                        case TEST:
                        case LTI_CONNECTION:
                        case WEB_LINK:
                        case KALTURA_MEDIA:
                        case FLICKER_MASHUP:
                        case SLIDERSHARE_MASHUP:
                        case YOUTUBE_MASHUP:
                        case DOCUMENT:
                        case LINK:
                        case LEARNINGMODULE:
                        case FOLDER:
                        case DISCUSSION_THREAD:
                        case DISCUSSION_GROUP:
                        case GRADED_DISCUSSION_GROUP:
                        case GRADED_DISCUSSION_THREAD:
                        case JOURNAL:
                            // For these reference types the link needs the id of the outline
                            // object it points to; any other known reference type needs a web URL
                            // instead.
                            isItemEnable = !StringUtil.isEmpty(referenceOutlineId);
                            break;
                        default:
                            isItemEnable = !StringUtil.isEmpty(CourseOutlineObjectWebURLUtil.targetWebURL(obj));
                    }
                } else {
                    isItemEnable = !StringUtil.isEmpty(CourseOutlineObjectWebURLUtil.targetWebURL(obj));
                }
                break;
            case LTI_CONNECTION:
                final LTIConnectionBean ltiBean = (LTIConnectionBean) obj;
                boolean detail = ltiBean.isNeedLoadDetail();
                // Without a web URL, an LTI item is enabled only while it still needs its detail
                // loaded; with a URL it is always enabled.
                if (StringUtil.isEmpty(CourseOutlineObjectWebURLUtil.targetWebURL(obj))) {
                    isItemEnable = detail;
                } else {
                    isItemEnable = true;
                }
                break;
            case SYLLABUS:
            case MY_GRADES:
            default:
                // Remaining types, including syllabus and grades, need either a view URL or an id.
                isItemEnable = !StringUtil.isEmpty(obj.getViewUrl()) || !StringUtil.isEmpty(obj.getId());
                break;
        }
        attribute.setEnable(isItemEnable);
    }

    /**
     * A null bean passes a null name holder to UserNameUtil, which then picks the result;
     * otherwise first, last and display names are copied into the holder before the call.
     */
    public static String getDisplayName(ProfileBean bean) {
        BbLearnApplication app = BbLearnApplication.getInstance();
        UserNameUtil.UserName userName = null;
        if (bean != null) {
            userName = new UserNameUtil.UserName();
            userName.setFirstName(bean.getFirstName());
            userName.setLastName(bean.getLastName());
            userName.setDisplayName(bean.getDisplayName());
        }

        return UserNameUtil.getDisplayName(app, userName);
    }

    /**
     * Starts from Long.MAX_VALUE so types without a case, and beans whose class does not match
     * their type, end as null through convertLong; a mismatch is logged rather than thrown. Only
     * the eleven listed coursework-like types read a due date, and a bean due date of
     * Long.MAX_VALUE also comes back as null.
     */
    public static Long getDueDate(CourseOutlineObjectBean obj) {
        Long courseWorkDueDate = Long.MAX_VALUE;
        final int type = obj.getCourseOutLineType();
        switch (SharedConst.CourseOutlineType.getTypeFromValue(type)) {
            case ASSIGNMENT: {
                if (obj instanceof AssignmentBean) {
                    courseWorkDueDate = ((AssignmentBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case GRADED_DISCUSSION_GROUP: {
                if (obj instanceof GradedDiscussionGroupBean) {
                    courseWorkDueDate = ((GradedDiscussionGroupBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case GRADED_DISCUSSION_THREAD: {
                if (obj instanceof GradedDiscussionThreadBean) {
                    courseWorkDueDate = ((GradedDiscussionThreadBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case LTI_CONNECTION: {
                if (obj instanceof LTIConnectionBean) {
                    courseWorkDueDate = ((LTIConnectionBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case SURVEY: {
                if (obj instanceof SurveyBean) {
                    courseWorkDueDate = ((SurveyBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case TEST: {
                if (obj instanceof TestBean) {
                    courseWorkDueDate = ((TestBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case TURNITIN: {
                if (obj instanceof TurnitinBean) {
                    courseWorkDueDate = ((TurnitinBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case BLOG: {
                if (obj instanceof BlogBean) {
                    courseWorkDueDate = ((BlogBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case JOURNAL: {
                if (obj instanceof JournalBean) {
                    courseWorkDueDate = ((JournalBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case WIKI: {
                if (obj instanceof WikiBean) {
                    courseWorkDueDate = ((WikiBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
            case SCORM: {
                if (obj instanceof ScormBean) {
                    courseWorkDueDate = ((ScormBean) obj).getDueDate();
                } else {
                    Logr.error("CourseSDKUtiloutline object bean entity class is not match with outline type");
                }
                break;
            }
        }

        return convertLong(courseWorkDueDate);
    }

    /**
     * Column id comes from the first matching bean class in this order; any other bean, or a null
     * argument, gives null.
     */
    @Nullable
    public static String getOutlineColumnId(CourseOutlineObjectBean obj) {
        if (obj instanceof GradableCourseOutlineObjectBean) {
            return ((GradableCourseOutlineObjectBean) obj).getColumnId();
        }
        else if (obj instanceof GradedDiscussionGroupBean) {
            return ((GradedDiscussionGroupBean) obj).getColumnId();
        }
        else if (obj instanceof GradedDiscussionThreadBean) {
            return ((GradedDiscussionThreadBean) obj).getColumnId();
        }
        return null;
    }


    /**
     * Reverse of convertContentTypeFromSdk, returning the SDK number rather than the enum.
     * UNSUPPORTED, QUIZ and any unlisted ContentType produce -1, so callers must treat -1 as no
     * SDK type. Example: MY_GRADES becomes the MYGRADES value.
     */
    public static int getSDKContentTypeValue(ContentType type) {
        SharedConst.CourseOutlineType sdkContentType;
        switch (type) {
            case DOCUMENT:
                sdkContentType = SharedConst.CourseOutlineType.DOCUMENT;
                break;
            case UNSUPPORTED:
                sdkContentType = null;
                break;
            case COLLAB_SESSION:
                sdkContentType = SharedConst.CourseOutlineType.COLLAB_SESSION;
                break;
            case COLLAB_SESSION_ULTRA:
                sdkContentType = SharedConst.CourseOutlineType.COLLAB_SESSION_ULTRA;
                break;
            case OTHER:
                sdkContentType = SharedConst.CourseOutlineType.OTHER;
                break;
            case JOURNALS:
                sdkContentType = SharedConst.CourseOutlineType.JOURNALS;
                break;
            case GROUP:
                sdkContentType = SharedConst.CourseOutlineType.GROUP;
                break;
            case ASSIGNMENT:
                sdkContentType = SharedConst.CourseOutlineType.ASSIGNMENT;
                break;
            case DISCUSSION_GROUP:
                sdkContentType = SharedConst.CourseOutlineType.DISCUSSION_GROUP;
                break;
            case TEXTBOOK_MANUAL:
                sdkContentType = SharedConst.CourseOutlineType.TEXTBOOK_MANUAL;
                break;
            case LINK:
                sdkContentType = SharedConst.CourseOutlineType.LINK;
                break;
            case TURNITIN:
                sdkContentType = SharedConst.CourseOutlineType.TURNITIN;
                break;
            case ANNOUNCEMENTS:
                sdkContentType = SharedConst.CourseOutlineType.ANNOUNCEMENTS;
                break;
            case LEARNINGMODULE:
                sdkContentType = SharedConst.CourseOutlineType.LEARNINGMODULE;
                break;
            case FLICKER_MASHUP:
                sdkContentType = SharedConst.CourseOutlineType.FLICKER_MASHUP;
                break;
            case DISCUSSION_THREAD:
                sdkContentType = SharedConst.CourseOutlineType.DISCUSSION_THREAD;
                break;
            case FOLDER:
                sdkContentType = SharedConst.CourseOutlineType.FOLDER;
                break;
            case SLIDERSHARE_MASHUP:
                sdkContentType = SharedConst.CourseOutlineType.SLIDERSHARE_MASHUP;
                break;
            case BLOG:
                sdkContentType = SharedConst.CourseOutlineType.BLOG;
                break;
            case JOURNAL:
                sdkContentType = SharedConst.CourseOutlineType.JOURNAL;
                break;
            case CONTENT_ITEM:
                sdkContentType = SharedConst.CourseOutlineType.CONTENT_ITEM;
                break;
            case BLOGS:
                sdkContentType = SharedConst.CourseOutlineType.BLOGS;
                break;
            case WEB_LINK:
                sdkContentType = SharedConst.CourseOutlineType.WEB_LINK;
                break;
            case GRADED_DISCUSSION_GROUP:
                sdkContentType = SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP;
                break;
            case COURSE_LINK:
                sdkContentType = SharedConst.CourseOutlineType.COURSE_LINK;
                break;
            case KALTURA_MEDIA:
                sdkContentType = SharedConst.CourseOutlineType.KALTURA_MEDIA;
                break;
            case GROUPS:
                sdkContentType = SharedConst.CourseOutlineType.GROUPS;
                break;
            case TEXTBOOK:
                sdkContentType = SharedConst.CourseOutlineType.TEXTBOOK;
                break;
            case SURVEY:
                sdkContentType = SharedConst.CourseOutlineType.SURVEY;
                break;
            case SYLLABUS:
                sdkContentType = SharedConst.CourseOutlineType.SYLLABUS;
                break;
            case TEST:
                sdkContentType = SharedConst.CourseOutlineType.TEST;
                break;
            case YOUTUBE_MASHUP:
                sdkContentType = SharedConst.CourseOutlineType.YOUTUBE_MASHUP;
                break;
            case WIKI:
                sdkContentType = SharedConst.CourseOutlineType.WIKI;
                break;
            case MY_GRADES:
                sdkContentType = SharedConst.CourseOutlineType.MYGRADES;
                break;
            case WIKIS:
                sdkContentType = SharedConst.CourseOutlineType.WIKIS;
                break;
            case SELF_AND_PEER:
                sdkContentType = SharedConst.CourseOutlineType.SELF_AND_PEER;
                break;
            case LTI_CONNECTION:
                sdkContentType = SharedConst.CourseOutlineType.LTI_CONNECTION;
                break;
            case CALCULATED_GRADE:
                sdkContentType = SharedConst.CourseOutlineType.CALCULATED_GRADE;
                break;
            case DISCUSSION_BOARD:
                sdkContentType = SharedConst.CourseOutlineType.DISCUSSIONBOARD;// enum is not consistent, so in this case needs conversion
                break;
            case QUIZ:
                sdkContentType = null;
                break;
            default:
                sdkContentType = null;
                break;
        }
        return sdkContentType == null ? -1 : sdkContentType.value();
    }

    /**
     * Returns null, not an empty list, for a null or empty input. Otherwise the Functional Java
     * pipeline keeps arrangements that pass timeSlotValid, groups them by groupId, keeps the
     * groups that pass notEmpty, and turns each into one CourseSchedule through courseScheduler
     * before copying to a java.util.List, so there is at most one schedule per group key.
     */
    public static List<CourseSchedule> getScheduleTimesFromArrangments(List<CourseArrangementBean> arrangementBeans) {
        if (CollectionUtil.isEmpty(arrangementBeans)) {
            return null;
        } else {
            return fj.data.List.fromIterator(arrangementBeans.iterator())
                    .filter(DueEventFunctions.timeSlotValid)
                    .groupBy(DueEventFunctions.groupId)
                    .values()
                    .filter(DueEventFunctions.notEmpty)
                    .map(DueEventFunctions.courseScheduler)
                    .toJavaList();
        }
    }

    /**
     * Starts from NORMAL, so an unlisted visible state keeps it. Hidden and too-early or too-late
     * states map directly, but the two conditional-availability states are shown as such only to
     * an instructor role and as NORMAL to everyone else, read from SdkUtil on each call.
     */
    public static StateType getStateType(int visibleState) {
        StateType stateType = StateType.NORMAL;
        SharedConst.CourseOutlineObjectVisibleState serverVisibleState = SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(visibleState);
        switch (serverVisibleState) {
            case INVISIBLE_SINCE_TOO_EARLY:
                stateType = StateType.NOT_AVAILABLE_TOO_EARLY;
                break;
            case INVISIBLE_SINCE_TOO_LATE:
                stateType = StateType.NOT_AVAILABLE_TOO_LATE;
                break;
            case HIDDEN:
                stateType = StateType.HIDDEN;
                break;
            case CONDITIONAL_AVAILABILITY_HIDDEN:
                if (CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig())) {
                    stateType = StateType.CONDITIONAL_AVAILABILITY_HIDDEN;
                } else {
                    stateType = StateType.NORMAL;
                }
                break;
            case CONDITIONAL_AVAILABILITY_VISIBLE:
                if (CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig())) {
                    stateType = StateType.CONDITIONAL_AVAILABILITY_VISIBLE;
                } else {
                    stateType = StateType.NORMAL;
                }
                break;
            default:
                break;
        }

        return stateType;
    }

    /**
     * Null profile gives null; a non-empty title from the bean wins; otherwise a localized label
     * is chosen by the bean's class, and a profile that is none of instructor, teaching assistant
     * or grader gets null.
     */
    @Nullable
    public static String getTitleFromProfileBean(@Nullable ProfileBean profileBean) {
        if (profileBean == null) {
            return null;
        } else if (!StringUtil.isEmpty(profileBean.getTitle())) {
            return profileBean.getTitle();
        } else {
            String res = null;
            BbLearnApplication app = BbLearnApplication.getInstance();
            if (profileBean instanceof InstructorBean) {
                res = app.getString(R.string.bbstudent_course_overview_ins);
            } else if (profileBean instanceof TeachingAssistantBean) {
                res = app.getString(R.string.bbstudent_course_overview_ta);
            } else if (profileBean instanceof GraderBean) {
                res = app.getString(R.string.bbstudent_course_overview_grader);
            }
            return res;
        }
    }

    /**
     * A null SDK response gives a response whose first flag, which otherwise carries the SDK's
     * cache-valid value, is false, and ok-to-render is left untouched. With a response,
     * ok-to-render is set true only when the data did not come from cache; for cached data it
     * keeps the Response default.
     */
    public static <T> Response<T> getWrapperResponse(SharedBaseResponse sdkResponse, T object, boolean isFromCache) {
        if (sdkResponse == null) {
            return new Response<T>(false, object);
        }
        Response<T> outResponse = new Response<>(sdkResponse.GetIsCacheValid(), object);
        if (!isFromCache) {
            outResponse.setOkToRender(true);
        }
        return outResponse;
    }

    /**
     * Compares the id with the signed-in profile's user id. The cached profile is used when
     * present; otherwise refreshMyProfile(true) is called in line and its result used, which is
     * why the method is marked for worker threads. A missing service, an empty id or a profile
     * that cannot be obtained all return false.
     */
    @WorkerThread
    public static boolean isCurrentUser(String profileId) {
        BBProfileService service = ServiceManager.getInstance().get(BBProfileService.class);
        if (service != null && !StringUtil.isEmpty(profileId)) {
            ProfileBean currentProfile = null;
            if (service.getMyProfile() != null && service.getMyProfile().getProfile() != null) {
                currentProfile = service.getMyProfile().getProfile();
            } else {
                // no cached profile, fetch it again
                ProfileResponse profileResponse = service.refreshMyProfile(true);
                if (profileResponse != null) {
                    currentProfile = profileResponse.getProfile();
                }
            }
            return currentProfile != null && profileId.equals(currentProfile.getUserId());
        }
        return false;
    }

    /**
     * Warning status depends on content type and course work state
     */
    public static boolean isWarningItem(ContentType contentType, int state) {
        // Journal and graded-thread items warn only when overdue; coursework types warn only when
        // overdue with late submissions still accepted; every other type never warns, whatever the
        // state.
        boolean isWarning = false;
        SharedConst.CourseWorkState courseWorkState = SharedConst.CourseWorkState.getTypeFromValue(state);
        switch (contentType) {
            case JOURNAL:
            case GRADED_DISCUSSION_THREAD:
                if (courseWorkState == SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_OVERDUE) {
                    isWarning = true;
                }
                break;
            case TURNITIN:
            case ASSIGNMENT:
            case TEST:
            case SURVEY:
            case QUIZ:
            case SCORM:
                if (courseWorkState == SharedConst.CourseWorkState.COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED) {
                    isWarning = true;
                }
                break;
        }
        return isWarning;

    }

    /**
     * Shared filler for assessments and SCORM: common fields first, then role, category, state,
     * attempt count, submit permission, remaining attempts and last submitted time. The role, and
     * so the attribute, depends on who is signed in when it runs.
     */
    public static AssessmentAttribute populateAssessmentAttribute(CourseWorkBean courseWorkBean, AssessmentAttribute attribute) {
        populateContentAttribute(attribute, courseWorkBean);
        attribute.setRole(CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig()) ? UserProfile.Role.Instructor : UserProfile.Role.Student);
        attribute.setCategory(convertGradeCategory(courseWorkBean.getGradeCategory()));
        SharedConst.CourseWorkState localObjectState = SharedConst.CourseWorkState.getTypeFromValue(courseWorkBean.getLocalObjectState());
        AssessmentAttribute.State state;
        // Late-graded and late-pending both collapse to SUBMITTED_LATE, and
        // overdue-with-late-submissions becomes PAST_DUE; anything unlisted is DEFAULT.
        switch (localObjectState) {
            case COURSEWORK_STATE_MISSED:
                state = AssessmentAttribute.State.ASSESSMENT_STATE_MISSED;
                break;
            case COURSEWORK_STATE_DRAFT_SAVED:
                state = AssessmentAttribute.State.ASSESSMENT_STATE_DRAFT_SAVED;
                break;
            case COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED:
                state = AssessmentAttribute.State.ASSESSMENT_STATE_PAST_DUE;
                break;
            case COURSEWORK_STATE_SUBMITTED:
                state = AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED;
                break;
            case COURSEWORK_STATE_SUBMITTED_LATE_GRADED:
            case COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING:
                state = AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED_LATE;
                break;
            case COURSEWORK_STATE_DEFAULT:
            default:
                state = AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT;
                break;
        }

        // Attempt number counts completed submissions: a trailing draft is not counted, an absent
        // number counts as zero, and the result is clamped at zero. Example: current number 1 with
        // the last one a draft gives 0, not -1.
        Integer att = convertIntegerOrNull(courseWorkBean.getCurrentSubmissionNumber());
        Integer attemptNumber;
        if (att == null) {
            attemptNumber = 0;
        } else {
            int aa = att;
            if (courseWorkBean.isLastSubmitDraft()) {
                aa -= 1;
            }
            aa = (aa > 0) ? aa : 0;
            attemptNumber = aa;
        }

        //set state
        attribute.setState(state);
        //set attempt number
        attribute.setAttemptNumber(attemptNumber);

        //set allow submit
        Integer remainingAttempts = getRemainingAttempts(courseWorkBean);
        //Check Attempts
        boolean allowSubmitWork = remainingAttempts != null ? remainingAttempts > 0 : courseWorkBean.getMaxNumberOfSubmission() == -1;
        //Check deadline
        if (allowSubmitWork) {
            // Submission is first allowed when attempts remain, or when the maximum is -1; a
            // maximum of Integer.MAX_VALUE also yields null remaining attempts but fails the -1
            // test, so it blocks submission. After that the due date must still be ahead of the
            // device clock, unless late submissions are accepted.
            allowSubmitWork = System.currentTimeMillis() < courseWorkBean.getDueDate() || courseWorkBean.isAllowLateSubmissions();
        }

        attribute.setAllowSubmit(allowSubmitWork);

        //set remaining attempts
        attribute.setLeftAttemptCount(getRemainingAttempts(courseWorkBean));

        // Prefers the submit date of the last submission in the list; if that date is zero,
        // negative or Long.MAX_VALUE, the bean's own last submit date is tried, and if that is
        // invalid too the time is null.
        if (courseWorkBean.getSubmissions() != null && courseWorkBean.getSubmissions().size() > 0 && courseWorkBean.getSubmissions().get(courseWorkBean.getSubmissions().size() - 1).getSubmitDate() != Long.MAX_VALUE
                && courseWorkBean.getSubmissions().get(courseWorkBean.getSubmissions().size() - 1).getSubmitDate() > 0) {
            attribute.setLastSubmittedTime(convertLong(courseWorkBean.getSubmissions().get(courseWorkBean.getSubmissions().size() - 1).getSubmitDate()));
        } else {
            if (courseWorkBean.getLastSubmitDate() != Long.MAX_VALUE && courseWorkBean.getLastSubmitDate() > 0) {
                attribute.setLastSubmittedTime(convertLong(courseWorkBean.getLastSubmitDate()));
            } else {
                attribute.setLastSubmittedTime(null);
            }

        }

        return attribute;
    }

    /**
     * The caller must pass a ScormAttribute, as the cast throws ClassCastException for any other
     * attribute. The passed object itself is changed and returned.
     */
    public static ContentAttribute setIsGradableTrue(ContentAttribute obj) {
        ScormAttribute scormObj = (ScormAttribute) obj;
        scormObj.setIsGradable(true);
        return scormObj;
    }

    public static void setIsParentHidden(boolean isParentHidden) {

    }

    /**
     * Reverse of convertGradeBean: null scores are written as Double.MAX_VALUE so convertGradeBean
     * turns them back into null, and the grade type goes through toSDKGradeType. Example: a Grade
     * with score 8, no total and type LETTER becomes grade 8, total Double.MAX_VALUE and the
     * TABULAR format value. Null in gives null out.
     */
    public static GradeBean toGradeBean(Grade gradeBean) {
        if (gradeBean == null) {
            return null;
        }
        GradeBean bean = new GradeBean();
        int sdkGradeType = toSDKGradeType(gradeBean.getGradeType());
        bean.setGradeFormatType(sdkGradeType);
        Double totalScore = gradeBean.getTotalScore();
        double totalGrade = Double.MAX_VALUE;
        if (totalScore != null) {
            totalGrade = totalScore;
        }
        bean.setTotalGrade(totalGrade);

        bean.setDisplayColor(gradeBean.getColor());

        Double score = gradeBean.getScore();
        double grade = Double.MAX_VALUE;
        if (score != null) {
            grade = score;
        }
        bean.setGrade(grade);

        boolean override = gradeBean.isOverride();
        bean.setIsOverride(override);

        String rawScore = gradeBean.getRawScore();
        bean.setRawGrade(rawScore);
        return bean;
    }

    /**
     * Null in gives null out. The criteria type is looked up once and stamped onto every item, and
     * the overall grade goes through convertGradeBean. The item list must be non-null; each null
     * item becomes a null entry.
     */
    public static GradingCriteria toGradingCriteria(GradeCriteriaBean dataBean) {
        if (dataBean == null) {
            return null;
        } else {
            GradingCriteria gradingCriteria = new GradingCriteria();
            gradingCriteria.setCriteriaId(dataBean.getId());
            GradingCriteriaType folderTypes = GradingCriteriaType.getTypeFromValue(dataBean.getCriteriaType());
            gradingCriteria.setGrade(convertGradeBean(dataBean.getGrade()));
            gradingCriteria.setName(dataBean.getTitle());
            gradingCriteria.setType(folderTypes);
            ArrayList<GradeCriteriaItemBean> itemBeans = dataBean.getCriteriaItems();
            ArrayList<GradingCriteriaItem> items = new ArrayList<>(itemBeans.size());
            for (final GradeCriteriaItemBean itemBean : itemBeans) {
                items.add(convertGradeCriteriaItemBean(gradingCriteria.getType(), itemBean));
            }
            gradingCriteria.setCriteriaItems(items);
            return gradingCriteria;
        }
    }

    /**
     * Null and unlisted grade types both give the SCORE value, the same value POINTS maps to, so
     * POINTS is the default on both sides of the conversion.
     */
    public static int toSDKGradeType(Grade.GradeType gradeType) {
        if (gradeType != null) {
            switch (gradeType) {
                case POINTS:
                    return SharedConst.GradeFormatType.SCORE.value();
                case PERCENTAGE:
                    return SharedConst.GradeFormatType.PERCENT.value();
                case TEXT:
                    return SharedConst.GradeFormatType.TEXT.value();
                case COMPLETION:
                    return SharedConst.GradeFormatType.COMPLETE.value();
                case LETTER:
                    return SharedConst.GradeFormatType.TABULAR.value();
                default:
                    break;
            }
        }
        return SharedConst.GradeFormatType.SCORE.value();
    }

}
