package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ProtoSyntax;

/**
 * Provides information about a protobuf message type.
 */
public interface MessageInfo {
    /** Returns true if the message type uses MessageSet wire format. */
    boolean isMessageSetWireFormat();

    /** Returns the proto syntax code of the message type. */
    ProtoSyntax getSyntax();

    /**
     * Returns the default message instance.
     */
    MessageLite getDefaultInstance();
}
