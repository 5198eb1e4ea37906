/*
 * Wraps a native Submission object through JavaCPP, so each getter and setter calls the native
 * member function of the same name. Strings are copied to and from std::string, and CourseWork,
 * Grade, TestViewCriteria and AssignmentQuestion are passed as native shared pointers. Test
 * questions live natively as a vector exposed as one array-backed TestQuestion. getTestQuestions
 * and setTestQuestions convert that array to and from an ArrayList. AddList and put fill an array
 * made with the int constructor from a Java list.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.grade.Grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "deviceapis/models/student/outline/Submission.h", link = "BlackboardMobile")
@Name("Submission")
@Namespace("BBMobileSDK")
public class Submission extends Pointer {
    /**
     * Runs the native default constructor and binds this wrapper to the new object.
     */
    public Submission() { allocate(); }
    /**
     * Allocates a native array of size objects; AddList fills this array.
     */
    public Submission(int size) { allocateArray(size); }
    /**
     * Wraps memory that already exists at p's address, without allocating.
     */
    public Submission(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public void setTestQuestions(ArrayList<TestQuestion> value) {
        // Sizes the native array to the list, so 5 questions give slots 0 to 4. A null list throws
        // NullPointerException here.
        TestQuestion question = new TestQuestion(value.size());
        question.AddList(value);
        // The adapter builds the native vector from this array's elements.
        SetTestQuestions(question);
    }
    public ArrayList<TestQuestion> getTestQuestions() {
        // The adapter returns the native vector as one wrapper whose capacity equals the element
        // count.
        TestQuestion question = GetTestQuestions();
        ArrayList<TestQuestion> testQuestions = new ArrayList<TestQuestion>();
        // Both null and an empty vector (capacity 0) give an empty list, never null.
        if (question != null) {
            for(int i = 0; i < question.capacity(); i++) {
                // Each new TestQuestion copies the address and current position, so entry i refers
                // to native element i.
                testQuestions.add(new TestQuestion(question.position(i)));
            }
        }
        return testQuestions;
    }

    @StdString public native String GetId();
    public native void SetId(@StdString String id);

    public native int GetSubmissionType();
    public native void SetSubmissionType(int submissionType);

    public native int GetSubmissionNumber();
    public native void SetSubmissionNumber(int submissionNumber);

    public native boolean GetIsIgnored();
    public native void SetIsIgnored(boolean isIgnored);

    public native long GetSubmitDate();
    public native void SetSubmitDate(long submitDate);

    public native long GetModifyDate();
    public native void SetModifyDate(long modifyDate);

    @SmartPtr(retType = "BBMobileSDK::CourseWork") public native CourseWork GetCourseWork();
    @SmartPtr(paramType = "BBMobileSDK::CourseWork") public native void SetCourseWork(CourseWork courseWork);

    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);

    @StdVector public native int[] GetThirdPartySupports();
    public native void SetThirdPartySupports(@StdVector int[] thirdPartySupports);

    public native void SetSubmissionStatus(int state);
    public native int GetSubmissionStatus();

    @Adapter("VectorAdapter<BBMobileSDK::TestQuestion>") public native TestQuestion GetTestQuestions();
    public native void SetTestQuestions(@Adapter("VectorAdapter<BBMobileSDK::TestQuestion>") TestQuestion questions);

    public native long GetTimeLeft();
    public native void SetTimeLeft(long timeLeft);

    public native long GetStartDate();
    public native void SetStartDate(long startDate);

    @SmartPtr(retType = "BBMobileSDK::TestViewCriteria") public native TestViewCriteria GetTestViewCriteria();
    @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria") public native void SetTestViewCriteria(TestViewCriteria viewCriteria);

    @StdString public native String GetPassword();
    public native void SetPassword(@StdString String password);

    @SmartPtr(paramType = "BBMobileSDK::AssignmentQuestion") public native void SetAssignmentQuestion(AssignmentQuestion assignmentQuestion);
    @SmartPtr(retType = "BBMobileSDK::AssignmentQuestion") public native AssignmentQuestion GetAssignmentQuestion();

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Submission> list) {
        // The list must be no longer than the native array, because index i is used directly as
        // the slot position.
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this same wrapper and returns it, so slot is this object.
            Submission slot = position(i);
            slot.put(list.get(i));
        }
        // With 2 items the slots filled are 0 and 1; the position then returns to 0.
        position(0);
    }

    /**
     * Maps to the native copy assignment, which copies other into the element at this wrapper's
     * current position.
     */
    public native @Name("operator =") @ByRef Submission put(@ByRef Submission other);
}
