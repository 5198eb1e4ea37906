/*
 * Animator update listener that does one of four jobs picked by kind, with target and extra cast
 * to whatever that job needs. Kind 0 pushes the animated elevation onto an app bar's shape
 * drawable, onto its A drawable, and to each lift-on-scroll listener. Kind 1 passes the app bar
 * helper's b field and a Rect to ViewUtils.setBoundsFromRect. Kind 2 fades a shape drawable's
 * interpolation and sets it as a view's background. Any other kind forwards the update to a
 * ViewPropertyAnimatorUpdateListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;

public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * General constructor; the caller must pair kind with target and extra types that match the
     * casts in the chosen branch.
     */
    public MultiAnimatorUpdateListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Shortcut for kind 2, taking the view as target and the drawable as extra.
     */
    public MultiAnimatorUpdateListener(View view, MaterialShapeDrawable materialShapeDrawable) {
        this.kind = 2;
        this.extra = materialShapeDrawable;
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) this.extra;
                int i = AppBarLayout.E;
                // Kind 0 expects a Float animated value, which is used directly as the elevation.
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                materialShapeDrawable.setElevation(floatValue);
                Drawable drawable = appBarLayout.A;
                // A is updated only when it is a MaterialShapeDrawable; a drawable of any other
                // type keeps its elevation.
                if (drawable instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) drawable).setElevation(floatValue);
                }
                for (AppBarLayout.LiftOnScrollListener listener : (ArrayList<AppBarLayout.LiftOnScrollListener>) appBarLayout.w) {
                    // setElevation has already run by this point, so each listener gets the new
                    // elevation together with the drawable's resolved tint color as it stands
                    // afterwards.
                    listener.onUpdate(floatValue, materialShapeDrawable.getResolvedTintColor());
                }
                return;
            case 1:
                ExpandCollapseAnimationHelper expandCollapseAnimationHelper = (ExpandCollapseAnimationHelper) this.target;
                ViewUtils.setBoundsFromRect(expandCollapseAnimationHelper.b, (Rect) this.extra);
                return;
            case 2:
                MaterialShapeDrawable backgroundDrawable = (MaterialShapeDrawable) this.extra;
                View view = (View) this.target;
                // The interpolation runs from 1 at fraction 0 down to 0 at the end; at fraction
                // 0.25 it is 0.75.
                backgroundDrawable.setInterpolation(1.0f - animation.getAnimatedFraction());
                // The background is set again and the alpha forced to 1 on every frame, not only
                // the first.
                ViewCompat.setBackground(view, backgroundDrawable);
                view.setAlpha(1.0f);
                return;
            default:
                ((ViewPropertyAnimatorUpdateListener) this.target).onAnimationUpdate((View) this.extra);
                return;
        }
    }
}
