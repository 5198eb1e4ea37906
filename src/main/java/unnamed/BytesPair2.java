/*
 * Exposes two byte values through a pair of getters.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

public interface BytesPair2 {
    Bytes getFirstBytes();

    Bytes getSecondBytes();
}
