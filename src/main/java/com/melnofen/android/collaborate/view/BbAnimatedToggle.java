/*
 * A FrameLayout hosting one ImageView shows an on/off switch by swapping frame-by-frame animations
 * in as the image's background, and it keeps the checked flag itself, reporting changes to an
 * optional listener. Six one-shot animations are built once: for each direction there is a full
 * run, a head (its first four frames) and a tail (the rest). A touch plays the head on press and
 * the tail on release, and only the release commits the new state. toggle() and the
 * startToggleAnimation methods play the full run, while setChecked shows a still first frame.
 * Every state change goes through updateCheckedState, which calls the listener whenever one is
 * set.
 */
package com.melnofen.android.collaborate.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

public class BbAnimatedToggle extends FrameLayout implements Checkable{

    public BbAnimatedToggle(Context context) {
        super(context);
        init();
    }

    public BbAnimatedToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BbAnimatedToggle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from every constructor, so an override in a subclass runs before that subclass's own
     * field initializers.
     */
    @SuppressLint("NewApi")
    protected void init() {


        // This is the only child, and every frame is drawn as its background. Its gravity is
        // vertical only, so horizontally it sits at the default left edge.
        mImage = new ImageView(this.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mImage.setLayoutParams(lp);
        this.addView(mImage);
        // In a layout editor preview no animations are built and one static frame is set instead.
        // In that case mCurrentDrawable stays null and checked keeps its default false.
        if (isInEditMode()) {
            Drawable d = getResources().getDrawable(R.drawable.toggle_on_to_off_0018);
            // setBackground exists only from API 16, so older releases use setBackgroundDrawable,
            // which is why the NewApi lint warning is suppressed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                mImage.setBackgroundDrawable(d);
            } else {
                mImage.setBackground(d);
            }
        } else {
            // Builds all six animations, then shows the resting off frame through setToggledOff.
            // No listener can be set yet during construction, so nothing is reported.
            createAnimationDrawables();
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // We handle the down and up events in the touch.

        boolean handled = false;

        if (isEnabled()) {
            // Press and release are split. The press plays only the head toward the opposite state
            // and leaves checked alone, so on release isChecked() still gives the old value and
            // the same direction is picked for the tail, which commits. Example: from off, a press
            // plays off-to-on frames 0001-0004 (132 ms), a release plays 0005-0017 (429 ms), then
            // checked becomes true and the listener gets (true, true).
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Asks ancestor views not to intercept the rest of this gesture, so a
                    // scrolling parent cannot take it between press and release.
                    this.requestDisallowInterceptTouchEvent(true);
                    if (isChecked()) {
                        startToggleAnimationOff(ToggleAnimationType.DOWN);
                    } else {
                        startToggleAnimationOn(ToggleAnimationType.DOWN);
                    }
                    handled = true;
                    break;

                case MotionEvent.ACTION_UP:
                // A cancel is handled like a release, so it also plays the tail and commits the
                // new state.
                case MotionEvent.ACTION_CANCEL:
                    this.requestDisallowInterceptTouchEvent(true);
                    if (isChecked()) {
                        startToggleAnimationOff(ToggleAnimationType.UP);
                    } else {
                        startToggleAnimationOn(ToggleAnimationType.UP);
                    }
                    handled = true;
                    break;
            }
        }

        // When the view is disabled, or for moves and other actions, the event falls through to
        // FrameLayout's default handling.
        return handled || super.onTouchEvent(event);
    }

    /**
     * <p>Changes the checked state of the toggle immediately into the On state and also
     * checks if it needs to notify its CheckListener.<p/>
     * <p>In order to start animations, please use {@link #startToggleAnimationOn()} instead.</p>
     */
    public void setToggledOn() {
        setChecked(true);
    }

    /**
     * <p>Changes the checked state of the toggle immediately into the Off state and also
     * checks if it needs to notify its CheckListener.<p/>
     * <p>In order to start animations, please use {@link #startToggleAnimationOff()} instead.</p>
     */
    public void setToggledOff() {
        setChecked(false);
    }

    /**
     * See {@link Checkable#setChecked(boolean)}.
     *
     * <p>This will simply set the ToggleButton to display one of its two final states and will not fire any
     * animations.</p>
     *
     * <p>In order to evoke the toggle animation, please use {@link #startToggleAnimationOn()}
     * or {@link #startToggleAnimationOff()} instead.</p>
     *
     * @param checked Whether or not the ToggleButton will be set to ON or OFF.
     */
    @Override
    public void setChecked(boolean checked) {
        // Shows frame 0 of the full animation that would leave the requested state. For example,
        // setChecked(true) picks onToOffFullDrawable, so the still image matches where the next
        // transition starts. The listener is then called with hasFiredAnimation false, even when
        // the state does not change.
        selectAnimationDrawable(ToggleAnimationType.DEFAULT, !checked);
        updateCheckedState(checked, false);
    }

