/*
 * Supplies a value on demand, chosen by type: type 0 builds one object descriptor per enum
 * element, each named prefix.elementName, and any other type returns the receiver regex's first
 * match in the input from index size, or null.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlin.text.Regex

class SerialDescriptorSupplier2(private val type: Int, private val size: Int, private val receiver: Any, private val input: Any) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        when (type) {
            // Reads only the first size element names, so a size above the descriptor's element
            // count fails.
            0 -> return (receiver as String).let { prefix ->
                (input as EnumDescriptor).let { descriptor ->
                    (0 until size).map { index ->
                        buildSerialDescriptor("$prefix.${descriptor.getElementName(index)}", StructureKind.OBJECT)
                    }.toTypedArray<SerialDescriptor>()
                }
            }
            else -> return (receiver as Regex).find(input as CharSequence, size)
        }
    }
}
