/*
 * JavaCPP binding for the native BBMobileSDK::CalendarAttachment class. It carries two string
 * fields, converted to and from std::string on every get and set.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") 
@Name("CalendarAttachment")
@Platform(include={"shared/model/calendar/CalendarAttachment.h"}, link = "BlackboardMobile")
public class CalendarAttachment extends Pointer {

    public CalendarAttachment() { allocate(); }
    private native void allocate();
    // Wraps an existing native address instead of allocating. The wrapper does not copy the
    // attachment it points at.
    public CalendarAttachment(Pointer p) { super(p); }
    public CalendarAttachment(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native @StdString String GetFileLocation();
    public native void SetFileLocation(@StdString String fileLocation);

    public native @StdString String GetFileName();
    public native void SetFileName(@StdString String fileName);
}
