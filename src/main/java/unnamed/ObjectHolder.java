/*
 * Holds one object reference, set once in the constructor.
 */
package unnamed;

public final class ObjectHolder {
    public final Object object;

    public ObjectHolder(Object object) {
        this.object = object;
    }
}
