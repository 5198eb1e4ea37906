/*
 * Wraps a native GradeCriteriaLevel through JavaCPP, exposing eight string fields, each read and
 * written as a std::string converted to and from a Java String. No field is numeric on this side:
 * percents and values are passed as text, so any parsing happens outside this class. AddList and
 * put fill a native array of levels from a Java list, and GradeCriteriaItem.setCriteriaLevels
 * relies on them.
 */
package com.melnofen.mobile.models.student.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include={"deviceapis/models/student/grade/GradeCriteriaLevel.h"}, link={"BlackboardMobile"})
@Name({"GradeCriteriaLevel"})
@Namespace("BBMobileSDK")
public class GradeCriteriaLevel
        extends Pointer
{
    // Adopts another pointer's address; getCriteriaLevels in GradeCriteriaItem uses this to wrap
    // each array position.
    public GradeCriteriaLevel(Pointer paramPointer)
    {
        super(paramPointer);
    }
    public GradeCriteriaLevel() { allocate(); }
    private native void allocate();
    // GradeCriteriaItem.setCriteriaLevels calls this to size the array before AddList fills it.
    public GradeCriteriaLevel(int paramInt) { allocateArray(paramInt); }
    private native void allocateArray(int paramInt);
    @StdString
    public native String GetDescription();
    @StdString
    public native String GetEndPercent();
    @StdString
    public native String GetEndValue();
    @StdString
    public native String GetName();
    @StdString
    public native String GetPercent();
    @StdString
    public native String GetStartPercent();
    @StdString
    public native String GetStartValue();
    @StdString
    public native String GetValue();
    public native void SetDescription(@StdString String paramString);
    public native void SetEndPercent(@StdString String paramString);
    public native void SetEndValue(@StdString String paramString);
    public native void SetName(@StdString String paramString);
    public native void SetPercent(@StdString String paramString);
    public native void SetStartPercent(@StdString String paramString);
    public native void SetStartValue(@StdString String paramString);
    public native void SetValue(@StdString String paramString);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeCriteriaLevel> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeCriteriaLevel slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // operator = copies every field of other into the slot this object currently points at, which
    // is how AddList fills each index.
    public native @Name("operator =") @ByRef GradeCriteriaLevel put(@ByRef GradeCriteriaLevel other);
}
