/*
 * Object-int consumer that adds each int to the StatsAccumulator it is given, so repeated calls
 * build statistics in one accumulator; a non-StatsAccumulator first argument throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjIntConsumer;

public final class StatsAccumulatorConsumer implements ObjIntConsumer {
    @Override
    public final void accept(Object x, int y) {
        StatsAccumulator accumulator = (StatsAccumulator) x;
        accumulator.add(y);
    }
}
