/*
 * Binds Java to the native class BBMobileSDK::Survey through JavaCPP. Each native method calls the
 * same-named member of the native object this Pointer addresses, and the annotations choose how
 * values cross over: @StdString for std::string, VectorAdapter for vector fields and @SmartPtr for
 * single linked objects such as course, grade or discussion. The lowercase list methods wrap the
 * vector getters and setters. They pack an ArrayList into a native element array before a Set
 * call, and they unpack the array a Get call returns into a fresh ArrayList of element wrappers.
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

/**
 * Java Survey model class.
 *
 */
@Name("Survey")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/Survey.h", link = "BlackboardMobile")
public class Survey extends CourseWork {
    /**
     * Allocates a new native Survey for this wrapper, which the setters below can then fill.
     */
    public Survey() { allocate(); }
    /**
     * Allocates a native array of size Survey objects, giving this pointer a capacity of size;
     * single elements are reached by moving position().
     */
    public Survey(int size) { allocateArray(size); }
    /**
     * Wraps native memory that p already addresses by handing p to the superclass, and calls no
     * allocate method.
     */
    public Survey(Pointer p) { super(p); }

    /**
     * JavaCPP implements both in the generated native code; they are private, so allocation
     * happens only through the constructors above.
     */
    private native void allocate();
    private native void allocateArray(int size);


    // GradeScales
    public void setGradeScales(ArrayList<GradeScale> grades){

        // Builds a native GradeScale array with one slot per list element, for example capacity 3
        // for three scales, and hands the list to AddList. SetGradeScales then lets its
        // VectorAdapter copy that array into the native vector. A null list throws
        // NullPointerException at size().
        GradeScale gradeScalesVector = new GradeScale(grades.size());
        gradeScalesVector.AddList(grades);

        SetGradeScales(gradeScalesVector);
    }

    public ArrayList<GradeScale> getGradeScales(){

        // The native vector comes back as one GradeScale pointer whose capacity is the element
        // count, or as null, in which case an empty list is returned rather than null.
        GradeScale gradeScalesVector = GetGradeScales();
        ArrayList<GradeScale> trackerList = new ArrayList<GradeScale>();

        if (gradeScalesVector != null)
        {
            // position(i) moves this one pointer to element i and returns it, and a new GradeScale
            // is built from it at that moment, which is how element i gets its own wrapper; a
            // vector of 3 yields wrappers at positions 0, 1 and 2.
            for (int i = 0; i < gradeScalesVector.capacity(); i++)
            {
                trackerList.add(new GradeScale(gradeScalesVector.position(i)));
            }
        }
        return trackerList;

    }

    // Submissions
    public void setSubmissions(ArrayList<Submission> submissions){

        // An empty list gives a native array of capacity 0, so the setter is still called and
        // receives zero elements.
        Submission submissionsVector = new Submission(submissions.size());
        submissionsVector.AddList(submissions);

        SetSubmissions(submissionsVector);
    }

    public ArrayList<Submission> getSubmissions(){

        // A new ArrayList is built on every call, so adding or removing entries in it changes
        // nothing natively until the list goes back through setSubmissions.
        Submission submissionsVector = GetSubmissions();
        ArrayList<Submission> trackerList = new ArrayList<Submission>();

        if (submissionsVector != null)
        {
            for (int i = 0; i < submissionsVector.capacity(); i++)
            {
                trackerList.add(new Submission(submissionsVector.position(i)));
            }
        }
        return trackerList;

    }

    // Attachments
    public void setAttachments(ArrayList<Attachment> attachments){

        Attachment attachmentsVector = new Attachment(attachments.size());
        attachmentsVector.AddList(attachments);

        SetAttachments(attachmentsVector);
    }

    public ArrayList<Attachment> getAttachments(){

        // A null native vector and an empty one both end as an empty list, so the result cannot
        // tell the two apart.
        Attachment attachmentsVector = GetAttachments();
        ArrayList<Attachment> trackerList = new ArrayList<Attachment>();

        if (attachmentsVector != null)
        {
            for (int i = 0; i < attachmentsVector.capacity(); i++)
            {
                trackerList.add(new Attachment(attachmentsVector.position(i)));
            }
        }
        return trackerList;

    }

    // Profiles
    public void setGroupMembers(ArrayList<Profile> profiles){

        // Group members cross as Profile elements from the shared profile package, packed into one
        // native Profile array.
        Profile profilesVector = new Profile(profiles.size());
        profilesVector.AddList(profiles);

        SetGroupMembers(profilesVector);
    }

    public ArrayList<Profile> getGroupMembers(){

        Profile profilesVector = GetGroupMembers();
        ArrayList<Profile> trackerList = new ArrayList<Profile>();

        if (profilesVector != null)
        {
            for (int i = 0; i < profilesVector.capacity(); i++)
            {
                trackerList.add(new Profile(profilesVector.position(i)));
            }
        }
        return trackerList;

    }

