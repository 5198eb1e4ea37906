/*
 * Wraps a native document item of the course outline through JavaCPP. Its text, load-detail, fresh
 * and last-view properties are native accessors. Attachments use a Java ArrayList helper that
 * converts to and from a native array. That array is passed to the native side as a C++ vector
 * through an adapter.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.course.Course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Document")
@Platform(include = "deviceapis/models/student/outline/Document.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Document extends CourseOutlineObject {

    /**
     * Creates a new native document through allocate().
     */
    public Document() {
        allocate();
    }

    public Document(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of n documents.
     */
    public Document(int n) {
        allocateArray(n);
    }

    /**
     * The native array is sized to the list length and filled through AddList before the adapter
     * call. A null list throws NullPointerException at size().
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        Attachment ptrCvt = new Attachment(attachments.size());
        ptrCvt.AddList(attachments);
        SetAttachments(ptrCvt);
    }

    /**
     * A null native vector gives an empty list. Otherwise the loop creates one Attachment wrapper
     * per element, up to capacity, each from the returned pointer positioned at index i.
     */
    public ArrayList<Attachment> getAttachments() {
        Attachment obj = GetAttachments();
        ArrayList<Attachment> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new Attachment(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    /**
     * The course is exchanged as a shared smart pointer.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native @StdString String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native @StdString String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native @StdString String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    /**
     * The text crosses as a std::string, converted on each call.
     */
    public native @StdString String GetText();

    public native void SetText(@StdString String text);

    public native boolean GetNeedLoadDetail();

    public native void SetNeedLoadDetail(boolean needLoadDetail);

    public native boolean GetFresh();

    public native void SetFresh(boolean fresh);

    public native long GetLastViewDate();

    public native void SetLastViewDate(long lastViewDate);

    /**
     * Called through setAttachments. The adapter turns the array into a C++ vector of Attachment.
     */
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();

    /**
     * Called only from the two allocating constructors.
     */
    private native void allocate();

    private native void allocateArray(int i);
}
