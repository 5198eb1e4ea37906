/*
 * Backs fj Option's present case; some() returns the stored value unchanged.
 */
package unnamed;

import fj.data.Option;

/**
 * Option that holds a value.
 */
public final class SomeOption extends Option {
    public final Object value;

    public SomeOption(Object value) {
        this.value = value;
    }

    @Override
    public final Object some() {
        return value;
    }
}
