/*
 * Drives the course messages list screen: it holds the folder context, the loaded messages and a
 * map of pending deletes, and turns each user action into an asynchronous call. Every async method
 * builds an Observable from an OnSubscribe class that receives this presenter, runs it on
 * Schedulers.io(), and delivers to a matching Subscriber on the Android main thread. It then hands
 * the subscription to subscribe() from BbPresenter. courseViewType, set by initLocalVariables,
 * decides whether getPushSelectedPosition matches by conversation id (Ultra) or message id.
 */
package com.melnofen.android.coursemessages.library.list;

import android.util.Pair;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageSplitAvatar;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessageListAvatarModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseMessagesOnSubscribe;
import unnamed.DeleteMessageOnSubscribe;
import unnamed.CreateMessageObservable;
import unnamed.FolderNameOnSubscribe;
import unnamed.ReadOnlyMessagesOnSubscribe;
import unnamed.MessageListOnSubscribe;

public class CourseMessagesListPresenter extends BbPresenter<CourseMessageListContract.MessageListViewer, CourseMessagesHostDataProvider> implements CourseMessageListContract.MessageListPresenter {
    public String courseViewType;
    public boolean isOrganization;
    /**
     * Messages of the current list; getMessageList clears it before each fetch and
     * getPushSelectedPosition searches it.
     */
    public final ArrayList<MessagesModel> messages = new ArrayList<>();
    /**
     * Messages awaiting deletion, keyed by conversation id for Ultra and message id otherwise, so
     * add and remove must be called with the same isUltra value.
     */
    public final HashMap<String, MessagesModel> deleteTrackingMap = new HashMap<>();
    public int mDefaultOffset = 0;
    /**
     * Page size, 50 until setLimitOffset overwrites it together with mOffset.
     */
    public int mLimit = 50;

    public int mOffset = 0;
    /**
     * Last create request kept for a retry; retryCreateMessage consumes it.
     */
    public CreateMessageModel retryMessageModel;
    public final CourseMessageListContract.MessageListViewer viewer;
    public String folderId;
    public CourseMessageType.FolderType folderType;

    public CourseMessagesListPresenter(CourseMessageListContract.MessageListViewer viewer,
                                       CourseMessagesHostDataProvider dataProvider) {
        super(viewer, dataProvider);
        this.viewer = viewer;
    }

    /**
     * Builds the list-row avatar from MessagesUtil's split of the participants relative to the
     * current user. There are three layouts. A participant profile gives two face avatars. A real
     * count of extra participants gives the recent sender plus a count badge. A count of
     * Integer.MAX_VALUE means neither, so a single avatar is shown.
     */
    public static void setMessageAvatar(CourseMessagesListPresenter presenter, MessagesModel messagesModel) {
        MessageListAvatarModel messageListAvatarModel = new MessageListAvatarModel();
        Pair<CourseMessageSplitAvatar, String> splitAvatar = MessagesUtil.getMessageToParticipantList(messagesModel, presenter.getCurrentUserId());
        messageListAvatarModel.setRecipientsTitle(splitAvatar.second);
        if (splitAvatar.first.getProfileParticipant() != null) {
            messageListAvatarModel.setFirstAvatar(new Avatar(getAvatarDisplayName(splitAvatar), splitAvatar.first.getProfileRecent().getAvatarUrl()));
            messageListAvatarModel.setNextAvatar(new Avatar(
                    splitAvatar.first.getProfileParticipant().getInitial() == null
                            ? splitAvatar.first.getProfileParticipant().getFirstName()
                            : splitAvatar.first.getProfileParticipant().getInitial(),
                    splitAvatar.first.getProfileParticipant().getAvatarUrl()));
        } else if (splitAvatar.first.getNumberOfAdditionalParticipants() != Integer.MAX_VALUE) {
            messageListAvatarModel.setFirstAvatar(new Avatar(getAvatarDisplayName(splitAvatar), splitAvatar.first.getProfileRecent().getAvatarUrl()));
            int count = splitAvatar.first.getNumberOfAdditionalParticipants();
            // The badge is capped: 4 extra participants show "4", 12 show "9+".
            messageListAvatarModel.setNextAvatar(new Avatar(count > 9 ? "9+" : String.valueOf(count), null));
        } else {
            messageListAvatarModel.setIsSingleAvatar(true);
            messageListAvatarModel.setFirstAvatar(new Avatar(getAvatarDisplayName(splitAvatar), splitAvatar.first.getProfileRecent().getAvatarUrl()));
        }
        messagesModel.setMessageAvatarModel(messageListAvatarModel);
    }

    /**
     * All seven viewer accessors return the same mViewer instance.
     */
    public static Viewer getListViewer(CourseMessagesListPresenter courseMessagesListPresenter) {
        return courseMessagesListPresenter.mViewer;
    }

    public static Viewer getDetailViewer(CourseMessagesListPresenter courseMessagesListPresenter) {
        return courseMessagesListPresenter.mViewer;
    }

    public static Viewer getDeleteViewer(CourseMessagesListPresenter courseMessagesListPresenter) {
        return courseMessagesListPresenter.mViewer;
    }

    public static Viewer getReadOnlyViewer(CourseMessagesListPresenter courseMessagesListPresenter) {
        return courseMessagesListPresenter.mViewer;
    }

