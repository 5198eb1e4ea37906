/*
 * Moves course work data between native code and plain Java in two steps: the CourseWork
 * constructor reads each native getter once, and toNativeObject later writes the values into a new
 * native object. Nested native items become beans on the way in, such as SubmissionBean,
 * ProfileBean and OutcomeBean, and go back through each bean's own toNativeObject on the way out.
 * Between the two steps the app edits only this Java copy through the setters. The parent bean
 * reads the shared outline fields in super(obj), while toNativeObject writes those fields itself.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.CourseWork;
import com.melnofen.mobile.shared.model.outline.Outcome;
import com.melnofen.mobile.shared.model.outline.Submission;

import java.util.ArrayList;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.config.bean.UiSectionBean;
import com.melnofen.mobile.shared.model.config.UiSection;

/**
 * Java-side mirror of a native CourseWork, adding submission, attempt, timing, group and grading
 * data to the gradable outline fields. Each field is read from a native getter in the constructor
 * and written to a native setter in toNativeObject. A new field has to be added in both places, or
 * it is lost on a round trip.
 */
public class CourseWorkBean extends GradableCourseOutlineObjectBean {
    /**
     * The long fields here and below (dates and limits) pass through in both directions untouched,
     * with no unit converted, and they stay 0 when the source is null.
     */
    private long dueDate;
    /**
     * The boolean flags stay false when the source is null, and toNativeObject sends every one of
     * them, false included.
     */
    private boolean allowLateSubmissions;
    private long timeLimit;
    private boolean isForceComplete;
    /**
     * The five bean lists (submissions, attachments, group members, grade criteria, outcomes)
     * start empty from both constructors, a setter may replace them with null, and toNativeObject
     * sends a list only when it has elements.
     */
    private ArrayList<SubmissionBean> submissions;
    private ArrayList<AttachmentBean> attachments;
    /**
     * Null unless the native discussion thread existed or a setter put one here, and
     * toNativeObject sends it only when it is non-null.
     */
    private DiscussionThreadBean discussion;
    private long draftSavedDate;
    private boolean fresh;
    private long availableStartDate;
    private long availableEndDate;
    /**
     * The int counters are copied verbatim, and nothing here relates the maximum to the current
     * submission or graded counts.
     */
    private int maxNumberOfSubmission;
    private int currentSubmissionNumber;
    private int currentGradedNumber;
    private long lastSubmitDate;
    private boolean isLastSubmitDraft;
    /**
     * The string fields stay null when the source is null, and toNativeObject then skips them,
     * while an empty string is still sent.
     */
    private String lastSubmissionId;
    private String instruction;
    private String testpaperWebLink;
    private boolean isTestpaperSupported;
    private ArrayList<ProfileBean> groupMembers;
    private boolean isTimerOn;
    private boolean isAutoSubmitOn;
    private boolean hasPassword;
    private ArrayList<GradeCriteriaBean> gradeCriterias;
    private ArrayList<OutcomeBean> outcomes;
    /**
     * gradeStrategy, gradeStatus and postGradeStrategy are ints passed through as numbers, and
     * this class gives no meaning to their values.
     */
    private int gradeStrategy;
    /**
     * Null unless the native side had an unsynced submission, and null means nothing is sent back
     * for it.
     */
    private SubmissionBean unsyncedSubmission;
    /**
     * Plain ints taken from and given back to native code, with no mapping to named values in this
     * class.
     */
    private int failedReason;
    private int lastOperation;
    private boolean hasAdditionalAttempt;
    /**
     * The fields from here down have their accessors after toNativeObject, and toNativeObject
     * reads them directly instead of through those accessors.
     */
    private boolean allowRubricGrading;
    private boolean canOverrideRubric;
    private boolean hasQuestions;
    private boolean hasAnswerableQuestions;
    private boolean isGradable;
    private int gradeStatus;
    private int postGradeStrategy;
    /**
     * Kept apart from timeLimit, since each has its own native getter and setter and the two can
     * differ.
     */
    private long softTimeLimit;
    private String gradeCriteriasId;
    private String unsupportedTestpaperSetting;
    /**
     * These three nested settings are null unless the native object supplied them, and each is
     * converted back through its own bean.
     */
    private GradeCategoryBean gradeCategory;
    private TestViewCriteriaBean testViewCriteria;
    private ScormAdvancedSettingBean scormAdvancedSetting;
    /**
     * Unlike the other lists, no constructor creates this one up front, so it is null after the
     * no-argument constructor or a null or isNull() source, and becomes a list only when a native
     * object is read.
     */
    private ArrayList<UiSectionBean> uiSection;

