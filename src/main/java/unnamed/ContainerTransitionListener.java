/*
 * Reacts to transition start and end according to mode. In modes 0 and 1 the target is a Window,
 * and in mode 2 it is an Activity. Modes 0 and 1 hide the window's decor background when the
 * transition starts. Mode 0 restores that background at the end, while mode 1 leaves it hidden.
 * Mode 2 acts only at the end: it makes the view held in
 * MaterialContainerTransformSharedElementCallback.f opaque again, drops that reference and
 * finishes the activity without a closing animation.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import java.lang.ref.WeakReference;

public final class ContainerTransitionListener extends BaseTransitionListener {
    public final int mode;
    public final Object target;

    public ContainerTransitionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0:
                Drawable background = ((Window) this.target).getDecorView().getBackground();
                if (background != null) {
                    // mutate() gives this drawable its own state, so clearing the filter does not
                    // change other drawables that share its constant state.
                    background.mutate().clearColorFilter();
                    return;
                }
                return;
            case 2:
                Activity activity = (Activity) this.target;
                WeakReference weakReference = MaterialContainerTransformSharedElementCallback.f;
                if (weakReference != null) {
                    View view = (View) weakReference.get();
                    if (view != null) {
                        view.setAlpha(1.0f);
                        // The static reference is reset only when the referenced view still
                        // exists; a WeakReference whose view has been cleared is left in the
                        // field.
                        MaterialContainerTransformSharedElementCallback.f = null;
                    }
                }
                activity.finish();
                // Passing 0 for both animations suppresses the default activity exit animation
                // after finish().
                activity.overridePendingTransition(0, 0);
                return;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 0:
                Drawable background = ((Window) this.target).getDecorView().getBackground();
                if (background != null) {
                    // A CLEAR blend with color 0 makes the background draw nothing while the
                    // transition runs.
                    background.mutate().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0, BlendModeCompat.CLEAR));
                    return;
                }
                return;
            case 1:
                Drawable decorBackground = ((Window) this.target).getDecorView().getBackground();
                if (decorBackground != null) {
                    decorBackground.mutate().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0, BlendModeCompat.CLEAR));
                    return;
                }
                return;
            // Mode 2 has no start action.
            default:
                return;
        }
    }
}
