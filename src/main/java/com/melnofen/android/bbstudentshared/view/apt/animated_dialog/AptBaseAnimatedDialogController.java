package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

import android.os.Parcelable;

/**
 * Connects an animated dialog view D with its data handler H: the subclass starts requests on
 * the handler and turns their results into loading states of the view.
 */
public abstract class AptBaseAnimatedDialogController<D extends AptBaseAnimatedDialog, H extends AptBaseAnimatedDialogDataHandler> {

    protected D mAnimatedDialogView;
    protected H mAptBaseAnimatedDialogDataHandler;
    protected boolean mActive;

    public void initialize(D animatedDialogView, H dataHandler) {
        mAnimatedDialogView = animatedDialogView;
        mAptBaseAnimatedDialogDataHandler = dataHandler;
        mActive = true;
    }

    public void initView() {
        if (mAnimatedDialogView != null) {
            mAnimatedDialogView.initView();
        }
    }

    public void setViewLoadingType(AptBaseAnimatedDialog.ProgressLoadingType loadingType) {
        if (mAnimatedDialogView != null) {
            mAnimatedDialogView.setLoadingType(loadingType);
        }
    }

    public void setViewLoadingTypeAndData(AptBaseAnimatedDialog.ProgressLoadingType loadingType, Parcelable data) {
        if (mAnimatedDialogView != null) {
            mAnimatedDialogView.setLoadingTypeAndData(loadingType, data);
        }
    }

    /**
     * Lets the dialog's root take clicks (so they do not reach what lies under it) or not.
     */
    public void setViewClickable(boolean clickable) {
        if (mAnimatedDialogView != null) {
            mAnimatedDialogView.setParentClickable(clickable);
        }
    }

    public boolean isActive() {
        return mActive;
    }

    /**
     * True once the dialog was closed, so late results are dropped.
     */
    public boolean isLoadingCanceled() {
        return mAnimatedDialogView == null || mAnimatedDialogView.isLoadingCanceled();
    }

    /**
     * Stops taking results and lets the handler remove its service handlers.
     */
    public void destroy() {
        mActive = false;
        if (mAptBaseAnimatedDialogDataHandler != null) {
            mAptBaseAnimatedDialogDataHandler.onDestroy();
        }
    }
}
