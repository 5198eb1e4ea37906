/*
 * Abstract operations for protobuf-lite extensions. They find a GeneratedExtension by field number
 * in an ExtensionRegistryLite for a given default instance, get an object's extensions, parse one
 * extension from a reader, and serialize one map entry through a FieldWriter. Only the parse and
 * serialize operations declare IOException.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLite;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchema3 {
    public abstract GeneratedMessageLite.GeneratedExtension findExtensionByNumber(ExtensionRegistryLite extensionRegistryLite, MessageLite defaultInstance, int number);

    public abstract androidx.datastore.preferences.protobuf.z1 getExtensions(Object obj);

    public abstract Object parseExtension(Object obj, androidx.datastore.preferences.protobuf.s reader, GeneratedMessageLite.GeneratedExtension generatedExtension, ExtensionRegistryLite extensionRegistryLite, androidx.datastore.preferences.protobuf.z1 extensions, Object obj2, androidx.datastore.preferences.protobuf.r3 unknownFieldSchema) throws IOException;

    public abstract void serializeExtension(FieldWriter fieldWriter, Map.Entry entry) throws IOException;
}
