/*
 * A mutable pair of a long timestamp and a float value, set directly through public fields.
 */
package unnamed;

public final class TimedSample {
    public TimedSample() {
    }

    public long timestamp;
    public float value;
}
