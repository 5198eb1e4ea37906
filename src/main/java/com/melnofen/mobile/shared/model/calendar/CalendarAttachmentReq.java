/*
 * JavaCPP binding for the native BBMobileSDK::CalendarAttachmentReq class. It holds a single
 * CalendarAttachment behind a native smart pointer, so the attachment header is listed in
 * @Platform as well.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") 
@Name("CalendarAttachmentReq")
@Platform(include={"shared/model/calendar/CalendarAttachment.h", "shared/model/calendar/CalendarAttachmentReq.h"}, link = "BlackboardMobile")
public class CalendarAttachmentReq extends Pointer {

    public CalendarAttachmentReq() { allocate(); }
    private native void allocate();
    public CalendarAttachmentReq(Pointer p) { super(p); }
    public CalendarAttachmentReq(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    // The getter returns the attachment held by the native smart pointer, wrapped as a
    // CalendarAttachment. The setter hands a CalendarAttachment to that smart pointer through
    // paramType.
    public native @SmartPtr(retType="BBMobileSDK::CalendarAttachment") CalendarAttachment GetAttachment();
    public native @SmartPtr(paramType="BBMobileSDK::CalendarAttachment") void SetAttachment(CalendarAttachment attachment);
}
