/*
 * Accumulates long values into a running sum that can be read and reset.
 */
package unnamed;

public interface LongSumAccumulator {
   void reset();

   void add(long value);

   long sum();
}
