/*
 * Builds a bottom-sheet dialog whose content comes from a layout the subclass supplies, with a
 * presenter that the subclass provides before the dialog exists. onCreateDialog inflates the
 * content and attaches a KeyboardLayoutListener, which sets keyboardVisible and calls
 * onKeyboardVisibilityChanged. It also makes the sheet's behavior non-draggable. onDismiss
 * detaches that listener again, so each created dialog is paired with a cleanup. The dialog style
 * is set in onCreate, which runs before onCreateDialog.
 */
package com.melnofen.android.coursemessages.library.composemessage.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.host.CourseMessageTabletActivity;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.BottomSheetCallbackAdapter;
import unnamed.BottomSheetShowListener;

public abstract class BbBaseBottomSheetFragment<P extends BbPresenter> extends BottomSheetDialogFragment {
    public BbPresenter presenter;
    /**
     * Shared with KeyboardLayoutListener, which sets it and fires onKeyboardVisibilityChanged only
     * when the value flips.
     */
    public boolean keyboardVisible;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.presenter = this.attachPresenter();
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        this.mBottomSheetView = View.inflate(this.getActivity(), this.getBottomSheetLayout(),  null);
        dialog.setContentView(this.mBottomSheetView);

        this.keyboardListener = new KeyboardLayoutListener(this);
        this.mBottomSheetView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);

        // This must follow setContentView: the inflated view has a parent only after being placed
        // in the dialog, and BottomSheetBehavior.from throws if that parent carries no
        // BottomSheetBehavior.
        this.bottomSheetBehavior = BottomSheetBehavior.from((View)this.mBottomSheetView.getParent());
        this.bottomSheetBehavior.setPeekHeight(3);
        // With dragging off, the user cannot swipe the sheet away or resize it by touch.
        this.bottomSheetBehavior.setDraggable(false);

        dialog.setOnShowListener(new BottomSheetShowListener(this, 2));
        this.bottomSheetBehavior.addBottomSheetCallback(new BottomSheetCallbackAdapter(this));

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // The null checks cover a dismissal that happens before onCreateDialog ran; removing the
        // listener stops keyboard callbacks reaching a fragment whose sheet is gone.
        if (this.keyboardListener != null && this.mBottomSheetView != null) {
            this.mBottomSheetView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardListener);
        }
        super.onDismiss(dialogInterface);
    }

    public abstract P attachPresenter();

    public void setMargins(View v, int l, int t, int r, int b) {
        // Other layout params have no margins, so the call does nothing for them; requestLayout
        // makes new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }

    }

    public View getBottomSheetView() {
        return this.mBottomSheetView;
    }

    public P getPresenter() {
        return (P) this.presenter;
    }

    public abstract int getBottomSheetLayout();

    public abstract int getMaxHeightExpanded();

    public abstract void onKeyboardVisibilityChanged(boolean visible);

    public void dismissExistingTabletView(int tabletViewId) {
        if (this.getActivity() != null) {
            // On a tablet this dismisses unless the host is a CourseMessageTabletActivity whose
            // dismissExistingTabletView(tabletViewId) returns true; on phones nothing happens.
            if (DeviceUtil.isTablet(this.getActivity()) && (!(this.getActivity() instanceof CourseMessageTabletActivity) || !((CourseMessageTabletActivity)this.getActivity()).dismissExistingTabletView(tabletViewId))) {
                this.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is overridden.
        this.setStyle(0, R.style.DialogStyle);
    }

    protected View mBottomSheetView;
    public BottomSheetBehavior bottomSheetBehavior;
    public KeyboardLayoutListener keyboardListener;
}
