/*
 * Sets the thread to Android's lowest priority, 19, and then waits on itself. The loop absorbs
 * notifications, so only an interrupt ends the thread.
 */
package unnamed;

public final class PriorityWaitThread extends Thread {
    public PriorityWaitThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
