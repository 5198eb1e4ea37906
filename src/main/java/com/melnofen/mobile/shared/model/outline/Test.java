/*
 * A JavaCPP peer class that exposes a native C++ Test object to Java as a subclass of CourseWork,
 * and every accessor it declares is a native call into that object. Scalar and string getters and
 * setters pass straight through: strings are converted to and from std::string, and vector-typed
 * members travel through a VectorAdapter that presents the native vector as one pointer over its
 * elements. Pairs of lower-case helpers at the end wrap those vector accessors so callers can read
 * and write them as ArrayLists. The native object is the single shared state, so a value set
 * through one method is what the matching getter later returns.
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

/**
 * The namespace and name annotations bind this class to the native type Test in that namespace.
 * The Platform annotation lists the headers the generated JNI code must include, one for every
 * native type these signatures mention, and names the library to link, so a new member type also
 * needs its header added here.
 */
@Namespace("BBMobileSDK")
@Name("Test")
@Platform(include={
        "shared/model/grade/GradeCriteria.h",
        "shared/model/outline/Attachment.h",
        "shared/model/profile/Profile.h",
        "shared/model/outline/TestViewCriteria.h",
        "shared/model/outline/Question.h",
        "shared/model/course/Course.h",
        "shared/model/grade/GradeScale.h",
        "shared/model/outline/Submission.h",
        "shared/model/outline/CourseWork.h",
        "shared/model/grade/Grade.h",
        "shared/model/grade/CourseOutlineGradeSummary.h",
        "shared/model/discussion/DiscussionThread.h",
        "shared/model/grade/GradeCategory.h",
        "shared/model/outline/Outcome.h",
        "shared/model/outline/Test.h"},link = "BlackboardMobile")
public class Test extends CourseWork {
    // Constructs a fresh native object through allocate(), and this Java wrapper then owns and
    // refers to it.
    public Test(){allocate();}
    // Wraps memory someone else already allocated; nothing is constructed, which is how the list
    // getters below turn a positioned pointer into one element wrapper.
    public Test(Pointer p){super(p);}
    // Allocates a native array of size objects, with this wrapper pointing at the first one.
    public Test(int size) { allocateArray(size); }

    // Implemented by JavaCPP's generated code, which runs the native default constructor and
    // stores the resulting address in this Pointer.
    private native void allocate();
    // Runs the native array form of allocation, leaving capacity equal to size so that position(i)
    // can later select element i.
    private native void allocateArray(int size);

    // The VectorAdapter hands back the native vector as a single Question pointer whose capacity()
    // is the element count; getQuestions() turns that into a list.
    public native @Adapter("VectorAdapter<BBMobileSDK::Question>") Question GetQuestions();
    // StdVector converts the native vector of ints to a Java int array, so editing the returned
    // array leaves the native object unchanged until SetQuestionTypes is called with it.
    public native @StdVector int[] GetQuestionTypes();
    public native boolean GetCheckHasQuestions();
    // The argument is read as a contiguous run of capacity() Question elements starting at its
    // position, which setQuestions() prepares from an ArrayList.
    public native void SetQuestions(@Adapter("VectorAdapter<BBMobileSDK::Question>") Question value);
    public native void SetQuestionTypes(@StdVector int[] value);
    public native void SetCheckHasQuestions(boolean checkHasQuestions);

    public native boolean GetHasPassword();
    public native void SetHasPassword(boolean isHasPassword);

    public native boolean GetIsTimerOn();
    public native void SetIsTimerOn(boolean isTimerOn);
    public native long GetSoftTimeLimit();
    public native void SetSoftTimeLimit(long softTimeLimit);
    public native long GetTimeLimit();
    public native void SetTimeLimit(long timeLimit);
    public native boolean GetIsForceComplete();
    public native void SetIsForceComplete(boolean isForceComplete);
    public native boolean GetIsTestpaperSupported();
    public native void SetIsTestpaperSupported(boolean testpaperSupported);
    // Strings are converted to and from std::string on every call, so each get returns a new Java
    // String rather than a view of native memory.
    public native @StdString String GetUnsupportedTestpaperSetting();
    public native void SetUnsupportedTestpaperSetting(@StdString String unsupportedTestpaperSetting);
    public native @StdString String GetTestpaperWebLink();
    public native void SetTestpaperWebLink(@StdString String testpaperWebLink);
    public native boolean GetHasQuestions();
    public native void SetHasQuestions(boolean hasQuestions);

