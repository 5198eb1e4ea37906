/*
 * Hosts the one-page programs pager and its header, and serves as the loading-view handler for the
 * list page inside it. onCreateView builds the pager adapter, passing this fragment as both the
 * loading handler and the event listener. Loading requests from the list page are routed back to
 * the base class: show calls the inherited fetchData, hide hides the loading view, and errors go
 * to onResponseError. Data refreshes go the other way: this class's fetchData forwards to the
 * current list page, and data-change notices make the adapter recreate its pages.
 */
package com.melnofen.android.bbaptprograms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.event.LoadingViewHandler;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;

public class AptProgramsViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading implements LoadingViewHandler {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.apt_programs_view_pager, container, false);
        mBbViewPager = (BbViewPager) view.findViewById(R.id.pager);
        // This fragment is passed twice: as the loading handler for the list page and as the
        // pager's event listener.
        mBaseAdapter = new AptProgramsViewPagerFragmentWithLoading$AptProgramsPagerAdapter(this,getFragmentManager(), this);
        // The pager's id comes from the inherited helper using the saved state and is set before
        // the adapter is attached.
        mBbViewPager.setId(getViewPagerId(savedInstanceState));
        mBbViewPager.setAdapter(mBaseAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is filled after the base view setup has run.
        populateHeaderView(view);
    }

    @Override
    public void populateHeaderView(View contentView) {
        super.populateHeaderView(contentView);
        String title = getResources().getString(R.string.navigation_menu_item_programs);
        ((TextView) contentView.findViewById(R.id.layer_header_title)).setText(title);
    }

    @Override
    public View getContentView() {
        return mBbViewPager;
    }

    @Override
    public boolean isBaseLayer() {
        return true;
    }

    @Override
    public boolean isWithoutCacheData() {
        return false;
    }

    @Override
    protected void notifyListPagerDataChangedImpl() {
        // dataUpdated calls notifyDataSetChanged, and with POSITION_NONE the list page is rebuilt.
        mBaseAdapter.dataUpdated(null);
    }

    @Override
    public String getFailedPageMessage() {
        return null;
    }

    @Override
    public void handleShowLoadingView() {
        // Calls the inherited fetchData because this class's override would pass the request
        // straight back to the list fragment.
        super.fetchData();
    }

    @Override
    public void handleHideLoadingView() {
        hideLoadingView(true);
    }

    @Override
    public void handleResponseError(int requestId, String msg) {
        onResponseError(requestId, msg);
    }

    @Override
    public void fetchData() {
        // Fetching is delegated only when the visible page is the program list; otherwise nothing
        // is fetched.
        if (getCurrentFragment() instanceof AptProgramListFragment)
            ((AptProgramListFragment) getCurrentFragment()).fetchData();
    }
}
