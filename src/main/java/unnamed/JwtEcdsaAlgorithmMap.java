/*
 * Lets the shaded protobuf runtime turn a wire number into a JwtEcdsaAlgorithm constant by
 * delegating to forNumber, whose result for any number is returned unchanged.
 */
package unnamed;

import com.google.crypto.tink.proto.JwtEcdsaAlgorithm;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class JwtEcdsaAlgorithmMap implements Internal.EnumLiteMap {
    @Override // com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int number) {
        return JwtEcdsaAlgorithm.forNumber(number);
    }
}
