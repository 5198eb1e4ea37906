/*
 * Exposes the native BBMobileSDK::Scorm object to Java through JavaCPP, so every field read or
 * write crosses into the linked BlackboardMobile library instead of touching Java state. The
 * upper-case Get/Set natives map one-to-one onto C++ accessors, and annotations convert
 * std::string, smart-pointer and std::vector values at the boundary. The lower-case get/set
 * methods at the end sit on top of the vector natives and convert between ArrayList and JavaCPP
 * element arrays. One of the three constructors must set the native address first, because each
 * native call works on that address.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCategory;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Outcome;
import com.melnofen.mobile.models.student.outline.TestViewCriteria;

@Name("Scorm")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/GradeCriteria.h",
        "shared/model/outline/Attachment.h",
        "shared/model/profile/Profile.h",
        "shared/model/outline/TestViewCriteria.h",
        "shared/model/outline/ScormAdvancedSetting.h",
        "shared/model/course/Course.h",
        "shared/model/grade/GradeScale.h",
        "shared/model/outline/Submission.h",
        "shared/model/outline/CourseWork.h",
        "shared/model/grade/Grade.h",
        "shared/model/grade/CourseOutlineGradeSummary.h",
        "shared/model/discussion/DiscussionThread.h",
        "shared/model/grade/GradeCategory.h",
        "shared/model/outline/Outcome.h",
        "shared/model/outline/Scorm.h"}, link = "BlackboardMobile")
public class Scorm extends CourseWork {
    // Gives this wrapper its own newly constructed C++ Scorm through allocate().
    public Scorm() {
        allocate();
    }

    // Wraps the native object already at data's address without allocating, so no new C++ Scorm is
    // made; data must point at a Scorm for the accessors to read it correctly.
    public Scorm(Pointer data) {
        super(data);
    }

    // Allocates size Scorm objects in one native block; the set methods below use this array form,
    // for their own element types, to build a vector from a list.
    public Scorm(int size) {
        allocateArray(size);
    }

    // JavaCPP generates this; it constructs the C++ object and stores its address and deallocator
    // in this Pointer.
    private native void allocate();

    // Like allocate() but for size contiguous objects, leaving the capacity equal to size.
    private native void allocateArray(int size);

    @Override
    public native boolean GetAllowLateSubmissions();

    @Override
    public native boolean GetAllowRubricGrading();

    // The VectorAdapter returns the std::vector as one Attachment pointer whose capacity is the
    // element count; getAttachments() below turns it into a list.
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();

    // Unlike most accessors here, it carries no @Override, so the compiler does not check it
    // against CourseWork; the same holds for the gradebook timing and learning standard pairs.
    public native int GetAttemptCount();

    @Override
    public native long GetAvailableEndDate();

    @Override
    public native long GetAvailableStartDate();

    // @SmartPtr tells JavaCPP that the native getter returns a smart pointer to a
    // BBMobileSDK::Grade, and the object it points to is wrapped in a Grade.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetAverageGrade();

    @Override
    public native boolean GetCanOverrideRubric();

    @Override
    public native boolean GetCheckHasQuestions();

    // @StdString copies the returned std::string into a new Java String, so later changes to the
    // native field do not show up in it.
    @Override
    @StdString
    public native String GetColumnId();

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native long GetCreatedDate();

    @Override
    public native int GetCurrentGradedNumber();

    @Override
    public native int GetCurrentSubmissionNumber();

    @Override
    @StdString
    public native String GetDescription();

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionThread")
    public native DiscussionThread GetDiscussion();

    @Override
    public native long GetDraftSavedDate();

    @Override
    public native long GetDueDate();

    @Override
    public native int GetFailedReason();

    @Override
    public native boolean GetFresh();

    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    @Override
    @SmartPtr(retType = "BBMobileSDK::GradeCategory")
    public native GradeCategory GetGradeCategory();

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    @Override
    @StdString
    public native String GetGradeCriteriasId();

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    @Override
    public native int GetGradeSectionType();

    @Override
    public native int GetGradeStatus();

    @Override
    public native int GetGradeStrategy();

    @StdString
    public native String GetGradebookScoreTiming();

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Profile>")
    public native Profile GetGroupMembers();

    @Override
    public native boolean GetHasAdditionalAttempt();

    @Override
    public native boolean GetHasPassword();

    @Override
    public native boolean GetHasQuestions();

    @Override
    @StdString
    public native String GetId();

    @Override
    @StdString
    public native String GetInstruction();

    @Override
    public native boolean GetIsAnonymous();

    @Override
    public native boolean GetIsAutoSubmitOn();

    @Override
    public native boolean GetIsAvailable();

    @Override
    public native boolean GetIsDelegate();

    @Override
    public native boolean GetIsExempt();

    @Override
    public native boolean GetIsForceComplete();

    @Override
    public native boolean GetIsGradable();

    @Override
    public native boolean GetIsGraded();

    @Override
    public native boolean GetIsGroup();

    @Override
    public native boolean GetIsLastSubmitDraft();

    @Override
    public native boolean GetIsTestpaperSupported();

    @Override
    public native boolean GetIsTimerOn();

    @Override
    public native int GetLastOperation();

    @Override
    @StdString
    public native String GetLastSubmissionId();

    @Override
    public native long GetLastSubmitDate();

    @StdString
    public native String GetLearningStandard();

    @Override
    public native int GetLocalObjectState();

    @Override
    public native int GetMaxNumberOfSubmission();

    @Override
    public native int GetMobileGradingType();

    @Override
    public native int GetNextDueDay();

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Outcome>")
    public native Outcome GetOutcomes();

    @Override
    public native int GetPostGradeStrategy();

    // @StdVector copies the native int vector into a fresh Java int[] with one entry per element,
    // so editing the array does not change the Scorm; write changes back through SetQuestionTypes.
    @Override
    @StdVector
    public native int[] GetQuestionTypes();

    @Override
    public native long GetRecentPostDate();

    @Override
    @StdString
    public native String GetRwdUrl();

    @Override
    @SmartPtr(retType = "BBMobileSDK::ScormAdvancedSetting")
    public native ScormAdvancedSetting GetScormAdvancedSetting();

    @Override
    public native long GetSoftTimeLimit();

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Submission>")
    public native Submission GetSubmissions();

    @Override
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native CourseOutlineGradeSummary GetSummary();

    @Override
    @SmartPtr(retType = "BBMobileSDK::TestViewCriteria")
    public native TestViewCriteria GetTestViewCriteria();

    @Override
    @StdString
    public native String GetTestpaperWebLink();

    @Override
    public native long GetTimeLimit();

    @Override
    @StdString
    public native String GetTitle();

    @Override
    @StdString
    public native String GetUnsupportedTestpaperSetting();

    @Override
    @SmartPtr(retType = "BBMobileSDK::Submission")
    public native Submission GetUnsyncedSubmission();

    @Override
    @StdString
    public native String GetViewUrl();

    @Override
    public native int GetVisibleState();

    // Primitive setters pass their values straight to the native object; the long date and time
    // values cross unchanged, with whatever unit the native side uses.
    @Override
    public native void SetAllowLateSubmissions(boolean isAllow);

    @Override
    public native void SetAllowRubricGrading(boolean isAllow);

    // The adapter builds the native std::vector from the elements summaries points at;
    // setAttachments() below produces such a pointer from an ArrayList.
    @Override
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment summaries);

    public native void SetAttemptCount(int attemptCount);

    @Override
    public native void SetAvailableEndDate(long time);

    @Override
    public native void SetAvailableStartDate(long time);

    // The Grade argument is converted to the BBMobileSDK::Grade smart-pointer type that the native
    // setter takes.
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade grade);

    @Override
    public native void SetCanOverrideRubric(boolean canOverride);

    @Override
    public native void SetCheckHasQuestions(boolean checkHasQuestions);

    // The Java String is converted to a std::string before the native setter runs, so the Scorm
    // keeps its own copy of the text.
    @Override
    public native void SetColumnId(@StdString String columnId);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native void SetCourseOutLineType(int type);

    @Override
    public native void SetCreatedDate(long time);

    @Override
    public native void SetCurrentGradedNumber(int number);

    @Override
    public native void SetCurrentSubmissionNumber(int number);

    @Override
    public native void SetDescription(@StdString String description);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread")
    public native void SetDiscussion(DiscussionThread discussionThread);

    @Override
    public native void SetDraftSavedDate(long time);

    @Override
    public native void SetDueDate(long time);

    @Override
    public native void SetFailedReason(int failedReason);

    @Override
    public native void SetFresh(boolean isFresh);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::GradeCategory")
    public native void SetGradeCategory(GradeCategory category);

    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    @Override
    public native void SetGradeCriteriasId(@StdString String id);

    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScale);

    @Override
    public native void SetGradeSectionType(int type);

    @Override
    public native void SetGradeStatus(int type);

    @Override
    public native void SetGradeStrategy(int type);

    public native void SetGradebookScoreTiming(@StdString String gradebookScoreTiming);

    @Override
    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile groupMembers);

    @Override
    public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);

    @Override
    public native void SetHasPassword(boolean hasPassword);

    @Override
    public native void SetHasQuestions(boolean hasQuestions);

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native void SetInstruction(@StdString String instruction);

    @Override
    public native void SetIsAnonymous(boolean isAnonymous);

    @Override
    public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);

    @Override
    public native void SetIsAvailable(boolean isAvailable);

    @Override
    public native void SetIsDelegate(boolean isDelegate);

    @Override
    public native void SetIsExempt(boolean isExempt);

    @Override
    public native void SetIsForceComplete(boolean isForceComplete);

    @Override
    public native void SetIsGradable(boolean isGradable);

    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native void SetIsGroup(boolean isGroup);

    @Override
    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);

    @Override
    public native void SetIsTestpaperSupported(boolean isTestpaperSupported);

    @Override
    public native void SetIsTimerOn(boolean isTimerOn);

    @Override
    public native void SetLastOperation(int operation);

    @Override
    public native void SetLastSubmissionId(@StdString String submissionId);

    @Override
    public native void SetLastSubmitDate(long time);

    public native void SetLearningStandard(@StdString String learningStandard);

    @Override
    public native void SetLocalObjectState(int state);

    @Override
    public native void SetMaxNumberOfSubmission(int maxNumber);

    @Override
    public native void SetMobileGradingType(int type);

    @Override
    public native void SetNextDueDay(int nextDueDay);

    @Override
    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome outcomes);

    @Override
    public native void SetPostGradeStrategy(int strategy);

    // The int[] is copied into a std::vector before the native call, so editing the array
    // afterwards does not reach the Scorm.
    @Override
    public native void SetQuestionTypes(@StdVector int[] question);

    @Override
    public native void SetRecentPostDate(long postDate);

    @Override
    public native void SetRwdUrl(@StdString String rwdUrl);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::ScormAdvancedSetting")
    public native void SetScormAdvancedSetting(ScormAdvancedSetting setting);

    @Override
    public native void SetSoftTimeLimit(long softTimeLimit);

    @Override
    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission submissions);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native void SetSummary(CourseOutlineGradeSummary summary);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria")
    public native void SetTestViewCriteria(TestViewCriteria criteria);

    @Override
    public native void SetTestpaperWebLink(@StdString String testpaperWebLink);

    @Override
    public native void SetTimeLimit(long timeLimit);

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native void SetUnsupportedTestpaperSetting(@StdString String unsupportedSettings);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetUnsyncedSubmission(Submission submission);

    @Override
    public native void SetViewUrl(@StdString String fileUrl);

    @Override
    public native void SetVisibleState(int state);

    // Reads the vector through GetAttachments() and wraps each native element in its own
    // Attachment, so the list length equals the pointer's capacity. A null pointer or a zero
    // capacity both give an empty list, so callers never receive null. For example, three native
    // attachments give capacity 3, the loop runs for i = 0, 1 and 2, and the list holds three
    // wrappers at positions 0, 1 and 2.
    @Override
    public ArrayList<Attachment> getAttachments() {
        Pointer pointer = GetAttachments();
        ArrayList<Attachment> attachments = new ArrayList<Attachment>();
        if(pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                // position(i) moves this same pointer and returns it, so pos is pointer itself;
                // each new Attachment copies the current position, which is why it must be built
                // before i advances. After the loop the pointer is left at the last index.
                Pointer pos = pointer.position(i);
                attachments.add(new Attachment(pos));
            }
        }
        return attachments;
    }

    // Same conversion as getAttachments(), one GradeCriteria wrapper per element of the native
    // criteria vector.
    @Override
    public ArrayList<GradeCriteria> getGradeCriterias() {
        Pointer pointer = GetGradeCriterias();
        ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();
        if(pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                Pointer pos = pointer.position(i);
                gradeCriterias.add(new GradeCriteria(pos));
            }
        }
        return gradeCriterias;
    }

    // Same conversion, one GradeScale wrapper per native grade scale; null or zero capacity gives
    // an empty list.
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer pointer = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
        if(pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                Pointer pos = pointer.position(i);
                gradeScales.add(new GradeScale(pos));
            }
        }
        return gradeScales;
    }

    // Same conversion for the group members, one Profile wrapper per native profile.
    @Override
    public ArrayList<Profile> getGroupMembers() {
        Pointer pointer = GetGroupMembers();
        ArrayList<Profile> profiles = new ArrayList<Profile>();
        if(pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                Pointer pos = pointer.position(i);
                profiles.add(new Profile(pos));
            }
        }
        return profiles;
    }

    // Same conversion, one Outcome wrapper per element of the native outcome vector.
    @Override
    public ArrayList<Outcome> getOutcomes() {
        Pointer pointer = GetOutcomes();
        ArrayList<Outcome> outcomes = new ArrayList<Outcome>();
        if(pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                Pointer pos = pointer.position(i);
                outcomes.add(new Outcome(pos));
            }
        }
        return outcomes;
    }

    // Same conversion, one Submission wrapper per element of the native submissions vector.
    @Override
    public ArrayList<Submission> getSubmissions() {
        Pointer pointer = GetSubmissions();
        ArrayList<Submission> submissions = new ArrayList<Submission>();
        if(pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                Pointer pos = pointer.position(i);
                submissions.add(new Submission(pos));
            }
        }
        return submissions;
    }

    // Builds an Attachment array sized to the list, hands the list to AddList, then passes the
    // array to the native setter, where the VectorAdapter turns it into a std::vector. A null list
    // throws NullPointerException at size() before any native call, so the Scorm keeps its old
    // attachments. A list of two, for example, gives an array of two.
    @Override
    public void setAttachments(ArrayList<Attachment> attachments) {
        Attachment adapterPtr = new Attachment(attachments.size());
        adapterPtr.AddList(attachments);
        SetAttachments(adapterPtr);
    }

    // Same steps as setAttachments(): a GradeCriteria array sized to the list, filled by AddList,
    // then sent through the VectorAdapter; a null list throws at size().
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        GradeCriteria adapterPtr = new GradeCriteria(gradeCriterias.size());
        adapterPtr.AddList(gradeCriterias);
        SetGradeCriterias(adapterPtr);
    }

    // Same steps for grade scales; the array's size comes from the list, and a null list throws
    // before the native setter runs.
    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale adapterPtr = new GradeScale(gradeScales.size());
        adapterPtr.AddList(gradeScales);
        SetGradeScales(adapterPtr);
    }

    // Same steps for group members, using a Profile array sized to the list.
    @Override
    public void setGroupMembers(ArrayList<Profile> groupMembers) {
        Profile adapterPtr = new Profile(groupMembers.size());
        adapterPtr.AddList(groupMembers);
        SetGroupMembers(adapterPtr);
    }

    // Same steps for outcomes, using an Outcome array sized to the list.
    @Override
    public void setOutcomes(ArrayList<Outcome> outcomes) {
        Outcome adapterPtr = new Outcome(outcomes.size());
        adapterPtr.AddList(outcomes);
        SetOutcomes(adapterPtr);
    }

    // Same steps for submissions; a null list throws at size() and leaves the native submissions
    // unchanged.
    @Override
    public void setSubmissions(ArrayList<Submission> submissions) {
        Submission adapterPtr = new Submission(submissions.size());
        adapterPtr.AddList(submissions);
        SetSubmissions(adapterPtr);
    }
}
