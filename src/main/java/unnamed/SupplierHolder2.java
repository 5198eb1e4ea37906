/*
 * Guava Supplier with two behaviors picked by constructor. A Class argument yields a new empty
 * EnumSet of that enum on each get. A Supplier argument is wrapped so that each get runs while
 * holding the supplier's own monitor.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.EnumSet;

public final class SupplierHolder2 implements Supplier, Serializable {
    public final Object value;
    public final int kind;

    public SupplierHolder2(Class cls) {
      this.kind = 0;
      this.value = Preconditions.checkNotNull(cls);
    }
    public SupplierHolder2(Supplier supplier) {
      this.kind = 1;
      this.value = Preconditions.checkNotNull(supplier);
    }

    @Override
    public Object get() {
      switch (this.kind){
        case 0:
          // A non-enum class makes EnumSet.noneOf throw ClassCastException at get time, not at
          // construction.
          return EnumSet.noneOf((Class) this.value);
        default:
          Supplier supplier = (Supplier) this.value;
          // Locks on the wrapped supplier itself, so other code synchronizing on that object is
          // serialized with these calls.
          synchronized (supplier) {
            return supplier.get();
          }
      }
    }

    @Override
    public String toString() {
      switch (this.kind){
        case 1:
          return "Suppliers.synchronizedSupplier(" + ((Supplier) this.value) + ")";
        default:
          // The class-based kind falls back to Object's default identity string.
          return super.toString() ;
      }
    }
}
