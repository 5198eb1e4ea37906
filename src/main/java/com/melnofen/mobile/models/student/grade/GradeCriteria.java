/*
 * Wraps a native GradeCriteria object through JavaCPP: a criteria type integer plus a vector of
 * GradeCriteriaItem objects. setCriteriaItems packs a Java list into a native item array for the
 * VectorAdapter setter. getCriteriaItems unpacks the adapter's result into one wrapper per index.
 * AddList and put fill a native GradeCriteria array from a Java list in the same way.
 */
package com.melnofen.mobile.models.student.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include={"deviceapis/models/student/grade/GradeCriteria.h"}, link={"BlackboardMobile"})
@Name({"GradeCriteria"})
@Namespace("BBMobileSDK")
public class GradeCriteria
        extends Pointer
{
    public GradeCriteria(Pointer paramPointer)
    {
        super(paramPointer);
    }
    public GradeCriteria() { allocate(); }
    private native void allocate();
    public GradeCriteria(int paramInt) { allocateArray(paramInt); }
    private native void allocateArray(int paramInt);
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaItem>")
    public native GradeCriteriaItem GetCriteriaItems();
    public void setCriteriaItems(ArrayList<GradeCriteriaItem> bbCriteriaItems)
    {
        // The item count sets the native array size. AddList then copies each list element into
        // its slot before the array is passed to SetCriteriaItems.
        GradeCriteriaItem nCriteriaItems = new GradeCriteriaItem(bbCriteriaItems.size());
        nCriteriaItems.AddList(bbCriteriaItems);
        SetCriteriaItems(nCriteriaItems);
    }
    public ArrayList<GradeCriteriaItem> getCriteriaItems()
    {
        GradeCriteriaItem nCriteriaItems = GetCriteriaItems();
        ArrayList<GradeCriteriaItem> bbCriteriaItems = new ArrayList();
        if (nCriteriaItems != null) {
            // Walks positions 0 to capacity()-1 of the same array. Each GradeCriteriaItem wrapper
            // copies the current position, so advancing afterwards does not move earlier entries.
            for (int i = 0; i < nCriteriaItems.capacity(); i++) {
                bbCriteriaItems.add(new GradeCriteriaItem(nCriteriaItems.position(i)));
            }
        }
        return bbCriteriaItems;
    }
    public native void SetCriteriaItems(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaItem>") GradeCriteriaItem paramGradeCriteriaItem);
    public native int GetCriteriaType();
    public native void SetCriteriaType(int paramInt);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeCriteria> list) {
        for (int i = 0; i < list.size(); i++) {
            GradeCriteria slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds to the native copy assignment. Both sides are passed by reference, so the receiver's
    // current position selects the slot that is written.
    public native @Name("operator =") @ByRef GradeCriteria put(@ByRef GradeCriteria other);
}
