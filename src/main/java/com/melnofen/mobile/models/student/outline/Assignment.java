/*
 * JavaCPP binding to the native BBMobileSDK Assignment, a CourseWork subtype. Scalars, strings and
 * dates map straight to native getters and setters. Nested objects pass as smart pointers to the
 * named native type, and collections pass through JavaCPP's VectorAdapter as native arrays. Each
 * collection has a Java-side pair that bridges to ArrayList: the setter copies the list into a
 * freshly allocated array before the native setter runs, and the getter wraps each element of the
 * returned array in its own object.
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

@Name("Assignment")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/Assignment.h",link = "BlackboardMobile")
public class Assignment extends CourseWork {
    /**
     * The default form allocates one native Assignment, the int form an array of size of them, and
     * the Pointer form only wraps an existing address.
     */
    public Assignment() { allocate(); }
    public Assignment(int size) { allocateArray(size); }
    public Assignment(Pointer p) { super(p); }

    @Override
    public void setGradeScales(ArrayList<GradeScale> a) {
        // The array is sized to the list, so AddList gets one slot per element, and an empty list
        // gives a zero-length array. a must not be null, because a.size() is read first.
        GradeScale o = new GradeScale(a.size());
        o.AddList(a);
        // Runs only after every slot is filled; the adapter turns the array into the native
        // vector.
        SetGradeScales(o);
    }

    @Override
    public ArrayList<GradeScale> getGradeScales() {
        // A null result from the native getter yields an empty list rather than null.
        GradeScale o = GetGradeScales();
        ArrayList<GradeScale> a = new ArrayList<GradeScale>();

        if(o != null) {
            // capacity() is the element count of the array the adapter returns, so a three-element
            // native vector gives i = 0, 1, 2.
            for (int i = 0; i < o.capacity(); i++) {
                // position(i) moves o itself and returns it, so e is o. The wrapper made next
                // records position i, so each list entry still refers to its own element after o
                // moves on.
                GradeScale e = o.position(i);
                a.add(new GradeScale(e));
            }
        }

        return a;
    }

    @Override
    public void setSubmissions(ArrayList<Submission> a) {
        // Same conversion as for grade scales: one slot per submission, filled in list order.
        Submission o = new Submission(a.size());
        o.AddList(a);
        SetSubmissions(o);
    }

    @Override
    public ArrayList<Submission> getSubmissions() {
        // Read back the same way; a null result gives an empty list.
        Submission o = GetSubmissions();
        ArrayList<Submission> a = new ArrayList<Submission>();

        if(o != null) {
            for (int i = 0; i < o.capacity(); i++) {
                // Each Submission wrapper keeps its own position, as in the grade-scale loop.
                Submission e = o.position(i);
                a.add(new Submission(e));
            }
        }

        return a;
    }

    @Override
    public void setAttachments(ArrayList<Attachment> a) {
        // Attachment arrays are filled by Attachment.AddList, which copies each object into its
        // slot by native copy assignment.
        Attachment o = new Attachment(a.size());
        o.AddList(a);
        SetAttachments(o);
    }

    @Override
    public ArrayList<Attachment> getAttachments() {
        Attachment o = GetAttachments();
        ArrayList<Attachment> a = new ArrayList<Attachment>();

        if(o != null) {
            for (int i = 0; i < o.capacity(); i++) {
                // Each Attachment wrapper keeps position i, so entries do not all follow o to the
                // last element.
                Attachment e = o.position(i);
                a.add(new Attachment(e));
            }
        }

        return a;
    }

    @Override
    public void setGroupMembers(ArrayList<Profile> a) {
        // Group members travel as a native Profile vector, and list order is kept.
        Profile o = new Profile(a.size());
        o.AddList(a);
        SetGroupMembers(o);
    }

    @Override
    public ArrayList<Profile> getGroupMembers() {
        Profile o = GetGroupMembers();
        ArrayList<Profile> a = new ArrayList<Profile>();

        if(o != null) {
            for (int i = 0; i < o.capacity(); i++) {
                // Profiles are wrapped one per element, in native order.
                Profile e = o.position(i);
                a.add(new Profile(e));
            }
        }

        return a;
    }

    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> a) {
        // Grade criteria follow the same order of steps: allocate, fill, then set.
        GradeCriteria o = new GradeCriteria(a.size());
        o.AddList(a);
        SetGradeCriterias(o);
    }

    @Override
    public ArrayList<GradeCriteria> getGradeCriterias() {
        GradeCriteria o = GetGradeCriterias();
        ArrayList<GradeCriteria> a = new ArrayList<GradeCriteria>();

        if(o != null) {
            for (int i = 0; i < o.capacity(); i++) {
                GradeCriteria e = o.position(i);
                a.add(new GradeCriteria(e));
            }
        }

        return a;
    }

    @Override
    public void setOutcomes(ArrayList<Outcome> a) {
        // Outcomes work the same way; an empty list passes a zero-length array.
        Outcome o = new Outcome(a.size());
        o.AddList(a);
        SetOutcomes(o);
    }
    @Override
    public ArrayList<Outcome> getOutcomes() {
        Outcome o = GetOutcomes();
        ArrayList<Outcome> a = new ArrayList<Outcome>();

        if(o != null) {
            for (int i = 0; i < o.capacity(); i++) {
                Outcome e = o.position(i);
                a.add(new Outcome(e));
            }
        }

        return a;
    }

    @Override @StdString public native String GetId();
    @Override public native boolean GetFresh();
    @Override public native int GetCourseOutLineType();
    @Override public native boolean GetIsGraded();
    @Override @StdString public native String GetTitle();
    @Override @StdString public native String GetTestpaperWebLink();
    @Override public native boolean GetIsTestpaperSupported();
    @Override @StdString public native String GetViewUrl();
    /**
     * Operation, submission-count and similar int values pass through unchanged; this class gives
     * them no meaning.
     */
    @Override public native int GetLastOperation();
    @Override public native int GetCurrentSubmissionNumber();
    @Override public native int GetCurrentGradedNumber();
    @Override public native boolean GetIsLastSubmitDraft();
    @Override @StdString public native String GetLastSubmissionId();
    @Override public native boolean GetHasAdditionalAttempt();
    /**
     * Returns a wrapper for the object the native smart pointer of type Submission holds.
     */
    @Override @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetUnsyncedSubmission();
    /**
     * Dates are raw long values, and this class applies no conversion or unit.
     */
    @Override public native long GetLastSubmitDate();
    @Override public native long GetDraftSavedDate();
    @Override @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
    @Override public native boolean GetIsForceComplete();
    @Override public native int GetMaxNumberOfSubmission();
    /**
     * Returns the raw native array. Callers that want a list use getGradeScales, which walks the
     * array by capacity.
     */
    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();
    @Override public native boolean GetIsAutoSubmitOn();
    @Override @Adapter("VectorAdapter<BBMobileSDK::Submission>") public native Submission GetSubmissions();
    @Override public native boolean GetHasPassword();
    @Override @Adapter("VectorAdapter<BBMobileSDK::Attachment>") public native Attachment GetAttachments();
    @Override public native long GetCreatedDate();
    @Override @StdString public native String GetInstruction();
    @Override public native boolean GetAllowLateSubmissions();
    @Override public native long GetAvailableStartDate();
    @Override public native long GetAvailableEndDate();
    @Override public native long GetDueDate();
    @Override public native int GetGradeStrategy();
    @Override @SmartPtr(retType = "BBMobileSDK::DiscussionThread") public native DiscussionThread GetDiscussion();
    @SmartPtr(retType = "BBMobileSDK::DiscussionThread") public native DiscussionThread GetConversation();
    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") public native GradeCriteria GetGradeCriterias();
    @Override public native int GetFailedReason();
    @Override @Adapter("VectorAdapter<BBMobileSDK::Profile>") public native Profile GetGroupMembers();
    @Override public native boolean GetIsTimerOn();
    @Override public native long GetTimeLimit();
    @Override @Adapter("VectorAdapter<BBMobileSDK::Outcome>") public native Outcome GetOutcomes();
    @Override public native boolean GetIsExempt();
    @Override @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();

    @Override public native void SetId (@StdString String id);
    @Override public native void SetFresh (boolean fresh);
    @Override public native void SetCourseOutLineType (int type);
    @Override public native void SetIsGraded (boolean isgraded);
    @Override public native void SetTitle (@StdString String title);
    @Override public native void SetTestpaperWebLink (@StdString String link);
    @Override public native void SetIsTestpaperSupported (boolean supported);
    @Override public native void SetViewUrl (@StdString String url);
    @Override public native void SetLastOperation (int op);
    @Override public native void SetCurrentSubmissionNumber (int number);
    @Override public native void SetCurrentGradedNumber (int number);
    @Override public native void SetIsLastSubmitDraft (boolean draft);
    @Override public native void SetLastSubmissionId (@StdString String fileid);
    @Override public native void SetHasAdditionalAttempt (boolean hasAdditionalAttempt);
    /**
     * Smart-pointer parameters hand the wrapped object to native code as the named native type.
     */
    @Override @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetUnsyncedSubmission (Submission submission);
    @Override public native void SetLastSubmitDate (long date);
    @Override public native void SetDraftSavedDate (long date);
    @Override @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade (Grade g);
    @Override public native void SetIsForceComplete (boolean force);
    @Override public native void SetMaxNumberOfSubmission (int number);
    /**
     * Takes a native array; setGradeScales builds one from a list.
     */
    @Override public native void SetGradeScales (@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gs);
    @Override public native void SetIsAutoSubmitOn (boolean auto);
    @Override public native void SetSubmissions (@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission s);
    @Override public native void SetHasPassword (boolean has);
    @Override public native void SetAttachments (@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment a);
    @Override public native void SetCreatedDate (long createdDate);
    @Override public native void SetInstruction (@StdString String instruction);
    @Override public native void SetAllowLateSubmissions (boolean allow);
    @Override public native void SetAvailableStartDate (long startDate);
    @Override public native void SetAvailableEndDate (long endDate);
    @Override public native void SetDueDate (long due);
    @Override public native void SetGradeStrategy (int strategy);
    @Override @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") public native void SetDiscussion (DiscussionThread dt);
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") public native void SetConversation (DiscussionThread dt);
    @Override public native void SetGradeCriterias (@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gcs);
    @Override public native void SetFailedReason (int reason);
    @Override public native void SetGroupMembers (@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile profiles);
    @Override public native void SetIsTimerOn (boolean on);
    @Override public native void SetTimeLimit (long time);
    @Override public native void SetOutcomes (@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome Os);
    @Override public native void SetIsExempt (boolean exempt);
    @Override @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse (Course course);

    /**
     * Each is called by its matching constructor to create the native memory this wrapper points
     * at.
     */
    private native void allocate();
    private native void allocateArray(int size);
}
