/*
 * Static factories that turn a view animation's lifecycle events into RxJava Observables, with one
 * factory per event kind. Each factory wraps a new AnimatorOnSubscribe built from an animator and
 * an event code. The View overloads pass view.animate() and otherwise match the
 * ViewPropertyAnimator overloads.
 */
package com.melnofen.android.base.util.anim;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import rx.Observable;

import unnamed.AnimatorOnSubscribe;

// Event kinds passed to AnimatorOnSubscribe: 0 = start, 1 = end, 2 = repeat, 3 = cancel
public final class RxViewPropertyAnimator {
    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> cancels(@NonNull View view) {
        return Observable.create(new AnimatorOnSubscribe(view.animate(), 3));
    }

    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> ends(@NonNull View view) {
        return Observable.create(new AnimatorOnSubscribe(view.animate(), 1));
    }

    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> repeats(@NonNull View view) {
        return Observable.create(new AnimatorOnSubscribe(view.animate(), 2));
    }

    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> starts(@NonNull View view) {
        return Observable.create(new AnimatorOnSubscribe(view.animate(), 0));
    }

    /**
     * Takes the animator as given instead of calling animate() on a view; the event codes match
     * the View overloads one for one.
     */
    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> cancels(@NonNull ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorOnSubscribe(animator, 3));

    }

    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> ends(@NonNull ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorOnSubscribe(animator, 1));

    }

    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> repeats(@NonNull ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorOnSubscribe(animator, 2));

    }

    @TargetApi(12)
    @NonNull
    @CheckResult
    public static Observable<Animator> starts(@NonNull ViewPropertyAnimator animator) {
        return Observable.create(new AnimatorOnSubscribe(animator, 0));
    }

}
