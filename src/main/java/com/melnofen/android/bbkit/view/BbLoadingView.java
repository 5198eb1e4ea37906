/*
 * Draws a fixed-size status icon that plays frame-by-frame sequences: a loading intro followed by
 * a rotation, and two-stage confirm and error sequences. loading, setOk and setError each build
 * fresh drawables and tint them according to colorStyle. Each then attaches finish listeners,
 * installs the first stage through setDrawable and starts it; the listener classes that react to
 * each stage's end are separate classes. mCurDrawable records what is showing, and isOk and
 * isError read its type, so reset and setColorStyle clear that state. The inner drawable classes
 * are the frame lists, each played once at 50 ms per frame.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

/**
 * Image view that plays loading, confirm and error frame animations at a fixed size.
 */
public class BbLoadingView extends AppCompatImageView {

    /**
     * Width and height in dp that onLayout forces onto the layout params, whatever the layout XML
     * asks for.
     */
    public static final int FIXED_WIDTH_IN_DP = 21;

    public static final int FIXED_HEIGHT_IN_DP = 21;
    /**
     * Loaded once per view with a linear interpolator, so the rotation runs at constant speed
     * instead of easing in and out.
     */
    public final Animation rotationAnimation;
    public final Context context;
    public PreErrorDrawable preErrorDrawable;
    public ErrorDrawable errorDrawable;
    public PreConfirmDrawable preConfirmDrawable;
    public ConfirmDrawable confirmDrawable;
    public PreLoadingDrawable preLoadingDrawable;
    public ColorStyle colorStyle;
    /**
     * Cleared by reset, setError and setOk; onAttachedToWindow reads it to decide whether to start
     * spinning again.
     */
    public boolean loadingAnimating;
    public BbLoadingCallback loadingCallback;
    /**
     * The sequence currently installed, or null after reset. Unlike getDrawable, it still points
     * at the animation after showFinalFrame swaps in a single frame.
     */
    protected BbAnimationDrawable mCurDrawable;

