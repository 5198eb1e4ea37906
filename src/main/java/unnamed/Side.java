/*
 * Four-way choice: both sides, left only, right only, or neither.
 */
package unnamed;

public enum Side {
    BOTH, 
    LEFT,
    RIGHT, 
    NONE
}
