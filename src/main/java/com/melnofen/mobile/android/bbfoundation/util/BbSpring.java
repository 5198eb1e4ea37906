package com.melnofen.mobile.android.bbfoundation.util;

import java.util.Timer;

/**
 * BbSpring manages an internal timer physically simulating a spring movement and thus
 * driving the position and velocity values according to the spring parameters. To procure
 * the animation updates BbSpring offers setUpdateListener() method that registers SpringUpdateListener.
 *
 * Usage:
 *      ...
 *      BbSpring spring = new BbSpring();
 *      spring.setUpdateListener(new BbSpring.SpringUpdateListener() {
 *            @Override
 *            public void onSpringUpdated(float position, float velocity, float target) {
 *                ...
 *                // update your models here and trigger repaint on UI elements
 *            }
 *      });
 *      spring.startSpring(100);
 *      ...
 */

public class BbSpring {

    protected static final float TENSION = 0.65f;
    protected static final float FRICTION = 0.95f;
    protected static final int SPRING_UPDATE_PERIOD = 33; // ms => ~30 hertz

    public Timer timer;
    public SpringUpdateListener updateListener;

    public float position = 0;
    public float velocity = 0;
    public float target = 0;

    public void setUpdateListener(SpringUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Cancels any running timer so only one task drives the spring. Position and velocity carry
     * over, so a restart continues from the current state. The target is stored negated:
     * startSpring(100) sets target to -100.
     */
    public void startSpring(float toPosistion) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        target = -toPosistion;

        // A java.util.Timer runs the task on its own background thread, so onSpringUpdated is
        // never called on the UI thread. The first tick runs at once, and fixed-rate ticks catch
        // up after delays.
        timer = new Timer();
        timer.scheduleAtFixedRate(new SpringUpdateTask(this), 0, SPRING_UPDATE_PERIOD);
    }

    /**
     * Idle means no timer is held; startSpring always leaves one set.
     */
    public boolean isIdle() {
        return (timer == null);
    }

    // ------------------------------------------------

    public interface SpringUpdateListener {

        /**
         *  This callback is triggered in approximately SPRING_UPDATE_PERIOD milliseconds interval
         *  unless startSpring is called from within onSpringUpdated().
         *
         * @param position a saw-tooth-shaped wave approaching 0 value and changes its sign every
         * time the spring crosses a target position (reverses position of the receiver)
         * @param velocity current speed of the spring (value decays from highest to 0)
         * @param target position fixed at the receiver position when startSpring() method is executed.
         */
        void onSpringUpdated(float position, float velocity, float target);

        /**
         * This callback is triggered when the velocity decays below a certain absolute value.
         */
        void onSpringEnded();
    }
}
