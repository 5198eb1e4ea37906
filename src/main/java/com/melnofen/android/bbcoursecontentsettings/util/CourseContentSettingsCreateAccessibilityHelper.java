/*
 * Lazily creates a main-thread Handler and a single DispatchRunnable built with this helper, then
 * posts that runnable each time sendAccessibilityFocusedEventToTitle is called. onDestroy drops
 * the handler, runnable, toolbar and fragment references. The runnable is handed this helper,
 * whose toolbar and fragment fields are public.
 */
package com.melnofen.android.bbcoursecontentsettings.util;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;

import unnamed.DispatchRunnable;

public class CourseContentSettingsCreateAccessibilityHelper {

    public Handler handler;
    public DispatchRunnable accessibilityRunnable;
    public BbToolbar toolbar;
    public BbFragment fragment;

    public CourseContentSettingsCreateAccessibilityHelper(BbToolbar toolbar, BbFragment fragment) {
        this.toolbar = toolbar;
        this.fragment = fragment;
    }

    /**
     * After this, a later send call builds a new handler and runnable, because both are rebuilt
     * when null, while toolbar and fragment stay null.
     */
    public void onDestroy() {
        handler = null;
        accessibilityRunnable = null;
        toolbar = null;
        fragment = null;
    }

    public void sendAccessibilityFocusedEventToTitle() {
        // Bound to the main looper, so the posted work runs on the UI thread whichever thread
        // calls this.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // One runnable is reused for every call, so calling twice queues the same object twice.
        if (accessibilityRunnable == null) {
            accessibilityRunnable = new DispatchRunnable(0, this);
        }

        handler.post(accessibilityRunnable);
    }
}
