/*
 * Converts course-message data in both directions between UI-side models and shared beans.
 * Outgoing MessagesModel instances are packed as SharedMessageBean lists inside a
 * CourseMessagesBean, and incoming response objects are unpacked into folder lists, per-folder
 * conversation models and landing-page course items. Profile and participant conversion is shared
 * by both directions through toProfileBean, toProfileModel and the two participant-list helpers.
 * Many branches depend on CommonUtil.isUltra(courseId), which decides whether the conversation id,
 * subject, attachment and broadcast flags are carried. The methods are static and keep no state of
 * their own, but the landing-page converters write an unread count of zero back into the
 * response's own counts for courses with messaging disabled.
 */
package com.melnofen.android.bbstudent.coursemessages.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentAttachmentUtil;
import com.melnofen.android.bbstudent.util.FileUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.AttachmentAttribute;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.CourseMessagesLandingListModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.Course;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.CourseMessageLandingModel;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessageStatusCounts;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessagesItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.messages.CourseMessagesResponse;
import com.melnofen.mobile.shared.model.messages.MessageCounts;
import com.melnofen.mobile.shared.model.messages.MessageFoldersResponse;
import com.melnofen.mobile.shared.model.messages.Messages;
import com.melnofen.mobile.shared.model.messages.MessagesResponse;
import com.melnofen.mobile.shared.model.messages.bean.CourseMessagesBean;
import com.melnofen.mobile.shared.model.messages.bean.MessageFolderBean;
import com.melnofen.mobile.shared.model.messages.bean.SharedMessageBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Used for data conversion between course message models and beans.
 */
public class CourseMessagesDataUtil {

    /**
     * Wraps one model in a one-element message list, taking the read flag from the caller rather
     * than from the model. The id and subject rules come from toSharedMessageBean. No course id or
     * created date is set on the returned bean.
     */
    public static CourseMessagesBean constructCourseMessageBean(MessagesModel mMessageModel, String courseId, boolean isRead) {

        CourseMessagesBean courseMessagesBean = new CourseMessagesBean();
        ArrayList<SharedMessageBean> sharedMessageBeans = new ArrayList<>();

        SharedMessageBean sharedMessageBean = toSharedMessageBean(mMessageModel, courseId, isRead);
        sharedMessageBeans.add(sharedMessageBean);
        courseMessagesBean.setMessage(sharedMessageBeans);

        return courseMessagesBean;
    }

    /**
     * Converts every model in input order and marks each one read, whatever the model's own read
     * state is. An empty list gives a bean with an empty message list. The list must be non-null
     * because size() is called on it directly.
     */
    public static CourseMessagesBean constructCourseMessageBean(List<MessagesModel> messageModels, String courseId) {

        CourseMessagesBean courseMessagesBean = new CourseMessagesBean();
        ArrayList<SharedMessageBean> sharedMessageBeans = new ArrayList<>();

        for (int i = 0; i < messageModels.size(); i++) {
            MessagesModel messagesModel = messageModels.get(i);
            SharedMessageBean sharedMessageBean = toSharedMessageBean(messagesModel, courseId, true);
            sharedMessageBeans.add(sharedMessageBean);
        }
        courseMessagesBean.setMessage(sharedMessageBeans);

        return courseMessagesBean;
    }

    /**
     * Builds a minimal bean: participants, CC, BCC and sender are fresh empty placeholders, not
     * copies of the model's data. Only the ids, the description and, for some courses, the subject
     * are carried over. Example: messageId "m1" with conversationId "c9" gives conversation "c9"
     * and id "m1" when isUltra is true, but conversation "m1" and id "m1" otherwise.
     */
    public static SharedMessageBean toSharedMessageBean(MessagesModel messagesModel, String courseId, boolean isRead) {
        SharedMessageBean sharedMessageBean = new SharedMessageBean();
        if (CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setConversationId(messagesModel.getConversationId());
        } else {
            sharedMessageBean.setConversationId(messagesModel.getMessageId());
        }
        sharedMessageBean.setId(messagesModel.getMessageId());
        sharedMessageBean.setIsRead(isRead);
        sharedMessageBean.setParticipants(new ArrayList<ProfileBean>());
        sharedMessageBean.setBccParticipants(new ArrayList<ProfileBean>());
        sharedMessageBean.setCcParticipants(new ArrayList<ProfileBean>());
        sharedMessageBean.setSender(new ProfileBean());
        sharedMessageBean.setMessageDescription(messagesModel.getMessageDescription());
        // The subject is sent only for courses where isUltra is false; otherwise the bean's
        // subject stays unset.
        if (!CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setSubject(messagesModel.getSubject());
        }
        return sharedMessageBean;
    }

