/*
 * Two-way list iterator over a list whose size is captured at construction, starting at a given
 * position. The index sits between elements: next reads at the index and then advances, while
 * previous steps back and then reads.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzam;
import com.google.android.gms.internal.fido.zzat;
import com.google.android.gms.internal.fido.zzba;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends zzba
{
  public final zzat list;
  public final int size;
  public int index;

  public IndexedListIterator(zzat list, int start)
  {
    int size = list.size();
    zzam.zzb(start, size, "index");
    // Size is read once, so elements added to the list later are never reached by hasNext.
    this.size = size;
    this.index = start;

    this.list = list;
  }

  public final Object getElement(int index)
  {
    return this.list.get(index);
  }

  @Override
  public final boolean hasNext()
  {
    return this.index < this.size;
  }

  @Override
  public final boolean hasPrevious()
  {
    return this.index > 0;
  }

  @Override
  public final Object next()
  {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // From index 2, next returns element 2 and leaves the index at 3; previous then returns
    // element 2 again.
    return getElement(this.index++);
  }

  @Override
  public final int nextIndex()
  {
    return this.index;
  }

  @Override
  public final Object previous()
  {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return getElement(--this.index);
  }

  @Override
  public final int previousIndex()
  {
    return this.index - 1;
  }
}
