/*
 * Maps a protobuf wire number to its EllipticCurveType constant for Tink's lite protobuf enum
 * handling.
 */
package unnamed;

import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class EllipticCurveTypeValueMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        return EllipticCurveType.forNumber(i);
    }
}
