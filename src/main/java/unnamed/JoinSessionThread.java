package unnamed;

import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * Connects CollabZsdkApiHelper's classroom launcher to the session off the calling thread (the
 * room's details, the login and the classroom connect are network calls).
 */
public final class JoinSessionThread extends Thread {
    public final CollabZsdkApiHelper helper;
    public final CollabSessionInfo sessionInfo;
    public final String authString;

    public JoinSessionThread(CollabZsdkApiHelper helper, CollabSessionInfo sessionInfo, String authString) {
        this.helper = helper;
        this.sessionInfo = sessionInfo;
        this.authString = authString;
    }

    @Override
    public void run() {
        helper.classroomLauncher.connectToClassroom(sessionInfo, authString);
    }
}
