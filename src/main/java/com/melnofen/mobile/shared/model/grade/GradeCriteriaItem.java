/*
 * Wraps a native grade-criteria item through JavaCPP, so every getter and setter reads or writes
 * the C++ object's memory rather than Java fields. Aligned goals and criteria levels live in
 * native vectors. The lower-case list methods turn those vectors into ArrayLists of wrappers on
 * the way out. On the way in, they build a native array of the right length, fill it through
 * AddList and the copy-assignment put, and hand it to the vector setter. The selected level is
 * held as a shared pointer, apart from the level list.
 */
package com.melnofen.mobile.shared.model.grade;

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

@Name("GradeCriteriaItem")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/GradeCriteriaLevel.h", "shared/model/grade/AlignedGoals.h", "shared/model/grade/GradeCriteriaItem.h"}, link = "BlackboardMobile")
public class GradeCriteriaItem extends Pointer{

    // The no-argument form allocates one native object. The Pointer form only wraps an address
    // that already exists. The int form allocates a contiguous native array of size elements,
    // which is how the list setters get slots to copy into.
    public GradeCriteriaItem() { allocate(); }
    public GradeCriteriaItem(Pointer p) { super(p); }
    public GradeCriteriaItem(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String ID);
    public native @StdString String GetName();
    public native void SetName(@StdString String name);
    public native @StdString String GetPercent();
    public native void SetPercent(@StdString String percent);
    public native @StdString String GetValueOfTotalGrade();
    public native void SetValueOfTotalGrade(@StdString String valueOfTotalGrade);
    // The adapter converts between the native vector and a Java pointer whose capacity the list
    // getters below use as the element count.
    public native @Adapter("VectorAdapter<BBMobileSDK::AlignedGoals>") AlignedGoals GetAlignedGoals();
    public native void SetAlignedGoals(@Adapter("VectorAdapter<BBMobileSDK::AlignedGoals>") AlignedGoals alignedGoals);
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaLevel>") GradeCriteriaLevel GetCriteriaLevels();
    public native void SetCriteriaLevels(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaLevel>") GradeCriteriaLevel gradeCriteriaLevels);
    @SmartPtr(retType = "BBMobileSDK::GradeCriteriaLevel") public native GradeCriteriaLevel GetSelectedCriteriaLevel();
    @SmartPtr(paramType = "BBMobileSDK::GradeCriteriaLevel") public native void SetSelectedCriteriaLevel(GradeCriteriaLevel selectedCriteriaLevel);
    public native double GetSelectedGradeValue();
    public native void SetSelectedGradeValue(double value);
    // Kept as a string here, while GradeCriteriaLevel stores its criteria level percent as a
    // double.
    public native @StdString String GetCriteriaLevelPercent();
    public native void SetCriteriaLevelPercent(@StdString String criteriaLevelPercent);

    // Returns an empty list, not null, when the native getter yields null. Each wrapper is created
    // from position(i), so it points at element i of the same native block; for three goals the
    // loop visits positions 0, 1 and 2.
    public ArrayList<AlignedGoals> getAlignedGoals() {
        AlignedGoals goals = GetAlignedGoals();
        ArrayList<AlignedGoals> alignedGoals = new ArrayList<AlignedGoals>();
        if (goals != null)
            for (int i=0;i<goals.capacity();++i)
                alignedGoals.add(new AlignedGoals(goals.position(i)));
        return alignedGoals;
    }

    public ArrayList<GradeCriteriaLevel> getCriteriaLevels() {
        GradeCriteriaLevel levels = GetCriteriaLevels();
        ArrayList<GradeCriteriaLevel> criteriaLevels = new ArrayList<GradeCriteriaLevel>();
        if (levels != null)
            for (int i=0;i<levels.capacity();++i)
                criteriaLevels.add(new GradeCriteriaLevel(levels.position(i)));
        return criteriaLevels;
    }

    // A null list throws NullPointerException at size(). An empty list allocates a zero-length
    // array and so stores an empty vector.
    public void setAlignedGoals(ArrayList<AlignedGoals> alignedGoals) {
        AlignedGoals goals = new AlignedGoals(alignedGoals.size());
        goals.AddList(alignedGoals);
        SetAlignedGoals(goals);
    }

    public void setCriteriaLevels(ArrayList<GradeCriteriaLevel> criteriaLevels) {
        GradeCriteriaLevel levels = new GradeCriteriaLevel(criteriaLevels.size());
        levels.AddList(criteriaLevels);
        SetCriteriaLevels(levels);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeCriteriaItem> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeCriteriaItem slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef GradeCriteriaItem put(@ByRef GradeCriteriaItem other);
}
