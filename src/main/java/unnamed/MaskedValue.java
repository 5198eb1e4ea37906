/*
 * Contract for an object that reports an int mask together with an int value.
 */
package unnamed;

public interface MaskedValue {
    int getMask();

    int getValue();
}
