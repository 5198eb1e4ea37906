/*
 * A process-wide cache that maps message classes to Schema objects, building each schema on first
 * request and reusing it afterwards. On a miss, schemaFor asks the MessageInfoFactory held in
 * schemaFactory for the class's MessageInfo and builds one of two kinds of schema from it.
 * putIfAbsent settles races: if two threads build a schema for the same class at once, both return
 * the one stored first.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {

    public static final SchemaCache INSTANCE = new SchemaCache();

    public final ConcurrentHashMap cache;
    public final AnimatorHolder schemaFactory;

    public SchemaCache() {
        this.cache = new ConcurrentHashMap();
        this.schemaFactory = new AnimatorHolder(2);
    }

    public final Schema schemaFor(Class clazz) {
        ConcurrentHashMap cache = this.cache;
        Object object = cache.get(clazz);
        if (object == null) {
            AnimatorHolder factory = this.schemaFactory;
            // Calling getClass only dereferences factory, so a null factory throws
            // NullPointerException here.
            factory.getClass();
            MessageInfo messageInfo = ((MessageInfoFactory) factory.target).messageInfoFor(clazz);
            Schema schema;
            // When bit 2 of the flags is set, the schema is built from the message's default
            // instance; otherwise it comes from the general builder together with an optional
            // extension schema.
            if ((messageInfo.flags & 2) == 2) {
                zzafc defaultInstance = messageInfo.defaultInstance;
                schema = new com.google.android.gms.internal.measurement.d(com.google.android.gms.internal.measurement.e.a, defaultInstance);
            } else {
                // Only syntaxes other than the second one get an extension schema
                ExtensionSchema extensionSchema = messageInfo.getSyntax() - 1 != 1 ? ExtensionSchemas.INSTANCE : null;
                schema = com.google.android.gms.internal.measurement.c.z(messageInfo, com.google.android.gms.internal.measurement.e.a, extensionSchema);
            }
            Schema existing = (Schema) cache.putIfAbsent(clazz, schema);
            if (existing != null) {
                return existing;
            }
            return schema;
        }
        return (Schema) object;
    }
}
