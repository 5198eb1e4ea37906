package unnamed;

import com.melnofen.android.bblearnshared.collaborate.util.acl.CollabClassroomLauncher;
import com.obrinex.sdk.core.ConnectionManager;
import com.obrinex.sdk.core.Zebra;

/**
 * Joins the event stream (Zebra) session with the launcher's session parameters off the calling
 * thread, so the classroom notification that started it returns without waiting.
 */
public final class ZebraLaunchThread extends Thread {
    public final CollabClassroomLauncher launcher;
    public final Zebra zebra;

    public ZebraLaunchThread(CollabClassroomLauncher launcher, Zebra zebra) {
        this.launcher = launcher;
        this.zebra = zebra;
    }

    @Override
    public void run() {
        ConnectionManager.getInstance().joinSession(zebra);
    }
}
