/*
 * Touch listener for search result rows. On a press down it hides the soft keyboard unless the
 * drop-down height already equals the height helper's keyboard-hidden value. It always returns
 * false, so the touch is never consumed and the row's normal click handling still runs.
 */
package com.melnofen.android.bblogin.view;

import android.view.MotionEvent;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;

public final class BbLoginInstitutionSearchTouchListener implements View.OnTouchListener {
    public final BbLoginInstitutionSearchAdapter searchAdapter;

    public BbLoginInstitutionSearchTouchListener(BbLoginInstitutionSearchAdapter searchAdapter) {
        this.searchAdapter = searchAdapter;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A missing height helper skips this check, and the keyboard is then always hidden.
            if (searchAdapter.searchView.dropDownHeightHelper != null &&
                    searchAdapter.searchView.getDropDownHeight() == searchAdapter.searchView.dropDownHeightHelper.heightOnKeyboardHidden()) {
                return false;
            }
            KeyboardUtil.hideKeyboard(searchAdapter.searchView.getContext(), searchAdapter.searchView.getRootView());
        }
        return false;
    }
}
