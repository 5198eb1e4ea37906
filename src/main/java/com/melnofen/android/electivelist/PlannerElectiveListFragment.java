/*
 * Shows the elective list screen: it builds the presenter from its arguments, lays out a
 * RecyclerView of electives, and forwards item clicks and the toolbar home action to navigation.
 * After the views are set up, the presenter is handed any state saved under
 * "saved_presenter_states" and decides whether to reuse a saved course list or fetch a new one; it
 * pushes results back through updateElectiveItemDatas. Recycler side margins are recomputed when
 * the view is created and on orientation changes.
 */
package com.melnofen.android.electivelist;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.electivelist.adapter.ElectiveAdapter;
import com.melnofen.android.electivelist.adapter.ElectiveListDecoration;
import com.melnofen.android.electivelist.adapter.OnItemClickedListener;
import com.melnofen.android.electivelist.viewdata.ElectiveItemData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;

public class PlannerElectiveListFragment extends ComponentFragment<PlannerElectiveListFragmentPresenter> implements
        PlannerElectiveListViewer,
        OnItemClickedListener<ElectiveItemData> {

    /**
     * Both fields are set in setupViews, so they stay null until onViewCreated runs;
     * updateElectiveItemDatas relies on the adapter already existing.
     */
    private RecyclerView recyclerView;
    private ElectiveAdapter electiveAdapter;

    @Override
    protected String getScreenTag() {
        return PlannerElectiveListComponent.COMPONENT_NAME;
    }

    @Override
    protected PlannerElectiveListFragmentPresenter createPresenter() {
        // With no argument bundle every value stays null; with a bundle, a missing key yields an
        // empty string. Either way the presenter's parameter check fails and it only logs an
        // error.
        String courseId = null;
        String planId = null;
        String title = null;
        String planName = null;
        String programId = null;
        String programName = null;
        String programCipCode = null;

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString(PlannerElectiveListComponent.REQUIRED_PARAMETER_COURSE_ID, "");
            planId = bundle.getString(PlannerElectiveListComponent.REQUIRED_PARAMETER_PLAN_ID, "");
            title = bundle.getString(PlannerElectiveListComponent.REQUIRED_PARAMETER_TITLE, "");
            planName = bundle.getString(PlannerElectiveListComponent.REQUIRED_PARAMETER_PLAN_NAME, "");
            programId = bundle.getString(PlannerElectiveListComponent.REQUIRED_PARAMETER_PROGRAM_ID, "");
            programName = bundle.getString(PlannerElectiveListComponent.REQUIRED_PARAMETER_PROGRAM_NAME, "");
            programCipCode = bundle.getString(PlannerElectiveListComponent.REQUIRED_PARAMETER_PROGRAM_CIP_CODE, "");
        }

        // The data provider comes from the base class and is cast to this screen's provider type,
        // so it must implement PlannerElectiveListDataProvider.
        return new PlannerElectiveListFragmentPresenter(this, (PlannerElectiveListDataProvider) getDataProvider(),
                courseId, planId, title, planName, programId, programName, programCipCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbplanner_elective_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views and the adapter must exist before the presenter runs, since onViewPrepared may
        // push list data into the adapter straight away.
        setupViews(view);

        adjustRecyclerMargins(recyclerView);

        // Same key as onSaveInstanceState; a null map tells the presenter to fetch the list.
        HashMap<String, Object> savedStateMap = null;
        if (savedInstanceState != null) {
            savedStateMap = (HashMap<String, Object>) savedInstanceState.get("saved_presenter_states");
        }

        mPresenter.onViewPrepared(savedStateMap);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The presenter's map holds the loaded course list, or null, letting a recreated fragment
        // show it without another fetch.
        bundle.putSerializable("saved_presenter_states", mPresenter.onSaveState());
    }

    private void setupViews(View rootView) {
        // Setup Toolbar
        ImageView ivAction = (ImageView) getToolbar().findViewById(R.id.bb_toolbar_action_iv);
        ivAction.setImageResource(R.drawable.bbplanner_elective_list_home);
        ivAction.setContentDescription(getString(R.string.bbplanner_elective_list_ax_home));
        ivAction.setVisibility(View.VISIBLE);
        // The home action opens the planner base component built by PlannerElectiveListModuleList.
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startComponent(PlannerElectiveListModuleList.getPlannerBaseUri());
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // The fragment is the click listener, so a tapped item reaches onClicked and then the
        // presenter.
        electiveAdapter = new ElectiveAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ElectiveListDecoration());
        recyclerView.setAdapter(electiveAdapter);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onClicked(View v, int index, ElectiveItemData electiveItemData) {
        mPresenter.onItemClicked(electiveItemData);
    }

    @Override
    public void startCourseDetail(String courseId, String courseName) {
        // Builds a one-segment component URI for the course detail screen, with the course id and
        // name as parameters.
        startComponent(ComponentURI.obtain().append(
                ComponentURI.PathSegment.obtain(PlannerElectiveListModuleList.COMPONENT_NAME_PLANNER_COURSE_DETAIL)
                        .parameter(PlannerElectiveListModuleList.PARAMETER_COURSE_ID, courseId)
                        .parameter(PlannerElectiveListModuleList.PARAMETER_COURSE_NAME, courseName)
                        .build()).build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reached when the activity handles the change itself and this view is kept; an undefined
        // orientation leaves the margins unchanged.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT ||
                orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustRecyclerMargins(recyclerView);
        }
    }

    // Horizontal margins only apply on tablets in landscape
    private void adjustRecyclerMargins(View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // Margins reset to zero in every other case, so turning a tablet back to portrait
            // removes the landscape margin; requestLayout applies the changed params.
            int margin = 0;
            if (DeviceUtil.isTablet(view.getContext()) && !DeviceUtil.isPortrait(view.getContext())) {
                margin = view.getResources().getDimensionPixelSize(R.dimen.bbplanner_elective_list_recycler_view_horizontal_margin);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            view.requestLayout();
        }
    }

    @Override
    public void updateElectiveItemDatas(List<ElectiveItemData> electiveItemDatas) {
        // Replaces the adapter's data with the converted items; the presenter only calls this with
        // a non-empty list.
        electiveAdapter.updateElectiveDatas(electiveItemDatas);
    }
}
