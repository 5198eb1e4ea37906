/*
 * Posts a task to the main thread, built with this helper and the toolbar and fragment it holds,
 * when sendAccessibilityFocusedEventToTitle is called. The handler and task are created on the
 * first call and reused after that, and onDestroy drops every reference.
 */
package com.melnofen.android.bbcourse.announcementcreate.util;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;

import unnamed.ChoiceAnimationRunnable;

public class CourseAnnouncementCreateAccessibilityHelper {
    public Handler handler;
    public ChoiceAnimationRunnable focusTitleTask;
    public BbToolbar toolbar;
    public BbFragment fragment;

    public CourseAnnouncementCreateAccessibilityHelper(BbToolbar tb, BbFragment fragment) {
        this.toolbar = tb;
        this.fragment = fragment;
    }

    /**
     * After this runs, a later send call builds a new handler and task, but the toolbar and
     * fragment stay null.
     */
    public void onDestroy() {
        handler = null;
        focusTitleTask = null;
        toolbar = null;
        fragment = null;
    }

    public void sendAccessibilityFocusedEventToTitle() {
        // Handler and task are created lazily and reused for later calls
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (focusTitleTask == null) {
            focusTitleTask = new ChoiceAnimationRunnable(26, this);
        }
        handler.post(focusTitleTask);
    }
}