    /**
     * Toggles the ToggleButton to the ON state while playing the toggle animation.
     */
    public void startToggleAnimationOn() {
        startToggleAnimation(ToggleAnimationType.DEFAULT, true);
    }

    /**
     * Toggles the ToggleButton to the OFF state while playing the toggle animation.
     */
    public void startToggleAnimationOff() {
        startToggleAnimation(ToggleAnimationType.DEFAULT, false);
    }

    /**
     * Toggles the ToggleButton to the ON state while playing the toggle animation.
     */
    public void startToggleAnimationOn(ToggleAnimationType type) {
        // With DOWN the state is not committed; a later UP call in the same direction is needed to
        // finish the transition.
        startToggleAnimation(type, true);
    }

    /**
     * Toggles the ToggleButton to the OFF state while playing the toggle animation.
     */
    public void startToggleAnimationOff(ToggleAnimationType type) {
        startToggleAnimation(type, false);
    }

    /**
     * Getter.
     * @return the check listener
     */
    public BbAnimatedToggleCheckListener getBbAnimatedToggleCheckListener() {
        return this.checkListener;
    }

    /**
     * Setter.
     * @param checkListener the check listener
     */
    public void setBbAnimatedToggleCheckListener(BbAnimatedToggleCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    private void startToggleAnimation(ToggleAnimationType type, boolean turnedOn) {
        // A request that matches the current state is logged and ignored, so repeated calls
        // neither replay an animation nor notify the listener again.
        if (turnedOn == isChecked()) {
            Logr.info(getClass().getSimpleName(), "Already toggled " + (turnedOn ? "ON" : "OFF") +
                    ", not animating anything");
        } else {
            selectAnimationDrawable(type, turnedOn);
            // updateCheckedState below runs as soon as start() returns; nothing here waits for the
            // last frame.
            mCurrentDrawable.start();
            // Only UP and DEFAULT commit. DOWN leaves checked unchanged so that the matching UP
            // can finish the same transition.
            if (type != ToggleAnimationType.DOWN) {
                updateCheckedState(turnedOn, true);
            }
        }
    }

    @SuppressLint("NewApi")
    private void selectAnimationDrawable(ToggleAnimationType type, boolean turnedOn) {
        // Picks the animation by phase and direction. Head and tail together cover the full run:
        // off-to-on has 4 + 13 = 17 frames and on-to-off has 4 + 12 = 16.
        switch (type) {
            case DEFAULT:
                if (turnedOn) {
                    mCurrentDrawable = offToOnFullDrawable;
                } else {
                    mCurrentDrawable = onToOffFullDrawable;
                }
                break;

            case DOWN:
                if (turnedOn) {
                    mCurrentDrawable = offToOnHeadDrawable;
                } else {
                    mCurrentDrawable = onToOffHeadDrawable;
                }
                break;

            case UP:
                if (turnedOn) {
                    mCurrentDrawable = offToOnTailDrawable;
                } else {
                    mCurrentDrawable = onToOffTailDrawable;
                }
                break;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mImage.setBackgroundDrawable(mCurrentDrawable);
        } else {
            mImage.setBackground(mCurrentDrawable);
        }
        // Stops any running playback and rewinds to the first frame, so start() plays from the
        // beginning and setChecked leaves a still frame.
        mCurrentDrawable.stop();
        mCurrentDrawable.selectDrawable(0);
    }

    /**
     * The only writer of checked. notify is passed on as hasFiredAnimation: false from setChecked,
     * true from startToggleAnimation.
     */
    private void updateCheckedState(boolean checked, boolean notify) {
        this.checked = checked;

        if(checkListener != null) {
            this.checkListener.onCheckStatusChanged(checked, notify);
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Each drawable loads its frames from resources in its constructor, so the fields hold all 66
     * frame loads (4 + 4 + 13 + 12 + 16 + 17) for as long as the view keeps them.
     */
    private void createAnimationDrawables() {
        offToOnHeadDrawable = new OffToOnHeadDrawable(getContext());
        onToOffHeadDrawable = new OnToOffHeadDrawable(getContext());
        offToOnTailDrawable = new OffToOnTailDrawable(getContext());
        onToOffTailDrawable = new OnToOffTailDrawable(getContext());
        onToOffFullDrawable = new OnToOffFullDrawable(getContext());
        offToOnFullDrawable = new OffToOnFullDrawable(getContext());

        // Puts the view in the off resting state, with checked false, once the drawables exist.
        setToggledOff();
    }

    @Override
    public void toggle() {
        startToggleAnimation(ToggleAnimationType.DEFAULT, !isChecked());
    }

    /**
     * The animation last chosen by selectAnimationDrawable and currently set as mImage's
     * background; null until the first selection.
     */
    protected BbAnimationDrawable mCurrentDrawable;
    protected ImageView mImage;

    private OffToOnHeadDrawable offToOnHeadDrawable;
    private OnToOffHeadDrawable onToOffHeadDrawable;
    private OffToOnTailDrawable offToOnTailDrawable;
    private OnToOffTailDrawable onToOffTailDrawable;
    private OnToOffFullDrawable onToOffFullDrawable;
    private OffToOnFullDrawable offToOnFullDrawable;

    private BbAnimatedToggleCheckListener checkListener;
    /**
     * Defaults to false and is the only source for isChecked().
     */
    private boolean checked;

    /**
     * Head of the off-to-on transition: frames 0001-0004, 4 x 33 ms = 132 ms, played once.
     */
    class OffToOnHeadDrawable extends BbAnimationDrawable {
        OffToOnHeadDrawable(Context context) {

            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0001), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0002), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0003), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0004), MS_PER_FRAME);

