/*
 * Shows the planner program list in a RecyclerView with a sticky header and forwards user actions
 * to PlannerProgramListPresenter, which answers through the viewer methods here. The layout is
 * inflated into a plain FrameLayout so it can be rebuilt in place on an orientation change. The
 * presenter's selected sort type is restored before the list is built, handed to the adapter, and
 * saved again with the instance state. Choosing a sort reloads the list, and tapping a row opens
 * the discovery screen for that program.
 */
package com.melnofen.android.plannerprogramlist;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.adapter.stickyheader.StickyHeaderDecoration;
import com.melnofen.android.plannerprogramlist.adapter.OnItemClickListener;
import com.melnofen.android.plannerprogramlist.adapter.ProgramListAdapter;
import com.melnofen.android.plannerprogramlist.data.SortType;
import com.melnofen.android.plannerprogramlist.viewdata.ProgramListItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.HashMap;
import java.util.List;

public class PlannerProgramListFragment extends ComponentFragment<PlannerProgramListPresenter> implements AdapterView.OnItemSelectedListener, PlannerProgramListViewer, OnItemClickListener<ProgramListItemData> {

    private RecyclerView recyclerView;
    private ProgramListAdapter adapter;

    /**
     * State is restored first because setupRecyclerView reads the presenter's selected sort type
     * when it creates the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // restore UI state from bundle
        mPresenter.onRestoreState(savedInstanceState);

        // container that holds the inflated program list layout
        FrameLayout frameLayout = new FrameLayout(getActivity());
        // The FrameLayout returned here becomes getView(), the container that
        // onConfigurationChanged later re-inflates into.
        inflateProgramListLayout(inflater, frameLayout);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar's action icon becomes a home button that opens the planner base component
        // through the AppKit navigator.
        ImageView actionBtnIv = (ImageView) getToolbar().findViewById(R.id.bb_toolbar_action_iv);
        actionBtnIv.setImageResource(R.drawable.bbplanner_home_icon);
        actionBtnIv.setContentDescription(getString(R.string.bbplanner_program_list_ax_home));
        actionBtnIv.setVisibility(View.VISIBLE);
        actionBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppKit.getInstance().getNavigator().open(getActivity(), ComponentURI.obtain(true).append(ComponentURI.PathSegment.obtain(PlannerProgramListModuleList.COMPONENT_NAME_PLANNER_BASE).build()).build());
            }
        });
        // The presenter sets the title only on a fresh start, when savedInstanceState is null, and
        // not at all when the fragment has no arguments.
        if (getArguments() != null) {
            mPresenter.init(savedInstanceState);
        }
    }

    @Override
    public Logger getLogger(String tag) {
        return TelemetryKit.getInstance().getLogManager().getLogger(tag);
    }


    @Override
    public void updateProgramList(List<ProgramListItemData> list) {
        adapter.updateData(list);
    }


    @Override
    public void updateTitle() {
        setTitle(getString(R.string.bbplanner_program_list_title));
    }

    @Override
    protected PlannerProgramListPresenter createPresenter() {
        // The data provider must be a PlannerProgramListDataProvider, otherwise this cast throws
        // ClassCastException.
        return new PlannerProgramListPresenter(this, (PlannerProgramListDataProvider) getDataProvider());
    }

    @Override
    protected void onComponentResult(int requestCode, int resultCode, Intent data) {

    }

    //sort type selected
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Spinner positions are used as indexes into SortType.values(), so the choices must be
        // listed in the enum's declaration order.
        SortType newSortType = SortType.values()[position];
        boolean needRefreshData = true;

        // Picking the current sort again still loads, but with refresh false, so no loading view
        // appears and no second fetch runs. A new sort is stored first so the presenter converts
        // the rows with it.
        if (mPresenter.getSelectedSortType() != newSortType) {
            mPresenter.setSelectedSortType(newSortType);
        } else {
            needRefreshData = false;
        }
        mPresenter.getProgramList(newSortType, needRefreshData);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected String getScreenTag() {
        return PlannerProgramListComponent.COMPONENT_NAME;
    }

    /**
     * Clearing the container first keeps a re-inflation from stacking a second layout on top of
     * the first.
     */
    private void inflateProgramListLayout(LayoutInflater inflater, ViewGroup container) {
        container.removeAllViews();
        inflater.inflate(R.layout.planner_program_list_layout, container);
        initView(container);
    }

    public void initView(ViewGroup parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.rv_recycler_view);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself is passed twice; it implements both OnItemClickListener and
        // AdapterView.OnItemSelectedListener.
        adapter = new ProgramListAdapter(getActivity(), this, this, mPresenter.getSelectedSortType());

        //Set adapter to RecyclerView
        recyclerView.setAdapter(adapter);
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(recyclerView, adapter, getActivity());
        recyclerView.addItemDecoration(decoration);

    }

    @Override
    public void onItemClicked(View view, int position, ProgramListItemData itemData) {
        // The presenter ignores a null item and otherwise calls back startDiscovery.
        mPresenter.OnProgramClicked(itemData);
    }

    @Override
    public void startDiscovery(ProgramListItemData itemData) {
         HashMap<String,String> params = new HashMap<String, String>();
        // The discovery component is pushed with the clicked program's id and name plus the fixed
        // facet type "PROGRAM".
        params.put(PlannerProgramListModuleList.COMPONENT_PARAMETER_FACET_ID, itemData.getProgram().getProgramId());
        params.put(PlannerProgramListModuleList.COMPONENT_PARAMETER_FACET_NAME, itemData.getProgram().getName());
        params.put(PlannerProgramListModuleList.COMPONENT_PARAMETER_FACET_TYPE, "PROGRAM");
       startComponent(ComponentURI.createComponentUri(PlannerProgramListModuleList.COMPONENT_NAME_PLANNER_DISCOVER, Component.Mode.PUSHED, params));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //The config change from landscape to portrait and inverse, re-inflate program list component
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Re-inflation creates a new RecyclerView and adapter, so later updateProgramList
            // calls go to the new adapter.
            inflateProgramListLayout(LayoutInflater.from(getActivity()), (ViewGroup) getView());
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveState(outState);
    }
}
