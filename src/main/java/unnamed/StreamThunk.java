/*
 * Puts off one of four Stream operations until f is called, with mode choosing which. Mode 0
 * interleaves second with first's tail. Mode 1 applies zapp to both tails. Mode 2 calls sequenceW
 * on first with second's tail. Any other mode appends second to first's tail. Each tail is forced
 * with _1() only when f runs.
 */
package unnamed;

import fj.F0;
import fj.data.Stream;

public final class StreamThunk implements F0 {
   public final int mode;
   public final Stream first;
   public final Stream second;

   public StreamThunk(final Stream first, final Stream second, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   public final Object f() {
      switch (this.mode) {
         case 0: {
            Stream tail = (Stream)this.first.tail()._1();
            return this.second.interleave(tail);
         }
         case 1: {
            Stream first = (Stream)this.first.tail()._1();
            Stream second = (Stream)this.second.tail()._1();
            return first.zapp(second);
         }
         case 2: {
            Stream second = (Stream)this.second.tail()._1();
            return this.first.sequenceW(second);
         }
         default: {
            Stream firstTail = (Stream)this.first.tail()._1();
            return firstTail.append(this.second);
         }
      }
   }
}
