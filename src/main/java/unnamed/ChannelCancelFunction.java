/*
 * Adapts channel cancellation to a one-argument Kotlin function. Invoking it treats the argument
 * as the cause, cancels the held receive channel with it through cancelConsumed, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelCancelFunction implements Function1 {
    public final int kind;
    public final ReceiveChannel channel;

    public ChannelCancelFunction(ReceiveChannel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object o) {
        // Every kind value takes the same path, so kind does not change the result.
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) o;
                ChannelsKt.cancelConsumed(channel, throwable);
                return Unit.INSTANCE;
            default:
                throwable = (Throwable) o;
                ChannelsKt.cancelConsumed(channel, throwable);
                return Unit.INSTANCE;
        }
    }
}
