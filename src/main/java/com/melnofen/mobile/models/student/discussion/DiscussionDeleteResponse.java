/*
 * Binds a native response to a discussion delete, adding to the BaseResponse fields one flag that
 * tells whether the delete was soft.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "deviceapis/models/student/discussion/DiscussionDeleteResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionDeleteResponse")
public class DiscussionDeleteResponse extends BaseResponse {
    /** Default native constructor. */
    public DiscussionDeleteResponse() {
        allocate();
    }

    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public DiscussionDeleteResponse(int size) {
        // Allocates size native responses in one block; move between them with position.
        allocateArray(size);
    }
    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public DiscussionDeleteResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Only the soft-delete flag is declared here; error and cache fields come from whatever
     * BaseResponse defines.
     */
    public native void SetIsSoftDeleted(boolean isSoftDeleted);
    public native boolean GetIsSoftDeleted();
}
