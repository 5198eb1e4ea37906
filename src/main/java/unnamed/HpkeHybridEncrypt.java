/*
 * Hybrid encryption under one recipient public key: each call derives an encapsulated key and
 * shared secret from the key bytes, builds a context from them with the stored parameters and
 * primitive set, encrypts the plaintext once, and returns the encapsulated key followed by the
 * ciphertext. The key setup is repeated on every call rather than kept between calls.
 */
package unnamed;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.proto.HpkePublicKey;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

public final class HpkeHybridEncrypt implements HybridEncrypt {

    public final HpkePublicKey recipientPublicKey;
    public final KeysetCipher kemProvider;
    public final AuthTokenRemoteCall hpkeParams;
    public final PrimitiveSet primitiveSet;

    public HpkeHybridEncrypt(HpkePublicKey recipientPublicKey, KeysetCipher kemProvider,
                      AuthTokenRemoteCall hpkeParams, PrimitiveSet primitiveSet) {
        this.recipientPublicKey = recipientPublicKey;
        this.kemProvider = kemProvider;
        this.hpkeParams = hpkeParams;
        this.primitiveSet = primitiveSet;
    }

    @Override
    public byte[] encrypt(final byte[] plainText, final byte[] contextInfo)
            throws GeneralSecurityException {

        // A null contextInfo is treated as an empty array, so callers may omit it.
        byte[] contextInfoBytes = contextInfo != null ? contextInfo : new byte[0];

        byte[] recipientPublicKeyBytes = recipientPublicKey.getPublicKey().toByteArray();
        KeysetCipher kemProvider = this.kemProvider;
        final KemResult kemParsed = kemProvider.parseKey(recipientPublicKeyBytes);

        final HpkeContext context =
                HpkeContext.create((byte[]) kemParsed.encapsulatedKey, (byte[]) kemParsed.sharedSecret,
                        kemProvider, hpkeParams, primitiveSet, contextInfoBytes);

        // Only one nonce is drawn because each context encrypts exactly one message.
        byte[] nonce = context.nextNonce();
        byte[] cipherText = context.cipher.encrypt(context.key, nonce, plainText, EMPTY_BYTES);
        // The result is the two parts back to back, e.g. parts of 32 and 48 bytes give an 80-byte
        // output.
        return Bytes.concat(context.encapsulatedKey, cipherText);
    }

    public static final byte[] EMPTY_BYTES = new byte[0];
}