    public native int GetCourseOutLineType();
    public native @StdString String GetId();
    public native @StdString String GetTitle();
    public native @StdString String GetDescription();
    public native @StdString String GetInstruction();
    // The remaining getters mirror the members that Test inherits as course work; like the
    // question accessors, the vector-valued ones return an adapter pointer and have ArrayList
    // helpers below.
    public native @Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment GetAttachments();
    public native long GetDueDate();
    public native long GetRecentPostDate();
    public native int GetNextDueDay();
    public native boolean GetCanOverrideRubric();
    public native boolean GetHasAdditionalAttempt();
    // SmartPtr with retType means the native getter returns a smart pointer of the named type, and
    // the Java Grade returned here wraps what it points to.
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetGrade();
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetAverageGrade();
    public native int GetGradeStatus();
    public native boolean GetIsGraded();
    public native long GetCreatedDate();
    public native boolean GetIsDelegate();
    public native boolean GetIsExempt();
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetGroupMembers();
    public native boolean GetIsGroup();
    public native @Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission GetSubmissions();
    public native int GetMaxNumberOfSubmission();
    public native int GetLastOperation();
    public native @StdString String GetLastSubmissionId();
    public native long GetLastSubmitDate();
    public native int GetVisibleState();
    public native boolean GetIsLastSubmitDraft();
    public native long GetDraftSavedDate();
    public native long GetAvailableStartDate();
    public native long GetAvailableEndDate();
    public native boolean GetIsAvailable();
    public native int GetCurrentGradedNumber();
    public native int GetCurrentSubmissionNumber();
    public native @StdString String GetGradeCriteriasId();
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria GetGradeCriterias();
    public native int GetMobileGradingType();
    public native int GetGradeSectionType();
    public native @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary") CourseOutlineGradeSummary GetSummary();
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    public native @SmartPtr(retType = "BBMobileSDK::GradeCategory") GradeCategory GetGradeCategory();
    public native int GetPostGradeStrategy();
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionThread") DiscussionThread GetDiscussion();
    public native int GetGradeStrategy();
    public native int GetFailedReason();
    public native boolean GetIsAnonymous();
    public native @Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome GetOutcomes();
    public native boolean GetIsAutoSubmitOn();
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native @StdString String GetViewUrl();
    public native @StdString String GetRwdUrl();
    public native @StdString String GetColumnId();
    public native boolean GetAllowLateSubmissions();
    public native @SmartPtr(retType = "BBMobileSDK::Submission") Submission GetUnsyncedSubmission();
    public native int GetLocalObjectState();
    public native @SmartPtr(retType = "BBMobileSDK::TestViewCriteria") TestViewCriteria GetTestViewCriteria();
    public native boolean GetAllowRubricGrading();
    public native boolean GetFresh();

