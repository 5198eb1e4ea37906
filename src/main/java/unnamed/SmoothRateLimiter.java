package unnamed;

import com.google.common.math.LongMath;
import com.google.common.util.concurrent.RateLimiter;

import java.util.concurrent.TimeUnit;

/**
 * Rate limiter that keeps unused permits up to a maximum and spends them before
 * waiting for fresh permits at the stable interval.
 */
public abstract class SmoothRateLimiter extends RateLimiter {
    // The currently stored permits.
    public double storedPermits;

    // The maximum number of stored permits.
    public double maxPermits;

    // QPS period in micros second, example: if QPS rate of 1 request/second, then
    //  the stableIntervalMicros = 1*1000*1000 = 1,000,000. Microseconds
    public double stableIntervalMicros;
    public long nextFreeTicketMicros = 0L; // could be either in the past or future

    public SmoothRateLimiter(RateConfig rateConfig) {
        super(rateConfig);
    }

    @Override
    public final double doGetRate() {
        // Inverse of stableIntervalMicros; for example, 200,000 micros per permit gives 5 permits
        // per second.
        return TimeUnit.SECONDS.toMicros(1L) / this.stableIntervalMicros;
    }

    @Override
    public final void doSetRate(double permitsPerSecond, long nowMicros) {
        // Count permits earned so far at the old interval before the new one takes effect.
        this.resync(nowMicros);
        double stableIntervalMicros = TimeUnit.SECONDS.toMicros(1L) / permitsPerSecond;
        this.stableIntervalMicros = stableIntervalMicros;
        doSetRate(permitsPerSecond, stableIntervalMicros);
    }

    public abstract void doSetRate(double permitsPerSecond, double stableIntervalMicros);

    // Time at which the next permit becomes available.
    @Override
    public final long d() {
        return this.nextFreeTicketMicros;
    }

    @Override
    public final long reserveEarliestAvailable(int requiredPermits, long nowMicros) {
        this.resync(nowMicros);
        // Returns the ticket time from before this request, so this caller waits only for earlier
        // debt, and its own cost delays the next caller.
        long returnValue = this.nextFreeTicketMicros;
        // Stored permits are spent first and priced by the subclass; only the remainder waits at
        // the stable interval.
        double storedPermitsToSpend = Math.min((double) requiredPermits, this.storedPermits); // don't go over stored permits
        double freshPermits = (double) requiredPermits - storedPermitsToSpend;
        long durationMicros = this.storedPermitsToWaitTime(this.storedPermits, storedPermitsToSpend)
                + (long) (freshPermits * this.stableIntervalMicros);

        // saturatedAdd stops at Long.MAX_VALUE instead of wrapping to a negative time.
        this.nextFreeTicketMicros = LongMath.saturatedAdd(this.nextFreeTicketMicros, durationMicros);
        this.storedPermits -= storedPermitsToSpend;
        return returnValue;
    }

    public abstract long storedPermitsToWaitTime(double storedPermits, double permitsToTake);
    public abstract double coolDownIntervalMicros();

    public final void resync(long nowMicros) {
        long currentNextFreeTicketMicros = this.nextFreeTicketMicros;
        if (nowMicros > currentNextFreeTicketMicros) {
            // For example, 2,000,000 idle micros with a 500,000 micro cool-down adds 4 permits,
            // capped at maxPermits.
            double newPermits = (double) (nowMicros - currentNextFreeTicketMicros) / this.coolDownIntervalMicros();
            this.storedPermits = Math.min(this.maxPermits, this.storedPermits + newPermits);
            // Moving the ticket to now stops the same idle time being counted again.
            this.nextFreeTicketMicros = nowMicros;
        }
    }
}
