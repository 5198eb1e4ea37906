package com.melnofen.android.BbFoundation.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Damped spring stepped by a java.util.Timer every 33 ms. Listener callbacks run on the timer's
 * thread, not the UI thread.
 */
public class BbSpring
{
    //[------------------------------------------------------------------------------]// UTILITY_METHODS
    /**
     * Starts the spring at the specified point a long as pressed shoots to normal.
     * @param stretch Points to stretch spring out to.
     */
    public synchronized void startSpring(float stretch)
    {
        if (this.timer != null)
        {
            // Timer.cancel() does not call the task's overridden cancel, so a restart does not
            // fire onSpringEnded for the interrupted run.
            timer.cancel();
            timer = null;
        }

        // Only position is reset. Velocity and force carry over from any previous run.
        position = -stretch;

        final Timer springTimer = new Timer();
        timer = springTimer;

        springTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public boolean cancel() {
                // Clears timer before notifying, so isIdle() already returns true inside
                // onSpringEnded.
                boolean ret = super.cancel();
                springTimer.cancel();
                boolean current;
                synchronized (BbSpring.this)
                {
                    current = timer == springTimer;
                    if (current)
                    {
                        timer = null;
                    }
                }
                if (current && updateListener != null)
                {
                    updateListener.onSpringEnded();
                }
                return ret;
            }

            @Override
            public void run() {
                // Explicit Euler step: position moves by the old velocity, then velocity takes the
                // new force. With stretch 10, the first tick gives force 6.5, position -10 and
                // velocity 6.5.
                force = -TENSION * position - FRICTION * velocity;
                position += velocity;
                velocity += force;

                if (updateListener != null)
                {
                    updateListener.onSpringUpdated(force, velocity, position);
                }

                // The (int) cast truncates, so any position in (-1, 1) counts as 0. Force and
                // velocity must also both be below 0.5 before the spring stops.
                if ((int)(position) == 0 && Math.abs(force) < 0.5f && Math.abs(velocity) < 0.5f)
                {
                    cancel();
                }
            }

        }, 0, SPRING_UPDATE_PERIOD);
    }

    /**
     * Returns whether the spring is idle or in the middle of coming back to normal state.
     * @return True if idle, false while in motion.
     */
    public synchronized boolean isIdle()
    {
        return timer == null;
    }

    //[------------------------------------------------------------------------------]// CALLBACK_LISTENER
    /**
     * Sets the listener to be called evertime the spring updates position.
     * @param listener Listener which will be called everytime spring position is updated.
     */
    public void setUpdateListener(SpringUpdateListener listener)
    {
        updateListener = listener;
    }

    //[------------------------------------------------------------------------------]// CALLBACK_INTERFACE
    /**
     * Interface responsoble for receiving spring update and ended events.
     */
    public interface SpringUpdateListener
    {
        /**
         * Updated event receiver. Called evertime the spring position gets updated.
         * @param force current lerped force.
         * @param velocity current lerped velocity.
         * @param position current lerped position of spring.
         */
        void onSpringUpdated(float force, float velocity, float position);

        /**
         * Called when the spring has ended it's animation
         */
        void onSpringEnded();
    }

    //[------------------------------------------------------------------------------]// INTERNAL_MEMBERS
    public float velocity = 0.0f;
    public float force = 0.0f;
    public float position = 0.0f;

    public Timer timer;

    public SpringUpdateListener updateListener;

    //[------------------------------------------------------------------------------]// CONSTANTS
    protected static final float TENSION = 0.65f;
    protected static final float FRICTION = 0.95f;
    protected static final int SPRING_UPDATE_PERIOD = 33;

    //[------------------------------------------------------------------------------]//
}
