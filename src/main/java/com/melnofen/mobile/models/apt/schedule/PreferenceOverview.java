/*
 * Wraps a native preference overview: one shared-pointer ClassPreference plus two option vectors,
 * one of campuses and one of class locations. Both vectors cross the boundary the same way. The
 * Java setter sizes a native array to the list, fills it by copy with AddList and passes it
 * through the vector adapter. The Java getter reads the adapter's array and wraps each element at
 * its index. The native GetX and SetX methods stay public for callers that already hold native
 * arrays.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.institution.Campus;
import com.melnofen.mobile.models.apt.institution.ClassLocation;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("PreferenceOverview")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/PreferenceOverview.h", link = "BlackboardMobile")
public class PreferenceOverview extends Pointer {
    public PreferenceOverview() {
        super();
        allocate();
    }

    public PreferenceOverview(final Pointer p) {
        super(p);
    }

    public PreferenceOverview(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @SmartPtr(retType = "BBMobileSDK::ClassPreference")
    public native ClassPreference GetClassPreference(); @SmartPtr(paramType = "BBMobileSDK::ClassPreference") public native void SetClassPreference(ClassPreference pp);

    @Adapter("VectorAdapter<BBMobileSDK::Campus>") public native Campus GetCampusOptions(); public native void SetCampusOptions(@Adapter("VectorAdapter<BBMobileSDK::Campus>") Campus pp);
    //add
    public void setCampusOptions(ArrayList<Campus> campusOptions) {
        // Example: a list of three campuses gives a three-slot native array, and slots 0 to 2 are
        // copied in list order, so the native vector keeps the list's order.
        Campus campus = new Campus(campusOptions.size());
        campus.AddList(campusOptions);
        SetCampusOptions(campus);
    }
    //get
    public ArrayList<Campus> getCampusOptions() {
        Campus campus = GetCampusOptions();
        ArrayList<Campus> campusOptions = new ArrayList<>();
        // A null native result becomes an empty list.
        if (campus != null) {
            for (int i = 0; i < campus.capacity(); i++) {
                campusOptions.add(new Campus(campus.position(i)));
            }
        }
        return campusOptions;
    }

    @Adapter("VectorAdapter<BBMobileSDK::ClassLocation>") public native ClassLocation GetLocations(); public native void SetLocations(@Adapter("VectorAdapter<BBMobileSDK::ClassLocation>") ClassLocation pp);
    //add
    public void setLocations(ArrayList<ClassLocation> locations) {
        ClassLocation classLocation = new ClassLocation(locations.size());
        classLocation.AddList(locations);
        SetLocations(classLocation);
    }
    //get
    public ArrayList<ClassLocation> getLocations() {
        ClassLocation classLocation = GetLocations();
        ArrayList<ClassLocation> locations = new ArrayList<>();
        // Each new ClassLocation copies this pointer at position i and so refers to element i of
        // the returned array, not to a separate copy.
        if (classLocation != null) {
            for (int i = 0; i < classLocation.capacity(); i++) {
                locations.add(new ClassLocation(classLocation.position(i)));
            }
        }
        return locations;
    }
}
