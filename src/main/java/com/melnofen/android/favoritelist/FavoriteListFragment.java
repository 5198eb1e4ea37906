/*
 * Hosts the favorites list as the view half of a presenter pair. It builds the RecyclerView,
 * adapter and divider, then hands control to the presenter, which loads favorites and pushes them
 * back through setFavorites. Taps go to the presenter, which opens the discover page through
 * startDiscoverPage. Lifecycle callbacks pass state saving and resume checks to the presenter, and
 * the list's side margins are recomputed when the orientation changes.
 */
package com.melnofen.android.favoritelist;

import android.content.Context;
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
import com.melnofen.android.favoritelist.adapter.FavoriteItemDecoration;
import com.melnofen.android.favoritelist.adapter.FavoriteListAdapter;
import com.melnofen.android.favoritelist.adapter.OnItemClickListener;
import com.melnofen.android.favoritelist.viewdata.FavoriteItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;

public class FavoriteListFragment extends ComponentFragment<FavoriteListFragmentPresenter> implements FavoriteListViewer {

    private RecyclerView recyclerView;
    private FavoriteListAdapter adapter;

    @Override
    protected FavoriteListFragmentPresenter createPresenter() {
        // The data provider set on this component must be a FavoriteListDataProvider, or this cast
        // throws when the presenter is created.
        return new FavoriteListFragmentPresenter(this, (FavoriteListDataProvider) getDataProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bbplanner_favorite_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views and adapter must exist before the presenter starts, because restoring saved
        // favorites calls setFavorites at once.
        initViews(view);
        updateMargins(recyclerView);
        mPresenter.onViewPrepared(savedInstanceState);
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_favorite_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FavoriteListAdapter();
        // Only the data is passed on; the view and position are not used here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClicked(View v, FavoriteItemData data, int position) {
                mPresenter.onFavoriteItemClicked(data);
            }
        });
        recyclerView.setAdapter(adapter);
        FavoriteItemDecoration decoration = new FavoriteItemDecoration();
        recyclerView.addItemDecoration(decoration);

        setTitle(getString(R.string.bbplanner_favorite_list_title));

        // The toolbar's action icon is used as a home button that opens the planner base
        // component.
        ImageView homeImageView = (ImageView) getToolbar().findViewById(R.id.bb_toolbar_action_iv);
        homeImageView.setImageResource(R.drawable.bbplanner_home_icon);
        homeImageView.setContentDescription(getString(R.string.bbplanner_favorite_list_ax_home));
        homeImageView.setVisibility(View.VISIBLE);
        homeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A URI whose only path segment is the planner base component name.
                String componentURI = ComponentURI.obtain(true).append(ComponentURI
                        .PathSegment.obtain(FavoriteListModuleList.COMPONENT_NAME_PLANNER_BASE).build()).build();
                AppKit.getInstance().getNavigator().open(getActivity(), componentURI);
            }
        });
    }

    @Override
    public Logger getLogger(String component) {
        return TelemetryKit.getInstance().getLogManager().getLogger(component);
    }

    @Override
    public void setFavorites(List<FavoriteItemData> array) {
        adapter.setFavoriteItemDatas(array);
    }

    @Override
    public void startDiscoverPage(String facetId, String facetType, String facetName) {
        // The facet values go as string parameters under the shared keys, and the discover
        // component is pushed rather than shown modally.
        HashMap<String, String> componentParameters = new HashMap<>();
        componentParameters.put(FavoriteListModuleList.COMPONENT_PARAMETER_FACET_ID, facetId);
        componentParameters.put(FavoriteListModuleList.COMPONENT_PARAMETER_FACET_TYPE, facetType);
        componentParameters.put(FavoriteListModuleList.COMPONENT_PARAMETER_FACET_NAME, facetName);
        startComponent(ComponentURI.createComponentUri(FavoriteListModuleList.COMPONENT_NAME_PLANNER_DISCOVER,
                Component.Mode.PUSHED, componentParameters));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter stores the loaded favorites so a recreated fragment can show them without
        // loading again.
        mPresenter.onSaveState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs after the first load starts, but the presenter ignores it until that load
        // has finished.
        mPresenter.onFavoriteListHasChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape trigger a recompute; an undefined orientation leaves the
        // margins as they were.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateMargins(recyclerView);
        }
    }

    @Override
    protected String getScreenTag() {
        return "planner_favorite_list";
    }

    private void updateMargins(final View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

            final Context context = getActivity();
            // Starts at zero so that phones and portrait tablets clear any margin set while in
            // landscape; only tablets in landscape get the side margin from resources.
            int sideMargin = 0;
            if (DeviceUtil.isTablet(context)) {
                if (!DeviceUtil.isPortrait(context)) {
                    int defaultSystemPadding = getResources().getDimensionPixelSize(R.dimen.bbplanner_favorite_list_landscape_margin);
                    sideMargin = defaultSystemPadding;
                }
            }

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.leftMargin = sideMargin;
            mlp.rightMargin = sideMargin;
            // Changing the margin fields alone does not lay the view out again, so a new layout
            // pass is requested.
            view.requestLayout();
        }
    }
}
