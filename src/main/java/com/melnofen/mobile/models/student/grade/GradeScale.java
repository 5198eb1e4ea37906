package com.melnofen.mobile.models.student.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Native BBMobileSDK::GradeScale. The bounds and the display score are strings, but the absolute
 * translation is a double, so comparing a score with the bounds means converting the bounds first.
 */
@Platform(include={"deviceapis/models/student/grade/GradeScale.h"}, link={"BlackboardMobile"})
@Name({"GradeScale"})
@Namespace({"BBMobileSDK"})
public class GradeScale
        extends Pointer
{
    public GradeScale(Pointer paramPointer)
    {
        super(paramPointer);
    }
    public GradeScale() { allocate(); }
    private native void allocate();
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
}
