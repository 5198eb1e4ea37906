/*
 * Wraps a native post submission through JavaCPP, so each accessor reads or writes the native
 * object directly. The subject and body cross as std::string and the anonymous flag as a boolean.
 * A single attachment crosses as a shared pointer, so a value set here is read back from native
 * memory rather than kept in Java.
 */
package com.melnofen.mobile.models.student.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.models.student.outline.Attachment;

@Name("DiscussionPostSubmission")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/discussion/DiscussionPostSubmission.h", link = "BlackboardMobile")
public class DiscussionPostSubmission extends Pointer {
    public DiscussionPostSubmission() {
        allocate();
    }

    /**
     * Allocates a native array of size submissions instead of a single object.
     */
    public DiscussionPostSubmission(int size) {
        allocateArray(size);
    }

    public DiscussionPostSubmission(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetSubject();

    public native void SetSubject(@StdString String subject);

    @StdString
    public native String GetBody();

    public native void SetBody(@StdString String body);

    public native boolean GetIsAnonymous();

    public native void SetIsAnonymous(boolean isAnonymous);

    /**
     * Takes one attachment, not a list, wrapped in a native shared pointer.
     */
    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment value);

    @SmartPtr(retType = "BBMobileSDK::Attachment") public native Attachment GetAttachment();
}
