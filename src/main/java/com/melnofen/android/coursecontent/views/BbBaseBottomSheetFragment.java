/*
 * Builds a Material bottom-sheet dialog from a layout and a presenter that each subclass supplies.
 * onCreate gets the presenter and sets the dialog style before any dialog exists. onCreateDialog
 * inflates the layout and installs it. It then hooks a BottomSheetKeyboardListener onto the view's
 * layout tree, which stores keyboardVisible and calls the subclass back only when that flag
 * changes. Last it sets up the sheet behavior and its show and state listeners. onDismiss removes
 * the layout listener before the normal dismissal.
 */
package com.melnofen.android.coursecontent.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcoursecontent.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.BottomSheetDismissCallback;
import unnamed.BottomSheetShowListener;

/**
 * This class is BottomSheet base class
 * Create BbBaseBottomSheetFragment by extending BottomSheetDialogFragment.
 * 1. Add bottom sheet layout (bottomSheetView is reference)
 * 2. setStyle(STYLE_NORMAL, R.style.DialogStyle);
 * 3. Set max height for bottom sheet if needed
 * 4. Implement attach presenter
 * Subclasses are notified when the soft keyboard is shown or hidden.
 */
public abstract class BbBaseBottomSheetFragment<P extends BbPresenter> extends BottomSheetDialogFragment {
    /**
     * Stays null until onCreate assigns it from attachPresenter.
     */
    public P mPresenter;
    protected ComponentFragment mBbFragment ;
    protected boolean mIsDraft;
    protected BottomSheetDialog bottomSheet;
    protected View mBottomSheetView;
    public BottomSheetBehavior bottomSheetBehavior;
    public BottomSheetKeyboardListener globalLayoutListener;
    /**
     * Last keyboard state seen by BottomSheetKeyboardListener; it starts false, and only a change
     * from this value reaches onKeyboardVisibilityChanged.
     */
    public boolean keyboardVisible;

    public abstract int getBottomSheetLayout();

    public abstract P attachPresenter();

    public abstract void onKeyboardVisibilityChanged(boolean visible);

    public abstract int getMaxHeightExpanded();

    public View getBottomSheetView() {
        return mBottomSheetView;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = attachPresenter();
        // DialogFragment applies the style only if it is set before onCreateDialog runs, so it
        // belongs here.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheet = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated without a parent, because setContentView on the dialog wraps it in the sheet
        // container.
        mBottomSheetView = View.inflate(getActivity(), getBottomSheetLayout(), null);
        bottomSheet.setContentView(mBottomSheetView);
        globalLayoutListener = new BottomSheetKeyboardListener(this);
        mBottomSheetView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // The behavior is attached to the container that setContentView put around the view, so
        // this must come after setContentView; before that, getParent has no container to return.
        bottomSheetBehavior = BottomSheetBehavior.from((View) mBottomSheetView.getParent());
        // A peek height of 3 pixels leaves the collapsed sheet almost fully off screen, and with
        // dragging off the user cannot pull it between states.
        bottomSheetBehavior.setPeekHeight(3);
        bottomSheetBehavior.setDraggable(false);
        bottomSheet.setOnShowListener(new BottomSheetShowListener(this, 0));
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetDismissCallback(this));
        return bottomSheet;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // remember dismiss the listener
        if (globalLayoutListener != null && mBottomSheetView != null)
            mBottomSheetView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDismiss(dialog);
    }
}
