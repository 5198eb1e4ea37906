/*
 * Holds a key pair as immutable Tink Bytes, copying both arrays at construction; getFirstBytes
 * yields the public key and getSecondBytes yields the private key.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

public final class BytesPair implements BytesPair2 {
    public final Bytes privateKey;
    public final Bytes publicKey;

    public BytesPair(byte[] privateKeyBytes, byte[] publicKeyBytes) {
        this.privateKey = Bytes.copyFrom(privateKeyBytes);
        this.publicKey = Bytes.copyFrom(publicKeyBytes);
    }

    @Override
    public final Bytes getFirstBytes() {
        return this.publicKey;
    }

    @Override
    public final Bytes getSecondBytes() {
        return this.privateKey;
    }
}
