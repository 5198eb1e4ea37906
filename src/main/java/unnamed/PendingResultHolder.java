/*
 * Keeps a zaba callback for subclasses, which supply the work in execute.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaba;

public abstract class PendingResultHolder {
  public final zaba callback;

  public PendingResultHolder(zaba callback) {
    this.callback = callback;
  }

  public abstract void execute();
}
