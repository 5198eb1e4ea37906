/*
 * Protobuf enum verifier that accepts a wire number exactly when JwtEcdsaAlgorithm.forNumber maps
 * it to a constant; one shared INSTANCE is exposed.
 */
package unnamed;

import com.google.crypto.tink.proto.JwtEcdsaAlgorithm;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class JwtEcdsaAlgorithmVerifier implements Internal.EnumVerifier {
    public static final JwtEcdsaAlgorithmVerifier INSTANCE = new JwtEcdsaAlgorithmVerifier();

    @Override
    public final boolean isInRange(int number) {
        return JwtEcdsaAlgorithm.forNumber(number) != null;
    }
}
