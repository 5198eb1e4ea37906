/*
 * Supplies AES-GCM as the AEAD step of HPKE for 16- or 32-byte keys. It reports the key size and
 * the matching HPKE AEAD identifier, and it encrypts or decrypts with a caller-given key and nonce
 * through Tink's AES-GCM class. As an F0, f() instead builds a Functional Java value from
 * keyLength, with mode choosing which one.
 */
package unnamed;

import com.google.crypto.tink.aead.internal.InsecureNonceAesGcmJce;
import com.google.crypto.tink.hybrid.internal.HpkeUtil;

import fj.F0;
import fj.P;
import fj.data.Iteratee;
import fj.data.Stream;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class AesGcmHpkeParams implements HpkeAeadCipher, F0
{
    public final int mode;
    public final int keyLength;

    /**
     * Checks neither argument, so a length other than 16 or 32 passes here and fails only later,
     * in getAeadId.
     */
    public AesGcmHpkeParams(int keyLength, int mode)
    {
        this.mode = mode;
        this.keyLength = keyLength;
    }

    /**
     * Validating constructor: mode is fixed at 0, and lengths other than 16 or 32 are rejected at
     * once.
     */
    public AesGcmHpkeParams(int keyLength) throws InvalidAlgorithmParameterException
    {
        this.mode = 0;
        if (keyLength != 16 && keyLength != 32)
        {
            throw new InvalidAlgorithmParameterException(
                    FieldStatusResolver.concat(keyLength, "Unsupported key length: "));
        }
        this.keyLength = keyLength;
    }

    @Override
    public final int getKeySizeInBytes()
    {
        return this.keyLength;
    }

    @Override
    public final byte[] getAeadId() throws GeneralSecurityException
    {
        int lengthInBytes = this.keyLength;
        byte[] aeadId;
        // 16 maps to the AES-128-GCM id and 32 to the AES-256-GCM id; any other stored length,
        // possible through the two-argument constructor, throws.
        if (lengthInBytes != 16)
        {
            if (lengthInBytes != 32)
            {
                throw new GeneralSecurityException("Could not determine HPKE AEAD ID");
            }
            aeadId = HpkeUtil.AES_256_GCM_AEAD_ID;
        }
        else
        {
            aeadId = HpkeUtil.AES_128_GCM_AEAD_ID;
        }
        return aeadId;
    }

    @Override
    public final byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException
    {
        // The key must match the configured size exactly: for example, a 32-byte key given to a
        // 16-byte instance is rejected before any cipher work.
        if (key.length != this.keyLength)
        {
            throw new InvalidAlgorithmParameterException("Unexpected key length: " + key.length);
        }
        // A new cipher object is built from the given key on each call.
        return new InsecureNonceAesGcmJce(key, false).decrypt(nonce, ciphertext, associatedData);
    }

    @Override
    public final byte[] encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException
    {
        if (key.length != this.keyLength)
        {
            throw new InvalidAlgorithmParameterException("Unexpected key length: " + key.length);
        }
        return new InsecureNonceAesGcmJce(key, false).encrypt(nonce, plaintext, associatedData);
    }

    @Override
    public final Object f()
    {
        // Any mode other than 1 yields a Stream.range built from keyLength + 1; mode 1 wraps an
        // Iteratee drop of keyLength - 1 elements in a constant.
        switch (this.mode)
        {
            default:
                return Stream.range(this.keyLength + 1);
            case 1:
                return P.p(Iteratee.IterV.drop(this.keyLength - 1)).constant();
        }
    }
}
