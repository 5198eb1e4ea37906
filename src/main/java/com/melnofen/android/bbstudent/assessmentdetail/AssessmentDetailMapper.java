/*
 * Converts a CourseWorkBean from the shared outline model into the AssessmentDetail model of the
 * assessment detail screen, with instructor and student roles taking different paths.
 * buildAssessmentDetail first copies common fields and builds an ordered list of DetailItem rows:
 * due date, attempts, points, timing, force completion, criteria, outcomes, preview visibility and
 * proctoring. It then picks an AssessmentOperationMode from preview state, missed or overdue
 * status, attempt counts and any unsynced submission. Last come the role-specific parts: content
 * settings and preview URLs for instructors, and grades, attempt rows and unsupported-reason
 * handling for students. isUnsupportedTestpaper is the shared test that decides when the student
 * branch resolves an unsupported reason and a web view URL.
 */
package com.melnofen.android.bbstudent.assessmentdetail;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDueType;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptStatus;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptsAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItemType;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DueAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeStrategyType;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradingCriteriaAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcomesAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.TimedAttribute;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudentshared.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.config.bean.ContentSettingsGroupBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.OutcomeBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.model.outline.bean.TestViewCriteriaBean;
import com.melnofen.mobile.student.consts.Constants;

import java.util.ArrayList;

/**
 * Declared abstract and holding only static methods, so callers use it through the class and never
 * build an instance.
 */
