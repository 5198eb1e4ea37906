/*
 * Hooks into a MaterialContainerTransform so that, while it runs, an overlay drawable sits over
 * the host view and two views are hidden. At the start, the drawable is added to the host's
 * overlay and both views are set transparent. At the end, this listener detaches itself and,
 * unless the transform's e flag is set, restores both views to full opacity and removes the
 * drawable.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.transition.platform.MaterialContainerTransform;

public final class ContainerTransformListener extends TransitionListenerAdapter {
        public final View overlayHost;
        public final com.google.android.material.transition.platform.c overlayDrawable;
        public final View firstFadedView;
        public final View secondFadedView;
        public final MaterialContainerTransform transform;

        public ContainerTransformListener(final MaterialContainerTransform transform, final View overlayHost, final com.google.android.material.transition.platform.c overlayDrawable, final View firstFadedView, final View secondFadedView) {
            this.transform = transform;
            this.overlayHost = overlayHost;
            this.overlayDrawable = overlayDrawable;
            this.firstFadedView = firstFadedView;
            this.secondFadedView = secondFadedView;
        }

        @Override
        public void onTransitionEnd(final Transition transition) {
            // Removed before anything else so that this instance handles only the current run,
            // even when the restore below is skipped; a later run needs a new listener.
            this.transform.removeListener(this);
            if (!this.transform.e) {
                this.firstFadedView.setAlpha(1.0f);
                this.secondFadedView.setAlpha(1.0f);
                ViewUtils.getOverlay(this.overlayHost).remove(this.overlayDrawable);
            }
        }

        @Override
        public void onTransitionStart(final Transition transition) {
            ViewUtils.getOverlay(this.overlayHost).add(this.overlayDrawable);
            this.firstFadedView.setAlpha(0.0f);
            this.secondFadedView.setAlpha(0.0f);
        }
    }
