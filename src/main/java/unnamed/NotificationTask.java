/*
 * Holds one notification to post: package name, id, tag and the Notification itself, all final and
 * set only by the constructor. toString prints package name, id and tag but leaves out the
 * Notification.
 */
package unnamed;

import android.app.Notification;

public final class NotificationTask {
    public final int id;
    public final Notification notification;
    public final String packageName;
    public final String tag;

    public NotificationTask(final String packageName, final int id, final String tag, final Notification notification) {
        super();
        this.packageName = packageName;
        this.id = id;
        this.tag = tag;
        this.notification = notification;
    }

    @Override
    public final String toString() {
        return "NotifyTask[" + "packageName:" + this.packageName + ", id:" + this.id + ", tag:" + this.tag + "]";
    }
}