    public BbLoadingView(Context context) {
        super(context);
        this.context = context;
        this.colorStyle = ColorStyle.DEFAULT;
        rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_view_rotate);
        rotationAnimation.setInterpolator(new LinearInterpolator());
    }

    public BbLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.colorStyle = ColorStyle.DEFAULT;
        rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_view_rotate);
        rotationAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Applies the given drawable to the view.
     *
     * @param animation drawable will apply to view
     */
    public static void applyDrawable(BbLoadingView view, BbAnimationDrawable animation) {
        // Public route to the private setDrawable, so mCurDrawable is updated along with the
        // image.
        view.setDrawable(animation);
    }

    /**
     * Acts only when the view still shows that exact animation, so a late call after another state
     * was installed does nothing. For a 7-frame ConfirmDrawable it shows index 6. mCurDrawable is
     * left alone, so isOk keeps its answer.
     */
    public static void showFinalFrame(BbLoadingView view, BbAnimationDrawable animation) {
        if (view.getDrawable() != null && view.getDrawable() == animation) {
            int count = animation.getNumberOfFrames() - 1;
            Drawable finalFrame = animation.getFrame(count);
            view.setImageDrawable(finalFrame);
        }
    }

    public ColorStyle getColorStyle() {
        return colorStyle;
    }

    /**
     * Both stages count as an error, so this is true from the moment setError starts, not only
     * once the second sequence plays.
     */
    public boolean isError() {
        return mCurDrawable instanceof PreErrorDrawable
                || mCurDrawable instanceof ErrorDrawable;
    }

    public boolean isLoadingAnimation() {
        return loadingAnimating;
    }

    public boolean isOk() {
        return mCurDrawable instanceof PreConfirmDrawable
                || mCurDrawable instanceof ConfirmDrawable;
    }

    /**
     * Builds a new 16-frame intro (16 × 50 = 800 ms) on every call. No rotation starts here; a
     * BbLoadingRotationFinishListener is bound to the end of the intro.
     */
    public void loading() {
        preLoadingDrawable = new PreLoadingDrawable(getContext());
        updateDrawableColor(preLoadingDrawable);
        preLoadingDrawable.setAnimationFinishListener(new BbLoadingRotationFinishListener(this));
        setDrawable(preLoadingDrawable);
        mCurDrawable.start();
    }

    @Override
    public void onAttachedToWindow() {
        // Starts the rotation again when the view is attached while the loading flag is still set.
        if (loadingAnimating && rotationAnimation != null) {
            startRotationAnimation();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The params are edited in place without requestLayout, so the parent applies the fixed
        // size on its next measure pass.
        final ViewGroup.LayoutParams params = getLayoutParams();
        params.height = PixelUtil.getPXFromDIP(context, FIXED_HEIGHT_IN_DP);
        params.width = PixelUtil.getPXFromDIP(context, FIXED_WIDTH_IN_DP);

        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Stops the rotation and clears both the image and mCurDrawable, so isOk, isError and
     * isLoadingAnimation all return false afterwards.
     */
    public void reset() {
        loadingAnimating = false;
        clearAnimation();
        setDrawable(null);
    }

    public void setColorStyle(ColorStyle colorStyle) {
        this.colorStyle = colorStyle;
        // Tint is applied only when drawables are built, so reset drops the current ones and the
        // new style appears from the next loading, setOk or setError call.
        reset();
    }

    public void setError() {
        // Stops any running rotation so the error frames are not spun.
        loadingAnimating = false;
        clearAnimation();
        // Two stages: a 10-frame lead-in (500 ms) and a 20-frame sequence (1000 ms). Only the
        // lead-in is installed and started here; the second stage is only built and given its
        // finish listener.
        preErrorDrawable = new PreErrorDrawable(getContext());
        errorDrawable = new ErrorDrawable(getContext());

        // Only the lead-in is tinted; the error sequence keeps its own colours in either style.
        updateDrawableColor(preErrorDrawable);
        preErrorDrawable.setAnimationFinishListener(new BbLoadingSecondFrameListener(this));
        errorDrawable.setAnimationFinishListener(new BbLoadingFailureListener(this));
        setDrawable(preErrorDrawable);
        mCurDrawable.start();
    }

    public void setListener(BbLoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    public void setOk() {
        setOk(false);
    }

    /**
     * Same two-stage shape as setError: a 14-frame lead-in (700 ms), then a 7-frame confirm (350
     * ms). Under MAGENTA_GREEN the lead-in is always tinted, but the confirm stage is tinted only
     * when colorLoadingSucceeded is true, so setOk() leaves it in its own colours.
     */
    public void setOk(boolean colorLoadingSucceeded) {
        loadingAnimating = false;
        clearAnimation();
        preConfirmDrawable = new PreConfirmDrawable(getContext());
        confirmDrawable = new ConfirmDrawable(getContext());

        updateDrawableColor(preConfirmDrawable);
        preConfirmDrawable.setAnimationFinishListener(new BbLoadingFirstFrameListener(this));
        if (colorLoadingSucceeded) {
            updateDrawableColor(confirmDrawable);
        }
        confirmDrawable.setAnimationFinishListener(new BbLoadingSuccessListener(this));
        setDrawable(preConfirmDrawable);
        mCurDrawable.start();
    }

    /**
     * Jumps straight to the last confirm frame with no animation. mCurDrawable and
     * loadingAnimating are left as they were, so isOk, isError and isLoadingAnimation keep
     * reporting the previous state.
     */
    public void setStaticOk() {
        clearAnimation();
        Resources resource = this.getResources();
        /*The last frame of the confirm animation is the static image*/
        final Drawable confirmFinalFrame = resource.getDrawable(R.drawable.formfield_confirm_0068);
        setImageDrawable(confirmFinalFrame);
    }

    public void startRotationAnimation() {
        startAnimation(rotationAnimation);
    }

    public void updateDrawableColor(Drawable next) {
        // DEFAULT, and any other value, leaves the drawable as drawn. MAGENTA_GREEN paints magenta
        // with SRC_ATOP, which keeps each frame's transparent areas and recolours only its visible
        // pixels.
        switch (colorStyle) {
            default:
                break;
            case MAGENTA_GREEN:
                next.setColorFilter(getResources().getColor(R.color.magenta), PorterDuff.Mode.SRC_ATOP);
                break;
        }
    }

    public enum ColorStyle {
        DEFAULT, MAGENTA_GREEN
    }

    /**
     * If change the animation or add more animations, please take care about the list listener bind for each animations
     */

    public class ConfirmDrawable extends BbAnimationDrawable {

        /**
         * These are inner classes, not static ones, so each needs an enclosing view. Every frame
         * lasts FRAME_RATE ms, and setOneShot stops the run on the last frame.
         */
        protected static final int FRAME_RATE = 50; // Speed of the animation in ms per frame.

        public ConfirmDrawable(Context context) {
            super();

            final Resources resource = context.getResources();

            // Seven frames, so this stage lasts 7 × 50 = 350 ms; its last frame is the same image
            // that setStaticOk shows.
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0062), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0063), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0064), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0065), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0066), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0067), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0068), FRAME_RATE);
            this.setOneShot(true);
        }
    }

    public class ErrorDrawable extends BbAnimationDrawable {

        protected static final int FRAME_RATE = 50; // Speed of the animation in ms per frame.

        public ErrorDrawable(Context context) {
            super();

            final Resources resource = context.getResources();

            // Twenty frames, so this stage lasts 20 × 50 = 1000 ms.
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0058), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0059), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0060), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0061), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0062), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0063), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0064), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0065), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0066), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0067), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0068), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0069), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0070), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0071), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0072), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0073), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0074), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0075), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0076), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0077), FRAME_RATE);
            this.setOneShot(true);
        }
    }

    public class PreConfirmDrawable extends BbAnimationDrawable {

        protected static final int FRAME_RATE = 50; // Speed of the animation in ms per frame.

        public PreConfirmDrawable(Context context) {
            super();

            final Resources resource = context.getResources();

            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0048), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0049), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0050), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0051), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0052), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0053), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0054), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0055), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0056), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0057), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0058), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0059), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0060), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_confirm_0061), FRAME_RATE);
            this.setOneShot(true);
        }
    }

    public class PreErrorDrawable extends BbAnimationDrawable {

        protected static final int FRAME_RATE = 50; // Speed of the animation in ms per frame.

        public PreErrorDrawable(Context context) {
            super();

            final Resources resource = context.getResources();

            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0048), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0049), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0050), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0051), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0052), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0053), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0054), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0055), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0056), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_error_0057), FRAME_RATE);
            this.setOneShot(true);
        }
    }

    public class PreLoadingDrawable extends BbAnimationDrawable {

        protected static final int FRAME_RATE = 50; // Speed of the animation in ms per frame.

        public PreLoadingDrawable(Context context) {
            super();

            final Resources resource = context.getResources();

            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0001), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0002), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0003), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0004), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0005), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0006), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0007), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0008), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0009), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0010), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0011), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0012), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0013), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0014), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0015), FRAME_RATE);
            this.addFrame(resource.getDrawable(R.drawable.formfield_loading_0016), FRAME_RATE);
            this.setOneShot(true);
        }
    }

    /**
     * Sizes the drawable to the view's current width and height before installing it. A null
     * argument clears the image and mCurDrawable together.
     */
    private void setDrawable(BbAnimationDrawable drawable) {
        mCurDrawable = drawable;
        if (mCurDrawable != null) {
            mCurDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        setImageDrawable(mCurDrawable);
    }

    public interface BbLoadingCallback {
        void onBbLoadingAnimationFinish(boolean isError);
    }
}
