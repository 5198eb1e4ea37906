/*
 * Holds an amount, a factor that starts at -4.2, and a FloatTracker of its own for each instance.
 */
package unnamed;

public final class MotionState
{
    public float amount;
    public float factor;
    public final FloatTracker tracker;
    
    public MotionState() {
        this.factor = -4.2f;
        this.tracker = new FloatTracker();
    }
}
