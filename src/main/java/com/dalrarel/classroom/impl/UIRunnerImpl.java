/*
 * Queues runnables on the given Android Handler, so they run on that handler's looper thread. They
 * run either as soon as the queue reaches them, or after a delay given in milliseconds.
 */
package com.dalrarel.classroom.impl;

import android.os.Handler;

import com.dalrarel.classroom.UIRunner;

public class UIRunnerImpl implements UIRunner {
    public UIRunnerImpl(Handler handler) {
        handler_ = handler;
    }
    public void invokeLater(Runnable r) {
        handler_.post(r);
    }
    public void invokeAfter(Runnable r, long millis) {
        handler_.postDelayed(r, millis);
    }
    private Handler handler_;
}
