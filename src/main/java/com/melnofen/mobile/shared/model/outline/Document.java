/*
 * Exposes a native document outline item to Java through JavaCPP, with each accessor reading or
 * writing the wrapped C++ object. Overridden accessors let code holding a CourseOutlineObject
 * reach the document's native members; strings convert through std::string and the course travels
 * as a smart pointer. Attachments, stored natively as a vector, are exposed both as a raw array
 * and as an ArrayList built element by element.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.outline.Attachment;

/**
 * Binds to the C++ type Document in namespace BBMobileSDK; the headers cover every native type
 * that the signatures below name.
 */
@Namespace("BBMobileSDK")
@Name("Document")
@Platform(include = {"shared/model/outline/Attachment.h",
        "shared/model/course/Course.h",
        "shared/model/outline/CourseOutlineObject.h",
        "shared/model/outline/Document.h"
},
        link = "BlackboardMobile")
public class Document extends CourseOutlineObject {
    // Allocates and owns a new native Document.
    public Document() {
        allocate();
    }

    // Views an existing native Document, such as one handed back by the native side, without
    // allocating.
    public Document(Pointer p) {
        super(p);
    }

    // Allocates an array of i native Documents.
    public Document(int i) {
        allocateArray(i);
    }

    private native void allocate();
    private native void allocateArray(int i);

    // These overrides reach the native Document members when called through a CourseOutlineObject
    // reference; strings are converted at every call.
    @Override @StdString public native String GetId();
    @Override public native void SetId(@StdString String id);
    @Override @StdString public native String GetViewUrl();
    @Override public native void SetViewUrl(@StdString String id);
    @Override @StdString public native String GetTitle();
    @Override public native void SetTitle(@StdString String id);
    @Override public native boolean GetIsAvailable();
    @Override public native void SetIsAvailable(boolean is);
    @Override public native int GetVisibleState();
    @Override public native void SetVisibleState(int value);
    @Override public native long GetCreatedDate();
    @Override public native void SetCreatedDate(long value);
    @Override @StdString public native String GetDescription();
    @Override public native void SetDescription(@StdString String id);
    @Override public native int GetLocalObjectState();
    @Override public native void SetLocalObjectState(int value);
    @Override public native int GetCourseOutLineType();
    @Override public native void SetCourseOutLineType(int value);
    @Override public native long GetAvailableStartDate();
    @Override public native void SetAvailableStartDate(long value);
    @Override public native long GetAvailableEndDate();
    @Override public native void SetAvailableEndDate(long value);
    @Override @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @Override @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course value);
    @Override @StdString public native String GetRwdUrl();
    @Override public native void SetRwdUrl(@StdString String id);
    @Override public native boolean GetBbpage();
    @Override public native void SetBbpage(boolean value);
    // Accessors from here down are plain pass-throughs to native members; ints, booleans and longs
    // cross by value.
    public native boolean GetIsItem();
    public native void SetIsItem(boolean value);
    public native boolean GetNeedLoadDetail();
    public native void SetNeedLoadDetail(boolean value);
    @StdString public native String GetChildId();
    public native void SetChildId(@StdString String value);
    public native boolean GetFresh();
    public native void SetFresh(boolean value);
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>") public native Attachment GetAttachments();
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment value);
    // A null array yields an empty list; otherwise entry i wraps element i and keeps a reference
    // to the returned array, so with two attachments the entries sit at positions 0 and 1.
    public ArrayList<Attachment> getAttachments(){
        Pointer obj = GetAttachments();
        ArrayList<Attachment> list = new ArrayList<Attachment>();
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new Attachment(obj.position(i)));
        return list;
    }
    // Sizes a native Attachment array to the list and fills it through AddList before
    // SetAttachments reads it; a null list throws NullPointerException.
    public void setAttachments(ArrayList<Attachment> value){
        Attachment obj = new Attachment(value.size());
        obj.AddList(value);
        SetAttachments(obj);
    }
    public native long GetLastViewDate();
    public native void SetLastViewDate(long value);
    // Text overrides the parent accessor and converts through std::string like the other strings.
    @Override @StdString public native String GetText();
    @Override public native void SetText(@StdString String value);
}
