/*
 * Compares byte arrays lexicographically, treating each byte as unsigned from 0 to 255.
 */
package unnamed;

import com.google.common.primitives.UnsignedBytes;

import java.util.Comparator;

public enum UnsignedBytesComparator implements Comparator<byte[]> {
  INSTANCE;

  @Override
  public int compare(byte[] left, byte[] right) {
    int minLength = Math.min(left.length, right.length);

    for (int i = 0; i < minLength; ++i) {
      // A byte of -1 counts as 255, so it sorts after 1.
      int result = UnsignedBytes.compare(left[i], right[i]);
      if (result != 0) {
        return result;
      }
    }

    // If one array is a prefix of the other, the shorter sorts first; e.g. {1} against {1, 0}
    // gives 1 - 2 = -1.
    return left.length - right.length;
  }

  @Override
  public String toString() {
    return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
  }
}
