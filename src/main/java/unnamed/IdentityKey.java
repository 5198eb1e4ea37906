/*
 * A key that pairs a message with an int tag and matches on the message's reference identity, not
 * its content.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class IdentityKey {
    public final Object message;
    public final int tag;

    public IdentityKey(int i, MessageLite messageLite) {
        this.message = messageLite;
        this.tag = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        // Because == is used, two equal but distinct messages give different keys.
        return this.message == identityKey.message && this.tag == identityKey.tag;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // identityHashCode keeps the hash in line with the == test in equals.
        return this.tag + (System.identityHashCode(this.message) * 65535);
    }
}
