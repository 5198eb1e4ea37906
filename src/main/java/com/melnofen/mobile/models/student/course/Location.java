/*
 * Binds a native course location identified by an id, with room number and building text fields
 * read and written on the native side.
 */
package com.melnofen.mobile.models.student.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Location")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/course/Location.h", link = "BlackboardMobile")
public class Location extends Pointer {
    /**
     * Wraps existing native memory; the no-argument constructor allocates a new native Location
     * instead.
     */
    public Location(Pointer p) {super(p);}

    private native void allocate();
    public Location() { allocate(); }

    public native void SetId(String id);

    @StdString
    public native String GetId();

    public native void SetRoomNo(String roomNo);

    @StdString
    public native String GetRoomNo();

    public native void SetBuilding(String building);

    @StdString
    public native String GetBuilding();
}
