/*
 * Turns a stored JWT RSA PKCS#1 private key record into a signer. It rebuilds the RSA private key
 * in CRT form, and the public key, from the record's big-endian fields. It checks the pair
 * together using the algorithm's hash. It then builds an RsaSsaPkcs1SignJce and wraps it, with the
 * algorithm's enum name and any custom key id, in a JwtSignerWrapper.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.proto.JwtRsaSsaPkcs1Algorithm;
import com.google.crypto.tink.proto.JwtRsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Enums;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.crypto.tink.subtle.SelfKeyTestValidators;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Optional;

public final class JwtRsaSsaPkcs1SignFactory extends PrimitiveFactory {
    public JwtRsaSsaPkcs1SignFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object getPrimitive(MessageLite message) throws GeneralSecurityException {
        KeyFactory keyFactory =(KeyFactory) EngineFactory.KEY_FACTORY.getInstance("RSA");
        // The arguments follow RSAPrivateCrtKeySpec's order: modulus, public exponent, private
        // exponent, primes P and Q, the two prime exponents, then the CRT coefficient; swapping
        // any of them gives an inconsistent key. Each BigInteger uses signum 1, so its bytes are
        // read as an unsigned magnitude: a single byte 0x80 gives 128, not -128.
        KeySpec keySpec = new RSAPrivateCrtKeySpec(new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().getN().toByteArray()),
         new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().getE().toByteArray()),
          new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getD().toByteArray()),
           new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getP().toByteArray()),
            new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getQ().toByteArray()),
             new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getDp().toByteArray()),
              new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getDq().toByteArray()),
               new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getCrt().toByteArray()));

        RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) keyFactory.generatePrivate(keySpec);
        // A fresh KeyFactory is fetched for the public key, and the public spec reuses the same N
        // and E as the private spec.
        keyFactory = (KeyFactory) EngineFactory.KEY_FACTORY.getInstance("RSA");
        KeySpec publicKeySpec = new RSAPublicKeySpec(new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().getN().toByteArray()),
         new BigInteger(1, ((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().getE().toByteArray()));
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(publicKeySpec);
        // Any exception from this pair check propagates out, so no signer is built for a key that
        // fails it.
        SelfKeyTestValidators.validateRsaSsaPkcs1(privateKey, publicKey, JwtRsaSsaUtil.getHashType(((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().getAlgorithm()));
        JwtRsaSsaPkcs1Algorithm algorithm = ((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().getAlgorithm();
        Enums.HashType hashType = JwtRsaSsaUtil.getHashType(algorithm);
        RsaSsaPkcs1SignJce rsaSsaPkcs1SignJce = new RsaSsaPkcs1SignJce(privateKey, hashType);
        String algorithmName = algorithm.name();
        // Left empty when the public key carries no custom kid.
        Optional customKid;
        if (((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().hasCustomKid()) {
            customKid = Optional.of(((JwtRsaSsaPkcs1PrivateKey)message).getPublicKey().getCustomKid().getValue());
        } else {
            customKid = Optional.empty();
        }
        JwtSignerWrapper wrapper = new JwtSignerWrapper(customKid, algorithmName, rsaSsaPkcs1SignJce, 1);
        return wrapper;
    }
}
