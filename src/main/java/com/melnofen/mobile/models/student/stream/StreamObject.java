/*
 * Base binding for stream item types such as Alert and ItemAdded. It wraps a native object
 * carrying an id string, an integer stream event type and a long generate date, and subclasses add
 * their own payload. SetId takes a plain String without @StdString, while GetId returns
 * std::string.
 */
package com.melnofen.mobile.models.student.stream;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/StreamObject.h", link = "BlackboardMobile")
public class StreamObject extends Pointer {
    /**
     * Allocates a new native object, whereas the Pointer constructor only wraps an existing
     * address.
     */
    public StreamObject() { allocate(); }
    public StreamObject(Pointer p) { super(p); }

    private native void allocate();

    public native void SetId(String id);
    @StdString public native String GetId();

    public native void SetStreamEventType(int streamEventType);
    public native int GetStreamEventType();

    public native void SetGenerateDate(long generateDate);
    public native long GetGenerateDate();
}
