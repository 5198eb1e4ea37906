/*
 * Drives the frame animations of a BbKitAlertDialog as a state machine. start plays PREPARE, which
 * hands over to a looping REPEAT, and stop(state) moves to a final state such as SUCCESS or ERROR.
 * When a final state's animation ends, the progress listener is told before the frames are
 * cleared. Each state's frames come from an XML array resource named in its DialogModal. The
 * helper is its container's stopped-listener, so onAnimationStopped advances the sequence, while
 * the stopping and cancelled flags mark stops the helper causes itself.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.widget.ImageView;

import com.melnofen.android.BbFoundation.util.ResourceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitFasterAnimationsContainer;

import java.util.HashMap;

public class BbKitDialogHelper implements BbKitFasterAnimationsContainer.OnAnimationStoppedListener {

    public ImageView imageView;
    public BbKitFasterAnimationsContainer animationContainer;
    public final HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModals;
    public BbKitAlertDialog.DialogState state = BbKitAlertDialog.DialogState.BEFORE;
    public AnimationProgressListener progressListener;

    public boolean started = false;
    public boolean stopping = false;
    public boolean cancelled = false;

    /**
     * Final state requested while PREPARE was playing; it is taken when the next REPEAT run ends.
     */
    public BbKitAlertDialog.DialogState pendingState;

    /**
     * dialogModals is assigned first because updateImageView reads it to pick an initial frame.
     */
    public BbKitDialogHelper(ImageView imageView, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModals) {
        this.dialogModals = dialogModals;
        updateImageView(imageView);
    }

    public final void showState(BbKitAlertDialog.DialogState state) {
        this.state = state;
        // A state with no modal or no array resource still becomes current, but the running
        // animation is left as it is.
        int drawableRes = 0;
        if (dialogModals != null && dialogModals.get(state) != null) {
            drawableRes = dialogModals.get(state).getDrawableArrayRes();
        }
        if (drawableRes > 0) {
            int[] frames = ResourceUtil.getIdsFromXmlArray(imageView.getContext(), drawableRes);
            // The stop below calls back into onAnimationStopped; the stopping flag makes that call
            // return, so the old state does not trigger a transition.
            stopping = true;
            animationContainer.stop();
            stopping = false;
            animationContainer.setFrames(frames, 50);
            animationContainer.start();
            if (progressListener != null) {
                progressListener.onAnimationStarted(this.state);
            }
        }
    }

    public void cancel() {
        // The cancelled flag guards against re-entry and silences onAnimationStopped while stop
        // runs. It is reset at the end so the helper can start again.
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;
        animationContainer.stop();
        animationContainer.removeAllFrames();
        this.started = false;
        this.cancelled = false;
    }

    @Override
    public void onAnimationStopped() {
        if (stopping || cancelled) {
            return;
        }
        // PREPARE always plays once before REPEAT, REPEAT loops until a pending state exists, and
        // a final state ends the sequence. BEFORE and any other state do nothing here.
        switch (state) {
            case PREPARE: {
                showState(BbKitAlertDialog.DialogState.REPEAT);
                break;
            }
            case SUCCESS:
            case ERROR:
            case CUSTOM_ERROR:
                if (progressListener != null) {
                    progressListener.onAnimationEnded(state);
                }
                cancel();
                break;
            case REPEAT:
                if (pendingState == null) {
                    showState(BbKitAlertDialog.DialogState.REPEAT);
                } else {
                    showState(pendingState);
                }
                break;
            default:
                break;
        }
    }

    public void setAnimationProgressListener(AnimationProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void start() {
        this.started = true;
        showState(BbKitAlertDialog.DialogState.PREPARE);
        // Cleared after showState so a stop request left over from an earlier run is not applied.
        pendingState = null;
    }

    public void stop(BbKitAlertDialog.DialogState state) {
        // During PREPARE the request waits so PREPARE is not cut short. In any other state, for
        // example mid-REPEAT, the new animation starts at once.
        if (this.state == BbKitAlertDialog.DialogState.PREPARE) {
            pendingState = state;
        } else {
            showState(state);
        }
    }

    public void updateImageView(ImageView imageView) {
        if (imageView == null || imageView == this.imageView) {
            return;
        }
        // The old container is stopped and emptied so it no longer drives the previous view.
        if (this.animationContainer != null) {
            animationContainer.stop();
            animationContainer.removeAllFrames();
        }
        this.imageView = imageView;

        this.animationContainer = new BbKitFasterAnimationsContainer(this.imageView);
        this.animationContainer.setOnAnimationStoppedListener(this);

        // If a sequence is running, the current state's animation restarts on the new view.
        // Otherwise one static frame is shown: the first PREPARE frame before anything has run, or
        // else the last frame of the current state, such as the end of SUCCESS.
        if (started) {
            showState(state);
        } else {
            boolean beforeState = (state == BbKitAlertDialog.DialogState.BEFORE);
            BbKitAlertDialog.DialogState targetState = state;
            if (beforeState) {
                targetState = BbKitAlertDialog.DialogState.PREPARE;
            }

            int drawableRes = 0;
            if (dialogModals != null && dialogModals.get(targetState) != null) {
                drawableRes = dialogModals.get(targetState).getDrawableArrayRes();
            }
            if (drawableRes > 0) {
                int[] frames = ResourceUtil.getIdsFromXmlArray(this.imageView.getContext(), drawableRes);
                if (frames != null && frames.length > 0) {
                    this.imageView.setImageResource(beforeState ? frames[0] : frames[frames.length - 1]);
                }
            }
        }
    }

    public interface AnimationProgressListener {
        /**
         * Method is called when animation started
         */
        void onAnimationStarted(BbKitAlertDialog.DialogState state);

        /**
         * Method is called when animation ended
         */
        void onAnimationEnded(BbKitAlertDialog.DialogState state);
    }
}
