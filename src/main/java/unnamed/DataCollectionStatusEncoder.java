/*
 * Serializes a sessions DataCollectionStatus through the Firebase encoders API. The single shared
 * instance writes three fields into whatever ObjectEncoderContext the caller supplies: the
 * performance status, the crashlytics status and the session sampling rate. The descriptor names
 * become the field names in the output.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.DataCollectionStatus;

import java.io.IOException;

public final class DataCollectionStatusEncoder implements ObjectEncoder {
    public static final DataCollectionStatusEncoder INSTANCE = new DataCollectionStatusEncoder();
    public static final FieldDescriptor PERFORMANCE_DESCRIPTOR = FieldDescriptor.of("performance");
    public static final FieldDescriptor CRASHLYTICS_DESCRIPTOR = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor SAMPLING_RATE_DESCRIPTOR = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts assume the encoder is registered only for DataCollectionStatus values and
        // object contexts; any other type throws ClassCastException.
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Fields are always added in the same order: performance, crashlytics, then the sampling
        // rate.
        objectEncoderContext.add(PERFORMANCE_DESCRIPTOR, dataCollectionStatus.getPerformance());
        objectEncoderContext.add(CRASHLYTICS_DESCRIPTOR, dataCollectionStatus.getCrashlytics());
        objectEncoderContext.add(SAMPLING_RATE_DESCRIPTOR, dataCollectionStatus.getSessionSamplingRate());
    }
}
