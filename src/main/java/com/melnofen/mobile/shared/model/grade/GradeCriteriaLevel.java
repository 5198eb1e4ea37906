/*
 * Wraps a native grade-criteria level through JavaCPP, so each accessor reads or writes a field of
 * the C++ object. The int constructor, AddList and put let callers such as GradeCriteriaItem's
 * list setter copy Java-side levels into a fresh native array before it becomes a vector.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("GradeCriteriaLevel")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/grade/GradeCriteriaLevel.h", link = "BlackboardMobile")
public class GradeCriteriaLevel extends Pointer {

    /**
     * The no-argument form allocates a single native level. The Pointer form only views memory
     * that already exists, as the list getters do for each vector slot. The int form allocates an
     * array of size levels for AddList to fill.
     */
    public GradeCriteriaLevel() { allocate(); }
    public GradeCriteriaLevel(Pointer p) { super(p); }
    public GradeCriteriaLevel(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String Id);
    /**
     * Values, start and end bounds and percents all cross as strings; only the criteria level
     * percent is a double and the level type an int.
     */
    public native @StdString String GetValue();
    public native void SetValue(@StdString String value);
    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String description);
    public native boolean GetIsSelected();
    public native void SetIsSelected(boolean isSelected);
    public native @StdString String GetName();
    public native void SetName(@StdString String name);
    public native @StdString String GetStartValue();
    public native void SetStartValue(@StdString String startValue);
    public native @StdString String GetEndValue();
    public native void SetEndValue(@StdString String endValue);
    public native @StdString String GetStartPercent();
    public native void SetStartPercent(@StdString String startPercent);
    public native @StdString String GetEndPercent();
    public native void SetEndPercent(@StdString String endPercent);
    public native @StdString String GetGradedValue();
    public native void SetGradedValue(@StdString String gradedValue);
    public native @StdString String GetDisplayColor();
    public native void SetDisplayColor(@StdString String displayColor);
    public native @StdString String GetFeedback();
    public native void SetFeedback(@StdString String feedback);
    public native double GetCriteriaLevelPercent();
    public native void SetCriteriaLevelPercent(double criteriaLevelPercent);
    public native @StdString String GetPercent();
    public native void SetPercent(@StdString String percent);
    public native int GetGradeCriteriaLevelType();
    public native void SetGradeCriteriaLevelType(int gradedCriteriaLevelType);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeCriteriaLevel> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeCriteriaLevel slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the C++ copy assignment operator, so put copies the other level's contents into the
     * slot at this pointer's current position and returns that same slot. AddList relies on this
     * to fill each array slot in turn.
     */
    public native @Name("operator =") @ByRef GradeCriteriaLevel put(@ByRef GradeCriteriaLevel other);
}
