/*
 * Detects device shakes from the accelerometer and forwards them to one registered callback, at
 * most once per 1.5 seconds of uptime. One process-wide instance from getInstance owns a
 * ShakerSensorListener built with itself. The static dispatchShake is the outside entry to the
 * private detector. Acceleration, gravity and threshold are static fields that start at Earth
 * gravity. startShakerWatcher begins watching and stopShakerWatcher releases the sensor.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;

import unnamed.ShakerSensorListener;

public class ShakerUtil {

    /**
     * Static, so the debounce window is shared across all instances.
     */
    private static long lastShakeTime = 0;

    private static float currentAcceleration = 0.0f;
    private static float gravity = SensorManager.GRAVITY_EARTH;
    private static float shakeThreshold = SensorManager.GRAVITY_EARTH;

    private ShakerUtil$ShakerCallback callback = null;

    private static ShakerUtil instance;

    private SensorManager sensorManager = null;
    private SensorEventListener sensorListener = new ShakerSensorListener(this);

    private void registerSensor() {

        // Gets the sensor service from the application instance, then registers the default
        // accelerometer at UI rate.
        sensorManager = (SensorManager) (BbLearnApplication.getInstance().getSystemService(Context.SENSOR_SERVICE));
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    public void startShakerWatcher(ShakerUtil$ShakerCallback callback) {

        registerSensor();

        this.callback = callback;
    }

    public void stopShakerWatcher() {

        if (sensorManager != null) {
            // Nulling the manager makes a second stop a no-op; the callback is kept.
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
    }

    public static ShakerUtil getInstance() {

        if (instance == null) {
            instance = new ShakerUtil();
        }

        return instance;
    }

    private void onShakeDetected() {
        long now = SystemClock.uptimeMillis();

        // Debounce example: shakes at 10000 and 11000 ms uptime give one callback; a third at
        // 11600 ms, 1600 ms after the last delivered shake, gives another.
        if (now - lastShakeTime > 1500) {
            lastShakeTime = now;

            if (callback != null) {
                callback.onShaking();
            }
        }
    }

    public static float getShakeThreshold() {
        return shakeThreshold;
    }

    /**
     * Each static setter returns the stored value, so callers can assign and read it in one
     * expression.
     */
    public static float setShakeThreshold(float shakeThreshold) {
        ShakerUtil.shakeThreshold = shakeThreshold;
        return shakeThreshold;
    }

    public static float getCurrentAcceleration() {
        return currentAcceleration;
    }

    public static float setCurrentAcceleration(float currentAcceleration) {
        ShakerUtil.currentAcceleration = currentAcceleration;
        return currentAcceleration;
    }

    public static float getGravity() {
        return gravity;
    }

    public static float setGravity(float gravity) {
        ShakerUtil.gravity = gravity;
        return gravity;
    }

    /**
     * Public static entry that lets code outside this class reach the private onShakeDetected.
     */
    public static void dispatchShake(ShakerUtil util) {
        util.onShakeDetected();
    }
}
