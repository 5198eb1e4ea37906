/*
 * Drawing and animation base for a floating action button. It holds the shape, ripple, shadow and
 * layered background drawables, works out padding that leaves room for the shadow, and builds
 * animators for showing, hiding and icon-scale changes. The constructor casts this to
 * DefaultFloatingActionButtonImpl to build its per-state elevation animations, so any other
 * subclass fails at construction. Subclasses supply the shadow size, create the background and
 * handle elevation. updatePadding needs contentBackground to be set first, and it passes the
 * padded background and the shadow padding to the shadow host.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Preconditions;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.animation.ImageMatrixProperty;
import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.StateListAnimator;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.util.ArrayList;

public abstract class FloatingActionButtonImpl {
    /**
     * Shared by every per-state elevation animator that createAnimator builds.
     */
    public static final TimeInterpolator fastOutLinearInInterpolator = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
    public static final int MOTION_DURATION_LONG_2_ATTR = R.attr.motionDurationLong2;
    public static final int MOTION_EASING_EMPHASIZED_ATTR = R.attr.motionEasingEmphasizedInterpolator;
    public static final int MOTION_DURATION_MEDIUM_1_ATTR = R.attr.motionDurationMedium1;
    public static final int MOTION_EASING_EMPHASIZED_ACCELERATE_ATTR = R.attr.motionEasingEmphasizedAccelerateInterpolator;
    /**
     * These state sets are registered from most to least specific. EMPTY_STATE_SET matches any
     * state, including disabled, so it is added last as the fallback.
     */
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused,
            android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Listener slot for pre-draw callbacks; it is not assigned anywhere in this class.
     */
    public PreDrawListener preDrawListener;
    public ShapeAppearanceModel shapeAppearance;
    public MaterialShapeDrawable shapeDrawable;
    public Drawable rippleDrawable;
    public ShadowDrawable shadowDrawable;
    /**
     * Background that updatePadding hands to the shadow host. A subclass must set it before
     * updatePadding runs, or the precondition check throws.
     */
    public LayerDrawable contentBackground;
    /**
     * When true, getPadding also reserves room for an icon larger than the button.
     */
    public boolean hasPadding;
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float translationZ;
    public int maxImageSize;
    public Animator currentAnimator;
    public MotionSpec showMotionSpec;
    public MotionSpec hideMotionSpec;
    /**
     * Edge length of the square the icon is fitted into. At zero, updateImageMatrix leaves the
     * matrix at identity.
     */
    public int size;
    /**
     * Lists that stay null until something registers. dispatchTranslationChanged treats null as
     * having no listeners.
     */
    public ArrayList showListeners;
    public ArrayList hideListeners;
    public ArrayList translationListeners;
    public boolean shadowEnabled = true;
    /**
     * Current icon scale, used as the starting value by createImageTransformAnimatorSet.
     */
    public float scale = 1.0f;
    public int animationState = 0;
    /**
     * Scratch objects reused to avoid allocation. tmpMatrix also holds the last image matrix
     * computed by createShowHideAnimatorSet.
     */
    public final Rect paddingRect = new Rect();
    public final RectF srcRect = new RectF();
    public final RectF destRect = new RectF();
    public final Matrix tmpMatrix = new Matrix();
    public final FloatingActionButton fab;
    public final IterCallbackD shadowHost;
    public float rotation;
    public final StateListAnimator stateListAnimator;

    public FloatingActionButtonImpl(FloatingActionButton fab, IterCallbackD shadowHost) {
        this.fab = fab;
        this.shadowHost = shadowHost;
        // One elevation animator per view state; the concrete implementation is always the subclass.
        stateListAnimator = new StateListAnimator();
        DefaultFloatingActionButtonImpl impl = (DefaultFloatingActionButtonImpl) this;
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createAnimator(new ElevationAnimation(impl, 1)));
        stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createAnimator(new ElevationAnimation(impl, 0)));
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createAnimator(new ElevationAnimation(impl, 0)));
        stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createAnimator(new ElevationAnimation(impl, 0)));
        stateListAnimator.addState(ENABLED_STATE_SET, createAnimator(new ElevationAnimation(impl, 2)));
        stateListAnimator.addState(EMPTY_STATE_SET, createAnimator(new ZeroFloatProvider(impl)));
        // Captures the view's rotation as it stands when this object is built.
        this.rotation = fab.getRotation();
    }

    /**
     * Each state animator runs a 0-to-1 value over 100 ms. The listener is added both as lifecycle
     * listener and as update listener, so it is called on start and end and on every frame.
     */
    public static ValueAnimator createAnimator(ElevationAnimatorListener listener) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(fastOutLinearInInterpolator);
        animator.setDuration(100L);
        animator.addListener(listener);
        animator.addUpdateListener(listener);
        animator.setFloatValues(0.0F, 1.0F);
        return animator;
    }

    /**
     * Fits the drawable's intrinsic bounds, centered, into a size-by-size square, then scales
     * around the square's center. Example: a 24x24 icon with size 56 is scaled by 56/24 ≈ 2.33 to
     * fill the square. An imageMatrixScale of 0 then collapses it to the point (28, 28).
     */
    public final void updateImageMatrix(float imageMatrixScale, Matrix matrix) {
        // Reset comes first so that an early return leaves an identity matrix rather than a stale
        // one.
        matrix.reset();
        Drawable drawable = fab.getDrawable();
        if (drawable == null || size == 0) {
            return;
        }
        RectF src = srcRect;
        RectF dest = destRect;
        src.set(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        dest.set(0f, 0f, size, size);
        matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
        matrix.postScale(imageMatrixScale, imageMatrixScale, size / 2.0f, size / 2.0f);
    }

    /**
     * Animates the button's alpha, X and Y scale, and icon matrix toward the given targets, all
     * played together. Each animator takes its timing from the spec entry named "opacity", "scale"
     * or "iconScale".
     */
    public final AnimatorSet createShowHideAnimatorSet(MotionSpec spec, float opacity, float scale, float iconScale) {
        ArrayList<Animator> animators = new ArrayList<>();

        ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(fab, View.ALPHA, opacity);
        spec.getTiming("opacity").apply(opacityAnimator);
        animators.add(opacityAnimator);

        Animator scaleXAnimator = ObjectAnimator.ofFloat(fab, View.SCALE_X, scale);
        spec.getTiming("scale").apply(scaleXAnimator);
        animators.add(scaleXAnimator);

        Animator scaleYAnimator = ObjectAnimator.ofFloat(fab, View.SCALE_Y, scale);
        spec.getTiming("scale").apply(scaleYAnimator);
        animators.add(scaleYAnimator);

        // tmpMatrix is overwritten here. A copy is passed as the end value so that later reuse of
        // the scratch matrix cannot move the animation's target.
        Matrix matrix = tmpMatrix;
        updateImageMatrix(iconScale, matrix);

        ObjectAnimator imageMatrixAnimator = ObjectAnimator.ofObject(
                fab,
                new ImageMatrixProperty(),
                new ProgressMatrixEvaluator(this),
                new Matrix[]{new Matrix(matrix)});
        spec.getTiming("iconScale").apply(imageMatrixAnimator);
        animators.add(imageMatrixAnimator);
        AnimatorSet set = new AnimatorSet();
        AnimatorSetCompat.playTogether(set, animators);

        return set;
    }

    /**
     * Captures the current alpha, X and Y scale, icon scale and a copy of tmpMatrix as start
     * values. A single 0-to-1 animator then drives all of them through FabAnimationUpdater.
     * Duration and interpolator come from the given theme attributes. They fall back to the
     * material long-1 duration and to fast-out-slow-in.
     */
    public final AnimatorSet createImageTransformAnimatorSet(float opacity, int durationAttr, int interpolatorAttr, float scale,
            float iconScale) {
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        float alpha = fab.getAlpha();
        float scaleX = fab.getScaleX();
        float scaleY = fab.getScaleY();
        float currentScale = this.scale;
        // Copied now, so the start matrix stays fixed even if tmpMatrix changes before or during
        // the animation.
        Matrix tmpMatrix = new Matrix(this.tmpMatrix);

        valueAnimator.addUpdateListener(
                new FabAnimationUpdater(this, alpha, opacity, scaleX, scale, scaleY, currentScale, iconScale, tmpMatrix));
        animators.add(valueAnimator);

        AnimatorSetCompat.playTogether(set, animators);
        set.setDuration(MotionUtils.resolveThemeDuration(fab.getContext(), durationAttr, fab.getContext().getResources()
                .getInteger(R.integer.material_motion_duration_long_1)));
        set.setInterpolator(MotionUtils.resolveThemeInterpolator(fab.getContext(), interpolatorAttr,
                AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));

        return set;
    }

    public abstract float getShadowSize();

    /**
     * Each side takes the larger of the icon-overflow padding and the shadow padding, and vertical
     * shadow padding is 1.5 times the horizontal. Example: shadow size 4 plus translationZ 2 gives
     * x = 6 and y = ceil(9) = 9. With an icon-overflow padding of 8 the result is x = 8 and y = 9.
     */
    public void getPadding(Rect rect) {
        int horizontalPadding = 0;
        if (hasPadding) {
            // Half the amount by which maxImageSize exceeds the button size, clamped at 0 when the
            // icon fits.
            horizontalPadding = Math.max((maxImageSize - fab.getSizeDimension()) / 2, 0);
        }
        // With shadows disabled, only the icon-overflow padding can make the rect non-zero.
        float shadowSize = shadowEnabled ? getShadowSize() + translationZ : 0;
        int xPadding = Math.max(horizontalPadding, (int) Math.ceil(shadowSize));
        int yPadding = Math.max(horizontalPadding, (int) Math.ceil(shadowSize * 1.5F));
        rect.set(xPadding, yPadding, xPadding, yPadding);
    }

    public abstract void createBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor,
            int rippleMaxImageSize);

    public abstract void jumpDrawableToCurrentState();

    public abstract void onCompatShadowChanged();

    public abstract void onDrawableStateChanged(int[] state);

    public abstract void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    /**
     * Each entry is cast to TranslationListenerEntry and notified with its own target.
     */
    public final void dispatchTranslationChanged() {
        ArrayList translationListeners = this.translationListeners;
        if (translationListeners != null) {
            for (TranslationListenerEntry entry : (ArrayList<TranslationListenerEntry>) translationListeners) {
                entry.listener.onTranslationChanged(entry.target);
            }
        }
    }

    /**
     * Does nothing until a ripple drawable exists. The color is passed through RippleUtils before
     * tinting.
     */
    public void setRippleColor(ColorStateList rippleColor) {
        if (rippleDrawable != null) {
            DrawableCompat.setTintList(rippleDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        }
    }

    /**
     * The model is always stored, then pushed to each drawable that exists. The ripple is updated
     * only if it implements Shapeable. The shadow drawable takes the field directly and needs
     * invalidateSelf to redraw.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
        if (rippleDrawable instanceof Shapeable) {
            ((Shapeable) rippleDrawable).setShapeAppearanceModel(shapeAppearance);
        }
        if (shadowDrawable != null) {
            shadowDrawable.shapeAppearanceModel = shapeAppearance;
            shadowDrawable.invalidateSelf();
        }
    }

    public abstract boolean shouldAddPadding();

    public abstract void onPaddingChanged();

    /**
     * The padding rect is filled before the null check, and the shadow host always receives the
     * padding, whether or not the background is inset.
     */
    public final void updatePadding() {
        Rect paddingRect = this.paddingRect;
        getPadding(paddingRect);
        Preconditions.checkNotNull(contentBackground, "Didn't initialize content background");
        if (shouldAddPadding()) {
            // When the subclass asks for padding, the background is inset by the same amounts as
            // the shadow padding.
            shadowHost.setBackgroundDrawable(new InsetDrawable(contentBackground, paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom));
        } else {
            shadowHost.setBackgroundDrawable(contentBackground);
        }
        shadowHost.setShadowPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
    }
}
