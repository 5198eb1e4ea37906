/*
 * Declares three operations: encrypting with associated data, parsing a serialized key, and
 * generating a key. Each can throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeysetCipher {
    public byte[] encrypt(byte[] plaintext, BytesPair2 associatedData) throws GeneralSecurityException;

    public DropDownItemClickListener parseKey(byte[] serializedKey) throws GeneralSecurityException;

    public byte[] generateKey() throws GeneralSecurityException;
}
