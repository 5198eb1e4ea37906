/*
 * Acts as the view half of the discovery contract. It builds a RecyclerView list and a sliding
 * favorites banner, reads pivot id, type and name from its arguments, and in onViewCreated hands
 * them to the presenter together with any saved presenter state. The presenter calls back to show
 * items, refresh single rows, show the favorites-limit dialog or the banner, and open other
 * components by URI. The interests and location screens are started for result with request codes
 * 100 and 101, and onComponentResult routes their positive results back to the presenter. On
 * rotation handled in place, the views are rebuilt and the presenter is prepared again with its
 * own current state.
 */
package com.melnofen.android.plannerdiscovery;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.adapter.DiscoverModuleAdapter;
import com.melnofen.android.plannerdiscovery.adapter.DiscoverModuleDecoration;
import com.melnofen.android.plannerdiscovery.utils.BbSpannableStringUtil;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;

public class PlannerDiscoveryFragment extends ComponentFragment<PlannerDiscoveryPresenter> implements PlannerDiscoverContract.Viewer {

    /**
     * Serves two purposes: the FragmentManager tag of the limit dialog and the Bundle key under
     * which the presenter's state map is saved.
     */
    private static final String favoriteMaxLimitDialogTag = PlannerDiscoveryFragment.class.getCanonicalName() + "_fialog_tag_favorite_max_limit_reached";

    /**
     * Replaced each time setupViews runs, so it always points at the list inside the current
     * layout.
     */
    private RecyclerView recyclerView;

    private DiscoverModuleAdapter discoverModuleAdapter;

    private ViewGroup favoritesUpdatedInfoView;

    /**
     * The banner animation currently running, if any; it is cancelled before a new one starts.
     */
    private Animator favoritesInfoAnimator;

