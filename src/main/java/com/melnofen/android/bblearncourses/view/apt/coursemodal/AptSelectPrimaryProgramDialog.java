/*
 * Dialog view for choosing a primary program that adds a bottom loading slider and a bottom error
 * panel to the base animated dialog. Outcomes come in through setSelectPrimaryProgramState, which
 * hands them to mCourseModalHelper. The onInner* methods, from the helper's listener interface,
 * drive the views: start slides the loader in, completion records the state and slides it out, and
 * error slides it out and shows a styled error panel. Only the UPDATE state has any effect; EMPTY
 * falls through every switch.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView.LoadingFinishedListener;
import com.melnofen.android.bbkit.view.BbSlidingLayout.SlidingType;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.util.BbErrorStyleUtil;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog.ProgressLoadingType;

import unnamed.BottomErrorListener;

public class AptSelectPrimaryProgramDialog
        extends AptBaseAnimatedDialog<AptSelectPrimaryProgramModalHelper>
        implements LoadingFinishedListener,
        AptSelectPrimaryProgramModalHelper.OnAptSelectPrimaryProgramListener {
    public AptSelectPrimaryProgramDialog(Context context) {
        super(context);
    }

    public AptSelectPrimaryProgramDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the constructors that reach this one set LOADING_CANCEL; the single-argument
     * constructor keeps whatever loading type the base sets.
     */
    public AptSelectPrimaryProgramDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLoadingType = ProgressLoadingType.LOADING_CANCEL;
    }

    /**
     * Starts as EMPTY and changes only when an UPDATE completes.
     */
    private SelectPrimaryProgramState state = SelectPrimaryProgramState.EMPTY;

    public enum SelectPrimaryProgramState {
        EMPTY,
        UPDATE;
    }


    /**
     * The container is made visible before the slide-in, so the animation can be seen.
     */
    protected void startBottomLoadingView() {
        mBottomAnimLayout.setVisibility(View.VISIBLE);
        mBottomLoadingView.slideIn();
    }

    /*
     * 设置散状态监听
     */
    public interface OnSelectPrimaryProgramStateListener{
        void onUpdatePrimaryProgramStateStart(SelectPrimaryProgramState uploadFileState); // 开始状态
        void onUpdatePrimaryProgramStateCompleted(SelectPrimaryProgramState uploadFileState); // 结束状态
        void onUpdatePrimaryProgramStateError(SelectPrimaryProgramState uploadFileState); // 错误状态
    }

    /**
     * Optional; each notification checks it for null first.
     */
    private OnSelectPrimaryProgramStateListener stateListener;

    protected void setOnSelectPrimaryProgramStateListener(OnSelectPrimaryProgramStateListener stateListener){
        this.stateListener = stateListener;
    }

    /**
     * With no helper the outcome is only logged and lost; errorCode is used only on the failure
     * path.
     */
    protected void setSelectPrimaryProgramState(SelectPrimaryProgramState uploadFileState, boolean isSuccess, int errorCode) {
        if (mCourseModalHelper == null) {
            Logr.error("CourseModalHelper is null!");
        } else {
            if (isSuccess)
                mCourseModalHelper.selectPrimaryProgramStateSuccess(uploadFileState);
            else
                mCourseModalHelper.selectPrimaryProgramStateError(uploadFileState, errorCode);
        }
    }

    /**
     * Shorthand for a success, passing 0 as the unused error code.
     */
    protected void setSelectPrimaryProgramState(SelectPrimaryProgramState uploadFileState, boolean isSuccess) {
        setSelectPrimaryProgramState(uploadFileState, isSuccess,0);
    }

    @Override
    public void onInnerSelectPrimaryProgramStateStart(SelectPrimaryProgramState uploadFileState) {
        // Starting an update shows the loader before notifying the listener, so the listener sees
        // the loader already visible.
        switch (uploadFileState) {
            case UPDATE:
                startBottomLoadingView();
                if (stateListener != null)
                    stateListener.onUpdatePrimaryProgramStateStart(uploadFileState);
                break;
        }
    }

    @Override
    public void onInnerPrimaryProgramStateCompleted(SelectPrimaryProgramState uploadFileState) {
        switch (uploadFileState) {
            case UPDATE:
                // Unlike the start and error paths, completion does not notify stateListener.
                state = uploadFileState;
                mBottomLoadingView.slideOut(true);
                break;
        }
    }

    @Override
    public void onInnerPrimaryProgramStateError(SelectPrimaryProgramState uploadFileState, int errorCode) {
        switch (uploadFileState) {
            case UPDATE:
                mBottomLoadingView.slideOut(false);
                // The numeric code is mapped to a ResponseStatusEnum, and that enum chooses the
                // error panel's style.
                ResponseStatusEnum errorEnum = ResponseStatusEnum.typeOfValue(errorCode);
                mBottomError.setErrorStyle(BbErrorStyleUtil.getErrorStyle(errorEnum));
                mBottomError.slideIn(SlidingType.FROM_BOTTOM);
                // The panel's listener wraps this dialog.
                mBottomError.setListener(new BottomErrorListener(this));
                if (stateListener != null)
                    stateListener.onUpdatePrimaryProgramStateError(uploadFileState);
                break;
        }
    }
}
