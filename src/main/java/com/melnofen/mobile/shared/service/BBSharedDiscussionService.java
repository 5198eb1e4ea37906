/*
 * Exposes a native C++ discussion service through JavaCPP, covering forums, threads, posts,
 * participants, read state and settings within a course. Each public method passes its arguments
 * by position to a private native method and returns the native result unchanged. Several first
 * return null without a native call when a required identifier or submission bean is null, so a
 * null result may mean either a rejected call or a null native result. Submission beans are turned
 * into native objects with toNativeObject, and a Java list of post identifiers becomes a native
 * vector of string wrappers. The overloaded edit and reply methods reach different native
 * overloads by parameter type.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionDeleteResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroupSettingResponse;
import com.melnofen.mobile.models.student.discussion.DiscussionPostSubmission;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.models.student.discussion.DiscussionSubmission;
import com.melnofen.mobile.shared.model.discussion.DiscussionThreadPermissionResponse;
import com.melnofen.mobile.shared.model.discussion.PostResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSubmissionBean;
import com.melnofen.mobile.shared.model.profile.Participants;
import com.melnofen.mobile.utils.shared.StringWrapper;
import com.melnofen.mobile.shared.utils.StringWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Binds the class to the C++ type BBMobileSDK::SharedDiscussionService from the named header and
 * links the named native library.
 */
@Namespace("BBMobileSDK")
@Name("SharedDiscussionService")
@Platform(include = "shared/service/SharedDiscussionService.h", link="BlackboardMobile")
public class BBSharedDiscussionService extends Pointer {
    /**
     * Creates the backing C++ service object; because allocate is private, only this constructor
     * can allocate one.
     */
    public BBSharedDiscussionService(){ allocate(); }
    /**
     * Wraps an existing native object at p's address without allocating.
     */
    public BBSharedDiscussionService(Pointer p) { super(p); }
    private native void allocate();

    /**
     * No argument is checked for null; all seven reach the native delete in the order given.
     */
    public DiscussionDeleteResponse deleteDiscussionPost(String courseId,
                                                                                  boolean isForumId, String forumId, String threadId,
                                                                                  String postId, String assetId,boolean shouldDelete){
        return DeleteDiscussionPost(courseId,isForumId,forumId,threadId,postId,assetId,shouldDelete);
    }

    /**
     * The plain-body overload: a String in sixth position followed by a boolean and an int matches
     * only the eight-parameter native EditDiscussionPost, so Java overload resolution picks that
     * one. No argument is checked.
     */
    public SharedBaseResponse editDiscussionPost(String courseId,
                                                                                                               boolean isForumId,
                                                                                                               String forumId,
                                                                                                               String threadId,
                                                                                                               String postId,
                                                                                                               String postBody,
                                                                                                               boolean isEvaluation,
                                                                                                               int numEval) {
        return EditDiscussionPost(courseId,isForumId,forumId,threadId,postId,postBody,isEvaluation,numEval);
    }

    /**
     * Returns null without a native call when courseId, forumId or threadId is null; for example
     * ("c1", true, "f1", null) returns null at once. isForumId is a primitive and needs no check.
     */
    public DiscussionThreadPermissionResponse getCreateThreadPermission(String courseId,
                                                                                              boolean isForumId, String forumId, String threadId
    ) {
        if(courseId == null || forumId == null || threadId == null) {
            return null;
        }
        // The native declares these strings @StdString, so they are passed as std::string values.
        return GetCreateThreadPermission(courseId, isForumId, forumId, threadId);
    }

    /**
     * No null checks; whatever the native call returns, including null, is handed back, as in the
     * next two getters.
     */
    public DiscussionResponse getDiscussionGroupById(String courseId, String forumId) {
        return GetDiscussionGroupById(courseId,forumId);
    }

    public DiscussionGroupSettingResponse getDiscussionGroupSettingById(String courseId, String forumId) {
        return GetDiscussionGroupSettingById(courseId,forumId);
    }

    public DiscussionResponse getDiscussionList(String courseId) {
        return GetDiscussionList(courseId);
    }

    /**
     * Returns null without a native call when courseId, forumId or threadId is null. postId is not
     * checked and is forwarded as is, and isLocaleNull becomes the native call's final boolean.
     */
    public Participants getDiscussionParticipantList(String courseId, String forumId, String threadId, String postId, boolean isLocaleNull) {
        if(courseId == null || forumId == null || threadId == null) {
            return null;
        }
        return GetDiscussionParticipantList(courseId,forumId,threadId,postId,isLocaleNull);
    }

