/*
 * Binds a native course assessment section, which holds a section type code and a collection of
 * course outline objects, and converts that collection between native vectors and Java ArrayLists.
 * Reading goes through the wrapper vector, and each element is handed to ObjectWrapperUtil.
 * Writing builds a native CourseOutlineObject array sized to the list, fills it with AddList and
 * passes it to the plain-object vector setter. GetOutlineObjects reads the plain-object vector
 * directly, so the two read paths reach different native members.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

//CourseAssessmentSection.h
//CourseAssessmentSection.java
@Namespace("BBMobileSDK")
@Name("CourseAssessmentSection")
@Platform(include = {
		"shared/model/outline/CourseOutlineObject.h",

		"shared/model/grade/CourseAssessmentSection.h"}, link = "BlackboardMobile")
public class CourseAssessmentSection extends Pointer {

    public CourseAssessmentSection() {
        allocate();
    }

    public CourseAssessmentSection(int size) {
        allocateArray(size);
    }

    public CourseAssessmentSection(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    CourseOutlineObjectWrapper GetOutlineObjectWrappers();

    // Unwraps each wrapper into its concrete outline object
    public ArrayList<CourseOutlineObject> getOutlineObjects(){
    	// The vector adapter yields a pointer whose capacity is the element count; a null result
    	// or a capacity of zero gives an empty list.
    	Pointer outlineObjectWrappersPointer = (Pointer)GetOutlineObjectWrappers();
    	ArrayList<CourseOutlineObject> courseOutlineObjects = new ArrayList<>();
    	if(outlineObjectWrappersPointer != null){
    		for(int i=0; i<outlineObjectWrappersPointer.capacity(); i++){
    			// position(i) moves this same pointer to element i before handing it over, so the
    			// loop visits elements 0 through capacity minus one in order.
    			courseOutlineObjects.add(ObjectWrapperUtil.getCourseOutlineObject(outlineObjectWrappersPointer.position(i)));
    		}
    	}
    	return courseOutlineObjects;
    }

    public native void SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject outlineObjects);
    public void setOutlineObjects(ArrayList<CourseOutlineObject> outlineObjectsList){
    	// The array gets exactly one slot per list element, which is the room AddList needs; an
    	// empty list makes a zero-slot array.
    	CourseOutlineObject courseOutlineObjects = new CourseOutlineObject(outlineObjectsList.size());
    	courseOutlineObjects.AddList(outlineObjectsList);
    	this.SetOutlineObjects(courseOutlineObjects);
    }

    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetOutlineObjects();

    public native int GetSectionType();
    public native void SetSectionType(int sectionType);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseAssessmentSection> list) {
        for (int i = 0; i < list.size(); i++) {
            CourseAssessmentSection slot = position(i);
            // put runs the native assignment operator, so the slot receives its own copy instead
            // of sharing the list element's native object.
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef CourseAssessmentSection put(@ByRef CourseAssessmentSection other);
}