    /**
     * Auto-hide task posted 20 seconds after the banner appears. It stays null until setupViews
     * runs, and animateFavoritesUpdateInfo does nothing while it is null.
     */
    private Runnable hideFavoritesInfoRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtil.setGson(new GsonBuilder().create());
    }

    @Override
    public Context getContext() {
        // Returns the host Activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is a bare FrameLayout so that setupViews can clear it and inflate into it again
        // after a configuration change.
        FrameLayout discoverLayout = new FrameLayout(getActivity());
        setupViews(inflater, discoverLayout);
        return discoverLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A limit dialog restored by the FragmentManager is found by its tag and given a new
        // listener from this fragment instance, so its buttons act through the current fragment.
        Fragment favoriteMaxLimitDialogFragment = getFragmentManager().findFragmentByTag(favoriteMaxLimitDialogTag);
        if (favoriteMaxLimitDialogFragment != null && (favoriteMaxLimitDialogFragment instanceof BbKitAlertDialog)) {
            setDialogListener((BbKitAlertDialog) favoriteMaxLimitDialogFragment);
        }

        String pivotId = null;
        String pivotType = null;
        String pivotName = null;

        // Without arguments all three pivot values stay null and are passed on as null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pivotId = arguments.getString(PlannerDiscoveryComponent.OPTIONAL_PARAMETER_PIVOT_ID);
            pivotType = arguments.getString(PlannerDiscoveryComponent.OPTIONAL_PARAMETER_PIVOT_TYPE);
            pivotName = arguments.getString(PlannerDiscoveryComponent.OPTIONAL_PARAMETER_PIVOT_NAME);
        }

        ImageView rightIconImageView = (ImageView) getToolbar().findViewById(R.id.bb_toolbar_action_iv);
        rightIconImageView.setImageResource(R.drawable.bbplanner_home_icon);
        rightIconImageView.setContentDescription(getString(R.string.bbplanner_discover_ax_home));
        rightIconImageView.setVisibility(View.VISIBLE);
        rightIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's home icon always opens the planner base component, whatever pivot
                // this page shows.
                AppKit.getInstance().getNavigator().open(getActivity(),
                        ComponentURI.obtain(true)
                                .append(ComponentURI.PathSegment.obtain(PlannerDiscoveryModuleList.COMPONENT_NAME_PLANNER_BASE).build())
                                .build());
            }
        });

        HashMap<String, Object> savedState = null;
        if (savedInstanceState != null) {
            // Reads the map that onSaveInstanceState stored under the dialog tag key; the result
            // is null when nothing was stored.
            savedState = (HashMap<String, Object>) savedInstanceState.get(favoriteMaxLimitDialogTag);
        }

        mPresenter.onViewPrepared(pivotId, pivotType, pivotName, savedState);
    }

    /**
     * This runs only when the host handles the configuration change itself, so the fragment is not
     * recreated and must rebuild its views here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // getView() is the FrameLayout from onCreateView; setupViews clears it and inflates a
            // new list and banner into it.
            setupViews(LayoutInflater.from(getActivity()), (ViewGroup) getView());

            String pivotId = null;
            String pivotType = null;
            String pivotName = null;
            Bundle arguments = getArguments();
            if (arguments != null) {
                pivotId = arguments.getString(PlannerDiscoveryComponent.OPTIONAL_PARAMETER_PIVOT_ID);
                pivotType = arguments.getString(PlannerDiscoveryComponent.OPTIONAL_PARAMETER_PIVOT_TYPE);
                pivotName = arguments.getString(PlannerDiscoveryComponent.OPTIONAL_PARAMETER_PIVOT_NAME);
            }

            // onSaveState is evaluated before onViewPrepared runs, so the presenter is prepared
            // again from a snapshot of its own current state and refills the new, empty adapter.
            mPresenter.onViewPrepared(pivotId, pivotType, pivotName, mPresenter.onSaveState());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The whole presenter map goes into the Bundle as a Serializable, so every value in it
        // must itself be serializable for saving to succeed.
        outState.putSerializable(favoriteMaxLimitDialogTag, mPresenter.onSaveState());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told about every resume, including the first one right after
        // onViewCreated.
        mPresenter.onViewResumed();
    }

    /**
     * Codes 100 and 101 match startUpdateMyInterests and openLocationPreference. For example, code
     * 101 with RESULT_OK and needs_refresh_data=true calls onViewResumedAfterLocationUpdated. Any
     * other code, a cancelled result, a null intent or a false flag is ignored.
     */
    @Override
    protected void onComponentResult(int requestCode, int resultCode, Intent data) {
        // 100: my interests updated, 101: location preference updated
        switch (requestCode) {
            case 100:
            case 101:
                if (resultCode == Activity.RESULT_OK
                        && data != null
                        && data.getBooleanExtra(PlannerDiscoveryComponent.OPTIONAL_PARAMETER_NEEDS_REFRESH_DATA, false)) {
                    if (requestCode == 100) {
                        mPresenter.onViewResumedAfterMyInterestsUpdated();
                    } else if (requestCode == 101) {
                        mPresenter.onViewResumedAfterLocationUpdated();
                    }
                }
                break;
        }
    }

    @Override
    public Logger getLogger(String loggerType) {
        return TelemetryKit.getInstance().getLogManager().getLogger(loggerType);
    }

    /*
     * Overrides PlannerDiscoverContract.Viewer's methods
     */
    @Override
    public void setDiscoverTitle(String title) {
        setTitle(title);
    }

    /**
     * Reaches the adapter through the RecyclerView, which after setupViews is the same object as
     * discoverModuleAdapter.
     */
    @Override
    public void showDiscoverItems(List<ItemViewData> itemViewDataList, PlannerDiscoverContract.DiscoverItemClickListener callback) {
        ((DiscoverModuleAdapter)recyclerView.getAdapter()).updateData(itemViewDataList, callback);
    }

    @Override
    public void startNewDiscoverPage(String pivotId, String pivotType, String pivotName, boolean needsRefreshData) {
        // Opens a nested discovery page; createUri chooses modal or pushed from the pivot type.
        startComponent(PlannerDiscoveryComponent.createUri(pivotId, pivotType, pivotName, needsRefreshData));
    }

    @Override
    public void openLocationPreference() {
        // Request code 101 must stay in step with the location branch in onComponentResult.
        startComponentForResult(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_LOCATION_PREFERENCE, Component.Mode.MODAL), 101);
    }

    @Override
    public void playVideoOfPeople(String title, String url, String totalLengthTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PlannerDiscoveryModuleList.PEOPLE_VIDEO_PARAMETER_TITLE, title);
        params.put(PlannerDiscoveryModuleList.PEOPLE_VIDEO_PARAMETER_URL, url);
        params.put(PlannerDiscoveryModuleList.PEOPLE_VIDEO_PARAMETER_TOTAL_LENGTH, totalLengthTime);
        // The three keys must match what the people-video component reads.
        startComponent(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_PEOPLE_VIDEO, Component.Mode.MODAL, params));
    }

    @Override
    public void openJobDetail(String viewUrl, String filename) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PlannerDiscoveryModuleList.FILE_VIEW_PARAMETER_URL, viewUrl);
        params.put(PlannerDiscoveryModuleList.FILE_VIEW_PARAMETER_TITLE, filename);
        // Unlike the modal launches, no mode is passed here.
        startComponent(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_FILE_VIEW, params));
    }

    @Override
    public void viewPlans(String programId, String programTitle, String programCipCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PlannerDiscoveryModuleList.PLAN_LIST_PARAMETER_PROGRAM_ID, programId);
        params.put(PlannerDiscoveryModuleList.PLAN_LIST_PARAMETER_PROGRAM_TITLE, programTitle);
        params.put(PlannerDiscoveryModuleList.PLAN_LIST_PARAMETER_PROGRAM_CIP_CODE, programCipCode);
        // Opens the plan list for one program, identified by its id, title and CIP code.
        startComponent(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_PLAN_LIST, params));
    }

    @Override
    public void viewCurriculum(String planName, String planId, String programId, String programName, String programCipCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PlannerDiscoveryModuleList.CURRICULUM_PARAMETER_PLAN_NAME, planName);
        params.put(PlannerDiscoveryModuleList.CURRICULUM_PARAMETER_PLAN_ID, planId);
        params.put(PlannerDiscoveryModuleList.CURRICULUM_PARAMETER_PROGRAM_ID, programId);
        params.put(PlannerDiscoveryModuleList.CURRICULUM_PARAMETER_PROGRAM_NAME, programName);
        params.put(PlannerDiscoveryModuleList.CURRICULUM_PARAMETER_PROGRAM_CIP_CODE, programCipCode);
        // Opens the curriculum with five values: plan name and id, and program id, name and CIP
        // code.
        startComponent(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_CURRICULUM, params));
    }

    @Override
    public void openContactAdvisor(String subject, String body) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PlannerDiscoveryModuleList.CONTACT_ADVISOR_PARAMETER_EMAIL_SUBJECT, subject);
        params.put(PlannerDiscoveryModuleList.CONTACT_ADVISOR_PARAMETER_EMAIL_BODY, body);
        startComponent(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_CONTACT_ADVISOR, Component.Mode.MODAL, params));
    }

    @Override
    public void startUpdateMyInterests() {
        // Request code 100 must stay in step with the interests branch in onComponentResult.
        startComponentForResult(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_UPDATE_INTERESTS, Component.Mode.MODAL), 100);
    }

    @Override
    public void openContentAttributionPage(String contentAttributionName) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PlannerDiscoveryModuleList.CONTENT_ATTRIBUTION_PARAMETER_NAME, contentAttributionName);
        startComponent(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_CONTENT_ATTRIBUTION, Component.Mode.MODAL, params));
    }

    @Override
    public void updateViewItem(final int index, boolean isHandlerThread) {
        if (isHandlerThread) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshItem(index);
                }
            });
        } else {
            refreshItem(index);
        }
    }

    @Override
    public void showFavoriteMaxLimitReachedDialog(boolean isHandlerThread) {
        if (isHandlerThread) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    displayMaxLimitDialog();
                }
            });
        } else {
            displayMaxLimitDialog();
        }
    }

    @Override
    public void showFavoritesUpdateInfo(boolean animationOn) {
        if (animationOn) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animateFavoritesUpdateInfo(true);
                }
            });
        } else {
            animateFavoritesUpdateInfo(true);
        }
    }

    @Override
    public void restartDiscoverPage(String uri) {
        startComponent(uri);
    }

    @Override
    protected PlannerDiscoveryPresenter createPresenter() {
        // The data provider is cast, so a provider that does not extend
        // PlannerDiscoveryDataProvider fails here with ClassCastException.
        return new PlannerDiscoveryPresenter(this, (PlannerDiscoveryDataProvider)getDataProvider());
    }

    @Override
    protected String getScreenTag() {
        return PlannerDiscoveryComponent.COMPONENT_NAME;
    }

    /**
     * Clears the container, inflates the screen layout into it and builds a new adapter each time,
     * so old rows disappear until the presenter shows items again.
     */
    private void setupViews(LayoutInflater inflater, ViewGroup container) {
        container.removeAllViewsInLayout();
        // Inflating with a non-null root attaches the layout and returns that root, so view is the
        // container itself.
        View view = inflater.inflate(R.layout.bbplanner_discover_fragment, container);

        recyclerView = (RecyclerView) container.findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new decoration is safe here because the RecyclerView was just inflated and has no
        // decorations yet.
        recyclerView.addItemDecoration(new DiscoverModuleDecoration(getActivity()));
        discoverModuleAdapter = new DiscoverModuleAdapter(getActivity());
        recyclerView.setAdapter(discoverModuleAdapter);

        favoritesUpdatedInfoView = (ViewGroup) view.findViewById(R.id.favorites_updated_info);
        // Tapping the banner hides it first and then tells the presenter.
        favoritesUpdatedInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateFavoritesUpdateInfo(false);
                mPresenter.onFavoritesUpdateInfoClicked();
            }
        });

        TextView updatedInfoTextView = (TextView) favoritesUpdatedInfoView.findViewById(R.id.favorites_updated_message);
        updatedInfoTextView.setText(BbSpannableStringUtil.getString(getString(R.string.bbplanner_discover_refresh_info_based_on_favorites), getActivity()));

        hideFavoritesInfoRunnable = new Runnable() {
            @Override
            public void run() {
                // The delayed hide may fire after the fragment has left the screen; this check
                // then skips the animation.
                if (isAdded() && !isRemoving() && !isDetached()) {
                    animateFavoritesUpdateInfo(false);
                }
            }
        };
    }

    @MainThread
    private void animateFavoritesUpdateInfo(final boolean show) {
        if (hideFavoritesInfoRunnable != null) {
            favoritesUpdatedInfoView.removeCallbacks(hideFavoritesInfoRunnable);
            if (favoritesInfoAnimator != null) {
                // Cancelling first lets the old listener's end callback run once, so a cancelled
                // hide still sets GONE. Removing the listeners afterwards keeps that animator from
                // calling back again.
                favoritesInfoAnimator.cancel();
                favoritesInfoAnimator.removeAllListeners();
            }

            final float difference = getResources().getDimension(R.dimen.bbplanner_discover_update_favorite_info_animation_distance_moving);
            final float to = difference + favoritesUpdatedInfoView.getHeight();
            float fromYDelta = show ? -to : 0.0f;
            float toYDelta = !show ? -to : 0.0f;

            favoritesInfoAnimator = ObjectAnimator.ofFloat(favoritesUpdatedInfoView, "translationY", fromYDelta, toYDelta);
            favoritesInfoAnimator.setDuration(400L);
            favoritesInfoAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (show) {
                        favoritesUpdatedInfoView.setVisibility(View.VISIBLE);
                        // Auto-hide is scheduled when the show animation starts, 20000 ms later;
                        // it is removed again by the next call to this method.
                        favoritesUpdatedInfoView.postDelayed(hideFavoritesInfoRunnable, 20000);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!show) {
                        favoritesUpdatedInfoView.setVisibility(View.GONE);
                    }
                    // The listener detaches itself so a finished animator holds no reference to
                    // this listener.
                    favoritesInfoAnimator.removeListener(this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            favoritesInfoAnimator.start();
        }
    }

    @MainThread
    private void refreshItem(int index) {
        // Only the row at index is rebound, not the whole list.
        recyclerView.getAdapter().notifyItemChanged(index);
    }

    @MainThread
    private void displayMaxLimitDialog() {
        final BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(
                0,
                getString(R.string.bbplanner_discover_favorite_limit_reached_alert_title),
                getString(R.string.bbplanner_discover_favorite_limit_reached_alert_message),
                null,
                R.string.bbplanner_discover_favorite_limit_reached_button_view_favorites,
                R.string.bbplanner_discover_favorite_limit_reached_button_ok
        );
        // The listener is set before show, and the tag passed to show is the one onViewCreated
        // looks up to rewire a restored dialog.
        setDialogListener(dialog);
        dialog.show(getFragmentManager(), favoriteMaxLimitDialogTag);
    }

    private void setDialogListener(final BbKitAlertDialog dialog) {
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // This button opens the favorites list and then closes the dialog.
                startComponent(ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_FAVORITE_LIST));
                dialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
                // This button only closes the dialog.
                dialog.dismiss();
            }
        });
    }

}
