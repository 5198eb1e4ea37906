/*
 * Connects the select primary program dialog with its data handler by registering itself as the
 * dialog's state listener and as the handler's Callbacks. startModalLoading stages and sends a
 * preview unless the dialog is already showing. Each success stores the returned plan in
 * academicPlanData, then either shows it in the dialog or, after an update, tells uiCallbacks and
 * marks the dialog state as succeeded. When the dialog reports that an update started, the update
 * is sent with the stored plan's id, so a preview must have succeeded first.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.graphics.Color;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.util.LoadingWithErrorHelper;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog.ProgressLoadingType;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogController;

public class AptSelectPrimaryProgramDialogController
        extends AptBaseAnimatedDialogController<AptSelectPrimaryProgramDialog, AptSelectPrimaryProgramDataHandler>
        implements AptSelectPrimaryProgramDataHandler.Callbacks,
        AptSelectPrimaryProgramDialog.OnSelectPrimaryProgramStateListener{
    private UiSelectPrimaryProgramModalCallbacks uiCallbacks;
    private AptAcademicPlanData academicPlanData;

    public static interface UiSelectPrimaryProgramModalCallbacks {
        enum Action {
            UPDATE,;

            /**
             * Maps UPDATE to UPDATE; EMPTY has no case and yields null.
             */
            public static Action fromSelectPrimaryProgramState(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState state) {
                Action action = null;
                switch (state) {
                    case UPDATE:
                        action = UPDATE;
                        break;
                }
                return action;
            }
        }
        void onSelectPrimaryProgramStateCompletedHandleResponseData(final Action action, final Object responseData);// 结束状态
        void onSelectPrimaryProgramStateAnimationCompleted(final Action action,final AptAcademicPlanData academicPlanData); // 动画结束回调
    }

    /**
     * Runs the base initialize first, before the lines that use mAnimatedDialogView and
     * mAptBaseAnimatedDialogDataHandler, and then initializes the handler with this controller as
     * its listener.
     */
    public void initialize(AptSelectPrimaryProgramDialog animatedDialogView, AptSelectPrimaryProgramDataHandler dataHandler, UiSelectPrimaryProgramModalCallbacks uiCallbacks) {
        initialize(animatedDialogView, dataHandler);
        mAnimatedDialogView.setOnSelectPrimaryProgramStateListener(this);
        mAptBaseAnimatedDialogDataHandler.initialize(this);
        this.uiCallbacks = uiCallbacks;
        mActive = true;
    }

    /**
     * While the dialog is showing, repeat calls are ignored so a second preview cannot overwrite
     * the current model.
     */
    public void startModalLoading(String planID) {
        if (mAnimatedDialogView.isShow()) {
            Logr.debug("AptSelectPrimaryProgramDialogController", "modal dialog is showing, return");
            return;
        } else { // 如果没有di展示
            // Staging must come before the send, because previewPrimaryProgramModel only sends
            // when an AcademicPlanModalData is already in place.
            mAptBaseAnimatedDialogDataHandler.startLoadingpreviewPrimaryProgramModal(planID);
            setViewLoadingType(ProgressLoadingType.START);
            mAptBaseAnimatedDialogDataHandler.previewPrimaryProgramModel(planID);
        }
    }

    @Override
    public void onUpdatePrimaryProgramStateStart(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState uploadFileState) {
        switch (uploadFileState) {
            case UPDATE:
                // Relies on an earlier successful preview having filled academicPlanData.
                mAptBaseAnimatedDialogDataHandler.updatePrimaryProgramModel(academicPlanData.getId());
                break;
        }
    }

    @Override
    public void onUpdatePrimaryProgramStateCompleted(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState uploadFileState) {

    }

    @Override
    public void onUpdatePrimaryProgramStateError(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState uploadFileState) {

    }

    @Override
    public void onSuccess(AptCourseServiceCallbackActions action) {
        // Both actions read the plan from the handler's model; after an update this is still the
        // plan from the last preview.
        AptSelectPrimaryProgramDataHandler.AcademicPlanModalData dataModel = mAptBaseAnimatedDialogDataHandler.getAcademicPlanModalData();
        academicPlanData = (AptAcademicPlanData)dataModel.getResponseData();
        switch (action){
            case PREVIEW_PRIMARY_PROGRAM:
                // Picks the loading type by elapsed time since the stored requestTime: stamped
                // 10000 and now 10400 gives 400 ms, below 1000, so LOADING_DATA_RIGHT_NOW; at
                // 11500 it gives LOADING_SUCCESS.
                setViewLoadingTypeAndData((System.currentTimeMillis() - dataModel.requestTime) < 1000L
                        ? ProgressLoadingType.LOADING_DATA_RIGHT_NOW
                        : ProgressLoadingType.LOADING_SUCCESS, academicPlanData);
                break;
            case UPDATE_PRIMARY_PROGRAM:
                // The UI callback hears of the update before the dialog is moved to its success
                // state.
                uiCallbacks.onSelectPrimaryProgramStateAnimationCompleted(UiSelectPrimaryProgramModalCallbacks.Action.UPDATE, academicPlanData);
                mAnimatedDialogView.setSelectPrimaryProgramState(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState.UPDATE, true);
                break;
        }
    }

    @Override
    public void onError(AptCourseServiceCallbackActions action, int error) {
        switch (action){
            case PREVIEW_PRIMARY_PROGRAM:
                // A preview failure shows a message chosen from the error code, in a fixed colour,
                // and switches the dialog to its error loading type.
                mAnimatedDialogView.setLoadingText(ProgressLoadingType.LOADING_ERROR,
                        LoadingWithErrorHelper.getFailedPageMessage(mAnimatedDialogView.getContext(), ResponseStatusEnum.typeOfValue(error)));
                mAnimatedDialogView.setLoadingTextColor(Color.parseColor("#c56fd5"));
                setViewLoadingType(ProgressLoadingType.LOADING_ERROR);
                break;
            case UPDATE_PRIMARY_PROGRAM:
                // An update failure hands its error code to the dialog, which passes it on to its
                // helper.
                mAnimatedDialogView.setSelectPrimaryProgramState(AptSelectPrimaryProgramDialog.SelectPrimaryProgramState.UPDATE, false, error);
                break;
        }
    }
}
