/*
 * Describes a request for a content outline: an int outline type plus course and content ids as
 * strings. All three are held on a native RwdRequest object and read or written through native
 * accessors.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("RwdRequest")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/RwdRequest.h"}, link="BlackboardMobile")
public class RwdRequest extends Pointer {
    public RwdRequest() {
        allocate();
    }

    public RwdRequest(Pointer p) {
        super(p);
    }

    // Allocates size requests in one native block.
    public RwdRequest(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetOutlineType();

    @StdString
    public native String GetCourseId();

    @StdString
    public native String GetContentId();

    // The parameter is named courseType, but it sets the outline type that GetOutlineType returns.
    public native void SetOutlineType(
            int courseType);

    public native void SetCourseId(
            @StdString
                    String courseId);

    public native void SetContentId(
            @StdString
                    String contentId);





}
