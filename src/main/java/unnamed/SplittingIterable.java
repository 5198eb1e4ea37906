/*
 * Iterable over the pieces of a character sequence, split by the source object. Kind 0 casts the
 * source to Splitter; any other kind casts it to zzw and feeds it to a SplitterIterator. toString
 * calls iterator() and prints the pieces as a bracketed, comma-separated list.
 */
package unnamed;

import com.google.android.gms.internal.common.zzp;
import com.google.android.gms.internal.common.zzw;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class SplittingIterable implements Iterable {

    public final int kind;
    public final CharSequence sequence;
    public final Object source;

    public SplittingIterable(CharSequence charSequence, Object obj, int kind) {
        this.kind = kind;
        this.sequence = charSequence;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Splitter) this.source).c.a((Splitter) this.source, this.sequence);
            default:
                // A new SplitterIterator is built on every call.
                return new SplitterIterator((zzw) this.source, this.sequence, (zzp) ((zzw) this.source).c.e);
        }
    }


    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Pieces a and b print as [a, b], and no pieces print as [].
                return Joiner.on(", ").appendTo(new StringBuilder().append('['), this).append(']').toString();
            default:
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                Iterator it = iterator();
                try {
                    // The cast holds because iterator() returns a SplitterIterator for every kind
                    // other than 0.
                    SplitterIterator splitterIterator = (SplitterIterator) it;
                    if (splitterIterator.hasNext()) {
                        Object first = splitterIterator.next();
                        // A null piece raises NullPointerException instead of being printed.
                        Objects.requireNonNull(first);
                        ((Appendable) sb).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                        while (splitterIterator.hasNext()) {
                            ((Appendable) sb).append(", ");
                            Object item = splitterIterator.next();
                            Objects.requireNonNull(item);
                            ((Appendable) sb).append(item instanceof CharSequence ? (CharSequence) item : item.toString());
                        }
                    }
                    sb.append(']');
                    return sb.toString();
                } catch (IOException e) {
                    // The checked IOException of Appendable.append cannot come from a
                    // StringBuilder, so it is rethrown as an AssertionError.
                    throw new AssertionError(e);
                }
        }
    }
}
