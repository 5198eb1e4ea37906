/*
 * Computes, on each invoke, a value derived from a plugin-generated serial descriptor, with kind
 * choosing which. Kind 0 yields the child serializers and kind 1 the type parameter descriptors,
 * both read through the descriptor's GeneratedSerializer field when it is set. Any other kind
 * yields the descriptor's boxed hash.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerialDescriptorSupplier implements Function0 {

    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerialDescriptorSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int kind) {
        this.kind = kind;
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            if (kind == 1) {
                // Without a serializer or type parameter serializers, the list stays null and is
                // handed to compactArray as is.
                GeneratedSerializer generatedSerializer = descriptor.b;
                ArrayList arrayList = null;
                if (generatedSerializer != null) {
                    KSerializer[] typeParametersSerializers = generatedSerializer.typeParametersSerializers();
                    if (typeParametersSerializers != null) {
                        // The list is sized to the parameter count, and each entry is that
                        // serializer's descriptor in order, so two type parameters give a
                        // two-element list.
                        arrayList = new ArrayList(typeParametersSerializers.length);
                        KSerializer[] kSerializerArr = typeParametersSerializers;
                        int length = kSerializerArr.length;
                        int i = 0;
                        while (i < length) {
                            arrayList.add(kSerializerArr[i].getDescriptor());
                            i++;
                        }
                    }
                }
                return Platform_commonKt.compactArray(arrayList);
            }
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // The hash combines this descriptor with its type parameter descriptors and is boxed,
            // since invoke returns Object.
            return Integer.valueOf(PluginGeneratedSerialDescriptorKt.hashCodeImpl(pluginGeneratedSerialDescriptor, pluginGeneratedSerialDescriptor.getTypeParameterDescriptors$kotlinx_serialization_core()));
        }
        GeneratedSerializer generatedSerializer2 = descriptor.b;
        // A missing serializer and a null child array both fall back to the shared empty
        // serializer array.
        if (generatedSerializer2 != null) {
            KSerializer[] childSerializers2 = generatedSerializer2.childSerializers();
            if (childSerializers2 != null) {
                return childSerializers2;
            }
        }
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