    /**
     * Returns null for null input, so null entries in a participant list stay null. Fields copy
     * one for one, with profileId mapped to id and profileType mapped to type.
     */
    public static ProfileBean toProfileBean(ProfileModel model) {
        if (model == null) {
            return null;
        }
        ProfileBean bean = new ProfileBean();
        bean.setAvatarUrl(model.getAvatarUrl());
        bean.setDisabled(model.ismDisabled());
        bean.setDisplayName(model.getDisplayName());
        bean.setEmail(model.getEmail());
        bean.setFirstName(model.getFirstName());
        bean.setInitial(model.getInitial());
        bean.setLastName(model.getLastName());
        bean.setId(model.getProfileId());
        bean.setType(model.getProfileType());
        bean.setTitle(model.title);
        bean.setUserName(model.getUserName());
        bean.setUserRole(model.getUserRole());
        return bean;
    }

    /**
     * Unlike toProfileBean, null input gives an empty ProfileModel rather than null. Callers such
     * as generateCourseMessagesFromResponse therefore always get a non-null sender and non-null
     * participant entries.
     */
    public static ProfileModel toProfileModel(ProfileBean bean) {
        ProfileModel model = new ProfileModel();
        if (bean == null) {
            return model;
        }

        model.setAvatarUrl(bean.getAvatarUrl());
        model.setDisabled(bean.isDisabled());
        model.setDisplayName(bean.getDisplayName());
        model.setEmail(bean.getEmail());
        model.setFirstName(bean.getFirstName());
        model.setInitial(bean.getInitial());
        model.setLastName(bean.getLastName());
        model.setProfileId(bean.getId());
        model.setProfileType(bean.getType());
        model.setTitle(bean.getTitle());
        model.setUserName(bean.getUserName());
        model.setUserRole(bean.getUserRole());

        return model;
    }

    /**
     * Builds the bean for a new message. Unlike toSharedMessageBean, it copies the model's real
     * read state, participants and sender. The created date is stamped with the device clock at
     * the moment of the call, not with any time held in the model.
     */
    public static CourseMessagesBean constructCreateCourseMessageBean(MessagesModel mMessageModel, String courseId) throws CommonException {

        CourseMessagesBean courseMessagesBean = new CourseMessagesBean();
        ArrayList<SharedMessageBean> sharedMessageBeans = new ArrayList<>();

        SharedMessageBean sharedMessageBean = new SharedMessageBean();
        // The conversation id is set only for isUltra courses. Otherwise it is left unset, unlike
        // toSharedMessageBean, which falls back to the message id.
        if (CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setConversationId(mMessageModel.getConversationId());
        }
        sharedMessageBean.setId(mMessageModel.getMessageId());
        sharedMessageBean.setIsRead(mMessageModel.isRead());
        // getParticipantsBean passes null through, so a null participant list in the model stays
        // null in the bean rather than becoming empty.
        sharedMessageBean.setParticipants(getParticipantsBean(mMessageModel.getParticipants()));
        sharedMessageBean.setBccParticipants(getParticipantsBean(mMessageModel.getBccParticipants()));
        sharedMessageBean.setCcParticipants(getParticipantsBean(mMessageModel.getCcParticipants()));
        sharedMessageBean.setSender(toProfileBean(mMessageModel.getSender()));
        // The description is sent as is for isUltra courses and run through HtmlUtil.toHtml for
        // all other courses.
        sharedMessageBean.setMessageDescription(CommonUtil.isUltra(courseId) ? mMessageModel.getMessageDescription() : HtmlUtil.toHtml(mMessageModel.getMessageDescription()));
        // Subject and attachment are sent only when isUltra is false, matching the subject rule in
        // toSharedMessageBean.
        if (!CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setSubject(mMessageModel.getSubject());
            sharedMessageBean.setAttachment(FileUtil.convertToAttachmentBean(mMessageModel.getAttachments()));
        }
        sharedMessageBeans.add(sharedMessageBean);

        courseMessagesBean.setMessage(sharedMessageBeans);
        courseMessagesBean.setCourseId(courseId);
        // The broadcast and can-reply flags belong to the outer bean and are set only for isUltra
        // courses. Otherwise they keep the bean's defaults.
        if (CommonUtil.isUltra(courseId)) {
            courseMessagesBean.setBroadCastAll(mMessageModel.isBroadCastAll());
            courseMessagesBean.setCanReplied(mMessageModel.isCanReplied());
        }
        courseMessagesBean.setCreatedDate(System.currentTimeMillis());

        return courseMessagesBean;
    }

