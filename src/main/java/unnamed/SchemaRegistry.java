/*
 * Builds and caches one message schema per protobuf message class for the shaded protobuf runtime.
 * On a cache miss, getSchema checks that the class is a generated message type and gets its
 * message info from the factory's source. It then picks a construction by three tests: message-set
 * wire format, lite or full class, and proto2 syntax or not. The cache is a ConcurrentHashMap
 * written with putIfAbsent, so concurrent callers may each build a schema but all receive the one
 * stored first.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.ProtoSyntax;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
   /**
    * Shared instance; each SchemaRegistry made with new has its own separate, empty cache.
    */
   public static final SchemaRegistry DEFAULT = new SchemaRegistry();
   public final AnimatorHolder factory;
   /**
    * Keyed by message class; nothing in this class removes entries, so a schema is built at most
    * once per class unless threads race.
    */
   public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

   public SchemaRegistry() {
      // The holder's value is cast to MessageInfoSource and asked for message info on every cache
      // miss.
      this.factory = new AnimatorHolder(0);
   }

   public final MessageSchema2 getSchema(Class messageType) {
      Internal.a(messageType, "messageType");
      MessageSchema2 schema = (MessageSchema2)this.schemaCache.get(messageType);
      if(schema == null) {
         AnimatorHolder holder = this.factory;
         Class generatedMessageClass = com.google.crypto.tink.shaded.protobuf.v1.a;
         // Lite classes pass directly. Any other class must be assignable to a class obtained from
         // the runtime, and when that class is null the check is skipped and the message type is
         // accepted.
         if(!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            Class fullMessageClass = com.google.crypto.tink.shaded.protobuf.v1.a;
            if(fullMessageClass != null && !fullMessageClass.isAssignableFrom(messageType)) {
               throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            }
         }

         SchemaMessageInfo info = ((MessageInfoSource)holder.value).messageInfoFor(messageType);
         // Message-set format gets its own schema kind built from the default instance. Lite
         // classes use the empty extension registry, while full classes need the loaded extension
         // schema and fail with IllegalStateException if it is null.
         if(info.isMessageSetWireFormat()) {
            if(GeneratedMessageLite.class.isAssignableFrom(messageType)) {
               schema = new com.google.crypto.tink.shaded.protobuf.m1(com.google.crypto.tink.shaded.protobuf.v1.d, ExtensionSchemaHolder.emptyRegistry, info.getDefaultInstance());
            } else {
               com.google.crypto.tink.shaded.protobuf.g2 unknownFieldSchema = com.google.crypto.tink.shaded.protobuf.v1.b;
               ExtensionSchema2 extensionSchema = ExtensionSchemaHolder.extensionSchema;
               if(extensionSchema == null) {
                  throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
               }

               schema = new com.google.crypto.tink.shaded.protobuf.m1(unknownFieldSchema, extensionSchema, info.getDefaultInstance());
            }
         } else if(GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            // For lite messages only proto2 syntax receives the extension registry; any other
            // syntax passes null in that position.
            if(info.getSyntax() == ProtoSyntax.PROTO2) {
               schema = com.google.crypto.tink.shaded.protobuf.l1.D(info, MessageFieldInfos.lite, com.google.crypto.tink.shaded.protobuf.e1.b, com.google.crypto.tink.shaded.protobuf.v1.d, ExtensionSchemaHolder.emptyRegistry, MessageSchemaDefaults.lite);
            } else {
               schema = com.google.crypto.tink.shaded.protobuf.l1.D(info, MessageFieldInfos.lite, com.google.crypto.tink.shaded.protobuf.e1.b, com.google.crypto.tink.shaded.protobuf.v1.d, null, MessageSchemaDefaults.lite);
            }
         } else if(info.getSyntax() == ProtoSyntax.PROTO2) {
            FullMessageFieldInfo fieldInfo = MessageFieldInfos.full;
            com.google.crypto.tink.shaded.protobuf.c1 listFieldSchema = com.google.crypto.tink.shaded.protobuf.e1.a;
            com.google.crypto.tink.shaded.protobuf.g2 unknownFieldSchema = com.google.crypto.tink.shaded.protobuf.v1.b;
            ExtensionSchema2 extensionSchema = ExtensionSchemaHolder.extensionSchema;
            if(extensionSchema == null) {
               throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }

            schema = com.google.crypto.tink.shaded.protobuf.l1.D(info, fieldInfo, listFieldSchema, unknownFieldSchema, extensionSchema, MessageSchemaDefaults.full);
         } else {
            schema = com.google.crypto.tink.shaded.protobuf.l1.D(info, MessageFieldInfos.full, com.google.crypto.tink.shaded.protobuf.e1.a, com.google.crypto.tink.shaded.protobuf.v1.c, null, MessageSchemaDefaults.full);
         }

         // If another thread stored a schema for this class first, that one is kept and returned
         // and the one just built is discarded.
         MessageSchema2 existing = (MessageSchema2)this.schemaCache.putIfAbsent(messageType, schema);
         if(existing != null) {
            schema = existing;
         }
      }

      return schema;
   }
}
