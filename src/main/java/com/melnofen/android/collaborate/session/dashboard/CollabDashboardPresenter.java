/*
 * Turns classroom notifications and SDK events into calls on the dashboard viewer. init takes the
 * shared classroom's roster and registers this presenter for eight notification names.
 * destroyClassroomFeatures unregisters those names and disposes the roster. Both methods work
 * field by field and null-check first, so a second init does nothing and init can run again after
 * teardown. onNotification and the connectivity events read the roster, so they rely on init
 * having run. Each participant looked up for the viewer is disposed as soon as the viewer call
 * returns.
 */
package com.melnofen.android.collaborate.session.dashboard;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.util.CollabLibraryCache;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.util.acl.CollabNotificationRegistry;
import com.obrinex.sdk.core.Zebra;

public class CollabDashboardPresenter extends BbPresenter<CollabDashboardViewer, CollabDataProvider> implements NotificationListener {
    /**
     * Roster of the shared classroom; null before init and after destroyClassroomFeatures.
     */
    protected Roster mParticipantRoster;
    /**
     * Registration of this presenter for classroom notifications; while it is non-null, init skips
     * subscribing, so names are never registered twice.
     */
    protected CollabNotificationRegistry mNotifications;

    public CollabDashboardPresenter(CollabDashboardViewer viewer, CollabDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void init() {
        Classroom classroom = Classroom.getSharedClassroom();
        if (mParticipantRoster == null) {
            mParticipantRoster = classroom.getRoster();
        }

        if (mNotifications == null) {
            mNotifications = new CollabNotificationRegistry(classroom);
            // Each name registered here has a matching case in onNotification; a name added here
            // without a case would be received and ignored.
            mNotifications.add("room.added", this);
            mNotifications.add("room.removed", this);
            mNotifications.add("hand.index.annotation", this);
            mNotifications.add("profile.imageUri.annotation", this);
            mNotifications.add("chair.presenter.permission", this);
            mNotifications.add("chair.privileged.permission", this);
            mNotifications.add("alerts.recordingStatusAlert", this);
            mNotifications.add("participant.away.annotation", this);
        }
    }

    public void destroyClassroomFeatures() {
        if (mNotifications != null) {
            // Removing the registrations before dropping the field stops notifications after
            // teardown, and nulling it lets a later init subscribe again.
            mNotifications.removeAll();
            mNotifications = null;
        }

        if (mParticipantRoster != null) {
            // The roster is disposed, not just dropped; nulling it lets the next init fetch it
            // again from the shared classroom.
            mParticipantRoster.dispose();
            mParticipantRoster = null;
        }
    }

    /**
     * Handles SDK events by name; every handled event reaches the viewer only while connected to a
     * session, and other names fall to the empty default.
     */
    public void onZSDKEvent(String event, Zebra eventDetails) {

        switch (event) {
            case "LIBRARY_READY":
                // The library size is reported only while connected. The first report creates
                // the cache, and later ones report the count of the existing cache.
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    CollabLibraryCache collabLibrary = CollabLibraryCache.getInstance();
                    mViewer.shareFileLibReady(collabLibrary.getLibraryItemsCount());
                }
                break;

            case "FOCUS_RV":
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    mViewer.mainTalkerChanged();
                }
                break;
//notification connectivity issues
            case "SEND_VIDEO_ABORTED":
            case "SEND_APPSHARE_ABORTED":
            case "RECEIVE_SINGLE_STREAM":
            case "RECEIVE_AUDIO_ONLY":
            case "SEND_LOW_QUALITY":
                // The five connectivity events share one path: the local participant's address and
                // the raw event name go to the viewer, which tells the events apart by that
                // string.
                if (CollabZsdkApiHelper.getInstance().isConnectedToSession()) {
                    // If getMe returns null, the event is dropped without reaching the viewer.
                    Participant me = mParticipantRoster.getMe();
                    if (me != null) {
                        mViewer.connectivityIssues(me.getAddress(), event);
                        me.dispose();
                    }
                }
                break;
            default:
                break;
        }
    }

    public Roster getParticipantRoster() {
        return mParticipantRoster;
    }

    @Override
    public void onNotification(Notification notification) {
        // Dispatch on the notification name; the switch has no default, so names not listed here
        // are ignored.
        switch (notification.getName()) {
            case "room.added":
                mViewer.initBreakoutGroups();
                break;
            case "room.removed":
                mViewer.roomRemoved();
                break;
            case "hand.index.annotation": {
                // The notification's integer value is read as a participant address, and values of
                // 1 or less are skipped: a value of 1 does nothing, while 5 is looked up in the
                // roster.
                int address = notification.intValue();
                if (address > 1) {
                    Participant participant = mParticipantRoster.getParticipant(address);
                    if (participant != null) {
                        mViewer.handRaised(address, participant);
                        // Disposed right after the viewer call, so the viewer holds the
                        // participant only for the duration of that call.
                        participant.dispose();
                    }
                }
            }
            break;
            case "profile.imageUri.annotation": {
                int addressOfProfileImageChanged = notification.intValue();
                if (addressOfProfileImageChanged > 1) {
                    Participant participant = mParticipantRoster.getParticipant(addressOfProfileImageChanged);
                    if (participant != null) {
                        mViewer.profileImageChanged(addressOfProfileImageChanged, participant);
                        participant.dispose();
                    }
                }
            }
            break;
            case "chair.presenter.permission":
            // Both permission notifications lead to the same viewer call, so the viewer cannot
            // tell from it which permission changed.
            case "chair.privileged.permission": {
                int addressOfModeratorChanged = notification.intValue();
                if (addressOfModeratorChanged > 1) {
                    Participant participant = mParticipantRoster.getParticipant(addressOfModeratorChanged);
                    if (participant != null) {
                        mViewer.moderatorPermissionChanged(addressOfModeratorChanged, participant);
                        participant.dispose();
                    }
                }

            }
            break;
            case "alerts.recordingStatusAlert":
                // This notification's value is not read; the viewer is only told that the
                // recording status changed.
                mViewer.recordingStatusChanged();
                break;
            case "participant.away.annotation": {
                int address = notification.intValue();
                if (address > 1) {
                    Participant participant = mParticipantRoster.getParticipant(address);
                    if (participant != null) {
                        mViewer.statusChanged(address, participant);
                        participant.dispose();
                    }
                }
            }
            break;
        }
    }
}
