package com.obrinex.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Runs the tasks given to it one after another on its own looper thread. requestStart starts the
 * thread; clear drops the tasks still queued.
 */
public class LooperExecutor implements Executor {

    private final Object lock = new Object();
    private HandlerThread thread;
    private Handler handler;

    public void requestStart() {
        synchronized (lock) {
            if (thread != null) {
                return;
            }
            thread = new HandlerThread("LooperExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void clear() {
        synchronized (lock) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        boolean onLooperThread;
        synchronized (lock) {
            if (handler == null) {
                // Not started: the task is dropped.
                return;
            }
            onLooperThread = Thread.currentThread() == thread;
            if (!onLooperThread) {
                handler.post(command);
            }
        }
        // A task given on the looper thread itself runs at once, outside the lock.
        if (onLooperThread) {
            command.run();
        }
    }
}
