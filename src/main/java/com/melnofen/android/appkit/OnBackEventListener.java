package com.melnofen.android.appkit;

/**
 * A screen that handles the back key itself before its host does.
 */
public interface OnBackEventListener {

    /**
     * @return true when the back event was handled here
     */
    boolean onBackEvent();
}
