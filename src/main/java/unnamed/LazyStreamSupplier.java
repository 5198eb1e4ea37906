/*
 * Lazily produces a Stream derived from the stored one, chosen by selector. Selectors 0 and 1, and
 * any value above 4, return it unchanged. Selector 2 returns the tails of its tail, 3 returns its
 * tail's inits each prefixed with the head, and 4 returns an endless cycle.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.Unit;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.Stream;

import java.io.Reader;

public final class LazyStreamSupplier implements F0 {
  public final Stream stream;
  public final int selector;
  
  public LazyStreamSupplier(Stream stream, int selector) {
    this.selector = selector;
    this.stream = stream;
  }

  @Override
  public final Object f() {
    switch (selector) {
      case 0:
        F<Reader, IO<Unit>> closeReader = IOFunctions.closeReader;
        return stream;
      case 1:
        return stream;
      case 2:
        // Cases 2 and 3 take the tail, and case 3 also the head, so the stream must be non-empty.
        return ((Stream) stream.tail()._1()).tails();
      case 3:
        return ((Stream)stream.tail()._1()).inits().map((F)Stream.cons_().f(stream.head()));
      case 4:
        return Stream.cycle(stream);
      default:
        return stream;
    }
  }
}