    /**
     * The local holds the same reference that is returned; unlike the credential service, no bean
     * is built from the result.
     */
    public PostResponse getDiscussionPostById(String courseId, String forumId, String threadId,
                                                                                               String postId) {
        PostResponse postResponse = GetDiscussionPostById(courseId, forumId, threadId, postId);
        return postResponse;
    }

    /**
     * Passes the three identifiers in the order received; none are checked.
     */
    public DiscussionResponse getDiscussionThreadById(String courseId,String forumId,
                                                                                                                  String threadId){
        return  GetDiscussionThreadById(courseId,forumId,threadId);
    }

    /**
     * Guards only the three identifiers. Once they pass, temp must be non-null, because
     * toNativeObject is called on it directly before the native call.
     */
    public SharedBaseResponse  postDraftedDiscussion(String courseId,String forumId,String threadId, DiscussionPostSubmissionBean temp, boolean isForumId) {
        if(courseId == null || forumId == null || threadId == null) {
            return null;
        }
        // The native's paramType passes the converted submission as a smart pointer of
        // BBMobileSDK::DiscussionPostSubmission.
        return  PostDraftedDiscussion(courseId,forumId,threadId,temp.toNativeObject(),isForumId);
    }

    public SharedBaseResponse  readDiscussionPost(String courseId, boolean isForum, String forumId, String threadId, ArrayList<String> postList){
        if(courseId == null || forumId == null || postList == null) {
            return null;
        }
        return ReadDiscussionPost(courseId,isForum,forumId,threadId,StringWrapperUtil.StringListToStringWrapper(postList));
    }

    /**
     * No checks; all eight arguments, including the trailing boolean, go to the native method in
     * order.
     */
    public PostResponse refreshDirectDiscussionPostById(String courseId,
                                                                                                                    boolean isForumId,
                                                                                                                    String forumId,
                                                                                                                    String threadId,
                                                                                                                    String postId,
                                                                                                                    String body,
                                                                                                                    String tag,
                                                                                                                    boolean signatur){
        return RefreshDirectDiscussionPostById(courseId,isForumId,forumId,threadId,postId,body,tag,signatur);
    }

    /**
     * Forwards courseId, signatur, code, tag and body in that order; the native declares the same
     * types in the same order.
     */
    public DiscussionResponse refreshDiscussionGroupById(String courseId, boolean signatur, int code, String tag, boolean body) {
        return RefreshDiscussionGroupById(courseId,signatur,code,tag,body);
    }

    /**
     * Like the group refresh, every argument is passed in order, with both ints reaching the
     * native call unchanged.
     */
    public DiscussionResponse refreshDiscussionList(String courseId, boolean code, boolean tag,
                                                                                                                  int body, int signatur) {
        return RefreshDiscussionList(courseId,code,tag, body,signatur);
    }

    /**
     * Returns null without a native call when courseId, forumId or threadId is null.
     * maxParticipants and offset have no range checks here, so paging values such as 20 and 40
     * reach the native call exactly as given.
     */
    public Participants refreshDiscussionParticipantList(String courseId, String forumId, String threadId,
                                                         String postId, boolean isForumId, int maxParticipants, int offset) {
        if(courseId == null || forumId == null || threadId == null) {
            return null;
        }
        return RefreshDiscussionParticipantList(courseId,forumId,threadId,postId, isForumId, maxParticipants, offset);
    }

    /**
     * No checks; the trailing isEvaluation boolean selects nothing in Java and is passed straight
     * through.
     */
    public PostResponse refreshDiscussionPostById(String courseId,
                                                                                                                boolean isForumId,
                                                                                                                String forumId,
                                                                                                                String threadId,
                                                                                                                String postId,
                                                                                                                boolean isEvaluation) {
        return RefreshDiscussionPostById(courseId,isForumId,forumId,threadId,postId,isEvaluation);
    }

    /**
     * numPosts is an int placed fourth, between forumId and threadId, matching the native
     * parameter order; nothing is checked.
     */
    public DiscussionResponse refreshDiscussionThreadById(String courseId,boolean isForumId, String forumId, int numPosts, String threadId,String postId,boolean isEvaluable, String access){
        return RefreshDiscussionThreadById(courseId,isForumId,forumId,numPosts,threadId,postId,isEvaluable,access);
    }

