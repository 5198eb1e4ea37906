/*
 * Forwards each log event to the shared service from ServiceManager. The event message is
 * deserialized into a tag name, an event name and an attribute map, and then tagged as a
 * TELEMETRYV2 event.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogAppender;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBSharedMobilyticsService;

import java.util.HashMap;

public final class MobilyticsLogAppender implements LogAppender {
    /**
     * The service is looked up when the field initializer runs, before the constructor opens it,
     * so each new appender opens the service again.
     */
    public final BBSharedMobilyticsService mobilyticsService = ServiceManager.getInstance().get(BBSharedMobilyticsService.class);

    public MobilyticsLogAppender() {
        this.mobilyticsService.open();
    }

    @Override
    public void append(LogEvent event) {
        TelemetryUtil.Telemetry obj = TelemetryUtil.deserialize(event.getMessage());
        SharedConst.MobilyticsLogEventType typeT = SharedConst.MobilyticsLogEventType.TELEMETRYV2;
        String tagName = obj.getTagName();
        String eventName = obj.getEventName();
        HashMap<String, String> attr = obj.getAttr();
        this.mobilyticsService.tagEvent(typeT, tagName, eventName, attr);
    }
}
