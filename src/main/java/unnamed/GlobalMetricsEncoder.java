/*
 * Firebase encoder for GlobalMetrics that writes one field, storageMetrics with tag 1, taken from
 * the metrics object's internal storage metrics. The shared INSTANCE holds no state.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class GlobalMetricsEncoder implements ObjectEncoder {
    public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR =
            MapUtil.buildWithTag(
                    1,
                    FieldDescriptor.builder("storageMetrics"));

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The value must be a GlobalMetrics and the context an ObjectEncoderContext, or these
        // casts throw ClassCastException.
        GlobalMetrics metrics = (GlobalMetrics) value;
        ((ObjectEncoderContext) encoderContext).add(STORAGE_METRICS_DESCRIPTOR, metrics.getStorageMetricsInternal());
    }
}
