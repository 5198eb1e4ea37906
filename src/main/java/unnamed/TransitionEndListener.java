/*
 * Handles the end of a dynamic animation that drives a transition set, using the handler's stored
 * set and play time. A cancelled animation does nothing. When it stops below 1.0, the set's play
 * time moves from the handler's currentPlayTime to N, the reset action runs, J is cleared and the
 * first child's former H is notified; at 1.0 or above the set itself is notified.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final TransitionSeekHandler handler;

    public TransitionEndListener(TransitionSeekHandler seekHandler) {
        this.handler = seekHandler;
    }

    @Override // androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
    public final void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
        TransitionSeekHandler seekHandler = this.handler;
        TransitionSet transitionSet = seekHandler.transitionSet;
        if (!canceled) {
            TransitionListenerEvent notification = androidx.transition.o.b;
            if (value < 1.0f) {
                long duration = transitionSet.N;
                Transition transitionAt = transitionSet.getTransitionAt(0);
                // H is saved before it is cleared, so the notification at the end can still reach
                // it after the reset.
                Transition transition = transitionAt.H;
                transitionAt.H = null;
                // Two o calls in this order: first -1 with the handler's current time, then N with
                // -1; currentPlayTime is then set to N to match.
                transitionSet.o(-1L, seekHandler.currentPlayTime);
                transitionSet.o(duration, -1L);
                seekHandler.currentPlayTime = duration;
                Runnable runnable = seekHandler.resetAction;
                if (runnable != null) {
                    runnable.run();
                }
                transitionSet.J.clear();
                if (transition != null) {
                    transition.l(transition, notification, true);
                    return;
                }
                return;
            }
            transitionSet.l(transitionSet, androidx.transition.o.b, false);
        }
    }
}
