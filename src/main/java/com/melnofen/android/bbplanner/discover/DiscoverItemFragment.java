/*
 * Shows one Discover page: the interest-based base page, or a detail page for one item chosen by
 * page type and id. When the view is created it fills the list at once with placeholder items from
 * DiscoverDataUtil, then asks the presenter for modules. The presenter answers through
 * onHandleDiscoverModulesSuccess or onHandleDiscoverModulesError, which replace the list data and
 * add the footer. Item clicks either post EventBus events that DiscoverMainFragment turns into new
 * pages, or open a video, browser or partner screen. The loaded modules are kept so a "view more"
 * row can expand a section without a new request.
 */
package com.melnofen.android.bbplanner.discover;

import com.melnofen.android.bbplanner.discover.view.DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.view.BbLayerHeaderMarqueeTextView;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.base.FragmentWithLoading;
import com.melnofen.android.bbplanner.data.UserPreferenceData;
import com.melnofen.android.bbplanner.discover.activity.DiscoverVideoPlayActivity;
import com.melnofen.android.bbplanner.discover.adapter.DiscoverAdapter;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;
import com.melnofen.android.bbplanner.discover.data.DiscoverJob;
import com.melnofen.android.bbplanner.discover.data.DiscoverPageType;
import com.melnofen.android.bbplanner.discover.data.DiscoverPeople;
import com.melnofen.android.bbplanner.discover.data.DiscoverType;
import com.melnofen.android.bbplanner.discover.data.module.ModuleBase;
import com.melnofen.android.bbplanner.discover.decoration.DiscoverItemDecoration;
import com.melnofen.android.bbplanner.discover.event.DiscoverItemBackEvent;
import com.melnofen.android.bbplanner.discover.event.DiscoverItemEvent;
import com.melnofen.android.bbplanner.discover.util.DiscoverDataUtil;
import com.melnofen.android.bbplanner.discover.util.DiscoverSdkDataUtil;
import com.melnofen.android.bbplanner.discover.view.DiscoverFooterWhatToDoNext;
import com.melnofen.android.bbplanner.partner.PartnerAttributionContract;
import com.melnofen.android.bbplanner.partner.PartnerAttributionFragment;
import com.melnofen.android.bbplanner.settings.UpdateInterestFragment;
import com.melnofen.android.bbplanner.util.WebBrowserUtil;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.SimpleHeaderFooterInfo;
import com.melnofen.android.bbstudentshared.fragment.connect.BbConnectFragment;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.android.bbstudentshared.view.BbLockEventLayout;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DiscoverItemPresenterInterface;
import unnamed.DiscoverItemViewInterface;

/**
 * Acts as the presenter's view, as the adapter's item-click listener and as the footer's listener,
 * so every callback for this page arrives here.
 */
public class DiscoverItemFragment extends FragmentWithLoading implements View.OnClickListener, DiscoverItemViewInterface, DiscoverAdapter.DiscoverItemClickListener, DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener
{
    private final static String EXTRA_TITLE_KEY = "title_key";
    private final static String EXTRA_PAGE_TYPE_KEY = "page_type_key";
    private final static String EXTRA_ID_KEY = "id_key";
    private final static String EXTRA_USER_PREFERENCE_DATA_KEY = "user_preference_data_key";
    /**
     * Set from the arguments in onCreate; it picks the header style, the placeholder items and
     * which presenter request is made.
     */
    private DiscoverPageType pageType;
    private String id;
    private BbLockEventLayout lockEventLayout;
    private ImageView headerIcon;
    private BbLayerHeaderMarqueeTextView headerText;
    private String title;
    private RecyclerView recyclerView;
    private DiscoverAdapter adapter;
    /**
     * Stays null until the first successful load creates it, so the footer is added to the adapter
     * only once.
     */
    private DiscoverFooterWhatToDoNext footerWhatToDoNext = null;
    /**
     * Hold the last loaded modules and the display items built from them; the view-more branch of
     * onItemClicked rebuilds the list from both.
     */
    private List<ModuleBase> moduleList = new ArrayList<>();
    private List<DiscoverBaseData> baseItems = new ArrayList<>();
    private UserPreferenceData userPreferenceData;
    private DiscoverItemPresenterInterface presenter;

