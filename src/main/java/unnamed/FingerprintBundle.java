package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Serialized form: the name in modified UTF-8 with a two-byte length, an int count, then each
 * fingerprint as an int length and its bytes. For example, name "ab" with one 3-byte fingerprint
 * gives 4 + 4 + 4 + 3 = 15 bytes.
 */
public final class FingerprintBundle
{
/**
 * Bytes representation of this bundle. This field is always non-{@code null}.
 */
public final byte[] bytes;
/**
 * Name written ahead of the fingerprints. This string is {@code null} until
 * {@link #ensureParsed()} runs if the bundle was instantiated from raw bytes.
 *
 * @see #FingerprintBundle(byte[], String, ArrayList)
 */
public String name;
/**
 * Fingerprints of this bundle. This value is {@code null} until
 * {@link #ensureParsed()} runs if the bundle was instantiated from raw bytes.<p/>
 * <p/>
 * If the instance was created through
 * {@link #FingerprintBundle(byte[], String, ArrayList)}, this field holds
 * copies of the supplied arrays.
 */
public ArrayList<byte[]> fingerprints;

public FingerprintBundle(byte[] bytes)
  {
    this.bytes = bytes;
  }

/**
 * Nothing checks that bytes actually encode this name and these fingerprints, so callers must keep
 * them in agreement.
 */
public FingerprintBundle(byte[] bytes, String name, ArrayList<byte[]> fingerprints)
  {
    this.bytes = bytes;
    this.name = name;
    this.fingerprints = new ArrayList<>(fingerprints.size());
    for (byte[] fingerprint : fingerprints) this.fingerprints.add(Arrays.copyOf(fingerprint, fingerprint.length));
  }

/**
 * Sorts the caller's list in place, so the list's order changes after the call.
 */
public static FingerprintBundle serialize(String name, ArrayList<byte[]> fingerprints) throws IOException
  {
    // Sort the fingerprints so that the serialized form does not depend on the input order
    Collections.sort(fingerprints, new SwitchingComparator(13));
    
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    DataOutputStream dataStream = new DataOutputStream(byteStream);
    dataStream.writeUTF(name);
    dataStream.writeInt(fingerprints.size());
    for (byte[] fingerprint : fingerprints)
      {
        dataStream.writeInt(fingerprint.length);
        dataStream.write(fingerprint);
      }
    dataStream.flush();
    
    // The constructor copies the fingerprints
    return new FingerprintBundle(byteStream.toByteArray(), name, fingerprints);
  }

/**
 * Reads the name and the fingerprints from the bytes if that was not done yet.
 */
public final void ensureParsed() throws IOException
  {
    // A null name marks the bundle as unparsed. After parsing, later calls do nothing.
    if (name == null)
      {
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(bytes));
        
        name = input.readUTF();
        final int count = input.readInt();
        // A negative count makes this constructor throw IllegalArgumentException.
        fingerprints = new ArrayList<>(count);
        
        for (int i = 0; i < count; i += 1)
          {
            int length = input.readInt();
            byte[] fingerprint = new byte[length];
            // A short read, such as from truncated bytes, throws IllegalStateException rather than
            // IOException.
            if (length != 0 && input.read(fingerprint) != length) throw new IllegalStateException("Could not read fingerprint");
            fingerprints.add(fingerprint);
          }
      }
  }

/**
 * Equality and hash use only bytes, so they agree whether or not either bundle has been parsed.
 */
@Override
public final boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FingerprintBundle bundle = (FingerprintBundle) o;
    return Arrays.equals(bytes, bundle.bytes);
  }

@Override
public final int hashCode()
  {
    return Arrays.hashCode(bytes);
  }
}