    public native void SetCourseOutLineType(int courseOutlineType);
    public native void SetId(@StdString String id);
    public native void SetTitle(@StdString String title);
    public native void SetDescription(@StdString String description);
    public native void SetInstruction(@StdString String instruction);
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment value);
    public native void SetDueDate(long dueDate);
    public native void SetRecentPostDate(long recentPostDate);
    public native void SetNextDueDay(int nextDueDay);
    public native void SetCanOverrideRubric(boolean canOverrideRubric);
    public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);
    // With paramType, the Java Grade passed in is handed to the native setter as a smart pointer
    // of the named type.
    public native @SmartPtr(paramType = "BBMobileSDK::Grade") void SetGrade(Grade mobileGrade);
    public native @SmartPtr(paramType = "BBMobileSDK::Grade") void SetAverageGrade(Grade mobileAverageGrade);
    public native void SetGradeStatus(int gradeStatus);
    public native void SetIsGraded(boolean isGraded);
    public native void SetCreatedDate(long createdDate);
    public native void SetIsDelegate(boolean isDelegate);
    public native void SetIsExempt(boolean isExempt);
    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);
    public native void SetIsGroup(boolean isGroup);
    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission value);
    public native void SetMaxNumberOfSubmission(int maxNumberOfSubmission);
    public native void SetLastOperation(int lastOperation);
    public native void SetLastSubmissionId(@StdString String lastSubmissionId);
    public native void SetLastSubmitDate(long lastSubmitDate);
    public native void SetVisibleState(int visibleState);
    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);
    public native void SetDraftSavedDate(long draftSavedDate);
    public native void SetAvailableStartDate(long availableStartDate);
    public native void SetAvailableEndDate(long availableEndDate);
    public native void SetIsAvailable(boolean isAvailable);
    public native void SetCurrentGradedNumber(int currentGradedNumber);
    public native void SetCurrentSubmissionNumber(int currentSubmissionNumber);
    public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria value);
    public native void SetMobileGradingType(int mobileGradingType);
    public native void SetGradeSectionType(int gradeSectionType);
    public native @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary") void SetSummary(CourseOutlineGradeSummary value);
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale value);
    public native @SmartPtr(paramType = "BBMobileSDK::GradeCategory") void SetGradeCategory(GradeCategory category);
    public native void SetPostGradeStrategy(int postGradeStrategy);
    public native @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") void SetDiscussion(DiscussionThread discussion);
    public native void SetGradeStrategy(int gradeStrategy);
    public native void SetFailedReason(int failedReason);
    public native void SetIsAnonymous(boolean isAnonymous);
    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome value);
    public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);
    public native @SmartPtr(paramType = "BBMobileSDK::Course") void SetCourse(Course course);
    public native void SetViewUrl(@StdString String viewUrl);
    public native void SetRwdUrl(@StdString String rwdUrl);
    public native void SetColumnId(@StdString String columnId);
    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);
    public native @SmartPtr(paramType = "BBMobileSDK::Submission") void SetUnsyncedSubmission(Submission mobileUnsyncedSubmission);
    public native void SetLocalObjectState(int localObjectState);
    public native @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria") void SetTestViewCriteria(TestViewCriteria testViewCriteria);
    public native void SetAllowRubricGrading(boolean allowRubricGrading);
    public native void SetFresh(boolean fresh);

    // Reads the attachment vector through GetAttachments() and returns one wrapper per element, or
    // an empty list when the native call gives null.
    public ArrayList<Attachment> getAttachments(){
        Attachment tmpPtr = GetAttachments();
        ArrayList<Attachment> result = new ArrayList<>();
        // A null adapter result is treated the same as an empty vector, so callers never receive
        // null.
        if (tmpPtr != null) {
            // capacity() is the number of elements the adapter reported; for example, a vector of
            // 3 attachments yields indexes 0, 1 and 2.
            for (int i = 0; i < tmpPtr.capacity(); ++i) {
                // position(i) moves tmpPtr to element i and returns tmpPtr itself, and the
                // Pointer-copying constructor captures that address and position, so each wrapper
                // stays on its own element even after tmpPtr moves on.
                result.add(new Attachment(tmpPtr.position(i)));
            }
        }
        return result;
    }

    // Builds a native array sized to the list, fills it from the list, and hands it to the native
    // setter through the vector adapter.
    public void setAttachments( ArrayList<Attachment> attachments){
        // Allocating exactly attachments.size() elements keeps capacity() equal to the list
        // length, which is the count the adapter reads back; an empty list allocates zero
        // elements, and a null list throws at size().
        Attachment tmpPtr = new Attachment(attachments.size());
        // AddList is called on the freshly allocated array before it is passed on, so the native
        // setter receives the filled elements in list order.
        tmpPtr.AddList(attachments);
        // Passing the array through SetAttachments is the step that changes the native Test; the
        // steps before it only touch tmpPtr.
        SetAttachments(tmpPtr);
    }

    // Follows the same pattern as getAttachments: null becomes an empty list, and each of the
    // capacity() elements gets its own Profile wrapper.
    public ArrayList<Profile> getGroupMembers(){
        Profile tmpPtr = GetGroupMembers();
        ArrayList<Profile> result = new ArrayList<>();
        if (tmpPtr != null) {
            for (int i = 0; i < tmpPtr.capacity(); ++i) {
                result.add(new Profile(tmpPtr.position(i)));
            }
        }
        return result;
    }

    // Sizes a native Profile array to the list, fills it with AddList, then replaces the group
    // members through SetGroupMembers.
    public void setGroupMembers( ArrayList<Profile> groupMembers){
        Profile tmpPtr = new Profile(groupMembers.size());
        tmpPtr.AddList(groupMembers);
        SetGroupMembers(tmpPtr);
    }

    // Converts the submissions vector to a list of Submission wrappers, each positioned on one
    // native element, and returns an empty list when there are none.
    public ArrayList<Submission> getSubmissions(){
        Submission tmpPtr = GetSubmissions();
        ArrayList<Submission> result = new ArrayList<>();
        if (tmpPtr != null) {
            for (int i = 0; i < tmpPtr.capacity(); ++i) {
                result.add(new Submission(tmpPtr.position(i)));
            }
        }
        return result;
    }

    // The array is allocated with exactly submissions.size() elements so that the adapter reads
    // the same count back as the vector's length.
    public void setSubmissions( ArrayList<Submission> submissions){
        Submission tmpPtr = new Submission(submissions.size());
        tmpPtr.AddList(submissions);
        SetSubmissions(tmpPtr);
    }

    // Builds one GradeCriteria wrapper for each element that GetGradeCriterias() reports,
    // returning an empty list for a null result.
    public ArrayList<GradeCriteria> getGradeCriterias(){
        GradeCriteria tmpPtr = GetGradeCriterias();
        ArrayList<GradeCriteria> result = new ArrayList<>();
        if (tmpPtr != null) {
            for (int i = 0; i < tmpPtr.capacity(); ++i) {
                result.add(new GradeCriteria(tmpPtr.position(i)));
            }
        }
        return result;
    }

    // Replaces the native grade criteria with the list's elements, in order, through a freshly
    // allocated native array.
    public void setGradeCriterias( ArrayList<GradeCriteria> gradeCriterias){
        GradeCriteria tmpPtr = new GradeCriteria(gradeCriterias.size());
        tmpPtr.AddList(gradeCriterias);
        SetGradeCriterias(tmpPtr);
    }

    // Same conversion for grade scales: capacity() bounds the loop and position(i) selects each
    // element.
    public ArrayList<GradeScale> getGradeScales(){
        GradeScale tmpPtr = GetGradeScales();
        ArrayList<GradeScale> result = new ArrayList<>();
        if (tmpPtr != null) {
            for (int i = 0; i < tmpPtr.capacity(); ++i) {
                result.add(new GradeScale(tmpPtr.position(i)));
            }
        }
        return result;
    }

    // Allocates a GradeScale array matching the list length, fills it with AddList, and passes it
    // to SetGradeScales.
    public void setGradeScales( ArrayList<GradeScale> gradeScales){
        GradeScale tmpPtr = new GradeScale(gradeScales.size());
        tmpPtr.AddList(gradeScales);
        SetGradeScales(tmpPtr);
    }

    // Returns the outcomes as a list; with a two-element vector the loop runs for i = 0 and 1 and
    // yields two wrappers.
    public ArrayList<Outcome> getOutcomes(){
        Outcome tmpPtr = GetOutcomes();
        ArrayList<Outcome> result = new ArrayList<>();
        if (tmpPtr != null) {
            for (int i = 0; i < tmpPtr.capacity(); ++i) {
                result.add(new Outcome(tmpPtr.position(i)));
            }
        }
        return result;
    }

    // Replaces the native outcomes; a null list throws at size() before any native call is made.
    public void setOutcomes( ArrayList<Outcome> outcomes){
        Outcome tmpPtr = new Outcome(outcomes.size());
        tmpPtr.AddList(outcomes);
        SetOutcomes(tmpPtr);
    }

    // Turns the adapter pointer from GetQuestions() into one Question wrapper per element, giving
    // an empty list when it is null.
    public ArrayList<Question> getQuestions(){
        Question tmpPtr = GetQuestions();
        ArrayList<Question> result = new ArrayList<>();
        if (tmpPtr != null) {
            for (int i = 0; i < tmpPtr.capacity(); ++i) {
                result.add(new Question(tmpPtr.position(i)));
            }
        }
        return result;
    }

    // Writes the questions back through SetQuestions; SetQuestionTypes and the has-questions flags
    // are separate native setters that this helper does not call.
    public void setQuestions(ArrayList<Question> questions){
        Question tmpPtr = new Question(questions.size());
        tmpPtr.AddList(questions);
        SetQuestions(tmpPtr);
    }
}
