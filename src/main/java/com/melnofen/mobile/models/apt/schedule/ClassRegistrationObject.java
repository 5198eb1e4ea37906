/*
 * Wraps a native class-registration object that holds a list of ClassEnrollment records and a
 * registration-hold flag. setClassEnrollments copies a Java list into a native ClassEnrollment
 * array with AddList and passes it to the native setter through the vector adapter.
 * getClassEnrollments reads the adapter's array back and builds one wrapper per element, looping
 * up to capacity().
 */
package com.melnofen.mobile.models.apt.schedule;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ClassRegistrationObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ClassRegistrationObject.h", link = "BlackboardMobile")
public class ClassRegistrationObject extends Pointer {
    public ClassRegistrationObject() {
        super();
        allocate();
    }

    public ClassRegistrationObject(final Pointer p) {
        super(p);
    }

    public ClassRegistrationObject(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @Adapter("VectorAdapter<BBMobileSDK::ClassEnrollment>") public native ClassEnrollment GetClassEnrollments(); public native void SetClassEnrollments(@Adapter("VectorAdapter<BBMobileSDK::ClassEnrollment>") ClassEnrollment pp); // Class Enrollment List
    //add
    public void setClassEnrollments(ArrayList<ClassEnrollment> classEnrollments) {
        // An array of exactly the list's length, so AddList's copy loop and the native vector size
        // agree; zero elements still sets an empty vector.
        ClassEnrollment classEnrollment = new ClassEnrollment(classEnrollments.size());
        classEnrollment.AddList(classEnrollments);
        SetClassEnrollments(classEnrollment);
    }
    //get
    public ArrayList<ClassEnrollment> getClassEnrollments() {
        ClassEnrollment classEnrollment = GetClassEnrollments();
        ArrayList<ClassEnrollment> classEnrollments = new ArrayList<>();
        // When the native side returns null, the method returns an empty list instead.
        if (classEnrollment != null) {
            for (int i = 0; i < classEnrollment.capacity(); i++) {
                classEnrollments.add(new ClassEnrollment(classEnrollment.position(i)));
            }
        }
        return classEnrollments;
    }

    public native boolean GetRegistrationHold(); public native void SetRegistrationHold(boolean registrationHold); // Whether a registration hold is set
}
