/*
 * A native-backed grading criterion. It holds id, title and description strings, a Grade reached
 * through a smart pointer, flags for default use and for use in grading, an integer type code, and
 * a vector of GradeCriteriaItem entries. getCriteriaItems wraps each native item in its own
 * handle. setCriteriaItems copies a Java list into a native item array through
 * GradeCriteriaItem.AddList before the vector setter takes it. AddList here does the same for
 * criteria themselves.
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

//GradeCriteria.h
//GradeCriteria.java
@Namespace("BBMobileSDK")
@Name("GradeCriteria")
@Platform(include = {
        "shared/model/grade/Grade.h",
        "shared/model/grade/GradeCriteriaItem.h",

        "shared/model/grade/GradeCriteria.h"}, link = "BlackboardMobile")
public class GradeCriteria extends Pointer {

    public GradeCriteria() {
        allocate();
    }

    public GradeCriteria(int size) {
        allocateArray(size);
    }

    public GradeCriteria(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The grade is returned as the smart-pointer type named in the annotation, and SetGrade takes
    // it in the same form.
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    public native @StdString String GetId();
    public native @StdString String GetDescription();
    public native @StdString String GetTitle();

    public native
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaItem>")
    GradeCriteriaItem GetCriteriaItems();
    public ArrayList<GradeCriteriaItem> getCriteriaItems(){
    	// A null pointer or a capacity of zero leaves the list empty; otherwise each handle copies
    	// the pointer after it is moved to element i.
    	Pointer pointer = (Pointer)GetCriteriaItems();
    	ArrayList<GradeCriteriaItem> criteriaItems = new ArrayList<>();
    	if(pointer != null){
    		for(int i=0; i<pointer.capacity(); i++){
    			criteriaItems.add(new GradeCriteriaItem(pointer.position(i)));
    		}
    	}
    	return criteriaItems;
    }
    public void setCriteriaItems(ArrayList<GradeCriteriaItem> criteriaItems){
    	// One slot per list element gives AddList exactly the room it needs; an empty list makes a
    	// zero-slot array.
    	GradeCriteriaItem criteriaItemsList = new GradeCriteriaItem(criteriaItems.size());
    	criteriaItemsList.AddList(criteriaItems);
    	this.SetCriteriaItems(criteriaItemsList);
    }

    public native boolean GetDefaultGradeCriteria();
    public native boolean GetUsedForGrading();
    public native int GetCriteriaType();

    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);
    public native void SetId(@StdString String id);
    public native void SetDescription(@StdString String description);
    public native void SetTitle(@StdString String title);
    public native void SetCriteriaItems(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaItem>") GradeCriteriaItem criteriaItems);
    public native void SetDefaultGradeCriteria(boolean defaultGradeCriteria);
    public native void SetUsedForGrading(boolean usedForGrading);
    public native void SetCriteriaType(int criteriaType);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeCriteria> list) {
        // An empty list copies nothing, and the position is simply left at 0.
        for (int i = 0; i < list.size(); i++) {
            GradeCriteria slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef GradeCriteria put(@ByRef GradeCriteria other);
}
