/*
 * Hands out one lazily created value per index, held through a WeakSlotReference whose get() may
 * return null, in which case a new value is made. The slot count is the stripe mask plus one, for
 * example 16 for mask 15, or Integer.MAX_VALUE when the mask is -1.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class WeakReferenceArrayCache extends PowerOfTwoStriped {

  public final Supplier supplier;
  public final int size;
  public final AtomicReferenceArray slots;
  public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
  public WeakReferenceArrayCache(Supplier supplier, int concurrencyLevel) {
    super(concurrencyLevel);
    int size = this.mask == -1 ? Integer.MAX_VALUE : this.mask + 1;
    this.size = size;
    this.slots = new AtomicReferenceArray<>(size);
    this.supplier = supplier;
  }

  @Override
  public final Object getAt(int index) {
    if (this.size != Integer.MAX_VALUE) {
      Preconditions.checkElementIndex(index, this.size);
    }
    Object existingOverride = null;
    WeakSlotReference sampledWeakSlotRef = (WeakSlotReference)this.slots.get(index);
    if(sampledWeakSlotRef != null) {
      existingOverride = sampledWeakSlotRef.get();
    }
    if (existingOverride != null) {
      return existingOverride;
    } else {
      // The supplier runs before the swap, so under contention a value may be built and then
      // dropped when another thread installs its own first.
      Object newValue = this.supplier.get();
      WeakSlotReference newWeakSlotReference = new WeakSlotReference(index, newValue, referenceQueue);
      while (true) {
        if (!this.slots.compareAndSet(index, sampledWeakSlotRef, newWeakSlotReference)) {
          // The slot changed: a live value placed by another thread is returned, while an empty or
          // cleared slot is retried against the new sample.
          if (this.slots.get(index) != sampledWeakSlotRef) {
            sampledWeakSlotRef = (WeakSlotReference) this.slots.get(index);
            existingOverride = null;
            if (sampledWeakSlotRef != null) {
              existingOverride = sampledWeakSlotRef.get();
            }
            if (existingOverride != null) {
              return existingOverride;
            }
            continue;
          }
          continue;
        }
        // cleanup any enqueued references before returning
        for (Reference<?> ref; (ref = referenceQueue.poll()) != null; ) {
          WeakSlotReference slotRef = (WeakSlotReference) ref;
          int index2 = slotRef.index;
          // A slot is emptied only while it still holds this exact reference, so a newer reference
          // installed there is kept; this cleanup runs only after a successful install.
          while (!this.slots.compareAndSet(index2, slotRef, null)) {
            if (this.slots.get(index2) != slotRef) {
              break;
            }
          }
        }
        return newValue;
      }
    }

  }

  @Override
  public final int size() {
    return size;
  }
}
