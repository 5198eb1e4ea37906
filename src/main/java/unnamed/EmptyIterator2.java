/*
 * Iterator over nothing: hasNext always returns false, next always throws NoSuchElementException
 * and remove always throws UnsupportedOperationException, whatever kind is.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator2 implements Iterator {
  public final int kind;

  public EmptyIterator2(int kind){
    this.kind = kind;
  }

  public boolean hasNext() {
    return false;
  }

  public Object next() {
    if(kind == 0)
        {throw new NoSuchElementException();}
    else {throw new NoSuchElementException();}
  }

  public void remove() {
      if(kind == 0)
          {throw new UnsupportedOperationException();}
      else {throw new UnsupportedOperationException();}
  }
}
