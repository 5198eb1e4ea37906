/*
 * Applies a map of color overrides on top of the Material 3 personalized-colors overlay, either in
 * a new wrapping context or directly on the given one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.color.ColorResourcesOverride;
import com.google.android.material.color.ThemeUtils;

import java.util.Map;

public final class PersonalizedColorsOverride implements ColorResourcesOverride {
    @Override // com.google.android.material.color.ColorResourcesOverride
    public final Context wrapContextIfPossible(Context context, Map map) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.ThemeOverlay_Material3_PersonalizedColors);
        // An empty override configuration gives the wrapper its own resources, so the overrides
        // land there instead of on the wrapped context.
        contextThemeWrapper.applyOverrideConfiguration(new Configuration());
        // If the overrides cannot be applied, the original context is returned and the wrapper is
        // discarded.
        return AsyncBase.applyColorOverrides(contextThemeWrapper, map) ? contextThemeWrapper : context;
    }

    @Override // com.google.android.material.color.ColorResourcesOverride
    public final boolean applyIfPossible(Context context, Map map) {
        if (!AsyncBase.applyColorOverrides(context, map)) {
            return false;
        }
        // The overlay is applied only after the overrides succeed, so a failed attempt leaves the
        // context unchanged.
        ThemeUtils.applyThemeOverlay(context, R.style.ThemeOverlay_Material3_PersonalizedColors);
        return true;
    }
}
