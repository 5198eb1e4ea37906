/*
 * Exposes a native course-messages service to Java through JavaCPP, for listing, searching,
 * creating, replying to, marking and deleting messages and for reading folders, participants and
 * status counts. Each private native method is bound to a C++ member of the same name, and each
 * public method forwards its arguments to one of them. The three methods that take a
 * CourseMessagesBean convert it with toNativeObject before the call. Results come back as response
 * wrappers held by smart pointers, and a public method returns that wrapper unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.CourseMessages;
import com.melnofen.mobile.shared.model.messages.CourseMessagesResponse;
import com.melnofen.mobile.shared.model.messages.MessageFoldersResponse;
import com.melnofen.mobile.shared.model.messages.MessageStatusCountsResponse;
import com.melnofen.mobile.shared.model.messages.MessagesResponse;
import com.melnofen.mobile.shared.model.messages.ParticipantsResponse;
import com.melnofen.mobile.shared.model.messages.bean.CourseMessagesBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * These annotations bind the class to the C++ type BBMobileSDK::CourseMessagesService, tell
 * JavaCPP which header to include when it generates the JNI glue, and name the native library to
 * link.
 */
@Namespace("BBMobileSDK")
@Name("CourseMessagesService")
@Platform(include = "shared/service/CourseMessagesService.h", link = "BlackboardMobile")
public class BBCourseMessagesService extends Pointer { 
    /**
     * Creates the native service object through allocate, which stores its address in this
     * Pointer, so the instance can be used as soon as it is constructed.
     */
    public BBCourseMessagesService() {
        allocate();
    }
    /**
     * Wraps a native service that already exists instead of allocating a new one, so the two
     * constructors give two ways to reach the same native methods.
     */
    public BBCourseMessagesService(Pointer p) {
        super(p);
    }
    /**
     * Generated by JavaCPP to run the C++ default constructor, and called only from the
     * no-argument constructor.
     */
    public native void allocate();

    @SmartPtr(retType = "BBMobileSDK::MessagesResponse")
    private native MessagesResponse GetCourseMessages(boolean refresh);

    @SmartPtr(retType = "BBMobileSDK::MessagesResponse")
    private native MessagesResponse RefreshCourseMessages(boolean refresh, String sortBy, String sortOrder, boolean notify);

