/*
 * Bridges a classroom SDK session to a viewer: it loads the user profile and session info in the
 * background, tracks participants, breakout rooms, chat, permissions and raised hands, and turns
 * SDK notifications and string stream events into viewer calls. initClassroomFeatures must run
 * before any notification arrives, because it fetches the roster, builds the reactive pipelines
 * and only then registers this presenter for notifications. Room-change and exit ids go into two
 * subjects, are batched per second and turned into participant models on an io thread, then
 * handled on the main thread and throttled into one viewer update per second. The roster, the
 * current breakout room id and the hand-raise counters are shared by all these paths.
 * destroyClassroomFeatures unregisters notifications and disposes the roster.
 */
package com.melnofen.android.collaborate.session;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.ProfileFeature;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.android.collaborate.data.CollabParticipantModel;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.data.dataprovider.IUserProfile;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment;
import com.melnofen.android.collaborate.settings.CollabSettingsFragment;
import com.melnofen.android.collaborate.util.CollabAclUtil;
import com.melnofen.android.collaborate.util.CollabMessageUtil;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.util.acl.CollabNotificationRegistry;
import com.melnofen.android.collaborate.view.CollabTrayView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.Zebra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CollabSessionPresenter extends BbPresenter<CollabSessionViewer, CollabDataProvider> implements NotificationListener {

    /**
     * Fetched once from the shared classroom in initClassroomFeatures, then disposed and set to
     * null in destroyClassroomFeatures. Most notification and event paths call it without a null
     * check, so they rely on initialization having happened.
     */
    protected Roster mParticipantRoster;
    /**
     * Receives ids from "participant.roomChanged" notifications; the pipeline built in
     * initClassroomFeatures batches them and looks each participant up in the roster.
     */
    protected PublishSubject<Integer> mJinxSubject;
    /**
     * Receives ids from "participant.exited" notifications; its pipeline builds id-only models
     * without a roster lookup.
     */
    protected PublishSubject<Integer> mJinxLeftSubject;
    /**
     * Fed by both participant pipelines after each model has been handled; throttled before it
     * reaches participantChanged.
     */
    private PublishSubject<CollabParticipantModel> participantUpdateSubject;
    /**
     * Non-null while this presenter is registered for classroom notifications; its null check
     * keeps initClassroomFeatures from registering twice.
     */
    protected CollabNotificationRegistry mNotifications;
    /**
     * Non-null once more than one room has been seen, and holds the user's room id at that time.
     * It is cleared only when a room removal leaves exactly one room. isInBreakoutRoom and the
     * joined/left flags read it.
     */
    protected Integer mCurrentBreakoutRoomId;

    /**
     * Number of other raised hands at the last hand.count check (the first raiser plus the rest),
     * or 0 when no other hand is raised; used to decide whether to notify again.
     */
    private int handRaisedCount = 0;
    /**
     * The user's own hand state as last seen by updateHandRaised; it is toggled whenever the
     * roster disagrees with it.
     */
    private boolean localHandRaised = false;

    public CollabSessionPresenter(CollabSessionViewer view, CollabDataProvider instance) {
        super(view, instance);
    }

    /**
     * Reads the profile on an io thread and reports on the main thread: a username shows the
     * collaborate view, and anything else, including an error, falls back to the non-user login.
     */
    public void getUserProfile() {

        subscribe(Observable.create(new Observable.OnSubscribe<IUserProfile>() {
            @Override
            public void call(Subscriber<? super IUserProfile> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getUserProfile());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IUserProfile>() {
                    @Override
                    public void call(IUserProfile profile) {
                        // A null profile and a profile with an empty username are treated the same
                        // as a load failure.
                        if (profile == null || StringUtil.isEmpty(profile.getUsername())) {
                            mViewer.displayNonUserLogin();
                        } else {
                            mViewer.showCollab(profile.getUsername(), profile.getAvatar());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mViewer.displayNonUserLogin();
                    }
                }));
    }
    /**
     * Loads session info for the id on an io thread and hands it to the viewer to join. On failure
     * the viewer gets a FAILED call state with the error message and an error type.
     */
    public void refreshCollabSessionById(final String sessionId) {
        subscribe(Observable.create(new Observable.OnSubscribe<CollabSessionInfo>() {
            @Override
            public void call(Subscriber<? super CollabSessionInfo> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getCollabSessionInfo(sessionId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CollabSessionInfo>() {
                    @Override
                    public void call(CollabSessionInfo collabSessionInfo) {
                        mViewer.joinSessionFromBean(collabSessionInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        String errorMessage = throwable.getMessage();
                        CollabZsdkApiHelper.ErrorType other = CollabZsdkApiHelper.ErrorType.FAILED;

                        // Only a message equal to "SESSION_FULL", ignoring case, maps to
                        // ROOM_FULL; any other message, or a null one, stays FAILED.
                        if (errorMessage != null && errorMessage.equalsIgnoreCase("SESSION_FULL")) {
                            other = CollabZsdkApiHelper.ErrorType.ROOM_FULL;
                        }

                        mViewer.setCallStatus(ObrinexSDKConstants.CallState.FAILED, errorMessage, other);
                    }
                }));
    }

    /**
     * Each step is guarded by a null check, so calling this again reuses the roster, the subjects
     * and the registrations instead of creating duplicates. The participant list and breakout
     * state are recomputed on every call.
     */
    public void initClassroomFeatures() {
        Classroom classroom = Classroom.getSharedClassroom();

        if (mParticipantRoster == null) {
            mParticipantRoster = classroom.getRoster();
        }

        // Populating the participant list for the first time
        populateParticipantList();
        // Runs after the roster is set, since the room count and the user's room id are both read
        // from it.
        checkBreakoutRooms();

        if (mJinxSubject == null) {
            mJinxSubject = PublishSubject.create();

            // The buffer gathers every id received within 1000 ms into one list, and flatMap emits
            // them again one by one. For example, ids 5, 7 and 5 arriving within one second become
            // [5, 7, 5] and then three separate items, so duplicates are kept.
            subscribe(mJinxSubject.buffer(1000, TimeUnit.MILLISECONDS)
                    .flatMap(new Func1<List<Integer>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(List<Integer> integers) {
                            return Observable.from(integers);
                        }
                    }).map(new Func1<Integer, CollabParticipantModel>() {
                        @Override
                        public CollabParticipantModel call(Integer participantId) {
                            // The roster can be null here after destroyClassroomFeatures; the null
                            // result is skipped by the subscriber below.
                            if (mParticipantRoster == null) {
                                return null;
                            } else {
                                Participant participant = mParticipantRoster.getParticipant(participantId);

                                if (participant != null) {
                                    // The model is built from the participant before it is
                                    // disposed. An id that is no longer in the roster still
                                    // produces a model that carries only the id.
                                    CollabParticipantModel participantModel = new CollabParticipantModel(participant);
                                    participant.dispose();
                                    return participantModel;
                                } else {
                                    return new CollabParticipantModel(participantId);
                                }
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CollabParticipantModel>() {
                        @Override
                        public void call(CollabParticipantModel collabParticipantModel) {
                            // Each model is handled at once, so list changes are applied for every
                            // item. Only the viewer's participantChanged call is throttled further
                            // on.
                            if (collabParticipantModel != null) {
                                handleParticipantUpdate(collabParticipantModel);
                                // participantUpdateSubject is created later in this method, but
                                // notifications are registered only at the end, so it exists
                                // before any id can reach this point.
                                participantUpdateSubject.onNext(collabParticipantModel);
                            }
                        }
                    }));
        }

        if (mJinxLeftSubject == null) {
            mJinxLeftSubject = PublishSubject.create();

            subscribe(mJinxLeftSubject.buffer(1000, TimeUnit.MILLISECONDS)
                    .flatMap(new Func1<List<Integer>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(List<Integer> integers) {
                            return Observable.from(integers);
                        }
                    }).map(new Func1<Integer, CollabParticipantModel>() {
                        @Override
                        public CollabParticipantModel call(Integer participantId) {
                            if (mParticipantRoster == null) {
                                return null;
                            } else {
                                // An exited participant is no longer looked up; the id-only model
                                // is passed to handleParticipantUpdate like any other.
                                return new CollabParticipantModel(participantId);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CollabParticipantModel>() {
                        @Override
                        public void call(CollabParticipantModel collabParticipantModel) {
                            if (collabParticipantModel != null) {
                                handleParticipantUpdate(collabParticipantModel);
                                participantUpdateSubject.onNext(collabParticipantModel);
                            }
                        }
                    }));
        }

        if (participantUpdateSubject == null) {
            participantUpdateSubject = PublishSubject.create();
            // throttleLast forwards only the newest model of each 1000 ms window. For example, if
            // updates for participants 3 and 4 land in the same second, only participant 4 reaches
            // participantChanged.
            subscribe(participantUpdateSubject
                    .throttleLast(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CollabParticipantModel>() {
                        @Override
                        public void call(CollabParticipantModel collabParticipantModel) {
                            mViewer.participantChanged(collabParticipantModel);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logr.error(throwable.getMessage());
                        }
                    }));
        }

        // Register for classroom notifications from the SDK.
        if (mNotifications == null) {
            // The registry is bound to the shared classroom, and every name added routes to
            // onNotification below; any name the switch does not list is simply ignored there.
            mNotifications = new CollabNotificationRegistry(classroom);
            mNotifications.add("view.whiteboard", this);
            mNotifications.add("view.appshare", this);
            mNotifications.add("view.none", this);
            mNotifications.add("participant.roomChanged", this);
            mNotifications.add("participant.exited", this);
            mNotifications.add("hand.index.annotation", this);
            mNotifications.add("hand.count", this);
            mNotifications.add("profile.imageUri.annotation", this);
            mNotifications.add("chat.messageReceived", this);
            mNotifications.add("zebra.camAllowed.permission", this);
            mNotifications.add("zebra.micAllowed.permission", this);
            mNotifications.add("zebra.whiteboardAllowed.permission", this);
            mNotifications.add("chair.presenter.permission", this);
            mNotifications.add("chair.privileged.permission", this);
            mNotifications.add("alerts.recordingStatusAlert", this);
            mNotifications.add("room.added", this);
            mNotifications.add("room.removed", this);
            mNotifications.add("room.renamed", this);
            mNotifications.add("zebra.micMuted.annotation", this);
        }
    }

    /**
     * The subjects and their subscriptions are left in place, so a later initClassroomFeatures
     * call reuses them. Notifications are removed before the roster is disposed.
     */
    public void destroyClassroomFeatures() {
        if (mNotifications != null) {
            mNotifications.removeAll();
            mNotifications = null;
        }

        if (mParticipantRoster != null) {
            mParticipantRoster.dispose();
            mParticipantRoster = null;
        }
    }

    @Override
    public void onNotification(NotificationListener.Notification notification) {
        switch (notification.getName()) {
            case "view.whiteboard":
            case "view.appshare":
            case "view.none": {
                mViewer.collabViewChanged();
                break;
            }
            case "participant.roomChanged": {
                int participantId = notification.intValue();
                // Only queues the id; the roster lookup and the viewer update happen in the
                // buffered pipeline.
                mJinxSubject.onNext(participantId);
                break;
            }
            case "participant.exited": {
                int participantId = notification.intValue();
                mJinxLeftSubject.onNext(participantId);
                break;
            }
            case "hand.index.annotation": {
                int participantId = notification.intValue();

                // Ids of 1 or less are ignored here, as in the other per-participant cases.
                if (participantId > 1) {
                    Participant participant = mParticipantRoster.getParticipant(participantId);
                    if (participant != null) {
                        mViewer.handRaised(participantId, participant);
                        participant.dispose();
                    }
                }

                break;
            }
            case "hand.count": {
                // Rescans the visible members of the user's current room on each count change,
                // rather than trusting the count value.
                Participant me = mParticipantRoster.getMe();
                if (me != null) {
                    Room room = me.getRoom();
                    if (room != null) {
                        List<Participant> particpants = room.getVisibleMembers();

                        updateHandRaised(particpants);

                        for (Participant participant : particpants) {
                            participant.dispose();
                        }
                        room.dispose();
                    }
                    me.dispose();
                }
                break;
            }
            case "profile.imageUri.annotation": {
                int participantId = notification.intValue();

                if (participantId > 1) {
                    Participant participant = mParticipantRoster.getParticipant(participantId);

                    if (participant != null) {
                        mViewer.profileImageChanged(participantId, participant);
                        participant.dispose();
                    }
                }
                break;
            }
            case "chat.messageReceived": {
                // The user's room id is read before the message is fetched, so the viewer can
                // compare it with the message.
                int myRoomId = CollabAclUtil.getInstance().getMyRoomId(mParticipantRoster);

                Classroom classroom = Classroom.getSharedClassroom();
                ChatFeature feature = classroom.getChatFeature();
                if (feature != null) {
                    ChatMessage message = feature.getMessageForID(notification.intValue());
                    if (message != null) {
                        mViewer.chatMessageReceived(myRoomId, message);
                        message.dispose();
                    }
                    feature.dispose();
                }
                break;
            }
            case "zebra.camAllowed.permission": {
                int participantId = notification.intValue();
                if (participantId > 1) {
                    Participant participant = mParticipantRoster.getParticipant(participantId);
                    if (participant != null) {
                        if (participant.isMe()) {
                            // The permission is used without a null check and is disposed before
                            // the viewer is called.
                            Permission permission = participant.getPermissionForName("zebra.camAllowed.permission");
                            boolean isGranted = permission.isGranted();

                            permission.dispose();

                            mViewer.videoPermissionChanged(isGranted);
                        }
                        participant.dispose();
                    }

                }
                break;
            }
            case "zebra.micAllowed.permission": {
                int participantId = notification.intValue();

                if (participantId > 1) {
                    Participant participant = mParticipantRoster.getParticipant(participantId);
                    if (participant != null) {
                        if (participant.isMe()) {
                            Permission permission = participant.getPermissionForName("zebra.micAllowed.permission");
                            boolean isGranted = permission.isGranted();

                            permission.dispose();

                            mViewer.audioPermissionChanged(isGranted);
                        }
                        participant.dispose();
                    }

                }
                break;
            }
            case "zebra.whiteboardAllowed.permission": {
                int participantId = notification.intValue();

                // Asks the roster directly whether the id is the user's own, without fetching a
                // participant wrapper.
                if (participantId > 1 && mParticipantRoster.isMe(participantId)) {
                    mViewer.whiteboardPermissionChanged();
                }

                break;
            }
            case "chair.presenter.permission":
            case "chair.privileged.permission": {
                int participantId = notification.intValue();

                if (participantId > 1) {
                    Participant participant = mParticipantRoster.getParticipant(participantId);
                    if (participant != null) {
                        mViewer.moderatorPermissionChanged(participantId, participant);
                        participant.dispose();
                    }
                }
                break;
            }
            case "alerts.recordingStatusAlert": {
                mViewer.recordingStatusChanged(notification.intValue());
                break;
            }
            case "room.added": {
                checkBreakoutRooms();
                break;
            }
            case "room.removed": {
                if (mCurrentBreakoutRoomId != null) {
                    // Breakout state is dropped only once the removal leaves exactly one room;
                    // removals that still leave several rooms change nothing.
                    if (CollabAclUtil.getInstance().getRoomsCount(mParticipantRoster) == 1) {
                        mCurrentBreakoutRoomId = null;
                        mViewer.roomRemoved();
                    }
                }
                break;
            }
            case "room.renamed": {
                int roomId = notification.intValue();
                int myRoomId = CollabAclUtil.getInstance().getMyRoomId(mParticipantRoster);
                // Renames of any room other than the user's own are ignored.
                if (myRoomId == roomId) {
                    mViewer.roomRenamed();
                }

                break;
            }
            case "zebra.micMuted.annotation": {
                int participantId = notification.intValue();
                if (participantId > 1) {
                    Participant participant = mParticipantRoster.getParticipant(participantId);
                    if (participant != null) {
                        if (participant.isMe()) {
                            boolean isMuted = participant.getBooleanValueForAnnotation("zebra.micMuted.annotation");

                            // Only a mute turns the local mic off; an unmute annotation leaves the
                            // mic state unchanged.
                            if (isMuted) {
                                CollabZsdkApiHelper.getInstance().setMicEnabled(false);
                            }
                        }
                        participant.dispose();
                    }
                }
            }
        }
    }

    /**
     * Branches in order: an empty model is removed from the list; the user's own model means the
     * user changed rooms; any other visible participant is shown as joined or left by comparing
     * their room with the user's.
     */
    private void handleParticipantUpdate(CollabParticipantModel participantModel) {
        if (participantModel.isEmpty()) {
            // Remove participant from the list.
            mViewer.participantLeft(participantModel, false);
        } else if (participantModel.isMe()) {
            // Need to reprocess the roster again since I joined another room.
            populateParticipantList();

            mViewer.setDashboardState(CollabDashboardFragment.DashboardState.HIDDEN);

            // Handle chat messages.
            Classroom classroom = Classroom.getSharedClassroom();
            ChatFeature feature = classroom.getChatFeature();
            // Unread messages are collected from the chat feature, the stored messages are
            // appended, the combined set is stored back, and then the current room's messages are
            // reset. Resetting before storing would drop the unread ones.
            Collection<CollabChatMessageModel> messages = CollabAclUtil.getInstance().getUnreadCollabChatMessages(mParticipantRoster, feature);
            feature.dispose();

            messages.addAll(CollabMessageUtil.getInstance().getStoredChatMessages());
            CollabMessageUtil.getInstance().storeChatMessages(messages);
            CollabMessageUtil.getInstance().resetCurrentRoomMessages();

            // Moving into the main room clears the main-room counter; moving into any other room
            // clears the breakout counter.
            mViewer.clearUnreadMessages(participantModel.getRoomId() == APIConstants.SpecialGroupIds.MAIN.getValue() ? CollabTrayView.COUNTER_TYPE.COUNTER_MAIN_ROOM : CollabTrayView.COUNTER_TYPE.COUNTER_BREAKOUT_ROOM);
            mViewer.removeFragmentAbove();

            // With a single room, mCurrentBreakoutRoomId keeps its earlier value and the title is
            // not updated.
            if (CollabAclUtil.getInstance().getRoomsCount(mParticipantRoster) > 1) {
                mCurrentBreakoutRoomId = participantModel.getRoomId();
                mViewer.updateTitleAndBreakoutRoom(mCurrentBreakoutRoomId);
            }

            mViewer.clearAllNotifications();
        } else if (participantModel.isVisible()) {
            Participant participant = mParticipantRoster.getMe();
            if (participant != null) {
                // A participant in the same room as the user is shown as joined, and any other
                // room as left. The flag tells the viewer whether a breakout is in progress.
                if (participantModel.getRoomId() == participant.getRoomID()) {
                    mViewer.participantJoined(participantModel, mCurrentBreakoutRoomId != null);
                } else {
                    mViewer.participantLeft(participantModel, mCurrentBreakoutRoomId != null);
                }
                participant.dispose();
            }
        }
    }

    public Room getCurrentRoom() {
        // Passes the id even when it is null, so the result depends on how the roster handles a
        // null room id.
        return mParticipantRoster.getRoom(mCurrentBreakoutRoomId);
    }

    public boolean isInBreakoutRoom() {
        return mCurrentBreakoutRoomId != null;
    }

    /**
     * Handles string commands from the media SDK. Several cases act only while still connected to
     * the session, so late events after leaving are dropped.
     */
    public void onZSDKEvent(String command, Zebra zebra) {

        switch (command) {
            case "WHITEBOARD_LOADED": {
                // Check if session still running
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    mViewer.whiteboardLoaded();
                }
                break;
            }
            case "FOCUS_RV": {
                // Check if session still running
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    mViewer.mainTalkerChanged();
                }

                break;
            }
            case "LIBRARY_READY": {
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {

                    Participant participant = mParticipantRoster.getMe();
                    // The viewer gets the participant before it is disposed, and it may receive
                    // null if the roster has no current user.
                    mViewer.shareFileLibReady(participant);

                    if (participant != null) {
                        participant.dispose();
                    }

                }
                break;
            }
            case "DOWNLOAD_FAILED": {
                mViewer.downloadFailed();
                break;
            }
            case "VIEWER_UPDATE": {
                if (zebra != null) {
                    mViewer.whiteboardChanged(zebra);
                }
                break;
            }

            // Connectivity issues
            case "SEND_APPSHARE_ABORTED":
            case "SEND_VIDEO_ABORTED": {
                // There is no break, so both abort commands fall through into the connectivity
                // handling below.
                mViewer.videoAborted();
            }
            case "SEND_LOW_QUALITY":
            case "RECEIVE_AUDIO_ONLY":
            case "RECEIVE_SINGLE_STREAM": {
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    int participantAddress;
                    Participant participant = mParticipantRoster.getMe();
                    if (participant != null) {
                        participantAddress = participant.getAddress();
                        mViewer.connectivityIssues(participantAddress, command);

                        participant.dispose();
                    }
                }

                // The four listed commands also raise a notification. SEND_APPSHARE_ABORTED is not
                // listed, so it gets videoAborted and connectivityIssues but no notification. For
                // example, "SEND_VIDEO_ABORTED" produces videoAborted, then connectivityIssues
                // (when connected and the user is found), then notificationEvent.
                switch (command) {
                    case "SEND_LOW_QUALITY":
                    case "SEND_VIDEO_ABORTED":
                    case "RECEIVE_AUDIO_ONLY":
                    case "RECEIVE_SINGLE_STREAM":
                        mViewer.notificationEvent(command);
                        break;
                    default:
                        break;
                }

                break;
            }

            // Call state updated, e.g., connecting, connected.
            case "CALL_STATE_CHANGED": {
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    ObrinexSDKConstants.CallState callState = CollabZsdkApiHelper.getInstance().getDialState();
                    // The reason is null when the event carries no payload; it is only passed on
                    // for the connecting state.
                    String reason = zebra != null ? zebra.getZEventKeyValue("REASON") : null;

                    switch (callState) {
                        case CONNECTED:
                            Logr.error(getClass().getSimpleName(), "call status changed: " + callState.name());
                            mViewer.callConnected();
                            break;
                        case CONNECTING:
                            mViewer.callConnecting(callState, reason);
                            break;
                        case TERMINATED:
                            mViewer.callTerminated();
                            break;
                        // Any other dial state is ignored here.
                        default:
                            break;
                    }
                }
                break;
            }
            case "LOCAL_MIC_MUTED":
            case "LOCAL_MIC_UNMUTED":
            case "LOCAL_VIDEO_UNMUTED":
            case "LOCAL_VIDEO_MUTED": {
                mViewer.localAVEvent();
                break;
            }
        }
    }

    /**
     * Builds one model for each visible member of the user's current room, with its hand-raise
     * index, and sends the whole list to the viewer. It needs a non-null roster, and it does
     * nothing when the user or the room cannot be found.
     */
    public void populateParticipantList() {
        Participant me = mParticipantRoster.getMe();

        if (me != null) {
            Room room = me.getRoom();
            if (room != null) {
                List<Participant> participants = room.getVisibleMembers();
                List<CollabParticipantModel> models = new ArrayList<>();

                for (Participant participant : participants) {
                    CollabParticipantModel model = new CollabParticipantModel(participant);
                    model.setHandRaisedIndex(participant.getIntegerValueForAnnotation("hand.index.annotation"));
                    models.add(model);
                    participant.dispose();
                }

                mViewer.participantListLoaded(models);
                room.dispose();
            }
            me.dispose();
        }
    }

    public void clearChatMsg() {
        if (mParticipantRoster != null) {
            Classroom classroom = Classroom.getSharedClassroom();
            ChatFeature feature = classroom.getChatFeature();
            // The returned collection is not used; only the call itself matters here.
            CollabAclUtil.getInstance().getUnreadCollabChatMessages(mParticipantRoster, feature);
            feature.dispose();
        }
    }

    public Roster getParticipantRoster() {
        return mParticipantRoster;
    }

    /**
     * Returns the avatar upload path with a leading slash, for example "avatars/up" becomes
     * "/avatars/up". It returns null when the profile feature is missing or the URI is empty.
     */
    @Nullable
    public String getAvatarUploadUrl() {
        final Classroom classroom = Classroom.getSharedClassroom();
        final ProfileFeature profileFeature = classroom.getProfileFeature();
        String url;

        if (profileFeature == null) {
            Logr.error(CollabSettingsFragment.class.getSimpleName(), "Unable to obtain profile feature.");
            return null;
        }

        url = profileFeature.getUploadUri();
        profileFeature.dispose();

        if (StringUtil.isEmpty(url)) {
            Logr.error(CollabSettingsFragment.class.getSimpleName(), "Upload URI for the avatar is empty.");
            return null;
        }

        // substring cannot throw here, because an empty URL has already returned null above.
        if (!url.substring(0, 1).equalsIgnoreCase("/")) {
            url = "/" + url;
        }

        return url;
    }

    /**
     * Runs only while no breakout room is recorded. Once the id is set it is not recomputed here;
     * the flag tells the viewer whether the user is in the main room.
     */
    private void checkBreakoutRooms() {
        if (mCurrentBreakoutRoomId == null) {
            if (CollabAclUtil.getInstance().getRoomsCount(mParticipantRoster) > 1) {
                mCurrentBreakoutRoomId = CollabAclUtil.getInstance().getMyRoomId(mParticipantRoster);
                mViewer.initBreakoutGroups(mCurrentBreakoutRoomId == APIConstants.SpecialGroupIds.MAIN.getValue());
            }
        }
    }

    /**
     * Counts the raised hands of the other visible members in list order; the first raiser is
     * taken by list position, not by hand index. For example, others A, B and C with hands up and
     * a stored count of 0 give first=A and total=2, so 3 > 0 and the viewer gets ("A", 2), and the
     * count becomes 3. If B then lowers, 2 > 3 is false and A is still set, so there is no call
     * and the count becomes 2. If all hands go down, the viewer gets (null, 0) and the count
     * becomes 0.
     */
    private void updateHandRaised(@NonNull List<Participant> participants) {

        String firstHandRaiser = null;
        int totalOtherRaisedHands = 0;

        for (Participant participant : participants) {
            CollabParticipantModel participantModel = new CollabParticipantModel(participant);
            participantModel.setHandRaisedIndex(participant.getIntegerValueForAnnotation("hand.index.annotation"));

            if (!participant.isMe()) {
                if (participantModel.hasHandRaised()) {
                    // A raiser with an empty display name does not fill this slot, so the next
                    // raiser becomes the first one instead.
                    if (StringUtil.isEmpty(firstHandRaiser)) {
                        firstHandRaiser = participant.getDisplayName();
                    } else {
                        totalOtherRaisedHands++;
                    }
                }
            } else if (participantModel.hasHandRaised() != localHandRaised) {
                // Own hand was raised or lowered
                localHandRaised = !localHandRaised;
            }
        }

        // Notify the user when more hands are raised than before, or when no other hand is raised.
        if (totalOtherRaisedHands + 1 > handRaisedCount || StringUtil.isEmpty(firstHandRaiser)) {
            mViewer.handRaised(firstHandRaiser, totalOtherRaisedHands);
        }

        // If we have a hand raised (other than our own) reflect that for next notification check.
        // Otherwise reset the amount of raised hands to 0.
        handRaisedCount = StringUtil.isEmpty(firstHandRaiser) ? 0 : totalOtherRaisedHands + 1;
    }

}
