/*
 * Wraps a platform drawable's constant state so that each new drawable made from it comes back as
 * a VectorDrawableCompat. Its delegate is the platform VectorDrawable that the wrapped state
 * creates. Theme and configuration queries pass straight through to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class VectorConstantStateWrapper extends Drawable.ConstantState
{
    public final Drawable.ConstantState constantState;
    
    public VectorConstantStateWrapper(final Drawable.ConstantState constantState) {
        this.constantState = constantState;
    }
    
    @Override
    public final boolean canApplyTheme() {
        return this.constantState.canApplyTheme();
    }
    
    @Override
    public int getChangingConfigurations() {
        return this.constantState.getChangingConfigurations();
    }
    
    @Override
    public final Drawable newDrawable() {
        final VectorDrawableBase drawable = new VectorDrawableCompat();
        // The cast requires the wrapped state to produce a VectorDrawable; any other drawable type
        // throws ClassCastException.
        drawable.delegateDrawable = (VectorDrawable)this.constantState.newDrawable();
        return drawable;
    }
    
    @Override
    public final Drawable newDrawable(final Resources resources) {
        final VectorDrawableBase drawable = new VectorDrawableCompat();
        // The resources go to the wrapped state, so the delegate is built with them while the
        // compat object itself is built without arguments.
        drawable.delegateDrawable = (VectorDrawable)this.constantState.newDrawable(resources);
        return drawable;
    }
    
    @Override
    public final Drawable newDrawable(final Resources resources, final Resources.Theme theme) {
        final VectorDrawableBase drawable = new VectorDrawableCompat();
        // The theme, like the resources, shapes only the delegate created by the wrapped state.
        drawable.delegateDrawable = (VectorDrawable)this.constantState.newDrawable(resources, theme);
        return drawable;
    }
}
