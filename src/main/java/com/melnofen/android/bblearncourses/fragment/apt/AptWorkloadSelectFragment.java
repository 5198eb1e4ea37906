/*
 * Shows the workload options as a list in a layer opened for a result, and reports the user's
 * choice back through finishWithResult. selectedWorkload is the option that was marked selected
 * when the layer opened, and workloadToSwitch is the option picked since; a null workloadToSwitch
 * sends a cancel status. Leaving a customized workload first shows a confirmation dialog, with the
 * selection flags flipped as a preview that is undone on cancel. Other picks return at once. Both
 * fields and the list are saved with the instance state and re-linked to each other when the
 * fragment is rebuilt.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptAcademicPlanWorkloadAdapter;
import com.melnofen.android.bblearncourses.data.apt.AptWorkloadData;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptCommonAnimatedDialogModalHelper;

import java.util.ArrayList;

import unnamed.WorkloadBackClickListener;

public class AptWorkloadSelectFragment extends LayerFragment implements AptAcademicPlanWorkloadAdapter.WorkloadItemClickedListener,
        AptCommonAnimatedDialogModalHelper.AptCommonAnimatedDialogButtonClickListener {

    /**
     * Keys for the start arguments; the three below are keys for saved instance state.
     */
    private static final String EXTRA_COURSE_WORKLOAD_LIST = "extra_course_workload_list";
    private static final String EXTRA_IS_MODAL = "EXTRA_IS_MODAL";
    private static final String SELECTED_WORKLOAD = "selected_workload_option";
    private static final String SWITCHING_TO_WORKLOAD = "workload_option_to_switch";
    private static final String WORKLOAD_LIST = "work_load_option";
    private ViewGroup rootView;
    private RecyclerView recyclerView;
    private AptAcademicPlanWorkloadAdapter workloadAdapter;
    /**
     * The same list object is given to the adapter, so selection flags changed on its items show
     * up after updateData.
     */
    private ArrayList<AptWorkloadData> workloadOptions = new ArrayList<>();
    /**
     * Stays null when no option was marked selected, and then any tap returns the tapped option
     * straight away.
     */
    private AptWorkloadData selectedWorkload;
    /**
     * The option returned with a selected status; when null, returnSelectionResult sends a cancel
     * status.
     */
    private AptWorkloadData workloadToSwitch;
    private AptBaseAnimatedDialog previewDialog;

    // Used by the header back button listener
    public static AptWorkloadData setWorkloadToSwitch(AptWorkloadSelectFragment fragment, AptWorkloadData workloadToSwitch) {
        // Returns the value it stores so the caller can use it inline.
        fragment.workloadToSwitch = workloadToSwitch;
        return workloadToSwitch;
    }

    // Used by the header back button listener
    public static void finishWithSelection(AptWorkloadSelectFragment fragment) {
        fragment.returnSelectionResult();
    }

    public static void startSelectWorkload(ArrayList<AptWorkloadData> workloads){
        AptWorkloadSelectFragment fragment = new AptWorkloadSelectFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_COURSE_WORKLOAD_LIST, workloads);
        args.putBoolean(EXTRA_IS_MODAL, true);

        fragment.setArguments(args);

        // returnSelectionResult only finishes when the layer's request code matches this one.
        LayerConductor.getInstance().addLayerForResult(fragment,
                FeatureFactoryStudentBase.FeatureRequestCode.APT_SELECT_WORKLOAD.ordinal());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the list comes from saved state, and both fields are matched back to
        // entries of that list, so flag changes made through them reach the items the adapter
        // shows.
        if(savedInstanceState != null){
            workloadOptions = savedInstanceState.getParcelableArrayList(WORKLOAD_LIST);
            AptWorkloadData savedSelected = savedInstanceState.getParcelable(SELECTED_WORKLOAD);
            AptWorkloadData savedToSwitch = savedInstanceState.getParcelable(SWITCHING_TO_WORKLOAD);
            for(AptWorkloadData workloadData : workloadOptions){
                if(isSameWorkload(workloadData, savedSelected)){
                    selectedWorkload = workloadData;
                }
                if(isSameWorkload(workloadData, savedToSwitch)){
                    workloadToSwitch = workloadData;
                }
                // Stops as soon as both are found; a value with no match in the list leaves its
                // field null.
                if(selectedWorkload != null && workloadToSwitch != null){
                    break;
                }
            }
            // Returning here keeps the start arguments from being appended to the restored list a
            // second time.
            return;
        }
        Bundle arguments = getArguments();
        // On first creation the first option flagged selected becomes selectedWorkload; if none is
        // flagged, it stays null.
        if(arguments != null && arguments.containsKey(EXTRA_COURSE_WORKLOAD_LIST)){
            ArrayList<AptWorkloadData> workloads = arguments.getParcelableArrayList(EXTRA_COURSE_WORKLOAD_LIST);
            workloadOptions.addAll(workloads);

            for(AptWorkloadData workloadData : workloads){
                if(workloadData.isSelected()){
                    selectedWorkload = workloadData;
                    break;
                }
            }
        }
    }

    @Override
    public void populateHeaderView(View view) {
        super.populateHeaderView(view);
        String title = getResources().getString(R.string.student_apt_my_plan_your_workload_title);
        TextView headerTextView = (TextView) view.findViewById(R.id.layer_header_title);
        headerTextView.setText(title);

        BbTintImageView backView = (BbTintImageView) view.findViewById(R.id.layer_header_icon_left);
        ColorStateList cursorColors = getResources().getColorStateList(R.color.apt_academic_plan_workload_title_left_icon_selector);
        backView.setVisibility(View.VISIBLE);
        backView.setColorFilter(cursorColors);
        backView.setImageResource(R.drawable.shared_icon_left_arrow);
        // The back arrow's listener gets this fragment and can use the static helpers above to set
        // the choice and finish.
        backView.setOnClickListener(new WorkloadBackClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.apt_academic_plan_select_workload_layout,
                container,false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.apt_academic_plan_select_workload_recycler_view);
        setupWorkloadList();
        // The dialog is only wired up here; it becomes visible when showPreviewConfirmDialog is
        // called.
        setupPreviewDialog();
        return rootView;
    }


    /**
     * Sets the dialog's confirm and cancel texts and sends their clicks to onPositiveButtonClicked
     * and onNegativeButtonClicked.
     */
    private void setupPreviewDialog() {
        AptAnimatedDialogRoot root = (AptAnimatedDialogRoot) rootView.findViewById(R.id.apt_academic_plan_preview_dialog);
        previewDialog =  root.getAptAnimatedDialog();
        AptCommonAnimatedDialogModalHelper modalHelper = new AptCommonAnimatedDialogModalHelper(getActivity());
        modalHelper.setButtonText(R.string.student_apt_programs_academic_warning_dialog_positive_button_text, R.string.cancel);
        modalHelper.setAptCommonAnimatedDialogButtonClickListener(this);
        previewDialog.setCourseModalHelper(modalHelper);
    }


    private void setupWorkloadList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        workloadAdapter = new AptAcademicPlanWorkloadAdapter(getActivity(), workloadOptions);
        workloadAdapter.setWorkloadItemClickedListener(this);
        recyclerView.setAdapter(workloadAdapter);
    }

    /**
     * Tapping the current selection returns a cancel. Tapping another option after a
     * non-customized selection returns it at once. For example, with customized A selected,
     * tapping B marks B selected and A not selected, refreshes the list, and waits for the dialog
     * before anything is returned.
     */
    @Override
    public void onWorkloadItemClicked(AptWorkloadData workloadData) {
        if(!isSameWorkload(selectedWorkload, workloadData)){
            workloadToSwitch = workloadData;

            if(selectedWorkload == null) {
                returnSelectionResult();
            } else if(selectedWorkload.isCustomized()) {
                selectedWorkload.setIsSelected(false);
                workloadToSwitch.setIsSelected(true);
                workloadAdapter.updateData(workloadOptions);
                showPreviewConfirmDialog();
            } else {
                returnSelectionResult();
            }
        } else {
            // Re-picking the same option counts as no change, so the result is a cancel status.
            workloadToSwitch = null;
            returnSelectionResult();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SELECTED_WORKLOAD, selectedWorkload);
        outState.putParcelable(SWITCHING_TO_WORKLOAD, workloadToSwitch);
        outState.putParcelableArrayList(WORKLOAD_LIST, workloadOptions);
    }

    protected void showPreviewConfirmDialog() {
        int contentRid = R.string.student_apt_programs_academic_pace_to_default_warning;
        int titleRid = R.string.student_apt_programs_academic_pace_to_default_title;
        previewDialog.showWithText(getResources().getString(contentRid), getResources().getString(titleRid));
    }

    /**
     * While the dialog is showing, back closes it, reverts the preview flags and is consumed.
     * Otherwise it finishes with a cancel status and then defers to the base handling.
     */
    @Override
    public boolean onBackKey() {
        boolean cancel;
        if (previewDialog.isShow()) {
            previewDialog.closeModal();
            onNegativeButtonClicked();
            cancel = true;
        } else {
            workloadToSwitch = null;
            returnSelectionResult();
            cancel = super.onBackKey();
        }
        return cancel;
    }

    @Override
    public void onPositiveButtonClicked() {
        returnSelectionResult();
    }

    /**
     * Puts the selection flags back to the state they had before the preview and redraws the list.
     */
    @Override
    public void onNegativeButtonClicked() {
        if(selectedWorkload != null){
            selectedWorkload.setIsSelected(true);
        }
        if(workloadToSwitch != null){
            workloadToSwitch.setIsSelected(false);
        }
        workloadAdapter.updateData(workloadOptions);
    }

    /**
     * Does nothing unless the layer was started with the workload request code. A cancel result
     * carries an empty bundle.
     */
    private void returnSelectionResult() {
        if(getRequestCode() == FeatureFactoryStudentBase.FeatureRequestCode.APT_SELECT_WORKLOAD.ordinal()){
            Bundle bundle = new Bundle();
            if(workloadToSwitch != null) {
                bundle.putParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_SELECTED_WORKLOAD.name(), workloadToSwitch);
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_WORKLOAD_SELECTED.ordinal(), bundle);
            } else {
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_SELECT_WORKLOAD_CANCEL.ordinal(), bundle);
            }
        }
    }

    /**
     * Options match only when both are non-null, have equal ids and have the same customized flag,
     * so a customized and a default option with the same id count as different.
     */
    private boolean isSameWorkload(AptWorkloadData origin, AptWorkloadData other){
        return origin != null && other != null && StringUtil.equals(origin.getId(), other.getId())
                && origin.isCustomized() == other.isCustomized();
    }
}
