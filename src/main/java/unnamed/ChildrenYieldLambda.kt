package unnamed

import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlin.random.Random
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

/**
 * Walks the current JobSupport state and yields the child jobs attached to it.
 */
internal fun JobSupport.childrenSequence(): Sequence<Any?> = sequence {
    when (val s = state) {
        is ChildHandleNode -> yield(s.childJob)
        is Incomplete -> {
            // An incomplete state with no list has no children, so the sequence ends empty.
            val list: LockFreeLinkedListHead = s.list ?: return@sequence
            var node = list.next as LockFreeLinkedListNode
            // The list is circular, so the walk stops on returning to the head, which is never
            // yielded.
            while (node != list) {
                if (node is ChildHandleNode) yield(node.childJob)
                node = node.nextNode
            }
        }
        else -> return@sequence
    }
}

/**
 * Returns shuffled elements by repeatedly removing a random item.
 */
internal fun <T> Sequence<T>.shuffledSequence(random: Random): Sequence<T> = sequence {
    val list = toMutableList()
    while (list.isNotEmpty()) {
        val j = random.nextInt(list.size)
        // swap-remove: the last element takes the place of the chosen one
        var element = list.removeLast()
        // When j equals the shrunken size, the chosen element was the last one and is yielded as
        // removed.
        if (j < list.size) {
            // set returns the displaced element, so the chosen item is yielded and the former last
            // element fills its slot, keeping each step constant time.
            element = list.set(j, element)
        }
        yield(element)
    }
}
