/*
 * Names the stages of a progress indicator animation, each tied to an array resource that
 * getResourceIds returns, with STOP_ANIMATION holding 0 and no array. hasValidNextState holds the
 * allowed transitions as a table keyed on the current stage. isValidNextStateFor asks the same
 * question from the other side, so a.isValidNextStateFor(b) equals b.hasValidNextState(a).
 * ERROR_TRANSITION can be reached from every stage except the three error stages. ROTATE and
 * PROGRESS are the only stages allowed to follow themselves.
 */
package com.melnofen.android.BbKit.animation;

import androidx.annotation.ArrayRes;

import com.melnofen.android.BbKit.R;

public enum ProgressAnimation {
    PRE_LOADING(R.array.progress_indicator_loading_in_array),
    ROTATE(R.array.progress_indicator_loading_array),
    QUESTION_ANIMATION(R.array.progress_indicator_question_in_array),
    PROGRESS(R.array.progress_indicator_progress_array),
    PROGRESS_OUT(R.array.progress_indicator_progress_out_array),
    SUCCESS_TRANSITION(R.array.progress_indicator_success_in_array),
    SUCCESS_ANIMATION(R.array.progress_indicator_success_array),
    ERROR_TRANSITION(R.array.progress_indicator_error_in_array),
    ERROR_ANIMATION(R.array.progress_indicator_error_array),
    ERROR_ANIMATION_IMMEDIATE(R.array.progress_indicator_error_immediate_array),
    STOP_ANIMATION(0);

    private int mArrayRes;

    ProgressAnimation(@ArrayRes int arrayRes) {
        mArrayRes = arrayRes;
    }

    @ArrayRes
    public int getResourceIds() {
        return mArrayRes;
    }

    /**
     * A null argument matches no comparison, so it always yields false.
     */
    public boolean hasValidNextState(ProgressAnimation progressAnimation) {
        boolean match;
        switch (this) {
            case PRE_LOADING:
                match = progressAnimation == ROTATE || progressAnimation == QUESTION_ANIMATION
                    || progressAnimation == PROGRESS || progressAnimation == SUCCESS_TRANSITION
                    || progressAnimation == ERROR_TRANSITION;
                break;
            case ROTATE:
                match = progressAnimation == ROTATE || progressAnimation == QUESTION_ANIMATION
                    || progressAnimation == PROGRESS || progressAnimation == SUCCESS_TRANSITION
                    || progressAnimation == ERROR_TRANSITION;
                break;
            case QUESTION_ANIMATION:
                // The question and success end stages can only stop or fail.
                match = progressAnimation == STOP_ANIMATION || progressAnimation == ERROR_TRANSITION;
                break;
            case PROGRESS:
                match = progressAnimation == PROGRESS_OUT || progressAnimation == PROGRESS
                    || progressAnimation == ERROR_TRANSITION;
                break;
            case PROGRESS_OUT:
                match = progressAnimation == SUCCESS_TRANSITION || progressAnimation == ERROR_TRANSITION;
                break;
            case SUCCESS_TRANSITION:
                match = progressAnimation == SUCCESS_ANIMATION || progressAnimation == ERROR_TRANSITION;
                break;
            case SUCCESS_ANIMATION:
                match = progressAnimation == STOP_ANIMATION || progressAnimation == ERROR_TRANSITION;
                break;
            case ERROR_TRANSITION:
                // The error transition must go on to an error animation, and after that only
                // STOP_ANIMATION is allowed.
                match = progressAnimation == ERROR_ANIMATION || progressAnimation == ERROR_ANIMATION_IMMEDIATE;
                break;
            case ERROR_ANIMATION:
            case ERROR_ANIMATION_IMMEDIATE:
                match = progressAnimation == STOP_ANIMATION;
                break;
            case STOP_ANIMATION:
                // From the stopped stage, a new cycle must begin with PRE_LOADING unless it goes
                // straight to an error.
                match = progressAnimation == PRE_LOADING || progressAnimation == ERROR_TRANSITION;
                break;
            default:
                match = false;
                break;
        }
        return match;
    }

    /**
     * Reverses the roles: true when this stage may follow the given one. For example
     * ROTATE.isValidNextStateFor(PRE_LOADING) is true. The argument must be non-null, since the
     * call is made on it.
     */
    public boolean isValidNextStateFor(ProgressAnimation progressAnimation) {
        return progressAnimation.hasValidNextState(this);
    }
}
