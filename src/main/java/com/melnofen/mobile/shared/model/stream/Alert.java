/*
 * Binds the native stream alert type so Java code can create it, wrap an existing one, and read or
 * write its fields through JNI calls that JavaCPP generates from the class annotations. Each
 * accessor works on the native object at this pointer's address, offset by its current position.
 * Strings cross as std::string, and the user and course travel as smart pointers to native Profile
 * and Course objects.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("Alert")
@Platform(include = {"shared/model/profile/Profile.h", "shared/model/stream/StreamObject.h", "shared/model/course/Course.h", "shared/model/stream/Alert.h"}, link = "BlackboardMobile")
public class Alert extends StreamObject{

    // Runs the native default constructor and keeps the new object's address in this Java object.
    public Alert(){
        allocate();
    }

    // Wraps a native Alert already at p's address without allocating; getters that return an Alert
    // build it this way.
    public Alert(Pointer p){
        super(p);
    }

    // Allocates a native array of size Alerts; position then picks which element the accessors act
    // on.
    public Alert(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);
    public native @StdString String GetAnnouncementId();
    public native void SetAnnouncementId(@StdString String announcementId);
    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);
    public native long GetDate();
    public native void SetDate(long date);
    // The returned Profile wraps the object the native smart pointer refers to; the setter stores
    // the given Profile's native object behind a smart pointer.
    public native @SmartPtr(retType = "BBMobileSDK::Profile") Profile GetUser();
    public native @SmartPtr(paramType = "BBMobileSDK::Profile") void SetUser(Profile user);
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native @SmartPtr(paramType = "BBMobileSDK::Course") void SetCourse(Course course);
    public native @StdString String GetText();
    public native void SetText(@StdString String text);
    public native int GetType();
    public native void SetType(int type);

    // Redeclared here so each call gets its own native binding against the Alert type rather than
    // the StreamObject one.
    public native @StdString String GetId() ;
    public native void SetId(@StdString String id);
    public native long GetGenerateDate();
    public native void SetGenerateDate(long l);
    public native int GetStreamEventType();
    public native void SetStreamEventType(int type);
    public native @StdString String GetRwdUrl();
    public native void SetRwdUrl(@StdString String rwdUrl);

}
