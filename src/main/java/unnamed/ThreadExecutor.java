/*
 * Runs tasks on a thread chosen by kind: 0 and 3 run the task inline on the caller's thread, 1
 * posts it to the main thread through ArchTaskExecutor, 2 hands it to ArchTaskExecutor's disk I/O
 * executor, and 4 and every other value post it to a Handler on the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {

    public final int kind;

    public ThreadExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Runs synchronously, so any exception from the task reaches the caller of
                // execute.
                runnable.run();
                return;
            case 1:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 2:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            case 3:
                runnable.run();
                return;
            case 4:
                // Builds a new Handler on each call; the task runs on a later main-loop turn even
                // when execute is called from the main thread.
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            default:
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
        }
    }
}
