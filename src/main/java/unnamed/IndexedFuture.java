/*
 * Settable future that also carries a fixed integer index.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class IndexedFuture extends AbstractFuture {
    public final int index;

    public IndexedFuture(int i) {
        this.index = i;
    }
}
