/*
 * Exposes a native Survey course-work object to Java through JavaCPP, so every field lives in
 * native memory and each Get/Set pair reads or writes it across JNI. Scalar fields map directly,
 * strings are converted to and from std::string, single related objects cross as smart pointers,
 * and collections cross as native vectors through a vector adapter. The lower-case overrides at
 * the end translate between those vector-backed pointers and Java ArrayLists, creating one element
 * wrapper per native element on read and filling a sized native array on write. An instance must
 * be built by one of the constructors before any native method is called.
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
import com.melnofen.mobile.models.student.outline.TestViewCriteria;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Outcome;

/**
 * Name and Namespace bind this class to the native Survey type in the namespace given, and
 * Platform lists the headers the generated JNI code includes and the native library it links.
 * Those headers declare the element and smart-pointer types that the annotations below name.
 */
@Name("Survey")
@Namespace("BBMobileSDK")
@Platform(include = {
        "shared/model/outline/Attachment.h",
        "shared/model/outline/TestViewCriteria.h",
        "shared/model/course/Course.h",
        "shared/model/outline/CourseWork.h",
        "shared/model/grade/Grade.h",
        "shared/model/grade/CourseOutlineGradeSummary.h",
        "shared/model/discussion/DiscussionThread.h",
        "shared/model/grade/GradeCriteria.h",
        "shared/model/profile/Profile.h",
        "shared/model/grade/GradeScale.h",
        "shared/model/outline/Submission.h",
        "shared/model/grade/GradeCategory.h",
        "shared/model/outline/Outcome.h",
        "shared/model/outline/Survey.h"
}, link = "BlackboardMobile")

public class Survey extends CourseWork {
    // Allocates a fresh native Survey through allocate(), so this wrapper points at new native
    // memory rather than at an existing object.
    public Survey() { allocate(); }
    // Wraps native memory that already exists, such as an element handed back by a native call,
    // without allocating; the new wrapper takes over p's address.
    public Survey(Pointer p) { super(p); }
    // Allocates a contiguous native array of size Survey objects instead of a single one.
    public Survey(int size) { allocateArray(size); }
    // Both allocators are implemented by JavaCPP's generated JNI code, which stores the new native
    // address in this wrapper.
    private native void allocate();
    private native void allocateArray(int size);

    // getters
    public native int GetCourseOutLineType();
    public native long GetCreatedDate();
    public native boolean GetIsAvailable();
    public native int GetLocalObjectState();
    public native long GetAvailableStartDate();
    public native long GetAvailableEndDate();
    public native long GetLastSubmitDate();
    public native long GetRecentPostDate();
    public native int GetNextDueDay();
    public native int GetCurrentSubmissionNumber();
    // Each call to a StdString getter converts the native std::string into a new Java String.
    @StdString public native String GetId();
    @StdString public native String GetColumnId();
    @StdString public native String GetTitle();
    @StdString public native String GetInstruction();
    @StdString public native String GetDescription();
    @StdString public native String GetViewUrl();
    // retType gives the native type the generated code uses to read the smart pointer before it
    // wraps the pointed-to object in a Java Grade.
    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetAverageGrade();
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary") public native CourseOutlineGradeSummary GetSummary();
    public native int GetVisibleState();
    public native long GetDraftSavedDate();
    public native long GetDueDate();
    public native boolean GetAllowLateSubmissions();
    public native boolean GetIsGraded();
    public native int GetGradeStatus();
    public native boolean GetIsTestpaperSupported();
    @StdString public native String GetTestpaperWebLink();
    // The native vector of ints comes back as a new Java int array whose length is the vector's
    // element count.
    @StdVector public native int[] GetQuestionTypes();
    public native int GetPostGradeStrategy();
    @SmartPtr(retType = "BBMobileSDK::TestViewCriteria") public native TestViewCriteria GetTestViewCriteria();
    // Adapter getters return the whole native vector as one wrapper spanning all its elements;
    // getAttachments below walks it by capacity to produce a Java list.
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>") public native Attachment GetAttachments();
    public native boolean GetIsDelegate();
    @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetUnsyncedSubmission();
    public native int GetLastOperation();
    @StdString public native String GetLastSubmissionId();
    @StdString public native String GetUnsupportedTestpaperSetting();
    public native int GetFailedReason();
    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @SmartPtr(retType = "BBMobileSDK::DiscussionThread") public native DiscussionThread GetDiscussion();
    @StdString public native String GetGradeCriteriasId();
    @SmartPtr(retType = "BBMobileSDK::GradeCategory") public native GradeCategory GetGradeCategory();
    public native int GetGradeStrategy();
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") public native GradeCriteria GetGradeCriterias();
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();
    public native int GetMobileGradingType();
    public native boolean GetIsAutoSubmitOn();
    public native boolean GetIsLastSubmitDraft();
    public native boolean GetIsGroup();
    @Adapter("VectorAdapter<BBMobileSDK::Profile>") public native Profile GetGroupMembers();
    @Adapter("VectorAdapter<BBMobileSDK::Submission>") public native Submission GetSubmissions();
    @Adapter("VectorAdapter<BBMobileSDK::Outcome>") public native Outcome GetOutcomes();
    public native boolean GetHasAdditionalAttempt();
    public native boolean GetIsExempt();
    public native int GetMaxNumberOfSubmission();
    public native boolean GetIsAnonymous();
    public native boolean GetIsTimerOn();
    public native long GetTimeLimit();
    public native boolean GetAllowRubricGrading();
    public native boolean GetCanOverrideRubric();
    public native int GetCurrentGradedNumber();
    public native boolean GetFresh();
    public native boolean GetHasQuestions();
    public native boolean GetHasPassword();
    public native boolean GetCheckHasQuestions();
    public native boolean GetIsForceComplete();
    public native int GetGradeSectionType();

