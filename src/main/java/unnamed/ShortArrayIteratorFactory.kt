/*
 * Returns a fresh iterator over array on each call: plain shorts for kind 0, unsigned shorts
 * otherwise.
 */
package unnamed

class ShortArrayIteratorFactory(
    @JvmField val array: ShortArray,
    @JvmField val kind: Int,
) : () -> Any {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Any {
        return when (kind) {
            0 -> array.iterator()
            else -> array.asUShortArray().iterator()
        }
    }
}
