package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::GradeScale of the shared model: one band of a grading scale.
 */
@Name("GradeScale")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/GradeScale.h"}, link = "BlackboardMobile")
public class GradeScale extends Pointer {
    public GradeScale() {
        allocate();
    }

    public GradeScale(int size) {
        allocateArray(size);
    }

    public GradeScale(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native double GetAbsoluteTranslation();

    public native void SetAbsoluteTranslation(double value);

    public native @StdString String GetDisplayColor();

    public native void SetDisplayColor(@StdString String value);

    public native @StdString String GetDisplayScore();

    public native void SetDisplayScore(@StdString String value);

    public native double GetLowerBound();

    public native void SetLowerBound(double value);

    public native @StdString String GetRawAbsoluteTranslation();

    public native void SetRawAbsoluteTranslation(@StdString String value);

    public native double GetUpperBound();

    public native void SetUpperBound(double value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeScale> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeScale slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef GradeScale put(@ByRef GradeScale other);
}
