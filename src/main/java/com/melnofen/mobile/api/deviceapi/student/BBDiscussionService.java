/*
 * Wraps the native discussion service through JavaCPP, pairing each private native call with a
 * public Java method. The public methods return null before any native call when a required ID is
 * missing. They also swap optional null strings for empty ones and convert bean arguments to
 * native objects with toNativeObject. On the way back, list and thread responses get a Java bean
 * attached to the same response object, built from the native folder, outline object or reply.
 * Callers can therefore read beans rather than native pointers.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.discussion.DiscussionDeleteResponse;
import com.melnofen.mobile.models.student.discussion.DiscussionFolder;
import com.melnofen.mobile.models.student.discussion.DiscussionPost;
import com.melnofen.mobile.models.student.discussion.DiscussionPostSubmission;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;
import com.melnofen.mobile.models.student.discussion.DiscussionSubmission;
import com.melnofen.mobile.models.student.discussion.PostResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionSubmissionBean;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("DiscussionService")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/services/student/DiscussionService.h"}, link = "BlackboardMobile")
public class BBDiscussionService extends Pointer {
    // Allocates a fresh native service object, while the Pointer constructor below wraps one that
    // already exists.
    public BBDiscussionService() {
        allocate();
    }

    private native void allocate();

    public BBDiscussionService(Pointer p) {
        super(p);
    }

    // Native entry point; the annotation names the native return type that the binding maps back
    // to DiscussionResponse.
    @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    private native DiscussionResponse RefreshDiscussionList(String courseID, boolean refresh);


    // Returns null at once for a null course ID. Otherwise it calls the native refresh and, when
    // the response carries a folder, attaches a DiscussionFolderBean built from it. A null
    // response, or one without a folder, is returned unchanged.
    public DiscussionResponse refreshDiscussionList(String courseID, boolean refresh){
        if(courseID == null)
            return null;
        DiscussionResponse response = RefreshDiscussionList(courseID, refresh);
        if(response != null){
            DiscussionFolder folder = response.GetDiscussionFolder();
            if(folder != null)
                response.setDiscussionFolderBean(new DiscussionFolderBean(folder));

        }
        return response;
    }



    @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    private native DiscussionResponse GetDiscussionList(String courseID);

    // Same flow as refreshDiscussionList but through the non-refreshing native call, so the folder
    // bean is attached in the same way.
    public DiscussionResponse getDiscussionList(String courseID){
        if(courseID == null)
            return null;
        DiscussionResponse response = GetDiscussionList(courseID);
        if(response != null){
            DiscussionFolder folder = response.GetDiscussionFolder();
            if(folder != null)
                response.setDiscussionFolderBean(new DiscussionFolderBean(folder));

        }
        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    private native DiscussionResponse RefreshDiscussionById(String courseID, String discussionID, int pageNumber, String searchText, String order, boolean groupReplies, boolean refresh);


    // Both IDs are required and yield null if missing; searchText and order are optional, and a
    // null in either is sent to native code as an empty string.
    public DiscussionResponse refreshDiscussionById(String courseID, String discussionID, int pageNumber, String searchText, String order, boolean groupReplies, boolean refresh){
        if(courseID == null || discussionID == null)
            return null;
        if(searchText == null) searchText = "";
        if(order == null) order = "";
        DiscussionResponse response = RefreshDiscussionById(courseID, discussionID, pageNumber, searchText, order, groupReplies, refresh);
        // The detailed-content bean is built in two steps: ObjectWrapperUtil turns the response's
        // outline wrapper into a course outline object, which CourseOutlineObjectBean.newInstance
        // then wraps.
        if(response != null)
            response.setDetailedContentBean(CourseOutlineObjectBean.newInstance(ObjectWrapperUtil.getCourseOutlineObjectByWrapper(response.GetOutlineObjectWrapper())));
        return response;
    }




    @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    private native DiscussionResponse GetDiscussionById(String courseID, String discussionID, int pageNumber);

    // Reads a page of a discussion without forcing a refresh; the detailed-content bean is only
    // attached when both the response and its outline wrapper are non-null.
    public DiscussionResponse getDiscussionById(String courseID, String discussionID, int pageNumber){
        if(courseID == null || discussionID == null)
            return null;
        DiscussionResponse response = GetDiscussionById(courseID, discussionID, pageNumber);
        if(response != null){
            CourseOutlineObjectWrapper wrapper = response.GetOutlineObjectWrapper();
            if(wrapper != null)
                response.setDetailedContentBean(CourseOutlineObjectBean.newInstance(ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper)));
        }
        return response;
    }

    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost" , retType = "BBMobileSDK::PostResponse")
    private native PostResponse GetDiscussionPostById(String courseID, String contentID, DiscussionPost postBean);

    // The native call only happens when postBean is present, so a null postBean returns null even
    // when both IDs are given. A returned reply is wrapped in a DiscussionPostBean and stored on
    // the response.
    public PostResponse getDiscussionPostById(String courseID, String discussionID, DiscussionPostBean postBean){
        if(courseID == null || discussionID == null)
            return null;
        PostResponse response = null;
        if(postBean != null) {
            response = GetDiscussionPostById(courseID, discussionID, postBean.toNativeObject());
            if(response != null && response.GetReply() != null){
                response.setPostBean(new DiscussionPostBean(response.GetReply()));
            }
        }
        return response;
    }

    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost", retType = "BBMobileSDK::PostResponse")
    private native PostResponse RefreshDiscussionPostById(String courseID, String contentID, String postID, int pageNumber, String searchText, DiscussionPost postBean, boolean refresh);

    // Stricter than refreshDiscussionById: here a null searchText returns null instead of being
    // replaced by an empty string, and postBean is mandatory.
    public PostResponse refreshDiscussionPostById(String courseID, String discussionID, String postID, int pageNumber, String searchText, DiscussionPostBean postBean, boolean refresh){
        if(courseID == null || discussionID == null || postID == null || searchText == null || postBean == null)
            return null;
        PostResponse response = null;
        response = RefreshDiscussionPostById(courseID, discussionID, postID, pageNumber, searchText, postBean.toNativeObject(), refresh);
        if(response != null && response.GetReply() != null)
            response.setPostBean(new DiscussionPostBean(response.GetReply()));
        return response;
    }

    @SmartPtr(paramTypeList = {"BBMobileSDK::DiscussionPost","BBMobileSDK::DiscussionPostSubmission"},retType = "BBMobileSDK::BaseResponse")
    private native BaseResponse ReplyDiscussionPost(String courseID, String contentID, String postID, DiscussionPost postBean, DiscussionPostSubmission replySubmission);

    // All five arguments are required, and if any is null nothing is sent. Both beans are
    // converted to native objects just before the call, and the native BaseResponse is returned as
    // is.
    public BaseResponse replyDiscussionPost(String courseID, String contentID, String postID, DiscussionPostBean postBean, DiscussionPostSubmissionBean replySubmission){
       if(courseID == null || contentID == null || postID == null || postBean == null || replySubmission == null)
           return null;
        return ReplyDiscussionPost(courseID, contentID, postID, postBean.toNativeObject(), replySubmission.toNativeObject());
    }

    @SmartPtr(paramTypeList = {"BBMobileSDK::DiscussionPost","BBMobileSDK::DiscussionPostSubmission"},retType = "BBMobileSDK::BaseResponse")
    private native BaseResponse EditDiscussionPost(String courseID, String discussionID, String postID, DiscussionPost postBean, DiscussionPostSubmission submissionPost);

    // Same contract as replyDiscussionPost, but the submission is sent as an edit of the post
    // identified by postID.
    public BaseResponse editDiscussionPost(String courseID, String discussionID, String postID, DiscussionPostBean postBean, DiscussionPostSubmissionBean submissionPost){
        if(courseID == null || discussionID == null || postID == null || postBean == null || submissionPost == null)
            return null;
        return EditDiscussionPost(courseID, discussionID, postID, postBean.toNativeObject(), submissionPost.toNativeObject());
    }

    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost", retType = "BBMobileSDK::DiscussionDeleteResponse")
    private native DiscussionDeleteResponse DeleteDiscussionPost(String courseID, String discussionID, String postID, String replyID, DiscussionPost postBean, boolean immediately);

    // replyID is the only optional identifier and a null becomes an empty string for native code;
    // a null course, discussion or post ID, or a null postBean, returns null.
    public DiscussionDeleteResponse deleteDiscussionPost(String courseID, String discussionID, String postID, String replyID, DiscussionPostBean postBean, boolean immediately){
        if(courseID == null || discussionID == null || postID == null || postBean == null)
            return null;
        if(replyID == null)
            replyID = "";
        return DeleteDiscussionPost(courseID, discussionID, postID, replyID, postBean.toNativeObject(), immediately);
    }

    @SmartPtr(paramType = "BBMobileSDK::DiscussionSubmission",retType = "BBMobileSDK::BaseResponse")
    private native BaseResponse StartDiscussionThread(String courseID, String discussionID, int position, DiscussionSubmission submission, String threadTitle);


    // Only the course ID and the submission bean are required; a null discussionID or threadTitle
    // is sent as an empty string, and position is passed through without checks.
    public BaseResponse startDiscussionThread(String courseID, String discussionID, int position, DiscussionSubmissionBean discussionSubmissionBean, String threadTitle){
        if(courseID == null || discussionSubmissionBean == null)
            return null;
        if(discussionID == null){
            discussionID = "";
        }
        if(threadTitle == null){
            threadTitle = "";
        }
        return StartDiscussionThread(courseID, discussionID, position, discussionSubmissionBean.toNativeObject(), threadTitle);
    }

}
