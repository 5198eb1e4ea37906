package com.melnofen.android.BbKit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

/**
 * BbAnimatedToggle is a semi-stateful component that performs animations on a toggle when the user presses and when
 * the toggle switches.
 *
 */
public class BbAnimatedToggle extends FrameLayout implements Checkable {

    /**
     * 33 ms per frame is about 30 frames per second. The 17-frame off-to-on default lasts about
     * 561 ms.
     */
    protected static final int MS_PER_FRAME = 33;

    /**
     * Enum value representing which state you're performing a toggle animation
     * into. In other words, we know what state the toggle is currently in,
     * since we have the two finger states: on/checked and off/unchecked.
     * But when you start an animation to toggle on, you don't know if its
     * supposed to be going to the default toggle on or the down state.
     */
    public static enum ToggleAnimationType {
        DEFAULT,
        DOWN,
        UP,
    }

    /**
     * Listener for when the check state changes mostly so implementers know when to perform an action because the
     * thumb has been dropped which is not the same thing.
     */
    public interface BbAnimatedToggleCheckListener {
        /**
         * Dispatched when the check state changes
         *
         * @param isChecked if the check is turned on
         * @param animated  if the change was communicated soon enough for any of the animations to kick on
         */
        void onCheckStatusChanged(boolean isChecked, boolean animated);
    }

    /**
     * Writing this field directly changes neither the image nor the listener. setChecked and
     * animateToggle keep all three in step.
     */
    public boolean checked;
    public BbAnimatedToggleCheckListener checkListener;

    public OffToOnDownDrawable offToOnDownDrawable;
    public OnToOffDownDrawable onToOffDownDrawable;

    public OffToOnUpDrawable offToOnUpDrawable;
    public OnToOffUpDrawable onToOffUpDrawable;

    public OnToOffDefaultDrawable onToOffDefaultDrawable;
    public OffToOnDefaultDrawable offToOnDefaultDrawable;

    protected BbAnimationDrawable mCurrentDrawable;
    protected ImageView mImage;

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
     * Reset the animation drawables, loading all the images afresh, and set the toggle off.
     */
    public final void createDrawables() {
        offToOnDownDrawable = new OffToOnDownDrawable(getContext());
        onToOffDownDrawable = new OnToOffDownDrawable(getContext());
        offToOnUpDrawable = new OffToOnUpDrawable(getContext());
        onToOffUpDrawable = new OnToOffUpDrawable(getContext());

        onToOffDefaultDrawable = new OnToOffDefaultDrawable(getContext());
        offToOnDefaultDrawable = new OffToOnDefaultDrawable(getContext());


        // This notifies any listener already set with (false, false). During init no listener
        // exists yet.
        setToggledOff();
    }

