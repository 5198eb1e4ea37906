/*
 * Cache value holder that keeps a plain strong reference. get and getValue return the same value;
 * it is always active, never loading and has no entry. copyFor returns this same instance, since a
 * strong reference needs no per-queue copy.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class StrongValueReference
  implements ValueReference
{
  public final Object value;
  
  public StrongValueReference(Object value)
  {
    this.value = value;
  }
  
  @Override
  public final ValueReference copyFor(ReferenceQueue queue, Object value, CacheEntry entry)
  {
    return this;
  }
  
  @Override
  public final Object get()
  {
    return value;
  }
  
  @Override
  public final CacheEntry getEntry()
  {
    return null;
  }
  
  @Override
  public final Object getValue()
  {
    return value;
  }
  
  @Override
  public int getWeight()
  {
    return 1;
  }
  
  @Override
  public final boolean isActive()
  {
    return true;
  }
  
  @Override
  public final boolean isLoading()
  {
    return false;
  }
  
  @Override
  public final void notifyNewValue(Object newValue) {}
}
