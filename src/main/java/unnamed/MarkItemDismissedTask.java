package unnamed;

import com.melnofen.android.bbstudentshared.service.StreamServiceSdk;
import com.melnofen.mobile.shared.consts.SharedConst;

/**
 * Dismisses one stream item in the native core for the shared StreamServiceSdk: the class id, the
 * event type's value, the event id and the class type are handed to Dismiss. Mode 3 is the only
 * mode; no callback follows.
 */
public final class MarkItemDismissedTask implements Runnable {
    public final StreamServiceSdk sdk;
    public final String classId;
    public final SharedConst.StreamEventType eventType;
    public final String eventId;
    public final String classType;
    public final int mode;

    public MarkItemDismissedTask(StreamServiceSdk sdk, String classId, SharedConst.StreamEventType eventType, String eventId,
                                 String classType, int mode) {
        this.sdk = sdk;
        this.classId = classId;
        this.eventType = eventType;
        this.eventId = eventId;
        this.classType = classType;
        this.mode = mode;
    }

    @Override
    public void run() {
        sdk.streamService.Dismiss(classId, eventType.value(), eventId, classType);
    }
}