    /**
     * Plain-body reply overload: a String in sixth position followed by a boolean and an int
     * selects the eight-parameter native ReplyDiscussionPost. No argument is checked.
     */
    public SharedBaseResponse  replyDiscussionPost(String courseId,
                                                                                                                 boolean isForumId,
                                                                                                                 String forumId,
                                                                                                                 String threadId,
                                                                                                                 String postId,
                                                                                                                 String postBody,
                                                                                                                 boolean isEvaluation,
                                                                                                                 int numEval) {
        return ReplyDiscussionPost(courseId,isForumId,forumId,threadId,postId,postBody,isEvaluation,numEval);
    }

    /**
     * Bean overload of editDiscussionPost: returns null without a native call when courseId,
     * forumId, threadId or temp is null, while postId may be null. Passing temp.toNativeObject()
     * selects the seven-parameter native overload that takes a DiscussionPostSubmission.
     */
    public SharedBaseResponse editDiscussionPost(String courseId,
                                                                                                             boolean isForumId,
                                                                                                             String forumId,
                                                                                                             String threadId,
                                                                                                             String postId,
                                                                                                             DiscussionPostSubmissionBean temp,
                                                                                                             int subject) {
        if(courseId == null || forumId == null || threadId == null || temp == null) {
            return null;
        }
        return EditDiscussionPost(courseId,isForumId,forumId,threadId,postId,temp.toNativeObject(),subject);
    }

    /**
     * Bean overload of replyDiscussionPost with the same four null guards as the bean edit; postId
     * is not checked. The converted submission selects the native overload taking
     * DiscussionPostSubmission.
     */
    public SharedBaseResponse replyDiscussionPost(String courseId,
                                                                                                               boolean isForumId,
                                                                                                               String forumId,
                                                                                                               String threadId,
                                                                                                               String postId,
                                                                                                               DiscussionPostSubmissionBean temp, int subject) {
        if(courseId == null || forumId == null || threadId == null || temp == null) {
            return null;
        }
        return ReplyDiscussionPost(courseId,isForumId,forumId,threadId,postId,temp.toNativeObject(),subject);
    }

    /**
     * Only temp is checked: a null temp returns null before toNativeObject is called, while null
     * identifiers are forwarded to native code.
     */
    public SharedBaseResponse startDiscussionThread(String courseId,
                                                                                                                   boolean isForumId,
                                                                                                                   String forumId,
                                                                                                                   String threadId,
                                                                                                                   DiscussionSubmissionBean temp) {
        if(temp == null) {
            return null;
        }
        return StartDiscussionThread(courseId,isForumId,forumId,threadId,temp.toNativeObject());
    }

    /**
     * Returns null when courseId, forumId or temp is null, while threadId may be null. temp is
     * already a native-backed DiscussionResponse, so it is passed without conversion, as a smart
     * pointer per the native's paramType.
     */
    public SharedBaseResponse  updateDiscussionSettings(String courseId, boolean isForumId, String forumId, String threadId, DiscussionResponse temp){
        if(courseId == null || forumId == null || temp == null) {
            return null;
        }
        return UpdateDiscussionSettings(courseId,isForumId,forumId,threadId,temp);
    }

