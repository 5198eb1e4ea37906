/*
 * Lets a dynamic animation drive a determinate progress drawable, scaling the stored float by
 * 10000 on read and dividing by it on write.
 */
package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.progressindicator.DeterminateDrawable;

public final class DeterminateIndicatorProgressProperty extends FloatPropertyCompat {
    public DeterminateIndicatorProgressProperty(String str) {
        super(str);
    }

    @Override
    public final float getValue(Object object) {
        // Reading and writing use the same factor, so they round-trip: setting 2500 stores 0.25,
        // and reading then gives 2500.
        return ((DeterminateDrawable) object).t.b * 10000.0f;
    }

    @Override
    public final void setValue(Object object, float value) {
        DeterminateDrawable drawable = (DeterminateDrawable) object;
        DeterminateIndicatorProgressProperty determinateIndicatorProgressProperty = DeterminateDrawable.v;
        drawable.t.b = value / 10000.0f;
        // Requests a redraw so the new value appears on the next frame.
        drawable.invalidateSelf();
    }
}
