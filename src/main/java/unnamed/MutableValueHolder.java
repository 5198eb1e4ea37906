/*
 * Plain mutable holder of an object, a flag, a count and an x/y float pair, all public and with no
 * behavior.
 */
package unnamed;

public final class MutableValueHolder {
    public Object value;
    public boolean enabled;
    public int count;
    public float x;
    public float y;
}
