/*
 * Turns a stored JWT ECDSA private key record into a signer. The curve and the hash come from the
 * algorithm on the key's public part. The private scalar and the public X and Y coordinates become
 * JCA keys, which are checked together before an EcdsaSignJce is built. The signer, the
 * algorithm's enum name and any custom key id are then wrapped in a JwtSignerWrapper.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.proto.JwtEcdsaAlgorithm;
import com.google.crypto.tink.proto.JwtEcdsaPrivateKey;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.subtle.EcdsaSignJce;
import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.Enums;
import com.google.crypto.tink.subtle.SelfKeyTestValidators;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.Optional;

public final class JwtEcdsaSignFactory extends PrimitiveFactory
{
    public JwtEcdsaSignFactory(Class primitiveClass)
    {
        super(primitiveClass);
    }

    @Override
    public final Object getPrimitive(MessageLite message) throws GeneralSecurityException
    {
        // The message must be a JwtEcdsaPrivateKey; every later step casts it again and reads its
        // fields.
        EllipticCurves.CurveType curve = JwtEcdsaUtil.getCurve(((JwtEcdsaPrivateKey)message).getPublicKey().getAlgorithm());
        byte[] bytes = ((JwtEcdsaPrivateKey)message).getKeyValue().toByteArray();
        ECPrivateKey ecPriv = EllipticCurves.getEcPrivateKey(curve, bytes);
        Enums.HashType hashType = JwtEcdsaUtil.getHashType(((JwtEcdsaPrivateKey)message).getPublicKey().getAlgorithm());
        ECPublicKey ecPubl = EllipticCurves.getEcPublicKey(JwtEcdsaUtil.getCurve(((JwtEcdsaPrivateKey)message).getPublicKey().getAlgorithm()), ((JwtEcdsaPrivateKey)message).getPublicKey().getX().toByteArray(), ((JwtEcdsaPrivateKey)message).getPublicKey().getY().toByteArray());
        // IEEE P1363 gives the fixed-length r-then-s signature form that JWT ECDSA uses instead of
        // DER. The same encoding is passed to both the key check and the signer.
        EllipticCurves.EcdsaEncoding p1363 = EllipticCurves.EcdsaEncoding.IEEE_P1363;
        // Any exception from this pair check propagates out of getPrimitive, so no signer is
        // built.
        SelfKeyTestValidators.validateEcdsa(ecPriv, ecPubl, hashType, p1363);
        JwtEcdsaAlgorithm algorithm = ((JwtEcdsaPrivateKey)message).getPublicKey().getAlgorithm();
        Enums.HashType type = JwtEcdsaUtil.getHashType(algorithm);

        EcdsaSignJce ecdsaSignJce = new EcdsaSignJce(ecPriv, type, p1363);
        String algorithmName = algorithm.name();

        Optional customKid;
        if (((JwtEcdsaPrivateKey)message).getPublicKey().hasCustomKid()) {
            customKid = Optional.of(((JwtEcdsaPrivateKey)message).getPublicKey().getCustomKid().getValue());
        } else {
            customKid = Optional.empty();
        }
        JwtSignerWrapper wrapper = new JwtSignerWrapper(customKid, algorithmName, ecdsaSignJce, 0);

        return wrapper;
    }
}
