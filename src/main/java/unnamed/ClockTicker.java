/*
 * Ticker whose time source is chosen by kind: 0 always reads zero, 1 reads elapsed real time in
 * nanoseconds, and any other kind scales the millisecond clock.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.base.Ticker;

public final class ClockTicker extends Ticker {
   public final int kind;

   public ClockTicker(int kind) {
      this.kind = kind;
   }

   @Override
   public final long read() {
      switch(this.kind) {
      case 0:
         return 0;
      case 1:
         return SystemClock.elapsedRealtimeNanos();
      default:
         // Readings move in whole-millisecond steps; for example, 5 ms reads as 5,000,000 ns.
         return SystemClock.elapsedRealtime() * (long)1000000;
      }
   }
}