    /**
     * All five lists start empty rather than null, so callers can iterate them straight after
     * construction. discussion, unsyncedSubmission and the strings stay null.
     */
    public CourseWorkBean() {
        // uiSection is not among these and stays null, as do gradeCategory, testViewCriteria and
        // scormAdvancedSetting.
        submissions = new ArrayList<>();
        attachments = new ArrayList<>();
        groupMembers = new ArrayList<>();
        gradeCriterias = new ArrayList<>();
        outcomes = new ArrayList<>();
    }

    /**
     * The lists are created before the null check, so a null or isNull() source still gives empty
     * lists. In that case every number is 0, every flag false and every string null.
     */
    public CourseWorkBean(CourseWork obj) {
        // The parent constructor takes the shared outline fields from obj, so the code below reads
        // only the fields that CourseWork adds.
        super(obj);

        submissions = new ArrayList<>();
        attachments = new ArrayList<>();
        groupMembers = new ArrayList<>();
        gradeCriterias = new ArrayList<>();
        outcomes = new ArrayList<>();
        // isNull() catches a wrapper whose native address is 0, which the plain null test would
        // let through.
        if (obj != null && !obj.isNull()) {
            // Primitive values are copied at this moment, so later changes to the native object do
            // not reach them.
            this.dueDate = obj.GetDueDate();
            this.allowLateSubmissions = obj.GetAllowLateSubmissions();
            this.timeLimit = obj.GetTimeLimit();
            this.isForceComplete = obj.GetIsForceComplete();

            // A missing or isNull() native list leaves the bean list empty, not null. Each element
            // is wrapped in a new bean and kept in native order.
            if (obj.GetSubmissions() != null && !obj.GetSubmissions().isNull()) {
                for (Submission item : obj.getSubmissions()) {
                    SubmissionBean submissionBean = new SubmissionBean(item);
                    this.submissions.add(submissionBean);
                }
            }
            if (obj.GetAttachments() != null && !obj.GetAttachments().isNull()) {
                for (Attachment item : obj.getAttachments()) {
                    AttachmentBean attachmentBean = new AttachmentBean(item);
                    this.attachments.add(attachmentBean);
                }
            }
            // discussion stays null when the native thread is absent, so readers have to check for
            // null.
            if (obj.GetDiscussion()!=null && !obj.GetDiscussion().isNull()){
                this.discussion = new DiscussionThreadBean(obj.GetDiscussion());
            }
            // Dates, counters and flags are plain copies, so a 0 or false from native code is
            // stored like any other value.
            this.draftSavedDate = obj.GetDraftSavedDate();
            this.fresh = obj.GetFresh();
            this.availableStartDate = obj.GetAvailableStartDate();
            this.availableEndDate = obj.GetAvailableEndDate();
            this.maxNumberOfSubmission = obj.GetMaxNumberOfSubmission();
            this.currentSubmissionNumber = obj.GetCurrentSubmissionNumber();
            this.currentGradedNumber = obj.GetCurrentGradedNumber();
            this.lastSubmitDate = obj.GetLastSubmitDate();
            this.isLastSubmitDraft = obj.GetIsLastSubmitDraft();
            // These strings are stored exactly as the native getters return them, with no trimming
            // or check.
            this.lastSubmissionId = obj.GetLastSubmissionId();
            this.instruction = obj.GetInstruction();
            this.testpaperWebLink = obj.GetTestpaperWebLink();
            this.isTestpaperSupported = obj.GetIsTestpaperSupported();

            // Group members, grade criteria and outcomes below use the same rule as submissions,
            // so a missing native list gives an empty bean list.
            if (obj.GetGroupMembers() != null && !obj.GetGroupMembers().isNull()) {
                for (Profile item : obj.getGroupMembers()) {
                    ProfileBean profileBean = new ProfileBean(item);
                    this.groupMembers.add(profileBean);
                }
            }
            // The three flags are independent here, so auto-submit is read even when the timer
            // flag is false.
            this.isTimerOn = obj.GetIsTimerOn();
            this.isAutoSubmitOn = obj.GetIsAutoSubmitOn();
            this.hasPassword = obj.GetHasPassword();

            if (obj.GetGradeCriterias() != null && !obj.GetGradeCriterias().isNull()) {
                for (GradeCriteria item : obj.getGradeCriterias()) {
                    GradeCriteriaBean gradeCriteriaBean =
                            new GradeCriteriaBean(item);
                    this.gradeCriterias.add(gradeCriteriaBean);
                }
            }
            if (obj.GetOutcomes() != null && !obj.GetOutcomes().isNull()) {
                for (Outcome item : obj.getOutcomes()) {
                    OutcomeBean outcomeBean = new OutcomeBean(item);
                    this.outcomes.add(outcomeBean);
                }
            }
            this.gradeStrategy = obj.GetGradeStrategy();

            // Same rule as discussion: no native unsynced submission means null here, not an empty
            // SubmissionBean.
            if (obj.GetUnsyncedSubmission() != null &&
                    !obj.GetUnsyncedSubmission().isNull()) {
                this.unsyncedSubmission =
                        new SubmissionBean(obj.GetUnsyncedSubmission());
            }
            this.failedReason = obj.GetFailedReason();
            this.lastOperation = obj.GetLastOperation();
            this.hasAdditionalAttempt = obj.GetHasAdditionalAttempt();
            this.allowRubricGrading = obj.GetAllowRubricGrading();
            this.canOverrideRubric = obj.GetCanOverrideRubric();
            this.hasQuestions = obj.GetHasQuestions();
            this.hasAnswerableQuestions = obj.GetHasAnswerableQuestions();
            this.isGradable = obj.GetIsGradable();
            this.gradeStatus = obj.GetGradeStatus();
            this.postGradeStrategy = obj.GetPostGradeStrategy();
            this.softTimeLimit = obj.GetSoftTimeLimit();
            this.gradeCriteriasId = obj.GetGradeCriteriasId();
            this.unsupportedTestpaperSetting = obj.GetUnsupportedTestpaperSetting();
            // Grade category, test view criteria and SCORM settings follow the discussion rule,
            // and each stays null when the native value is absent or isNull().
            if (obj.GetGradeCategory() != null && !obj.GetGradeCategory().isNull()) {
                this.gradeCategory = new GradeCategoryBean(obj.GetGradeCategory());
            }
            if (obj.GetTestViewCriteria() != null && !obj.GetTestViewCriteria().isNull()) {
                this.testViewCriteria = new TestViewCriteriaBean(obj.GetTestViewCriteria());
            }
            if (obj.GetScormAdvancedSetting() != null && !obj.GetScormAdvancedSetting().isNull()) {
                this.scormAdvancedSetting = new ScormAdvancedSettingBean(obj.GetScormAdvancedSetting());
            }
            // One bean per native section, in native order; none gives an empty list.
            this.uiSection = new ArrayList<UiSectionBean>();
            for (UiSection item : obj.getUiSection()) {
                this.uiSection.add(new UiSectionBean(item));
            }
        }
    }