    // GradeCriteria
    public void setGradeCriterias(ArrayList<GradeCriteria> criteria){

        // Nothing is checked here: the list is sized and passed to AddList as given.
        GradeCriteria criteriasVector = new GradeCriteria(criteria.size());
        criteriasVector.AddList(criteria);

        SetGradeCriterias(criteriasVector);
    }

    public ArrayList<GradeCriteria> getGradeCriterias(){

        // With capacity 0 the loop body never runs, and the empty list built just above is
        // returned.
        GradeCriteria criteriasVector = GetGradeCriterias();
        ArrayList<GradeCriteria> trackerList = new ArrayList<GradeCriteria>();

        if (criteriasVector != null)
        {
            for (int i = 0; i < criteriasVector.capacity(); i++)
            {
                trackerList.add(new GradeCriteria(criteriasVector.position(i)));
            }
        }
        return trackerList;

    }

    // Outcomes
    public void setOutcomes(ArrayList<Outcome> outcomes){

        Outcome outcomesVector = new Outcome(outcomes.size());
        outcomesVector.AddList(outcomes);

        SetOutcomes(outcomesVector);
    }

    public ArrayList<Outcome> getOutcomes(){

        Outcome outcomesVector = GetOutcomes();
        ArrayList<Outcome> trackerList = new ArrayList<Outcome>();

        if (outcomesVector != null)
        {
            for (int i = 0; i < outcomesVector.capacity(); i++)
            {
               trackerList.add(new Outcome(outcomesVector.position(i)));
            }
        }
        return trackerList;

    }





    //region Getters
    public native @Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment GetAttachments();
    public native @StdString String GetId();
    public native @StdString String GetInstruction();
    public native @StdString String GetTitle();
    public native long GetDraftSavedDate();
    public native long GetLastSubmitDate();
    public native long GetDueDate();
    public native long GetAvailableStartDate();
    public native long GetAvailableEndDate();
    public native long GetTimeLimit();
    public native @StdString String GetViewUrl();
    public native boolean GetIsForceComplete();
    public native boolean GetIsExempt();
    public native boolean GetHasPassword();
    public native boolean GetIsLastSubmitDraft();
    public native int GetMaxNumberOfSubmission();
    public native int GetCurrentSubmissionNumber();
    public native int GetCurrentGradedNumber();
    public native int GetGradeStrategy();
    public native boolean GetAllowLateSubmissions();
    public native boolean GetHasAdditionalAttempt();
    public native boolean GetFresh();
    public native boolean GetIsGraded();
    public native @Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome GetOutcomes();
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria GetGradeCriterias();
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    /**
     * Single linked objects come back held by a native smart pointer rather than as a vector.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Submission") Submission GetUnsyncedSubmission();
    public native @Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission GetSubmissions();
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionThread") DiscussionThread GetDiscussion();
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetGroupMembers();
    public native int GetFailedReason();
    public native int GetLastOperation();
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native int GetCourseOutLineType();
    public native long GetCreatedDate();
    public native @StdString String GetTestpaperWebLink();
    public native boolean GetIsTimerOn();
    public native boolean GetIsAutoSubmitOn();
    public native boolean GetIsTestpaperSupported();
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetGrade();
    //endregion

    //region Setters
    public native void SetId(@StdString String id);
    public native void SetInstruction(@StdString String value);
    public native void SetTitle(@StdString String value);
    public native void SetDraftSavedDate(long value);
    public native void SetLastSubmitDate(long value);
    public native void SetDueDate(long value);
    public native void SetAvailableStartDate(long value);
    public native void SetAvailableEndDate(long value);
    public native void SetTimeLimit(long value);
    public native void SetViewUrl(@StdString String value);
    public native void SetIsForceComplete(boolean value);
    public native void SetIsExempt(boolean value);
    public native void SetHasPassword(boolean value);
    public native void SetIsLastSubmitDraft(boolean value);
    public native void SetMaxNumberOfSubmission(int value);
    public native void SetCurrentSubmissionNumber(int value);
    public native void SetCurrentGradedNumber(int value);
    /**
     * Int codes such as the grade strategy, failed reason and last operation are stored as given,
     * with no range check on the Java side.
     */
    public native void SetGradeStrategy(int value);
    public native void SetAllowLateSubmissions(boolean value);
    public native void SetHasAdditionalAttempt(boolean value);
    public native void SetFresh(boolean value);
    public native void SetIsGraded(boolean value);
    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome value);
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria value);
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale value);
    /**
     * These smart-pointer setters pass their argument as a shared native reference, so the Survey
     * refers to that same object.
     */
    @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetUnsyncedSubmission(Submission value);
    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission value);
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment value);
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") public native void SetDiscussion(DiscussionThread value);
    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);
    public native void SetFailedReason(int value);
    public native void SetLastOperation(int value);
    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);
    public native void SetCourseOutLineType(int value);
    public native void SetCreatedDate(long value);
    public native void SetTestpaperWebLink(@StdString String url);
    public native void SetIsTimerOn(boolean value);
    public native void SetIsAutoSubmitOn(boolean value);
    public native void SetIsTestpaperSupported(boolean isTestpaperSupported) ;
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);
    //endregion
}
