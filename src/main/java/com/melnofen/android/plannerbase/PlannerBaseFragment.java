/*
 * Runs the planner home screen. It builds its views in code, passes user actions to a
 * PlannerBaseFragmentPresenter, and carries out the presenter's display and navigation calls
 * through PlannerBaseViewer. The presenter is built in onViewCreated from the data provider, the
 * user-preference argument and any saved state, and is then told the view is prepared. setupViews
 * inflates the layout into a FrameLayout root and wires all listeners to the presenter. On a
 * rotation it runs again and the swipe position is restored. Child screens open as component URIs;
 * the interests update returns its result under request code 100.
 */
package com.melnofen.android.plannerbase;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.plannerbase.adapter.FavoriteListAdapter;
import com.melnofen.android.plannerbase.adapter.FavoriteListDecoration;
import com.melnofen.android.plannerbase.data.PlannerContentData;
import com.melnofen.android.plannerbase.model.Favorite;
import com.melnofen.android.plannerbase.model.FavoriteTypeEnum;
import com.melnofen.android.plannerbase.view.swipeselector.CircularlySwipeView;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.android.plannerbase.view.whattodonext.DiscoverWhatToDoNextView;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlannerBaseFragment extends ComponentFragment<PlannerBaseFragmentPresenter> implements PlannerBaseViewer {
    /**
     * These view fields are looked up again by setupViews on every rebuild, so they always point
     * at the current layout.
     */
    private CircularlySwipeView swipeView;
    private DiscoverWhatToDoNextView whatToDoNextView;
    private View favoriteListContainer;
    private RecyclerView favoriteListView;
    private View seeAllButton;

    /**
     * Assigned in onViewCreated. Listeners read this field when they fire, so they reach the
     * current presenter.
     */
    private PlannerBaseFragmentPresenter presenter;

    @Override
    protected PlannerBaseFragmentPresenter createPresenter() {
        // Returns the presenter held in the field, which onViewCreated fills.
        return presenter;
    }

    ScrollView scrollView;
    private View whiteBackgroundView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain FrameLayout root lets setupViews clear and refill the same container when the
        // configuration changes.
        FrameLayout root = new FrameLayout(getActivity());
        setupViews(inflater, root);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter's state map is saved under the key that onViewCreated reads back.
        outState.putSerializable("saved_presenter_states", presenter.onSaveState());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told about every resume, not just the first.
        presenter.onViewResumed();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HashMap<String, Object> presenterState = null;
        if (savedInstanceState != null) {
            // The saved map is cast back unchecked, and it stays null on a fresh start.
            presenterState = (HashMap<String, Object>) savedInstanceState.get("saved_presenter_states");
        }

        setTitle(getString(R.string.bbplanner_base_page_title));

        boolean bUserPreferenceUpdated = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The flag arrives as a string and defaults to "false". Boolean.valueOf ignores case,
            // so "TRUE" gives true and any other text gives false.
            String userPreferenceUpdated = bundle.getString(PlannerBaseComponent.OPTIONAL_PARAMETER_USER_PREFERENCE_UPDATED,
                    String.valueOf(false));

            bUserPreferenceUpdated = Boolean.valueOf(userPreferenceUpdated);
        }

        // The presenter needs the viewer, the data provider cast to PlannerBaseDataProvider, the
        // flag and any restored state.
        presenter = new PlannerBaseFragmentPresenter(this, (PlannerBaseDataProvider)getDataProvider(),
                bUserPreferenceUpdated, presenterState);
        presenter.onViewPrepared();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape trigger a rebuild; other orientation values change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // The index is read before setupViews replaces swipeView, since the new view no longer
            // knows it.
            int currentItem = swipeView.getCurrentItem();

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            setupViews(inflater, (ViewGroup)getView());
            // Preparing again lets the presenter fill the freshly inflated views.
            presenter.onViewPrepared();

            // For example, if item 2 was showing before rotation, the rebuilt view is moved back
            // to item 2.
            swipeView.swipeToItem(currentItem, false);
        }

    }

    @Override
    protected void onComponentResult(int requestCode, int resultCode, Intent intent) {
        // Request code 100 matches startUpdateMyInterests. Other requests, cancelled results and
        // null intents are ignored.
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK && intent != null) {
            // A missing extra counts as true, so only an explicit false skips the interests
            // refresh.
            boolean userPreferenceUpdated = intent.getBooleanExtra("user_preference_updated", true);
            if (userPreferenceUpdated) {
                presenter.onMyInterestsUpdated();
            }
        }
    }

    @Override
    protected String getScreenTag() {
        return PlannerBaseComponent.COMPONENT_NAME;
    }

    @Override
    public void startFtue() {
        // The first-run flow opens through the app navigator as its own path segment, not through
        // startComponent.
        String uri = ComponentURI.obtain(true)
                .append(ComponentURI.PathSegment.obtain("planner_personal_information_ftue").build())
                .build();
        AppKit.getInstance().getNavigator().open(getActivity(), uri);
    }

    @Override
    public void setPlannerContents(final List<PlannerBaseFragmentPresenter.PlannerContentType> contents) {
        // Each content type is wrapped in the same order, so a swipe position indexes straight
        // back into contents.
        ArrayList<SwipeItemData> swipeItemDatas = new ArrayList<>();
        for (PlannerBaseFragmentPresenter.PlannerContentType content : contents) {
            swipeItemDatas.add(new PlannerContentData(content));
        }

        swipeView.setCustomItemLayout(R.layout.bbplanner_base_planner_content_item_layout,
                new CircularlySwipeView.ItemViewBinder() {
                    @Override
                    public void onBindItemView(View viewForItemStandBy, SwipeItemData data) {
                        bindContentView(viewForItemStandBy, (PlannerContentData)data);
                    }

                    // Each page shows the content's icon as the image background, plus its title
                    // and subtitle.
                    void bindContentView(View itemView, PlannerContentData data) {
                        ImageView ivIcon = (ImageView)itemView.findViewById(R.id.iv_animation);
                        ivIcon.setBackgroundResource(data.getIcon());

                        TextView tv = (TextView)itemView.findViewById(R.id.tv_title);
                        tv.setText(data.getTitle());

                        tv = (TextView)itemView.findViewById(R.id.tv_subtitle);
                        tv.setText(data.getSubTitle());
                    }
                });

        swipeView.setCircularlySwipeViewItemListener(new CircularlySwipeView.CircularlySwipeViewItemListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // contents is captured here, so a click at position 1 reports the second content
                // type.
                presenter.onPlannerContentClicked(contents.get(position));
            }

            @Override
            public void onItemSwipedTo(View view, int position) {

            }
        });

        Resources r = getResources();
        int VIEW_HEIGHT_WITH_PADDING = r.getDimensionPixelSize(R.dimen.bbplanner_base_content_view_height);

        int PADDING = r.getDimensionPixelSize(R.dimen.bbplanner_base_discover_ship_top_padding);
        int SHIP_SIZE = r.getDimensionPixelSize(R.dimen.bbplanner_base_discover_ship_size);

        // Half the height left after the top and bottom padding and the ship, negated. For
        // example, a height of 300, padding of 20 and a ship of 60 give (300 - 40 - 60) / 2 = 100,
        // so -100 is passed. Integer division drops any odd pixel.
        int paddingForDrawableInTopArea = -((VIEW_HEIGHT_WITH_PADDING - 2 * PADDING - SHIP_SIZE) / 2);
        swipeView.setExtraTopPaddingForNavigationArrows(paddingForDrawableInTopArea);

        // The items are supplied after the binder and click listener are set.
        swipeView.setSwipeItemDatas(swipeItemDatas);
    }

    @Override
    public void setFavorites(List<Favorite> favorites, boolean hasMoreFavorites) {
        // See All is shown only when the presenter reports more favorites than it passes in.
        seeAllButton.setVisibility(hasMoreFavorites ? View.VISIBLE : View.GONE);

        // The cast relies on setupViews having installed a FavoriteListAdapter.
        FavoriteListAdapter adapter = (FavoriteListAdapter)favoriteListView.getAdapter();
        adapter.setFavorites(favorites);

        // The container is shown only once data has been set; hideFavorites hides it again.
        favoriteListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavorites() {
        favoriteListContainer.setVisibility(View.GONE);
    }

    @Override
    public void showPlannerBasePageViews() {
        // Hiding the white cover view reveals the page content beneath it.
        whiteBackgroundView.setVisibility(View.GONE);
    }

    @Override
    public void openDiscoverBaseOnInterests() {
        startComponent(ComponentURI.createComponentUri("planner_discover"));
    }

    @Override
    public void browserPrograms() {
        startComponent(ComponentURI.createComponentUri("planner_program_list"));
    }

    @Override
    public void openDiscoverBaseOnFavorite(FavoriteTypeEnum type, String id, String title) {
        HashMap<String, String> params = new HashMap<>();
        // The facet type is sent as the enum constant's name, together with its id and display
        // title.
        params.put("facet_type", type.name());
        params.put("facet_id", id);
        params.put("facet_name", title);
        startComponent(ComponentURI.createComponentUri("planner_discover", params));
    }

    @Override
    public void viewAllFavorites() {
        startComponent(ComponentURI.createComponentUri("planner_favorite_list"));
    }

    @Override
    public void openContactAdvisor(String userName) {
        HashMap<String, String> optionalParams = new HashMap<>();
        String emailSubject;
        // An empty user name switches to the subject text without a name. Otherwise the name is
        // inserted into the formatted subject.
        if (StringUtil.isEmpty(userName)) {
            emailSubject = getString(R.string.bbplanner_base_contact_email_subject_no_user_name);
        } else {
            emailSubject = getString(R.string.bbplanner_base_contact_email_subject, userName);
        }
        optionalParams.put("email_subject", emailSubject);
        // The body key is present but has a null value.
        optionalParams.put("email_body", null);
        startComponent(ComponentURI.createComponentUri("planner_contact_advisor", Component.Mode.MODAL, optionalParams));
    }

    @Override
    public void startUpdateMyInterests() {
        // Opened for a result so onComponentResult can refresh interests. The 100 must match the
        // check there.
        startComponentForResult(ComponentURI.createComponentUri("planner_my_interests_update", Component.Mode.MODAL),
                100);
    }

    @Override
    public Logger getLogger(String action) {
        return TelemetryKit.getInstance().getLogManager().getLogger(action);
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added and still has an activity.
        return isAdded() && getActivity() != null;
    }

    private void setupViews(LayoutInflater inflater, ViewGroup container) {
        // The old content is removed first, so a rebuild on rotation does not stack a second copy
        // of the layout.
        container.removeAllViewsInLayout();
        inflater.inflate(R.layout.bbplanner_base_fragment, container);

        scrollView = (ScrollView) container.findViewById(R.id.main_scroll_view);

        whatToDoNextView = (DiscoverWhatToDoNextView) container.findViewById(R.id.bb_planner_what_to_do_next);
        // The advisor and interests buttons just forward to the presenter.
        whatToDoNextView.setWhatToDoNextListener(new DiscoverWhatToDoNextView.DiscoverWhatToDoNextListener() {
            @Override
            public void onContactAdvisorClicked() {
                presenter.onContactAdvisorClicked();
            }

            @Override
            public void onUpdateInterestClicked() {
                presenter.onUpdateMyInterestsClicked();
            }
        });

        swipeView = (CircularlySwipeView) container.findViewById(R.id.vp_animation_pager);

        favoriteListContainer = container.findViewById(R.id.favorite_list_container);
        favoriteListView = (RecyclerView) container.findViewById(R.id.favorite_list_view);
        favoriteListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each rebuild creates a new, empty adapter, so favorites appear again only after the next
        // setFavorites call. Taps pass the row position to the presenter.
        FavoriteListAdapter adapter = new FavoriteListAdapter(getActivity(), new FavoriteListAdapter.OnFavoriteItemClickListener() {
            @Override
            public void onClick(int position) {
                presenter.onFavoriteItemClicked(position);
            }
        });
        favoriteListView.setAdapter(adapter);
        // The decoration is added to the freshly inflated RecyclerView, so rebuilds do not pile up
        // dividers.
        favoriteListView.addItemDecoration(new FavoriteListDecoration(getActivity()));
        seeAllButton = container.findViewById(R.id.btn_see_all);
        // See All asks the presenter to open the full favorites list.
        seeAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFavoriteViewAllClicked();
            }
        });

        whiteBackgroundView = container.findViewById(R.id.white_bg_view);
    }
}
