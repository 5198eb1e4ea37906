/*
 * Base bottom-sheet dialog fragment that subclasses extend by supplying a presenter, a layout and
 * a keyboard-change handler. onCreate gets the presenter from attachPresenter and applies the
 * dialog style. onCreateDialog inflates the subclass layout into the BottomSheetDialog, registers
 * a keyboard-visibility layout listener on that view, and sets the sheet behavior to a 3 px peek
 * height with dragging disabled, plus show and state callbacks. onDismiss removes the layout
 * listener before the superclass handles the dismiss.
 */
package com.melnofen.android.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.BottomSheetShowListener;
import unnamed.BottomSheetStateCallback;

public abstract class BbBaseBottomSheetFragment<P extends BbPresenter> extends BottomSheetDialogFragment {

    public P mPresenter;
    protected View mBottomSheetView;
    protected ComponentFragment mBbFragment;
    protected BottomSheetDialog bottomSheet;
    protected boolean mIsDraft;

    public BottomSheetBehavior bottomSheetBehavior;

    public KeyboardVisibilityListener globalLayoutListener;
    /**
     * Last keyboard state reported to the subclass; KeyboardVisibilityListener compares against it
     * so onKeyboardVisibilityChanged fires only when the state flips.
     */
    public boolean keyboardVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = attachPresenter();
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract P attachPresenter();
    public abstract int getBottomSheetLayout();
    public abstract int getMaxHeightExpanded();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheet = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        mBottomSheetView = View.inflate(getActivity(), getBottomSheetLayout(), null);
        // Must run before the behavior lookup below, which takes the parent the dialog wraps this
        // view in; until the view is set as content it has no parent.
        bottomSheet.setContentView(mBottomSheetView);

        // Keyboard
        globalLayoutListener = new KeyboardVisibilityListener(this, 0);
        // Mode 0 makes the listener cast this fragment to BbBaseBottomSheetFragment; the listener
        // stays registered until onDismiss removes it.
        mBottomSheetView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Dialog
        bottomSheetBehavior = BottomSheetBehavior.from((View) mBottomSheetView.getParent());
        bottomSheetBehavior.setPeekHeight(3);
        bottomSheetBehavior.setDraggable(false);
        bottomSheet.setOnShowListener(new BottomSheetShowListener(this, 3));

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(this));

        return bottomSheet;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Guards the case where onCreateDialog has not set these fields.
        if (globalLayoutListener != null && mBottomSheetView != null) {
            mBottomSheetView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDismiss(dialog);
    }

    public abstract void onKeyboardVisibilityChanged(boolean isKeyboardShown);

    public View getBottomSheetView() {
        return mBottomSheetView;
    }
}
