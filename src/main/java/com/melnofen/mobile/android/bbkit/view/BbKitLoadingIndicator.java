/*
 * A fixed 21×21 dp image view that plays frame-animated states for loading, error and
 * confirmation. Each state method builds fresh drawables from the BbAnimationDrawable family and
 * tints them through updateDrawableColor according to colorStyle. It then attaches finish
 * listeners, installs the first drawable via setDrawable and starts it. The error and confirm
 * states first clear loadingAnimation and any running view animation, and reset does the same
 * before removing the image. The static applyDrawable and showLastFrame act on an indicator passed
 * in, so code outside the instance can install a drawable or freeze the final frame of one.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ErrorDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreErrorDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreLoadingDrawable;

import unnamed.PreLoadingFinishNotifier;

public class BbKitLoadingIndicator extends AppCompatImageView {

    /**
     * Both dimensions are converted to pixels and forced onto the layout params in onLayout, so
     * any size given in XML is overridden.
     */
    public final static int FIXED_WIDTH_IN_DP = 21;
    public final static int FIXED_HEIGHT_IN_DP = 21;
    public final Context context;
    /**
     * When true, onAttachedToWindow restarts the rotation. This class only ever clears it; it is
     * public, so callers set it.
     */
    public boolean loadingAnimation;
    /**
     * Read by updateDrawableColor each time a new state drawable is built; DEFAULT leaves
     * drawables untinted.
     */
    public ColorStyle colorStyle;

    /**
     * Loaded once per instance from a resource and given a linear interpolator so the spin runs at
     * constant speed through each cycle.
     */
    public final Animation rotateAnimation;
    /**
     * The drawable last installed through setDrawable; isError and isOk test its type, and it is
     * null after reset.
     */
    protected BbAnimationDrawable mCurDrawable;
    public ErrorDrawable errorDrawable;
    public PreErrorDrawable preErrorDrawable;
    public PreConfirmDrawable preConfirmDrawable;
    public PreLoadingDrawable preLoadingDrawable;
    public ConfirmDrawable confirmDrawable;

    public enum ColorStyle {
        DEFAULT,
        MAGENTA_GREEN
    }

    /**
     * Stored by setListener in loadingCallback; no method of this class calls it directly.
     */
    public interface BbLoadingCallback{
        void onBbLoadingAnimationFinish(boolean show);
    }
    //--------------------------------------------------------------------
    // Construct & init
    //--------------------------------------------------------------------

    public BbKitLoadingIndicator(Context context) {
        super(context);
        this.context = context;

        colorStyle = BbKitLoadingIndicator.ColorStyle.DEFAULT;

        // Both constructors repeat this setup. A new constructor must do the same, because
        // rotateAnimation is final and has to be assigned in each one.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_loading_view_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public BbKitLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        colorStyle = BbKitLoadingIndicator.ColorStyle.DEFAULT;

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_loading_view_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    //--------------------------------------------------------------------
    // Override methods
    //--------------------------------------------------------------------

    /**
     * Forces this view to its fixed size before laying it out.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Dereferenced without a null check, so the view must already have layout params from its
        // parent. Changing them inside onLayout affects the next layout pass, not the current one.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = PixelUtil.getPXFromDIP(context, FIXED_HEIGHT_IN_DP);
        layoutParams.width = PixelUtil.getPXFromDIP(context, FIXED_WIDTH_IN_DP);

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onAttachedToWindow() {
        // Restarts the spin on reattachment while loadingAnimation is still set.
        if (loadingAnimation && rotateAnimation != null) {
            startRotationAnimation();
        }
        super.onAttachedToWindow();
    }

    //--------------------------------------------------------------------
    // State control
    //--------------------------------------------------------------------

    private void setDrawable(BbAnimationDrawable drawable) {
        // Bounds come from the current size, so a drawable installed before the first layout gets
        // zero bounds. Passing null clears both mCurDrawable and the shown image.
        mCurDrawable = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        setImageDrawable(mCurDrawable);
    }

    public void loading() {
        // Unlike setError and setOk, this neither clears loadingAnimation nor stops a running
        // rotation.
        preLoadingDrawable = new PreLoadingDrawable(getContext());
        updateDrawableColor(preLoadingDrawable);
        preLoadingDrawable.setAnimationFinishListener(new PreLoadingFinishNotifier(this));

        setDrawable(preLoadingDrawable);
        // mCurDrawable was just set by setDrawable, so this starts the new drawable.
        mCurDrawable.start();
    }

    public void setError() {
        loadingAnimation = false;
        clearAnimation();

        preErrorDrawable = new PreErrorDrawable(getContext());
        // Both phases are created and given listeners up front, but only the pre-error drawable is
        // tinted and installed here.
        errorDrawable = new ErrorDrawable(getContext());

        updateDrawableColor(preErrorDrawable);
        preErrorDrawable.setAnimationFinishListener(new PreErrorAnimationFinishListener(this));
        errorDrawable.setAnimationFinishListener(new ErrorAnimationFinishListener(this));

        setDrawable(preErrorDrawable);
        mCurDrawable.start();
    }

    public void setOk() {
        setOk(false);
    }

    public void setOk(boolean animation) {
        loadingAnimation = false;
        clearAnimation();

        preConfirmDrawable = new PreConfirmDrawable(getContext());
        confirmDrawable = new ConfirmDrawable(getContext());

        updateDrawableColor(preConfirmDrawable);
        preConfirmDrawable.setAnimationFinishListener(new PreConfirmFinishNotifier(this));

        // The confirm drawable is tinted only when animation is true, so the no-argument setOk
        // leaves it in its own colours even under MAGENTA_GREEN.
        if (animation) {
            updateDrawableColor(confirmDrawable);
        }

        confirmDrawable.setAnimationFinishListener(new CheckMarkFinishNotifier(this));

        setDrawable(preConfirmDrawable);
        mCurDrawable.start();
    }

    public void setStaticOk() {
        clearAnimation();
        // Sets the image directly and bypasses setDrawable. mCurDrawable therefore keeps the
        // previous state drawable, and isOk and isError report that earlier state;
        // loadingAnimation is also left unchanged.
        Drawable drawableIcon = getResources().getDrawable(R.drawable.bbkit_formfield_confirm_0068);
        setImageDrawable(drawableIcon);
    }

    public void reset() {
        loadingAnimation = false;
        clearAnimation();
        setDrawable(null);
    }

    public void startRotationAnimation() {
        startAnimation(rotateAnimation);
    }

    //--------------------------------------------------------------------
    // Getters & Setters
    //--------------------------------------------------------------------

    public boolean isError() {
        // Decided by the type of mCurDrawable; false after reset or before any state call.
        return mCurDrawable instanceof PreErrorDrawable || mCurDrawable instanceof ErrorDrawable;
    }

    public boolean isOk() {
        return mCurDrawable instanceof PreConfirmDrawable || mCurDrawable instanceof ConfirmDrawable;
    }

    public void setListener(BbLoadingCallback callback) {
        loadingCallback = callback;
    }

    public BbLoadingCallback loadingCallback;

    public ColorStyle getColorStyle() {
        return colorStyle;
    }

    public void setColorStyle(BbKitLoadingIndicator.ColorStyle colorStyle) {
        this.colorStyle = colorStyle;
        // Reset drops the current drawable, which was tinted with the old style; the new style
        // applies from the next state call.
        reset();
    }

    public boolean isLoadingAnimation() {
        return loadingAnimation;
    }

    public void updateDrawableColor(Drawable drawable) {
        // MAGENTA_GREEN tints with the magenta colour using SRC_ATOP, which keeps the drawable's
        // alpha and replaces its colour, then falls into DEFAULT, whose break ends the switch. A
        // null colorStyle would throw here.
        switch (colorStyle) {
            case MAGENTA_GREEN:
                drawable.setColorFilter(getResources().getColor(R.color.bbkit_magenta), PorterDuff.Mode.SRC_ATOP);
            case DEFAULT:
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Drawable's callbacks
    ////////////////////////////////////////////////////////////////////////////

    public static void applyDrawable(BbKitLoadingIndicator indicator, BbAnimationDrawable drawable) {
        // Static form of setDrawable that takes the indicator explicitly; it installs the drawable
        // but does not start it.
        indicator.setDrawable(drawable);
    }

    public static void showLastFrame(BbKitLoadingIndicator indicator, BbAnimationDrawable drawable) {
        // Ignored unless this drawable is still the one shown, so a late event from a replaced
        // drawable cannot overwrite a newer state. The frame is set with setImageDrawable, so
        // mCurDrawable still names the animation drawable. For example, with 10 frames it shows
        // index 9.
        if (indicator.getDrawable() == null || indicator.getDrawable() != drawable) {
            return;
        }
        Drawable frame = drawable.getFrame(drawable.getNumberOfFrames() - 1);
        indicator.setImageDrawable(frame);
    }
}
