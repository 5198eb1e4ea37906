/*
 * Drives the course-removal and elective-slot-removal modal by passing events between an animated
 * dialog view, a data handler and a UI callback object. A load starts in startModalLoading or
 * startElectiveSlotModalLoading; the handler answers through onSuccess or onError, and the view is
 * switched to a loading, success or error state. When the view reports the start of a removal
 * state through onCourseStateStart, the handler is asked to remove. Its result goes to the UI and
 * then to the view as a course state, and when that state completes onCourseStateCompleted
 * notifies the UI. initialize must run first, since it wires both listeners and sets uiCallbacks.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogController;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogDataHandler;

public class AptCourseAnimatedDialogController extends AptBaseAnimatedDialogController<AptCourseAnimatedDialog, AptCourseModelHandler>
        implements AptCourseAnimatedDialog.OnCourseStateListener, AptCourseModelHandler.Callbacks {

    /**
     * Receives the modal's outcome: response data as soon as a removal request succeeds, and the
     * final action once the view's removal state has completed.
     */
    public interface UiCourseModalCallbacks {

        enum Action {
            REMOVE,
            REMOVE_ELECTIVE_SLOT;

            /**
             * Maps REMOVE and REMOVE_ELECTIVE_SLOT to the matching action; every other course
             * state yields null, which onCourseStateCompleted treats as nothing to report.
             */
            public static Action fromCourseState(AptCourseAnimatedDialog.CourseState courseState) {
                Action action = null;
                switch (courseState) {
                    case REMOVE:
                        action = REMOVE;
                        break;
                    case REMOVE_ELECTIVE_SLOT:
                        action = REMOVE_ELECTIVE_SLOT;
                        break;
                }
                return action;
            }
        }

        void onCourseStateAnimationCompleted(Action action, @NonNull AptCourseModalData courseModal,
                                             @NonNull String student);

        /**
         * Called from onSuccess before the view's course state is set, so the UI gets the response
         * data ahead of the completion callback.
         */
        void onCourseStateCompletedHandleResponseData(Action action, @Nullable Object obj);
    }

    /**
     * Set only in initialize and used without a null check in onSuccess and
     * onCourseStateCompleted, so it has to be supplied before a removal completes.
     */
    private UiCourseModalCallbacks uiCallbacks;

    /**
     * The base two-argument initialize runs first; this controller is then registered as the
     * view's course-state listener and as the handler's callbacks, so events from both sides come
     * back here.
     */
    public void initialize(@NonNull AptCourseAnimatedDialog view, @NonNull AptCourseModelHandler handler,
                           UiCourseModalCallbacks courseModalCallbacks) {
        initialize(view, handler);

        mAnimatedDialogView.setOnCourseStateListener(this);

        mAptBaseAnimatedDialogDataHandler.initialize(this);
        uiCallbacks = courseModalCallbacks;

        mActive = true;
    }

    public void startModalLoading(AptCourseAnimatedDialog.CourseModalType type, String courseId,
                                  String parentCourseId, String studentId, String source,
                                  AptAcademicPlanData planData) {
        // A second request while the dialog is showing is ignored and only logged, so an open
        // modal is not reloaded underneath the user.
        if (mAnimatedDialogView.isShow()) {
            Logr.debug("AptCourseModalControl", "modal dialog is showing, return");
        } else {
            // The view enters the START loading state before the handler is primed with the
            // course, parent course, student and plan.
            setViewLoadingType(AptBaseAnimatedDialog.ProgressLoadingType.START);
            mAptBaseAnimatedDialogDataHandler.startLoadingCourseModal(courseId, parentCourseId, studentId, planData);
            // Only GET_REMOVE_COURSE_MODAL sends a request; any other type leaves the handler
            // primed with no fetch started.
            switch (type) {
                case GET_REMOVE_COURSE_MODAL:
                    mAptBaseAnimatedDialogDataHandler.getRemoveCourseModal();
                    break;
            }

        }
    }

    public void startElectiveSlotModalLoading(String slotGuid, String studentGuid, String parentGuid,
                                              double freeCredits, String defaultSubjectId,
                                              AptAcademicPlanData aptPlan) {
        if (mAnimatedDialogView.isShow()) {
            Logr.debug("AptCourseModalControl", "modal dialog is showing, return");
        } else {
            setViewLoadingType(AptBaseAnimatedDialog.ProgressLoadingType.START);
            mAptBaseAnimatedDialogDataHandler.startLoadingElectiveSlotModal(
                    slotGuid, studentGuid, parentGuid, freeCredits, defaultSubjectId, aptPlan);
            // Unlike startModalLoading, this path always requests the slot info; the reply arrives
            // in onSuccess or onError as REFRESH_REMOVE_SLOT_MODAL_INFO.
            mAptBaseAnimatedDialogDataHandler.refreshRemoveSlotModalInfo();
        }
    }

    @Override
    public void onSuccess(AptCourseModelHandler.Callbacks.ModalAction action) {

        // Read up front for the two trigger cases, which pass its response data to the UI.
        AptBaseAnimatedDialogDataHandler.ModalDataBase modalDataBase = mAptBaseAnimatedDialogDataHandler.getModalData();
        switch (action) {
            case GET_REMOVE_COURSE_MODAL:
            case REFRESH_REMOVE_SLOT_MODAL_INFO:
                AptCourseModelHandler.CourseModalData modalData = mAptBaseAnimatedDialogDataHandler.getCourseModalData();
                // Time since the modal info request picks the loading type: a reply 400 ms after
                // the request gives 400 < 1000, so LOADING_DATA_RIGHT_NOW; one after 1500 ms gives
                // LOADING_SUCCESS. Both hand the same course modal to the view.
                long duration = System.currentTimeMillis() - modalData.modalInfoRequestTime;
                if (duration < 1000L) {
                    setViewLoadingTypeAndData(AptBaseAnimatedDialog.ProgressLoadingType.LOADING_DATA_RIGHT_NOW, modalData.courseModal);
                } else {
                    setViewLoadingTypeAndData(AptBaseAnimatedDialog.ProgressLoadingType.LOADING_SUCCESS, modalData.courseModal);
                }
                break;
            case TRIGGER_REMOVE_COURSE:
                // The UI receives the removal response first, then the view moves to the REMOVE
                // state with the success flag set; the elective slot case below keeps the same
                // order.
                uiCallbacks.onCourseStateCompletedHandleResponseData
                        (UiCourseModalCallbacks.Action.REMOVE, modalDataBase.getResponseData());
                mAnimatedDialogView.setCourseState(AptCourseAnimatedDialog.CourseState.REMOVE, true);
                break;
            case TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT:
                uiCallbacks.onCourseStateCompletedHandleResponseData
                        (UiCourseModalCallbacks.Action.REMOVE_ELECTIVE_SLOT, modalDataBase.getResponseData());
                mAnimatedDialogView.setCourseState(AptCourseAnimatedDialog.CourseState.REMOVE_ELECTIVE_SLOT, true);
                break;
        }
    }

    @Override
    public void onError(AptCourseModelHandler.Callbacks.ModalAction action, int errorCode) {
        // A failed fetch puts the whole modal into LOADING_ERROR, while a failed removal keeps the
        // modal open and passes the error code to the view's course state with the success flag
        // cleared.
        switch (action) {
            case GET_REMOVE_COURSE_MODAL:
            case REFRESH_REMOVE_SLOT_MODAL_INFO:
                setViewLoadingType(AptBaseAnimatedDialog.ProgressLoadingType.LOADING_ERROR);
                break;
            case TRIGGER_REMOVE_COURSE:
                mAnimatedDialogView.setCourseState(AptCourseAnimatedDialog.CourseState.REMOVE, false, errorCode);
                break;
            case TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT:
                mAnimatedDialogView.setCourseState(AptCourseAnimatedDialog.CourseState.REMOVE_ELECTIVE_SLOT, false, errorCode);
                break;
        }
    }

    @Override
    public void onCourseStateStart(AptCourseAnimatedDialog.CourseState courseState) {
        // The view starting a removal state is what sends the removal request; the outcome returns
        // through onSuccess or onError with the matching TRIGGER action.
        switch (courseState) {
            case REMOVE:
                mAptBaseAnimatedDialogDataHandler.removeCourse();
                break;
            case REMOVE_ELECTIVE_SLOT:
                mAptBaseAnimatedDialogDataHandler.removeElectiveSlot();
                break;
        }
    }

    @Override
    public void onCourseStateCompleted(AptCourseAnimatedDialog.CourseState courseState) {
        // Course modal and student id are read from the handler at completion time, so they
        // reflect whatever was last loaded into it.
        UiCourseModalCallbacks.Action action = UiCourseModalCallbacks.Action.fromCourseState(courseState);
        if (action != null)
            uiCallbacks.onCourseStateAnimationCompleted(action,
                    mAptBaseAnimatedDialogDataHandler.getCourseModalData().courseModal,
                    mAptBaseAnimatedDialogDataHandler.getCourseModalData().studentId);
    }

    /**
     * View-side course-state errors are not forwarded to uiCallbacks.
     */
    @Override
    public void onCourseStateError(AptCourseAnimatedDialog.CourseState courseState) {

    }

}
