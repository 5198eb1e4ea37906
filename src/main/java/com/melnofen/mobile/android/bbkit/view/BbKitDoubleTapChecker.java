/*
 * Guards against repeated taps. The first call to isMultipleTap takes a lock, optionally disables
 * and remembers the given view, and posts a runnable built with this checker to the main-thread
 * handler after delayMillis. While the lock is held, further calls return true.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.ChoiceAnimationRunnable;

/**
 * 防误操作，
 *
 * 设定某些控件在delay时间内只允许点击一次
 * 在使用前 isMultipleTap()
 *
 */
public class BbKitDoubleTapChecker {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMillis;

    public boolean tapLocked;
    public View tappedView;

    /**
     * The default window is 3000 ms.
     */
    public BbKitDoubleTapChecker() {
        this(3000);
    }

    public BbKitDoubleTapChecker(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isMultipleTap() {
        return isMultipleTap(null);
    }

    public boolean isMultipleTap(View view) {
        // While locked, the call returns true without posting another runnable, so the delay
        // counts from the first tap.
        if (tapLocked) {
            return true;
        } else {
            tapLocked = true;
            if (view != null) {
                tappedView = view;
                view.setEnabled(false);
            }
            handler.postDelayed(new ChoiceAnimationRunnable(13, this), delayMillis);
            return false;
        }
    }

}
