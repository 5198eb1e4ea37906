package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogModalHelper$OnModalInnerListener;

/**
 * Host callbacks for each phase of a primary-program change: start, completion and error. Each
 * carries the state it refers to.
 */
public interface AptSelectPrimaryProgramModalHelper$OnAptSelectPrimaryProgramListener extends AptBaseAnimatedDialogModalHelper$OnModalInnerListener {

    void onInnerSelectPrimaryProgramStateStart(AptSelectPrimaryProgramDialog$SelectPrimaryProgramState actionState);

    void onInnerPrimaryProgramStateCompleted(AptSelectPrimaryProgramDialog$SelectPrimaryProgramState actionState);

    void onInnerPrimaryProgramStateError(AptSelectPrimaryProgramDialog$SelectPrimaryProgramState actionState, int errorCode);
}
