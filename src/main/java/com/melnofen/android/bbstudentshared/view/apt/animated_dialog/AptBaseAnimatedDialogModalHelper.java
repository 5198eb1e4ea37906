package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fills an AptBaseAnimatedDialog: names the header, content and bottom layouts the dialog inflates
 * (-1 for none), binds their views once they are inflated, and shows the data D the dialog is
 * given. The dialog reaches the helper through the OnModalInnerListener L it is initialized with.
 */
public abstract class AptBaseAnimatedDialogModalHelper<D extends Parcelable, L extends AptBaseAnimatedDialogModalHelper.OnModalInnerListener>
        implements View.OnClickListener {

    protected Context mContext;
    protected L mModalListener;

    public AptBaseAnimatedDialogModalHelper(Context context) {
        mContext = context;
    }

    /**
     * Called by the dialog once the three layouts are inflated; binds their views. A helper
     * whose layout id is -1 for a section builds that section itself, or leaves it empty.
     */
    public void initialize(L modalListener) {
        mModalListener = modalListener;
        initView();
    }

    public void initView() {
        if (mModalListener == null) {
            return;
        }
        initHeaderLayout();
        initContentLayout();
        initBottomLayout();
    }

    public ViewGroup getHeaderLayout() {
        return mModalListener == null ? null : mModalListener.getHeaderLayout();
    }

    public ViewGroup getContentLayout() {
        return mModalListener == null ? null : mModalListener.getContentLayout();
    }

    public ViewGroup getBottomLayout() {
        return mModalListener == null ? null : mModalListener.getBottomLayout();
    }

    /**
     * Asks the dialog to close.
     */
    public void closeModal() {
        if (mModalListener != null) {
            mModalListener.onModalClose();
        }
    }

    /**
     * Closes the dialog and tells its finish listener.
     */
    public void doFinish() {
        if (mModalListener != null) {
            mModalListener.doFinish();
        }
    }

    protected boolean isLayoutValid(int layoutId) {
        return -1 != layoutId;
    }

    protected void setTextAndVisibility(TextView targetView, String text) {
        targetView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        targetView.setText(text);
    }

    /**
     * Called with each new loading state of the dialog.
     */
    public void updateLoadingState(AptBaseAnimatedDialog.ProgressLoadingType loadingType) {
    }

    public abstract void initHeaderLayout();

    public abstract void initContentLayout();

    public abstract void initBottomLayout();

    public abstract void updateView(D data);

    public abstract int getHeaderLayoutId();

    public abstract int getContentLayoutId();

    public abstract int getBottomLayoutId();

    /**
     * What the helper needs from its dialog.
     */
    public interface OnModalInnerListener {

        void onModalClose();

        void doFinish();

        ViewGroup getHeaderLayout();

        ViewGroup getContentLayout();

        ViewGroup getBottomLayout();
    }
}
