package com.melnofen.android.collaborate.session.dashboard;

import com.dalrarel.classroom.Participant;
import com.melnofen.android.base.mvp.Viewer;

/**
 * Callbacks from CollabDashboardPresenter. Each Participant argument is disposed as soon as the
 * call returns, so implementations must copy what they need.
 */
public interface CollabDashboardViewer extends Viewer {

    //Update viewer when permission changes
    void moderatorPermissionChanged(int address, Participant participant);

    void profileImageChanged(int address, Participant participant);

    void handRaised(int address, Participant participant);

    //update viewer if breakout groups change
    void roomRemoved();

    void initBreakoutGroups();

    void shareFileLibReady(int size);

    void recordingStatusChanged();

    //update viewer if main talker changes
    void mainTalkerChanged();

    void statusChanged(int address, Participant participant);

    void connectivityIssues(int address, String errorMsg);
}