    /**
     * The arguments reach the C++ method by position, so their order must match the native
     * signature exactly.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse")
    private native CourseMessagesResponse GetCourseMessagesById(String messageId, boolean refresh, String userIds, String sortOrder);

    /**
     * sortOrder and sortOrder1 are separate positional arguments, and swapping them changes what
     * the native side receives.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse")
    private native CourseMessagesResponse RefreshCourseMessagesById(String messageId, boolean refresh, String sortBy, String sortOrder, String userIds, String sortOrder1, boolean notify);

    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse")
    private native CourseMessagesResponse GetMessageConversations(String searchTerm, String sortOrder, boolean refresh);

    /**
     * Beyond GetMessageConversations this adds a page number, a sort key, a second sort order and
     * a notify flag.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse")
    private native CourseMessagesResponse RefreshMessageConversations(String searchTerm, String sortOrder, int page, boolean refresh, String sortBy, String sortOrder1, boolean notify);

    @SmartPtr(retType = "BBMobileSDK::MessageFoldersResponse")
    private native MessageFoldersResponse GetMessageFolders(String sort, boolean refresh);

    @SmartPtr(retType = "BBMobileSDK::ParticipantsResponse")
    private native ParticipantsResponse GetParticipantsList(String query, boolean refresh);

    @SmartPtr(retType = "BBMobileSDK::MessageStatusCountsResponse")
    private native MessageStatusCountsResponse RefreshMessageStatusCounts();

    @SmartPtr(retType = "BBMobileSDK::MessageFoldersResponse")
    private native MessageFoldersResponse RefreshMessageFolders(String sort, boolean refresh, boolean notify);

    @SmartPtr(retType = "BBMobileSDK::ParticipantsResponse")
    private native ParticipantsResponse RefreshParticipantsList(String query, boolean refresh, boolean notify);

    /**
     * paramType makes JavaCPP pass the CourseMessages argument as a smart pointer of the named
     * type as well as returning one.
     */
    @SmartPtr(paramType = "BBMobileSDK::CourseMessages",retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse CreateMessage(String folderId, boolean createAsDraft, boolean notify, CourseMessages courseMessages);

    @SmartPtr(paramType = "BBMobileSDK::CourseMessages",retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateReadStatusForMessage(String MessageId, String Conversation_id, CourseMessages courseMessages, boolean notify);

    /**
     * Takes only a folder id and a notify flag, with no message content, so any data it sends has
     * to come from the native side.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse CreateMessageWithRetry(String folder_id, boolean notify);

    @SmartPtr(paramType = "BBMobileSDK::CourseMessages",retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse ReplyMessage(String source, String folder_id, boolean replyAll, boolean notify, boolean createAsDraft, CourseMessages courseMessages);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse ReplyMessageWithRetry(String folder_id, boolean notify);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteConversation(String source,String Conversation_id, String notifySource, String folderId, boolean notify);

    // Bean Methods

    public MessagesResponse getCourseMessages(boolean refresh) {
        // Returns the native response as it comes back, without a null check and without building
        // beans.
        MessagesResponse resp = GetCourseMessages(refresh);
        return resp;
    }

    public MessagesResponse refreshCourseMessages(boolean refresh, String sortBy, String sortOrder, boolean notify) {
        MessagesResponse resp = RefreshCourseMessages(refresh, sortBy, sortOrder, notify);
        return resp;
    }

    public CourseMessagesResponse getCourseMessagesById(String messageId, boolean refresh, String userIds, String sortOrder) {
        CourseMessagesResponse resp = GetCourseMessagesById(messageId, refresh, userIds, sortOrder);
        return resp;
    }
    /**
     * Passes all seven arguments straight through in declaration order, the two sort orders
     * included.
     */
    public CourseMessagesResponse refreshCourseMessagesById(String messageId, boolean refresh, String sortBy, String sortOrder, String userIds, String sortOrder1, boolean notify) {
        CourseMessagesResponse resp = RefreshCourseMessagesById(messageId, refresh, sortBy, sortOrder, userIds, sortOrder1, notify);
        return resp;
    }

    public CourseMessagesResponse getMessageConversations(String searchTerm, String sortOrder, boolean refresh) {
        CourseMessagesResponse resp = GetMessageConversations(searchTerm, sortOrder, refresh);
        return resp;
    }

    /**
     * page is passed through as an int with no range check on the Java side.
     */
    public CourseMessagesResponse refreshMessageConversations(String searchTerm, String sortOrder, int page, boolean refresh, String sortBy, String sortOrder1, boolean notify) {
        CourseMessagesResponse resp = RefreshMessageConversations(searchTerm, sortOrder, page, refresh, sortBy, sortOrder1, notify);
        return resp;
    }

    public MessageFoldersResponse getMessageFolders(String sort, boolean refresh) {
        MessageFoldersResponse resp = GetMessageFolders(sort, refresh);
        return resp;
    }

    public ParticipantsResponse getParticipantsList(String query, boolean refresh){
        ParticipantsResponse resp = GetParticipantsList(query, refresh);
        return resp;
    }

    public MessageStatusCountsResponse refreshMessageStatusCounts() {
        MessageStatusCountsResponse resp = RefreshMessageStatusCounts();
        return resp;
    }

    public MessageFoldersResponse refreshMessageFolders(String sort, boolean refresh, boolean notify) {
        MessageFoldersResponse resp = RefreshMessageFolders(sort, refresh, notify);
        return resp;
    }

    public ParticipantsResponse refreshParticipantsList(String query, boolean refresh, boolean notify) {
        ParticipantsResponse resp = RefreshParticipantsList(query, refresh, notify);
        return resp;
    }

    public SharedBaseResponse createMessage(String folderId, boolean createAsDraft, boolean notify, final CourseMessagesBean courseMessagesBean) {
        // The bean is converted before the native call, so a null bean throws NullPointerException
        // here and CreateMessage never runs.
        CourseMessages courseMessages = courseMessagesBean.toNativeObject();
        SharedBaseResponse resp = CreateMessage(folderId, createAsDraft, notify, courseMessages);
        return resp;
    }

    public SharedBaseResponse replyMessage(String source, String folder_id, boolean replyAll, boolean notify, boolean createAsDraft, final CourseMessagesBean messagesBean) {
        // Conversion happens in the same way as in createMessage, and a null messagesBean fails at
        // this line before any native call.
        CourseMessages courseMessages = messagesBean.toNativeObject();
        SharedBaseResponse resp = ReplyMessage(source, folder_id, replyAll, notify, createAsDraft, courseMessages);
        return resp;
    }

    public SharedBaseResponse updateReadStatusForMessage(String MessageId, String Conversation_id, final CourseMessagesBean messageBean, boolean notify) {
        // MessageId and Conversation_id are forwarded as they are, and only the bean is converted
        // to its native form.
        CourseMessages courseMessages = messageBean.toNativeObject();
        SharedBaseResponse resp = UpdateReadStatusForMessage(MessageId, Conversation_id, courseMessages, notify);
        return resp;
    }

    public SharedBaseResponse createMessageWithRetry(String folder_id, boolean notify) {
        SharedBaseResponse resp = CreateMessageWithRetry(folder_id, notify);
        return resp;
    }

    public SharedBaseResponse replyMessageWithRetry(String folder_id, boolean notify) {
        SharedBaseResponse resp = ReplyMessageWithRetry(folder_id, notify);
        return resp;
    }

    /**
     * source, notifySource and folderId are separate string arguments that keep the same positions
     * as the native DeleteConversation.
     */
    public SharedBaseResponse deleteConversation(String source, String Conversation_id, String notifySource, String folderId, boolean notify) {
        SharedBaseResponse resp = DeleteConversation(source, Conversation_id, notifySource, folderId, notify);
        return resp;
    }
}
