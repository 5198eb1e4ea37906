/*
 * Lets a coroutine Job interrupt the thread that created this node when the job is cancelled, and
 * lets that thread end the arrangement without a stray interrupt. invoke moves the state from 0 to
 * 2, interrupts the captured thread and then sets 3. clearInterrupt moves 0 to 1 and disposes the
 * handle, or waits out state 2 and then clears the interrupt flag. Compare-and-set on the shared
 * state lets only one of the two paths leave state 0. clearInterrupt must run on the captured
 * thread, since Thread.interrupted clears only the calling thread's flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class InterruptibleJobNode extends JobNode {
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptibleJobNode.class, "_state$volatile");
    private volatile int _state$volatile;
    public DisposableHandle disposeHandle;
    /**
     * Captured at construction, so the node must be created on the thread that is to be
     * interrupted.
     */
    public final Thread thread = Thread.currentThread();

    public static void throwIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    // States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
    public final void clearInterrupt() {
        while (true) {
            int state = STATE_UPDATER.get(this);
            switch (state) {
                case 0:
                    // A failed compare-and-set means invoke changed the state at the same time;
                    // the loop reads it again.
                    if (!STATE_UPDATER.compareAndSet(this, state, 1)) {
                        break;
                    } else {
                        DisposableHandle dh = this.disposeHandle;
                        if (dh != null) {
                            dh.dispose();
                            return;
                        }
                        return;
                    }
                case 1:
                default:
                    // State 1 means clearInterrupt already ran, so a second call throws
                    // IllegalStateException.
                    throwIllegalState(state);
                    throw null;
                case 2:
                    // Wait until the interrupting thread has finished.
                    break;
                case 3:
                    // Clears the interrupt that invoke set, so it does not carry over into later
                    // work on this thread.
                    Thread.interrupted();
                    return;
            }
        }
    }

    @Override
    public final boolean getOnCancelling() {
        // True asks the job to call invoke as soon as cancellation begins, not only on completion.
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        boolean updated;
        do {
            int state = STATE_UPDATER.get(this);
            switch (state) {
                case 0:
                    updated = STATE_UPDATER.compareAndSet(this, state, 2);
                    break;
                case 1:
                case 2:
                // Already finished, interrupting or interrupted, so a repeated cancel interrupts
                // the thread at most once.
                case 3:
                    return;
                default:
                    throwIllegalState(state);
                    throw null;
            }
        } while (!updated);
        this.thread.interrupt();
        // Set only after interrupt returns; clearInterrupt spins while the state is 2 until this
        // write is made.
        STATE_UPDATER.set(this, 3);
    }
}
