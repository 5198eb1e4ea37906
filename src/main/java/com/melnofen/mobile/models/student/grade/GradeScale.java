/*
 * Wraps a native GradeScale through JavaCPP. It holds lower and upper bounds and a display score
 * as strings, and an absolute translation as a double. AddList and put copy a Java list of
 * GradeScale objects into a native array made with the int constructor, following the same pattern
 * as the other grade wrappers.
 */
package com.melnofen.mobile.models.student.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include={"deviceapis/models/student/grade/GradeScale.h"}, link={"BlackboardMobile"})
@Name({"GradeScale"})
@Namespace("BBMobileSDK")
public class GradeScale
        extends Pointer
{
    public GradeScale(Pointer paramPointer)
    {
        super(paramPointer);
    }
    public GradeScale() { allocate(); }
    private native void allocate();
    // Allocates paramInt native GradeScale objects in one block; AddList writes into these slots
    // by index.
    public GradeScale(int paramInt) { allocateArray(paramInt); }
    private native void allocateArray(int paramInt);
    @StdString
    public native String GetLowerBound();
    public native double GetAbsoluteTranslation();
    @StdString
    public native String GetUpperBound();
    public native void SetAbsoluteTranslation(double paramDouble);
    public native void SetLowerBound(@StdString String paramString);
    public native void SetUpperBound(@StdString String paramString);
    @StdString
    public native String GetDisplayScore();
    public native void SetDisplayScore(@StdString String paramString);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeScale> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeScale slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Native copy assignment into the slot at this object's current position; it returns a
    // reference to that slot.
    public native @Name("operator =") @ByRef GradeScale put(@ByRef GradeScale other);
}
