/*
 * Builds a JWT signature verifier from a JwtRsaSsaPkcs1PublicKey proto. The modulus and exponent
 * bytes become an RSA public key, and the key's algorithm selects the hash for
 * RsaSsaPkcs1VerifyJce. The result is wrapped in JwtSignatureVerifier together with the algorithm
 * name and the optional custom kid.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.proto.JwtRsaSsaPkcs1PublicKey;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Enums;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Optional;

public final class JwtRsaSsaPkcs1VerifyFactory extends PrimitiveFactory {
    public JwtRsaSsaPkcs1VerifyFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object getPrimitive(MessageLite serializedKey) throws GeneralSecurityException {
        JwtRsaSsaPkcs1PublicKey jwtRsaSsaPkcs1PublicKey = (JwtRsaSsaPkcs1PublicKey)serializedKey;
        KeyFactory rSAKeyFactory = EngineFactory.KEY_FACTORY.getInstance("RSA");
        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading byte 0x80
        // yields 128 rather than a negative number.
        BigInteger modulus = new BigInteger(1, jwtRsaSsaPkcs1PublicKey.getN().toByteArray());
        BigInteger publicExponent = new BigInteger(1, jwtRsaSsaPkcs1PublicKey.getE().toByteArray());
        // The KeyFactory throws a GeneralSecurityException subtype if it rejects the spec, and
        // that exception propagates to the caller.
        RSAPublicKey publicKey = (RSAPublicKey) rSAKeyFactory.generatePublic(new RSAPublicKeySpec(modulus, publicExponent));
        Enums.HashType hashType = JwtRsaSsaUtil.toHashType(jwtRsaSsaPkcs1PublicKey.getAlgorithm());
        RsaSsaPkcs1VerifyJce verifier = new RsaSsaPkcs1VerifyJce(publicKey, hashType);
        final String algorithm = jwtRsaSsaPkcs1PublicKey.getAlgorithm().name();
        // Empty when the key has no custom kid.
        Optional kid = jwtRsaSsaPkcs1PublicKey.hasCustomKid() ? Optional.of(jwtRsaSsaPkcs1PublicKey.getCustomKid().getValue()) : Optional.empty();
        return new JwtSignatureVerifier(verifier, algorithm, kid, 1);
    }
}
