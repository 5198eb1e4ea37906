/*
 * An iterator whose next() returns the key (kind 1) or value (kind 2) of the entry from nextEntry.
 * For any other kind it returns whatever the base iterator's next returns.
 */
package unnamed;

public final class KindedIterator extends BaseIterator {
    public final int kind;

    public KindedIterator(com.google.common.collect.n0 source, int i) {
        super(source);
        this.kind = i;
    }

    @Override // java.util.Iterator
    public Object next() {
        int i = this.kind;
        if (i == 1) {
            return nextEntry().key;
        }
        if (i == 2) {
            return nextEntry().value;
        }
        return super.next();
    }
}
