/*
 * Exposes a native class-offerings record through JavaCPP: a shared-pointer course detail, an int
 * vector of sort options with a selected option index, and a vector of class groups. The class
 * groups cross the boundary in two steps. setClassGroups packs a Java list into a native
 * ClassGroup array and passes it through the vector adapter. getClassGroups turns the array the
 * adapter returns back into one wrapper per element.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.course.AptCourse;
import com.melnofen.mobile.models.apt.course.ClassGroup;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("ClassOfferingsObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ClassOfferingsObject.h", link = "BlackboardMobile")
public class ClassOfferingsObject extends Pointer {
    public ClassOfferingsObject() {
        super();
        allocate();
    }

    public ClassOfferingsObject(final Pointer p) {
        super(p);
    }

    public ClassOfferingsObject(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @SmartPtr(retType = "BBMobileSDK::AptCourse")
    public native AptCourse GetDetail(); @SmartPtr(paramType = "BBMobileSDK::AptCourse") public native void SetDetail(AptCourse pp);

    @StdVector public native int[] GetSortOptions(); public native void SetSortOptions(@StdVector int[] sortOptions);
    public native int GetSelectedSortOption(); public native void SetSelectedSortOption(int optIndex);

    @Adapter("VectorAdapter<BBMobileSDK::ClassGroup>") public native ClassGroup GetClassGroups(); public native void SetClassGroups(@Adapter("VectorAdapter<BBMobileSDK::ClassGroup>") ClassGroup pp);
    //add
    public void setClassGroups(ArrayList<ClassGroup> classGroups) {
        // An empty list gives a zero-length array, so the native vector is set to empty rather
        // than left unchanged; a null list throws at size() before any native call.
        ClassGroup classGroup = new ClassGroup(classGroups.size());
        classGroup.AddList(classGroups);
        SetClassGroups(classGroup);
    }
    //get
    public ArrayList<ClassGroup> getClassGroups() {
        ClassGroup classGroup = GetClassGroups();
        ArrayList<ClassGroup> classGroups = new ArrayList<>();
        // A null result yields an empty list, so callers never receive null.
        if (classGroup != null) {
            for (int i = 0; i < classGroup.capacity(); i++) {
                classGroups.add(new ClassGroup(classGroup.position(i)));
            }
        }
        return classGroups;
    }
}
