/*
 * Runs the PDF view's animated moves. Each start method first cancels whatever is running, then
 * drives a 400 ms decelerating ValueAnimator between the two given values. The same listener
 * object is registered for both updates and lifecycle events. PdfAnimationListener gets 0 for the
 * x axis and 1 for the y axis, while zoom uses AnimatorUpdater with the fixed zoom centre.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;

public final class AnimationManager {

    /**
     * Only the latest animation is kept; stopAll cancels it and drops the reference, so a new
     * start never runs alongside an old one.
     */
    public ValueAnimator animator;

    public PDFView pdfView;
    public boolean scrolling;
    public boolean flinging;

    public OverScroller scroller;

    public final void startXAnimation(float xFrom, float xTo) {
        stopAll();
        animator = ValueAnimator.ofFloat(xFrom, xTo);
        PdfAnimationListener updater = new PdfAnimationListener(this, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(updater);
        animator.addListener(updater);
        animator.setDuration(400);
        animator.start();
    }

    public final void startYAnimation(float yFrom, float yTo) {
        stopAll();
        animator = ValueAnimator.ofFloat(yFrom, yTo);
        PdfAnimationListener updater = new PdfAnimationListener(this, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(updater);
        animator.addListener(updater);
        animator.setDuration(400);
        animator.start();
    }

    public final void startZoomAnimation(final float centerX, final float centerY, float zoomFrom, float zoomTo) {
        stopAll();
        animator = ValueAnimator.ofFloat(zoomFrom, zoomTo);
        animator.setInterpolator(new DecelerateInterpolator());
        AnimatorUpdater updater = new AnimatorUpdater(this, centerX, centerY);
        animator.addUpdateListener(updater);
        animator.addListener(updater);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * scroller must be set before any call, because forceFinished is called without a null check.
     * Since this also clears flinging and stops the scroller, every start method halts a running
     * fling as well.
     */
    public final void stopAll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        flinging = false;
        scroller.forceFinished(true);
    }

    /**
     * Does nothing when the view has no scroll handle.
     */
    public final void hideScrollHandle() {
        if (pdfView.getScrollHandle() != null) {
            pdfView.getScrollHandle().hideDelayed();
        }
    }
}