    /**
     * Maps each folder bean, in response order, to a CourseMessageFolders. Each bean needs a
     * non-null folder type string and non-null nested counts, since both are dereferenced.
     */
    public static List<CourseMessageFolders> generateCourseMessageFoldersFromResponse(MessageFoldersResponse result) {
        List<CourseMessageFolders> folders = new ArrayList<>();
        for (MessageFolderBean messageFolderBean : result.getFolderBeans()) {
            CourseMessageFolders folder = new CourseMessageFolders();
            folder.setFolderId(messageFolderBean.getId());
            folder.setFolderTitle(messageFolderBean.getFolderName());
            String folderType = messageFolderBean.getFolderType();
            // The type is resolved by case-insensitive comparison, first with INBOX's string and
            // then with SENT's. Any other value falls through to CUSTOM_FOLDERS. Example: a string
            // matching SENT's in any letter case gives SENT, and an unrecognised name gives
            // CUSTOM_FOLDERS.
            CourseMessageType.FolderType type = CourseMessageType.FolderType.INBOX;

            if (!folderType.equalsIgnoreCase(type.getFolderType())) {
                type = CourseMessageType.FolderType.SENT;
                if (!folderType.equalsIgnoreCase(type.getFolderType()))
                    type = CourseMessageType.FolderType.CUSTOM_FOLDERS;
            }
            folder.setFolderType(type);
            // Only the total count is taken from the folder's status counts; any unread figure is
            // not carried into the folder model.
            folder.setTotalMessageCount(messageFolderBean.getCounts().getMessageStatusCounts().getTotalCount());

            folders.add(folder);
        }
        return folders;
    }

