/*
 * Exposes two protobuf extension schemas: a default g0 instance, and an optional full schema
 * created by reflection when the class loads.
 */
package unnamed;

public abstract class ExtensionSchemas {
    public static final com.google.crypto.tink.shaded.protobuf.g0 DEFAULT_SCHEMA = new com.google.crypto.tink.shaded.protobuf.g0();
    public static final BaseExtensionSchema FULL_SCHEMA;

    static {
        BaseExtensionSchema schema = null;
        try {
            schema = (BaseExtensionSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull")
                    .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception exception) {
            // The full schema is optional; leave it unset when unavailable.
        }
        // FULL_SCHEMA stays null if the class is missing or construction or the cast fails, so
        // readers must allow for null.
        FULL_SCHEMA = schema;
    }
}
