/*
 * Base for draggable layer layouts that keeps a view, by default the layout itself, and a
 * self-scroll flag, both reset in initialize from each constructor and replaceable through the
 * setters; log writes debug output only while the static DISPLAY_LOGS is on.
 */
package com.melnofen.android.bblearnshared.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bblearnshared.view.DraggableLayout;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class LayerLayout extends DraggableLayout {

    /**
     * Static, so one switch turns logging on or off for every instance and subclass.
     */
    public static boolean DISPLAY_LOGS = false;

    protected View mTopViewCanScroll; // By default, is the drag content itself
    protected boolean mCheckSelfCanScroll;

    public LayerLayout(Context context) {
        super(context);
        initialize();
    }

    public LayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void initialize() {
        // Runs the parent's setup first, then resets this class's two fields to their defaults.
        super.initialize();

        mTopViewCanScroll = this;
        mCheckSelfCanScroll = false;
    }

    // Debug helper functions
    public void log(String str) {
        if (DISPLAY_LOGS) {
            Logr.debug(this.getClass().getSimpleName() + ": " + str);
        }
    }

    // Interface
    public void setTopViewCanScroll(View topViewCanScroll) {
        mTopViewCanScroll = topViewCanScroll;
    }

    public void setCheckSelfCanScroll(boolean checkSelf) {
        mCheckSelfCanScroll = checkSelf;
    }
}
