/*
 * Closeable holding a PendingIntent finish callback and a one-shot latch. Closing drops the
 * callback unless keepCallback was set, then releases the latch. Further closes leave the latch
 * count at zero.
 */
package unnamed;

import android.app.PendingIntent;

import java.io.Closeable;
import java.util.concurrent.CountDownLatch;

public final class PendingIntentCloser implements Closeable {

  public PendingIntent.OnFinished callback;
  public boolean keepCallback;
  public final CountDownLatch latch = new CountDownLatch(1);

  public PendingIntentCloser(PendingIntent.OnFinished callback) {
    this.callback = callback;
    this.keepCallback = false;
  }

  @Override // java.io.Closeable
  public void close() {
    if (!this.keepCallback) {
      this.callback = null;
    }
    this.latch.countDown();
  }
}
