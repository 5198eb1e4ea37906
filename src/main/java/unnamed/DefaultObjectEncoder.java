/*
 * ObjectEncoder whose behaviour is fixed by kind. Kind 1 encodes a Map.Entry as two fields, its
 * key under descriptor g and its value under h; every other kind rejects the object with an
 * EncodingException naming its class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class DefaultObjectEncoder implements ObjectEncoder {
    public final int kind;

    public DefaultObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        // In the throwing branches object must be non-null, since its class is read for the
        // message; getCanonicalName gives null for anonymous or local classes.
        switch (this.kind) {
            case 0: {
                ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
                DefaultObjectEncoder fallbackEncoder = JsonDataEncoderBuilder.e;
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
            case 1: {
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
                // Key goes in before value; an object that is not a Map.Entry fails the cast above
                // with ClassCastException.
                objectEncoderContext2.add(ProtobufDataEncoderContext.g, entry.getKey());
                objectEncoderContext2.add(ProtobufDataEncoderContext.h, entry.getValue());
                return ;
            }
            default: {
                ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
        }
    }
}
