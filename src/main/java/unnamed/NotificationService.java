/*
 * Notification operations keyed by an int id: post, cancel, run in the foreground, stop.
 */
package unnamed;

import android.app.Notification;

public interface NotificationService {
    void cancelNotification(int id);

    void notify(int id, Notification notification);

    void startForeground(int id, int flags, Notification notification);

    void stop(int id);
}