    /**
     * Stores any value as given, including 0 or a negative number, and toNativeObject always sends
     * it.
     */
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public long getDueDate() {
        return this.dueDate;
    }

    public void setAllowLateSubmissions(boolean allowLateSubmissions) {
        this.allowLateSubmissions = allowLateSubmissions;
    }

    public boolean isAllowLateSubmissions() {
        return this.allowLateSubmissions;
    }

    /**
     * There is no check against softTimeLimit or the availability window, and the two limits are
     * kept and sent separately.
     */
    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public long getTimeLimit() {
        return this.timeLimit;
    }

    public void setIsForceComplete(boolean isForceComplete) {
        this.isForceComplete = isForceComplete;
    }

    public boolean isForceComplete() {
        return this.isForceComplete;
    }

    /**
     * This stores the caller's list itself, not a copy, and the getters below return the live
     * list. Changes made through either reference show up in this bean. A null list is accepted,
     * and toNativeObject treats it like an empty one.
     */
    public void setSubmissions(ArrayList<SubmissionBean> submissions) {
        this.submissions = submissions;
    }

    public ArrayList<SubmissionBean> getSubmissions() {
        return this.submissions;
    }

    /**
     * Like setSubmissions, this keeps the caller's list itself and accepts null, which
     * toNativeObject treats as empty.
     */
    public void setAttachments(ArrayList<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public ArrayList<AttachmentBean> getAttachments() {
        return this.attachments;
    }

    /**
     * Passing null clears the thread, and toNativeObject then leaves the native discussion at its
     * default.
     */
    public void setDiscussion(DiscussionThreadBean discussion) {
        this.discussion = discussion;
    }

    public DiscussionThreadBean getDiscussion() {
        return this.discussion;
    }

    public void setDraftSavedDate(long draftSavedDate) {
        this.draftSavedDate = draftSavedDate;
    }

    public long getDraftSavedDate() {
        return this.draftSavedDate;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public boolean isFresh() {
        return this.fresh;
    }

    /**
     * The start and end of availability are independent, and nothing makes the end come after the
     * start.
     */
    public void setAvailableStartDate(long availableStartDate) {
        this.availableStartDate = availableStartDate;
    }

    public long getAvailableStartDate() {
        return this.availableStartDate;
    }

    public void setAvailableEndDate(long availableEndDate) {
        this.availableEndDate = availableEndDate;
    }

    public long getAvailableEndDate() {
        return this.availableEndDate;
    }

    public void setMaxNumberOfSubmission(int maxNumberOfSubmission) {
        this.maxNumberOfSubmission = maxNumberOfSubmission;
    }

    public int getMaxNumberOfSubmission() {
        return this.maxNumberOfSubmission;
    }

    public void setCurrentSubmissionNumber(int currentSubmissionNumber) {
        this.currentSubmissionNumber = currentSubmissionNumber;
    }

    public int getCurrentSubmissionNumber() {
        return this.currentSubmissionNumber;
    }

    public void setCurrentGradedNumber(int currentGradedNumber) {
        this.currentGradedNumber = currentGradedNumber;
    }

    public int getCurrentGradedNumber() {
        return this.currentGradedNumber;
    }

    public void setLastSubmitDate(long lastSubmitDate) {
        this.lastSubmitDate = lastSubmitDate;
    }

    public long getLastSubmitDate() {
        return this.lastSubmitDate;
    }

    public void setIsLastSubmitDraft(boolean isLastSubmitDraft) {
        this.isLastSubmitDraft = isLastSubmitDraft;
    }

    public boolean isLastSubmitDraft() {
        return this.isLastSubmitDraft;
    }

    public void setLastSubmissionId(String lastSubmissionId) {
        this.lastSubmissionId = lastSubmissionId;
    }

    public String getLastSubmissionId() {
        return this.lastSubmissionId;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getInstruction() {
        return this.instruction;
    }

    public void setTestpaperWebLink(String testpaperWebLink) {
        this.testpaperWebLink = testpaperWebLink;
    }

    public String getTestpaperWebLink() {
        return this.testpaperWebLink;
    }

    public void setIsTestpaperSupported(boolean isTestpaperSupported) {
        this.isTestpaperSupported = isTestpaperSupported;
    }

    public boolean isTestpaperSupported() {
        return this.isTestpaperSupported;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list change what
     * toNativeObject sends.
     */
    public void setGroupMembers(ArrayList<ProfileBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public ArrayList<ProfileBean> getGroupMembers() {
        return this.groupMembers;
    }

    /**
     * Stored independently of isAutoSubmitOn, and both flags go to native code as given.
     */
    public void setIsTimerOn(boolean isTimerOn) {
        this.isTimerOn = isTimerOn;
    }

    public boolean isTimerOn() {
        return this.isTimerOn;
    }

    public void setIsAutoSubmitOn(boolean isAutoSubmitOn) {
        this.isAutoSubmitOn = isAutoSubmitOn;
    }

    public boolean isAutoSubmitOn() {
        return this.isAutoSubmitOn;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isHasPassword() {
        return this.hasPassword;
    }

    /**
     * Works like the other list setters, and null entries in the list are dropped when converting.
     */
    public void setGradeCriterias(ArrayList<GradeCriteriaBean> gradeCriterias) {
        this.gradeCriterias = gradeCriterias;
    }

    public ArrayList<GradeCriteriaBean> getGradeCriterias() {
        return this.gradeCriterias;
    }

    /**
     * Also stored by reference, and a null list or one with no elements sends no outcomes.
     */
    public void setOutcomes(ArrayList<OutcomeBean> outcomes) {
        this.outcomes = outcomes;
    }

    public ArrayList<OutcomeBean> getOutcomes() {
        return this.outcomes;
    }

    /**
     * There is no range check, and the int is sent as stored.
     */
    public void setGradeStrategy(int gradeStrategy) {
        this.gradeStrategy = gradeStrategy;
    }

    public int getGradeStrategy() {
        return this.gradeStrategy;
    }

    /**
     * Null removes the unsynced submission, so toNativeObject leaves the native field unset.
     */
    public void setUnsyncedSubmission(SubmissionBean unsyncedSubmission) {
        this.unsyncedSubmission = unsyncedSubmission;
    }

    public SubmissionBean getUnsyncedSubmission() {
        return this.unsyncedSubmission;
    }

    public void setFailedReason(int failedReason) {
        this.failedReason = failedReason;
    }

    public int getFailedReason() {
        return this.failedReason;
    }

    public void setLastOperation(int lastOperation) {
        this.lastOperation = lastOperation;
    }

    public int getLastOperation() {
        return this.lastOperation;
    }

    public void setHasAdditionalAttempt(boolean hasAdditionalAttempt) {
        this.hasAdditionalAttempt = hasAdditionalAttempt;
    }

    public boolean isHasAdditionalAttempt() {
        return this.hasAdditionalAttempt;
    }

    /**
     * Builds a new native CourseWork on every call. The parent fields (id, title, created date,
     * type, view URL, course, grade, grade scales, exempt and graded flags) are copied here by
     * hand. A field added to a parent bean must also be added here, or the native object will not
     * get it.
     */
    @Override
    public CourseWork toNativeObject() {
        // A fresh native object on each call, and values not set below keep whatever the
        // CourseWork constructor gives them.
        CourseWork obj = new CourseWork();
        // Null strings and objects are skipped rather than passed on, so the native object keeps
        // its own default for them.
        if (this.getId() != null) {
            obj.SetId(this.getId());
        }
        if (this.getTitle() != null) {
            obj.SetTitle(this.getTitle());
        }
        // Primitive fields are always passed, including 0 dates and false flags.
        obj.SetCreatedDate(this.getCreatedDate());
        obj.SetCourseOutLineType(this.getCourseOutLineType());
        if (this.getViewUrl() != null) {
            obj.SetViewUrl(this.getViewUrl());
        }
        if (this.getCourse() != null) {
            // The course, grade and nested items are each converted by their own bean's
            // toNativeObject during this call.
            obj.SetCourse(this.getCourse().toNativeObject());
        }
        if (this.getGrade() != null) {
            obj.SetGrade(this.getGrade().toNativeObject());
        }
        // A null or empty list is not set at all, so the native default stays. Null elements are
        // dropped, so the native list can be shorter than the bean list. For example, three scales
        // with one null give two native scales.
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<>();

            for (int i = 0; i < this.getGradeScales().size(); i++) {
                if (this.getGradeScales().get(i) != null) {
                    // Every non-null element must be a GradeScaleBean; any other type throws
                    // ClassCastException here.
                    gradeScales.add(this.getGradeScales().get(i).toNativeObject());
                }
            }
            obj.setGradeScales(gradeScales);
        }
        obj.SetIsExempt(this.isExempt());
        obj.SetIsGraded(this.isGraded());
        // Because primitives are always sent, a bean with no native source writes 0 for the due
        // date and time limit, replacing any native default.
        obj.SetDueDate(this.getDueDate());
        obj.SetAllowLateSubmissions(this.isAllowLateSubmissions());
        obj.SetTimeLimit(this.getTimeLimit());
        obj.SetIsForceComplete(this.isForceComplete());

        // Same rules as the grade scales: only a non-empty list is sent, and null entries are
        // skipped.
        if (this.getSubmissions() != null && this.getSubmissions().size() > 0) {
            ArrayList<Submission> submissions = new ArrayList<>();

            for (int i = 0; i < this.getSubmissions().size(); i++) {
                if (this.getSubmissions().get(i) != null) {
                    // Order is kept and nulls are dropped, so bean submissions [S1, null, S2] give
                    // a native list of two, built from S1 and S2.
                    submissions.add(this.getSubmissions().get(i).toNativeObject());
                }
            }
            obj.setSubmissions(submissions);
        }
        if (this.getAttachments() != null && this.getAttachments().size() > 0) {
            ArrayList<Attachment> attachments = new ArrayList<>();

            for (int i = 0; i < this.getAttachments().size(); i++) {
                if (this.getAttachments().get(i) != null) {
                    attachments.add(this.getAttachments().get(i).toNativeObject());
                }
            }
            obj.setAttachments(attachments);
        }
        // Sent only when present; a null discussion leaves the native field unset.
        if (this.getDiscussion() != null) {
            obj.SetDiscussion(this.getDiscussion().toNativeObject());
        }
        obj.SetDraftSavedDate(this.getDraftSavedDate());
        obj.SetFresh(this.isFresh());
        obj.SetAvailableStartDate(this.getAvailableStartDate());
        obj.SetAvailableEndDate(this.getAvailableEndDate());
        // The counters go across unchanged, with no check that the current count stays within
        // maxNumberOfSubmission.
        obj.SetMaxNumberOfSubmission(this.getMaxNumberOfSubmission());
        obj.SetCurrentSubmissionNumber(this.getCurrentSubmissionNumber());
        obj.SetCurrentGradedNumber(this.getCurrentGradedNumber());
        obj.SetLastSubmitDate(this.getLastSubmitDate());
        obj.SetIsLastSubmitDraft(this.isLastSubmitDraft());
        // The three strings follow the same rule: null is skipped, while an empty string is passed
        // through.
        if (this.getLastSubmissionId() != null) {
            obj.SetLastSubmissionId(this.getLastSubmissionId());
        }
        if (this.getInstruction() != null) {
            obj.SetInstruction(this.getInstruction());
        }
        if (this.getTestpaperWebLink() != null) {
            obj.SetTestpaperWebLink(this.getTestpaperWebLink());
        }
        obj.SetIsTestpaperSupported(this.isTestpaperSupported());

        // Group members, grade criteria and outcomes use the same non-empty, skip-null rule as the
        // lists above.
        if (this.getGroupMembers() != null && this.getGroupMembers().size() > 0) {
            ArrayList<Profile> groupMembers = new ArrayList<>();

            for (int i = 0; i < this.getGroupMembers().size(); i++) {
                if (this.getGroupMembers().get(i) != null) {
                    groupMembers.add(this.getGroupMembers().get(i).toNativeObject());
                }
            }
            obj.setGroupMembers(groupMembers);
        }
        obj.SetIsTimerOn(this.isTimerOn());
        obj.SetIsAutoSubmitOn(this.isAutoSubmitOn());
        obj.SetHasPassword(this.isHasPassword());

        if (this.getGradeCriterias() != null && this.getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> gradeCriterias = new ArrayList<>();

            for (int i = 0; i < this.getGradeCriterias().size(); i++) {
                if (this.getGradeCriterias().get(i) != null) {
                    gradeCriterias.add(this.getGradeCriterias().get(i).toNativeObject());
                }
            }
            obj.setGradeCriterias(gradeCriterias);
        }
        if (this.getOutcomes() != null && this.getOutcomes().size() > 0) {
            ArrayList<Outcome> outcomes = new ArrayList<>();

            for (int i = 0; i < this.getOutcomes().size(); i++) {
                if (this.getOutcomes().get(i) != null) {
                    outcomes.add(this.getOutcomes().get(i).toNativeObject());
                }
            }
            obj.setOutcomes(outcomes);
        }
        // gradeStrategy is sent as its stored int, which is 0 for a bean built without a native
        // source.
        obj.SetGradeStrategy(this.getGradeStrategy());

        // Sent only when present; a null unsyncedSubmission leaves the native field unset.
        if (this.getUnsyncedSubmission() != null) {
            obj.SetUnsyncedSubmission(this.getUnsyncedSubmission().toNativeObject());
        }
        // failedReason and lastOperation are plain ints and are sent even when 0.
        obj.SetFailedReason(this.getFailedReason());
        obj.SetLastOperation(this.getLastOperation());
        obj.SetHasAdditionalAttempt(this.isHasAdditionalAttempt());
        // These values come straight from the fields, not the getters, so a subclass that
        // overrides isAllowRubricGrading and the rest does not change what is sent here.
        obj.SetAllowRubricGrading(this.allowRubricGrading);
        obj.SetCanOverrideRubric(this.canOverrideRubric);
        obj.SetHasQuestions(this.hasQuestions);
        obj.SetHasAnswerableQuestions(this.hasAnswerableQuestions);
        obj.SetIsGradable(this.isGradable);
        obj.SetGradeStatus(this.gradeStatus);
        obj.SetPostGradeStrategy(this.postGradeStrategy);
        obj.SetSoftTimeLimit(this.softTimeLimit);
        // Same skip-null rule as the other strings, so a null id or setting leaves the native
        // string unset.
        if (this.gradeCriteriasId != null) {
            obj.SetGradeCriteriasId(this.gradeCriteriasId);
        }
        if (this.unsupportedTestpaperSetting != null) {
            obj.SetUnsupportedTestpaperSetting(this.unsupportedTestpaperSetting);
        }
        // The three nested settings are sent only when present, each converted by its bean's own
        // toNativeObject.
        if (this.gradeCategory != null) {
            obj.SetGradeCategory(this.gradeCategory.toNativeObject());
        }
        if (this.testViewCriteria != null) {
            obj.SetTestViewCriteria(this.testViewCriteria.toNativeObject());
        }
        if (this.scormAdvancedSetting != null) {
            obj.SetScormAdvancedSetting(this.scormAdvancedSetting.toNativeObject());
        }
        // The null test is needed here because uiSection, unlike the other lists, starts null when
        // no native object was read.
        if (this.uiSection != null && this.uiSection.size() > 0) {
            ArrayList<UiSection> uiSections = new ArrayList<>();
            for (int i = 0; i < this.uiSection.size(); i++) {
                if (this.uiSection.get(i) != null) {
                    // Null sections are dropped as in the other lists, so [A, null] sends one
                    // section.
                    uiSections.add(this.uiSection.get(i).toNativeObject());
                }
            }
            obj.setUiSection(uiSections);
        }
        // This bean keeps no reference to the returned object, so later bean edits need another
        // call.
        return obj;
    }

    public boolean isAllowRubricGrading() {
        return allowRubricGrading;
    }

    /**
     * Any combination with canOverrideRubric is accepted, and both flags are sent as stored.
     */
    public void setAllowRubricGrading(boolean allowRubricGrading) {
        this.allowRubricGrading = allowRubricGrading;
    }

    public boolean isCanOverrideRubric() {
        return canOverrideRubric;
    }

    public void setCanOverrideRubric(boolean canOverrideRubric) {
        this.canOverrideRubric = canOverrideRubric;
    }

    public boolean isHasQuestions() {
        return hasQuestions;
    }

    /**
     * hasQuestions and hasAnswerableQuestions are separate, and nothing keeps the second false
     * when the first is.
     */
    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public boolean getHasAnswerableQuestions() {
        return hasAnswerableQuestions;
    }

    public void setHasAnswerableQuestions(boolean hasAnswerableQuestions) {
        this.hasAnswerableQuestions = hasAnswerableQuestions;
    }

    public boolean getIsGradable() {
        return isGradable;
    }

    public void setIsGradable(boolean isGradable) {
        this.isGradable = isGradable;
    }

    public int getGradeStatus() {
        return gradeStatus;
    }

    /**
     * There is no range check, and toNativeObject sends the int as stored.
     */
    public void setGradeStatus(int gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public int getPostGradeStrategy() {
        return postGradeStrategy;
    }

    public void setPostGradeStrategy(int postGradeStrategy) {
        this.postGradeStrategy = postGradeStrategy;
    }

    public long getSoftTimeLimit() {
        return softTimeLimit;
    }

    public void setSoftTimeLimit(long softTimeLimit) {
        this.softTimeLimit = softTimeLimit;
    }

    public String getGradeCriteriasId() {
        return gradeCriteriasId;
    }

    /**
     * Null makes toNativeObject skip the native grade criteria id.
     */
    public void setGradeCriteriasId(String gradeCriteriasId) {
        this.gradeCriteriasId = gradeCriteriasId;
    }

    public String getUnsupportedTestpaperSetting() {
        return unsupportedTestpaperSetting;
    }

    /**
     * Null makes toNativeObject skip this string, while any other value, empty included, is sent.
     */
    public void setUnsupportedTestpaperSetting(String unsupportedTestpaperSetting) {
        this.unsupportedTestpaperSetting = unsupportedTestpaperSetting;
    }

    public GradeCategoryBean getGradeCategory() {
        return gradeCategory;
    }

    /**
     * Null is allowed and means toNativeObject sends no grade category.
     */
    public void setGradeCategory(GradeCategoryBean gradeCategory) {
        this.gradeCategory = gradeCategory;
    }

    public TestViewCriteriaBean getTestViewCriteria() {
        return testViewCriteria;
    }

    /**
     * Null is allowed, and toNativeObject then skips the test view criteria.
     */
    public void setTestViewCriteria(TestViewCriteriaBean testViewCriteria) {
        this.testViewCriteria = testViewCriteria;
    }

    public ScormAdvancedSettingBean getScormAdvancedSetting() {
        return scormAdvancedSetting;
    }

    public void setScormAdvancedSetting(ScormAdvancedSettingBean scormAdvancedSetting) {
        this.scormAdvancedSetting = scormAdvancedSetting;
    }

    /**
     * May return null, because uiSection has no value until a native object is read or
     * setUiSection is called.
     */
    public ArrayList<UiSectionBean> getUiSection() {
        return uiSection;
    }

    /**
     * Stores the list by reference, and null or an empty list sends no UI sections.
     */
    public void setUiSection(ArrayList<UiSectionBean> uiSection) {
        this.uiSection = uiSection;
    }
}
