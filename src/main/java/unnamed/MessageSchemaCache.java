/*
 * Builds and caches one schema per protobuf message class, shared through INSTANCE. On a cache
 * miss, getSchema checks that the class is a lite or full generated message and fetches its
 * message info from the factory's delegate. It then picks a schema from two flag bits and from
 * whether the class is a zzeu subtype. The result is stored with putIfAbsent, so concurrent
 * callers end up sharing the first schema stored.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzeu;
import com.google.android.gms.internal.auth.zzez;
import com.google.android.gms.internal.auth.zzfw;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaCache {
    public static final MessageSchemaCache INSTANCE = new MessageSchemaCache();
    public final AnimatorHolder factory = new AnimatorHolder(3);
    /**
     * Keyed by message class and filled lazily by getSchema.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

    public final MessageSchema getSchema(Class messageType) {
        MessageSchema messageSchemaJavaLite;
        Charset charset = zzez.a;
        if (messageType != null) {
            ConcurrentHashMap concurrentHashMap = this.schemaCache;
            MessageSchema messageSchema = (MessageSchema) concurrentHashMap.get(messageType);
            if (messageSchema == null) {
                AnimatorHolder animatorHolder = this.factory;
                animatorHolder.getClass();
                Class cls = com.google.android.gms.internal.auth.d.a;
                // A class that is neither a zzeu subtype nor a subtype of the loaded
                // generated-message class is rejected. If that generated-message class is null,
                // any type passes this check.
                if (!zzeu.class.isAssignableFrom(messageType)) {
                    Class generatedMessageClass = com.google.android.gms.internal.auth.d.a;
                    if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                        throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    }
                }
                ProtoMessageInfo3 messageInfo = ((MessageFactoryPair) animatorHolder.delegate).getBinding(messageType);
                int flags = messageInfo.flags;
                zzfw defaultInstance = messageInfo.defaultInstance;
                // Flag bit 2 selects the c schema built from the default instance. zzeu subtypes
                // get lite unknown-field and extension schemas and other classes get full ones,
                // and the full extension schema must be loaded or the call fails.
                if ((flags & 2) == 2) {
                    if (zzeu.class.isAssignableFrom(messageType)) {
                        UnknownFieldSchema unknownFieldSchema = com.google.android.gms.internal.auth.d.d;
                        ExtensionSchema extensionSchema = ExtensionSchemas.lite;
                        messageSchemaJavaLite = new com.google.android.gms.internal.auth.c(unknownFieldSchema, extensionSchema, defaultInstance);
                    } else {
                        UnknownFieldSchema unknownFieldSchema2 = com.google.android.gms.internal.auth.d.b;
                        ExtensionSchema extensionSchema2 = ExtensionSchemas.full;
                        if (extensionSchema2 == null) {
                            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                        messageSchemaJavaLite = new com.google.android.gms.internal.auth.c(unknownFieldSchema2, extensionSchema2, defaultInstance);
                    }
                } else if (zzeu.class.isAssignableFrom(messageType)) {
                    if ((messageInfo.flags & 1) == 1) {
                        int initToken = SchemaInitializer.token;
                        UnknownFieldSchema unknownFieldSchema3 = com.google.android.gms.internal.auth.d.d;
                        ExtensionSchema extensionSchema3 = ExtensionSchemas.lite;
                        messageSchemaJavaLite = com.google.android.gms.internal.auth.b.p(messageInfo, MemoryAccessor2.secondaryAccessor, unknownFieldSchema3, MapFieldSchemas.lite);
                    } else {
                        int initToken = SchemaInitializer.token;
                        messageSchemaJavaLite = com.google.android.gms.internal.auth.b.p(messageInfo, MemoryAccessor2.secondaryAccessor, com.google.android.gms.internal.auth.d.d, MapFieldSchemas.lite);
                    }
                } else if ((messageInfo.flags & 1) == 1) {
                    int initToken = SchemaInitializer.token;
                    UnknownFieldSchema unknownFieldSchema4 = com.google.android.gms.internal.auth.d.b;
                    if (ExtensionSchemas.full == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    messageSchemaJavaLite = com.google.android.gms.internal.auth.b.p(messageInfo, MemoryAccessor2.primaryAccessor, unknownFieldSchema4, MapFieldSchemas.full);
                } else {
                    int initToken = SchemaInitializer.token;
                    messageSchemaJavaLite = com.google.android.gms.internal.auth.b.p(messageInfo, MemoryAccessor2.primaryAccessor, com.google.android.gms.internal.auth.d.c, MapFieldSchemas.full);
                }
                // If another thread stored a schema first, that one is returned and the schema
                // just built is dropped.
                MessageSchema existingValue = (MessageSchema) concurrentHashMap.putIfAbsent(messageType, messageSchemaJavaLite);
                return existingValue != null ? existingValue : messageSchemaJavaLite;
            }
            return messageSchema;
        }
        // A null message type is rejected, because ConcurrentHashMap cannot hold null keys.
        throw new NullPointerException("messageType");
    }
}
