/*
 * Holds two static objects created at class initialisation: a q1 from its no-argument constructor,
 * and an extension schema found reflectively by loadProtobufSchema.
 */
package unnamed;

public abstract class ProtobufSchemaLoader {
    public static final androidx.datastore.preferences.protobuf.q1 EMPTY_REGISTRY = new androidx.datastore.preferences.protobuf.q1();
    public static final ExtensionSchema3 EXTENSION_SCHEMA = loadProtobufSchema();

    // Loads the full-runtime schema reflectively; null when it is not on the classpath.
    private static ExtensionSchema3 loadProtobufSchema() {
        Object extensionSchema;
        SchemaRuntime lite = SchemaRuntime.INSTANCE;
        try {
            // Any failure to find or construct the class yields null, so EXTENSION_SCHEMA can be
            // null. A class of the wrong type throws ClassCastException below, outside the try.
            Class fullSchemaClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull");
            extensionSchema = fullSchemaClass.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
            return null;
        }
        return (ExtensionSchema3) extensionSchema;
    }
}
