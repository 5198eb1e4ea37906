/*
 * Lets a dynamic animation drive either a standalone FloatValueHolder or a FloatProperty on some
 * object. The path is chosen by kind, which each constructor fixes.
 */
package unnamed;

import android.util.FloatProperty;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.FloatValueHolder;

public final class FloatPropertyAdapter extends FloatPropertyCompat {
    /* 0 wraps a FloatValueHolder, 1 wraps a FloatProperty. */
    public final int kind;

    public final Object target;

    /**
     * The given name goes to the base, and kind 1 routes both accessors to the property.
     */
    public FloatPropertyAdapter(String name, FloatProperty floatProperty) {
        super(name);
        this.kind = 1;
        this.target = floatProperty;
    }

    public FloatPropertyAdapter(FloatValueHolder floatValueHolder) {
        super("FloatValueHolder");
        this.kind = 0;
        this.target = floatValueHolder;
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final float getValue(Object object) {
        switch (this.kind) {
            case 0:
                // The holder keeps the value itself, so object is ignored here.
                return ((FloatValueHolder) this.target).getValue();
            default:
                // The boxed Float is unboxed on return, so a null from the property throws
                // NullPointerException.
                return (Float) ((FloatProperty) this.target).get(object);
        }
    }

    @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
    public final void setValue(Object object, float value) {
        switch (this.kind) {
            case 0:
                ((FloatValueHolder) this.target).setValue(value);
                return;
            default:
                ((FloatProperty) this.target).setValue(object, value);
                return;
        }
    }
}
