/*
 * The static initializer chooses a Supplier once: variant 1 if constructing LongCounter2 succeeds,
 * otherwise variant 3 after any Throwable, including linkage errors. getInstance calls it and
 * casts each result to LongSumAccumulator.
 */
package unnamed;

import com.google.common.base.Supplier;

public abstract class PlatformHolder {
    public static final Supplier supplier;

    static {
        PlatformVariant variant;
        try {
            new LongCounter2();

            variant = new PlatformVariant(1);
        } catch (Throwable t) {
            variant = new PlatformVariant(3);
        }
        supplier = variant;
    }

    public static LongSumAccumulator getInstance() {
        return (LongSumAccumulator) supplier.get();
    }
}
