/*
 * Shows one course or elective slot of an academic plan as a layer where the user can change it or
 * remove it. A static starter packs the plan ids, plan data and curriculum item into arguments and
 * adds the layer for a result. onCreate unpacks those arguments, and onViewCreated builds the
 * course card and wires a remove-course animated dialog to a controller. The change button opens
 * the add-course layer, and the remove button starts the dialog's remove flow. A finished removal
 * reported through the modal callbacks, or an add or edit result coming back from the add-course
 * layer, is passed upward with finishWithResult; visibility, back key and destroy are forwarded to
 * the dialog and controller.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment.AddCourseType;
import com.melnofen.android.bblearncourses.util.AptCourseUpdateHelper;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanCourseIconView;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialog;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialogController;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModalRemoveCourseHelper;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModelHandler;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.data.AptCourseUpdateResultData;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureRequestCode;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureResponseDataKey;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureResultStatus;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;

/**
 * Acts as click listener for the header close icon and the change and remove buttons, and as the
 * callback target through which the dialog controller reports finished modal actions.
 */
public class AptEditCurriculumFragment extends LayerFragment implements View.OnClickListener,AptCourseAnimatedDialogController.UiCourseModalCallbacks {

    /**
     * These four ids are filled once from the arguments and are only forwarded, unchanged, to the
     * add-course layer and the dialog controller.
     */
    private String coursePlanId;
    private String courseTermId;
    private String courseProgramId;
    private String courseSubProgramId;
    /**
     * Picks the layout built, the header title and how each button behaves; it is rebuilt from the
     * ordinal stored in the arguments.
     */
    private AptCurriculumType curriculumType;
    private AptAcademicPlanData  academicPlanData;
    /**
     * For ELECTIVE_COURSE and SLOT_COURSE the click handlers cast this to AptCourseData, so for
     * those types it must be one.
     */
    private AptCurriculumData curriculumData;
    /**
     * Found inside the inflated layout; the controller drives it, and onBackKey asks it whether it
     * is showing.
     */
    private AptCourseAnimatedDialog courseAnimatedDialog;
    private AptCourseAnimatedDialogController dialogController;

    /**
     * Card views are assigned only by setupCourseLayout, so they stay null for class types.
     */
    private AptAcademicPlanCourseIconView courseIconView;
    private BbTextView courseTitleView;
    private BbTextView courseCreditsView;
    private BbTextView courseNumberView;

