/*
 * Java peer, through JavaCPP, for a native alert stream item: an announcement id, a course and a
 * user held by shared pointer, a date, an integer type, a title and text. It extends StreamObject,
 * and the methods marked Override redeclare the base's native accessors so their bindings are
 * generated against the alert's own native type.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The header list brings in the native declarations of Profile, Course and the StreamObject base,
 * whose types appear in these signatures.
 */
@Platform(include = {"shared/model/profile/Profile.h",
            "student/model/stream/StreamObject.h", "shared/model/course/Course.h",
            "student/model/stream/Alert.h"}, link = "BlackboardMobile")
@Name("Alert")
@Namespace("BBMobileSDK")
public class Alert extends StreamObject {
    public Alert(Pointer p) { super(p); }
    public Alert(int size) { allocateArray(size); }
    public Alert() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetAnnouncementId();
    public native void SetAnnouncementId(@StdString String ai);

    public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType="BBMobileSDK::Course") Course c);

    public native long GetDate();
    public native void SetDate(long date);

    @Override
    public native long GetGenerateDate();
    @Override
    public native void SetGenerateDate(long g);

    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(@StdString String s);

    public native @SmartPtr(retType="BBMobileSDK::Profile") Profile GetUser();
    public native void SetUser(@SmartPtr(paramType="BBMobileSDK::Profile") Profile u);

    // The type passes through as a bare int; nothing here gives meaning to its values.
    public native int GetType();
    public native void SetType(int t);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String s);

    public native @StdString String GetText();
    public native void SetText(@StdString String s);

    @Override
    public native int GetStreamEventType();
    @Override
    public native void SetStreamEventType(int r);
}