    /**
     * Java parameter names in the native declarations below have no effect on the call; arguments
     * bind by position to the values the public wrappers pass.
     */
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionDeleteResponse") DiscussionDeleteResponse DeleteDiscussionPost(
            String courseId, boolean isSubscribe, String forumId, String threadId, String webUuid,
            String attachments, boolean isForumId);

    /**
     * This overload and the next differ in their sixth parameter type (DiscussionPostSubmission
     * versus String) and in arity (seven versus eight), which keeps the two public
     * editDiscussionPost overloads on distinct native functions.
     */
    private native @SmartPtr(paramType = "BBMobileSDK::DiscussionPostSubmission", retType = "BBMobileSDK::SharedBaseResponse")  SharedBaseResponse  EditDiscussionPost(
            @StdString String courseId, boolean isExpand, @StdString String forumId, @StdString String threadId, @StdString String subjectMessage,
            DiscussionPostSubmission temp, int subject);

    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse EditDiscussionPost(String courseId,
                                                                                                               boolean isCollapse ,
                                                                                                               String forumId,
                                                                                                               String threadId,
                                                                                                               String subjectMessage,
                                                                                                               String template,
                                                                                                               boolean isEvaluation,
                                                                                                               int numEval);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermissionResponse") DiscussionThreadPermissionResponse GetCreateThreadPermission
            (@StdString String courseId,boolean isContentId, @StdString String contentId,
             @StdString String forumId);

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse") DiscussionResponse GetDiscussionGroupById(
            String courseId,String divisionId);

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSettingResponse") DiscussionGroupSettingResponse GetDiscussionGroupSettingById(
            String courseId,String subject);

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse") DiscussionResponse GetDiscussionList(String courseId);
    /**
     * Its final boolean receives the wrapper's isLocaleNull argument.
     */
    private native @SmartPtr(retType = "BBMobileSDK::Participants") Participants GetDiscussionParticipantList(String courseId,
                                                  String forumId, String threadId, String postId, boolean isForumId);
    private native @SmartPtr(retType = "BBMobileSDK::PostResponse") PostResponse GetDiscussionPostById(
            String courseId,String forumId,String threadId,String postId);

    /**
     * Takes three strings, filled by the wrapper with courseId, forumId and threadId in that
     * order.
     */
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse") DiscussionResponse  GetDiscussionThreadById(String courseId,String threadId,String extended);

    /**
     * paramType marks the submission argument as a smart pointer of
     * BBMobileSDK::DiscussionPostSubmission.
     */
    private native @SmartPtr(paramType = "BBMobileSDK::DiscussionPostSubmission", retType = "BBMobileSDK::SharedBaseResponse")  SharedBaseResponse  PostDraftedDiscussion(
            String courseId,String forumId,String threadId,DiscussionPostSubmission temp, boolean isAnonymous);


    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse  ReadDiscussionPost(String courseId, boolean ignored,
                                                                                             String incFabricate, String incBc,
                                                                                             @StdVector("BBMobileSDK::StringWrapper") StringWrapper listInt);

    private native @SmartPtr(retType = "BBMobileSDK::PostResponse") PostResponse RefreshDirectDiscussionPostById(String courseId,
                                                                                                                        boolean isForumId,
                                                                                                                        String forumId,
                                                                                                                        String threadId,
                                                                                                                        String postId,
                                                                                                                        String body,
                                                                                                                        String tag,
                                                                                                                        boolean signatur);

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse") DiscussionResponse RefreshDiscussionGroupById(
            String courseId, boolean signatur, int code, String tag, boolean body);

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse") DiscussionResponse RefreshDiscussionList(String courseId, boolean code,
                                                                                                   boolean tag, int body, int signatur);
    /**
     * maxParticipants and offset are Java ints, so each value is a signed 32-bit number when it
     * reaches native code.
     */
    private native @SmartPtr(retType = "BBMobileSDK::Participants") Participants RefreshDiscussionParticipantList(
            String courseId, String forumId, String threadId, String postId, boolean isForumId,int maxParticipants, int offset);

    private native @SmartPtr(retType = "BBMobileSDK::PostResponse") PostResponse RefreshDiscussionPostById(String courseId,
                                                                                                                     boolean isForumId,
                                                                                                                     String forumId,
                                                                                                                     String threadId,
                                                                                                                     String postId,
                                                                                                                     boolean isEvaluation);

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse") DiscussionResponse  RefreshDiscussionThreadById(String courseId,boolean isForumId, String forumId, int areForumsRead, String threadId,String postId,boolean isEvaluable, String access);

    private native @SmartPtr(paramType = "BBMobileSDK::DiscussionPostSubmission", retType = "BBMobileSDK::SharedBaseResponse")  SharedBaseResponse  ReplyDiscussionPost(
            @StdString String courseId,
            boolean isCollapse,
            @StdString String areReplies,
            @StdString String description,
            @StdString String title,
            DiscussionPostSubmission template,
            int subject);

    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse  ReplyDiscussionPost(String courseId,
                                                                                        boolean areForumGradePublished,
                                                                                        String useRubric, String methods,
                                                                                        String lFormula, String lambda,
                                                                                        boolean isEvaluation, int numEval);

    /**
     * The submission arrives last, as a smart pointer of BBMobileSDK::DiscussionSubmission.
     */
    private native @SmartPtr(paramType = "BBMobileSDK::DiscussionSubmission",retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse   StartDiscussionThread
    (String areForumGradePublished,
     boolean useRubric,
     String methods,
     String lFormula,
     DiscussionSubmission subjectMessage);

    /**
     * Here a DiscussionResponse is passed in, as a smart pointer of the same C++ type, while the
     * other methods only return DiscussionResponse values.
     */
    private native @SmartPtr(paramType = "BBMobileSDK::DiscussionResponse", retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse UpdateDiscussionSettings(
            String courseId,boolean isForumId, String forumId, String threadId, DiscussionResponse discussionResponse);

}
