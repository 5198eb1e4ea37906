/*
 * Turns a Tink RsaSsaPssPrivateKey protobuf into an RSA-SSA-PSS signer backed by the JCE.
 * getPrimitive rebuilds a CRT private key and its matching public key from the protobuf's byte
 * fields. It then passes the pair, together with the key's signature hash, MGF1 hash and salt
 * length, to SelfKeyTestValidators. Only after that does it build the signer with the same
 * parameters.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.proto.RsaSsaPssParams;
import com.google.crypto.tink.proto.RsaSsaPssPrivateKey;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.signature.internal.SigUtil;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.SelfKeyTestValidators;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

/** RsaSsaPssSign factory class. */
public final class RsaSsaPssSignFactory extends PrimitiveFactory {
    @Override
    public final Object getPrimitive(MessageLite messageLite) throws GeneralSecurityException {
        RsaSsaPssPrivateKey rsaSsaPssPrivateKey = (RsaSsaPssPrivateKey) messageLite;
        // One Tink-provided RSA KeyFactory serves both the private and the public key spec.
        KeyFactory instance = EngineFactory.KEY_FACTORY.getInstance("RSA");
        // A signum of 1 makes each byte string be read as an unsigned magnitude, so a leading byte
        // of 0x80 or above still gives a positive number; the single byte 0xFF becomes 255 rather
        // than -1.
        RSAPrivateCrtKey rSAPrivateCrtKey = (RSAPrivateCrtKey) instance.generatePrivate(new RSAPrivateCrtKeySpec(new BigInteger(1, rsaSsaPssPrivateKey.getPublicKey().getN().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getPublicKey().getE().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getD().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getP().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getQ().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getDp().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getDq().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getCrt().toByteArray())));
        RsaSsaPssParams params = rsaSsaPssPrivateKey.getPublicKey().getParams();
        // If validation fails it throws, so no signer is returned for a key whose parts do not fit
        // together.
        SelfKeyTestValidators.validateRsaSsaPss(rSAPrivateCrtKey, (RSAPublicKey) instance.generatePublic(new RSAPublicKeySpec(new BigInteger(1, rsaSsaPssPrivateKey.getPublicKey().getN().toByteArray()), new BigInteger(1, rsaSsaPssPrivateKey.getPublicKey().getE().toByteArray()))), SigUtil.toHashType(params.getSigHash()), SigUtil.toHashType(params.getMgf1Hash()), params.getSaltLength());
        return new RsaSsaPssSignJce(rSAPrivateCrtKey, SigUtil.toHashType(params.getSigHash()), SigUtil.toHashType(params.getMgf1Hash()), params.getSaltLength());
    }

    /**
     * The class passed up names the primitive type this factory produces.
     */
    public RsaSsaPssSignFactory(Class cls) {
        super(cls);
    }
}
