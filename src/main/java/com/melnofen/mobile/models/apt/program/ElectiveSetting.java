/*
 * Binds the native BBMobileSDK ElectiveSetting through JavaCPP: a required elective credit amount
 * held as a double, and a term held as a ProgramEnrolment that crosses as a smart pointer. Arrays
 * made with the int constructor and filled by AddList are the form a vector-adapted native setter
 * takes.
 */
package com.melnofen.mobile.models.apt.program;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("ElectiveSetting")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/ElectiveSetting.h", link = "BlackboardMobile")
public class ElectiveSetting extends Pointer {
    public ElectiveSetting() {
        allocate();
    }

    public ElectiveSetting(int i) {
        allocateArray(i);
    }

    public ElectiveSetting(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);
    
    @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment") public native ProgramEnrolment GetTermForElectiveCourse();

    public native double GetRequiredElectiveCredits();

    public native void SetRequiredElectiveCredits(double creditAmount);

    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment") public native void SetTermForElectiveCourse(ProgramEnrolment term);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ElectiveSetting> list) {
        for (int i = 0; i < list.size(); i++) {
            ElectiveSetting slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds the native copy assignment operator, so the fields of other are copied into the object
     * at this pointer's current position and the result comes back by reference; AddList relies on
     * this to fill each slot.
     */
    public native @Name("operator =") @ByRef ElectiveSetting put(@ByRef ElectiveSetting other);
}
