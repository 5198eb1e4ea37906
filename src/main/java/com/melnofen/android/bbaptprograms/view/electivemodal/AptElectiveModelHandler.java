/*
 * Wires the general-elective dialog's data loading to the programs service. initialize keeps the
 * callback weakly, looks up the service and registers a refresh handler for the general-elective
 * refresh action, and onDestroy unregisters it. startLoadingGeneralElective builds a request that
 * carries a result wrapper and the required credit count, starts the service refresh, and stores
 * the request as the modal data. populateSearchResults fills that wrapper with a header item
 * followed by course items, and shouldCancelCallbacks lets callers drop results once the UI side
 * is gone. initialize must run first, because startLoadingGeneralElective and onDestroy both use
 * the service and handler it sets.
 */
package com.melnofen.android.bbaptprograms.view.electivemodal;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramElectiveData;
import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;
import com.melnofen.android.bbstudentshared.service.AptProgramsService;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.sdk.AptSearchCourseSDKDataUtil;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogDataHandler;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ElectiveModalRequest;
import unnamed.GeneralElectiveRefreshHandler;

/**
 * Handles data processing of the data modal
 */
public class AptElectiveModelHandler extends AptBaseAnimatedDialogDataHandler implements CallbackCancelable {

    /**
     * Held weakly so this handler does not keep the callback owner alive; once it is collected,
     * getCallback returns null and shouldCancelCallbacks returns true.
     */
    protected WeakReference<Callbacks> mCallbacks;

    private GeneralElectiveRefreshHandler refreshHandler;
    private AptProgramsService programsService;

    public interface Callbacks {
        enum ModalAction {
            REFRESH_GENERAL_ELECTIVE_LIST_BY_ID;

            //
            // Mapping from the sdk AptProgramsServiceCallbackActions enum to
            // the UI Modal enum AptElectiveModelHandler.Callbacks.ModalAction
            //
            public static AptElectiveModelHandler.Callbacks.ModalAction fromSDKAction(AptProgramsServiceCallbackActions sdk) {
                // Any SDK action without a case leaves res null, so callers must handle a null
                // ModalAction; a null argument throws NullPointerException at the switch.
                AptElectiveModelHandler.Callbacks.ModalAction res = null;
                switch (sdk) {
                    case REFRESH_GENERAL_ELECTIVE_LIST_BY_ID:
                        res = REFRESH_GENERAL_ELECTIVE_LIST_BY_ID;
                        break;
                }

                return res;
            }
        }

        void onSuccess(ModalAction action);

        void onError(ModalAction action);

        /**
         * Together with isLoadingCanceled, decides through shouldCancelCallbacks whether results
         * are still wanted.
         */
        boolean isActive();

        boolean isLoadingCanceled();
    }

    public void initialize(Callbacks callback) {
        mCallbacks = new WeakReference<>(callback);
        programsService = ServiceManagerBase.getInstance().get(AptProgramsService.class);
        refreshHandler = new GeneralElectiveRefreshHandler(this);
        // The registration stays in place until onDestroy removes it with the same action and
        // handler instance.
        programsService.addHandler(AptProgramsServiceCallbackActions.REFRESH_GENERAL_ELECTIVE_LIST_BY_ID, refreshHandler);
    }

    public Callbacks getCallback() {
        return (mCallbacks == null) ? null : mCallbacks.get();
    }

    public void startLoadingGeneralElective(AptProgramElectiveData electiveData, String daRequestGroupId, String searchTerm) {
        ElectiveModalRequest request = new ElectiveModalRequest(this);
        // Null group id and search term become empty strings, so the request fields and the
        // service call get the same non-null values.
        String requestGroupId = (daRequestGroupId == null) ? "" : daRequestGroupId;
        String term = (searchTerm == null) ? "" : searchTerm;
        request.daRequestGroupId = requestGroupId;
        request.searchTerm = term;
        // Stores the enum ordinal, so reordering the constants of BbSuggestionType changes the
        // number stored here.
        request.type = BbAptConstantEnum.BbSuggestionType.GENERAL_ELECTIVE_COURSE.ordinal();
        // The same millisecond value is stored on the request and passed to the refresh call,
        // tying the two together.
        request.tag = System.currentTimeMillis();

        AptElectiveModalDataWrapper result = new AptElectiveModalDataWrapper(AptElectiveModalDataWrapper$AptElectiveModalDataType.GENERAL_ELECTIVE);
        request.wrapper = result;
        // Narrowed to int, so a fractional credit value such as 3.5 would become 3.
        result.setRequiredNumber((int)electiveData.getCredits());
        programsService.refreshGeneralElectiveListById(refreshHandler.getId(), requestGroupId, term, true, request.tag);

        // Stored after the refresh call is issued; getElectiveData reads it back as the request.
        mModalData = request;

    }


    @Override
    protected void onDestroy() {
        // Removed before the base teardown so the service stops delivering refresh results to this
        // handler.
        programsService.removeHandler(AptProgramsServiceCallbackActions.REFRESH_GENERAL_ELECTIVE_LIST_BY_ID, refreshHandler);
        super.onDestroy();
    }

    public ElectiveModalRequest getElectiveData() {
        // Returns null before startLoadingGeneralElective has run, unless the base class set
        // mModalData.
        return (ElectiveModalRequest) mModalData;
    }

    @Override
    public boolean shouldCancelCallbacks() {
        Callbacks callbacks = getCallback();
        return ((callbacks == null) ||
                !callbacks.isActive() ||
                callbacks.isLoadingCanceled()
        );
    }

    /**
     * Static entry point that reaches the private addSearchCourseItems through a handler
     * reference.
     */
    public static void populateSearchResults(AptElectiveModelHandler handler, AptElectiveModalDataWrapper result, AptCourseSearchObjectBean searchCoursesBean) {

        handler.addSearchCourseItems(result, searchCoursesBean);
    }

    private void addSearchCourseItems(AptElectiveModalDataWrapper result, AptCourseSearchObjectBean searchCoursesBean) {
        List<AptSearchCourseData> searchCourses = AptSearchCourseSDKDataUtil.convertSearchCourseData(searchCoursesBean, null);
        AptElectiveModalData modal = new AptElectiveModalData();
        modal.setHeaderTitleResId(R.string.student_apt_programs_curriculum_cell_general_elective);
        modal.setHeaderDescResId(R.string.student_apt_programs_curriculum_modal_general_elective_description);
        // The header is added even when there are no courses, so the wrapper holds at least one
        // item.
        result.add(modal);

        // Only a non-empty list shows the suggested header. Courses with null course data are
        // skipped, so three results with one null yield the header plus two items.
        if (CollectionUtil.isNotEmpty(searchCourses)) {
            modal.setHeaderSuggestedVisible(true);
            for (AptSearchCourseData course : searchCourses) {
                AptCourseData aptCourseData = course.getAptCourseData();
                if (aptCourseData != null) {
                    AptElectiveModalData mCourse = new AptElectiveModalData();
                    mCourse.setName(aptCourseData.getName());
                    mCourse.setSerialCode(aptCourseData.getSerialCode());
                    result.add(mCourse);
                }
            }
        }
    }
}
