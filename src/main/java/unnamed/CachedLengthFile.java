/*
 * A File that also carries a public, mutable length field, which stays at -1 until something
 * assigns it.
 */
package unnamed;

import java.io.File;

public final class CachedLengthFile extends File {
    public long cachedLength = -1;

    public CachedLengthFile(File parent, String child) {
        super(parent, child);
    }
}
