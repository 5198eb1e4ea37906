package com.dalrarel.classroom;

/**
 * To decouple the invocation of a Runnable on the UI thread.
 */
public interface UIRunner {

    /**
     * Causes the Runnable to be added to the message queue, to be run on the UI Thread.
     */
    void invokeLater(Runnable task);

    /**
     * Causes the Runnable to be run on the UI Thread after the given delay.
     */
    void invokeAfter(Runnable task, long delay);
}
