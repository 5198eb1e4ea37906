/*
 * Bound function reference that passes a descriptor and element index to JsonElementMarker's
 * readIfAbsent accessor. The bound receiver must be a JsonElementMarker, or the cast throws
 * ClassCastException.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import kotlin.jvm.internal.FunctionReferenceImpl

class ReadIfAbsentFunction(p0: Int, owner: Any?, subject: Class<*>, method: String, signature: String, p5: Int)
    : FunctionReferenceImpl(p0, owner, subject, method, signature, p5), Function2<SerialDescriptor, Int, Any?> {
    override fun invoke(p1: SerialDescriptor, p2: Int): Any? = JsonElementMarker.`_access$readIfAbsent`(receiver as JsonElementMarker, p1, p2)
}
