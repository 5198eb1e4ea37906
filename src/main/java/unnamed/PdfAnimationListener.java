/*
 * Listener that moves a PDF view along with a ValueAnimator and restores state when the animation
 * stops. On each frame it moves the view to the animated offset, on the X axis for variant 0 and
 * the Y axis otherwise, keeps the other axis where it is, and then calls the view's m. On end or
 * cancel, both variants run the same cleanup through the shared AnimationManager. The cleanup
 * loads pages for the new position, clears the scrolling flag and hides the scroll handle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationManager controller;

    public PdfAnimationListener(AnimationManager controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel runs the same cleanup as end, so an interrupted scroll still leaves scrolling
        // false and the pages loaded for the point where the view stopped.
        switch (variant) {
            case 0: {
                AnimationManager controller = this.controller;
                controller.pdfView.loadPages();
                controller.scrolling = false;
                controller.hideScrollHandle();
                break;
            }
            default: {
                AnimationManager controller = this.controller;
                controller.pdfView.loadPages();
                controller.scrolling = false;
                controller.hideScrollHandle();
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (variant) {
            case 0: {
                AnimationManager controller = this.controller;
                controller.pdfView.loadPages();
                controller.scrolling = false;
                controller.hideScrollHandle();
                break;
            }
            default: {
                AnimationManager controller = this.controller;
                controller.pdfView.loadPages();
                controller.scrolling = false;
                controller.hideScrollHandle();
                break;
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (variant) {
            case 0: {
                // The animator must produce Float values; any other type fails this cast on the
                // first update.
                float progress = (Float) animation.getAnimatedValue();
                AnimationManager controller = this.controller;
                PDFView pdfView = controller.pdfView;
                // Only X follows the animation; Y is reread on every frame, so a vertical change
                // made meanwhile is kept.
                pdfView.moveTo(progress, pdfView.getCurrentYOffset());
                controller.pdfView.m();
                break;
            }
            default: {
                float progress = (Float) animation.getAnimatedValue();
                AnimationManager controller = this.controller;
                PDFView pdfView = controller.pdfView;
                // Mirror of variant 0: X is reread and only Y follows the animation.
                pdfView.moveTo(pdfView.getCurrentXOffset(), progress);
                controller.pdfView.m();
                break;
            }
        }
    }

    /**
     * 0 selects horizontal animation; any other value selects vertical.
     */
    public final int variant;
}
