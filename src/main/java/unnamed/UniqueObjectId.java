/*
 * Builds an uppercase hex identifier from the current time, a shared counter and the process id.
 * It then appends the start of a SHA-1 hash that is computed once per class load from a random
 * UUID and the clock. The time and counter part changes from one instance to the next. The hash
 * suffix is the same for every instance created while the class stays loaded.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueObjectId {

  public static final String SESSION_ID =
      CommonUtils.sha1(UUID.randomUUID().toString() + System.currentTimeMillis());
  /**
   * Incremented before use, so the first id uses 1. Only its low 16 bits reach the id, so 65536
   * encodes the same as 0.
   */
  public static final AtomicLong counter = new AtomicLong(0);
  public final String id;

  /**
   * Creates a new UniqueObjectId from the following byte sequence: [0-3]: a timestamp in seconds
   * [4-5]: a timestamp in milliseconds [6-7]: a counter [8-9]: a process Id
   */
  public UniqueObjectId() {
    Date date = new Date();
    long epochTime = date.getTime();
    // Seconds since the epoch fill four bytes after an int cast, and the leftover 0 to 999
    // milliseconds fit in two.
    long seconds = epochTime / 1000;
    long milliseconds = epochTime % 1000;
    byte[] secondsArr = ByteBuffer.allocate(4).putInt((int) seconds).array();

    byte[] millisArr = toTwoBytes(milliseconds);
    byte[] counterValue = toTwoBytes(counter.incrementAndGet());
    byte[] pidValue = toTwoBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
    // The substrings take characters 0 to 20 of the hex text and join them with the first 12
    // characters of SESSION_ID before the whole result is uppercased.
    String sequence =
        CommonUtils.hexify(
            new byte[] {
              secondsArr[0],
              secondsArr[1],
              secondsArr[2],
              secondsArr[3],
              millisArr[0],
              millisArr[1],
              counterValue[0],
              counterValue[1],
              pidValue[0],
              pidValue[1]
            });
    id =
        String.format(
                Locale.US,
                "%s%s%s%s",
                sequence.substring(0, 12),
                sequence.substring(12, 16),
                sequence.subSequence(16, 20),
                SESSION_ID.substring(0, 12))
            .toUpperCase(Locale.US);
  }

  /**
   * Keeps only the low 16 bits, in ByteBuffer's default big-endian order. For example, 258 gives
   * bytes 0x01, 0x02.
   */
  public static byte[] toTwoBytes(long lval) {
    return ByteBuffer.allocate(2).putShort((short) lval).array();
  }

  @Override // java.lang.Object
  public String toString() {
    return this.id;
  }
}
