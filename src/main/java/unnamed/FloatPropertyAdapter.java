package unnamed;

import android.util.FloatProperty;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.FloatValueHolder;

/**
 * Lets a dynamic animation drive either a standalone FloatValueHolder or a FloatProperty of some
 * object.
 */
public final class FloatPropertyAdapter extends FloatPropertyCompat {
    /* 0 wraps a FloatValueHolder, 1 wraps a FloatProperty. */
    public final int kind;

    public final Object target;

    public FloatPropertyAdapter(String str, FloatProperty floatProperty) {
        super(str);
        this.kind = 1;
        this.target = floatProperty;
    }

    public FloatPropertyAdapter(FloatValueHolder floatValueHolder) {
        super("FloatValueHolder");
        this.kind = 0;
        this.target = floatValueHolder;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final float getValue(Object obj) {
        switch (this.kind) {
            case 0:
                // The holder keeps the value itself, so obj is ignored here.
                return ((FloatValueHolder) this.target).getValue();
            default:
                // The boxed result is unboxed, so a null from get throws NullPointerException.
                return (Float) ((FloatProperty) this.target).get(obj);
        }
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final void setValue(Object obj, float f) {
        switch (this.kind) {
            case 0:
                ((FloatValueHolder) this.target).setValue(f);
                return;
            default:
                ((FloatProperty) this.target).setValue(obj, f);
                return;
        }
    }
}
