/*
 * Drives the elective modal dialog for both kinds of elective. For a requirement elective it
 * builds the list at once: a header row, then one row per class that has course data, with the
 * current course checked. It then shows that list straight away. For a general elective it asks
 * the data handler to start loading and sets the dialog to START. The handler reports back through
 * onSuccess or onError, which pick the final loading state. initialize must run first, because it
 * registers this controller as the handler's callback.
 */
package com.melnofen.android.bbaptprograms.view.electivemodal;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramElectiveData;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramRequirementElectiveData;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogController;

import java.util.List;

import unnamed.ElectiveModalRequest;

public class AptElectiveAnimatedController extends AptBaseAnimatedDialogController<AptBaseAnimatedDialog, AptElectiveModelHandler> implements AptElectiveModelHandler.Callbacks {
    
    @Override
    public void initialize(AptBaseAnimatedDialog aptAnimatedDialog, AptElectiveModelHandler dataHandler) {
        super.initialize(aptAnimatedDialog, dataHandler);
        // Uses the handler field after super.initialize, not the parameter; registering here is
        // what routes load results to onSuccess and onError.
        mAptBaseAnimatedDialogDataHandler.initialize(this);
    }


    @Override
    public void onSuccess(AptElectiveModelHandler.Callbacks.ModalAction modalAction) {
        // Only REFRESH_GENERAL_ELECTIVE_LIST_BY_ID is handled; any other action is ignored.
        switch (modalAction){
            case REFRESH_GENERAL_ELECTIVE_LIST_BY_ID:
                // header is compared with the current time in milliseconds. If 400 ms have passed
                // the state is LOADING_DATA_RIGHT_NOW; if 1500 ms have passed it is
                // LOADING_SUCCESS. Exactly 1000 ms counts as success.
                ElectiveModalRequest electiveData = mAptBaseAnimatedDialogDataHandler.getElectiveData();
                // Data that arrived within a second is shown without the success animation
                AptBaseAnimatedDialog.ProgressLoadingType progressLoadingType = System.currentTimeMillis() - electiveData.header < 1000 ? AptBaseAnimatedDialog.ProgressLoadingType.LOADING_DATA_RIGHT_NOW : AptBaseAnimatedDialog.ProgressLoadingType.LOADING_SUCCESS;
                setViewLoadingTypeAndData(progressLoadingType, electiveData.getModalData());
                break;
        }
    }

    @Override
    public void onError(AptElectiveModelHandler.Callbacks.ModalAction modalAction) {
        switch (modalAction){
            case REFRESH_GENERAL_ELECTIVE_LIST_BY_ID:
                // Only the loading state changes; no data is passed to the dialog.
                setViewLoadingType(AptBaseAnimatedDialog.ProgressLoadingType.LOADING_ERROR);
                break;
        }
    }

    public void showRequirementElectiveXYDialog(AptCurriculumData curriculumData) {

        // Data of any other type only logs a warning, and no dialog is shown.
        if (curriculumData instanceof AptProgramRequirementElectiveData){
            List<AptClassData> dataList = ((AptProgramRequirementElectiveData) curriculumData).getAptClassDatas();
            AptElectiveModalDataWrapper wrapper = new AptElectiveModalDataWrapper(AptElectiveModalDataWrapper$AptElectiveModalDataType.REQUIREMENT_ELECTIVE);
            wrapper.setRequiredNumber(((AptProgramRequirementElectiveData) curriculumData).getRequiredNumber());

            // The first row is a header only: it carries title and description resource ids, no
            // name or serial code, and its suggested marker is hidden.
            AptElectiveModalData data = new AptElectiveModalData();
            data.setHeaderTitleResId(R.string.student_apt_programs_curriculum_modal_program_elective_title);
            data.setHeaderDescResId(R.string.student_apt_programs_curriculum_modal_program_elective_description);
            data.setHeaderSuggestedVisible(false);

            wrapper.add(data);

            int size = CollectionUtil.size(dataList);
            // With zero classes the dialog still opens, holding just the header row.
            if (size > 0){
                // getCurrentCourseData is dereferenced whenever the class list is non-empty, so it
                // must be non-null there. A null id only leaves every row unchecked.
                final String currentCourseId = ((AptProgramRequirementElectiveData) curriculumData).getCurrentCourseData().getId();
                for (int i = 0; i < size ; i++){
                    AptCourseData courseData = dataList.get(i).getAptCourseData();
                    // Classes without course data are skipped, so the wrapper can hold fewer rows
                    // than the class list plus header.
                    if (courseData != null){
                        data = new AptElectiveModalData();
                        data.setName(courseData.getName());
                        data.setSerialCode(courseData.getSerialCode());
                        // Matching is by course id. If the current id equals the third class's
                        // course id, only that row is checked; duplicate ids would check each
                        // matching row.
                        if (currentCourseId != null && currentCourseId.equals(courseData.getId())) {
                            data.setIsChecked(true);
                        }

                        wrapper.add(data);
                    }
                }
            }

            mAnimatedDialogView.showWithData(wrapper);
        }else{
            Logr.warn(getClass().getSimpleName(), "showRequirementElectiveXYDialog data not match!");
        }
    }

    public void showGeneralElectiveDialog(AptCurriculumData curriculumData, String schoolId, String courseElectiveId) {

        if (curriculumData instanceof AptProgramElectiveData){
            // Loading is requested first and the dialog is then put into START; the result arrives
            // through onSuccess or onError.
            mAptBaseAnimatedDialogDataHandler.startLoadingGeneralElective((AptProgramElectiveData) curriculumData, schoolId, courseElectiveId);
            setViewLoadingType(AptBaseAnimatedDialog.ProgressLoadingType.START);
        }else{
            Logr.warn(getClass().getSimpleName(), "showGeneralElectiveDialog data not match!");
        }
    }
}