public abstract class AssessmentDetailMapper {
    /**
     * Returns null when courseWorkBean is null; otherwise returns a fully populated detail. Any
     * role that CommonUtil.isInstructorRole accepts gets the instructor sections, and every other
     * role is handled as a student.
     */
    public static AssessmentDetail buildAssessmentDetail(CourseWorkBean courseWorkBean, RoleMembershipType roleType) {
        // Stays null unless the bean is present, which makes null the result for missing input.
        AssessmentDetail mDetail = null;
        // Assigned only in the student, non-preview branch, where it becomes null or the list of
        // attempt rows.
        ArrayList<Attempt> mAttempts;
        if (courseWorkBean != null) {
            mDetail = new AssessmentDetail();
            mDetail.setAssessmentDesc(courseWorkBean.getDescription());

            // Skip force complete only when there is no unsynced submission
            mDetail.setSkipForceComplete(courseWorkBean.getUnsyncedSubmission() == null && courseWorkBean.isForceComplete());

            // The raw outline type is kept next to its converted ContentType; the same conversion
            // is repeated further down to detect SCORM content.
            mDetail.setOutlineTypeId(courseWorkBean.getCourseOutLineType());
            mDetail.setContentType(CourseSDKUtil.convertContentTypeFromSdk(courseWorkBean.getCourseOutLineType()));

            //Set init parameter for assessment detail
            AssessmentInitParameter initParameter = new AssessmentInitParameter();
            initParameter.setDetailTitle(courseWorkBean.getTitle());
            // Starts false and is switched to true further down only when an unsynced submission
            // is being uploaded or its attempt was cleared.
            initParameter.setUploading(false);
            initParameter.setRequirePassword(courseWorkBean.isHasPassword());
            initParameter.setForceComplete(courseWorkBean.isForceComplete());
            mDetail.setAssessmentInitParameter(initParameter);

            //Set attachment for the outline object
            ArrayList<Attachment> result = null;

            // With no attachments the detail receives null rather than an empty list, so readers
            // must check for null.
            if (CollectionUtil.isNotEmpty(courseWorkBean.getAttachments())) {
                result = new ArrayList<>();
                for (AttachmentBean attachmentBean : courseWorkBean.getAttachments()) {
                    result.add(AssessmentDetailBeanUtil.getAttachmentFromBean(attachmentBean));
                }
            }
            mDetail.setAttachments(result);

            // Rows are appended in a fixed order (due, attempts, points, timed, force complete,
            // criteria, outcomes, visibility, proctored), and that order is the order of the
            // resulting list.
            ArrayList<DetailItem> items = new ArrayList<>();

            //Set due date to the detail
            if (AssessmentDetailBeanUtil.hasDueDate(courseWorkBean)) {
                DueAttribute dueAttribute = new DueAttribute();
                dueAttribute.setDueTime(courseWorkBean.getDueDate());
                dueAttribute.setIsDueDateEnforced(courseWorkBean.getIsDueDateEnforced());
                dueAttribute.SetIsProhibitNewAttempts(courseWorkBean.getIsProhibitNewAttempts());
                // Accommodation is reported as off when the bean has no course.
                dueAttribute.SetEnableDueDateAccommodation(courseWorkBean.getCourse() != null && courseWorkBean.getCourse().isEnableDueDateAccommodation());

                // In preview the due status is always the default state, whatever local object
                // state the bean carries.
                if (AssessmentDetailBeanUtil.isPreview()) {
                    dueAttribute.setDueStatus(AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT);
                } else {
                    dueAttribute.setDueStatus(AssessmentDetailBeanUtil.getAssessmentState(courseWorkBean.getLocalObjectState()));
                }

                items.add(new DetailItem(DetailItemType.DUE, dueAttribute));
            }

            //Add attempts to the detail
            AttemptsAttribute attemptsAttribute = new AttemptsAttribute();

            // A maximum of -1 or Integer.MAX_VALUE stands for unlimited attempts in the branches
            // below.
            final int maxAttempts = courseWorkBean.getMaxNumberOfSubmission();
            // A missed assessment outside preview shows zero attempts left, and this check wins
            // over every count rule below.
            if (!AssessmentDetailBeanUtil.isPreview() && AssessmentDetailBeanUtil.isMissed(courseWorkBean)) {
                attemptsAttribute.setAvailableCount(0);
            } else {
                // Unlimited attempts are stored as Integer.MAX_VALUE, so readers of the available
                // count test for that one value.
                if (maxAttempts == -1 || maxAttempts == Integer.MAX_VALUE) {
                    attemptsAttribute.setAvailableCount(Integer.MAX_VALUE);
                } else {
                    // An additional attempt granted to the student shows exactly one attempt left,
                    // ignoring how many have been used.
                    if (courseWorkBean.isHasAdditionalAttempt()) {
                        attemptsAttribute.setAvailableCount(1);
                    } else {
                        if (AssessmentDetailBeanUtil.isPreview()) {
                            //Is preview
                            attemptsAttribute.setAvailableCount(maxAttempts);
                        } else {
                            // A pending draft still counts as an open attempt, so it is handed
                            // back. For example, max 3, current 2 and a draft give 3 - 2 + 1 = 2;
                            // max 3, current 4 and no draft give -1, which is clamped to 0.
                            final int leftAttempts = maxAttempts - courseWorkBean.getCurrentSubmissionNumber()
                                    + (courseWorkBean.isLastSubmitDraft() ? 1 : 0);
                            attemptsAttribute.setAvailableCount(leftAttempts >= 0 ? leftAttempts : 0);
                        }

                    }
                }
            }
            // Added unconditionally, so every detail has an ATTEMPTS row even when zero attempts
            // remain.
            items.add(new DetailItem(DetailItemType.ATTEMPTS, attemptsAttribute));

            final SharedGradeBean gradeBean = courseWorkBean.getGrade();

            // A total grade of Double.MAX_VALUE is treated as having no maximum points, and no row
            // is added for it.
            if (gradeBean != null && gradeBean.getTotalGrade() < Double.MAX_VALUE) {
                GradeAttribute gradeAttribute = new GradeAttribute();
                gradeAttribute.setGrade(gradeBean.getTotalGrade());
                items.add(new DetailItem(DetailItemType.MAXIMUM_POINTS, gradeAttribute));
            }

            //Set whether it is a timed assessment
            if (courseWorkBean.isTimerOn()) {
                TimedAttribute timedAttribute = new TimedAttribute();
                timedAttribute.setAutoSubmitted(courseWorkBean.isAutoSubmitOn());

                // A soft limit of Long.MAX_VALUE means no soft limit is set, so the hard time
                // limit is shown instead.
                if (courseWorkBean.getSoftTimeLimit() != Long.MAX_VALUE) {
                    timedAttribute.setTimeLimited(courseWorkBean.getSoftTimeLimit());
                } else {
                    timedAttribute.setTimeLimited(courseWorkBean.getTimeLimit());
                }

                items.add(new DetailItem(DetailItemType.TIMED_ASSESSMENT, timedAttribute));
            }

            //Set whether it is forced to be completed
            if (courseWorkBean.isForceComplete()) {
                // This row carries no attribute; its type alone marks the assessment as
                // force-completed.
                items.add(new DetailItem(DetailItemType.FORCE_COMPLETED));
            }

            //Add grading criteria
            if (CollectionUtil.isNotEmpty(courseWorkBean.getGradeCriterias())) {
                // Only the criteria id is passed on; the criteria list itself is read only to
                // decide whether the row exists.
                String criteriaId = courseWorkBean.getGradeCriteriasId();
                GradingCriteriaAttribute gcAttribute = new GradingCriteriaAttribute();
                gcAttribute.setCriteriaId(criteriaId);
                items.add(new DetailItem(DetailItemType.GRADING_CRITERIA, gcAttribute));
            }

            //Add learned outcomes
            if (CollectionUtil.isNotEmpty(courseWorkBean.getOutcomes())) {
                LearnedOutcomesAttribute loAttribute = new LearnedOutcomesAttribute();
                ArrayList<LearnedOutcome> outcomes = new ArrayList<>();

                // Each outcome bean is converted in its original order.
                for (OutcomeBean outcome : courseWorkBean.getOutcomes()) {
                    outcomes.add(AssessmentDetailBeanUtil.getLearnedOutcome(outcome));
                }

                loAttribute.setOutcomes(outcomes);
                items.add(new DetailItem(DetailItemType.LEARNED_OUTCOMES, loAttribute));
            }

            // Add visible state in preview
            if (AssessmentDetailBeanUtil.isPreview()) {
                // Any state other than VISIBLE or HIDDEN, including values getTypeFromValue does
                // not recognise, leaves the row as NOT_AVAILABLE_TO_STUDENTS.
                SharedConst.CourseOutlineObjectVisibleState visibleState =
                        SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(courseWorkBean.getVisibleState());
                DetailItemType type = DetailItemType.NOT_AVAILABLE_TO_STUDENTS;
                if (visibleState == SharedConst.CourseOutlineObjectVisibleState.VISIBLE) {
                    type = DetailItemType.VISIBLE_TO_STUDENTS;
                } else if (visibleState == SharedConst.CourseOutlineObjectVisibleState.HIDDEN) {
                    type = DetailItemType.HIDDEN_FROM_STUDENTS;
                }

                items.add(new DetailItem(type));
            }

            // Add mark which shows assessment is proctored
            if(courseWorkBean.getProctoringServiceEnabled()) {
                // Flag-only row, like the force-complete one.
                items.add(new DetailItem(DetailItemType.PROCTORED_ASSESSMENT));
            }

            mDetail.setItems(items);
            // The timing values are stored on the detail itself as well as in the TIMED_ASSESSMENT
            // row; the soft limit is copied even when it is Long.MAX_VALUE.
            mDetail.setTimed(courseWorkBean.isTimerOn());
            mDetail.setTimeLimit(courseWorkBean.getTimeLimit());
            mDetail.setSoftTimeLimit(courseWorkBean.getSoftTimeLimit());

            // A missing course counts as not closed, and this flag later decides whether a student
            // gets an operation mode at all.
            if (courseWorkBean.getCourse() != null) {
                mDetail.setIsClosed(courseWorkBean.getCourse().getIsClosed());
            } else {
                mDetail.setIsClosed(false);
            }

            // Content settings are built only for instructors; for students they are never set
            // here.
            if (CommonUtil.isInstructorRole(roleType)) {
                // Set content settings
                ArrayList<ConfigureContentSettings> contentSettingsConfig = null;
                // The config stays null when the bean has no settings config or no groups, and it
                // becomes an empty list when the group list is empty.
                if (courseWorkBean.getContentSettingsConfig() != null &&
                        courseWorkBean.getContentSettingsConfig().getContentSettingsGroups() != null) {
                    ArrayList<ContentSettingsGroupBean> contentSettingsGroups =
                            courseWorkBean.getContentSettingsConfig().getContentSettingsGroups();

                    contentSettingsConfig = new ArrayList<>();
                    for (ContentSettingsGroupBean contentSettingsGroupBean : contentSettingsGroups) {
                        ConfigureContentSettings contentSettings = new ConfigureContentSettings();
                        // getGroupName is used as an ordinal into SettingsGroup.values(), so it
                        // must lie between 0 and values().length - 1 or the array access throws.
                        contentSettings.setSettingsGroup(ConfigureContentSettings.SettingsGroup.values()[contentSettingsGroupBean.getGroupName()]);
                        ArrayList<ConfigureContentSettings.SettingsGroupOptions> settingsGroupOptions = new ArrayList<>();

                        // A group whose option ids are null is logged and still added, with an
                        // empty option list.
                        if (contentSettingsGroupBean.getParamName() != null) {
                            for (int optionId : contentSettingsGroupBean.getParamName()) {
                                // Each option id is likewise an ordinal into
                                // SettingsGroupOptions.values() and has to be in range.
                                settingsGroupOptions.add(ConfigureContentSettings.SettingsGroupOptions.values()[optionId]);
                            }
                        } else {
                            Logr.error(ConfigureContentSettings.SettingsGroup.values()[contentSettingsGroupBean.getGroupName()] + " Group Child elements are null");
                        }

                        contentSettings.setSettingGroupOptions(settingsGroupOptions);
                        contentSettingsConfig.add(contentSettings);
                    }
                }
                mDetail.setContentSettingsConfig(contentSettingsConfig);
                mDetail.setShowSettingsOption(courseWorkBean.getIsSettingsSupportedForContent());
            }

            // Instructors always get an operation mode; students get one only when the course is
            // not closed, and otherwise no mode is set here.
            if (CommonUtil.isInstructorRole(roleType) /* Instructor view */ || !mDetail.isClosed()) {
                // Set right operation mode
                mDetail.setDisplayAttemptIndex(courseWorkBean.getCurrentSubmissionNumber());
                // Preview is tested first, so a preview never shows NO_ATTEMPT_LEFT even when the
                // work is missed or overdue.
                if (AssessmentDetailBeanUtil.isPreview()) {
                    mDetail.setOperationMode(AssessmentOperationMode.PREVIEW);
                } else if (AssessmentDetailBeanUtil.isMissed(courseWorkBean)) {
                    mDetail.setOperationMode(AssessmentOperationMode.NO_ATTEMPT_LEFT);
                } else if (AssessmentDetailBeanUtil.isCourseWorkOverDue(courseWorkBean)) {
                    mDetail.setOperationMode(AssessmentOperationMode.NO_ATTEMPT_LEFT);
                } else {
                    int maxSubmissionNumber = courseWorkBean.getMaxNumberOfSubmission();
                    boolean hasAdditionalAttempt = courseWorkBean.isHasAdditionalAttempt();
                    // This branch applies only to a finite limit with no extra attempt granted;
                    // unlimited limits and granted extra attempts fall to the else branch below,
                    // which runs the same submission logic without counting.
                    if (!hasAdditionalAttempt && maxSubmissionNumber >= 0 && maxSubmissionNumber != Integer.MAX_VALUE) {
                        int currentNum = courseWorkBean.getCurrentSubmissionNumber();
                        // Attempts are used up when the current number reaches the maximum, except
                        // that an open draft at exactly the maximum still counts as usable. For
                        // example, max 3 and current 3 with a draft can continue, with no draft it
                        // gives NO_ATTEMPT_LEFT, and current 4 gives NO_ATTEMPT_LEFT either way.
                        if (currentNum != Integer.MAX_VALUE && currentNum >= maxSubmissionNumber
                                && (!courseWorkBean.isLastSubmitDraft() || currentNum > maxSubmissionNumber)) {
                            mDetail.setOperationMode(AssessmentOperationMode.NO_ATTEMPT_LEFT);
                        } else {
                            // With no unsynced submission the mode comes from the last synced
                            // submission; with one, the upload outcome decides.
                            SubmissionBean submissionBean = courseWorkBean.getUnsyncedSubmission();
                            if (submissionBean == null) {
                                // The parameter supplies the last submission, its number and
                                // whether it is a draft.
                                AssessmentDetailBeanUtil.CourseWorkBeanParameter parameter = AssessmentDetailBeanUtil.getCourseWorkBeanParameter(courseWorkBean);
                                if (parameter.misLastSubmitDraft) {
                                    SubmissionBean lastSubmissionBean = parameter.mLastSubmissionBean;
                                    // An empty id is used when the draft flag is set but no last
                                    // submission bean exists.
                                    mDetail.setSubmissionId(lastSubmissionBean != null ? lastSubmissionBean.getId() : "");
                                    mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                    mDetail.setOperationMode(AssessmentOperationMode.CONTINUE);
                                } else {
                                    mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                    mDetail.setOperationMode(AssessmentOperationMode.START);
                                }

                            } else {
                                mDetail.setSubmissionId(submissionBean.getId());
                                // An OK failure code on an unsynced submission means it is still
                                // uploading, so the mode reflects the last operation: SUBMITTING
                                // after a submit, SAVING after anything else.
                                if (courseWorkBean.getFailedReason() == SharedConst.ResponseCode.ResponseCodeOk.value()) {
                                    mDetail.getAssessmentInitParameter().setUploading(true);
                                    mDetail.setOperationMode(courseWorkBean.getLastOperation() == Constants.CourseWorkOperation.SUBMIT.value()
                                            ? AssessmentOperationMode.SUBMITTING : AssessmentOperationMode.SAVING);
                                }
                                // Handle attemptCleared in the courseWorkBean.
                                else if (courseWorkBean.getFailedReason() == SharedConst.ResponseCode.ResponseCodeAttemptCleared.value()) {
                                    // When the server cleared the attempt, the unsynced submission
                                    // id is dropped, and the mode is chosen again from the last
                                    // synced submission.
                                    AssessmentDetailBeanUtil.CourseWorkBeanParameter parameter = AssessmentDetailBeanUtil.getCourseWorkBeanParameter(courseWorkBean);
                                    mDetail.getAssessmentInitParameter().setUploading(true);
                                    // If the last submission is submitted,
                                    // we should set new attempt to start.
                                    mDetail.setSubmissionId(null);
                                    // START when the last submission is not a draft and SUBMITTED
                                    // has the value 2; CONTINUE with the draft id when it is a
                                    // draft; otherwise a retry mode.
                                    if (SharedConst.SubmissionStatus.SUBMITTED.value() == 2 && !parameter.misLastSubmitDraft) {
                                        mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                        mDetail.setOperationMode(AssessmentOperationMode.START);
                                    } else if (parameter.misLastSubmitDraft) {
                                        SubmissionBean lastSubmissionBean = parameter.mLastSubmissionBean;
                                        mDetail.setSubmissionId(lastSubmissionBean != null ? lastSubmissionBean.getId() : "");
                                        mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                        mDetail.setOperationMode(AssessmentOperationMode.CONTINUE);
                                    } else {
                                        // Retry mode follows the last operation: RETRY_SUBMIT
                                        // after a submit, RETRY_SAVE after anything else.
                                        mDetail.setOperationMode(courseWorkBean.getLastOperation() == Constants.CourseWorkOperation.SUBMIT.value()
                                                ? AssessmentOperationMode.RETRY_SUBMIT : AssessmentOperationMode.RETRY_SAVE);
                                    }
                                } else {
                                    // Any other failure code leaves the unsynced submission id in
                                    // place and offers a retry matching the last operation.
                                    mDetail.setOperationMode(courseWorkBean.getLastOperation() == Constants.CourseWorkOperation.SUBMIT.value()
                                            ? AssessmentOperationMode.RETRY_SUBMIT : AssessmentOperationMode.RETRY_SAVE);
                                }
                            }
                        }
                    } else {
                        // Reached with unlimited attempts or a granted extra attempt; it repeats
                        // the submission handling above without checking counts.
                        SubmissionBean submissionBean = courseWorkBean.getUnsyncedSubmission();
                        if (submissionBean == null) {
                            AssessmentDetailBeanUtil.CourseWorkBeanParameter parameter = AssessmentDetailBeanUtil.getCourseWorkBeanParameter(courseWorkBean);
                            if (parameter.misLastSubmitDraft) {
                                SubmissionBean lastSubmissionBean = parameter.mLastSubmissionBean;
                                mDetail.setSubmissionId(lastSubmissionBean != null ? lastSubmissionBean.getId() : "");
                                mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                mDetail.setOperationMode(AssessmentOperationMode.CONTINUE);
                            } else {
                                mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                mDetail.setOperationMode(AssessmentOperationMode.START);
                            }
                        } else {
                            mDetail.setSubmissionId(submissionBean.getId());
                            // Same uploading rule as above: OK means the upload is still running.
                            if (courseWorkBean.getFailedReason() == SharedConst.ResponseCode.ResponseCodeOk.value()) {
                                mDetail.getAssessmentInitParameter().setUploading(true);
                                mDetail.setOperationMode(courseWorkBean.getLastOperation() == Constants.CourseWorkOperation.SUBMIT.value()
                                        ? AssessmentOperationMode.SUBMITTING : AssessmentOperationMode.SAVING);
                            }
                            // Handle attemptCleared in the courseWorkBean.
                            else if (courseWorkBean.getFailedReason() == SharedConst.ResponseCode.ResponseCodeAttemptCleared.value()) {
                                // Same attempt-cleared handling as in the limited-attempts branch.
                                AssessmentDetailBeanUtil.CourseWorkBeanParameter parameter = AssessmentDetailBeanUtil.getCourseWorkBeanParameter(courseWorkBean);
                                mDetail.getAssessmentInitParameter().setUploading(true);
                                // If the last submission is submitted,
                                // we should set new attempt to start.
                                mDetail.setSubmissionId(null);
                                if (SharedConst.SubmissionStatus.SUBMITTED.value() == 2 && !parameter.misLastSubmitDraft) {
                                    mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                    mDetail.setOperationMode(AssessmentOperationMode.START);
                                } else if (parameter.misLastSubmitDraft) {
                                    SubmissionBean lastSubmissionBean = parameter.mLastSubmissionBean;
                                    mDetail.setSubmissionId(lastSubmissionBean != null ? lastSubmissionBean.getId() : "");
                                    mDetail.setDisplayAttemptIndex(parameter.mLastSubmissionNum);
                                    mDetail.setOperationMode(AssessmentOperationMode.CONTINUE);
                                } else {
                                    mDetail.setOperationMode(courseWorkBean.getLastOperation() == Constants.CourseWorkOperation.SUBMIT.value()
                                            ? AssessmentOperationMode.RETRY_SUBMIT : AssessmentOperationMode.RETRY_SAVE);
                                }
                            } else {
                                // Any other failure code gives a retry that matches the last
                                // operation.
                                mDetail.setOperationMode(courseWorkBean.getLastOperation() == Constants.CourseWorkOperation.SUBMIT.value()
                                        ? AssessmentOperationMode.RETRY_SUBMIT : AssessmentOperationMode.RETRY_SAVE);
                            }
                        }
                    }
                }
            }

            // These two flags are stored on the detail as well as on the due row, which exists
            // only when the work has a due date.
            mDetail.setIsDueDateEnforced(courseWorkBean.getIsDueDateEnforced());
            mDetail.SetIsProhibitNewAttempts(courseWorkBean.getIsProhibitNewAttempts());
            AssessmentDueType mDueType;
            // Codes 0 to 6 map to the named due types; 7 and any other value, including negative
            // ones, map to NO_DUE_DATE.
            switch (courseWorkBean.getAssesmentDueType()) {
                case 0:
                    mDueType = AssessmentDueType.PROHIBITTED_TIME_LIMIT_CHANGED;
                    break;
                case 1:
                    mDueType = AssessmentDueType.PROHIBITTED_TIME_LIMIT_NOT_CHANGED;
                    break;
                case 2:
                    mDueType = AssessmentDueType.PROHIBITTED_NO_TIME_LIMIT;
                    break;
                case 3:
                    mDueType = AssessmentDueType.PROHIBITTED_OVER_DUE;
                    break;
                case 4:
                    mDueType = AssessmentDueType.NON_PROHIBITTED_TIME_LIMIT;
                    break;
                case 5:
                    mDueType = AssessmentDueType.NON_PROHIBITTED_NO_TIME_LIMIT;
                    break;
                case 6:
                    mDueType = AssessmentDueType.NON_PROHIBITTED_OVER_DUE;
                    break;
                case 7:
                default:
                    mDueType = AssessmentDueType.NO_DUE_DATE;
                    break;
            }
            mDetail.setAssessmentDueType(mDueType);
            // Remaining time is copied as given, with no check against the due type.
            mDetail.setRemainingTime(courseWorkBean.getRemainingTime());

            // Both accommodation flags default to false when the bean has no course.
            if (courseWorkBean.getCourse() != null) {
                mDetail.SetEnableDueDateAccommodation(courseWorkBean.getCourse().isEnableDueDateAccommodation());
            } else {
                mDetail.SetEnableDueDateAccommodation(false);
            }

            mDetail.setCurrentTimeWithTimeZone(courseWorkBean.getCurrentTimeWithTimeZone());
            mDetail.setDueDate(courseWorkBean.getDueDate());
            if (courseWorkBean.getCourse() != null) {
                mDetail.setEnableTimeLimitAccommodation(courseWorkBean.getCourse().isEnableTimeLimitAccommodation());
            } else {
                mDetail.setEnableTimeLimitAccommodation(false);
            }

            // SCORM content gets a web view URL and a SCORM attribute for every role, and it never
            // receives an assessment attribute.
            if (CourseSDKUtil.convertContentTypeFromSdk(courseWorkBean.getCourseOutLineType()) == ContentType.SCORM) {
                mDetail.setViewUrl(CourseOutlineObjectWebURLUtil.targetWebURL(courseWorkBean));
                ScormAttribute scormAttribute = CourseSDKUtil.convertScorm(courseWorkBean);
                // Marked gradable after conversion, overriding whatever convertScorm produced.
                scormAttribute.setIsGradable(true);
                mDetail.setScormAttribute(scormAttribute);
            } else if (!CommonUtil.isInstructorRole(roleType)) {
                mDetail.setAssessmentAttribute(CourseSDKUtil.convertAssessment(courseWorkBean));
            }

            if (CommonUtil.isInstructorRole(roleType)) {
                // For instructors an unsupported reason is resolved only when the test paper is
                // unsupported.
                if (!courseWorkBean.isTestpaperSupported()) {
                    String reasonTmp = courseWorkBean.getUnsupportedTestpaperSetting();

                    // An empty reason falls back to the name of NONE so that the lookup below gets
                    // a valid constant.
                    if (StringUtil.isEmpty(reasonTmp)) {
                        reasonTmp = AssessmentDetail.UnSupportReason.NONE.name();
                    }

                    // Enum.valueOf throws IllegalArgumentException for a name that is not a
                    // constant; catching it makes any unknown reason NONE.
                    try {

                        mDetail.setUnSupportReason(AssessmentDetail.UnSupportReason
                                .valueOf(AssessmentDetail.UnSupportReason.class, reasonTmp));
                    } catch (Exception ex) {
                        mDetail.setUnSupportReason(AssessmentDetail.UnSupportReason.NONE);
                    }

                    String webUrl = CourseOutlineObjectWebURLUtil.targetWebURL(courseWorkBean);
                    // The web URL is used when the reason is NONE or the URL is non-empty;
                    // otherwise the fixed literal below is stored, so the view URL is always set
                    // on this path.
                    if (mDetail.getUnSupportReason() == AssessmentDetail.UnSupportReason.NONE || !StringUtil.isEmpty(webUrl)) {
                        mDetail.setViewUrl(webUrl);
                    } else {
                        mDetail.setViewUrl("mock url");
                    }
                }
                // The preview RWD URL is set for instructors whether or not the test paper is
                // supported.
                mDetail.setPreviewRwdUrl(courseWorkBean.getRwdUrl());
            } else /* Student */ {
                // With isReviewButton false, this is true only when the test paper is unsupported.
                if (isUnsupportedTestpaper(courseWorkBean, false)) {
                    String reasonTmp = courseWorkBean.getUnsupportedTestpaperSetting();

                    // Same fallback and lookup as in the instructor branch: an empty or unknown
                    // reason becomes NONE.
                    if (StringUtil.isEmpty(reasonTmp)) {
                        reasonTmp = AssessmentDetail.UnSupportReason.NONE.name();
                    }

                    try {

                        mDetail.setUnSupportReason(AssessmentDetail.UnSupportReason
                                .valueOf(AssessmentDetail.UnSupportReason.class, reasonTmp));
                    } catch (Exception ex) {
                        mDetail.setUnSupportReason(AssessmentDetail.UnSupportReason.NONE);
                    }

                    String webUrl = CourseOutlineObjectWebURLUtil.targetWebURL(courseWorkBean);
                    // Same rule as the instructor branch, with test paper support as one more way
                    // to accept the web URL.
                    if ( mDetail.getUnSupportReason() == AssessmentDetail.UnSupportReason.NONE || courseWorkBean.isTestpaperSupported() || !StringUtil.isEmpty(webUrl) ) {
                        mDetail.setViewUrl(webUrl);
                    } else {
                        mDetail.setViewUrl("mock url");
                    }
                }

                // Grade and attempt rows are built only outside preview.
                if (!AssessmentDetailBeanUtil.isPreview()) {
                    //Set Grade Section
                    mDetail.setGrade(AssessmentDetailBeanUtil.getGrade(courseWorkBean.getGrade()));
                    mDetail.setGradeStrategyType(GradeStrategyType.fromValue(courseWorkBean.getGradeStrategy()));

                    //Set Attempts Section
                    mAttempts = null;
                    AssessmentDetail.UnSupportReason unSupportReason = AssessmentDetail.UnSupportReason.NONE;

                    // With no submissions the attempts stay null rather than an empty list.
                    if (CollectionUtil.isNotEmpty(courseWorkBean.getSubmissions())) {
                        mAttempts = new ArrayList<>();

                        // Overdue, force-completed or closed-course work may have been changed by
                        // staff after the last submission, so NEW and DRAFT attempts are disabled
                        // in that case.
                        boolean isPossiblyUpdatedByStaffAfterLastSubmission = AssessmentDetailBeanUtil.isCourseWorkOverDue(courseWorkBean) || courseWorkBean.isForceComplete()
                                || (courseWorkBean.getCourse() != null && courseWorkBean.getCourse().getIsClosed());

                        // True when the test paper is unsupported, or when the view criteria hide
                        // per-question scores or incorrect answers.
                        boolean isHaveReviewButton = isUnsupportedTestpaper(courseWorkBean, true);

                        for (SubmissionBean submission : courseWorkBean.getSubmissions()) {

                            // Each submission becomes one attempt row, kept in submission order.
                            Attempt attempt = AssessmentDetailBeanUtil.getAttemptFromBean(submission);
                            boolean enable;
                            SharedConst.SubmissionStatus status = SharedConst.SubmissionStatus.getTypeFromValue(submission.getSubmissionStatus());

                            switch (status) {
                                case NEW:
                                case DRAFT:
                                    // Open attempts stay enabled only when nothing suggests staff
                                    // changed the work after the last submission.
                                    enable = !isPossiblyUpdatedByStaffAfterLastSubmission;
                                    break;
                                case GRADED:
                                    if (isHaveReviewButton) {
                                        // The submission's own view URL is preferred, and the
                                        // course work URL is used when it is empty.
                                        String viewUrl = StringUtil.isEmpty(submission.getViewUrl()) ? courseWorkBean.getViewUrl() : submission.getViewUrl();
                                        TestViewCriteriaBean criteria = courseWorkBean.getTestViewCriteria();
                                        if (criteria != null) {
                                            // Hidden per-question scores take precedence over
                                            // hidden incorrect answers; because the criteria come
                                            // from the course work, every graded attempt sets the
                                            // same reason.
                                            if (!criteria.isShowScorePerQuestion()) {
                                                unSupportReason = AssessmentDetail.UnSupportReason.SHOW_SCORE_PER_QUESTION_OFF;
                                            } else if (!criteria.isShowIncorrectAnswers()) {
                                                unSupportReason = AssessmentDetail.UnSupportReason.SHOW_INCORRECT_QUESTIONS_OFF;
                                            }
                                        }
                                        attempt.setViewUrl(viewUrl);
                                    }
                                // GRADED falls through to here on purpose, so graded and submitted
                                // attempts are both enabled.
                                case SUBMITTED:
                                    enable = true;
                                    break;
                                // Any other status gives a disabled attempt.
                                default:
                                    enable = false;
                                    break;
                            }

                            attempt.setEnabled(enable);
                            // The status is mapped through its numeric value into the screen's own
                            // status enum.
                            attempt.setAttemptStatus(AttemptStatus.fromValue(status.value()));
                            mAttempts.add(attempt);
                        }
                    }

                    mDetail.setAttempts(mAttempts);

                    // A reason found from graded attempts replaces the reason set earlier, but
                    // NONE never clears an earlier one.
                    if (unSupportReason != AssessmentDetail.UnSupportReason.NONE) {
                        mDetail.setUnSupportReason(unSupportReason);
                    }

                    mDetail.setMissed(AssessmentDetailBeanUtil.isMissed(courseWorkBean));
                }

                // The RWD URLs are collected in preview too, one per submission in order, with
                // each value added exactly as returned.
                ArrayList<SubmissionBean> attemptsBeans = courseWorkBean.getSubmissions();
                ArrayList<String> rwdUrls = new ArrayList<>();
                for (SubmissionBean attempt :
                        attemptsBeans) {
                    rwdUrls.add(attempt.getRwdUrl());
                }
                mDetail.setAttemptsRwdUrls(rwdUrls);
                // These flags are copied for students only; the instructor branch does not set
                // them.
                mDetail.setHasQuestions(courseWorkBean.isHasQuestions());
                mDetail.setHasPassword(courseWorkBean.isHasPassword());
                mDetail.setProctoringServiceEnabled(courseWorkBean.getProctoringServiceEnabled());
            }
        }
        return mDetail;
    }

    /**
     * Reports whether the assessment has to be treated as unsupported. For example, a supported
     * paper whose criteria hide incorrect answers gives true with isReviewButton true and false
     * with isReviewButton false.
     */
    public static boolean isUnsupportedTestpaper(CourseWorkBean courseWorkBean, boolean isReviewButton) {
        boolean isUnsupportedTestpaper = false;
        // An unsupported test paper always gives true, whatever isReviewButton is.
        if (!courseWorkBean.isTestpaperSupported()) {
            isUnsupportedTestpaper = true;
        } else if (isReviewButton) {
            // The view criteria are consulted only for the review-button check.
            TestViewCriteriaBean testViewCriteria = courseWorkBean.getTestViewCriteria();

            // Missing criteria leave the result false, so a supported paper with no criteria never
            // counts as unsupported.
            if (testViewCriteria != null) {
                if (!testViewCriteria.isShowScorePerQuestion() || !testViewCriteria.isShowIncorrectAnswers()) {
                    isUnsupportedTestpaper = true;
                }
            }
        }

        // The value is computed from the bean alone, and the bean is not modified.
        return isUnsupportedTestpaper;
    }
}
