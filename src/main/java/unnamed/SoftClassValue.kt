/*
 * Lazily gives each class its own SoftHolder, whose soft reference starts out empty.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftClassValue : ClassValue<SoftHolder>() {

    override fun computeValue(type: Class<*>): SoftHolder {
        val vm = SoftHolder()
        vm.reference = SoftReference(null)
        return vm
    }
}
