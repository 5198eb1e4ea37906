/*
 * Presents delegate in reverse order as a read-only view that copies nothing, so changes to
 * delegate show through.
 */
package unnamed

import kotlin.collections.AbstractList
import kotlin.collections.`ReversedListReadOnly$listIterator$1`

class ReversedList2<T>(
    @JvmField val delegate: List<T>,
) : AbstractList<T>() {
    override val size: Int get() = delegate.size
    override fun iterator(): Iterator<T> = `ReversedListReadOnly$listIterator$1`(this, 0)
    override fun listIterator(): ListIterator<T> = `ReversedListReadOnly$listIterator$1`(this, 0)
    override fun listIterator(index: Int): ListIterator<T> = `ReversedListReadOnly$listIterator$1`(this, index)
    /**
     * reverseElementIndex maps i to lastIndex - i: with three elements, index 0 reads delegate[2].
     */
    override fun get(index: Int): T = delegate[reverseElementIndex(index)]
}
