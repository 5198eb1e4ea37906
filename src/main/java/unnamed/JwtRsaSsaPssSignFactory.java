/*
 * Turns a stored JWT RSA-SSA-PSS private key message into a signing primitive. It rebuilds the JCA
 * private and public RSA keys from the message's byte fields. It then runs a PSS self-test using
 * the hash and salt length that the algorithm maps to. Finally it wraps an RsaSsaPssSignJce signer
 * in a JwtKidSigner, together with the algorithm's name and an optional custom kid.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.proto.JwtRsaSsaPssAlgorithm;
import com.google.crypto.tink.proto.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Enums;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.SelfKeyTestValidators;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Optional;

public final class JwtRsaSsaPssSignFactory extends PrimitiveFactory {
    public JwtRsaSsaPssSignFactory(Class cls) {
        super(cls);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveFactory
    public final Object getPrimitive(MessageLite messageLite) throws GeneralSecurityException {
        JwtRsaSsaPssPrivateKey jwtRsaSsaPssPrivateKey = (JwtRsaSsaPssPrivateKey) messageLite;
        // Each field is read as an unsigned big-endian number (signum 1), so a leading byte of
        // 0x80 or more is not taken as a sign bit. N and E are followed by D, P, Q, Dp, Dq and
        // Crt, in the order RSAPrivateCrtKeySpec expects.
        RSAPrivateCrtKey rSAPrivateCrtKey = (RSAPrivateCrtKey) ((KeyFactory) EngineFactory.KEY_FACTORY.getInstance("RSA")).generatePrivate(new RSAPrivateCrtKeySpec(new BigInteger(1, jwtRsaSsaPssPrivateKey.getPublicKey().getN().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getPublicKey().getE().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getD().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getP().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getQ().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getDp().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getDq().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getCrt().toByteArray())));
        // The public key is built from the same N and E, so the self-test checks the private key
        // against its own public half.
        RSAPublicKey rSAPublicKey = (RSAPublicKey) ((KeyFactory) EngineFactory.KEY_FACTORY.getInstance("RSA")).generatePublic(new RSAPublicKeySpec(new BigInteger(1, jwtRsaSsaPssPrivateKey.getPublicKey().getN().toByteArray()), new BigInteger(1, jwtRsaSsaPssPrivateKey.getPublicKey().getE().toByteArray())));
        JwtRsaSsaPssAlgorithm algorithm = jwtRsaSsaPssPrivateKey.getPublicKey().getAlgorithm();
        Enums.HashType hashType = JwtPssAlgorithms.getHashType(algorithm);
        // The same hash is used for both the signature digest and MGF1. If the key pair fails the
        // check, a GeneralSecurityException is thrown and no signer is built.
        SelfKeyTestValidators.validateRsaSsaPss(rSAPrivateCrtKey, rSAPublicKey, hashType, hashType, JwtPssAlgorithms.getSaltLength(algorithm));
        // The algorithm, hash and salt length are looked up again for the signer; they come from
        // the same key, so they match the values just validated.
        JwtRsaSsaPssAlgorithm algorithm2 = jwtRsaSsaPssPrivateKey.getPublicKey().getAlgorithm();
        Enums.HashType hashType2 = JwtPssAlgorithms.getHashType(algorithm2);
        int saltLength = JwtPssAlgorithms.getSaltLength(algorithm2);
        RsaSsaPssSignJce rsaSsaPssSignJce = new RsaSsaPssSignJce(rSAPrivateCrtKey, hashType2, hashType2, saltLength);
        String strName = algorithm2.name();
        // A custom kid on the public key is passed on as its value; without one, an empty Optional
        // is passed, and every other argument is the same in both branches.
        if (jwtRsaSsaPssPrivateKey.getPublicKey().hasCustomKid()) {
            return new JwtKidSigner(Optional.of(jwtRsaSsaPssPrivateKey.getPublicKey().getCustomKid().getValue()), strName, rsaSsaPssSignJce, 2);
        }
        return new JwtKidSigner(Optional.empty(), strName, rsaSsaPssSignJce, 2);
    }
}
