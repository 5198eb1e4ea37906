/*
 * Wraps a native course-work object through JavaCPP, adding submission, timing, attempt,
 * availability, outcome and discussion properties to the gradable outline wrapper it extends. Most
 * properties are native getter and setter pairs that act directly on the C++ object. List
 * properties use two layers. A lower-case Java method converts between an ArrayList and a native
 * element array. A capitalised native method then passes that array across as a C++ vector through
 * a vector adapter. Related single objects, such as the course, grade, unsynced submission and
 * discussion, cross as shared smart pointers of the named C++ types.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.discussion.DiscussionThread;
import com.melnofen.mobile.models.student.grade.Grade;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseWork")
@Platform(include = "deviceapis/models/student/outline/CourseWork.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class CourseWork extends GradableCourseOutlineObject {

    /**
     * Creates a new native object through allocate(), so that the native accessors below have an
     * object to act on.
     */
    public CourseWork() {
        allocate();
    }

    /**
     * Wraps a native object that already exists at the given address and allocates nothing.
     */
    public CourseWork(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of n objects instead of a single one.
     */
    public CourseWork(int n) {
        allocateArray(n);
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        // The native array is sized to the list length and handed the whole list through AddList,
        // then passed to the native setter. A null list throws NullPointerException at size()
        // before anything reaches native code.
        GradeScale ptrCvt = new GradeScale(gradeScales.size());
        ptrCvt.AddList(gradeScales);
        SetGradeScales(ptrCvt);
    }

    @Override
    public ArrayList<GradeScale> getGradeScales() {
        // The vector adapter returns the whole vector as one pointer whose capacity is the element
        // count. A null result gives an empty list instead of null. For a vector of 3 scales the
        // loop runs with i = 0, 1 and 2. Each pass moves that same pointer to index i and builds a
        // new wrapper from it, so the list holds three wrappers.
        GradeScale obj = GetGradeScales();
        ArrayList<GradeScale> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new GradeScale(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    /**
     * Uses the same list-to-array conversion as setGradeScales, applied to submissions, so the
     * list must be non-null.
     */
    public void setSubmissions(ArrayList<Submission> submissions) {
        Submission ptrCvt = new Submission(submissions.size());
        ptrCvt.AddList(submissions);
        SetSubmissions(ptrCvt);
    }

    /**
     * Uses the same vector-to-list walk as getGradeScales. A null native result gives an empty
     * list.
     */
    public ArrayList<Submission> getSubmissions() {
        Submission obj = GetSubmissions();
        ArrayList<Submission> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new Submission(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    /**
     * Converts the attachment list into a sized native array before the adapter call, and a null
     * list fails at size().
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        Attachment ptrCvt = new Attachment(attachments.size());
        ptrCvt.AddList(attachments);
        SetAttachments(ptrCvt);
    }

    /**
     * Builds one Attachment wrapper per vector element, up to the capacity the adapter reports.
     */
    public ArrayList<Attachment> getAttachments() {
        Attachment obj = GetAttachments();
        ArrayList<Attachment> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new Attachment(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    /**
     * Group members travel as Profile elements, converted the same way as the other list setters.
     */
    public void setGroupMembers(ArrayList<Profile> profiles) {
        Profile ptrCvt = new Profile(profiles.size());
        ptrCvt.AddList(profiles);
        SetGroupMembers(ptrCvt);
    }

    /**
     * Returns one Profile wrapper per native group member, or an empty list when the native getter
     * returns null.
     */
    public ArrayList<Profile> getGroupMembers() {
        Profile obj = GetGroupMembers();
        ArrayList<Profile> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new Profile(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    /**
     * Converts the criteria list into a native array of matching length for the vector adapter.
     */
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        GradeCriteria ptrCvt = new GradeCriteria(gradeCriterias.size());
        ptrCvt.AddList(gradeCriterias);
        SetGradeCriterias(ptrCvt);
    }

    /**
     * Walks the criteria vector by index so that each wrapper refers to its own element.
     */
    public ArrayList<GradeCriteria> getGradeCriterias() {
        GradeCriteria obj = GetGradeCriterias();
        ArrayList<GradeCriteria> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new GradeCriteria(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    /**
     * Converts the outcome list into a native array for the vector adapter, and a null list fails
     * at size().
     */
    public void setOutcomes(ArrayList<Outcome> outcomes) {
        Outcome ptrCvt = new Outcome(outcomes.size());
        ptrCvt.AddList(outcomes);
        SetOutcomes(ptrCvt);
    }

    /**
     * Yields an empty list for a null native result, otherwise one Outcome wrapper per element.
     */
    public ArrayList<Outcome> getOutcomes() {
        Outcome obj = GetOutcomes();
        ArrayList<Outcome> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new Outcome(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    /**
     * The course crosses the boundary as a shared smart pointer of the named C++ type, not as a
     * raw pointer.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native @StdString String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native @StdString String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native @StdString String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    @Override
    public native boolean GetIsGraded();

    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native boolean GetIsExempt();

    @Override
    public native void SetIsExempt(boolean isExempt);

    /**
     * The grade crosses the boundary as a shared smart pointer, like the course.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    /**
     * Receives the array built by setGradeScales. The adapter turns it into a C++ vector of
     * GradeScale.
     */
    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    /**
     * The instruction text and the web-link string below are converted to and from std::string on
     * each call.
     */
    public native @StdString String GetInstruction();

    public native void SetInstruction(@StdString String strNmsp);

    public native @StdString String GetTestpaperWebLink();

    public native void SetTestpaperWebLink(@StdString String strNmsp);

    public native boolean GetIsTimerOn();

    public native void SetIsTimerOn(boolean isTimerOn);

    public native long GetDueDate();

    public native void SetDueDate(long dueDate);

    public native long GetTimeLimit();

    public native void SetTimeLimit(long timeLimit);

    public native int GetLastOperation();

    public native void SetLastOperation(int lastOperation);

    public native boolean GetHasAdditionalAttempt();

    public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);

    public native boolean GetHasPassword();

    public native void SetHasPassword(boolean hasPassword);

    public native int GetCurrentSubmissionNumber();

    public native void SetCurrentSubmissionNumber(int currentSubmissionNumber);

    public native long GetDraftSavedDate();

    public native void SetDraftSavedDate(long draftSavedDate);

    public native boolean GetIsAutoSubmitOn();

    public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);

    public native long GetLastSubmitDate();

    public native void SetLastSubmitDate(long lastSubmitDate);

    public native boolean GetIsForceComplete();

    public native void SetIsForceComplete(boolean isForceComplete);

    public native boolean GetIsTestpaperSupported();

    public native void SetIsTestpaperSupported(boolean isTestpaperSupported);

    public native boolean GetFresh();

    public native void SetFresh(boolean fresh);

    public native int GetFailedReason();

    public native void SetFailedReason(int failedReason);

    public native boolean GetIsLastSubmitDraft();

    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);

    public native @StdString String GetLastSubmissionId();

    public native void SetLastSubmissionId(@StdString String lastSubmissionId);

    /**
     * Only this one unsynced submission travels as a smart pointer. The full submission list uses
     * the vector accessors further down.
     */
    @SmartPtr(retType = "BBMobileSDK::Submission")
    public native Submission GetUnsyncedSubmission();

    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetUnsyncedSubmission(Submission unsyncedSubmission);

    public native boolean GetAllowLateSubmissions();

    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);

    public native int GetMaxNumberOfSubmission();

    public native void SetMaxNumberOfSubmission(int maxNumberOfSubmission);

    public native int GetGradeStrategy();

    public native void SetGradeStrategy(int gradeStrategy);

    public native int GetCurrentGradedNumber();

    public native void SetCurrentGradedNumber(int currentGradedNumber);

    public native long GetAvailableStartDate();

    public native void SetAvailableStartDate(long availableStartDate);

    public native long GetAvailableEndDate();

    public native void SetAvailableEndDate(long availableEndDate);

    /**
     * The native vector pairs from here down are reached through the ArrayList helpers above,
     * which do the array and list conversion.
     */
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile profiles);

    @Adapter("VectorAdapter<BBMobileSDK::Profile>")
    public native Profile GetGroupMembers();

    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();

    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission submissions);

    @Adapter("VectorAdapter<BBMobileSDK::Submission>")
    public native Submission GetSubmissions();

    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome outcomes);

    @Adapter("VectorAdapter<BBMobileSDK::Outcome>")
    public native Outcome GetOutcomes();

    /**
     * The discussion thread crosses the boundary as a shared smart pointer of the named C++ type.
     */
    @SmartPtr(retType = "BBMobileSDK::DiscussionThread")
    public native DiscussionThread GetDiscussion();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread")
    public native void SetDiscussion(DiscussionThread discussion);

    /**
     * Both allocators are private and are called only from the constructors.
     */
    private native void allocate();

    private native void allocateArray(int i);

}
