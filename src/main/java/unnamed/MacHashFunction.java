/*
 * Adapts a javax.crypto Mac to the hash-function type. The constructor builds and keys one Mac as
 * a prototype. newHasher gives each MacHasher its own Mac, cloned from the prototype when the
 * provider allows it or freshly created and keyed otherwise.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Hasher;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

/** {@link HashFunction} implementation that uses a {@link Mac} internally. */
public final class MacHashFunction extends AbstractHashFunction {
  public final Mac prototype;
  public final Key key;
  public final String toString;
  public final int bits;
  public final boolean supportsClone;

  public MacHashFunction(String algorithmName, Key key, String toString) {
    super(0);
    Mac mac;
    try {
      mac = Mac.getInstance(algorithmName);
      mac.init(key);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e);
    }

    this.prototype = mac;
    this.key = Preconditions.checkNotNull(key);
    this.toString = Preconditions.checkNotNull(toString);
    // getMacLength counts bytes: HmacSHA256 gives 32, so bits is 256.
    this.bits = prototype.getMacLength() * Byte.SIZE;
    boolean cloneable = false;
    try {
      // Cloning is tried once here, so newHasher knows in advance whether to clone or to build a
      // new Mac.
      prototype.clone();
      cloneable = true;
    } catch (CloneNotSupportedException e) {
      // cloning is not supported, so new hashers use fresh Mac instances
    }
    this.supportsClone = cloneable;
  }

  @Override
  public final int bits() {
    return bits;
  }

  @Override
  public final Hasher newHasher() {
    if (supportsClone) {
      try {
        return new MacHasher((Mac) prototype.clone());
      } catch (CloneNotSupportedException e) {
        // falls through
      }
    }

    // A new Mac has to be keyed again with the stored key, because only a clone carries the
    // prototype's initialization.
    String algorithmName = prototype.getAlgorithm();
    Mac mac;
    try {
      mac = Mac.getInstance(algorithmName);
      mac.init(key);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e);
    }
    return new MacHasher(mac);
  }

  @Override
  public final String toString() {
    return toString;
  }
}
