/*
 * Serialises a LogSourceMetrics record with the Firebase encoders API by writing its log source
 * and its list of dropped-event entries as two named fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogSourceMetricsEncoder implements ObjectEncoder<LogSourceMetrics> {
    /**
     * Encoders carry no state, so one shared instance serves every record.
     */
    public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
    /**
     * Descriptors are built once per class, each from its field name and the number 1 or 2 passed
     * to MapUtil.b.
     */
    public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR = MapUtil.b(1, FieldDescriptor.builder("logSource"));
    public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR = MapUtil.b(2, FieldDescriptor.builder("logEventDropped"));

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(LogSourceMetrics logSourceMetrics, ObjectEncoderContext objectEncoderContext) throws IOException {
        // Fields are written in descriptor order, log source first, then the dropped-event list.
        objectEncoderContext.add(LOG_SOURCE_DESCRIPTOR, logSourceMetrics.getLogSource());
        objectEncoderContext.add(LOG_EVENT_DROPPED_DESCRIPTOR, logSourceMetrics.getLogEventDroppedList());
    }
}
