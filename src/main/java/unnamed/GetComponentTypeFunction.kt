/*
 * Wraps Class.getComponentType as a shared function reference; invoke casts its argument to Class
 * and returns its component type, which is null for non-array classes.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class GetComponentTypeFunction(p0: Int, owner: Class<*>, name: String, signature: String, p4: Int)
    : FunctionReferenceImpl(p0, owner, name, signature, p4), Function1<Any?, Class<*>?> {
    override fun invoke(p1: Any?): Class<*>? = (p1 as Class<*>).componentType
    companion object {
        @JvmField
        val GET_COMPONENT_TYPE = GetComponentTypeFunction(1, Class::class.java, "getComponentType", "getComponentType()Ljava/lang/Class;", 0)
    }
}