    // setters
    public native void SetCourseOutLineType(int courseOutLineType);
    public native void SetCreatedDate(long createdDate);
    public native void SetIsAvailable(boolean isAvailable);
    public native void SetLocalObjectState(int localObjectState);
    public native void SetAvailableStartDate(long availableStartDate);
    public native void SetAvailableEndDate(long availableEndDate);
    public native void SetLastSubmitDate(long lastSubmitDate);
    public native void SetRecentPostDate(long recentPostDate);
    public native void SetNextDueDay(int nextDueDay);
    public native void SetCurrentSubmissionNumber(int currentSubmissionNumber);
    // String setters convert the Java String into a std::string before the native field is
    // assigned.
    public native void SetId(@StdString String id);
    public native void SetColumnId(@StdString String columnId);
    public native void SetTitle(@StdString String title);
    public native void SetInstruction(@StdString String instruction);
    public native void SetDescription(@StdString String description);
    public native void SetViewUrl(@StdString String viewUrl);
    // paramType names the smart-pointer element type the generated code builds from the wrapped
    // object before the native setter runs.
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetAverageGrade(Grade averageGrade);
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary") public native void SetSummary(CourseOutlineGradeSummary summary);
    public native void SetVisibleState(int visibleState);
    public native void SetDraftSavedDate(long draftSavedDate);
    public native void SetDueDate(long dueDate);
    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);
    public native void SetIsGraded(boolean isGraded);
    public native void SetGradeStatus(int gradeStatus);
    public native void SetIsTestpaperSupported(boolean isTestpaperSupported);
    public native void SetTestpaperWebLink(@StdString String testpaperWebLink);
    // The Java int array is converted into a native vector of ints before the native setter
    // receives it.
    public native void SetQuestionTypes(@StdVector int[] questionTypes);
    public native void SetPostGradeStrategy(int postGradeStrategy);
    @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria") public native void SetTestViewCriteria(TestViewCriteria testViewCriteria);
    public native void SetIsDelegate(boolean isDelegate);
    @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetUnsyncedSubmission(Submission unsyncedSubmission);
    public native void SetLastOperation(int lastOperation);
    public native void SetLastSubmissionId(@StdString String lastSubmissionId);
    public native void SetUnsupportedTestpaperSetting(@StdString String unsupportedTestpaperSetting);
    public native void SetFailedReason(int failedReason);
    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") public native void SetDiscussion(DiscussionThread discussion);
    public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);
    @SmartPtr(paramType = "BBMobileSDK::GradeCategory") public native void SetGradeCategory(GradeCategory gradeCategory);
    public native void SetGradeStrategy(int gradeStrategy);
    // Vector setters take one wrapper spanning an array of elements, which the adapter turns into
    // a native vector; setGradeCriterias below builds that array from a Java list.
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);
    public native void SetMobileGradingType(int mobileGradingType);
    public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);
    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);
    public native void SetIsGroup(boolean isGroup);
    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile groupMembers);
    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission submissions);
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);
    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome outcomes);
    public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);
    public native void SetIsExempt(boolean isExempt);
    public native void SetMaxNumberOfSubmission(int maxNumberOfSubmission);
    public native void SetIsAnonymous(boolean isAnonymous);
    public native void SetIsTimerOn(boolean isTimerOn);
    public native void SetTimeLimit(long timeLimit);
    public native void SetAllowRubricGrading(boolean allowRubricGrading);
    public native void SetCanOverrideRubric(boolean canOverrideRubric);
    public native void SetCurrentGradedNumber(int currentGradedNumber);
    public native void SetFresh(boolean fresh);
    public native void SetHasQuestions(boolean hasQuestions);
    public native void SetHasPassword(boolean hasPassword);
    public native void SetCheckHasQuestions(boolean checkHasQuestions);
    public native void SetIsForceComplete(boolean isForceComplete);
    public native void SetGradeSectionType(int gradeSectionType);


    // Converts the native attachment vector into a Java list; a null result from the native call
    // yields an empty list, never null.
    @Override
    public ArrayList<Attachment> getAttachments() {
        Pointer p = GetAttachments();
        ArrayList<Attachment> list = new ArrayList<Attachment>();
        if(p!=null){
            // capacity() is treated as the element count, so an empty vector leaves the list
            // empty; a vector of three gives i = 0, 1, 2.
            for(int i=0; i<p.capacity(); i++){
                // position(i) moves p to element i and returns p itself, and the new wrapper
                // copies p's address and position, so each Attachment refers to its own element
                // even though p keeps moving.
                list.add(new Attachment(p.position(i)));
            }
        }
        return list;
    }

    // Same conversion as getAttachments, giving one GradeCriteria wrapper per native element and
    // an empty list when the native call returns null.
    @Override
    public ArrayList<GradeCriteria> getGradeCriterias() {
        Pointer p = GetGradeCriterias();
        ArrayList<GradeCriteria> list = new ArrayList<GradeCriteria>();
        if(p!=null){
            for(int i=0; i<p.capacity(); i++){
                list.add(new GradeCriteria(p.position(i)));
            }
        }
        return list;
    }

    // Same conversion as getAttachments, here for grade scales, with an empty list on a null
    // native result.
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer p = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<GradeScale>();
        if(p!=null){
            for(int i=0; i<p.capacity(); i++){
                list.add(new GradeScale(p.position(i)));
            }
        }
        return list;
    }

    // Same conversion as getAttachments, producing one Profile per native group member and an
    // empty list on a null native result.
    @Override
    public ArrayList<Profile> getGroupMembers() {
        Pointer p = GetGroupMembers();
        ArrayList<Profile> list = new ArrayList<Profile>();
        if(p!=null){
            for(int i=0; i<p.capacity(); i++){
                list.add(new Profile(p.position(i)));
            }
        }
        return list;
    }

    // Same conversion as getAttachments, producing one Outcome per native element and an empty
    // list on a null native result.
    @Override
    public ArrayList<Outcome> getOutcomes() {
        Pointer p = GetOutcomes();
        ArrayList<Outcome> list = new ArrayList<Outcome>();
        if(p!=null){
            for(int i=0; i<p.capacity(); i++){
                list.add(new Outcome(p.position(i)));
            }
        }
        return list;
    }

    // Same conversion as getAttachments, producing one Submission per native element and an empty
    // list on a null native result.
    @Override
    public ArrayList<Submission> getSubmissions() {
        Pointer p = GetSubmissions();
        ArrayList<Submission> list = new ArrayList<Submission>();
        if(p!=null){
            for(int i=0; i<p.capacity(); i++){
                list.add(new Submission(p.position(i)));
            }
        }
        return list;
    }

    // Builds a native Attachment array sized to the list, passes the list to AddList to fill it,
    // then hands the array to the native setter; a null list throws NullPointerException at
    // list.size() before anything native is allocated.
    @Override
    public void setAttachments(ArrayList<Attachment> list) {
        Attachment p = new Attachment(list.size());
        p.AddList(list);
        // Runs after AddList so the native setter receives the filled array rather than freshly
        // allocated elements.
        SetAttachments(p);
    }

    // Same build-fill-set order as setAttachments, sizing the GradeCriteria array to the list; a
    // null list throws NullPointerException at list.size().
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> list) {
        GradeCriteria p = new GradeCriteria(list.size());
        p.AddList(list);
        SetGradeCriterias(p);
    }

    // Same build-fill-set order as setAttachments for grade scales; the native array size equals
    // list.size().
    @Override
    public void setGradeScales(ArrayList<GradeScale> list) {
        GradeScale p = new GradeScale(list.size());
        p.AddList(list);
        SetGradeScales(p);
    }

    // Same build-fill-set order as setAttachments, turning the Java Profile list into the native
    // group-member vector.
    @Override
    public void setGroupMembers(ArrayList<Profile> list) {
        Profile p = new Profile(list.size());
        p.AddList(list);
        SetGroupMembers(p);
    }

    // Same build-fill-set order as setAttachments for outcomes; SetOutcomes is called only after
    // AddList has received the list.
    @Override
    public void setOutcomes(ArrayList<Outcome> list) {
        Outcome p = new Outcome(list.size());
        p.AddList(list);
        SetOutcomes(p);
    }

    // Same build-fill-set order as setAttachments for submissions; a null list throws
    // NullPointerException at list.size().
    @Override
    public void setSubmissions(ArrayList<Submission> list) {
        Submission p = new Submission(list.size());
        p.AddList(list);
        SetSubmissions(p);
    }
}
