/*
 * Derives Tink public key data from a serialized private key by pairing a private key type manager
 * with its public counterpart. getPublicKeyData parses the private key proto and validates it. It
 * then extracts the public key, validates that with the public manager, and packages it as
 * KeyData. Any step that fails ends the call with GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.PrivateKeyManager;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrivateKeyTypeManager;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

public final class TinkPrivateKeyManager extends KeyManagerBase
        implements PrivateKeyManager {

    public final PrivateKeyTypeManager privateKeyTypeManager;
    public final KeyTypeManager keyTypeManager;

    public TinkPrivateKeyManager(
            PrivateKeyTypeManager privateTypeManager,
            KeyTypeManager publicTypeManager,
            Class publicPrimitiveClass) {
        super(privateTypeManager, publicPrimitiveClass);
        this.privateKeyTypeManager = privateTypeManager;
        this.keyTypeManager = publicTypeManager;
    }

    @Override
    public KeyData getPublicKeyData(ByteString serializedPrivateKey)
            throws GeneralSecurityException {
        KeyTypeManager keyTypeManager = this.keyTypeManager;
        PrivateKeyTypeManager privateKeyTypeManager = this.privateKeyTypeManager;
        MessageLite privateKey;
        try {
            privateKey = privateKeyTypeManager.parseKey(serializedPrivateKey);
        } catch (InvalidProtocolBufferException e) {
            // A malformed proto is reported as GeneralSecurityException, with the parse error kept
            // as the cause.
            throw new GeneralSecurityException("expected serialized proto of type ", e);
        }
        // Validation comes before derivation, so an invalid private key fails here and no public
        // key is built.
        privateKeyTypeManager.validateKey(privateKey);
        MessageLite publicKey = privateKeyTypeManager.getPublicKey(privateKey);
        // The derived key must also pass the public manager's own checks before it is returned.
        keyTypeManager.validateKey(publicKey);
        // The type URL and key material type come from the public manager, so the result describes
        // the public key rather than the private one.
        return KeyData.newBuilder()
                .setTypeUrl(keyTypeManager.getKeyType())
                .setValue(publicKey.toByteString())
                .setKeyMaterialType(keyTypeManager.keyMaterialType())
                .build();
    }
}
