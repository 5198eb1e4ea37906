/*
 * Touch listener that drags a view vertically with the finger, between 0 and minus half the
 * toolbar height, and settles it fully open or half-folded when the finger lifts. startY and lastY
 * carry state across the DOWN, MOVE and UP events, and gestureDetector also receives the events.
 * gestureDetector and toolbar must be assigned before the first touch, because onTouch uses both.
 * The empty hooks let subclasses react to drag progress and to folding and unfolding.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DelegatingCallback;
import unnamed.ToolbarUnfoldOnSubscribe;

/**
 * Description: ResizeToolbarAdapter
 */
public class ResizeToolbarAdapter implements View.OnTouchListener {

    public final View view;
    /**
     * Must be set before any touch; except in the scroll-up branch of ACTION_MOVE, every event
     * reaches it exactly once.
     */
    public GestureDetector gestureDetector;
    /**
     * Its height sets the fold range: foldOffset is -height/2, so a height of 120 gives -60.
     */
    public BbToolbar toolbar;

    public float startY = 0;
    public float lastY = 0;

    public ResizeToolbarAdapter(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The int cast drops the fraction, so the start point is a whole pixel stored as a
                // float.
                startY = (int) event.getY();
                lastY = startY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Logr.debug("ResizeToolbarAdapter", String.format("Last Y: %f, first Y: %f.", lastY, startY));
                // Compares the last position with startY: a net move down unfolds the toolbar and
                // a net move up folds it.
                if (lastY > startY) {
                    unfoldToolbar();
                } else if (lastY < startY) {
                    foldToolbar();
                } else {
                    // Reached when the finger ends where it started, for example on a tap; the
                    // current translation then decides.
                    float transitionY = view.getTranslationY();

                    int navHeight = toolbar.getHeight();
                    int foldOffset = -navHeight / 2;
                    // Already at rest, either fully open or fully folded. With a height of 120, a
                    // translation of -60.0 equals the offset of -60.
                    if (transitionY == 0 || transitionY == foldOffset) break;
                    // Snaps to the nearer end. With a height of 120, foldOffset is -60 and the
                    // integer threshold is -30, so a translation of -20 unfolds and -45 folds.
                    if (transitionY > foldOffset / 2) {
                        unfoldToolbar();
                    } else {
                        foldToolbar();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                float delta = lastY - startY;
                // If scroll up
                if (delta > 0 && view.getScrollY() > 30) {
                    // Moving startY here measures the next delta from this point, and this event
                    // goes only to the gesture detector while the toolbar stays where it is.
                    startY = lastY;
                    gestureDetector.onTouchEvent(event);
                    return false;
                }

                // Clamped to the range from foldOffset to 0. With a height of 120, a translation
                // of -10 and a delta of -70 give -80, which becomes -60.
                float pos = view.getTranslationY() + delta;

                int navTotalHeight = toolbar.getHeight();
                int navTotalFoldOffset = -navTotalHeight / 2;

                if (pos < navTotalFoldOffset) {
                    pos = navTotalFoldOffset;
                } else if (pos > 0) {
                    pos = 0;
                }

                view.setTranslationY(pos);
                // The toolbar gets the raw delta, not the clamped position.
                toolbar.updateTranslationY(delta);

                // Fold progress runs from 0 (open) to 1 (folded): a pos of -30 with a height of
                // 120 gives 30/60 = 0.5.
                onAdjustPosition(-pos / (navTotalHeight / 2));
                break;
        }
        gestureDetector.onTouchEvent(event);
        // Returns false so the touch is not consumed and the view still handles it.
        return false;
    }

    /**
     * Called on every drag move with the fold fraction; it does nothing unless a subclass
     * overrides it.
     */
    public void onAdjustPosition(float percent) {

    }

    public void onControllerHiding() {

    }

    public void onControllerShowing() {

    }

    /**
     * Acts only if the view is at least partly folded. The hook runs first, then the toolbar
     * unfolds, then the view animates to 0 after an 80 ms delay.
     */
    public final void unfoldToolbar() {
        Logr.debug("Navigation", "Gesture detected, unfold toolbar.");
        if (view.getTranslationY() < 0) {
            onControllerShowing();
            toolbar.unfold();
            view.animate()
                    .setStartDelay(80)
                    .translationY(0)
                    .start();
        }
    }

    /**
     * Mirrors unfoldToolbar: it acts only while the view is above the fold offset, and it animates
     * down to -height/2.
     */
    public final void foldToolbar() {
        Logr.debug("Navigation", "Gesture detected, fold toolbar.");
        int navHeight = toolbar.getHeight();
        int foldOffset = -navHeight / 2;

        if (view.getTranslationY() > foldOffset) {
            onControllerHiding();
            toolbar.fold();
            view.animate()
                    .setStartDelay(80)
                    .translationY(foldOffset)
                    .start();
        }
    }

    /**
     * Unfolds at once, then runs ToolbarUnfoldOnSubscribe on a new thread and delivers to
     * DelegatingCallback(12, this) on the main thread. The returned subscription is not kept.
     */
    public void unfoldAll() {
        unfoldToolbar();

        Observable.create(new ToolbarUnfoldOnSubscribe(this))
                 .subscribeOn(Schedulers.newThread())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new DelegatingCallback(12, this));
    }
}
