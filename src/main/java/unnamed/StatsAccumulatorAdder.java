/*
 * Adds each double it is given to the StatsAccumulator passed with it.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjDoubleConsumer;

public final class StatsAccumulatorAdder implements ObjDoubleConsumer {
   public final void accept(Object t, double u) {
      ((StatsAccumulator)t).add(u);
   }
}
