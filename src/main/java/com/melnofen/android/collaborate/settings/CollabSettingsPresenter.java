/*
 * Drives the collaboration settings screen. init records whether camera and mic are on, and on its
 * first run it takes the classroom roster and registers a listener for the mic-muted annotation.
 * setStatusAway switches only the devices that were on when init ran, then reports away status to
 * the hand-raise feature. While settings are open, the listener can clear the mic flag if the
 * local participant gets muted. destroyClassroomFeatures releases the listener and roster, and
 * obtainAvatarAndEdit downloads an avatar and passes its local path to the viewer.
 */
package com.melnofen.android.collaborate.settings;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.HandRaiseFeature;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.collaborate.base.CollabAnimatedHeadPresenter;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.util.acl.CollabNotificationRegistry;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.obrinex.sdk.core.CallManager;

public class CollabSettingsPresenter extends CollabAnimatedHeadPresenter<CollabSettingsViewer, CollabDataProvider> {
    /**
     * One key serves two purposes: subscribing to notifications and reading the muted flag from a
     * participant.
     */
    private static final String ANNOTATION_MIC_MUTED = "zebra.micMuted.annotation";

    private Roster roster;

    /**
     * If the camera is paused when enter to settings, it should not be resumed when exit settings
     */
    private boolean cameraOn;
    
    /*
     * If the mic is muted when enter to settings, it should not be unmuted when exit settings
     */
    private boolean micOn;

    protected CollabNotificationRegistry mNotifications;

    public CollabSettingsPresenter(CollabSettingsViewer mViewer, CollabDataProvider dataProvider) {
        super(mViewer, dataProvider);
    }

    public void init() {
        // Read again on every init call, so these flags match device state at the moment settings
        // are entered.
        cameraOn = !CallManager.getInstance().isCamMuted();
        micOn = !CallManager.getInstance().isMicMuted();

        Classroom classroom = Classroom.getSharedClassroom();
        // Roster and registry are created only when absent, so repeated init calls do not
        // subscribe twice. The roster is set first because the listener reads it.
        if (roster == null) {
            roster = classroom.getRoster();
        }
        if (mNotifications == null) {
            mNotifications = new CollabNotificationRegistry(classroom);
            mNotifications.add(ANNOTATION_MIC_MUTED, new MicMutedListener());
        }
    }

    public void destroyClassroomFeatures() {
        // Listeners are removed before the roster is disposed and nulled, since MicMutedListener
        // dereferences roster.
        if (mNotifications != null) {
            mNotifications.removeAll();
            mNotifications = null;
        }
        if (roster != null) {
            roster.dispose();
            roster = null;
        }
    }

    public void setStatusAway(boolean isAway) {
        // Going away (true) disables devices and coming back (false) enables them, but only the
        // devices flagged on at init.
        setCameraAndMicEnabled(!isAway);

        Classroom classroom = Classroom.getSharedClassroom();
        HandRaiseFeature feature = classroom.getHandRaiseFeature();
        feature.setAwayStatus(isAway);
        // A new feature object is fetched on each call and disposed right after use.
        feature.dispose();
    }

    private void setCameraAndMicEnabled(boolean enabled) {
        if (cameraOn) {
            CollabZsdkApiHelper.getInstance().setCameraEnabled(enabled);
        }
        if (micOn) {
            CollabZsdkApiHelper.getInstance().setMicEnabled(enabled);
        }
    }
    public void obtainAvatarAndEdit(ContentDownloader contentDownloader, String url) {
        // The callbacks only forward results to the viewer. A finished download opens the avatar
        // editor with the local file path, and an error shows a toast. Progress and resolved file
        // names are ignored.
        contentDownloader.getFile(null, url, null, new ContentDownloader.ContentDownloaderListener() {
            @Override
            public void onDownloadFinished(ContentDownloader contentDownloader, String filePath) {
                mViewer.startEditAvatarFragment(filePath);
            }

            @Override
            public void onProgressChanged(ContentDownloader contentDownloader, float progress) {
                // We don't show the progress
            }

            @Override
            public void onDownloadError(ContentDownloader contentDownloader, ERROR_TYPE errorType) {
                mViewer.showToast(errorType);
            }

            @Override
            public void onFileNameResolved(ContentDownloader contentDownloader, String filename) {
                // Do nothing
            }
        });
    }

    class MicMutedListener implements NotificationListener {
        private MicMutedListener() {
        }

        @Override
        public void onNotification(Notification notification) {
            int pid = notification.intValue();
            // Notifications that carry an id of 1 or less are ignored.
            if (pid > 1) {
                Participant participant = roster.getParticipant(pid);
                if (participant != null) {
                    if (participant.isMe()) {
                        boolean isMuted = participant.getBooleanValueForAnnotation(ANNOTATION_MIC_MUTED);
                        // This only ever clears micOn; nothing sets it back to true except a later
                        // init.
                        if (isMuted) {
                            micOn = false;
                        }
                    }
                    // Every participant that is found gets disposed here, whether or not it is the
                    // local one.
                    participant.dispose();
                }
            }
        }
    }
}
