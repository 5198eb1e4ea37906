/*
 * Java peer of the innermost grade display settings: three ints for digit count, input character
 * count and rounding mode. It is reached from the page level settings through GetCell, GetGrade
 * and GetTotalGrade.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::FieldGradeDisplaySetting.
 */
@Name("FieldGradeDisplaySetting")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/FieldGradeDisplaySetting.h"}, link = "BlackboardMobile")
public class FieldGradeDisplaySetting extends Pointer {
    public FieldGradeDisplaySetting() {
        allocate();
    }

    public FieldGradeDisplaySetting(int size) {
        allocateArray(size);
    }

    public FieldGradeDisplaySetting(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetDigitCount();

    public native void SetDigitCount(int value);

    public native int GetInputCharacterCount();

    public native void SetInputCharacterCount(int value);

    // The rounding mode crosses as a bare int; no Java enum limits the values that can be passed
    // to the setter.
    public native int GetRoundingMode();

    public native void SetRoundingMode(int value);

}
