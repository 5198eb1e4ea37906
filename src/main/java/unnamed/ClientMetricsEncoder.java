/*
 * Serializes a ClientMetrics object through the Firebase encoders ObjectEncoder contract. One
 * shared stateless instance writes four named field descriptors, each built with its own integer,
 * into whatever ObjectEncoderContext the caller passes.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    /**
     * Each descriptor gets a distinct integer from StringFormatter.withTag: window 1,
     * logSourceMetrics 2, globalMetrics 3, appNamespace 4, whatever order the fields are declared
     * in.
     */
    public static final FieldDescriptor globalMetricsField = StringFormatter.withTag(3, FieldDescriptor.builder("globalMetrics"));
    public static final FieldDescriptor appNamespaceField = StringFormatter.withTag(4, FieldDescriptor.builder("appNamespace"));
    /**
     * The encoder holds no per-call state, so this one instance can be reused for every encode
     * call.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor windowField = StringFormatter.withTag(1, FieldDescriptor.builder("window"));
    public static final FieldDescriptor logSourceMetricsField = StringFormatter.withTag(2, FieldDescriptor.builder("logSourceMetrics"));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The raw interface passes both arguments as Object, so anything other than a
        // ClientMetrics and an ObjectEncoderContext throws ClassCastException here.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Fields are added in their numeric order, 1 through 4.
        objectEncoderContext.add(windowField, clientMetrics.getWindowInternal());
        objectEncoderContext.add(logSourceMetricsField, clientMetrics.getLogSourceMetricsList());
        objectEncoderContext.add(globalMetricsField, clientMetrics.getGlobalMetricsInternal());
        objectEncoderContext.add(appNamespaceField, clientMetrics.getAppNamespace());
    }
}