    /**
     * Frames 1 to 4 here and 5 to 17 in OffToOnUpDrawable together make up the 17 frames of
     * OffToOnDefaultDrawable. A press followed by a release therefore looks the same as a default
     * toggle.
     */
    public class OffToOnDownDrawable extends BbAnimationDrawable {
        public OffToOnDownDrawable(Context context) {
            Resources resources = context.getResources();
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0001), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0002), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0003), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0004), MS_PER_FRAME);
            setOneShot(true);
        }
    }

    /**
     * Frames 18 to 21 here and 22 to 33 in OnToOffUpDrawable together match
     * OnToOffDefaultDrawable.
     */
    public class OnToOffDownDrawable extends BbAnimationDrawable {
        public OnToOffDownDrawable(Context context) {
            Resources resources = context.getResources();
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0018), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0019), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0020), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0021), MS_PER_FRAME);
            setOneShot(true);
        }
    }

    public class OffToOnUpDrawable extends BbAnimationDrawable {
        public OffToOnUpDrawable(Context context) {
            Resources resources = context.getResources();
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0005), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0006), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0007), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0008), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0009), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0010), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0011), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0012), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0013), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0014), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0015), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0016), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0017), MS_PER_FRAME);
            setOneShot(true);
        }
    }

    public class OnToOffUpDrawable extends BbAnimationDrawable {
        public OnToOffUpDrawable(Context context) {
            Resources resources = context.getResources();
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0022), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0023), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0024), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0025), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0026), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0027), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0028), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0029), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0030), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0031), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0032), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0033), MS_PER_FRAME);
            setOneShot(true);
        }
    }

    public class OnToOffDefaultDrawable extends BbAnimationDrawable {
        public OnToOffDefaultDrawable(Context context) {
            Resources resources = context.getResources();
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0018), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0019), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0020), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0021), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0022), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0023), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0024), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0025), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0026), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0027), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0028), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0029), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0030), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0031), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0032), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_on_to_off_0033), MS_PER_FRAME);
            setOneShot(true);
        }
    }

    public class OffToOnDefaultDrawable extends BbAnimationDrawable {
        public OffToOnDefaultDrawable(Context context) {
            Resources resources = context.getResources();
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0001), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0002), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0003), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0004), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0005), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0006), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0007), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0008), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0009), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0010), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0011), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0012), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0013), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0014), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0015), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0016), MS_PER_FRAME);
            addFrame(resources.getDrawable(R.drawable.toggle_off_to_on_0017), MS_PER_FRAME);
            setOneShot(true);
        }
    }

    /**
     * Dispatch the check change to the appropriate place
     *
     * @param isChecked true if the check toggles on, false if it toggles off
     * @param animate   if the command came soon enough to cause animation
     */
    public final void dispatchCheckChanged(boolean isChecked, boolean animate) {
        // The state is stored before the listener runs, so isChecked() inside the callback already
        // reports the new value.
        this.checked = isChecked;
        if (null != checkListener) {
            checkListener.onCheckStatusChanged(isChecked, animate);
        }
    }

    /**
     * Start the animation to toggle on or off. Does nothing if already in the requested state.
     *
     * @param type    the animation to use
     * @param checked the state to toggle into
     */
    public final void animateToggle(ToggleAnimationType type, boolean checked) {
        // The check is made against the stored state. After a DOWN animation that state has not
        // changed yet, so the following UP call still passes this check.
        if (checked != isChecked()) {
            showDrawable(type, checked);
            mCurrentDrawable.start();
            // A press only previews the change. The state is committed and reported on release, or
            // on a DEFAULT toggle.
            if (type != ToggleAnimationType.DOWN) {
                dispatchCheckChanged(checked, true);
            }
        } else {
            Logr.info(getClass().getSimpleName(), "Already toggled " + (checked ? "ON" : "OFF") + ", not animating anything");
        }
    }

    /**
     * Start the animated toggle to the off state
     */
    public void startToggleAnimationOff() {
        animateToggle(ToggleAnimationType.DEFAULT, false);
    }

    /**
     * Start the animated toggle to the on state
     */
    public void startToggleAnimationOn() {
        animateToggle(ToggleAnimationType.DEFAULT, true);
    }

    /**
     * Start the animated toggle to the off state, but use the given animation instead
     *
     * @param type the animation to use
     */
    public void startToggleAnimationOff(ToggleAnimationType type) {
        animateToggle(type, false);
    }

    /**
     * Start the animated toggle to the on state, but use the given animation instead
     *
     * @param type the animation to use
     */
    public void startToggleAnimationOn(ToggleAnimationType type) {
        animateToggle(type, true);
    }

    /**
     * INTERNAL USE.
     * Change the toggle image for the given animation into the given state, immediately.
     *
     * @param type         animation type to show
     * @param turningToOn  whether it should end (pause) the toggle in on or off
     */
    @SuppressLint("NewApi")
    public final void showDrawable(ToggleAnimationType type, boolean turningToOn) {
        // A null type throws NullPointerException from the switch.
        switch (type) {
            case DEFAULT:
                if (turningToOn) {
                    mCurrentDrawable = offToOnDefaultDrawable;
                } else {
                    mCurrentDrawable = onToOffDefaultDrawable;
                }
                break;
            case DOWN:
                if (turningToOn) {
                    mCurrentDrawable = offToOnDownDrawable;
                } else {
                    mCurrentDrawable = onToOffDownDrawable;
                }
                break;
            case UP:
                if (turningToOn) {
                    mCurrentDrawable = offToOnUpDrawable;
                } else {
                    mCurrentDrawable = onToOffUpDrawable;
                }
                break;
        }
        // Each state rests on frame 0 of the transition that leaves it. Stopping and rewinding
        // here means start() always plays from the first frame, even for a drawable that has run
        // before.
        mImage.setBackground(mCurrentDrawable);
        mCurrentDrawable.stop();
        mCurrentDrawable.selectDrawable(0);
    }

    /**
     * Returns the listener
     *
     * @return listener that gets notified on change
     */
    public BbAnimatedToggleCheckListener getBbAnimatedToggleCheckListener() {
        return checkListener;
    }

    /**
     * Create the primary ImageView and the animation drawables for the toggle
     */
    @SuppressLint("NewApi")
    public void init() {
        mImage = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        mImage.setLayoutParams(params);
        addView(mImage);

        // The layout editor gets one static frame instead of loading every animation frame. The
        // animation fields stay unset in that mode.
        if (isInEditMode()) {
            Drawable resource = getResources().getDrawable(R.drawable.toggle_on_to_off_0018);
            mImage.setBackground(resource);
        } else {
            createDrawables();
        }
    }

    /**
     * Returns the check state
     *
     * @return if the checkbox is on
     */
    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (isEnabled()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // This keeps parent containers, such as scrolling views, from intercepting the
                    // rest of the gesture.
                    requestDisallowInterceptTouchEvent(true);
                    if (isChecked()) {
                        startToggleAnimationOff(ToggleAnimationType.DOWN);
                    } else {
                        startToggleAnimationOn(ToggleAnimationType.DOWN);
                    }
                    // Returning true on ACTION_DOWN keeps the later events of this gesture coming
                    // to this view.
                    return true;

                // A cancelled gesture also completes the toggle. It plays the UP frames and
                // commits the state, just as a release does.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    requestDisallowInterceptTouchEvent(true);
                    if (isChecked()) {
                        startToggleAnimationOff(ToggleAnimationType.UP);
                    } else {
                        startToggleAnimationOn(ToggleAnimationType.UP);
                    }
                    return true;
            }
        }
        // Other actions, such as ACTION_MOVE, go to the default handling. So does every event
        // while the view is disabled.
        if (super.onTouchEvent(event)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set the listener
     *
     * @param listener listener gets notified on change
     */
    public void setBbAnimatedToggleCheckListener(BbAnimatedToggleCheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * Turn on/off without animating it but notify the listener
     */
    @Override
    public void setChecked(boolean checked) {
        // The direction is inverted on purpose. Checked state rests on frame 0 of the on-to-off
        // animation, and unchecked state rests on frame 0 of the off-to-on animation. The listener
        // is told the change was not animated.
        showDrawable(ToggleAnimationType.DEFAULT, !checked);
        dispatchCheckChanged(checked, false);
    }

    /**
     * Set the state to the off state. This is what you say on initialization to start the toggle off.
     */
    public void setToggledOff() {
        setChecked(false);
    }

    /**
     * Set the state to the on state. This is what you say on initialization to start the toggle on.
     */
    public void setToggledOn() {
        setChecked(true);
    }

    /**
     * Toggle the state to the opposite of the current state, performing default animation
     */
    @Override
    public void toggle() {
        // This always uses the DEFAULT animation, which commits the new state at once.
        animateToggle(ToggleAnimationType.DEFAULT, !isChecked());
    }
}
