/*
 * Drives a course-removal modal built on the shared animated dialog. Callers report a request
 * outcome through setCourseState, which hands it to the course modal helper, and the helper's
 * inner listener methods, implemented here, show or retract the bottom loading strip and the
 * bottom error. Only REMOVE and REMOVE_ELECTIVE_SLOT get any handling; EMPTY is ignored. A
 * completed state is kept in courseState and passed to the external listener only when the close
 * animation ends, while start and error events reach it at once.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;

public class AptCourseAnimatedDialog extends AptBaseAnimatedDialog<AptCourseModalHelper> implements BbBottomSlidingLoadingView.LoadingFinishedListener, AptCourseModalHelper.OnAptCourseModalInnerListener {

    /**
     * EMPTY means there is nothing to report; only a completed removal state replaces it, and it
     * is read when the close animation ends.
     */
    private AptCourseAnimatedDialog.CourseState courseState = AptCourseAnimatedDialog.CourseState.EMPTY;
    private AptCourseAnimatedDialog.OnCourseStateListener stateListener;

    public AptCourseAnimatedDialog(Context context) {
        super(context);
    }

    public AptCourseAnimatedDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AptCourseAnimatedDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor sets the cancel loading type; the two-argument one delegates here
        // with defStyleAttr 0, while the one-argument one keeps whatever the base class sets.
        mLoadingType = AptBaseAnimatedDialog.ProgressLoadingType.LOADING_CANCEL;
    }

    @Override
    public void initLayoutForUpdate() {
        super.initLayoutForUpdate();
        // With the cancel loading type, a completed state survives a layout refresh and is still
        // reported on close; other types start over from EMPTY.
        if(mLoadingType != AptBaseAnimatedDialog.ProgressLoadingType.LOADING_CANCEL) {
            courseState = AptCourseAnimatedDialog.CourseState.EMPTY;
        }
    }

    @Override
    public void onCloseAnimationEnd() {
        super.onCloseAnimationEnd();

        // Closing without a completed removal leaves EMPTY, so no completion callback is sent.
        if(courseState != AptCourseAnimatedDialog.CourseState.EMPTY && stateListener != null) {
            stateListener.onCourseStateCompleted(courseState);
        }
    }

    protected void setOnCourseStateListener(AptCourseAnimatedDialog.OnCourseStateListener listener) {
        stateListener = listener;
    }

    /**
     * Updates the status of the loading dialog and switch it to internal states
     * @param state course state to report
     * @param requestResult whether the request succeeded
     * @param code error code used on failure
     */
    protected void setCourseState(AptCourseAnimatedDialog.CourseState state, boolean requestResult, int code){
        // Without a helper the outcome is only logged, so no loading or error feedback follows.
        if(mCourseModalHelper == null) {
            Logr.error("CourseModalHelper is null!");
            return;
        }
        if(requestResult) {
            mCourseModalHelper.courseStateSuccess(state);
        } else {
            mCourseModalHelper.courseStateError(state, code);
        }
    }

    protected void setCourseState(AptCourseAnimatedDialog.CourseState state, boolean requestResult){
        // The code is 0 here; it is used only when requestResult is false.
        setCourseState(state, requestResult, 0);
    }

    protected void startBottomLoadingView() {
        // The containing layout is shown first so the slide-in does not run inside a hidden
        // parent.
        mBottomAnimLayout.setVisibility(View.VISIBLE);
        mBottomLoadingView.slideIn();
    }

    @Override
    public void onInnerCourseStateStart(AptCourseAnimatedDialog.CourseState state) {
        // EMPTY matches no case and is ignored.
        switch (state) {
            case REMOVE:
            case REMOVE_ELECTIVE_SLOT:
                this.startBottomLoadingView();
                if(stateListener != null) {
                    stateListener.onCourseStateStart(state);
                }
                break;
        }
    }

    @Override
    public void onInnerCourseStateCompleted(AptCourseAnimatedDialog.CourseState state) {

        switch (state) {
            case REMOVE:
            case REMOVE_ELECTIVE_SLOT:
                // Stored rather than reported: the listener learns of completion from
                // onCloseAnimationEnd.
                this.courseState = state;

                mBottomLoadingView.slideOut(true);
                break;
        }
    }

    @Override
    public void onInnerCourseStateError(AptCourseAnimatedDialog.CourseState state, int code) {
        switch (state) {
            case REMOVE:
            case REMOVE_ELECTIVE_SLOT:
                // The loading strip is retracted before the error slides in; courseState is left
                // unchanged, so this attempt produces no completion callback.
                mBottomLoadingView.slideOut(false);
                mBottomError.slideIn(BbSlidingLayout.SlidingType.FROM_BOTTOM);
                if(stateListener != null) {
                    stateListener.onCourseStateError(state);
                }
        }
    }

    public enum CourseModalType {
        GET_REMOVE_COURSE_MODAL,
        REFRESH_REMOVE_SLOT_MODAL;

        /**
         * Matches by position in declaration order: 1 gives REFRESH_REMOVE_SLOT_MODAL, while 2 or
         * a negative value finds nothing and returns null, so callers must check.
         */
        public static CourseModalType getTypeFromInt(int val) {
            for (CourseModalType state : CourseModalType.values()) {
                if (state.ordinal() == val) {
                    return state;
                }
            }
            return null;
        }
    }

    public enum CourseState {
        EMPTY,
        REMOVE,
        REMOVE_ELECTIVE_SLOT
    }

    /**
     * The callback for external listener.
     */
    public interface OnCourseStateListener {
        void onCourseStateStart(AptCourseAnimatedDialog.CourseState state);
        void onCourseStateCompleted(AptCourseAnimatedDialog.CourseState state);
        void onCourseStateError(AptCourseAnimatedDialog.CourseState state);
    }
}
