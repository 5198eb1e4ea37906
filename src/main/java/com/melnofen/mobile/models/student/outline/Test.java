/*
 * Binds Java to the native class BBMobileSDK::Test through JavaCPP, with the same fields and list
 * round trips as the survey model plus a question list and the id of the last submission. Native
 * methods call the same-named members of the native object this Pointer addresses; @StdString,
 * VectorAdapter and @SmartPtr decide how strings, vectors and linked objects cross over. Each
 * lowercase list method either packs an ArrayList into a native element array for a vector setter,
 * or turns the array a vector getter returns into a fresh ArrayList of per-element wrappers.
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
 * Java Test model class.
 *
 */
@Name("Test")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/Test.h", link = "BlackboardMobile")
public class Test extends CourseWork {
    /**
     * Allocates a new native Test that the setters then fill.
     */
    public Test() { allocate(); }
    /**
     * Allocates a native array of size Test objects, so capacity equals size and elements are
     * reached by moving position().
     */
    public Test(int size) { allocateArray(size); }
    /**
     * Wraps memory p already addresses by passing it to the superclass; no allocate method runs.
     */
    public Test(Pointer p) { super(p); }

    /**
     * JavaCPP generates both natively; being private, they run only through the constructors
     * above.
     */
    private native void allocate();
    private native void allocateArray(int size);



    /**
     * Set grading schema as an ArrayList<>
     *
     * @param grades
     */
    public void setGradeScales(ArrayList<GradeScale> grades){

        // One array slot per element, for example capacity 2 for two scales. The list goes to
        // AddList, and the VectorAdapter on SetGradeScales copies the array into the native
        // vector. A null list throws NullPointerException here.
        GradeScale gradeScalesVector = new GradeScale(grades.size());
        gradeScalesVector.AddList(grades);

        SetGradeScales(gradeScalesVector);
    }

    /**
     * Returns grading schema as an ArrayList<>
     *
     * @return ArrayList<GradeScale>
     */
    public ArrayList<GradeScale> getGradeScales()
    {
        // A null native vector gives an empty list, never null, so callers can iterate without a
        // check.
        GradeScale gradeScalesVector = GetGradeScales();
        ArrayList<GradeScale> trackerList = new ArrayList<>();

        if (gradeScalesVector != null)
        {
            // Each pass moves the single returned pointer to index i and builds a GradeScale from
            // it right then, giving one wrapper per element; capacity 3 yields wrappers built at
            // positions 0, 1 and 2.
            for (int i = 0; i < gradeScalesVector.capacity(); i++)
            {
                trackerList.add(new GradeScale(gradeScalesVector.position(i)));
            }
        }
        return trackerList;

    }

    /**
     * Sets array of submissions
     *
     * @param submissions
     */
    public void setSubmissions(ArrayList<Submission> submissions)
    {
        // A zero-size list still builds an array of capacity 0, so SetSubmissions is called with
        // no elements rather than skipped.
        Submission submissionsVector = new Submission(submissions.size());
        submissionsVector.AddList(submissions);

        SetSubmissions(submissionsVector);
    }

    /**
     * Returns array of submissions
     */
    public ArrayList<Submission> getSubmissions(){

        // The list is built anew on every call; adding or removing entries has no native effect
        // until it is passed back through setSubmissions.
        Submission submissionsVector = GetSubmissions();
        ArrayList<Submission> trackerList = new ArrayList<>();

        if (submissionsVector != null)
        {
            for (int i = 0; i < submissionsVector.capacity(); i++)
            {
                trackerList.add(new Submission(submissionsVector.position(i)));
            }
        }
        return trackerList;

    }

    /**
     * Sets array of attachments
     *
     * @param attachments
     */
    public void setAttachments(ArrayList<Attachment> attachments)
    {
        // Sized from the list before AddList runs, so the array holds exactly as many slots as
        // there are attachments.
        Attachment attachmentsVector = new Attachment(attachments.size());
        attachmentsVector.AddList(attachments);

        SetAttachments(attachmentsVector);
    }

    /**
     * Returns array of attachments
     *
     * @return ArrayList<Attachment>
     */
    public ArrayList<Attachment> getAttachments()
    {
        // Null and empty native vectors both end as an empty list, so the result does not say
        // which one the native side held.
        Attachment attachmentsVector = GetAttachments();
        ArrayList<Attachment> trackerList = new ArrayList<>();

        if (attachmentsVector != null)
        {
            for (int i = 0; i < attachmentsVector.capacity(); i++)
            {
                trackerList.add(new Attachment(attachmentsVector.position(i)));
            }
        }
        return trackerList;

    }