    public static Viewer getCreateViewer(CourseMessagesListPresenter courseMessagesListPresenter) {
        return courseMessagesListPresenter.mViewer;
    }

    public static Viewer getFolderViewer(CourseMessagesListPresenter courseMessagesListPresenter) {
        return courseMessagesListPresenter.mViewer;
    }

    public static Viewer getReplyViewer(CourseMessagesListPresenter courseMessagesListPresenter) {
        return courseMessagesListPresenter.mViewer;
    }

    /**
     * Prefers the recent profile's initial and falls back to its first name when the initial is
     * null.
     */
    public static String getAvatarDisplayName(Pair<CourseMessageSplitAvatar, String> splitAvatar) {
        return splitAvatar.first.getProfileRecent().getInitial() == null
                ? splitAvatar.first.getProfileRecent().getFirstName()
                : splitAvatar.first.getProfileRecent().getInitial();
    }

    /**
     * Keyed the same way as deleteMessage, so removeFromDeleteMap with the same isUltra finds the
     * entry.
     */
    public void addDeleteTrackingMap(final boolean isUltra, final MessagesModel messagesModel) {
        String id = isUltra ? messagesModel.getConversationId() : messagesModel.getMessageId();
        deleteTrackingMap.put(id, messagesModel);
    }

    public void checkReadOnlyMode(final boolean isOrganization, final boolean isUltra) {
        subscribe(Observable
                .create(new ReadOnlyMessagesOnSubscribe(this, isOrganization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadOnlyModeSubscriber(this, isUltra)));
    }

    public void createMessage(final CreateMessageModel createMessageModel) {
        subscribe(Observable.create(new CreateMessageObservable(this, createMessageModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateMessageSubscriber(this, createMessageModel)));
    }

    public synchronized void deleteMessage(final boolean isUltra, final MessagesModel messagesModel) {
        // Ultra conversations are deleted by conversation id, others by message id; the subscriber
        // receives both that id and the model.
        String id = isUltra ? messagesModel.getConversationId() : messagesModel.getMessageId();
        subscribe(Observable.create(new DeleteMessageOnSubscribe(this, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteMessageSubscriber(this, id, messagesModel)));
    }

    public String getCurrentUserId() {
        return getDataProvider().getMyCredentials();
    }

    public void getFolderName(final CourseMessageType.FolderType folderType, final String folderId) {
        subscribe(Observable.create(new FolderNameOnSubscribe(this, folderType, folderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FolderNameSubscriber(this)));
    }

    @Override
    public void loadFolderMessages() {
        // The no-argument form always asks for a refresh.
        loadFolderMessages(true);
    }

    @Override
    public void loadFolderMessages(boolean isRefresh) {
        subscribe(Observable.create(new CourseMessagesOnSubscribe(this, isRefresh))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseMessageDetailsSubscriber(this, isRefresh)));
    }

    @Override
    public void getMessageList(final CourseMessageModel readListModel, final String courseId, final boolean isRefresh) {
        // Cleared before the request, so until a result arrives the list is empty and
        // getPushSelectedPosition finds no row.
        this.messages.clear();
        subscribe(Observable.create(new MessageListOnSubscribe(this, courseId, readListModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListSubscriber(this, readListModel, isRefresh)));
    }

    /**
     * Finds the row of the message held in TabletMessageSelection by comparing ids
     * case-insensitively. It uses conversation ids when courseViewType is Ultra. It returns
     * Integer.MAX_VALUE when no row matches, and callers treat that as not found. For example,
     * with three messages and no match, the loop ends after index 2 and MAX_VALUE is returned.
     */
    public int getPushSelectedPosition() {
        String selectedMessageId = CommonUtil.isUltra(this.courseViewType) ? TabletMessageSelection.getInstance().getSelectedMessage().getConversationId() : TabletMessageSelection.getInstance().getSelectedMessage().getMessageId();
        for (int i = 0; i < this.messages.size(); i++) {
            if ((CommonUtil.isUltra(this.courseViewType) ? this.messages.get(i).getConversationId() : this.messages.get(i).getMessageId()).equalsIgnoreCase(selectedMessageId)) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    public void getUiConfigurations(final String courseId) {
        // Chooses the Ultra or Original UI setup by testing the course id.
        if (CommonUtil.isUltra(courseId)) {
            mViewer.initUltraUiComponents();
        } else {
            mViewer.initOriginalUiComponents();
        }
    }

    public void getXSRFToken() {
        getDataProvider().getXSRFToken();
    }

    public void initLocalVariables(final String courseViewType, final boolean isOrganization, final String folderId, final CourseMessageType.FolderType folderType) {
        this.courseViewType = courseViewType;
        this.isOrganization = isOrganization;
        this.folderId = folderId;
        this.folderType = folderType;
    }

    public void removeFromDeleteMap(final boolean isUltra, final MessagesModel messagesModel) {
        String id = isUltra ? messagesModel.getConversationId() : messagesModel.getMessageId();
        deleteTrackingMap.remove(id);
    }

    public void retryCreateMessage() {
        // Sends a clone of the stored model and then drops the stored one, so retryMessageModel
        // must be set again before another retry.
        createMessage(retryMessageModel.clone());
        retryMessageModel = null;
    }

    public void setLimitOffset(final int limit, final int offset) {
        this.mLimit = limit;
        this.mOffset = offset;
    }
}
