/*
 * Wraps the native BBMobileSDK::PostResponse, adding to BaseResponse a reply post exchanged
 * through a smart pointer. It also carries a Java-only DiscussionPostBean that lives beside the
 * native object.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "deviceapis/models/student/discussion/PostResponse.h", link = "BlackboardMobile")
@Name("PostResponse")
@Namespace("BBMobileSDK")
public class PostResponse extends BaseResponse {

	public PostResponse() { allocate(); }
	public PostResponse(int size) { allocateArray(size); }
	public PostResponse(Pointer p) { super(p); }
	private native void allocate();
	private native void allocateArray(int size);
	
	 /**
	  * The reply crosses as a smart pointer to BBMobileSDK::DiscussionPost.
	  */
	 @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
	 public native DiscussionPost GetReply();
	 @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
	 public native void SetReply(DiscussionPost reply);
	
	 
	 /**
	  * Held only in this Java object; the native accessors neither read nor write it, so it must
	  * be set separately from SetReply.
	  */
	 DiscussionPostBean postBean;
	 
	 	public DiscussionPostBean getPostBean() {
			return postBean;
		}

		public void setPostBean(DiscussionPostBean postBean) {
			this.postBean = postBean;
		}

}
