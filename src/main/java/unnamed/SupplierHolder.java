/*
 * Chooses SUPPLIER once, at class load: PlatformVariant(0) when a ConcurrentLongCounter can be
 * built, otherwise PlatformVariant(2) after any Throwable.
 */
package unnamed;

import com.google.common.base.Supplier;

public abstract class SupplierHolder {
    public static final Supplier SUPPLIER;

    static {
        PlatformVariant s;
        try {
            new ConcurrentLongCounter();
            s = new PlatformVariant(0);
        } catch (Throwable t) {
            s = new PlatformVariant(2);
        }
        SUPPLIER = s;
    }
}