    /**
     * Turns one folder page of conversations into a CourseMessageModel. Each CourseMessagesBean
     * becomes a CourseMessageListModel whose SharedMessageBeans become MessagesModels. Course-wide
     * values come from the single course bean and are copied into every entry and into the outer
     * model. The course bean is dereferenced in the loop and after it, so the rest of the method
     * needs it present.
     */
    public static CourseMessageModel generateCourseMessagesFromResponse(CourseMessagesResponse result, CourseMessageType.FolderType folderType) {
        // Returns null early when the response has no conversations and no course bean, so callers
        // must handle a null model.
        if (result != null && result.getCourseMessages().isEmpty() && result.getCourseBean() == null)
            return null;

        ArrayList<CourseMessagesBean> courseMessagesBeans = result.getCourseMessagesBeans();
        CourseBean courseBean = result.getCourseBean();
        PagingBean pagingBean = result.getPagingBean();

        CourseMessageModel courseMessageModel = new CourseMessageModel();
        ArrayList<CourseMessageListModel> courseMessageListModels = new ArrayList<>();
        for (CourseMessagesBean bean : courseMessagesBeans) {
            CourseMessageListModel courseMessageListModel = new CourseMessageListModel();
            courseMessageListModel.setCourseId(bean.getCourseId());
            courseMessageListModel.setCourseId(bean.getCourseId());
            // View type and closed state are course-wide values, repeated on each list entry so
            // that an entry can be read on its own.
            courseMessageListModel.setCourseViewType(courseBean.getCourseViewType());
            courseMessageListModel.setIsClosed(courseBean.getIsClosed());
            courseMessageListModel.setCreatedDate(bean.getCreatedDate());
            courseMessageListModel.setCreatorId(bean.getCreatorId());
            courseMessageListModel.setIsBroadCastAll(bean.isBroadCastAll());
            courseMessageListModel.setIsCanReplied(bean.isCanReplied());
            ArrayList<SharedMessageBean> sharedMessageBeans = bean.getMessage();
            ArrayList<MessagesModel> mMessages = new ArrayList<>();
            for (SharedMessageBean sharedMessageBean : sharedMessageBeans) {
                MessagesModel mMessageModel = new MessagesModel();
                mMessageModel.setConversationId(sharedMessageBean.getConversationId());
                mMessageModel.setIsRead(sharedMessageBean.isRead());
                mMessageModel.setMessageDescription(sharedMessageBean.getMessageDescription());
                mMessageModel.setMessageId(sharedMessageBean.getId());
                mMessageModel.setPostDate(sharedMessageBean.getPostDate());
                // toProfileModel never returns null, so every converted message has a sender
                // object, possibly an empty one.
                mMessageModel.setSender(toProfileModel(sharedMessageBean.getSender()));
                // getParticipantsFromBean iterates its argument directly, so each message bean
                // must carry non-null participant and CC lists.
                mMessageModel.setParticipants(getParticipantsFromBean(sharedMessageBean.getParticipants()));
                // BCC recipients are copied only for the SENT folder. For other folders the
                // model's BCC list keeps whatever MessagesModel starts with.
                if (folderType == CourseMessageType.FolderType.SENT) {
                    mMessageModel.setBccParticipants(getParticipantsFromBean(sharedMessageBean.getBccParticipants()));
                }
                mMessageModel.setCcParticipants(getParticipantsFromBean(sharedMessageBean.getCcParticipants()));
                // A null or empty subject, as judged by StringUtil.isEmpty, is stored as "", so
                // later code never sees a null subject.
                mMessageModel.setSubject(StringUtil.isEmpty(sharedMessageBean.getSubject()) ? "" : sharedMessageBean.getSubject());
                AttachmentBean attachmentBean = sharedMessageBean.getAttachment();
                AttachmentAttribute attachmentAttribute = null;
                // An attachment model is built only when the bean has one; otherwise null is
                // stored. Title and mime type come from CourseContentAttachmentUtil, and the
                // attachment id serves as both content id and document id.
                if (attachmentBean != null) {
                    attachmentAttribute = new AttachmentAttribute();
                    attachmentAttribute.setFileName(attachmentBean.getFileName());
                    attachmentAttribute.setTitle(CourseContentAttachmentUtil.getAttachmentTitle(attachmentBean));
                    attachmentAttribute.setMimeType(CourseContentAttachmentUtil.getAttachmentExtension(attachmentBean));
                    attachmentAttribute.setFileUrl(attachmentBean.getDocUrl());
                    // A message carries at most one attachment bean, so the multi-attachment flag
                    // is always false and the state is always NORMAL.
                    attachmentAttribute.setMultiAttachment(false);
                    attachmentAttribute.setStateType(StateType.NORMAL);
                    attachmentAttribute.setContentId(attachmentBean.getId());
                    attachmentAttribute.setDocumentId(attachmentBean.getId());
                }

                mMessageModel.setAttachments(attachmentAttribute);
                mMessages.add(mMessageModel);
            }
            courseMessageListModel.setMessage(mMessages);

            courseMessageListModel.setUpdatedDate(bean.getUpdatedDate());
            courseMessageListModels.add(courseMessageListModel);
        }
        courseMessageModel.setIsClosed(courseBean.getIsClosed());
        courseMessageModel.setIsAvailable(courseBean.isAvailable());
        courseMessageModel.setCourseMessageListModels(courseMessageListModels);
        // Paging is copied only when the response has it; otherwise the model's paging stays unset
        // and callers must treat it as optional.
        if (pagingBean != null) {
            PagingModel pagingModel = new PagingModel();
            pagingModel.setCount(pagingBean.getCount());
            pagingModel.setLimit(pagingBean.getLimit());
            pagingModel.setOffset(pagingBean.getOffset());
            pagingModel.setNextPage(pagingBean.getNextPage());
            courseMessageModel.setPagingModel(pagingModel);
        }
        return courseMessageModel;
    }

