package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.melnofen.android.bbstudentshared.util.ShakerUtil;

/**
 * Accelerometer readings for ShakerUtil: the change of the acceleration's magnitude is smoothed
 * into the current acceleration (last value weighted 0.9), and once that passes the threshold a
 * shake is reported.
 */
public final class ShakerSensorListener implements SensorEventListener {
    public final ShakerUtil util;

    public ShakerSensorListener(ShakerUtil util) {
        this.util = util;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float lastGravity = ShakerUtil.getGravity();
        float gravity = ShakerUtil.setGravity((float) Math.sqrt(x * x + y * y + z * z));
        float acceleration = ShakerUtil.setCurrentAcceleration(ShakerUtil.getCurrentAcceleration() * 0.9f + (gravity - lastGravity));
        if (acceleration > ShakerUtil.getShakeThreshold()) {
            ShakerUtil.dispatchShake(util);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
