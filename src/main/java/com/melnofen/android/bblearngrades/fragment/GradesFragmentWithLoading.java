/*
 * Hosts the grades screen as a base layer with a loading view. It creates the presenter, sets up
 * the list with an empty adapter, and asks the presenter for grades on each fetch. The presenter
 * then calls back to do several things: show the list or the empty message, hand over new data,
 * and report how the refresh ended, which slides the loading view out. The presenter's stale flag
 * is saved in the instance state under a fixed key and read back when the presenter is created. It
 * defaults to true on a fresh start.
 */
package com.melnofen.android.bblearngrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bblearngrades.GradesContract;
import com.melnofen.android.bblearngrades.R;
import com.melnofen.android.bblearngrades.adapter.GradesAdapter;
import com.melnofen.android.bblearngrades.presenter.GradesPresenter;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.GradesService;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;

public class GradesFragmentWithLoading extends LayerFragmentWithLoading implements GradesContract.View {

    private RecyclerView recyclerView;
    private GradesAdapter adapter;
    private GradesContract.Presenter presenter;
    private View rootView;

    @Override
    public boolean isBaseLayer() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from an OK status; onRefreshResponseHandled replaces it once a load finishes.
        mResponseStatus = ResponseStatusEnum.SC_OK;

        presenter = new GradesPresenter(this, ServiceManagerBase.getInstance().get(GradesService.class));
        // A first launch has no saved state, so grades start stale and the first delivered list is
        // followed by a refresh; a recreated fragment uses the saved flag instead.
        presenter.setGradesIsStale(savedInstanceState != null ? savedInstanceState.getBoolean("all_grades_is_stale") : true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.grades_view, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.all_grades_recycler_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // later lists come in through notifyDataChanged.
        adapter = new GradesAdapter(getActivity(), new ArrayList<CourseBean>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void fetchData() {
        super.fetchData();
        // Each fetch starts a new load in the presenter; its results come back on the main thread
        // through the View callbacks below.
        presenter.getAllGrades();
    }

    @Override
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public boolean isWithoutCacheData() {
        return presenter.isWithoutCacheData();
    }

    @Override
    public void showGradesView() {
        // Does nothing if the root view has not been created yet or the layout has no empty-state
        // view.
        View empty = rootView == null ? null : rootView.findViewById(R.id.grades_empty_item);
        if (empty != null) {
            // the list may have been hidden by an earlier empty result
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideGradesView() {
        View empty = rootView == null ? null : rootView.findViewById(R.id.grades_empty_item);
        if (empty != null) {
            // Hides the list and shows the empty-state panel with the grades title and a blank
            // subtitle.
            recyclerView.setVisibility(View.GONE);
            TextView textViewTitle = (TextView) empty.findViewById(R.id.empty_view_title);
            TextView textViewSubTitle = (TextView) empty.findViewById(R.id.empty_view_sub_title);
            String title = getResources().getString(R.string.global_grades_empty_course_grades_view_title);
            textViewTitle.setText(title);
            textViewSubTitle.setText("");
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshResponseHandled(ResponseStatusEnum responseStatusEnum) {
        // The status and the bottom margin are only updated when a loading view exists; slideOut
        // receives true only for SC_OK.
        if (mLoadingView != null) {
            mLoadingView.slideOut(ResponseStatusEnum.SC_OK == responseStatusEnum);
            mResponseStatus = responseStatusEnum;
            setContentMarginBottom(0);
        }
    }

    @Override
    public void notifyDataChanged(ArrayList<CourseBean> gradesList) {
        // Normally the adapter from onViewCreated already exists and only swaps its list;
        // otherwise a new one is built around the given list.
        if (adapter == null) {
            adapter = new GradesAdapter(getActivity(), gradesList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.dataUpdate(gradesList);
        }
    }

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);

        String gradesTitle = getResources().getString(R.string.navigation_menu_item_grades);
        TextView title = (TextView) headerView.findViewById(R.id.layer_header_title);
        title.setText(gradesTitle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the flag is lost when the fragment is
        // recreated.
        outState.putBoolean("all_grades_is_stale", presenter.getGradesIsStale());
    }
}
