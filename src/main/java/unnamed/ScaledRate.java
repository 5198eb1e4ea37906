/*
 * Rate-limiter variant whose stored permits add no extra wait time and whose cool-down interval
 * equals the stable interval. Each rate change sets maxPermits to scale times permitsPerSecond,
 * and scale is fixed at 1.
 */
package unnamed;

public final class ScaledRate extends SmoothRateLimiter {
    public final double scale;

    public ScaledRate(RateConfig rateConfig) {
        super(rateConfig);
        this.scale = 1.0d;
    }

    @Override // unnamed.SmoothRateLimiter
    public final double coolDownIntervalMicros() {
        return this.stableIntervalMicros;
    }

    @Override // unnamed.SmoothRateLimiter
    public final void applyRate(double permitsPerSecond, double intervalMicros) {
        double oldMaxPermits = this.maxPermits;
        this.maxPermits = this.scale * permitsPerSecond;
        if (oldMaxPermits != Double.POSITIVE_INFINITY) {
            // Stored permits are rescaled in proportion to the new maximum: going from 10 to 20
            // turns 4 stored permits into 8. A previous maximum of 0 resets them to 0, and an
            // infinite previous maximum fills them up to the new maximum.
            this.storedPermits = oldMaxPermits != 0.0d ? (this.storedPermits * this.maxPermits) / oldMaxPermits : 0.0d;
        } else {
            this.storedPermits = this.maxPermits;
        }
    }

    @Override // unnamed.SmoothRateLimiter
    public final long storedPermitsToWaitTime(double available, double requested) {
        return 0L;
    }
}