            setOneShot(true);

        }
    }

    /**
     * Head of the on-to-off transition: frames 0018-0021, 132 ms.
     */
    class OnToOffHeadDrawable extends BbAnimationDrawable {
        OnToOffHeadDrawable(Context context) {

            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0018), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0019), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0020), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0021), MS_PER_FRAME);

            setOneShot(true);

        }
    }

    /**
     * Tail of the off-to-on transition: frames 0005-0017, 13 x 33 ms = 429 ms, continuing where
     * OffToOnHeadDrawable stops.
     */
    class OffToOnTailDrawable extends BbAnimationDrawable {
        OffToOnTailDrawable(Context context) {

            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0005), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0006), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0007), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0008), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0009), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0010), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0011), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0012), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0013), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0014), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0015), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0016), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0017), MS_PER_FRAME);
            setOneShot(true);

        }
    }

    /**
     * Tail of the on-to-off transition: frames 0022-0033, 12 x 33 ms = 396 ms.
     */
    class OnToOffTailDrawable extends BbAnimationDrawable {
        OnToOffTailDrawable(Context context) {

            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0022), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0023), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0024), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0025), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0026), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0027), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0028), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0029), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0030), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0031), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0032), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0033), MS_PER_FRAME);
            setOneShot(true);

        }
    }

    /**
     * The on-to-off head and tail frames in one sequence: 16 frames, 528 ms. Its first frame is
     * the still image left by setChecked(true).
     */
    class OnToOffFullDrawable extends BbAnimationDrawable {
        OnToOffFullDrawable(Context context) {

            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0018), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0019), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0020), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0021), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0022), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0023), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0024), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0025), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0026), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0027), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0028), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0029), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0030), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0031), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0032), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_on_to_off_0033), MS_PER_FRAME);
            setOneShot(true);
        }
    }

    /**
     * The off-to-on head and tail frames in one sequence: 17 frames, 561 ms. Its first frame is
     * the still image for setChecked(false) and for the initial state.
     */
    class OffToOnFullDrawable extends BbAnimationDrawable {
        OffToOnFullDrawable(Context context) {

            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0001), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0002), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0003), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0004), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0005), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0006), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0007), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0008), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0009), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0010), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0011), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0012), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0013), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0014), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0015), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0016), MS_PER_FRAME);
            addFrame(res.getDrawable(R.drawable.toggle_off_to_on_0017), MS_PER_FRAME);
            setOneShot(true);

        }
    }

    public interface BbAnimatedToggleCheckListener {
        /**
         * status is the new checked value. hasFiredAnimation is true only for calls coming from
         * startToggleAnimation.
         */
        void onCheckStatusChanged(boolean status, boolean hasFiredAnimation);
    }
    /**
     * Display time of every frame in milliseconds; 33 ms gives about 30 frames per second.
     */
    protected static final int MS_PER_FRAME = 33;
    /**
     * DEFAULT plays a full transition and commits it, DOWN plays the head without committing, and
     * UP plays the tail and commits.
     */
    public enum ToggleAnimationType {
        DEFAULT, DOWN, UP
    }
}