    /**
     * The page type travels as its int value and is turned back by
     * DiscoverPageType.getTypeFromValue in onCreate; the base page passes a null id.
     */
    public static Fragment createFragment(DiscoverPageType type, String title, @Nullable String id, @Nullable UserPreferenceData userData)
    {
        Fragment fragment = new DiscoverItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PAGE_TYPE_KEY, type.value());
        bundle.putString(EXTRA_TITLE_KEY, title);
        bundle.putString(EXTRA_ID_KEY, id);
        bundle.putParcelable(EXTRA_USER_PREFERENCE_DATA_KEY, userData);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            pageType = DiscoverPageType.getTypeFromValue(bundle.getInt(EXTRA_PAGE_TYPE_KEY));
            title = bundle.getString(EXTRA_TITLE_KEY);
            id = bundle.getString(EXTRA_ID_KEY);
            userPreferenceData = bundle.getParcelable(EXTRA_USER_PREFERENCE_DATA_KEY);
        }
        // The presenter registers itself with the discover service in its constructor, so
        // onDestroy must call presenter.destroy to unregister it.
        presenter = new DiscoverItemPresenter(this);
        // Loading is started by the fetchData call at the end of onViewCreated instead.
        disableFetchOnResume();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bb_planner_discover_item_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        lockEventLayout = ViewUtil.findViewById(view, R.id.bel_lock_layout);
        headerIcon = ViewUtil.findViewById(view, R.id.iv_header_icon);

        List<DiscoverBaseData> itemsToDisplay;
        // Only the base page hides the header icon; on every other page the icon is a back button
        // handled in onClick.
        switch (pageType)
        {
            case BASE:
                headerIcon.setVisibility(View.GONE);
                itemsToDisplay = DiscoverDataUtil.getBasePreItemsToDisplay(getActivity());
                break;
            default:
                itemsToDisplay = DiscoverDataUtil.getPreItemsToDisplay(getActivity());
                headerIcon.setVisibility(View.VISIBLE);
                headerIcon.setOnClickListener(this);
        }

        headerText = ViewUtil.findViewById(view, R.id.tv_header_text);
        recyclerView = ViewUtil.findViewById(view, R.id.rv_recycler_view);

        // set layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Initialises the charting library's Utils with the application context before the list is
        // populated.
        Utils.init(getActivity().getApplicationContext());

        // set decoration
        DiscoverItemDecoration itemDecoration = new DiscoverItemDecoration(getResources().getDrawable(R.drawable.discover_item_divider), getResources().getDrawable(R.drawable.discover_item_job_footer_divider), getResources().getDimensionPixelSize(R.dimen.planner_discover_item_common_divider_height), getResources().getDimensionPixelSize(R.dimen.planner_discover_item_job_divider_height));
        recyclerView.addItemDecoration(itemDecoration);

        // set adapter
        adapter = new DiscoverAdapter(getActivity());
        // header
        SimpleHeaderFooterInfo dummyHeader = new SimpleHeaderFooterInfo(R.layout.bb_planner_discover_item_dummy_header);
        // The header is registered before any data so it stays the first row of the list.
        adapter.addHeaderInfo(dummyHeader);

        // update data
        adapter.updateData(itemsToDisplay);
        adapter.setDiscoverItemClickListener(this);

        // set adapter
        recyclerView.setAdapter(adapter);
        // update title
        headerText.setText(title);
        headerText.startMarqueeAnimation();

        // load module data
        fetchData();

        // mBottomErrorShadow is inherited from FragmentWithLoading and is moved here, once the
        // views exist.
        adjustErrorShadowPosition();
    }

    /**
     * Left empty, so margin requests from the host do not change this page's layout.
     */
    @Override
    public void setContentMarginBottom(int bottomMargin)
    {
    }

    @Override
    public void fetchData()
    {
        super.fetchData();
        loadDiscoverModules(false);
    }

    /**
     * The base page needs no id; any other page turns its page type into a DiscoverType and then
     * into the SDK module type, and sends that type's int value with the id. forceRefresh is true
     * only when the presenter asks for a reload through doRefreshDiscoverModules.
     */
    private void loadDiscoverModules(boolean forceRefresh)
    {
        switch (pageType)
        {
            case BASE:
                if (forceRefresh)
                {
                    presenter.refreshDiscoverModules();
                }
                else
                {
                    presenter.getDiscoverModules();
                }
                break;
            default:
                PlannerConstantEnum.DiscoverModuleType sdkType = DiscoverSdkDataUtil.convertFromUIDiscoverType(DiscoverType.getTypeFromDiscoverPageType(pageType));
                if (forceRefresh)
                {
                    presenter.refreshDiscoverModulesById(id, sdkType.value());
                }
                else
                {
                    presenter.getDiscoverModulesById(id, sdkType.value());
                }

        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the header icon is given this listener, and it posts a back event that
        // DiscoverMainFragment handles like the back key.
        int vId = v.getId();
        if (vId == R.id.iv_header_icon)
        {
            EventBus.getDefault().post(new DiscoverItemBackEvent());
        }
    }

    @Override
    public void onItemClicked(DiscoverBaseData data)
    {
        // Career, skill and major items open a new page through DiscoverItemEvent, carrying the
        // user preference data along. A people item plays its video only if it has a non-empty
        // URL. A job item opens its apply page. Any view-more row rebuilds the list for its own
        // type. Other types do nothing.
        switch (data.getType())
        {
            case CAREER:
            case SKILL:
            case MAJOR:
                DiscoverItemEvent discoverItemEvent = new DiscoverItemEvent(data.getName());
                discoverItemEvent.setId(data.getId());
                discoverItemEvent.setPageType(DiscoverPageType.getTypeFromDiscoverType(data.getType()));
                discoverItemEvent.setUserPreferenceData(userPreferenceData);
                EventBus.getDefault().post(discoverItemEvent);
                break;
            case PEOPLE:
                // The cast relies on every PEOPLE item being a DiscoverPeople.
                String videoUrl = ((DiscoverPeople) data).getVideoUrl();
                if (StringUtil.isNotEmpty(videoUrl))
                {
                    Context context = getActivity();
                    Intent intent = new Intent();
                    intent.setClass(context, DiscoverVideoPlayActivity.class);
                    intent.setData(Uri.parse(videoUrl));
                    context.startActivity(intent);
                }
                break;
            case JOB:
                openJobApplyPage((DiscoverJob) data);
                break;
            case CAREER_VIEW_MORE:
            case PEOPLE_VIEW_MORE:
            case SKILL_VIEW_MORE:
            case MAJOR_VIEW_MORE:
            case JOB_VIEW_MORE:
                // The rebuilt list goes only to the adapter; baseItems is left unchanged, so it
                // still holds the list built from the last load.
                List<DiscoverBaseData> items = DiscoverDataUtil.getItemsToDisplay(baseItems, moduleList, data.getType());
                adapter.updateData(items);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoadtripNationClicked()
    {
        // The two "powered by" callbacks below open the same two attribution screens as these two.
        PartnerAttributionFragment.startPartnerAttributionFragment(PartnerAttributionContract.Presenter.Type.ROADTRIP_NATION);
    }

    @Override
    public void onBurningGlassClicked()
    {
        PartnerAttributionFragment.startPartnerAttributionFragment(PartnerAttributionContract.Presenter.Type.BURNING_GLASS);
    }

    @Override
    public void onContactAdvisorClicked()
    {
        // The stored user name is passed to the connect screen, which is opened as coming from the
        // planner base page.
        String username = BbLearnApplication.getInstance().getAndroidPrefs().getString("USER_NAME_KEY");

        BbConnectFragment.startConnectFragment(username, BbConnectFragment.ConnectFrom.PLANNER_BASE, true);
    }

    @Override
    public void onUpdateInterestClicked()
    {
        LayerFragment fragment = new UpdateInterestFragment();
        Bundle args = new Bundle();
        // Asks the settings screen to open on the interests section, shown as a modal layer.
        args.putString("planner_setting_what_to_update", "planner_setting_update_interests");
        args.putBoolean("EXTRA_IS_MODAL", true);
        fragment.setArguments(args);
        LayerConductor.getInstance().addLayer(fragment);
    }

    @Override
    public void onPoweredByBurningGlassClicked()
    {
        PartnerAttributionFragment.startPartnerAttributionFragment(PartnerAttributionContract.Presenter.Type.BURNING_GLASS);
    }

    @Override
    public void onPoweredByRoadtripNationClicked()
    {
        PartnerAttributionFragment.startPartnerAttributionFragment(PartnerAttributionContract.Presenter.Type.ROADTRIP_NATION);
    }

    /**
     * isRefresh is not used here; the presenter only calls this method for responses that are not
     * refreshes.
     */
    @Override
    public void onHandleDiscoverModulesError(int errorCode, String message, boolean isRefresh)
    {
        onResponseError(errorCode, message);
    }

    @Override
    public boolean isWithoutCacheData()
    {
        // Always reports that cached data may be present.
        return false;
    }

    @Override
    public void doRefreshDiscoverModules()
    {
        // Called by the presenter after a response flagged as a refresh, and requests the modules
        // again with forceRefresh set.
        loadDiscoverModules(true);
    }

    @Override
    public void onHandleDiscoverModulesSuccess(List<ModuleBase> moduleBaseData, boolean isRefresh)
    {
        // A first load always hides the loading view and replaces the list, even when it is empty.
        // A refresh replaces the list only if it brought modules. Example: the first load gives 3
        // modules and they are shown; a refresh that gives an empty list leaves those 3 on screen.
        if (!isRefresh)
        {
            hideLoadingView(true);
        }
        if (!isRefresh || !CollectionUtil.isEmpty(moduleBaseData))
        {
            showModules(moduleBaseData);
            addFooter();
        }
    }

    @Override
    public void lockUiEvent()
    {
        // Blocks touch events while a request is running; the presenter calls this before each
        // request.
        lockEventLayout.lockEvent();
    }

    @Override
    public void unlockUiEvent()
    {
        lockEventLayout.unLockEvent();
    }

    /**
     * Clears and refills the existing lists so the fields always point to the same list objects;
     * the display items are built for this page's type.
     */
    private void showModules(List<ModuleBase> modules)
    {
        moduleList.clear();
        moduleList.addAll(modules);
        baseItems.clear();
        baseItems.addAll(DiscoverDataUtil.getItemsToDisplay(moduleList, pageType, getActivity()));
        adapter.updateData(baseItems);
    }

    private void addFooter()
    {
        // The null check keeps repeated successful loads from adding a second footer.
        if (footerWhatToDoNext == null)
        {
            footerWhatToDoNext = new DiscoverFooterWhatToDoNext(getActivity());
            footerWhatToDoNext.setWhatToDoNextListener(this);
            adapter.addFooterInfo(footerWhatToDoNext);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregisters the presenter from the service, then stops the header text's marquee
        // animation.
        presenter.destroy();
        headerText.stopMarqueeAnimation();
    }

    public void pushToBack()
    {
        // Pauses the header marquee; popToTop resumes it.
        headerText.pauseMarqueeAnimation();
    }

    public void popToTop()
    {
        headerText.resumeMarqueeAnimation();
    }

    //JOB
    private void openJobApplyPage(DiscoverJob job)
    {
        String applyUrl = job.getJobApplyUrl();
        String title = job.getName();

        // Opens the job's apply URL in the in-app browser, titled with the job name.
        WebBrowserUtil.openInnerWebBrowser(getActivity(), applyUrl, title);
    }

    public void adjustErrorShadowPosition()
    {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBottomErrorShadow.getLayoutParams();
        // The error shadow's top margin is set to the shared subtitle height dimension.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.shared_subtitle_height_size);
        mBottomErrorShadow.setLayoutParams(params);
    }
}
