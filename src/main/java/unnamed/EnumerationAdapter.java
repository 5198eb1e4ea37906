/*
 * Presents a source as an Enumeration, chosen by kind. Kind 0 walks an Iterator. Any other kind
 * walks another Enumeration whose elements are LazyHolder objects and yields what each one's
 * reference returns.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public final class EnumerationAdapter implements Enumeration {
    public final int kind;
    public final Object source;

    public EnumerationAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasMoreElements() {
        switch (this.kind) {
            case 0:
                return ((Iterator) this.source).hasNext();
            default:
                return ((Enumeration) this.source).hasMoreElements();
        }
    }

    @Override
    public final Object nextElement() {
        switch (this.kind) {
            case 0:
                return ((Iterator) this.source).next();
            default:
                // The caller never sees the LazyHolder itself, only the value its reference
                // returns at the moment of the call.
                return ((LazyHolder) ((Enumeration) this.source).nextElement()).reference.get();
        }
    }
}