    /**
     * Sets array profiles
     *
     * @param profiles
     */
    public void setGroupMembers(ArrayList<Profile> profiles)
    {
        // Group members cross as Profile elements from the shared profile package, packed into a
        // single native Profile array.
        Profile profilesVector = new Profile(profiles.size());
        profilesVector.AddList(profiles);

        SetGroupMembers(profilesVector);
    }

    /**
     * Returns array profiles
     *
     * @return ArrayList<Profile>
     */
    public ArrayList<Profile> getGroupMembers()
    {
        // Each Profile here is a wrapper around a native element, built from the vector pointer
        // while it sits at that index.
        Profile profilesVector = GetGroupMembers();
        ArrayList<Profile> trackerList = new ArrayList<>();

        if (profilesVector != null)
        {
            for (int i = 0; i < profilesVector.capacity(); i++)
            {
                trackerList.add(new Profile(profilesVector.position(i)));
            }
        }
        return trackerList;

    }

    /**
     * Sets grade criterias
     *
     * @param criteria
     */
    public void setGradeCriterias(ArrayList<GradeCriteria> criteria)
    {
        // Nothing is validated: the list is sized and handed to AddList as given, and a null list
        // fails at size().
        GradeCriteria criteriasVector = new GradeCriteria(criteria.size());
        criteriasVector.AddList(criteria);

        SetGradeCriterias(criteriasVector);
    }

    /**
     * Returns ArrayList<GradeCriteria>
     *
     * @return ArrayList<GradeCriteria>
     */
    public ArrayList<GradeCriteria> getGradeCriterias()
    {
        // With capacity 0 the loop never runs, and the empty list created just above is returned.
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

    /**
     * Sets array of outcomes
     *
     * @param outcomes
     */
    public void setOutcomes(ArrayList<Outcome> outcomes)
    {
        // Outcomes go through the same pack step as the other lists: size, AddList, then the
        // VectorAdapter setter.
        Outcome outcomesVector = new Outcome(outcomes.size());
        outcomesVector.AddList(outcomes);

        SetOutcomes(outcomesVector);
    }

    /**
     * Returns array of outcomes
     *
     * @return ArrayList<Outcome>
     */
    public ArrayList<Outcome> getOutcomes()
    {
        // Unpacks outcomes index by index from 0 up to capacity minus 1, and returns an empty list
        // when the native vector is null.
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

    /**
     * Set array of questions
     *
     * @param questions
     */
    public void setQuestions(ArrayList<Question> questions)
    {
        // Questions exist only on this model; they are packed like the other lists and sent
        // through SetQuestions with its VectorAdapter<BBMobileSDK::Question>.
        Question questionsVector = new Question(questions.size());
        questionsVector.AddList(questions);

        SetQuestions(questionsVector);
    }

    /**
     * Get array of questions
     */
    public ArrayList<Question> getQuestions()
    {
        // GetQuestions returns the question vector as one Question pointer whose capacity is the
        // count, and each index becomes its own wrapper; null gives an empty list.
        Question questionsVector = GetQuestions();
        ArrayList<Question> trackerList = new ArrayList<>();

        if (questionsVector != null)
        {
            for (int i = 0; i < questionsVector.capacity(); i++)
            {
               trackerList.add(new Question(questionsVector.position(i)));
            }
        }
        return trackerList;

    }


    //region Getters
    public native @Adapter("VectorAdapter<BBMobileSDK::Question>") Question GetQuestions();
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
     * Single linked objects such as the unsynced submission, discussion, course and grade come
     * back held by a native smart pointer.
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
    public native @StdString String GetLastSubmissionId();
    public native boolean GetIsTimerOn();
    public native boolean GetIsAutoSubmitOn();
    public native boolean GetIsTestpaperSupported();
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetGrade();
    //endregion

    //region Setters
    public native void SetQuestions(@Adapter("VectorAdapter<BBMobileSDK::Question>") Question value);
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
     * These smart-pointer setters pass their argument as a shared native reference, so the Test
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
    public native void SetLastSubmissionId(@StdString String lastSubmissionId);
    public native void SetIsTimerOn(boolean value);
    public native void SetIsAutoSubmitOn(boolean value);
    public native void SetIsTestpaperSupported(boolean isTestpaperSupported) ;
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);
    //endregion
}
