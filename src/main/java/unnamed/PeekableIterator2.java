/*
 * Wraps an iterator so the next element can be inspected without consuming it. peek caches one
 * element, and next hands out that cached element before drawing from the wrapped iterator again.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.PeekingIterator;

import java.util.Iterator;

public final class PeekableIterator2<E> implements PeekingIterator<E> {

	public final Iterator<? extends E> iterator;
	public boolean hasPeeked;
	public E peeked;

	public PeekableIterator2(Iterator<? extends E> iterator) {
		this.iterator = Preconditions.checkNotNull(iterator);
	}

	@Override
	public boolean hasNext() {
		return hasPeeked || iterator.hasNext();
	}

	@Override
	public E next() {
		if (!hasPeeked) {
			return iterator.next();
		}
		E result = peeked;
		hasPeeked = false;
		peeked = null;
		return result;
	}

	@Override
	public void remove() {
		// Refused after a peek because the wrapped iterator has already moved past the element
		// that next would return.
		Preconditions.checkState(!hasPeeked, "Can't remove after you've peeked at next");
		iterator.remove();
	}

	@Override
	public E peek() {
		if (!hasPeeked) {
			peeked = iterator.next();
			hasPeeked = true;
		}
		return peeked;
	}
}
