/*
 * Binds the native SchoolAlert notification from BBMobileSDK through JavaCPP, carrying title, id,
 * type, date and a text content. Its constructors allocate one native object, wrap an existing
 * pointer, or allocate a native array of a given size. Each getter and setter forwards to the
 * native object, converting Strings to and from std::string.
 */
package com.melnofen.mobile.student.model.notification;

import com.melnofen.mobile.models.student.notification.Notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SchoolAlert")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/notification/SchoolAlert.h", link = "BlackboardMobile")
public class SchoolAlert extends Notification {

    public SchoolAlert() { allocate(); }

    public SchoolAlert(Pointer p) { super(p); }

    public SchoolAlert(int size) { allocateArray(size); }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString public native String GetTitle();

    public native void SetTitle(@StdString String msg);

    @StdString public native String GetId();

    public native void SetId(@StdString String msg);

    public native int GetType();

    public native void  SetType(int type);

    public native long  GetDate();

    public native void  SetDate(long date);

    /**
     * Content is the field that sets this notification apart from the other notification bindings.
     */
    @StdString public native String GetContent();

    public native void SetContent(@StdString String msg);
}
