package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.collaborate.util.acl.CollabClassroomLauncher;

/**
 * Disconnects a classroom launcher's classroom off the calling thread (CollabClassroomLauncher's
 * disconnectAsync), so the caller, the connection state notification included, is not blocked.
 */
public final class DisconnectThread extends Thread {
    public final CollabClassroomLauncher launcher;

    public DisconnectThread(CollabClassroomLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (launcher.classroom != null) {
            Logr.debug("Going to disconnect classroom");
            launcher.classroom.disconnect();
        }
    }
}
