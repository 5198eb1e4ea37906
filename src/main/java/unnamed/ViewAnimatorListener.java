package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.appkit.navigation.controls.ViewAnimatorAfterCompleteOnSubscribe;

import rx.Subscriber;

/**
 * Merged class chosen by a case number. Case 3: when a view's animation ends, emits the view to
 * the subscriber and completes; a cancelled animation only completes.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object source;
    public final Subscriber subscriber;
    public boolean cancelled;

    public ViewAnimatorListener(int type, Object source, Subscriber subscriber) {
        this.type = type;
        this.source = source;
        this.subscriber = subscriber;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (type == 3 && !cancelled) {
            subscriber.onNext(((ViewAnimatorAfterCompleteOnSubscribe) source).view);
        }
        subscriber.onCompleted();
    }
}
