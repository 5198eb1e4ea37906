/*
 * Bottom-sheet fragment base that adds offline and error handling to the usual sheet setup.
 * onActivityCreated asks the subclass for the offline bar container. onResume checks connectivity
 * and shows an offline message bar with a retry callback when disconnected. getErrorBar replaces
 * any current error bar with one built from an error info. Dialog setup inflates the layout,
 * registers the keyboard listener in mode 1, sets a 3 px peek height with dragging disabled, and
 * attaches show and dismiss callbacks; onDismiss removes the keyboard listener.
 */
package com.melnofen.android.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.BottomSheetDismissCallback2;
import unnamed.BottomSheetShowListener;
import unnamed.OfflineRetryCallback;

public abstract class BbProfileBottomSheetFragment<P extends BbPresenter> extends BottomSheetDialogFragment {

    public P mPresenter;
    protected View mBottomSheetView;
    protected ComponentFragment mBbFragment;
    protected BottomSheetDialog bottomSheet;
    protected boolean mIsDraft;
    public FrameLayout offlineBarContainer;
    public BbKitErrorBar errorBar;

    public BottomSheetBehavior bottomSheetBehavior;

    public KeyboardVisibilityListener globalLayoutListener;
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

    /**
     * Returns false when the fragment has no activity, so a detached fragment counts as offline.
     */
    public Boolean isConnectedToInternet() {
        if (getActivity() == null) {
            return false;
        }
        return DeviceUtil.isConnectedToInternet(getActivity());
    }

    public abstract P attachPresenter();
    public abstract FrameLayout attachOfflineBar();
    public abstract int getBottomSheetLayout();
    public abstract int getMaxHeightExpanded();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // offlineBarContainer stays null until this runs; showOfflineMsg passes it to the offline
        // bar.
        offlineBarContainer = attachOfflineBar();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheet = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        mBottomSheetView = View.inflate(getActivity(), getBottomSheetLayout(), null);
        bottomSheet.setContentView(mBottomSheetView);

        // Keyboard
        globalLayoutListener = new KeyboardVisibilityListener(this, 1);
        // Mode 1 makes the listener cast this fragment to BbProfileBottomSheetFragment.
        mBottomSheetView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Dialog
        bottomSheetBehavior = BottomSheetBehavior.from((View) mBottomSheetView.getParent());
        bottomSheetBehavior.setPeekHeight(3);
        bottomSheetBehavior.setDraggable(false);
        bottomSheet.setOnShowListener(new BottomSheetShowListener(this, 4));

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetDismissCallback2(this));

        return bottomSheet;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (globalLayoutListener != null && mBottomSheetView != null) {
            mBottomSheetView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so coming back while still offline shows the bar again.
        showOfflineBarIfNotConnectedToInternet();
    }

    public void showOfflineBarIfNotConnectedToInternet() {
        if (!isConnectedToInternet()) {
            showOfflineMsg(new OfflineRetryCallback(6, this));
        }
    }

    public abstract void onKeyboardVisibilityChanged(boolean isKeyboardShown);
    public abstract void shouldEnableDisableSaveButton(boolean enable);
    /**
     * Builds a new bar on each call and shows the default offline message in offlineBarContainer.
     */
    public void showOfflineMsg(BbKitOfflineMsgBar.OfflineRetryListener offlineRetryListener) {
        BbKitOfflineMsgBar offlineMsgBar = new BbKitOfflineMsgBar(offlineBarContainer);
        offlineMsgBar.show(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_offline_mode_default_message), offlineRetryListener, offlineBarContainer);
    }

    public View getBottomSheetView() {
        return mBottomSheetView;
    }

    public boolean isOfflineModeError(Throwable throwable) {
        // True only for a CommonException whose error is CommonError.OFFLINE; any other Throwable,
        // including null, gives false.
        return throwable instanceof CommonException && ((CommonException) throwable).getError() == CommonError.OFFLINE;
    }

    public BbKitErrorBar getErrorBar(BbKitErrorInfo errorInfo) {
        // Dismisses the previous bar so only the newest one is tracked; the message is resolved
        // through the application instance, and the new bar is stored and returned.
        if (errorBar != null)
            errorBar.dismiss();
        errorBar = new BbKitErrorBar(errorInfo.style(), BbBaseApplication.getInstance().getString(errorInfo.msgResId()));

        return errorBar;
    }
}
