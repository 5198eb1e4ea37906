/*
 * Wraps the native PostResponse, which adds a reply post to the shared base response, and exposes
 * that reply both as a native wrapper and as a DiscussionPostBean.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(
        include = {
                "shared/model/discussion/PostResponse.h"},
        link = "BlackboardMobile"
)
@Name({"PostResponse"})
@Namespace("BBMobileSDK")
public class PostResponse extends SharedBaseResponse {
    public PostResponse(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);
    public PostResponse(int size) {
        allocateArray(size);
    }
    public PostResponse() {
        super();allocate();
    }
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionPost") DiscussionPost GetReply();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetReply(DiscussionPost reply);

    // Hands the reply straight to the DiscussionPostBean constructor without a null check, so a
    // response with no reply passes on whatever GetReply returns.
    public DiscussionPostBean getPostBean(){
        DiscussionPost post = this.GetReply();
        return new DiscussionPostBean(post);
    }

}
