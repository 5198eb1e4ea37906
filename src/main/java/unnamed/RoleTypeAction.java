package unnamed;

import com.melnofen.android.bbstudent.notification.FcmDataProviderImpl;
import com.melnofen.android.feature.notification.NotificationMessageBean;

import rx.functions.Action1;

/**
 * Loads, off the main thread, the user's role in the course a push message is about, so the
 * screen the message opens shows the right role.
 */
public final class RoleTypeAction implements Action1 {
    public final NotificationMessageBean messageBean;
    public final boolean isOrganization;

    public RoleTypeAction(NotificationMessageBean messageBean, boolean isOrganization) {
        this.messageBean = messageBean;
        this.isOrganization = isOrganization;
    }

    @Override
    public final void call(Object ignored) {
        FcmDataProviderImpl.loadRoleType(messageBean, isOrganization, null);
    }
}
