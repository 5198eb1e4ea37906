/*
 * Shows the plans of one program in a RecyclerView and forwards user events to
 * PlannerPlanListFragmentPresenter. onViewCreated builds the list and the toolbar home button,
 * sets side margins, and then hands the program arguments to the presenter. The presenter answers
 * through showTitle, updatePlanList and startCurriculumComponent. Presenter state is saved through
 * onSaveInstanceState, and side margins are recomputed whenever the orientation changes.
 */
package com.melnofen.android.planlist;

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
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.planlist.adapter.OnItemClickedListener;
import com.melnofen.android.planlist.adapter.PlanListAdapter;
import com.melnofen.android.planlist.adapter.PlanListDecoration;
import com.melnofen.android.planlist.viewdata.PlanListItemData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;

/**
 * the fragment of plan list
 */
public class PlannerPlanListFragment extends ComponentFragment<PlannerPlanListFragmentPresenter>
        implements PlannerPlanListViewer, OnItemClickedListener<PlanListItemData> {

    private RecyclerView recyclerView;
    private PlanListAdapter planListAdapter;

    @Override
    protected PlannerPlanListFragmentPresenter createPresenter() {
        // Casts the component's data provider, so it must be a PlannerPlanListDataProvider or
        // presenter creation throws ClassCastException.
        return new PlannerPlanListFragmentPresenter(this, (PlannerPlanListDataProvider) getDataProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bbplaner_plan_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Runs after initViews because recyclerView is assigned there; before that applyMargins
        // would just return on null.
        applyMargins(recyclerView);

        Bundle arguments = getArguments();

        // Without arguments the presenter is never told to load, so the list stays empty; a
        // missing key becomes "", which the presenter's validation rejects.
        if (arguments != null) {
            String programId = arguments.getString(PlannerPlanListComponent.REQUIRED_PARAMETER_PROGRAM_ID, "");
            String programTitle = arguments.getString(PlannerPlanListComponent.REQUIRED_PARAMETER_PROGRAM_TITLE, "");
            String programCipCode = arguments.getString(PlannerPlanListComponent.REQUIRED_PARAMETER_PROGRAM_CIP_CODE, "");

            mPresenter.onViewPrepared(programId, programTitle, programCipCode, savedInstanceState);
        }
        
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveState(outState);
    }

    private void initViews(View view) {
        recyclerView = ((RecyclerView) view.findViewById(R.id.recycler_view));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        planListAdapter = new PlanListAdapter(this);
        recyclerView.setAdapter(planListAdapter);
        recyclerView.addItemDecoration(new PlanListDecoration());

        // The home button lives in the component toolbar layout and opens the planner_base
        // component when tapped.
        final ImageView toolbarIcon = (ImageView) getToolbar().findViewById(R.id.bb_toolbar_action_iv);
        toolbarIcon.setImageResource(R.drawable.bbplanner_home_icon);
        toolbarIcon.setVisibility(View.VISIBLE);
        toolbarIcon.setContentDescription(getString(R.string.bbplanner_plan_list_ax_home));
        toolbarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a URI with a single planner_base path segment and asks the app navigator
                // to open it from this activity.
                AppKit.getInstance().getNavigator().open(getActivity(), ComponentURI.obtain(true).append(ComponentURI.PathSegment.obtain(PlannerPlanListModuleList.COMPONENT_NAME_PLANNER_BASE).build()).build());
            }
        });
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void updatePlanList(List<PlanListItemData> planListItemDatas) {
        planListAdapter.updatePlanListDatas(planListItemDatas);
    }

    @Override
    public void onItemClicked(View view, PlanListItemData planListItemData, int position) {
        mPresenter.onItemClicked(planListItemData);
    }

    @Override
    public void startCurriculumComponent(String planId, String planName, String programId, String programName, String programCipCode) {
        // Keys come from PlannerPlanListModuleList; the program title is passed under the program
        // name key.
        HashMap<String, String> parameters = new HashMap<>();

        parameters.put(PlannerPlanListModuleList.PARAMETER_PLAN_ID, planId);
        parameters.put(PlannerPlanListModuleList.PARAMETER_PLAN_NAME, planName);
        parameters.put(PlannerPlanListModuleList.PARAMETER_PROGRAM_ID, programId);
        parameters.put(PlannerPlanListModuleList.PARAMETER_PROGRAM_NAME, programName);
        parameters.put(PlannerPlanListModuleList.PARAMETER_PROGRAM_CIP_CODE, programCipCode);

        String componentURI = ComponentURI.createComponentUri(PlannerPlanListModuleList.COMPONENT_NAME_CURRICULUM, Component.Mode.MODAL, parameters);
        startComponent(componentURI);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait or landscape changes recompute margins, since those decide the tablet
        // landscape margin.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyMargins(recyclerView);
        }
    }

    @Override
    protected String getScreenTag() {
        return PlannerPlanListComponent.COMPONENT_NAME;
    }

    private void applyMargins(View view) {
        // Skips a missing view or one whose parent layout gives no margin parameters, so the cast
        // below cannot fail.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        // Margins reset to 0 on phones and in portrait, so rotating back from landscape on a
        // tablet removes the side margins.
        int margin = 0;

        if (DeviceUtil.isTablet(getActivity()) && !DeviceUtil.isPortrait(getActivity())) {
            margin = getResources().getDimensionPixelSize(R.dimen.bbplanner_plan_list_margin);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        // Changing layout params alone does not relayout, so requestLayout applies the new
        // margins.
        view.requestLayout();
    }
}
