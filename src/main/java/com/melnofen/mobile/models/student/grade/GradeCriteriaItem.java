/*
 * Wraps a native GradeCriteriaItem through JavaCPP: a name string plus a vector of
 * GradeCriteriaLevel objects. Levels cross the boundary through VectorAdapter. setCriteriaLevels
 * builds a native level array with GradeCriteriaLevel.AddList before calling the native setter,
 * and getCriteriaLevels splits the returned array into one wrapper per index. AddList and put here
 * fill a GradeCriteriaItem array for GradeCriteria.setCriteriaItems.
 */
package com.melnofen.mobile.models.student.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include={"deviceapis/models/student/grade/GradeCriteriaItem.h"}, link={"BlackboardMobile"})
@Name({"GradeCriteriaItem"})
@Namespace("BBMobileSDK")
public class GradeCriteriaItem
        extends Pointer
{
    public GradeCriteriaItem(Pointer paramPointer)
    {
        super(paramPointer);
    }
    public GradeCriteriaItem() { allocate(); }
    private native void allocate();
    public GradeCriteriaItem(int paramInt) { allocateArray(paramInt); }
    private native void allocateArray(int paramInt);
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaLevel>")
    public native GradeCriteriaLevel GetCriteriaLevels();
    public void setCriteriaLevels(ArrayList<GradeCriteriaLevel> bbCriteriaLevels)
    {
        // For a list of three levels, a three-slot native array is allocated and slots 0 to 2 are
        // assigned in list order. The array then goes to SetCriteriaLevels with its position back
        // at 0.
        GradeCriteriaLevel nCriteriaLevels = new GradeCriteriaLevel(bbCriteriaLevels.size());
        nCriteriaLevels.AddList(bbCriteriaLevels);
        SetCriteriaLevels(nCriteriaLevels);
    }
    public ArrayList<GradeCriteriaLevel> getCriteriaLevels()
    {
        GradeCriteriaLevel nCriteriaLevels = GetCriteriaLevels();
        ArrayList<GradeCriteriaLevel> bbCriteriaLevels = new ArrayList();
        // A null result gives an empty list rather than null.
        if (nCriteriaLevels != null) {
            for (int i = 0; i < nCriteriaLevels.capacity(); i++) {
                bbCriteriaLevels.add(new GradeCriteriaLevel(nCriteriaLevels.position(i)));
            }
        }
        return bbCriteriaLevels;
    }
    public native void SetCriteriaLevels(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaLevel>") GradeCriteriaLevel paramGradeCriteriaLevel);
    @StdString
    public native String GetName();  public native void SetName(@StdString String paramString);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeCriteriaItem> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeCriteriaItem slot = position(i);
            // slot is this same object moved to index i; put writes list element i into that
            // native slot.
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef GradeCriteriaItem put(@ByRef GradeCriteriaItem other);
}
