/*
 * JavaCPP peer of the native BBMobileSDK::ProfileWrapper, linked from the BlackboardMobile
 * library. Its getter and setter pairs pass a profile, instructor, teaching assistant and student
 * across as smart pointers of the named native types. The Java object keeps no state of its own;
 * every call goes to the native member function of the same name.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/ProfileWrapper.h", link = "BlackboardMobile")
@Name("ProfileWrapper")
public class ProfileWrapper extends Pointer {
    public ProfileWrapper() {
        allocate();
    }

    /**
     * Allocates a native array of i wrappers instead of a single one.
     */
    public ProfileWrapper(int i) {
        allocateArray(i);
    }

    /**
     * Refers to native memory that already exists at p, allocating nothing.
     */
    public ProfileWrapper(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetProfile();

    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetProfile(Profile profile);

    @SmartPtr(retType = "BBMobileSDK::Instructor")
    public native Instructor GetInstructor();

    @SmartPtr(paramType = "BBMobileSDK::Instructor")
    public native void SetInstructor(Instructor instructor);

    @SmartPtr(retType = "BBMobileSDK::TeachingAssistant")
    public native TeachingAssistant GetTeachingAssistant();

    @SmartPtr(paramType = "BBMobileSDK::TeachingAssistant")
    public native void SetTeachingAssistant(TeachingAssistant ta);

    @SmartPtr(retType = "BBMobileSDK::Student")
    public native Student GetStudent();

    @SmartPtr(paramType = "BBMobileSDK::Student")
    public native void SetStudent(Student student);
}
