/*
 * Protobuf lookup that passes forNumber's result straight through, so unknown numbers are handled
 * however forNumber handles them.
 */
package unnamed;

import com.google.crypto.tink.proto.JwtRsaSsaPkcs1Algorithm;
import com.google.crypto.tink.shaded.protobuf.Internal;

/** Maps proto numbers to {@code JwtRsaSsaPkcs1Algorithm} values. */
public final class JwtRsaSsaPkcs1AlgorithmMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return JwtRsaSsaPkcs1Algorithm.forNumber(number);
    }
}
