/*
 * Tells protobuf enum parsing which integers are valid HashType numbers: those for which
 * HashType.forNumber returns a constant. One shared INSTANCE.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class HashTypeVerifier implements Internal.EnumVerifier {
    public static final HashTypeVerifier INSTANCE = new HashTypeVerifier();

    public HashTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return HashType.forNumber(i) != null;
    }
}
