/*
 * Wraps a native discussion submission through JavaCPP. It carries a subject, a body, an anonymous
 * flag, a discussion type as an int and one attachment behind a shared pointer. Each getter and
 * setter calls the native object directly, so no Java-side copy of these values exists.
 */
package com.melnofen.mobile.models.student.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.models.student.outline.Attachment;

@Name("DiscussionSubmission")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/discussion/DiscussionSubmission.h", link = "BlackboardMobile")
public class DiscussionSubmission extends Pointer {
    public DiscussionSubmission() {
        allocate();
    }

    public DiscussionSubmission(int size) {
        allocateArray(size);
    }

    public DiscussionSubmission(Pointer p) {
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
     * The type passes as a plain int, with no range check on the Java side.
     */
    public native int GetDiscussionType();

    public native void SetDiscussionType(int discussionType);

    /**
     * Takes a single attachment, not a list, wrapped in a native shared pointer.
     */
    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment value);

    @SmartPtr(retType = "BBMobileSDK::Attachment") public native Attachment GetAttachment();
}
