/*
 * A sorted set multimap wrapper that runs each call on the wrapped multimap while holding the
 * shared mutex. get wraps the returned sorted set in a SortedDelegate given the same mutex.
 * removeAll and replaceValues return the wrapped map's result directly.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.SortedSetMultimap;

import java.util.Comparator;
import java.util.SortedSet;

public final class SynchronizedSortedSetMultimap
  extends SynchronizedSetMultimap
  implements SortedSetMultimap
{
  public SynchronizedSortedSetMultimap(Object delegate, Object mutex)
  {
    super(delegate, mutex);
  }
  
  @Override
  public final SortedSet get(Object key)
  {
    synchronized (this.mutex)
    {
      return new SortedDelegate((SortedSet)((SortedSetMultimap)delegate()).get(key), this.mutex);
    }
  }
  
  @Override
  public final SortedSet removeAll(Object key)
  {
    synchronized (this.mutex)
    {
      return ((SortedSetMultimap)delegate()).removeAll(key);
    }
  }
  
  @Override
  public final SortedSet replaceValues(Object key, Iterable values)
  {
    synchronized (this.mutex)
    {
      return ((SortedSetMultimap)delegate()).replaceValues(key, values);
    }
  }
  
  @Override
  public final Multimap multimapDelegate()
  {
    // Both delegate accessors narrow the superclass delegate to SortedSetMultimap and take no
    // lock.
    return (SortedSetMultimap)super.delegate();
  }
  
  @Override
  public final SetMultimap delegate()
  {
    return (SortedSetMultimap)super.delegate();
  }
  
  @Override
  public final Comparator valueComparator()
  {
    synchronized (this.mutex)
    {
      return ((SortedSetMultimap)delegate()).valueComparator();
    }
  }
}
