/*
 * Drives a ConstraintLayout custom attribute from an oscillation curve. setCustom must supply the
 * attribute before setProperty runs.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewOscillator;
import androidx.constraintlayout.widget.ConstraintAttribute;

public final class CustomValueOscillator extends ViewOscillator {
    public final float[] value = new float[1];
    public ConstraintAttribute constraintAttribute;

    @Override
    public void setCustom(Object obj) {
        this.constraintAttribute = (ConstraintAttribute) obj;
    }

    @Override
    public void setProperty(View view, float percent) {
        // One reused one-element array carries the sampled value for each call.
        this.value[0] = get(percent);
        CustomSupport.setInterpolatedValue(this.constraintAttribute, view, this.value);
    }
}
