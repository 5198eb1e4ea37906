/*
 * Keeps the state behind a course-removal dialog and routes its service requests and replies. A
 * start method builds a fresh CourseModalData and stores it as the shared mModalData.
 * removeCourse, removeElectiveSlot, getRemoveCourseModal and refreshRemoveSlotModalInfo then stamp
 * that data with the current time and call AptCourseService, passing the id of a callback object
 * registered in initialize. When a reply arrives, that callback asks an is...Canceled method
 * whether the reply's stamp still matches. It then calls a handle... method or
 * notifyCallbackError, which maps the service action to a ModalAction and reports it to the weakly
 * held Callbacks listener. initialize must run before any request, and onDestroy unregisters the
 * same callback instances.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.util.AptCourseTimelineSDKDataUtil;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogDataHandler;
import com.melnofen.mobile.models.apt.course.AptCourseResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AptCourseModelHandler extends AptBaseAnimatedDialogDataHandler implements CallbackCancelable
{
    /**
     * Listener the dialog implements: isLoadingCanceled lets it reject a reply that arrives after
     * loading was abandoned, and onSuccess and onError receive the mapped ModalAction.
     */
    public interface Callbacks
    {
        public enum ModalAction
        {
            GET_REMOVE_COURSE_MODAL,
            TRIGGER_REMOVE_COURSE,
            TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT,
            REFRESH_REMOVE_SLOT_MODAL_INFO;

            /**
             * Translates a service action into the listener-facing action. Actions with no case
             * here, such as GET_COURSE_OUTLINE and REFRESH_COURSE_OUTLINE, come back as null, and
             * the notify methods treat null as nothing to report. A null argument makes the switch
             * throw NullPointerException.
             */
            public static ModalAction fromSDKAction(AptCourseServiceCallbackActions action) {
                ModalAction modalAction = null;
                switch (action)
                {
                    case REFRESH_REMOVE_SLOT_MODAL_INFO:
                        modalAction = REFRESH_REMOVE_SLOT_MODAL_INFO;
                        break;
                    case TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT:
                        modalAction = TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT;
                        break;
                    case GET_REMOVE_APT_COURSE_MODAL_INFO:
                        modalAction = GET_REMOVE_COURSE_MODAL;
                        break;
                    case TRIGGER_REMOVE_APT_COURSE:
                        modalAction = TRIGGER_REMOVE_COURSE;
                        break;
                }
                return modalAction;
            }
        }

        public boolean isLoadingCanceled();

        public void onSuccess(ModalAction action);

        public void onError(ModalAction action, int code);

        public boolean isActive();
    }

    public static class CourseOutlineData extends ModalDataBase {
        /**
         * Stamp of the latest outline request, compared by isFetchCourseOutlineRequestCanceled.
         */
        long outlineRequestTime;
    }

    /**
     * State for the remove-course and remove-slot dialogs. The two stamps are separate, so a
     * modal-info fetch and a remove trigger can be pending at once without making each other
     * stale.
     */
    public static class CourseModalData extends ModalDataBase {
        /**
         * Stamp of the latest remove trigger, set by the start methods and again by removeCourse
         * and removeElectiveSlot.
         */
        long updateRequestTime;
        /**
         * Stamp of the latest modal-info fetch; it stays 0 until getRemoveCourseModal or
         * refreshRemoveSlotModalInfo runs.
         */
        long modalInfoRequestTime;
        AptCourseModalData courseModal;

        String courseCode;
        String studentId;

        /**
         * Sent by removeElectiveSlot and refreshRemoveSlotModalInfo; only
         * startLoadingElectiveSlotModal sets it, so it is 0 for the other dialogs.
         */
        double slotId;
        /**
         * For the slot dialog this holds the slot code, which the slot refresh uses as the
         * displayed course name.
         */
        String courseName;
    }

    public static class CourseChangeModalData extends CourseModalData {
        /**
         * Course id the change dialog was opened for; it is compared with the modal's course id to
         * set isChangedSelf.
         */
        String changedCourseId;
    }

    /**
     * Held weakly so this handler does not keep the dialog reachable; getCallback returns null
     * once the listener has been collected.
     */
    protected WeakReference<Callbacks> mCallbacks;

    private AptCourseModelGetModalInfoForRemoveCallback getRemoveModalInfoCallback;
    private AptCourseModelTriggerRemoveCourseCallback triggerRemoveCourseCallback;
    private AptCourseModelFetchCourseOutlineCallback fetchCourseOutlineCallback;
    private AptCourseModelTriggerRemoveElectiveSlotCallback triggerRemoveElectiveSlotCallback;
    private AptCourseModelRefreshElectiveSlotModalInfoCallback refreshElectiveSlotModalInfoCallback;
    private AptCourseService aptCourseService;

    /**
     * Sets aptCourseService and creates the callback objects that every request method and
     * onDestroy use, so it must run first. Each callback receives this handler, and each is
     * registered with the service for its action. The outline callback serves both
     * GET_COURSE_OUTLINE and REFRESH_COURSE_OUTLINE.
     */
    public void initialize(Callbacks callbacks)
    {
        mCallbacks = new WeakReference<Callbacks>(callbacks);
        aptCourseService = ServiceManagerBase.getInstance().get(AptCourseService.class);

        getRemoveModalInfoCallback = new AptCourseModelGetModalInfoForRemoveCallback(this);
        triggerRemoveCourseCallback = new AptCourseModelTriggerRemoveCourseCallback(this);
        fetchCourseOutlineCallback = new AptCourseModelFetchCourseOutlineCallback(this);
        triggerRemoveElectiveSlotCallback = new AptCourseModelTriggerRemoveElectiveSlotCallback(this);
        refreshElectiveSlotModalInfoCallback = new AptCourseModelRefreshElectiveSlotModalInfoCallback(this);

        aptCourseService.addHandler(AptCourseServiceCallbackActions.GET_REMOVE_APT_COURSE_MODAL_INFO, getRemoveModalInfoCallback);
        aptCourseService.addHandler(AptCourseServiceCallbackActions.TRIGGER_REMOVE_APT_COURSE, triggerRemoveCourseCallback);
        aptCourseService.addHandler(AptCourseServiceCallbackActions.GET_COURSE_OUTLINE, fetchCourseOutlineCallback);
        aptCourseService.addHandler(AptCourseServiceCallbackActions.REFRESH_COURSE_OUTLINE, fetchCourseOutlineCallback);
        aptCourseService.addHandler(AptCourseServiceCallbackActions.TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT, triggerRemoveElectiveSlotCallback);
        aptCourseService.addHandler(AptCourseServiceCallbackActions.REFRESH_REMOVE_SLOT_MODAL_INFO, refreshElectiveSlotModalInfoCallback);
    }

    @Override
    protected void onDestroy() {
        // Removes exactly the instance and action pairs added in initialize before the base
        // cleanup runs, so the service stops delivering replies to this handler.
        aptCourseService.removeHandler(AptCourseServiceCallbackActions.GET_REMOVE_APT_COURSE_MODAL_INFO, getRemoveModalInfoCallback);
        aptCourseService.removeHandler(AptCourseServiceCallbackActions.TRIGGER_REMOVE_APT_COURSE, triggerRemoveCourseCallback);
        aptCourseService.removeHandler(AptCourseServiceCallbackActions.GET_COURSE_OUTLINE, fetchCourseOutlineCallback);
        aptCourseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_COURSE_OUTLINE, fetchCourseOutlineCallback);
        aptCourseService.removeHandler(AptCourseServiceCallbackActions.TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT, triggerRemoveElectiveSlotCallback);
        aptCourseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_REMOVE_SLOT_MODAL_INFO, refreshElectiveSlotModalInfoCallback);
        super.onDestroy();
    }

    public Callbacks getCallback()
    {
        // Null if initialize never ran or the listener has been collected.
        return mCallbacks != null ? mCallbacks.get() : null;
    }

    /**
     * Replaces the shared modal data with fresh state for the remove-course dialog, so the fields
     * and stamps of any earlier dialog are dropped. Because updateRequestTime is set here, a
     * trigger reply from before this call no longer matches and is treated as canceled.
     */
    public void startLoadingCourseModal(String courseId, String courseCode, String studentId, AptAcademicPlanData academicPlanData) {
        CourseModalData modalData = new CourseModalData();
        modalData.updateRequestTime = System.currentTimeMillis();

        if (modalData.courseModal == null) {
            modalData.courseModal = new AptCourseModalData();
        } else {
            modalData.courseModal.reset();
        }

        modalData.courseModal.setCourseId(courseId);
        modalData.courseModal.setAptAcademicPlanData(academicPlanData);
        modalData.courseCode = courseCode;
        modalData.studentId = studentId;

        mModalData = modalData;
    }

    /**
     * Same as startLoadingCourseModal but for the change-course dialog; it sets no academic plan
     * data.
     */
    public void startLoadingChangeCourseModal(String courseId, String courseCode, String studentId, String changedCourseId) {
        CourseChangeModalData modalData = new CourseChangeModalData();
        modalData.updateRequestTime = System.currentTimeMillis();

        if (modalData.courseModal == null) {
            modalData.courseModal = new AptCourseModalData();
        } else {
            modalData.courseModal.reset();
        }

        modalData.courseModal.setCourseId(courseId);
        modalData.courseCode = courseCode;
        modalData.studentId = studentId;

        modalData.changedCourseId = changedCourseId;
        // changedCourseId must be non-null or equals throws; isChangedSelf is true when both ids
        // are equal.
        modalData.courseModal.setIsChangedSelf(changedCourseId.equals(courseId));
        mModalData = modalData;
    }

    /**
     * Prepares the remove-elective-slot dialog; slotId drives the slot requests, and slotCode is
     * kept in courseName for display.
     */
    public void startLoadingElectiveSlotModal(String courseId, String courseCode, String studentId, double slotId, String slotCode, AptAcademicPlanData aptAcademicPlanData)
    {
        CourseModalData modalData = new CourseModalData();

        if (modalData.courseModal == null) {
            modalData.courseModal = new AptCourseModalData();
        } else {
            modalData.courseModal.reset();
        }

        modalData.courseModal.setCourseId(courseId);
        modalData.courseModal.setAptAcademicPlanData(aptAcademicPlanData);
        modalData.updateRequestTime = System.currentTimeMillis();
        modalData.courseCode = courseCode;
        modalData.studentId = studentId;
        modalData.slotId = slotId;
        modalData.courseName = slotCode;

        mModalData = modalData;
    }

    /**
     * The new stamp is stored before the call so that isUpdateCourseRequestCanceled can compare a
     * reply's requestTime with it; a reply to an earlier trigger then carries an older stamp and
     * is dropped. When no CourseModalData is loaded, the method only logs.
     */
    public void removeCourse() {
        if (mModalData instanceof CourseModalData) {
            ((CourseModalData) mModalData).updateRequestTime = System.currentTimeMillis();

            aptCourseService.triggerRemoveAptCourse(triggerRemoveCourseCallback.getId(),
                    ((CourseModalData) mModalData).courseModal.getCourseId(),
                    ((CourseModalData) mModalData).studentId,
                    ((CourseModalData) mModalData).updateRequestTime);

        } else {
            Logr.error("AptBaseAnimatedDialogDataHandler", "removeCourse modal data error");
        }
    }

    /**
     * Identifies the slot by slotId instead of the course id. It shares updateRequestTime with
     * removeCourse, so only the reply to whichever of the two ran last is accepted.
     */
    public void removeElectiveSlot() {
        if (mModalData instanceof CourseModalData) {
            ((CourseModalData) mModalData).updateRequestTime = System.currentTimeMillis();

            aptCourseService.triggerRemoveGeneralElectiveSlot(triggerRemoveElectiveSlotCallback.getId(),
                    ((CourseModalData) mModalData).studentId,
                    ((CourseModalData) mModalData).slotId,
                    ((CourseModalData) mModalData).updateRequestTime);

        } else {
            Logr.error("AptBaseAnimatedDialogDataHandler", "removeCourse modal data error");
        }
    }

    /**
     * The reply reaches handleGetCourseModalInfoSuccess only if its stamp still equals
     * modalInfoRequestTime.
     */
    public void getRemoveCourseModal() {
        if (mModalData instanceof CourseModalData) {
            ((CourseModalData) mModalData).modalInfoRequestTime = System.currentTimeMillis();

            aptCourseService.getRemoveAptCourseModalInfo(getRemoveModalInfoCallback.getId(),
                    ((CourseModalData) mModalData).courseModal.getCourseId(),
                    ((CourseModalData) mModalData).studentId,
                    ((CourseModalData) mModalData).modalInfoRequestTime);

        } else {
            Logr.error("AptBaseAnimatedDialogDataHandler", "getRemoveCourseModal modal data error");
        }
    }

    /**
     * Reuses modalInfoRequestTime, so running it after getRemoveCourseModal, or the other way
     * round, makes the earlier fetch's reply stale.
     */
    public void refreshRemoveSlotModalInfo() {
        if (mModalData instanceof CourseModalData) {
            ((CourseModalData) mModalData).modalInfoRequestTime = System.currentTimeMillis();

            aptCourseService.refreshRemoveSlotModalInfo(refreshElectiveSlotModalInfoCallback.getId(),
                    ((CourseModalData) mModalData).studentId,
                    ((CourseModalData) mModalData).slotId,
                    ((CourseModalData) mModalData).modalInfoRequestTime);

        } else {
            Logr.error("AptBaseAnimatedDialogDataHandler", "getRemoveCourseModal modal data error");
        }
    }

    public ModalDataBase getModalData() {
        return mModalData;
    }

    /**
     * Returns null and logs when the shared data is absent or of another type. The handle methods
     * dereference the result directly and rely on the is...Canceled check having already ruled
     * that out.
     */
    public CourseModalData getCourseModalData() {
        CourseModalData modalData = null;
        if (mModalData instanceof CourseModalData) {
            modalData = (CourseModalData) mModalData;
        } else {
            Logr.error("AptBaseAnimatedDialogDataHandler", "get modal data error");
        }

        return modalData;
    }

    /**
     * Null and logged unless the shared data is a CourseOutlineData.
     */
    public CourseOutlineData getCourseOutlineData() {
        CourseOutlineData modalData = null;
        if (mModalData instanceof CourseOutlineData) {
            modalData = (CourseOutlineData) mModalData;
        } else {
            Logr.error("AptBaseAnimatedDialogDataHandler", "get modal data error");
        }

        return modalData;
    }

    /**
     * Determines if the service calls should be canceled
     * @return true, if the service calls should be canceled. False, otherwise
     */
    @Override
    public boolean shouldCancelCallbacks()
    {
        // Always false; stale replies are instead filtered per request by the stamp checks below.
        return false;
    }

    protected boolean isModalInfoRequestCanceled(long requestTime) {
        // True when no CourseModalData is loaded, so a reply for a dialog replaced by another kind
        // of data is dropped; otherwise the stamp comparison decides.
        return getCourseModalData() == null
                ? true
                : isRequestCanceled(requestTime, getCourseModalData().modalInfoRequestTime);
    }

    protected boolean isUpdateCourseRequestCanceled(long requestTime) {
        return getCourseModalData() == null
                ? true
                : isRequestCanceled(requestTime, getCourseModalData().updateRequestTime);
    }

    protected boolean isFetchCourseOutlineRequestCanceled(long requestTime) {
        return getCourseOutlineData() == null
                ? true
                : isRequestCanceled(requestTime, getCourseOutlineData().outlineRequestTime);
    }

    /**
     * A reply counts as canceled when the listener is gone, when its stamp differs from the stored
     * one, or when the listener reports that loading was canceled. Example: getRemoveCourseModal
     * stamps 1000, then refreshRemoveSlotModalInfo stamps 1500. A reply with requestTime 1000
     * gives 1000 != 1500, so this returns true and that reply is ignored.
     */
    protected boolean isRequestCanceled(long requestTime, long requestTimeLocal) {
        Callbacks callback = getCallback();
        if (callback == null) {
            Logr.error("AptBaseAnimatedDialogDataHandler", "callback is null.");
            return true;
        } else if (requestTime != requestTimeLocal || callback.isLoadingCanceled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the response into the current course modal and adjusts it for the slot refresh. It
     * computes add-course error types only for non-cached data, then notifies the listener.
     * Callers must first pass isModalInfoRequestCanceled, which guarantees that getCourseModalData
     * is non-null.
     */
    protected void handleGetCourseModalInfoSuccess(AptCourseServiceCallbackActions callbackAction, AptCourseModalObjectBean response, boolean isFromCache) {
        AptCurriculumSDKDataUtil.getAptCourseModalFromSDKAptCourseModalObjectBean(getCourseModalData().courseModal, response);

        switch (callbackAction) {
            // For a slot, the dialog shows the slot itself as a single rescheduled entry. The
            // modal's course data is wrapped in one AptClassData even when that data is null, and,
            // if present, it gets the stored course id, the slot code as its name and the slot
            // flag.
            case REFRESH_REMOVE_SLOT_MODAL_INFO:
                AptCourseData relatedCourse = getCourseModalData().courseModal.getAptCourseData();
                List<AptClassData> relatedCourses = new ArrayList<AptClassData>();
                AptClassData classData = new AptClassData();

                classData.setAptCourseData(relatedCourse);
                relatedCourses.add(classData);
                getCourseModalData().courseModal.setReScheduledCourses(relatedCourses);
                if (relatedCourse != null) {
                    relatedCourse.setId(getCourseModalData().courseModal.getCourseId());
                    relatedCourse.setName(getCourseModalData().courseName);
                    relatedCourse.setSlot(true);
                }

                break;
        }

        // Skipped for cached data. The slot refresh callback always passes true, so this step
        // never runs for that action.
        if (!isFromCache) {
            AptCourseTimelineSDKDataUtil.generalModalAddCourseErrorType(getCourseModalData().courseModal);
        }
        notifyCallbackSuccess(callbackAction);
    }

    protected void notifyCallbackSuccess(AptCourseServiceCallbackActions callbackAction) {
        // Does nothing when the action has no ModalAction mapping, and only logs when the listener
        // is gone.
        Callbacks.ModalAction action = Callbacks.ModalAction.fromSDKAction(callbackAction);

        if (action != null) {
            Callbacks callback = getCallback();
            if (callback == null) {
                Logr.error("AptBaseAnimatedDialogDataHandler", "callback is null.");
            } else {
                callback.onSuccess(action);
            }
        }
    }

    protected void notifyCallbackError(AptCourseServiceCallbackActions callbackAction, int responseCode) {
        // Uses the same mapping and null handling as notifyCallbackSuccess and forwards the
        // service status code.
        Callbacks.ModalAction action = Callbacks.ModalAction.fromSDKAction(callbackAction);

        if (action != null) {
            Callbacks callback = getCallback();
            if (callback == null) {
                Logr.error("AptBaseAnimatedDialogDataHandler", "callback is null.");
            } else {
                callback.onError(action, responseCode);
            }
        }
    }

    protected void handleTriggerUpdateCourseSuccess(AptCourseServiceCallbackActions callbackAction, AptCourseTriggerObjectBean response) {
        // Stores the trigger response on the shared modal data before telling the listener, so the
        // data is already set when onSuccess runs.
        mModalData.setResponseData(response);
        notifyCallbackSuccess(callbackAction);
    }

    protected void handleTriggerUpdateSlotSuccess(AptCourseTriggerObjectBean response) {
        // Unlike the course trigger, the slot trigger response is first merged into courseModal,
        // and the reported action is fixed to TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT.
        AptCurriculumSDKDataUtil.getAptCourseModalFromSDKAptCourseTriggerObjectBean(getCourseModalData().courseModal, response);
        mModalData.setResponseData(response);
        notifyCallbackSuccess(AptCourseServiceCallbackActions.TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT);
    }

    protected void handleFetchCourseOutlineSuccess(AptCourseResponse response, boolean isFromCache) {
        // Chooses GET_COURSE_OUTLINE for cached replies and REFRESH_COURSE_OUTLINE otherwise;
        // fromSDKAction maps neither, so no listener method is called.
        notifyCallbackSuccess(isFromCache
                ? AptCourseServiceCallbackActions.GET_COURSE_OUTLINE
                : AptCourseServiceCallbackActions.REFRESH_COURSE_OUTLINE);
    }
}
