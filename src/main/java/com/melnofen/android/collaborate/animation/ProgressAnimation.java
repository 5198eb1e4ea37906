/*
 * Maps each step of a progress indicator's animation to an array resource and defines which step
 * may follow which. Callers ask the candidate step through isValidNextStateFor, which hands off to
 * the table in hasValidNextState on the step now playing. The normal path runs STOP_ANIMATION,
 * PRE_LOADING, ROTATE, PROGRESS, PROGRESS_OUT, SUCCESS_TRANSITION, SUCCESS_ANIMATION and back to
 * STOP_ANIMATION.
 */
package com.melnofen.android.collaborate.animation;

import android.support.annotation.ArrayRes;

import com.melnofen.android.collaborate.R;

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
    /**
     * Carries 0 instead of an array resource, so getResourceIds returns 0 for this step.
     */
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
     * Reads the table from the previous step's side: PROGRESS.isValidNextStateFor(ROTATE) calls
     * ROTATE.hasValidNextState(PROGRESS), which gives true.
     */
    public boolean isValidNextStateFor(ProgressAnimation last) {
        return last.hasValidNextState(this);
    }

    /**
     * Here this is the step now playing, and the parameter is the proposed next step; a null
     * parameter matches nothing and gives false.
     */
    public boolean hasValidNextState(ProgressAnimation current) {
        boolean hasNext = false;
        switch (this) {
            case PRE_LOADING:
                hasNext = current == ROTATE || current == QUESTION_ANIMATION || current == PROGRESS || current == SUCCESS_TRANSITION || current == ERROR_TRANSITION;
                break;
            case ROTATE:
                // ROTATE and PROGRESS may follow themselves, so requesting the same looping step
                // again passes.
                hasNext = current == ROTATE || current == QUESTION_ANIMATION || current == PROGRESS || current == SUCCESS_TRANSITION || current == ERROR_TRANSITION;
                break;
            case QUESTION_ANIMATION:
                hasNext = current == STOP_ANIMATION || current == ERROR_TRANSITION;
                break;
            case PROGRESS:
                hasNext = current == PROGRESS_OUT || current == PROGRESS || current == ERROR_TRANSITION;
                break;
            case PROGRESS_OUT:
                hasNext = current == SUCCESS_TRANSITION || current == ERROR_TRANSITION;
                break;
            case SUCCESS_TRANSITION:
                hasNext = current == SUCCESS_ANIMATION || current == ERROR_TRANSITION;
                break;
            case SUCCESS_ANIMATION:
                hasNext = current == STOP_ANIMATION || current == ERROR_TRANSITION;
                break;
            case ERROR_TRANSITION:
                // Only one of the two error animations may follow ERROR_TRANSITION, and each of
                // those leads only to STOP_ANIMATION.
                hasNext = current == ERROR_ANIMATION || current == ERROR_ANIMATION_IMMEDIATE;
                break;
            case ERROR_ANIMATION:
            case ERROR_ANIMATION_IMMEDIATE:
                hasNext = current == STOP_ANIMATION;
                break;
            case STOP_ANIMATION:
                hasNext = current == PRE_LOADING || current == ERROR_TRANSITION;
                break;
        }
        return hasNext;
    }
}
