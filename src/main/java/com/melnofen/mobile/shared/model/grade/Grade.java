/*
 * A concrete native-backed grade record. It meets the SharedGrade contract with direct native
 * accessors and adds grade-scale, level, grader-role and submission fields of its own. Scores
 * appear both as numeric doubles and as raw strings, with a display score and colour kept
 * separately. The comment thread travels as a native vector that getComments and setComments
 * convert to and from an ArrayList. AddList fills a native Grade array, made by the int
 * constructor, one slot per list element.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.outline.Submission;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

//Grade.h
//Grade.java
@Namespace("BBMobileSDK")
@Name("Grade")
@Platform(include = {
        "shared/model/outline/Submission.h",
        "shared/model/discussion/Comment.h",
        "shared/model/grade/SharedGrade.h",
        "shared/model/grade/Grade.h",
}, link = "BlackboardMobile")
public class Grade extends SharedGrade {

    public Grade() {
        allocate();
    }

    public Grade(int size) {
        allocateArray(size);
    }

    public Grade(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Override
    public native @StdString String GetDisplayScore();
    @Override
    public native @StdString String GetDisplayColor();

    @Override
    public native double GetGrade();
    @Override
    public native @StdString String GetGradingFormula();

    // The graded date is carried as a Java long, which matches a 64-bit native integer.
    @Override
    public native long GetGradedDate();
    @Override
    public native void SetGradedDate(long gradedDate);

    @Override
    public native double GetTotalGrade();
    @Override
    public native @StdString String GetId();
    @Override
    public native @StdString String GetRawGrade();
    @Override
    public native @StdString String GetRawTotalGrade();
    @Override
    public native boolean GetIsFinalGrade();
    @Override
    public native boolean GetIsOfficial();
    @Override
    public native boolean GetIsOverride();

    @Override
    public native int GetGradeFormatType();
    public native int GetGradeScaleSize();
    public native int GetCurrentGradeScaleIndex();
    public native int GetGradeLevel();
    public native int GetGraderRole();

    // The submission is returned as the smart-pointer type named in the annotation, and
    // SetSubmission takes it in the same form.
    @SmartPtr(retType = "BBMobileSDK::Submission")
    public native Submission GetSubmission();


    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Comment>")
    public native Comment GetComments();



    @Override
    public native void SetGrade(double grade);
    @Override
    public native void SetGradingFormula(@StdString String gradingFormula);
    @Override
    public native void SetTotalGrade(double totalGrade);
    @Override
    public native void SetId(@StdString String id);
    @Override
    public native void SetRawGrade(@StdString String rawGrade);
    @Override
    public native void SetRawTotalGrade(@StdString String rawTotalGrade);
    @Override
    public native void SetIsFinalGrade(boolean isFinalGrade);
    @Override
    public native void SetIsOfficial(boolean isOfficial);
    @Override
    public native void SetIsOverride(boolean isOverride);
    @Override
    public native void SetGradeFormatType(int gradeFormatType);
    public native void SetGradeScaleSize(int gradeScaleSize);
    public native void SetCurrentGradeScaleIndex(int gradeScaleIndex);
    public native void SetGradeLevel(int gradeLevel);
    public native void SetGraderRole(int graderRole);
    @Override
    public native void SetDisplayScore(@StdString String displayScore);
    @Override
    public native void SetDisplayColor(@StdString String displayColor);

    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetSubmission(Submission submission);

    @Override
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment comm);


    @Override
    public ArrayList<Comment> getComments(){
        // A null pointer or zero capacity gives an empty list; otherwise each Comment handle is
        // built from the pointer after it is moved to element i, so the handle keeps that
        // element's address.
        Pointer pointer = (Pointer)GetComments();
        ArrayList<Comment> commentsList = new ArrayList<>();
        if(pointer != null){
            for(int i=0; i<pointer.capacity(); i++){
                commentsList.add(new Comment(pointer.position(i)));
            }
        }
        return commentsList;
    }

    @Override
    public void setComments(ArrayList<Comment> comments){
        // The array gets exactly one slot per comment, which is the room Comment.AddList needs to
        // copy each comment in order.
        Comment commentsVector = new Comment(comments.size());
        commentsVector.AddList(comments);
        this.SetComments(commentsVector);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SharedGrade> list) {
        for (int i = 0; i < list.size(); i++) {
            Grade slot = position(i);
            // The list is typed by SharedGrade, but each element is cast to Grade before the
            // native copy, so an element of any other SharedGrade subtype throws
            // ClassCastException here after earlier slots have already been overwritten.
            slot.put((Grade) list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Grade put(@ByRef Grade other);
}
