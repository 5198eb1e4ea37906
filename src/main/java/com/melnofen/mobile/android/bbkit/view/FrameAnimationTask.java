/*
 * Shows one animation frame per run and reposts itself on the handler until every frame id has
 * been shown or loading is cancelled with nothing left to draw. Each run polls the next decoded
 * drawable from the container's queue, applies or clears the tint, sets the drawable on the image
 * view, reports the frame and advances frameIndex. While no drawable is ready it retries every 16
 * ms. It shares running, drawing, frameIndex and the drawable queue with the container, and every
 * stopping path ends in finishAnimation.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import unnamed.FrameLoader;

public final class FrameAnimationTask implements Runnable {

    public final BbKitFasterAnimationsContainer container;
    public final Handler handler;

    public FrameAnimationTask(BbKitFasterAnimationsContainer container, Handler handler) {
        this.container = container;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // drawing is set on every run, including a run that stops straight away.
        container.drawing = true;
        // No need to run a task if it's not showing the animation.
        if (!container.running) {
            BbKitFasterAnimationsContainer.finishAnimation(container, true);
            return;
        }

        boolean hasDrawn = false;

        // Save current index for the frame-changed callback
        int currentFrameIndex = container.frameIndex;

        if (container.imageView != null &&
                container.mAnimationFrameIds.size() > container.frameIndex) {
            Drawable temp = container.mDrawables.poll();
            if (temp != null) {
                // A tint of 0 means no tint, so any filter left from an earlier frame is cleared.
                if (container.colorTintForAnimation == 0) {
                    container.imageView.clearColorFilter();
                } else {
                    container.imageView.setColorFilter(
                            container.colorTintForAnimation);
                }
                container.imageView.setImageDrawable(temp);
                if(container.frameChangedListener != null) {
                    container.frameChangedListener.onAnimationFrameChanged(currentFrameIndex);
                }
                hasDrawn = true;
            }
        }

        // frameIndex moves only when a frame was shown, so an empty queue makes the next run retry
        // the same frame.
        if (hasDrawn) container.frameIndex++;

        if (container.mAnimationFrameIds.size() > container.frameIndex) {
            FrameLoader animator = container.animator;
            boolean canceled = animator != null && animator.cancelled.get();
            // Continues when a frame was drawn, the loader is absent or not cancelled, or decoded
            // frames remain; a cancelled loader with an empty queue and nothing drawn stops the
            // animation.
            if (hasDrawn || !canceled || !container.mDrawables.isEmpty()) {
                // After a draw the next run waits frameCount ms; otherwise it polls again after 16
                // ms.
                long startTime = hasDrawn ? container.frameCount : 16L;
                handler.postDelayed(this, startTime);
            } else {
                // finishAnimation gets true here and on the not-running path, and false when the
                // frame list is exhausted.
                BbKitFasterAnimationsContainer.finishAnimation(container, true);
            }

        } else {
            BbKitFasterAnimationsContainer.finishAnimation(container, false);
        }
    }
}
