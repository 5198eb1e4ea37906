/*
 * Shared base for the phone and tablet grading-criteria screens. Once the view exists it sets up
 * the list and adapter, starts a load through the presenter with the criteria id from the
 * arguments, and logs a start mark. The presenter calls back onDataLoaded, which fills the adapter
 * and logs an end mark, or one of the showError methods, which puts up a bottom error bar.
 * Subclasses supply the layout, which must contain the list id looked up here.
 */
package com.melnofen.android.gradingcriteria;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import unnamed.GradingCriteriaNavListener;

abstract public class GradingCriteriaFragment extends ComponentFragment implements GradingCriteriaFragmentViewer {

    protected ExpandableListView mGradingCriteriaElv;

    public GradingCriteriaExpandableListAdapter adapter;

    public BbKitErrorBar errorBar;


    @Override
    public GradingCriteriaFragmentPresenter createPresenter() {
        // The data provider is cast to GradingCriteriaDataProvider, so this screen must be given a
        // provider of that type.
        return new GradingCriteriaFragmentPresenter(this, (GradingCriteriaDataProvider) getDataProvider());
    }

    @Override
    public void showError(CommonException exception) {
        // A null exception is turned into a general error, so an error bar is still shown.
        exception = exception == null ? new CommonException(CommonError.GENERAL) : exception;
        showError(ErrorUtil.convert(exception.getError()));
    }

    @Override
    public void showError(@NonNull BbKitErrorInfo info) {
        // Any bar already on screen is dismissed before the new one is made, so only one error bar
        // shows at a time.
        if (this.errorBar != null) {
            this.errorBar.dismiss();
        }

        this.errorBar = new BbKitErrorBar(info.style(), getString(info.msgResId()));
        this.errorBar.showFromBottom(getView());
    }

    @Override
    public String getScreenTag() {
        return GradingCriteriaComponent.COMPONENT_NAME;
    }

    @Override
    public void onDataLoaded(List<GradingCriteriaItem> result) {
        setGradingCriteria(result);
        // Paired with the loading_start mark in onViewCreated to time the load.
        TelemetryKit.getInstance().getLogManager().getLogger(getComponentName()).perf("loading_end", null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGradingCriteriaElv = view.findViewById(R.id.grading_criteria_fragment_elv);
        mGradingCriteriaElv.setGroupIndicator(null);
        mGradingCriteriaElv.setHorizontalScrollBarEnabled(false);
        mGradingCriteriaElv.setVerticalScrollBarEnabled(false);

        // The adapter must be set before loadData below, because the result goes straight into it.
        adapter = new GradingCriteriaExpandableListAdapter(view.getContext());
        mGradingCriteriaElv.setAdapter(adapter);

        TelemetryKit.getInstance().getLogManager().getLogger(getComponentName()).perf("loading_start", null);

        // requireArguments throws if the fragment was opened without arguments. A missing id key
        // gives null, which is passed on to the load as is.
        String criteriaId = requireArguments().getString(GradingCriteriaComponent.PARAMS_CRITERIA_ID);
        ((GradingCriteriaFragmentPresenter) getPresenter()).loadData(criteriaId);

        setTitle(getText(R.string.grading_criteria_fragment_title_new));

        showBottomBarMenu(false);
        // Toolbar navigation events are handed to GradingCriteriaNavListener with this fragment.
        getToolbar().addToolbarInteractionListener(new GradingCriteriaNavListener(this));
    }

    public void setGradingCriteria(List<GradingCriteriaItem> result) {
        adapter.setCriteriaItems(result);
        // The change notice makes the list rebuild every row from the new data.
        adapter.notifyDataSetChanged();
    }
}
