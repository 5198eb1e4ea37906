/*
 * Forwards a PendingIntent send-finished event to the callback stored on a PendingIntentCloser,
 * after blocking until the closer's latch opens. Interrupts during the wait do not end it. They
 * are recorded, and the thread's interrupt flag is set again before returning or rethrowing.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

public final class PendingIntentFinishedListener
        implements PendingIntent.OnFinished {
    public final PendingIntentCloser owner;

    public PendingIntentFinishedListener(PendingIntentCloser owner) {
        this.owner = owner;
    }

    @Override
    public final void onSendFinished(final PendingIntent pendingIntent, final Intent intent,
                                     final int resultCode, final String data, final Bundle extras) {
        final PendingIntentCloser owner = this.owner;
        boolean flag = false;
        // Wait for the latch without giving up on interrupts, restoring the interrupt flag afterwards
        while (true) {
            try {
                owner.latch.await();
            } catch (final InterruptedException ex) {
                flag = true;
                continue;
            } catch (final Throwable ex) {
                if (flag) {
                    Thread.currentThread().interrupt();
                }
                throw ex;
            }
            if (flag) {
                Thread.currentThread().interrupt();
            }
            // The callback is cleared after it runs, so a later finish event on the same closer
            // finds null and forwards nothing.
            final PendingIntent.OnFinished onFinished = owner.callback;
            if (onFinished != null) {
                onFinished.onSendFinished(pendingIntent, intent, resultCode, data,
                        extras);
                owner.callback = null;
            }
            return;
        }
    }
}
