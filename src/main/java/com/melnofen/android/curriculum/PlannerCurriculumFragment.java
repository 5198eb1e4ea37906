/*
 * Hosts the curriculum screen and implements PlannerCurriculumViewer, so the presenter can push a
 * title, list items, a credits dialog or navigation to course and elective screens. Taps on list
 * items go back to the presenter, which chooses the action by item type. onViewCreated builds the
 * adapter before calling onViewPrepared, because items from the presenter's loads are handed
 * straight to that adapter. List margins are zero in portrait and come from dimension resources in
 * landscape, and they are reapplied on each orientation change.
 */
package com.melnofen.android.curriculum;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.curriculum.adapter.CurriculumAdapter;
import com.melnofen.android.curriculum.adapter.CurriculumDecoration;
import com.melnofen.android.curriculum.adapter.OnItemClickListener;
import com.melnofen.android.curriculum.viewdata.CurriculumItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;
import java.util.List;

public class PlannerCurriculumFragment extends ComponentFragment<PlannerCurriculumFragmentPresenter>
    implements PlannerCurriculumViewer, OnItemClickListener<CurriculumItemData> {
    /**
     * Both fields are set in setupRecyclerView during onViewCreated, so updateCurriculumItemDatas
     * must not run before the view exists.
     */
    private RecyclerView recyclerView;
    private CurriculumAdapter adapter;

    @Override
    protected PlannerCurriculumFragmentPresenter createPresenter() {
        // Empty defaults mean a missing bundle or key reaches the presenter as "" rather than
        // null, and isParamsValid then rejects it.
        String planId = "";
        String planName = "";
        String programId = "";
        String programName = "";
        String programCipCode = "";

        Bundle bundle = getArguments();
        if (bundle != null) {
            planId = bundle.getString(PlannerCurriculumComponent.REQUIRED_PARAMETER_PLAN_ID, "");
            planName = bundle.getString(PlannerCurriculumComponent.REQUIRED_PARAMETER_PLAN_NAME, "");
            programId = bundle.getString(PlannerCurriculumComponent.REQUIRED_PARAMETER_PROGRAM_ID, "");
            programName = bundle.getString(PlannerCurriculumComponent.REQUIRED_PARAMETER_PROGRAM_NAME, "");
            programCipCode = bundle.getString(PlannerCurriculumComponent.REQUIRED_PARAMETER_PROGRAM_CIP_CODE, "");
        }

        // The cast assumes the component supplies a PlannerCurriculumDataProvider; any other
        // provider type throws ClassCastException here.
        return new PlannerCurriculumFragmentPresenter(this, (PlannerCurriculumDataProvider) getDataProvider(),
                planId, planName, programId, programName, programCipCode);
    }

    @Override
    protected String getScreenTag() {
        return PlannerCurriculumComponent.COMPONENT_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbplanner_curriculum_fragment, container, false);
    }

    private void setupRecyclerView(View rootView) {
        // The fragment itself is the click listener, so item taps arrive in onItemClicked below.
        adapter = new CurriculumAdapter(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CurriculumDecoration());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView(view);

        // The toolbar's action image is reused as a home button; if the toolbar layout lacks
        // bb_toolbar_action_iv, this lookup returns null and the next line fails.
        ImageView imageView = (ImageView) getToolbar().findViewById(R.id.bb_toolbar_action_iv);
        imageView.setImageResource(R.drawable.bbplanner_home_icon);
        imageView.setContentDescription(getString(R.string.bbplanner_curriculum_page_ax_home));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the planner_base component from this screen's activity.
                AppKit.getInstance().getNavigator().open(PlannerCurriculumFragment.this.getActivity(),
                        ComponentURI.obtain(true).append(ComponentURI.PathSegment.obtain(
                                PlannerCurriculumModuleList.COMPONENT_NAME_PLANNER_BASE).build()).build());
            }
        });

        // Applied once here because onConfigurationChanged only handles later orientation changes.
        updateRecyclerMargins();

        // Called last, after the adapter exists, because the presenter may set the title and start
        // loading items at once.
        mPresenter.onViewPrepared(savedInstanceState);
    }

    @Override
    public Logger getLogger(String contextPath) {
        return TelemetryKit.getInstance().getLogManager().getLogger(contextPath);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void updateCurriculumItemDatas(List<CurriculumItemData> data) {
        adapter.updateCurriculumItemDatas(data);
    }

    @Override
    public void onItemClicked(View view, CurriculumItemData data, int position) {
        mPresenter.onItemClicked(data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any other orientation value, such as undefined, leaves the margins as they are.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation
                || Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            updateRecyclerMargins();
        }
    }

    private void updateRecyclerMargins() {
        // The null check covers a configuration change arriving before onViewCreated; layout
        // params that are not margin params are left untouched.
        if (recyclerView != null && recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();

            // Example: in portrait both margins become 0; in landscape they become the pixel sizes
            // of the left and right dimension resources.
            marginLayoutParams.leftMargin = DeviceUtil.isPortrait(getActivity()) ?
                    0 : getResources().getDimensionPixelSize(R.dimen.bbplanner_curriculum_left_margin);
            marginLayoutParams.rightMargin = DeviceUtil.isPortrait(getActivity()) ?
                    0 : getResources().getDimensionPixelSize(R.dimen.bbplanner_curriculum_right_margin);
            // Changing the params object alone does not trigger a new layout pass, so one is
            // requested.
            recyclerView.requestLayout();
        }
    }

    @Override
    public void showDialog(String credits) {
        // credits arrives already formatted by the presenter and is inserted into the message
        // string.
        final BbKitAlertDialog alertDialog = BbKitAlertDialog.createAlertDialog(0,
                getString(R.string.bbplanner_curriculum_page_ge_alert_title),
                getString(R.string.bbplanner_curriculum_page_ge_alert_message, credits), null,
                R.string.bbplanner_curriculum_page_ge_alert_button, 0);
        alertDialog.show(getFragmentManager(), "modal_dialog_alert");
        // The listener is attached after show, and both buttons only dismiss the dialog.
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                alertDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void startCourseDetail(String courseId, String courseName) {
        // The keys come from PlannerCurriculumModuleList, matching what the target component
        // reads.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(PlannerCurriculumModuleList.PARAMETER_COURSE_ID, courseId);
        parameters.put(PlannerCurriculumModuleList.PARAMETER_COURSE_NAME, courseName);
        startComponent(ComponentURI.createComponentUri(
                PlannerCurriculumModuleList.COMPONENT_NAME_PLANNER_COURSE_DETAIL, parameters));
    }

    @Override
    public void startElectiveList(String electiveId, String planId, String title, String planName, String programId,
                                  String programName, String programCipCode) {
        HashMap<String, String> parameters = new HashMap<>();
        // The elective id travels under the course id key, so the elective list receives it as
        // course_id.
        parameters.put(PlannerCurriculumModuleList.PARAMETER_COURSE_ID, electiveId);
        parameters.put(PlannerCurriculumModuleList.PARAMETER_PLAN_ID, planId);
        parameters.put(PlannerCurriculumModuleList.PARAMETER_TITLE, title);
        parameters.put(PlannerCurriculumModuleList.PARAMETER_PLAN_NAME, planName);
        parameters.put(PlannerCurriculumModuleList.PARAMETER_PROGRAM_ID, programId);
        parameters.put(PlannerCurriculumModuleList.PARAMETER_PROGRAM_NAME, programName);
        parameters.put(PlannerCurriculumModuleList.PARAMETER_PROGRAM_CIP_CODE, programCipCode);
        startComponent(ComponentURI.createComponentUri(
                PlannerCurriculumModuleList.COMPONENT_NAME_PLANNER_ELECTIVE_LIST, parameters));
    }
}
