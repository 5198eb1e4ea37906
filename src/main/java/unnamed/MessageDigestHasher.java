/*
 * Feeds bytes into a java.security MessageDigest and turns the final digest into a hash code, cut
 * to outputBytes bytes when that is shorter. Every update method and hash() check the done flag
 * first. Once hash() has run, any further call throws IllegalStateException through Guava's
 * checkState.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

public final class MessageDigestHasher extends Hasher2{

    public final MessageDigest digest;
    public final int outputBytes;
    /**
     * Set by hash(). MessageDigest.digest() resets the digest for reuse, so this flag alone is
     * what blocks further use.
     */
    public boolean done;

    public MessageDigestHasher(MessageDigest digest, int outputBytes) {
        this.digest = digest;
        this.outputBytes = outputBytes;
    }

    @Override
    public final void update(byte input) {
        Preconditions.checkState(
                !done, "Cannot re-use a Hasher after calling hash() on it");
        this.digest.update(input);
    }
    @Override
    public final void update(ByteBuffer buffer) {
        Preconditions.checkState(
                !done, "Cannot re-use a Hasher after calling hash() on it");
        this.digest.update(buffer);
    }

    @Override
    public final void update(byte[] input, int offset, int length) {
        Preconditions.checkState(
                !done, "Cannot re-use a Hasher after calling hash() on it");
        this.digest.update(input, offset, length);
    }

    @Override
    public final HashCode hash() {
        Preconditions.checkState(
                !done, "Cannot re-use a Hasher after calling hash() on it");
        // The flag is set before the digest is read, so the hasher is closed from this point on,
        // whatever happens next.
        this.done = true;
        // Truncate the digest when fewer output bytes were requested
        return this.outputBytes == this.digest.getDigestLength() ? new ByteArrayHashCode(this.digest.digest()) : new ByteArrayHashCode(Arrays.copyOf(this.digest.digest(), this.outputBytes));
    }
}
