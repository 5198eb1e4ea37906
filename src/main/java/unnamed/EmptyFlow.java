/*
 * A Flow that emits nothing: collect returns Unit at once without touching the collector, so the
 * single stateless EMPTY instance can be shared.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlow implements Flow {
    public static final EmptyFlow EMPTY = new EmptyFlow();

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