    /**
     * Builds landing-page items, one per course, with course details and message counts. The
     * course is copied inline here rather than through getCourseMessage, so the organization flag
     * is not set. The only-reply flag that getMessagesList carries is not set either.
     */
    public static CourseMessageLandingModel generateCourseMessagesListModelFromResponse(MessagesResponse result) {
        if (result != null && result.getMessages().isEmpty() && result.getMessages() == null)
            return null;

        ArrayList<Messages> messages = result.getMessages();
        PagingBean pagingBean = result.getPagingBean();

        CourseMessageLandingModel courseMessageLandingModel = new CourseMessageLandingModel();
        ArrayList<MessagesItem> courseMessagesListModel = new ArrayList<>();
        for (Messages bean : messages) {
            MessagesItem courseMessageListModel = new MessagesItem();
            Course course = new Course();
            course.setName(bean.GetCourse().GetName());
            course.setCourseId(bean.GetCourse().GetCourseId());
            course.setId(bean.GetCourse().GetId());
            course.setCourseColor(bean.GetCourse().GetCourseColor());
            course.setCourseRwdUrl(bean.GetCourse().GetCourseRwdUrl());
            course.setRwdUrl(bean.GetCourse().GetRwdUrl());
            course.setCourseViewType(bean.GetCourse().GetCourseViewType());
            courseMessageListModel.setCourse(course);
            MessageStatusCounts messageStatusCounts = new MessageStatusCounts();
            // Counts are read straight from the response, so every entry needs non-null status
            // counts here, unlike the null-tolerant getCourseMessageCounts.
            messageStatusCounts.setTotalCount(bean.GetMessageStatusCounts().GetTotalCount());
            messageStatusCounts.setUnreadCount(bean.GetMessageStatusCounts().GetUnreadCount());
            courseMessageListModel.setMessageStatusCounts(messageStatusCounts);
            courseMessageListModel.setShowCreateMessage(bean.GetShowCreateMessage());
            courseMessageListModel.setMessagesEnabled(bean.GetCourse().GetMessagesEnabled());
            // For a course with messaging disabled, the response's own counts object is changed to
            // zero unread, and the item's counts are rebuilt from it. Example: total 12 and unread
            // 3 become total 12 and unread 0, both in the item and in the response.
            if (!bean.GetCourse().GetMessagesEnabled()) {
                bean.GetMessageStatusCounts().SetUnreadCount(0);
                courseMessageListModel.setMessageStatusCounts(getCourseMessageCounts(bean.GetMessageStatusCounts()));
            }
            courseMessagesListModel.add(courseMessageListModel);
        }
        courseMessageLandingModel.setMessages(courseMessagesListModel);
        if (pagingBean != null) {
            PagingModel pagingModel = new PagingModel();
            pagingModel.setCount(pagingBean.getCount());
            pagingModel.setLimit(pagingBean.getLimit());
            pagingModel.setOffset(pagingBean.getOffset());
            pagingModel.setNextPage(pagingBean.getNextPage());
            courseMessageLandingModel.setPagingModel(pagingModel);
        }
        return courseMessageLandingModel;
    }

    /**
     * Maps a shared course to the landing-page Course, carrying the organization flag as well as
     * name, ids, color, URLs and view type.
     */
    public static Course getCourseMessage(com.melnofen.mobile.shared.model.course.Course course) {

        Course courseMessage = new Course();
        courseMessage.setName(course.GetName());
        courseMessage.setCourseId(course.GetCourseId());
        courseMessage.setId(course.GetId());
        courseMessage.setCourseColor(course.GetCourseColor());
        courseMessage.setCourseRwdUrl(course.GetCourseRwdUrl());
        courseMessage.setRwdUrl(course.GetRwdUrl());
        courseMessage.setCourseViewType(course.GetCourseViewType());
        courseMessage.setIsOrganization(course.GetIsOrganization());
        return courseMessage;
    }

