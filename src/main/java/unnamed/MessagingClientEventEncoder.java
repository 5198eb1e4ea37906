/*
 * Firebase object encoder that writes one named field, the message's messaging client event
 * extension, into the encoder context. One shared INSTANCE and one field descriptor are reused for
 * every encode call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder {

    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor messagingClientEventExtensionDescriptor = FieldDescriptor.of("messagingClientEventExtension");
    @Override
    public final void encode(Object message, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(messagingClientEventExtensionDescriptor, ((ProtoEncoderDoNotUse) message).getMessagingClientEventExtension());
    }
}
