/*
 * Resources wrapper bound to a TintContextWrapper. On each getDrawable it gets the drawable from
 * a(i), then lets AppCompat's resource manager hooks tint it with a color filter. The context is
 * held through a WeakReference, so this wrapper does not keep it alive.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.TintContextWrapper;

import java.lang.ref.WeakReference;

public final class TintingResources extends ResourcesWrapper {
    public final WeakReference<Context> contextRef;

    public TintingResources(TintContextWrapper tintContextWrapper, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<>(tintContextWrapper);
    }

    @Override // android.content.res.Resources
    public Drawable getDrawable(int i) throws Resources.NotFoundException {
        Drawable drawable = a(i);
        Context context = this.contextRef.get();
        // No tint is applied when no drawable was found or the context has been collected; the
        // drawable is then returned as it is.
        if (!(drawable == null || context == null)) {
            ResourceManagerInternal.ResourceManagerHooks hooks = ResourceManagerInternal.get().e;
            if (hooks != null) {
                hooks.tintDrawableUsingColorFilter(context, i, drawable);
            }
        }
        return drawable;
    }
}
