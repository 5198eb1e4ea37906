/*
 * Holds one string name, fixed at construction and possibly null.
 */
package unnamed;

public final class NamedValue {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }
}
