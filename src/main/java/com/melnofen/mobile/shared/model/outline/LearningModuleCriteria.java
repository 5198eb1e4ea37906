/*
 * Exposes a native learning module criteria record to Java, where each Get/Set pair reads or
 * writes one native field: strings as std::string, the start and end values as long, scores as
 * double and the type as int. Objects made with the int constructor act as arrays, and AddList
 * fills them one element at a time through put.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::LearningModuleCriteria.
 */
@Name("LearningModuleCriteria")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/LearningModuleCriteria.h"}, link = "BlackboardMobile")
public class LearningModuleCriteria extends Pointer {
    public LearningModuleCriteria() {
        allocate();
    }

    public LearningModuleCriteria(int size) {
        allocateArray(size);
    }

    public LearningModuleCriteria(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetDisplayGrade();

    public native void SetDisplayGrade(@StdString String value);

    public native long GetEndDate();

    public native void SetEndDate(long value);

    public native @StdString String GetGradeColumnId();

    public native void SetGradeColumnId(@StdString String value);

    public native @StdString String GetGradeColumnName();

    public native void SetGradeColumnName(@StdString String value);

    public native @StdString String GetId();

    public native void SetId(@StdString String value);

    public native double GetMaxScore();

    public native void SetMaxScore(double value);

    public native double GetMinScore();

    public native void SetMinScore(double value);

    public native long GetStartDate();

    public native void SetStartDate(long value);

    public native int GetType();

    public native void SetType(int value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends LearningModuleCriteria> list) {
        // The array must hold at least list.size() elements, and an empty list copies nothing and
        // only resets the position.
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this same wrapper to element i and returns it, so slot is this
            // object, not a copy.
            LearningModuleCriteria slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Maps to the native copy assignment, which copies the other object's fields into the element
    // at the current position and returns that element.
    public native @Name("operator =") @ByRef LearningModuleCriteria put(@ByRef LearningModuleCriteria other);
}
