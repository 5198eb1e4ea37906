/*
 * Immutable holder describing a protobuf message type: its syntax, whether it uses MessageSet wire
 * format, its default instance, and arrays of field numbers and field infos. The constructor
 * passes the default instance to Internal.a with a name label before casting it to MessageLite.
 * The two arrays are stored by reference, so later changes by the caller show through.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.ProtoSyntax;

public final class GeneratedMessageInfo implements MessageInfo2 {
    public final MessageLite defaultInstance;
    public final ProtoSyntax syntax;
    public final boolean messageSetWireFormat;
    public final int[] fieldNumbers;
    public final androidx.datastore.preferences.protobuf.w1[] fieldInfos;

    public GeneratedMessageInfo(
            ProtoSyntax protoSyntax,
            boolean messageSetWireFormat,
            int[] fieldNumbers,
            androidx.datastore.preferences.protobuf.w1[] fieldInfos,
            Object defaultInstance) {
        syntax = protoSyntax;
        this.messageSetWireFormat = messageSetWireFormat;
        this.fieldNumbers = fieldNumbers;
        this.fieldInfos = fieldInfos;
        Internal.a(defaultInstance, "defaultInstance");
        // A default instance that is not a MessageLite fails here with ClassCastException.
        this.defaultInstance = (MessageLite) defaultInstance;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return messageSetWireFormat;
    }

    /** Returns the proto syntax code of the message type. */
    @Override
    public ProtoSyntax getSyntax() {
        return syntax;
    }

    @Override
    public MessageLite getDefaultInstance() {
        return defaultInstance;
    }
}
