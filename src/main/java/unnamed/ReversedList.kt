/*
 * Presents delegate as a mutable list in reverse order. Each indexed call maps its index and acts
 * on the delegate, so changes go straight through in both directions and the size always matches.
 * Iteration uses ReversedList$listIterator$1 from the requested position.
 */
package unnamed

import kotlin.collections.`ReversedList$listIterator$1`

class ReversedList(val delegate: MutableList<Any?>) : AbstractMutableList<Any?>() {
    override val size: Int get() {
        return this.delegate.size
    }

    override fun iterator(): MutableIterator<Any?> {
        return this.listIterator()
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return `ReversedList$listIterator$1`(this, 0)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return `ReversedList$listIterator$1`(this@ReversedList, index)
    }

    override fun add(index: Int, element: Any?) {
        // Insertion positions run from 0 to size while element indices stop at size minus one, so
        // add uses a different mapping than get, set and removeAt.
        this.delegate.add(reversePositionIndex(this@ReversedList, index), element)
    }

    override fun get(index: Int): Any? {
        return this.delegate[reverseElementIndex(this@ReversedList, index)]
    }

    override fun removeAt(index: Int): Any? {
        return this.delegate.removeAt(reverseElementIndex(this@ReversedList, index))
    }

    override fun set(index: Int, element: Any?): Any? {
        return this.delegate.set(reverseElementIndex(this@ReversedList, index), element)
    }

    override fun clear() {
        this.delegate.clear()
    }
}
