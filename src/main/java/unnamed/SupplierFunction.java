/*
 * Adapts a Guava Supplier into a Function that ignores its input and returns supplier.get() on
 * every call. Equality and hashing follow the wrapped supplier, and toString mirrors Guava's
 * Functions.forSupplier form.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;

public final class SupplierFunction implements Function, Serializable {

    public final Supplier supplier;

    public SupplierFunction(Supplier supplier) {
        // A null supplier fails here with NullPointerException, rather than at the first apply().
        this.supplier = Preconditions.checkNotNull(supplier);
    }

    @Override  // com.google.common.base.Function
    public Object apply(Object object) {
        return this.supplier.get();
    }

    @Override
    public boolean equals(Object object) {
        if(object instanceof SupplierFunction) {
            return this.supplier.equals(((SupplierFunction)object).supplier);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.supplier.hashCode();
    }

    @Override
    public String toString() {
        return "Functions.forSupplier(" + this.supplier + ")";
    }
}