    /**
     * Never returns null: null counts give a MessageStatusCounts holding the class's default
     * values.
     */
    public static MessageStatusCounts getCourseMessageCounts(MessageCounts messageCounts) {

        MessageStatusCounts counts = new MessageStatusCounts();
        if (messageCounts != null) {
            counts.setTotalCount(messageCounts.GetTotalCount());
            counts.setUnreadCount(messageCounts.GetUnreadCount());
        }
        return counts;
    }

    /**
     * The second landing-page converter, built from the same parts as the first but using
     * getCourseMessage and carrying the only-reply flag. The item list is set only when the
     * response has messages, so for a null or empty list the model keeps its default list. Paging
     * is still copied in that case. The response itself must be non-null.
     */
    public static CourseMessagesLandingListModel getMessagesList(MessagesResponse result) {

        CourseMessagesLandingListModel messagesListModel = new CourseMessagesLandingListModel();

        ArrayList<Messages> messages = result.getMessages();
        if (CollectionUtil.isNotEmpty(messages)) {
            ArrayList<MessagesItem> messagesItems = new ArrayList<>();

            for (Messages message : messages) {
                MessagesItem messagesItem = new MessagesItem();
                messagesItem.setCourse(getCourseMessage(message.GetCourse()));
                // The counts are set once here from the response and replaced below only when the
                // course has messaging disabled.
                messagesItem.setMessageStatusCounts(getCourseMessageCounts(message.GetMessageStatusCounts()));
                messagesItem.setShowCreateMessage(message.GetShowCreateMessage());
                messagesItem.setMessagesEnabled(message.GetCourse().GetMessagesEnabled());
                messagesItem.setIsOnlyReplyAllowed(message.GetCourse().GetOnlyReplyAllowed());
                // Same zeroing as the other landing converter, again changing the response's
                // counts in place. This branch dereferences the counts directly, so disabled
                // courses need counts present even though the call above tolerates null.
                if (!message.GetCourse().GetMessagesEnabled()) {
                    message.GetMessageStatusCounts().SetUnreadCount(0);
                    messagesItem.setMessageStatusCounts(getCourseMessageCounts(message.GetMessageStatusCounts()));
                }
                messagesItems.add(messagesItem);
            }
            messagesListModel.setmMessagesItemList(messagesItems);
        }

        if (result.getPagingBean() != null) {
            PagingModel pagingModel = new PagingModel();
            pagingModel.setCount(result.getPagingBean().getCount());
            pagingModel.setLimit(result.getPagingBean().getLimit());
            pagingModel.setOffset(result.getPagingBean().getOffset());
            pagingModel.setNextPage(result.getPagingBean().getNextPage());

            messagesListModel.setmPagingModel(pagingModel);
        }

        return messagesListModel;
    }

    /**
     * Null in gives null out, while an empty list gives an empty list. Entries keep their order,
     * and null entries stay null through toProfileBean.
     */
    public static ArrayList<ProfileBean> getParticipantsBean(List<ProfileModel> profileModelList) {
        if (profileModelList == null) {
            return null;
        }
        ArrayList<ProfileBean> profileBeans = new ArrayList<>();
        for (ProfileModel profileModel : profileModelList) {
            profileBeans.add(toProfileBean(profileModel));
        }
        return profileBeans;
    }

    /**
     * The input list must be non-null because it is iterated directly. Null entries become empty
     * ProfileModels through toProfileModel, so the result never holds null entries.
     */
    public static ArrayList<ProfileModel> getParticipantsFromBean(ArrayList<ProfileBean> profileBeans) {
        ArrayList<ProfileModel> profileModelList = new ArrayList<>();
        for (ProfileBean bean : profileBeans) {
            profileModelList.add(toProfileModel(bean));
        }
        return profileModelList;
    }

}
