/*
 * Binds a native setting object whose field shown here is a vector of ElectiveSetting, exposed
 * both as native vector-adapted accessors and as Java ArrayList converters.
 */
package com.melnofen.mobile.models.apt.program;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ProgramExtSetting")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/ProgramExtSetting.h", link = "BlackboardMobile")
public class ProgramExtSetting extends Pointer {
    // Allocates a new native ProgramExtSetting
    public ProgramExtSetting() { allocate(); }
    private native void allocate();
    // Used only by Java to turn C++ objects into Java objects
    public ProgramExtSetting(Pointer p) { super(p); }
    // Used only by Java to turn C++ objects into array of Java objects
    public ProgramExtSetting(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    /**
     * Stages the list in a native ElectiveSetting array of the list's size, fills it with AddList
     * and passes it to the vector setter; a null list throws NullPointerException.
     */
    public void setElectiveCourseSettings(ArrayList<ElectiveSetting> mElectiveCourseSettings) {
        ElectiveSetting arrElectiveSettings = new ElectiveSetting(mElectiveCourseSettings.size());
        arrElectiveSettings.AddList(mElectiveCourseSettings);
        SetElectiveCourseSettings(arrElectiveSettings);
    }

    /**
     * A null native result gives an empty list. Otherwise each slot from 0 to capacity() - 1
     * becomes its own ElectiveSetting wrapper, so two settings give a list of two.
     */
    public ArrayList<ElectiveSetting> getElectiveCourseSettings() {
        ElectiveSetting electiveSettings = GetElectiveCourseSettings();
        ArrayList<ElectiveSetting> elecSettings = new ArrayList<>();
        if (electiveSettings == null)
            return elecSettings;
        for (int i = 0; i < electiveSettings.capacity(); i++) {
            ElectiveSetting ele = new ElectiveSetting(electiveSettings.position(i));
            elecSettings.add(ele);
        }

        return elecSettings;
    }

    /**
     * The adapter returns the vector's elements as a pointer array with capacity equal to their
     * count.
     */
    @Adapter("VectorAdapter<BBMobileSDK::ElectiveSetting>")
    public native ElectiveSetting GetElectiveCourseSettings();

    public native void SetElectiveCourseSettings(@Adapter("VectorAdapter<BBMobileSDK::ElectiveSetting>") ElectiveSetting pElectiveCourseSettings);
}