    public static void startFragmentForResult(AptCurriculumType type, boolean isModal,
                                              AptCurriculumData data,  String coursePlanId,
                                              String courseTermId, String courseProgramId,
                                              String courseSubProgramId, AptAcademicPlanData academicPlanData) {
        AptEditCurriculumFragment fragment = new AptEditCurriculumFragment();
        Bundle bundle = new Bundle();
        // These string keys must match the ones read in onCreate.
        bundle.putString("extra_course_plan_id", coursePlanId);
        bundle.putString("extra_course_term_id", courseTermId);
        bundle.putString("extra_course_program_id", courseProgramId);
        bundle.putString("extra_course_sub_program_id", courseSubProgramId);
        bundle.putParcelable("extra_course_plan_data", academicPlanData);
        bundle.putBoolean("EXTRA_IS_MODAL", isModal);
        // The type travels as its ordinal and is turned back with fromIntValue; if the enum's
        // constants are reordered, the stored number points at a different constant.
        bundle.putInt("elective_type",type.ordinal());
        bundle.putParcelable("elective_data", data);
        fragment.setArguments(bundle);
        // The request code is APT_EDIT_COURSE's ordinal, so the caller can match the result this
        // layer later returns.
        LayerConductor.getInstance().addLayerForResult(fragment,
                FeatureRequestCode.APT_EDIT_COURSE.ordinal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments only an error is logged and every field stays null.
        if(bundle != null) {
            curriculumType = AptCurriculumType.fromIntValue(bundle.getInt("elective_type"));
            curriculumData = bundle.getParcelable("elective_data");
            coursePlanId = bundle.getString("extra_course_plan_id");
            courseTermId = bundle.getString("extra_course_term_id");
            courseProgramId = bundle.getString("extra_course_program_id");
            courseSubProgramId = bundle.getString("extra_course_sub_program_id");
            academicPlanData = bundle.getParcelable("extra_course_plan_data");
        }else{
            Logr.error("AptEditElectiveFragment", "args is null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.apt_elective_edit_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both course types share the course card, and both class types go to setupClassLayout.
        switch(curriculumType) {
            case ELECTIVE_COURSE:
            case SLOT_COURSE:
                setupCourseLayout(view);
                break;
            case CLASS:
            case ELECTIVE_CLASS:
                setupClassLayout(view);
                break;
        }
        // The dialog is taken from the AptAnimatedDialogRoot in the layout and gets a
        // remove-course helper for the current type before the controller is initialized with it,
        // a fresh model handler and this fragment as callback target.
        courseAnimatedDialog =
                (AptCourseAnimatedDialog) ((AptAnimatedDialogRoot) view.findViewById(R.id.apt_remove_course_modal_root_layout)).getAptAnimatedDialog();
        courseAnimatedDialog.setCourseModalHelper(
                new AptCourseModalRemoveCourseHelper(getActivity(), curriculumType));
        dialogController = new AptCourseAnimatedDialogController();

        dialogController.initialize(courseAnimatedDialog, new AptCourseModelHandler(), this);
        courseAnimatedDialog.setLoadingTextColor(getResources().getColor(R.color.purple));

        // Sets the text the dialog shows for the LOADING_ERROR progress state.
        courseAnimatedDialog.setLoadingTextRes(AptBaseAnimatedDialog.ProgressLoadingType.LOADING_ERROR,
                R.string.student_apt_course_remove_dialog_course_loading_error);
    }

    private void setupCourseLayout(View view) {
        // The stub must be inflated first; the card's views looked up below exist only after this
        // call.
        ViewStub courseViewStub = (ViewStub) view.findViewById(R.id.apt_elective_course_layout);
        courseViewStub.inflate();

        BbAnimatedRectButton changeElectiveButton = (BbAnimatedRectButton) view.findViewById(R.id.apt_elective_change);
        changeElectiveButton.setOnClickListener(this);
        view.findViewById(R.id.apt_elective_remove).setOnClickListener(this);
        courseIconView = (AptAcademicPlanCourseIconView) view.findViewById(R.id.apt_elective_course_icon);
        courseTitleView = (BbTextView) view.findViewById(R.id.apt_elective_course_title);
        courseCreditsView = (BbTextView) view.findViewById(R.id.apt_elective_course_credits);
        courseNumberView = (BbTextView) view.findViewById(R.id.apt_elective_course_number);

        // The card is filled only when the item is an AptCourseData; otherwise it keeps its
        // inflated defaults and a warning is logged.
        if(this.curriculumData instanceof AptCourseData) {
            AptCourseData course = (AptCourseData) this.curriculumData;
            courseIconView.setText(course.getAbbreviation());
            // A slot course's icon uses the general-elective text size instead of the layout's
            // default.
            if(curriculumType == AptCurriculumType.SLOT_COURSE) {
                courseIconView.setTextSize(getResources().getDimensionPixelSize(R.dimen.bb_plan_list_course_icon_general_elective_text_size));
            }
            courseTitleView.setText(course.getName());
            // Credits are formatted as CREDIT_DECIMAL and inserted into the card's credit string
            // resource.
            String credit = getResources().getString(R.string.student_apt_course_scheduler_course_card_credit,
                    NumFormatUtil.formatNumber(course.getCredit(), NumFormatUtil.NumType.CREDIT_DECIMAL));
            courseCreditsView.setText(credit);
            courseNumberView.setText(course.getSerialCode());
        }else{
            Logr.warn("AptEditElectiveFragment","data not matched.");
        }

        // For a slot the change button gets the "choose" label in place of the label set in the
        // layout.
        if(curriculumType == AptCurriculumType.SLOT_COURSE) {
            changeElectiveButton.setText(getString(R.string.student_apt_edit_elective_choose));
        }
    }

    private void setupClassLayout(View view) {

    }

    @Override
    public void populateHeaderView(View headerView) {
        // The title always comes from the curriculum type; the close icon and hidden right icon
        // appear only when the layer is modal.
        super.populateHeaderView(headerView);
        TextView titleTextView = (TextView) headerView.findViewById(R.id.layer_header_title);
        titleTextView.setText(curriculumType.getTitle(getActivity()));

        if(isModalLayer()) {
            BbTintImageView bbTintImageView = (BbTintImageView) headerView.findViewById(R.id.layer_header_icon_left);
            bbTintImageView.setImageResource(R.drawable.apt_close_icon);
            // The icon tint is a color selector built from white, magenta and white.
            bbTintImageView.setColorFilter(ColorUtil.getSelector(
                    getResources().getColor(R.color.white),
                    getResources().getColor(R.color.magenta),
                    getResources().getColor(R.color.white)));
            bbTintImageView.setVisibility(View.VISIBLE);
            // Clicks on this icon reach onClick, where its id finishes the layer.
            bbTintImageView.setOnClickListener(this);

            int modalPadding = getResources().getDimensionPixelSize(R.dimen.apt_elective_modal_close_image_padding);
            bbTintImageView.setPadding(modalPadding, modalPadding, modalPadding, modalPadding);
            bbTintImageView = (BbTintImageView) headerView.findViewById(R.id.layer_header_icon_right);
            // INVISIBLE hides the right icon but keeps its space, so the header title stays in the
            // same place.
            bbTintImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The three clickable views are told apart by id; any other id does nothing.
        if(R.id.layer_header_icon_left == v.getId()) {
            finish();
        }else if(R.id.apt_elective_change == v.getId()) {
            AptCourseData courseData ;
            switch(curriculumType) {
                case ELECTIVE_COURSE:
                    courseData = (AptCourseData) curriculumData;
                    // Defaults to a requirement elective and switches to general elective only
                    // when the course itself is a general elective.
                    AddCourseType addCourseType = AddCourseType.REQUIREMENT_ELECTIVE;

                    if(courseData.getAptCourseType() == AptCourseData.AptCourseType.GENERAL_ELECTIVE) {
                        addCourseType =AddCourseType.GENERAL_ELECTIVE;
                    }


                    String actionTitle = getResources().getString(R.string.student_apt_edit_elective_change);
                    // The item's course set id, the chosen add type and the item's own id are
                    // forwarded, together with this layer's modal state, so the add-course layer
                    // opens in the same mode.
                    AptAddCourseFragment.startFragmentForResult(coursePlanId, courseTermId,courseProgramId,
                            courseSubProgramId,courseData.getCourseSetId(),addCourseType,actionTitle,curriculumData.getId(),
                            "",isModalLayer(),academicPlanData);
                    break;
                case SLOT_COURSE:
                    // A slot has no course set, so an empty id is passed and the type is always
                    // GENERAL_ELECTIVE, titled with the "choose" string.
                    AptAddCourseFragment.startFragmentForResult(coursePlanId, courseTermId,courseProgramId,  courseSubProgramId,
                             "", AddCourseType.GENERAL_ELECTIVE,
                            getResources().getString(R.string.student_apt_edit_elective_choose),
                            curriculumData.getId(), "", isModalLayer(),academicPlanData);
                default:

            }
        }else if(R.id.apt_elective_remove == v.getId()) {
            // Only the two course types start a remove flow; other types ignore the click.
            switch(curriculumType) {
                case ELECTIVE_COURSE:
                    dialogController.startModalLoading(
                            AptCourseAnimatedDialog.CourseModalType.GET_REMOVE_COURSE_MODAL,
                            curriculumData.getId(), coursePlanId, courseTermId, "",academicPlanData);
                    break;
                case SLOT_COURSE:
                    // The slot flow needs the credit and name as well, so the item is read as
                    // AptCourseData here.
                    dialogController.startElectiveSlotModalLoading(curriculumData.getId(),
                                                                   coursePlanId,
                                                                   courseTermId,
                                                                   ((AptCourseData) curriculumData).getCredit(),
                                                                   curriculumData.getName(), academicPlanData);
            }
        }
    }

    @Override
    public void onCourseStateCompletedHandleResponseData(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action action, Object responseObject) {

    }

    @Override
    public void onCourseStateAnimationCompleted(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action action, AptCourseModalData dataModel, String termId) {
        // Runs after the dialog's animation ends; only the two remove actions close the layer.
        switch(action) {
            case REMOVE:
            case REMOVE_ELECTIVE_SLOT:
                // The modal data is turned into an update result, passing false, and tagged with
                // the term id from the dialog, then returned under APT_COURSE_UPDATE_RESULT_DATA
                // with APT_COURSE_REMOVED status.
                AptCourseUpdateResultData resultData = AptCourseUpdateHelper.generateCourseUpdateResultData(dataModel, false);
                resultData.setTermId(termId);
                Bundle bundle = new Bundle();
                bundle.putParcelable(FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name(), resultData);
                finishWithResult(FeatureResultStatus.APT_COURSE_REMOVED.ordinal(), bundle);
                break;
        }
    }
    @Override
    protected void onFragmentVisibleDelegate() {
        super.onFragmentVisibleDelegate();
        // The dialog takes clicks only while this layer is visible, and the invisible delegate
        // below turns them off again.
        this.dialogController.setViewClickable(true);
    }

    @Override
    protected void onFragmentInvisibleDelegate() {
        super.onFragmentInvisibleDelegate();
        this.dialogController.setViewClickable(false);
    }

    @Override
    protected void onFragmentResultDelegate(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResultDelegate(requestCode, resultCode, data);

        FeatureRequestCode requestCodeEnum = null;
        FeatureResultStatus resultStatus = null;
        try {
            // Both codes are enum ordinals, so indexing values() turns them back; for example
            // APT_COURSE_ADDED.ordinal() maps back to APT_COURSE_ADDED. A negative or too large
            // code throws, and the variable stays null.
            requestCodeEnum = FeatureRequestCode.values()[requestCode];
            resultStatus = FeatureResultStatus.values()[resultCode];
        } catch (ArrayIndexOutOfBoundsException ignoredException) {}

        // Codes outside the known enums are ignored
        if (requestCodeEnum == null || resultStatus == null) {
            return;
        }

        // Only results from the add-course layer are handled.
        switch(requestCodeEnum) {
            case APT_ADD_COURSE:
                switch(resultStatus) {
                    case APT_COURSE_ADDED:
                        // Added and edited results are passed upward with the same status and the
                        // same bundle, so the caller sees what the add-course layer returned.
                        finishWithResult(FeatureResultStatus.APT_COURSE_ADDED.ordinal(), data);
                        break;
                    case APT_COURSE_EDITED:
                        finishWithResult(FeatureResultStatus.APT_COURSE_EDITED.ordinal(), data);
                        break;
                    case APT_BACK_TO_LAYER:
                        // Back-to-layer closes this layer as well; any other status leaves it
                        // open.
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onBackKey() {
        boolean backKeyHandled = false;
        // An open dialog takes the back press and is closed; only when no dialog is showing does
        // the base class handle it.
        if(this.courseAnimatedDialog.isShow()) {
            backKeyHandled = true;
            this.courseAnimatedDialog.closeModal();
        } else {
            backKeyHandled = super.onBackKey();
        }
        return backKeyHandled;
    }

    @Override
    public void onDestroy() {
        // The controller is destroyed before the base class tears down the fragment.
        this.dialogController.destroy();
        super.onDestroy();
    }
}
