/*
 * Drives a view's progress from a time-cycle curve. A MotionLayout gets setProgress directly, and
 * any other view is reached through a reflective lookup of setProgress(float). A missing method
 * sets reflectionFailed, and after that every call for a non-MotionLayout view returns false
 * without trying again.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.motion.utils.ViewTimeCycle;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressTimeCycle extends ViewTimeCycle {
    public boolean reflectionFailed;

    @Override
    public final boolean setProperty(View view, float f, long j, KeyCache keyCache) {
        Method method;
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(get(f, j, view, keyCache));
        } else {
            // The flag is never cleared, so one failed lookup turns off the reflective path of
            // this cycle for every later view.
            if (this.reflectionFailed) {
                return false;
            }
            try {
                // The method is looked up again on every call because it is not cached.
                method = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException unused) {
                this.reflectionFailed = true;
                method = null;
            }
            if (method != null) {
                try {
                    method.invoke(view, Float.valueOf(get(f, j, view, keyCache)));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Invocation errors are only logged, and the method still returns mContinue.
                    Log.e("ViewTimeCycle", "unable to setProgress", e);
                }
            }
        }
        return this.mContinue;
    }
}
