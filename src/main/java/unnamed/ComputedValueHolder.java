/*
 * Entry whose value starts null and can be assigned later. volatile makes each write visible to
 * getValue on other threads.
 */
package unnamed;

public class ComputedValueHolder extends KeyedEntry {
    public volatile Object value = null;

    public ComputedValueHolder(int hash, Object key) {
        super(hash, key);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
