package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    /**
     * Writes a BatchedLogRequest as one field, logRequest, holding its list of log requests.
     * request must be a BatchedLogRequest and context an ObjectEncoderContext.
     */
    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object request, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(LOG_REQUEST_DESCRIPTOR, ((BatchedLogRequest) request).getLogRequests());
    }
}
