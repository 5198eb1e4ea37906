/*
 * Wraps a native Grade object through JavaCPP, so Java code reads and writes its fields with
 * Get/Set calls that cross into the linked library. Scalar and string fields map one-to-one to
 * native accessors, and the submission passes as a smart pointer. The comment list travels as a
 * native vector through VectorAdapter; setComments and getComments convert between that vector and
 * a Java ArrayList. GradeBean builds and reads Grade objects through these methods.
 */
package com.melnofen.mobile.models.student.grade;

import com.melnofen.mobile.models.student.discussion.Comment;
import com.melnofen.mobile.models.student.outline.Submission;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include={"deviceapis/models/student/grade/Grade.h"}, link={"BlackboardMobile"})
@Name({"Grade"})
@Namespace("BBMobileSDK")
public class Grade
        extends Pointer
{
    // Wraps an existing native address without allocating, so the new object shares memory with
    // paramPointer.
    public Grade(Pointer paramPointer)
    {
        super(paramPointer);
    }
    public Grade() { allocate(); }
    private native void allocate();
    // Allocates a native array of paramInt Grade objects, reached slot by slot through position().
    public Grade(int paramInt) { allocateArray(paramInt); }
    private native void allocateArray(int paramInt);
    @Adapter("VectorAdapter<BBMobileSDK::Comment>")
    public native Comment GetComments();
    // Allocates a native Comment array the size of the list, has AddList copy each element into it
    // in order, then hands the array to SetComments, where the adapter turns it into the native
    // vector.
    public void setComments(ArrayList<Comment> bbComments)
    {
        Comment nComments = new Comment(bbComments.size());
        nComments.AddList(bbComments);
        SetComments(nComments);
    }
    // Copies each element of the native vector into its own Comment wrapper
    public ArrayList<Comment> getComments()
    {
        Comment nComments = GetComments();
        ArrayList<Comment> bbComments = new ArrayList();
        if (nComments != null) {
            // The bound is the capacity() of the returned array. position(i) moves nComments
            // itself, so each new Comment wrapper records the address together with index i.
            for (int i = 0; i < nComments.capacity(); i++) {
                bbComments.add(new Comment(nComments.position(i)));
            }
        }
        return bbComments;
    }
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment paramComment);
    public native int GetCurrentGradeScaleIndex();
    public native int GetGradeScaleSize();
    public native int GetGraderRole();
    public native boolean GetIsOfficial();
    @SmartPtr(retType = "BBMobileSDK::Submission")
    public native Submission GetSubmission();
    public native void SetCurrentGradeScaleIndex(int paramInt);
    public native void SetGradeScaleSize(int paramInt);
    public native void SetGraderRole(int paramInt);
    public native void SetIsOfficial(boolean paramBoolean);
    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetSubmission(Submission item);
    public native long GetGradedDate();
    public native boolean GetIsFinalGrade();
    public native void SetGradedDate(long paramLong);
    public native void SetIsFinalGrade(boolean paramBoolean);
    @StdString
    public native String GetId();  public native void SetId(@StdString String paramString);
    public native double GetGrade();
    public native void SetGrade(double paramDouble);
    public native int GetGradeLevel();
    public native void SetGradeLevel(int paramInt);
    public native int GetGradeFormatType();
    public native void SetGradeFormatType(int paramInt);
    public native double GetTotalGrade();
    public native void SetTotalGrade(double paramDouble);
    @StdString
    public native String GetDisplayScore();  public native void SetDisplayScore(@StdString String paramString);
}
