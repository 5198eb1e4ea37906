/*
 * Java binding to a native course search result that pairs a list of class groups with an academic
 * program and subprogram. Native getters and setters do the field access. The two Java list
 * methods convert between ArrayList and the native vector: setClassGroups packs the list into a
 * new native ClassGroup array and passes it to SetClassGroups, and getClassGroups wraps each
 * element that GetClassGroups returns.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.program.Program;
import com.melnofen.mobile.models.apt.program.SubProgram;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * AptCourseSearchObject holds the result of a course search, with its program and subprogram
 */
@Name("AptCourseSearchObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseSearchObject.h", link = "BlackboardMobile")
public class AptCourseSearchObject extends Pointer {

    public AptCourseSearchObject() { allocate(); }

    public AptCourseSearchObject(Pointer p) {
        super(p);
    }

    public AptCourseSearchObject(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * A null list throws NullPointerException at size(). The array is sized to the list, so
     * ClassGroup.AddList fills every slot and rewinds to position 0 before the vector adapter
     * reads it.
     */
    public void setClassGroups(ArrayList<ClassGroup> classGroups) {
        ClassGroup classGroup = new ClassGroup(classGroups.size());
        classGroup.AddList(classGroups);

        this.SetClassGroups(classGroup);
    }

    public ArrayList<ClassGroup> getClassGroups() {
        ClassGroup classGroup = this.GetClassGroups();
        ArrayList<ClassGroup> classGroups = new ArrayList<ClassGroup>();
        if (classGroup != null) {
            // capacity() is the element count the vector adapter reported. position(i) moves the
            // returned array itself and returns it, and the new wrapper copies that offset, so
            // entry i refers to native element i. A null result gives an empty list.
            for (int i = 0; i < classGroup.capacity(); i++) {
                classGroups.add(new ClassGroup(classGroup.position(i)));
            }
        }

        return classGroups;
    }

    /**
     * Gets the classgroups that the response contains
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::ClassGroup>")
    ClassGroup GetClassGroups();

    /**
     * Sets the classgroups that the response contains
     */
    public native void SetClassGroups(@Adapter("VectorAdapter<BBMobileSDK::ClassGroup>")
                                      ClassGroup value);

    /**
     * Gets academic program
     */
    public native @SmartPtr(retType = "BBMobileSDK::Program")
    Program GetProgram();

    /**
     * Sets academic program
     */
    @SmartPtr(paramType = "BBMobileSDK::Program")
    public native void SetProgram(Program value);

    /**
     * Gets academic subprogram
     */
    public native @SmartPtr(retType = "BBMobileSDK::SubProgram")
    SubProgram GetSubProgram();

    /**
     * Sets academic subprogram
     */
    @SmartPtr(paramType = "BBMobileSDK::SubProgram")
    public native void SetSubProgram(SubProgram value);
}
