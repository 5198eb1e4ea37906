/*
 * Turns a loaded conversation into what the Ultra detail screen shows, and runs the screen's
 * background actions. onCourseMessageReceived first hands the list models to the viewer. It then
 * builds a JSON array of per-message fields for the web-based detail view and, for non-cached
 * data, marks unread messages read. Reply, retry and read-only checks each wrap a task in an
 * Observable. The task runs on the IO scheduler, results are delivered on the main thread, and the
 * subscription goes to subscribe with a subscriber tagged by an integer code.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActionResultSubscriber;
import unnamed.MarkMessagesReadObservable;
import unnamed.PresenterSubscriber;
import unnamed.ReadOnlyModeObservable;
import unnamed.ReplyMessageOnSubscribe;
import unnamed.RetryReplyOnSubscribe;

@Instrumented
public class CourseMessageUltraPresenter extends CourseMessageBaseDetailPresenter {

    /**
     * Same object as passed to super, held with its Ultra type so onBbEditorDetailsLoaded can be
     * called.
     */
    public final  CourseMessageDetailUltraViewer viewer;

    public CourseMessageUltraPresenter(CourseMessageDetailUltraViewer viewer, CourseMessagesHostDataProvider hostDataProvider) {
        super(viewer, hostDataProvider);
        this.viewer = viewer;
    }

    @Override
    public void onCourseMessageReceived(final CourseMessageModel courseMessageModel, final boolean fromCache) {
        if (courseMessageModel == null) {
            return;
        }

        ArrayList<CourseMessageListModel> messageListModels = courseMessageModel.getCourseMessageListModels();
        if (CollectionUtil.isNotEmpty(messageListModels)) {
            // Replying is allowed only when the conversation is not closed and is available.
            boolean canReply = !courseMessageModel.isClosed() && courseMessageModel.isAvailable();
            mViewer.showMessageDetailsList(messageListModels, canReply);
            LogInstrumentation.e("MessageDetailBbEditro", "Convertion : wvMessageDetailView");

            List<String> messageString = new ArrayList<>();
            Map<String, String> messageMap = new HashMap<>();
            JSONArray jsonArray = new JSONArray();

            // Only the first list model's messages go into the JSON, while the unread scan below
            // covers every list model.
            for (int i = 0; i < messageListModels.get(0).getMessage().size(); i++) {
                MessagesModel model = messageListModels.get(0).getMessage().get(i);
                // A null description becomes an empty string, so messageContent is present for
                // every message.
                String desc = (model.getMessageDescription() == null) ? "" : model.getMessageDescription();
                String imgURL = model.getSender().getAvatarUrl();
                // An empty avatar URL, or one containing default_user, counts as no avatar. In
                // that case userAvatar is left out and only userInitial identifies the sender.
                if (imgURL != null && (imgURL.isEmpty() || imgURL.contains("default_user"))) {
                    imgURL = null;
                }
                if (null != imgURL) {
                    messageMap.put("userAvatar", imgURL);
                }
                messageMap.put("userInitial", model.getSender().getInitial());
                messageMap.put("userName", model.getSender().getDisplayName());
                messageMap.put("messageDate", MessageDateUtil.getMessageDetailDate(model.getPostDate(), mContext));
                messageMap.put("messageContent", desc);

                // The map is copied into a JSONObject and then cleared. This lets one map be
                // reused per message without a previous message's avatar carrying over.
                JSONObject json = new JSONObject(messageMap);
                jsonArray.put(json);
                messageMap.clear();
            }

            viewer.onBbEditorDetailsLoaded(jsonArray);

            final ArrayList<MessagesModel> unreadMessages = new ArrayList<>();
            for (CourseMessageListModel messageList : messageListModels) {
                for (MessagesModel message : messageList.getMessage()) {
                    if (!message.isRead()) {
                        unreadMessages.add(message);
                    }
                }
            }

            // Cached data is never marked read; only a non-cached load with at least one unread
            // message starts the request.
            if (!fromCache && !unreadMessages.isEmpty()) {
                // The conversation id is taken from the first unread message and sent with the
                // whole unread list.
                String conversationId = unreadMessages.get(0).getConversationId();
                subscribe(Observable.create(new MarkMessagesReadObservable(this, conversationId, unreadMessages))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionResultSubscriber(this, 0)));
            }
        } else if (fromCache) {
            // An empty list from cache shows the skeleton; an empty non-cached list changes
            // nothing.
            mViewer.showSkeletonLoading(true);
        }
    }

    @Override
    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }



    /**
     * The task gets this presenter, the reply text, the message being replied to and canReply; its
     * result goes to an ActionResultSubscriber with code 1.
     */
    public void replyMessage(MessagesModel replyMessage, String desc, boolean canReply) {
        subscribe(Observable.create(new ReplyMessageOnSubscribe(this, desc, replyMessage,canReply))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionResultSubscriber(this, 1)));
    }

    /**
     * The retry task receives only this presenter; its result goes to an ActionResultSubscriber
     * with code 2.
     */
    public void retryReplyMessage() {
        subscribe(Observable.create(new RetryReplyOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionResultSubscriber(this, 2)));

    }

    /**
     * fromCache is not given to the task; it goes to the PresenterSubscriber along with code 2.
     */
    public void checkReadOnlyMode(boolean canReply, boolean fromCache) {
        subscribe(Observable.create(new ReadOnlyModeObservable(this, canReply))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber(this, fromCache, 2)));
    }

    /** The course of the conversation, for the reply task. */
    public static String getCourseIdSecond(CourseMessageUltraPresenter presenter) {
        return presenter.mCourseId;
    }

    /** The course of the conversation, for the reply retry task. */
    public static String getCourseIdThird(CourseMessageUltraPresenter presenter) {
        return presenter.mCourseId;
    }
}
