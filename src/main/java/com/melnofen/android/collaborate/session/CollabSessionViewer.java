package com.melnofen.android.collaborate.session;

import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Participant;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.collaborate.data.CollabParticipantModel;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.view.CollabTrayView;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.Zebra;

import java.util.List;

/**
 * View side of the session screen. Classroom, call and whiteboard events reach the screen only
 * through these methods, and every method returns void.
 */
public interface CollabSessionViewer extends Viewer {
    void showCollab(String partnerInfo, String fallbackInfo);

    void joinSessionFromBean(CollabSessionInfo info);

    void displayNonUserLogin();

    void roomRenamed();

    /**
     * Takes the full roster at once. Single changes arrive through participantJoined,
     * participantChanged and participantLeft.
     */
    void participantListLoaded(List<CollabParticipantModel> participants);

    /**
     * The away flag travels with the join event, and participantLeft receives the matching flag as
     * wasAway.
     */
    void participantJoined(CollabParticipantModel participant, boolean isAway);

    void participantChanged(CollabParticipantModel participant);

    void participantLeft(CollabParticipantModel participant, boolean wasAway);

    void chatMessageReceived(int fromParticipantId, ChatMessage message);

    /**
     * Passes one of the dashboard fragment's two states, HIDDEN or VISIBLE.
     */
    void setDashboardState(CollabDashboardFragment.DashboardState state);

    /**
     * Sets state to call connected
     */
    void callConnected();

    /**
     * Sets state to call terminated
     */
    void callTerminated();

    /**
     * Sets state to call connecting
     */
    void callConnecting(ObrinexSDKConstants.CallState state, String aValue);

    /**
     * Download failed
     */
    void downloadFailed();

    /**
     * Call status changed
     */
    void setCallStatus(ObrinexSDKConstants.CallState state, String aValue, CollabZsdkApiHelper.ErrorType aType);

    /**
     * Local stream video aborted
     */
    void videoAborted();

    /**
     * Update state of collab viewer
     */
    void collabViewChanged();

    /**
     * Local audio/video event occurred
     */
    void localAVEvent();

    /**
     * Clears all persistent notifications
     */
    void clearAllNotifications();

    /**
     * Shows a short notification.
     */
    void notificationEvent(String message);

    /**
     * Clears the unread counter of the given tray view counter type
     */
    void clearUnreadMessages(CollabTrayView.COUNTER_TYPE counter);

    /**
     * Removes the fragment above this one in the backqueue.
     */
    void removeFragmentAbove();

    /**
     * Initializes the breakout session groups
     * @param isAdded - added or removed
     */
    void initBreakoutGroups(boolean isAdded);

    /**
     * Updates the title of the session and breakout session group
     */
    void updateTitleAndBreakoutRoom(Integer breakoutRoomId);

    /**
     * Participant profile image changed
     */
    void profileImageChanged(int participantId, Participant participant);

    /**
     * Moderator permission changed
     */
    void moderatorPermissionChanged(int participantId, Participant participant);

    /**
     * Perform updates regarding the main talker changed event
     */
    void mainTalkerChanged();

    /**
     * Possible connectivity issues occurred
     */
    void connectivityIssues(int participantId, String aValue);

    /**
     * Hand raised event occurred
     */
    void handRaised(String name, int diff);

    /**
     * Hand raised event occurred
     */
    void handRaised(int participantId, Participant participant);

    /**
     * Recording status changed
     */
    void recordingStatusChanged(int newStatus);

    /**
     * Handle room removed
     */
    void roomRemoved();

    /**
     * Whiteboard activation changed
     */
    void whiteboardChanged(Zebra aValue);

    /**
     * Whiteboard load finished
     */
    void whiteboardLoaded();

    /**
     * Whiteboard permission changed
     */
    void whiteboardPermissionChanged();

    /**
     * Listener for shared file lib update
     */
    void shareFileLibReady(Participant participant);

    /**
     * Listener for Audio Permission
     * @param isEnabled
     */
    void audioPermissionChanged(boolean isEnabled);

    /**
     * Listener for Video Permission
     * @param isEnabled
     */
    void videoPermissionChanged(boolean isEnabled);
}
