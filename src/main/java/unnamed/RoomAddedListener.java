/*
 * The notification's content is never read: every room-added event simply calls the fragment's
 * updateBreakoutRoom.
 */
package unnamed;

import com.dalrarel.classroom.NotificationListener;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * "room.added": the first breakout room starts the breakout groups display.
 */
public class RoomAddedListener implements NotificationListener {

    private final CollabSessionFragment fragment;

    public RoomAddedListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotification(Notification notification) {
        fragment.updateBreakoutRoom();
    }
}
