/*
 * Rate limiter whose permit cost rises above a threshold of stored permits, so a limiter that has
 * been idle long starts slow and then speeds up. applyRate derives thresholdTime, maxPermits and
 * slope from the warm-up period and the stable interval. storedPermitsToWaitTime then prices
 * stored permits from those values.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class WarmUpRateLimiter extends SmoothRateLimiter {
    public final double coldFactor;
    public final long intervalMicros;
    public double slope;
    public double thresholdTime;

    public WarmUpRateLimiter(RateConfig rateConfig, long warmUpPeriod, TimeUnit timeUnit) {
        super(rateConfig);
        this.intervalMicros = timeUnit.toMicros(warmUpPeriod);
        // The cold interval is three times the stable interval.
        this.coldFactor = 3.0d;
    }

    @Override
    public final double coolDownIntervalMicros() {
        // With the example below, 1,000,000 / 2 gives 500,000 micros per permit, so an empty store
        // refills to maxPermits over one warm-up period.
        return this.intervalMicros / this.maxPermits;
    }

    @Override
    public final void applyRate(double permitsPerSecond, double stableIntervalMicros) {
        double oldMaxPermits = this.maxPermits;
        double factor = this.coldFactor;
        long warmUpMicros = this.intervalMicros;
        // Worked example: 2 permits per second gives a stable interval of 500,000 micros. With a 1
        // s warm-up, thresholdTime is 500,000 / 500,000 = 1, maxPermits is 1 + 2,000,000 /
        // 2,000,000 = 2, and slope is 1,000,000 / 1 = 1,000,000.
        this.thresholdTime = (warmUpMicros * 0.5d) / stableIntervalMicros;
        this.maxPermits = this.thresholdTime + (warmUpMicros * 2.0d) / (stableIntervalMicros + (factor * stableIntervalMicros));
        this.slope = ((factor * stableIntervalMicros) - stableIntervalMicros) / (this.maxPermits - this.thresholdTime);
        if (oldMaxPermits == Double.POSITIVE_INFINITY) {
            this.storedPermits = 0.0d;
        } else {
            // An old maxPermits of 0 starts the store full. Otherwise the fill fraction is kept,
            // so 2 stored of 4 becomes 1 of 2.
            this.storedPermits = oldMaxPermits == 0.0d ? this.maxPermits : (this.storedPermits * this.maxPermits) / oldMaxPermits;
        }
    }

    @Override
    public final long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
        double permitsAboveThreshold = storedPermits - this.thresholdTime;
        long micros;
        if (permitsAboveThreshold > 0.0d) {
            double permitsAboveThresholdToTake = Math.min(permitsAboveThreshold, permitsToTake);
            double stable = this.stableIntervalMicros;
            double slope = this.slope;
            // Area of the trapezoid under the sloped part of the interval curve
            micros = (long) (((permitsAboveThreshold - permitsAboveThresholdToTake) * slope + stable
                    + (permitsAboveThreshold * slope + stable)) * permitsAboveThresholdToTake / 2.0d);
            // Permits left after the sloped part are charged at the stable interval below.
            permitsToTake -= permitsAboveThresholdToTake;
        } else {
            micros = 0L;
        }
        // Taking 2 of 2 stored in the example: the permit above the threshold costs (500,000 +
        // 1,500,000) × 1 / 2 = 1,000,000 micros, and the other costs the stable 500,000, totalling
        // 1,500,000.
        return micros + (long) (this.stableIntervalMicros * permitsToTake);
    }
}
