/*
 * Turns one chosen event of a ViewPropertyAnimator into an rx Observable. On subscribe it installs
 * a listener that forwards only that event to the subscriber, and on unsubscribe it clears the
 * listener again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.melnofen.android.base.util.anim.OnUnsubscribedCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the animator of a ViewPropertyAnimator each time the chosen event happens: 0 start,
 * 1 end, 2 repeat, 3 cancel. Unsubscribing removes the listener from the animator.
 */
public final class AnimatorOnSubscribe implements Observable.OnSubscribe<Animator> {
    public final ViewPropertyAnimator animator;
    public final int event;

    public AnimatorOnSubscribe(ViewPropertyAnimator animator, int event) {
        this.animator = animator;
        this.event = event;
    }

    @Override
    public void call(final Subscriber<? super Animator> subscriber) {
        // A ViewPropertyAnimator holds a single listener, so setListener replaces whatever
        // listener was there before.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                emit(0, animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                emit(1, animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                emit(2, animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                emit(3, animation);
            }

            private void emit(int happened, Animator animation) {
                // Example: with event 1, a cancel reports 3 and is dropped. An end reports 1 and
                // is emitted unless the subscriber has already unsubscribed.
                if (happened == event && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(animation);
                }
            }
        });
        subscriber.add(new OnUnsubscribedCallback() {
            @Override
            public void onUnsubscribe() {
                // Detaches the listener so that the animator stops calling into this subscriber.
                animator.setListener(null);
            }
        });
    }
}
