/*
 * On subscription, installs a new ViewAnimatorListener on the animator and starts it. The listener
 * is given this object and the subscriber.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.view.View;
import android.view.ViewPropertyAnimator;

import rx.Observable;
import rx.Subscriber;

import unnamed.ViewAnimatorListener;

public class ViewAnimatorAfterCompleteOnSubscribe<V extends View> implements Observable.OnSubscribe<V> {

    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimatorAfterCompleteOnSubscribe(ViewPropertyAnimator animator, V view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void call(Subscriber<? super V> subscriber) {
        ViewAnimatorListener listener = new ViewAnimatorListener(3, this, subscriber);
        // setListener replaces any listener already on the animator, and each subscription starts
        // the same shared animator again.
        animator.setListener(listener);
        animator.start();
    }
}
