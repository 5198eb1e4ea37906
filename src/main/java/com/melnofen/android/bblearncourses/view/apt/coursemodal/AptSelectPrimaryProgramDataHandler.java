/*
 * Loads a primary program preview and sends primary program updates through the course service,
 * then reports each outcome to a Callbacks listener held through a weak reference. initialize must
 * run before anything else: it looks up the service and registers one preview and one update
 * callback object, each built with this handler, and onDestroy unregisters the same two objects. A
 * preview is first staged by startLoadingpreviewPrimaryProgramModal and then sent by
 * previewPrimaryProgramModel, and both work on the shared mModalData. Request timestamps stored in
 * that model let an older response be told apart from the latest request.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.util.AptAcademicPlanSDKDataUtil;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogDataHandler;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogDataHandler.ModalDataBase;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;

import java.lang.ref.WeakReference;

// 处理设置主修的数据请求工作
public class AptSelectPrimaryProgramDataHandler
        extends AptBaseAnimatedDialogDataHandler
        implements CallbackCancelable{

    // 定义一个处理设置主修事务回调方法的接口
    public interface Callbacks{
        void onSuccess(AptCourseServiceCallbackActions action);
        void onError(AptCourseServiceCallbackActions action,int errorCode);
        boolean isActive();
        boolean isLoadingCanceled();
    }
    /**
     * Modal model for one preview request: requestTime is the stamp of the latest preview sent,
     * and academicPlanData starts as a placeholder holding only the plan id.
     */
    public class AcademicPlanModalData extends ModalDataBase{
        long requestTime;
        AptAcademicPlanData academicPlanData;
    }

    /**
     * Held weakly, so the handler does not keep the listener alive; once it is collected,
     * getCallback returns null and notifications are logged and dropped.
     */
    protected WeakReference<Callbacks> mCallbacks;
    private AptCourseService courseService;

    private AptPreviewPrimaryProgramCallback previewCallback;
    private AptUpdatePrimaryProgramCallback updateCallback;

    /**
     * Must be called once before updatePrimaryProgramModel, previewPrimaryProgramModel or
     * onDestroy, since they all use courseService and the callback objects created here.
     */
    public void initialize(Callbacks callbacks)
    {
        mCallbacks = new WeakReference<Callbacks>(callbacks);
        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        previewCallback = new AptPreviewPrimaryProgramCallback(this);
        updateCallback = new AptUpdatePrimaryProgramCallback(this);
        courseService.addHandler(AptCourseServiceCallbackActions.PREVIEW_PRIMARY_PROGRAM, previewCallback);
        courseService.addHandler(AptCourseServiceCallbackActions.UPDATE_PRIMARY_PROGRAM, updateCallback);
    }

    @Override
    protected void onDestroy() {
        // Removes the very instances added in initialize, so later service responses no longer
        // reach this handler.
        courseService.removeHandler(AptCourseServiceCallbackActions.PREVIEW_PRIMARY_PROGRAM, previewCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.UPDATE_PRIMARY_PROGRAM, updateCallback);
        super.onDestroy();
    }

    public boolean shouldCancelCallbacks() {
        return false;
    }

    public Callbacks getCallback()
    {
        return (mCallbacks != null) ? mCallbacks.get() : null;
    }

    /**
     * Expects mModalData to already hold an AcademicPlanModalData from
     * startLoadingpreviewPrimaryProgramModal; the converted plan replaces the placeholder, and the
     * passed requestTime overwrites the stored one before the listener is told.
     */
    protected void handlePreviewPrimaryProgramSuccess(AptCourseServiceCallbackActions action, AcademicPlanResponse response, long requestTime)
    {
        AptAcademicPlanData academicPlanData = AptAcademicPlanSDKDataUtil.convertAcademicPlanData(response.getAcademicPlanBean());
        AcademicPlanModalData dataModel = getAcademicPlanModalData();
        dataModel.setResponseData(academicPlanData);
        dataModel.requestTime = requestTime;
        mModalData = dataModel;
        notifyCallbackSuccess(action);
    }

    public ModalDataBase getModalData(){
        return this.mModalData;
    }

    /**
     * Returns null and logs when mModalData is unset or holds another model type, so callers must
     * handle null.
     */
    public AcademicPlanModalData getAcademicPlanModalData(){
        AcademicPlanModalData data;
        if (mModalData instanceof AcademicPlanModalData){
            data = (AcademicPlanModalData)mModalData;
        }else{
            data = null;
            Logr.error("AptBaseAnimatedDialogDataHandler","get modal data error");
        }
        return data;
    }

    /**
     * An update leaves mModalData untouched, so listeners still read the plan from the last
     * successful preview.
     */
    protected void handleUpdatePrimaryProgramSuccess(AptCourseServiceCallbackActions action, AcademicPlanResponse response)
    {
        notifyCallbackSuccess(action);
    }

    // update
    public void updatePrimaryProgramModel(String planID){
        // The update callback's id is sent with the request; no timestamp is stored, so update
        // responses are not checked for staleness.
        courseService.updatePrimaryProgram(updateCallback.getId(),planID);
    }

    // preview
    public void startLoadingpreviewPrimaryProgramModal(String planID){
        // Replaces any earlier model, so a response for an older preview no longer matches the
        // stored requestTime.
        AcademicPlanModalData academicPlanModalData = new AcademicPlanModalData();
        academicPlanModalData.requestTime = System.currentTimeMillis();
        academicPlanModalData.academicPlanData = new AptAcademicPlanData();
        academicPlanModalData.academicPlanData.setId(planID);
        mModalData = academicPlanModalData;
    }

    /**
     * Does nothing but log unless a model was staged first; the fresh timestamp is both stored and
     * sent, so only the response carrying it counts as current.
     */
    public void previewPrimaryProgramModel(String planID){
        if(mModalData instanceof AcademicPlanModalData){
            AcademicPlanModalData startPlanModalData = (AcademicPlanModalData)mModalData;
            startPlanModalData.requestTime = System.currentTimeMillis();
            courseService.previewPrimaryProgram(previewCallback.getId(), planID, startPlanModalData.requestTime);
        }else
            Logr.error("AptBaseAnimatedDialogDataHandler", "previewPrimaryProgramModel modal data error");
    }

    protected void notifyCallbackSuccess(AptCourseServiceCallbackActions action)
    {

        // A null action is ignored silently; a missing listener is logged and the result dropped.
        if (action != null)
        {
            Callbacks callbacks = getCallback();
            if (callbacks == null)
            {
                Logr.error("AptBaseAnimatedDialogDataHandler", "callback is null.");
                return;
            }

            callbacks.onSuccess(action);
        }
    }

    protected void notifyCallbackError(AptCourseServiceCallbackActions action, int error)
    {
        if (action != null)
        {
            Callbacks callbacks = getCallback();
            if (callbacks == null)
            {
                Logr.error("AptBaseAnimatedDialogDataHandler", "callback is null.");
                return;
            }

            callbacks.onError(action, error);
        }
    }

    /**
     * With no plan model the request is always treated as canceled.
     */
    protected boolean isPreviewPrimaryProgramRequestCanceled(long requestTime){
        return (getAcademicPlanModalData() == null)
                ? true : isRequestCanceled(requestTime, getAcademicPlanModalData().requestTime);
    }

    /**
     * Starts as canceled and becomes current only when the listener is alive, the times match and
     * loading was not canceled; for example a response stamped 1000 while the model holds 1500
     * after a restart is canceled.
     */
    protected boolean isRequestCanceled(long currentRequestTime, long previousRequestTime)
    {
        boolean result = true;

        Callbacks callbacks = getCallback();
        if (callbacks == null)
        {
            Logr.error("AptBaseAnimatedDialogDataHandler", "callback is null.");
        }
        else if (currentRequestTime == previousRequestTime && !callbacks.isLoadingCanceled())
        {
            result = false;
        }

        return result;
    }
}
