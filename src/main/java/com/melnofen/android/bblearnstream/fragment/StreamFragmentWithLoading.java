/*
 * Shows the stream of course activity as a pull-to-refresh RecyclerView and opens the matching
 * screen when an item is tapped. A StreamPresenter built in createPresenter calls back into this
 * fragment. parseResponse turns the sorted response sections into the rows list plus a list of
 * pending adapter updates. onStreamLoaded, onRefreshResponseHandled and handleErrorResponse then
 * hand rows to the StreamAdapter. The start methods and the static handleRowClick build a string
 * map and start a component by URI, going through startRwdComponent when an RWD URL is present.
 * Review prompt flags and the telemetry id are kept in fields and carried through the saved
 * instance state.
 */
package com.melnofen.android.bblearnstream.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.util.ResUtil;
import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.StreamDataProvider;
import com.melnofen.android.bblearnstream.StreamModuleList;
import com.melnofen.android.bblearnstream.adapter.StreamAdapter;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamDiscussionGroupBean;
import com.melnofen.android.bblearnstream.bean.BbStreamDiscussionThreadBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradedDiscussionGroupBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradedDiscussionThreadBean;
import com.melnofen.android.bblearnstream.bean.BbStreamNonCalculatedItemBean;
import com.melnofen.android.bblearnstream.bean.BbStreamObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamResponseData;
import com.melnofen.android.bblearnstream.bean.BbStreamSectionBean;
import com.melnofen.android.bblearnstream.constants.StreamSectionType;
import com.melnofen.android.bblearnstream.data.StreamHeader;
import com.melnofen.android.bblearnstream.data.StreamItem;
import com.melnofen.android.bblearnstream.data.StreamItemSkeleton;
import com.melnofen.android.bblearnstream.data.StreamNoUpdatesToday;
import com.melnofen.android.bblearnstream.data.StreamRow;
import com.melnofen.android.bblearnstream.util.ErrorInfoUtil;
import com.melnofen.android.bblearnstream.util.StreamParseResponseUtil;
import com.melnofen.android.bblearnstream.util.StreamReviewPromptTelemetryUtil;
import com.melnofen.android.bblearnstream.util.StreamReviewPromptUtil;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsEvent;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.AndroidUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.LargeDataCache;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ContentTypeHelper;
import unnamed.DispatchRunnable3;
import unnamed.FtueClickHandler;
import unnamed.PullRefreshListener;
import unnamed.StreamAdapterUpdate;
import unnamed.StreamEventClickHandler;
import unnamed.StreamRefreshTask;
import unnamed.StreamRetryAction;
import unnamed.SwitchOnClickListener;

/**
 * Serves as the stream view for StreamPresenter, and as listener for the review prompt dialog's
 * buttons and its dismissal.
 */
public class StreamFragmentWithLoading extends LayerFragmentWithLoading implements BbKitAlertDialog.AlertDialogListener, DialogInterface.OnDismissListener, StreamPresenter.StreamViewer {
    /**
     * Bundle key under which handleRowClick passes the stream id of an admin alert or system
     * announcement.
     */
    public static final String KEY_STREAM_ENTRY_ID = "streamEntryId";
    public static final String KEY_PEEK_TYPE = "key_peek_type";
    private static final String KEY_REVIEW_PROMPT_REMOVED = "review_prompt_removed";
    private static final String KEY_REVIEW_PROMPT_TO_MARKET = "is_to_market_review_prompt_dialog";
    private static final String TAG_REVIEW_PROMPT_DIALOG = "tag_review_prompt_dialog";
    private static final String TAG = "StreamFragmentWithLoading";
    private static final String TAG_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";
    

    /**
     * Request code for every component started through startRwdComponent.
     */
    private static final int REQUEST_CODE = 1234;

    /**
     * Wraps the RecyclerView; it is also the content view handed to the loading layer, so it is
     * null until onViewCreated runs.
     */
    public BbKitRefreshableRecyclerViewLayout refreshableLayout;
    public BbKitPullToRefreshLayout pullToRefreshLayout;
    public StreamPresenter presenter;
    public RecyclerView recyclerView;
    public StreamAdapter adapter;
    public RecyclerView.OnScrollListener scrollListener;
    public RelativeLayout snackBarContainer;
    public BbTextView dashboardButton;

    public FrameLayout titleBarContainer;
    /**
     * Rows currently shown: replaced wholesale by parseResponse and createPlaceholderRows, and
     * passed to the adapter by the load and refresh callbacks.
     */
    public List<StreamRow> rows;
    /**
     * Compared by reference, not by content, in isWithoutCacheData.
     */
    public ArrayList<StreamRow> cachedRows;

    /**
     * Adapter updates computed while parsing the latest response.
     */
    public ArrayList<StreamAdapterUpdate> pendingUpdates;

    /** review prompt state */
    public boolean reviewPromptRemoved;
    /**
     * True when the open review prompt leads to the store listing rather than the in-app feedback
     * screen; it decides both the primary action and the telemetry dialog name.
     */
    public boolean toMarketReviewPrompt;
    public BbKitAlertDialog reviewPromptDialog;
    /**
     * Set when the primary action throws; onDismiss passes it to the presenter.
     */
    public boolean reviewPromptError;
    /**
     * telemetry field, used to group different telemetry logs
     */
    public String telemetryId;

    /**
     * Created or fetched in createPresenter with this component's id and name, then shared with
     * the presenter.
     */
    public StreamDataProvider dataProvider;
    /**
     * Last dashboard flag from the presenter; it is applied in onViewCreated, because
     * shouldShowDashboard may arrive before the views exist.
     */
    public boolean dashboardVisible;

    public final BbKitDoubleTapChecker doubleTapChecker = new BbKitDoubleTapChecker();
    private final static String STREAM_SCREEN_NAME = "stream";
    //Record the latest data update position
    public int newItemPosition = -1;

    public AnalyticsUtil analyticsUtil;

    @Override
    public StreamPresenter createPresenter() {
        // The data provider manager returns an existing provider for this component id when one
        // exists, so the presenter and this fragment share one provider.
        dataProvider = (StreamDataProvider) getAppKit().getDataProviderManager()
                .createOrGetDataProvider(getComponentId(),getComponentName());
        presenter = new StreamPresenter(this,dataProvider);
        return presenter;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public View getContentView() {
        // Null before onViewCreated assigns the layout.
        return refreshableLayout;
    }

    @Override
    public String getScreenTag() {
        // Screen name "stream" with the network status tag appended, so analytics can tell online
        // and offline visits apart.
        return STREAM_SCREEN_NAME + TelemetryUtil.getPageNetworkStatusTag(requireContext());
    }

    @Override
    public void handleErrorResponse(int responseCode, CommonException exception, boolean isDataFromCache) {
        // Maps the raw response code onto ResponseStatusEnum; an SC_OK code counts as success even
        // when an exception is also passed.
        ResponseStatusEnum status = ResponseStatusEnum.typeOfValue(responseCode);
        if (status == ResponseStatusEnum.SC_OK) {
            // Success: the adapter receives rows already built by parseResponse, without a notify
            // call from here.
            adapter.updateRowsWithoutNotifyingAdapter(rows);

        } else if (!rows.isEmpty() && rows.get(0) instanceof StreamItemSkeleton) {
            //there is no cached data and got network error, show empty data
            createPlaceholderRows();
           // The skeleton rows are replaced by the Today header plus the no-updates row, so a
           // failed first load still shows a section instead of loading placeholders.
           adapter.updateRowsWithoutNotifyingAdapter(rows);
        }
        // Stored before loadingFinished so the loading layer sees the final status.
        mResponseStatus = status;
        loadingFinished();
        dismissRefreshProgress();
        if (exception != null) {
            // The offline bar with a retry action appears only when the data did not come from
            // cache and the error is an offline one; any other exception shows the generic error
            // view.
            if (!isDataFromCache && isOfflineModeError(exception)) {
                showOfflineMsg(new StreamRetryAction(this));
            } else {
                showError(ErrorInfoUtil.toErrorInfo(exception));
            }
        }
    }

    @Override
    public boolean isBaseLayer() {
        return true;
    }

    @Override
    public boolean isWithoutCacheData() {
        // Reference comparison: true only when rows is the very same list object as cachedRows;
        // two lists with equal contents still return false.
        return rows == cachedRows;
    }

    public final void dismissRefreshProgress() {
        // Nothing to undo unless a pull-to-refresh spinner is showing.
        if (pullToRefreshLayout.isPullToRefreshInProgress()) {
            if (getActivity() != null) {
                // Posts a StreamRefreshTask with code 2 to the UI thread; skipped when the
                // fragment has no activity, but the spinner is still dismissed.
                getActivity().runOnUiThread(new StreamRefreshTask(this, 2));
            }
            pullToRefreshLayout.dismissPullToRefreshLoading();
        }
    }

    @Override
    public void onRefreshResponseHandled() {
        if (adapter != null) {
            // The adapter reports whether any rows were inserted; only then is the list scrolled
            // to the top, so new items at the head are seen.
            boolean hasInsert = adapter.updateRowsWithoutNotifyingAdapter(rows);

            loadingFinished();
            dismissRefreshProgress();
            if (hasInsert) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The application's base context is pointed at the attaching context before super.onAttach
        // runs.
        BbAppKitApplication app = (BbAppKitApplication) getContext().getApplicationContext();
        if(null != app) {
            app.setBaseContext(context);
        }
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BbKitFtueDialog.onConfigurationChanged();
        // Padding depends on orientation and width, so it is recomputed for each configuration
        // change.
        applyTabletPadding(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved prompt state to restore.
        if (savedInstanceState != null) {
            reviewPromptRemoved = savedInstanceState.getBoolean(KEY_REVIEW_PROMPT_REMOVED);
            toMarketReviewPrompt = savedInstanceState.getBoolean(KEY_REVIEW_PROMPT_TO_MARKET);
            // The fragment manager may still hold the prompt dialog under its tag; a recreated
            // dialog has no link to this new fragment, so its listeners are set again and it stays
            // non-cancelable.
            reviewPromptDialog = (BbKitAlertDialog) requireFragmentManager().findFragmentByTag(TAG_REVIEW_PROMPT_DIALOG);
            if (reviewPromptDialog != null) {
                reviewPromptDialog.setCancelable(false);
                reviewPromptDialog.setAlertDialogListener(this);
                reviewPromptDialog.setOnDismissListener(this);
            }
        }

        // Fresh empty lists; since they are distinct objects, isWithoutCacheData returns false
        // until rows is assigned cachedRows itself.
        rows = new ArrayList<>();
        cachedRows = new ArrayList<>();

        mResponseStatus = ResponseStatusEnum.SC_OK;
        // presenter is used here, so createPresenter must already have run when onCreate is
        // reached.
        presenter.onInitService();
        analyticsUtil = AnalyticsUtil.INSTANCE;

        // initialize the global webview
        BbAppKitApplication app = (BbAppKitApplication)getContext().getApplicationContext();
        if(null != app) {
            WebView webView = app.getGlobalWebView();
            // The global web view is created or reloaded only when it is missing or has no URL
            // yet, so a page already loaded is left in place.
            if(null == webView || StringUtil.isEmpty(webView.getUrl())) {
                app.initGlobalWebviewWithUrl();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregistering happens only in
        // onDestroy, so the check keeps the fragment from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stream_view, container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onStart; after this, snackbar events no longer reach
        // the fragment.
        EventBus.getDefault().unregister(this);
        presenter.destroyService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pull-to-refresh stays off until onStreamLoaded turns it back on, so no user refresh can
        // start before the stream has loaded.
        pullToRefreshLayout.setDisableRefresh(true);
        setTitle(getString(R.string.stream_title));

        presenter.fetchFtueStatus();
        // Cached sections are requested on every resume, which leads on to the presenter's load
        // callbacks.
        presenter.getCachedStreamSections();
        AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.STREAM);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs after either button dismisses the dialog; reviewPromptError is only ever set by a
        // failed primary action.
        presenter.notifyReviewPromptCompleted(reviewPromptError);
    }

    @Override
    public void onTapSecondaryButton() {
        //on tap negative button
        if (!isAdded() || isDetached()) {
            return;
        }
        if (reviewPromptDialog != null) {
            reviewPromptDialog.dismiss();
            // Logs answer "0" under the dialog name picked by toMarketReviewPrompt.
            StreamReviewPromptTelemetryUtil.log(telemetryId, StreamReviewPromptTelemetryUtil.getSecondDialogName(toMarketReviewPrompt)
                    , "0", getActivity());
        }

    }

    @Override
    public void onTapPrimaryButton() {
        //on tap positive button
        if (!isAdded() || isDetached()) {
            return;
        }
        if (reviewPromptDialog != null) {
            try {
                // toMarketReviewPrompt picks between the store listing and the feedback component.
                if (toMarketReviewPrompt) {
                    IntentUtil.openStoreListingInAppMarket(BbBaseApplication.getInstance());

                } else {
                    startComponent(StreamModuleList.toFeedbackUri());

                }

                // Logs answer "1" only when opening the target did not throw.
                StreamReviewPromptTelemetryUtil.log(telemetryId, StreamReviewPromptTelemetryUtil.getSecondDialogName(toMarketReviewPrompt)
                        , "1", getActivity());

            } catch (Exception e) {
                reviewPromptError = true;
                Logr.error(TAG, e);
            } finally {
                // The dialog is dismissed whether or not the action failed, so onDismiss always
                // reports completion along with the error flag.
                reviewPromptDialog.dismiss();

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //log the event of accessing stream
        analyticsUtil.logAnalyticsEvent(
                new AnalyticsEvent("stream_access",
                        AnalyticsConstants.AnalyticsContentType.SCREEN));

        refreshableLayout = (BbKitRefreshableRecyclerViewLayout) view.findViewById(R.id.stream_recycler_view);
        pullToRefreshLayout = (BbKitPullToRefreshLayout) view.findViewById(R.id.stream_view);
        // Asks the presenter for the dashboard flag; its answer comes back through
        // shouldShowDashboard.
        presenter.getDashboardVisibilityStatus();

        pullToRefreshLayout.setPullToRefreshListener(new PullRefreshListener(this));
        snackBarContainer = view.findViewById(R.id.root_feedback_snackbar);
        // The RecyclerView belongs to the refreshable layout, not to the inflated view hierarchy
        // directly.
        recyclerView = refreshableLayout.getRecyclerView();

        titleBarContainer = (FrameLayout)view.findViewById(R.id.stream_title_bar_container);
        dashboardButton = (BbTextView)view.findViewById(R.id.stream_title_bar_dashboard_tv);
        // Applies the dashboard flag known so far; a later answer goes through
        // shouldShowDashboard.
        updateDashboardVisibility(dashboardVisible);
        updateToolbar(dashboardVisible);
        // Uses the system resources' configuration for the first padding pass; later passes get
        // the configuration from onConfigurationChanged.
        applyTabletPadding(Resources.getSystem().getConfiguration());
        bindBottomNavWithRecyclerViewScroll();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two prompt flags and the telemetry id are saved; rows are rebuilt from the
        // presenter after recreation.
        outState.putBoolean(KEY_REVIEW_PROMPT_REMOVED, reviewPromptRemoved);
        outState.putBoolean(KEY_REVIEW_PROMPT_TO_MARKET, toMarketReviewPrompt);
        StreamReviewPromptTelemetryUtil.saveTelemetryId(outState, telemetryId);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Read after the view state is restored, so insertReviewPromptIfNeeded or later logs
        // continue the same telemetry group.
        telemetryId = StreamReviewPromptTelemetryUtil.restoreTelemetryId(savedInstanceState);
    }

    public final ArrayList<StreamRow> createPlaceholderRows() {
        ArrayList<StreamRow> streamRows = new ArrayList<>();
        // Builds Today header, then the no-updates row: two rows, header first.
        streamRows.add(0, new StreamHeader(false, ResUtil.getString(R.string.stream_section_today)));
        streamRows.add(1, new StreamNoUpdatesToday());

        // Side effect: rows now points at the new placeholder list, which callers rely on.
        this.rows = streamRows;
        return streamRows;
    }

    @Override
    public void parseResponse(@NonNull BbStreamResponseData bbStreamResponseData) {
        // AndroidUtil guard before parsing; the view work in this method is posted with
        // runOnUiThread instead of being done inline.
        AndroidUtil.throwExceptionOnUiThread();

        // Reset so that only the first new item in this response is recorded.
        newItemPosition = -1;
        if (getActivity() != null) {
            // Posts a StreamRefreshTask with code 0 to the UI thread before the rows are rebuilt.
            getActivity().runOnUiThread(new StreamRefreshTask(this, 0));
        }
        // indexPerSection is the insert position for the next item; preSectionSizeAdded counts the
        // rows in tmpRows that belong to sections already finished.
        int indexPerSection = 0;
        int preSectionSizeAdded = 0;
        List<BbStreamSectionBean> streamSectionBeen = bbStreamResponseData.getStreamSectionBeen();
        int sectionType;
        ArrayList<StreamRow> tmpRows = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(streamSectionBeen)) {
            // Create Streamrows
            Collections.sort(streamSectionBeen, new StreamParseResponseUtil.SectionTypeComparator());
            // the section to insert the review prompt into
            StreamSectionType reviewDialogSectionType = StreamReviewPromptUtil.whichSectionToInsert(streamSectionBeen, reviewPromptRemoved,
                    bbStreamResponseData.isReviewPromptEnabled());
            // Items of each section are inserted first, then its header is put in front of them at
            // preSectionSizeAdded, and preSectionSizeAdded is moved past the header, the items and
            // any review prompt.
            for (BbStreamSectionBean streamSectionBean: streamSectionBeen) {
                sectionType = streamSectionBean.getSectionType();
                StreamSectionType type = StreamSectionType.getTypeFromValue(sectionType);
                List<BbStreamObjectBean> streamObjectBeen = streamSectionBean.getStreamObjects();
                // items of this section start right after the rows of the previous sections
                indexPerSection = preSectionSizeAdded;
                //Sections not empty, insert the items in this section.
                if (CollectionUtil.isNotEmpty(streamObjectBeen)) {
                    for (BbStreamObjectBean streamObjectBean: streamObjectBeen) {
                        // A null item is logged and skipped, so it neither takes a slot nor moves
                        // indexPerSection.
                        StreamItem item = StreamParseResponseUtil.createStreamItem(getActivity(), streamObjectBean, streamSectionBean);
                        if (item != null) {
                            tmpRows.add(indexPerSection, item);
                            indexPerSection++;
                            //record the latest data update position
                            if (streamObjectBean.getIsNew() && newItemPosition == -1) {
                                // indexPerSection was just incremented, so this is the item's
                                // index plus one; once the section header is inserted in front,
                                // the item moves up by one and sits at this position.
                                newItemPosition = indexPerSection;
                                FragmentActivity activity = getActivity();
                                if (newItemPosition != -1 && activity != null) {
                                    // Posts a StreamRefreshTask with code 1 to the UI thread for
                                    // the first new item only.
                                    activity.runOnUiThread(new StreamRefreshTask(this, 1));
                                }
                            }
                        } else {
                            Logr.error("Attempting to create stream item from bean resulted in null object; bean = " + streamObjectBean);
                        }
                    }
                }

                // Number of items this section actually added; e.g. 3 beans with one null item
                // give sectionAdded 2.
                int sectionAdded = indexPerSection - preSectionSizeAdded;
                switch (type) {
                    case ATTENTION:
                        // Attention has no header and takes no space when empty; with 2 items
                        // starting at 0 the list becomes header, a, b and preSectionSizeAdded
                        // becomes 3.
                        if (sectionAdded > 0) {
                            String title = ResUtil.getString(R.string.stream_section_attention);
                            tmpRows.add(preSectionSizeAdded, new StreamHeader(true, title));
                            preSectionSizeAdded += sectionAdded + 1;
                        }
                        break;

                    // Today is the one section that always shows: its header is added even when
                    // the section has no items.
                    case TODAY:
                        String title = ResUtil.getString(R.string.stream_section_today);
                        tmpRows.add(preSectionSizeAdded, new StreamHeader(false, title));
                        preSectionSizeAdded ++;
                        if (sectionAdded > 0) {
                            // Moves past the Today items; the prompt may add one more row.
                            preSectionSizeAdded = insertReviewPromptIfNeeded(tmpRows, preSectionSizeAdded + sectionAdded, reviewDialogSectionType, type);

                        } else {
                            // An empty Today section gets a no-updates row under its header, so it
                            // takes two rows; e.g. starting at 3, the header goes to 3, the row to
                            // 4, and the count becomes 5.
                            tmpRows.add(preSectionSizeAdded, new StreamNoUpdatesToday());
                            preSectionSizeAdded ++;
                        }
                        break;

                    case UPCOMING:
                        if (sectionAdded > 0) {
                            title = ResUtil.getString(R.string.stream_section_upcoming);
                            tmpRows.add(preSectionSizeAdded, new StreamHeader(false, title));
                            // Counts the header with the items, so e.g. 2 items starting at 5 move
                            // preSectionSizeAdded to 8.
                            sectionAdded++;
                            preSectionSizeAdded += sectionAdded;
                            // Only the section chosen by whichSectionToInsert gets the prompt;
                            // when it is added, one more row is counted.
                            preSectionSizeAdded = insertReviewPromptIfNeeded(tmpRows, preSectionSizeAdded, reviewDialogSectionType, type);

                        }
                        break;


                    case RECENT:
                        if (sectionAdded > 0) {
                            title = ResUtil.getString(R.string.stream_section_recent);
                            tmpRows.add(preSectionSizeAdded, new StreamHeader(false, title));
                            sectionAdded++;
                            preSectionSizeAdded += sectionAdded;
                            preSectionSizeAdded = insertReviewPromptIfNeeded(tmpRows, preSectionSizeAdded, reviewDialogSectionType, type);

                        }
                        break;

                    case THIS_WEEK:
                        if (sectionAdded > 0) {
                            title = ResUtil.getString(R.string.stream_section_this_week);
                            tmpRows.add(preSectionSizeAdded, new StreamHeader(false, title));
                            sectionAdded++;
                            preSectionSizeAdded += sectionAdded;
                            preSectionSizeAdded = insertReviewPromptIfNeeded(tmpRows, preSectionSizeAdded, reviewDialogSectionType, type);

                        }
                        break;


                    case LAST_WEEK:
                        if (sectionAdded > 0) {
                            title = ResUtil.getString(R.string.stream_section_last_week);
                            tmpRows.add(preSectionSizeAdded, new StreamHeader(false, title));
                            sectionAdded ++;
                            preSectionSizeAdded += sectionAdded;
                            preSectionSizeAdded = insertReviewPromptIfNeeded(tmpRows, preSectionSizeAdded, reviewDialogSectionType, type);

                        }
                        break;


                    case OLDER:
                        if (sectionAdded > 0) {
                            title = ResUtil.getString(R.string.stream_section_previous_week);
                            tmpRows.add(preSectionSizeAdded, new StreamHeader(false, title));
                            sectionAdded++;
                            preSectionSizeAdded += sectionAdded;
                            preSectionSizeAdded = insertReviewPromptIfNeeded(tmpRows, preSectionSizeAdded, reviewDialogSectionType, type);

                        }
                        break;
                    default:
                        // An unknown type adds no header and leaves preSectionSizeAdded where it
                        // was.
                        Logr.error("Unknown stream section type from sdk: " + sectionType);
                }
            }

        } else {
            // createPlaceholderRows also assigns rows, so the previous rows are restored for the
            // diff below.
            List<StreamRow> previousRows = rows;
            tmpRows = createPlaceholderRows();
            rows = previousRows;
        }

        // A new list for each response; hasUpdateAt reads this list as it grows below.
        pendingUpdates = new ArrayList<>();

        // With nothing shown before, no diff is needed: the new list becomes rows with one update
        // covering every index, e.g. 5 rows give (0, 4).
        if (CollectionUtil.isEmpty(rows)) {
            rows = tmpRows;
            if (CollectionUtil.isNotEmpty(tmpRows)) {
                pendingUpdates.add(new StreamAdapterUpdate(0, tmpRows.size() - 1));
            }
            return;
        }

        List<StreamRow> old = rows;
        // Works on a copy of the old rows, brought step by step into the new order while each step
        // is recorded in pendingUpdates.
        List<StreamRow> updated = new ArrayList<>(old);


        // Example, old A B C and new B C D: B moves 1 to 0, then C moves 2 to 1, giving B C A; D
        // is not found, so (2, 2) is recorded and D inserted, giving B C D A; the trailing A is
        // then removed as (3, 3).
        for (int n = 0; n < tmpRows.size(); n++)
        {
            StreamRow newJ = tmpRows.get(n);

            // Positions past the end of the working copy go to the bulk append in the else branch.
            if (n < updated.size()) {
                //比较old, 找到newJ匹配的，插入
                int i = n;
                // Only positions n and later are searched, since 0 to n-1 already match the new
                // order.
                while (i < updated.size()) {
                    StreamRow oldI = updated.get(i);
                    // Rows are matched by id; StringUtil.equals does the comparison.
                    if (StringUtil.equals(newJ.getId(), oldI.getId())) {
                        break;
                    }
                    i++;
                }

                if (i < updated.size()) {
                    int moveFrom = i;
                    int moveTo = n;
                    if (moveFrom != moveTo) {
                        // The move is recorded as (from, to) and applied to the working copy, so
                        // later searches see the new order.
                        pendingUpdates.add(new StreamAdapterUpdate(moveFrom, moveTo));
                        StreamRow moved = updated.remove(moveFrom);
                        updated.add(moveTo, moved);
                    }
                }

                //没有匹配上，则为新增
                if (i == updated.size()) {
                    pendingUpdates.add(new StreamAdapterUpdate(n, n));
                    updated.add(n, newJ);
                }

            } else {
                // All remaining new rows are appended as one range, e.g. 2 matched rows and 5 new
                // ones record (2, 4).
                pendingUpdates.add(new StreamAdapterUpdate(n, tmpRows.size() - 1));
                updated.addAll(tmpRows.subList(n, tmpRows.size()));
                break;
            }
        }

        // After the loop, every row past tmpRows.size() is a leftover from the old list.
        if (tmpRows.size() < updated.size()) {
            int removeFrom = tmpRows.size();
            int removeTo = updated.size() - 1;
            pendingUpdates.add(new StreamAdapterUpdate(removeFrom, removeTo));
            // Removing at removeFrom each time works because each removal shifts the next leftover
            // into that index; e.g. removing (3, 5) takes index 3 three times.
            for (int i = removeFrom; i <= removeTo; i++) {
                updated.remove(removeFrom);
            }
        }

        // Second pass: finds rows whose content changed and neighbours of changed positions that
        // need their own update.
        for (int n2 = 0; n2 < updated.size(); n2++) {
            StreamRow oldItem = updated.get(n2);


            // A row whose position is already covered, or whose toString equals the new row's,
            // needs no content update for itself.
            if (hasUpdateAt(n2) || StringUtil.equals(oldItem.toString(), tmpRows.get(n2).toString())) {

                // When the next position has an update, this row gets a single-position update if
                // it is a header, or if it is followed by a header or by nothing.
                if (hasUpdateAt(n2 + 1)) {
                    StreamRow followingItem = null;
                    if (n2+1 < updated.size()) {
                        followingItem = updated.get(n2+1);
                    }
                    if (followingItem == null || followingItem instanceof StreamHeader) {
                        pendingUpdates.add(new StreamAdapterUpdate(n2, n2));
                    }



                    if (oldItem instanceof StreamHeader) {
                        pendingUpdates.add(new StreamAdapterUpdate(n2, n2));
                    }
                }
            } else {
                // Same position but different text, so the row is recorded as changed in place.
                pendingUpdates.add(new StreamAdapterUpdate(n2, n2));
            }
        }

        // From here on rows is the new list; the adapter receives it later through
        // onRefreshResponseHandled, handleErrorResponse or onStreamLoaded.
        rows = tmpRows;
    }

    @Override
    public void showSkeletonLoader() {
        if(getActivity() != null) {
            // Posts DispatchRunnable3 with code 9 to the UI thread; nothing happens when the
            // fragment has no activity.
            getActivity().runOnUiThread(new DispatchRunnable3(9, this));
        }
    }

    @Override
    public void populateHeaderView(View rootView) {
        super.populateHeaderView(rootView);
        getToolbar().setTitle(getString(R.string.stream_title));
    }
    /**
     * Opens a course file item in the file viewer.
     */
    public final void startCourseFile(BbStreamCourseOutlineObjectBean courseItem) {
        String view_url = courseItem.getViewUrl();
        // An empty view URL is logged with the course id and replaced by "", so the map never
        // holds a null view_url.
        if (StringUtil.isEmpty(view_url)) {
            AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent(TAG + "#startBlogWiKiJournalComponent",
                    "courseItem.getViewUrl() returned null/empty", courseItem.getCourse().getId());
            view_url = "";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseItem.getCourse().getId());
        map.put("content_id", courseItem.getId());
        map.put("file_name", courseItem.getTitle());
        // The outline type goes in as its string form; every map value must be a String.
        map.put("content_type", courseItem.getCourseOutLineType() + "");
        map.put("view_url", view_url);
        map.put("is_organization", String.valueOf(courseItem.getCourse().isOrganization()));
        // Opens the "file_view" component with the map as its parameters.
        startComponent(ComponentURI.createComponentUriInternal("file_view",
                map));
    }

    /**
     * Start discussion group fragment
     */
    public void startDiscussions(BbStreamCourseOutlineObjectBean courseItem) {

        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseItem.getCourse().getId());
        String courseName = "";
        String discussionGroupId = "";
        String title = "";
        boolean isGraded = false;
        String id = "";

        // Only graded or plain discussion group beans are handled; any other bean returns without
        // opening anything.
        if (courseItem instanceof BbStreamGradedDiscussionGroupBean) {
            BbStreamGradedDiscussionGroupBean dgb = (BbStreamGradedDiscussionGroupBean) courseItem;
            courseName = dgb.getCourse().getName();
            discussionGroupId = dgb.getDiscussionGroupId();
            id = dgb.getId();
            title = dgb.getTitle();
            isGraded = dgb.isGraded();
        } else if (courseItem instanceof BbStreamDiscussionGroupBean) {
            BbStreamDiscussionGroupBean dgb = (BbStreamDiscussionGroupBean) courseItem;
            courseName = dgb.getCourse().getName();
            discussionGroupId = dgb.getDiscussionGroupId();
            id = dgb.getId();
            title = dgb.getTitle();
            isGraded = dgb.isGraded();
        } else {
            return;
        }

        map.put("thread_content_id",id);
        map.put("group_id", discussionGroupId);
        map.put("parent_folder_id", "");

        // is_graded_group is always "false" here; the graded state decides only which ContentType
        // is passed to ContentTypeHelper.
        map.put("is_graded_group", String.valueOf(false));
        map.put("is_organization",
                String.valueOf(false));
        map.put("title",title);

        if (isGraded) {
            StringBuilder sb = new StringBuilder();
            ContentTypeHelper.putContentType(ContentType.GRADED_DISCUSSION_GROUP, sb, "", map, "content_type");
        } else {
            StringBuilder sb = new StringBuilder();
            ContentTypeHelper.putContentType(ContentType.DISCUSSION_GROUP, sb, "", map, "content_type");
        }
        String rwdUrl = courseItem.getRwdUrl();
        // With an item RWD URL the group opens in the RWD view with course name and content id
        // added; otherwise the "course_discussion_group" component opens.
        if (hasText(rwdUrl)) {
            map.put("course_name", courseName);
            map.put("content_id", courseItem.getId());
            startRwdComponent(courseItem.getRwdUrl(), courseItem.getTitle(), map);
        } else {
            startComponent(ComponentURI.createComponentUriInternal("course_discussion_group",
                    map));
        }
    }

    /**
     * Start course Journal page, if the course allow RWD, the RWD page of journal will open.
     */
    public void startJournal(BbStreamCourseOutlineObjectBean courseItem) {
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseItem.getCourse().getId());
        map.put("coursework_id", courseItem.getId());
        map.put("is_organization", String.valueOf(courseItem.getCourse().isOrganization()));
        map.put("title", courseItem.getTitle());
        // The journal's route depends on the course's RWD URL, not on the item's own.
        if (hasText(courseItem.getCourse().getRwdUrl())) {
            //如果Course已RWD化，跳转GlobalWebview
            StringBuilder sb = new StringBuilder();
            map.put("content_id", courseItem.getId());
            ContentTypeHelper.putContentType(ContentType.JOURNAL, sb, "", map, "content_type");
            map.put("course_name", courseItem.getCourse().getName());
            startRwdComponent(courseItem.getCourse().getRwdUrl(), courseItem.getTitle(), map);
        } else {
            // A course without an RWD URL opens the "coursejournal" component.
            startComponent(ComponentURI.createComponentUriInternal("coursejournal",
                    map));
        }
    }

    public final void startRwdComponent(String rwdUrl, String title, HashMap<String, String> map) {
        // rwdUrl is appended as given to the school base URL, so an empty rwdUrl leaves just the
        // base URL.
        String url = CommonUtil.getSchoolBaseUrl() + rwdUrl;
        // Writes into the caller's map, so the caller's entries are kept and these keys overwrite
        // any of the same name.
        map.put("view_url", url);
        map.put("file_name", title);
        map.put("title", title);
        map.put("rwd_back_title", getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_stream_back_button_title));
        // The tag name is used as both key and value.
        map.put(TAG_LOAD_IN_GLOBAL_WEB_VIEW, TAG_LOAD_IN_GLOBAL_WEB_VIEW);
        map.put("from_stream", Boolean.TRUE.toString());

        String uri = ComponentURI.createComponentUriInternal("course_rwd_file_View", map);
        // Started for a result with REQUEST_CODE.
        startComponentForResult(uri, REQUEST_CODE);
    }

    /**
     * Start discussion response thread page, if the course allow RWD, the RWD page will open.
     */
    public final void startDiscussionThread(BbStreamCourseOutlineObjectBean courseItem) {

        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseItem.getCourse().getId());
        String courseName = courseItem.getCourse().getName();
        String discussionId = "";
        String discussionGroupId = "";
        String contentId = "";
        boolean isGraded = false;

        // Both thread bean types read the same fields; every id falls back to "" so the map holds
        // no nulls.
        if (courseItem instanceof BbStreamGradedDiscussionThreadBean) {
            BbStreamGradedDiscussionThreadBean dgb = (BbStreamGradedDiscussionThreadBean) courseItem;
            discussionId = dgb.getDiscussionId() == null ? "" : dgb.getDiscussionId();
            discussionGroupId = dgb.getDiscussionGroup() == null ? "" : dgb.getDiscussionGroup().getDiscussionGroupId();
            discussionGroupId = discussionGroupId == null ? "" : discussionGroupId;
            contentId = dgb.getId();
            contentId = contentId == null ? "" : contentId;
            // For thread beans the item title replaces the course name, and the same value is used
            // for both title and course_name below.
            courseName = dgb.getTitle();
            isGraded = dgb.isGraded();
        } else if (courseItem instanceof BbStreamDiscussionThreadBean) {
            BbStreamDiscussionThreadBean dgb = (BbStreamDiscussionThreadBean) courseItem;
            discussionId = dgb.getDiscussionId() == null ? "" : dgb.getDiscussionId();
            discussionGroupId = dgb.getDiscussionGroup() == null ? "" : dgb.getDiscussionGroup().getDiscussionGroupId();
            discussionGroupId = discussionGroupId == null ? "" : discussionGroupId;
            contentId = dgb.getId();
            contentId = contentId == null ? "" : contentId;
            courseName = dgb.getTitle();
            isGraded = dgb.isGraded();
        }
        // A bean of neither thread type keeps empty ids and the course's real name.
        map.put("thread_id", discussionId);
        map.put("thread_content_id", contentId);
        map.put("group_id", discussionGroupId);
        map.put("parent_folder_id", "");

        map.put("is_graded_group", String.valueOf(false));
        map.put("is_organization",
                String.valueOf(false));
        map.put("is_graded_thread", String.valueOf(isGraded));
        map.put("title", courseName);
        map.put("course_name", courseName);

        if (isGraded) {
            StringBuilder sb = new StringBuilder();
            ContentTypeHelper.putContentType(ContentType.GRADED_DISCUSSION_THREAD, sb, "", map,
                    "content_type");
        } else {
            StringBuilder sb = new StringBuilder();
            ContentTypeHelper.putContentType(ContentType.DISCUSSION_THREAD, sb, "", map,
                    "content_type");
        }

        // An item RWD URL or an Ultra course (per CommonUtil.isUltra) sends the item to the RWD
        // view.
        if (hasText(courseItem.getRwdUrl()) || CommonUtil.isUltra(courseItem.getCourse().getId()))
        {
            //It's possible for cards to be routed to rwd_route here even if course is not rwd'd and discussion is Ultra.
            if (CommonUtil.isUltra(courseItem.getCourse().getId())) {
                // For Ultra courses content_type is overwritten with the outline type, replacing
                // the value ContentTypeHelper was given above.
                map.put("content_type", courseItem.getCourseOutLineType() + "");
                map.put("course_name", courseName);
            }

            map.put("content_id", courseItem.getId());
            // The item's RWD URL may be empty for an Ultra course, in which case the school base
            // URL alone is opened.
            startRwdComponent(courseItem.getRwdUrl(), courseItem.getTitle(), map);
        } else {
            // Outside RWD, non-calculated items open the grades component and every other item the
            // response thread.
            if (courseItem instanceof BbStreamNonCalculatedItemBean) {
                startComponent(ComponentURI.createComponentUriInternal("course_grades",
                        map));
            } else {
                startComponent(ComponentURI.createComponentUriInternal("course_discussion_response_thread",
                        map));
            }
        }

    }

    /**
     * Handle row's on click
     * @param row, the StreamRow whose the on click event is triggered
     */
    public static void handleRowClick(StreamFragmentWithLoading fragment, StreamRow row) {
        // Only StreamItem rows can be opened; headers and other rows are logged as an
        // AssertionError and ignored.
        if (!(row instanceof  StreamItem)) {
            Logr.error(TAG, new AssertionError("The stream row " + row.getClass() + " is invalid, " +
                    "please check your code."));
            return;
        }
        StreamItem item = (StreamItem)row;

        AnalyticsUtil analyticsUtil = fragment.analyticsUtil;

        // Logs a header-click analytics event for every tapped item before routing.
        analyticsUtil.logAnalyticsAccessDenyEventsForStream(true, analyticsUtil.constructStreamItemParamMap(analyticsUtil.fetchStreamActionType(0),
                AnalyticsConstants.StreamItemType.HEADER_CLICK.getItemTypeString(), null));

        // An item with no course whose id contains "ALERT" or "SYSTEM_ANNOUNCEMENT" is opened as
        // an admin message.
        if (item.getCourse() == null && ((item.getId().contains("ALERT") || item.getId().contains("SYSTEM_ANNOUNCEMENT")))) {
            //admin alert or system announcement there is no course for these 2 types of streamItem
            HashMap<String, String> bundle = new HashMap<>();
            String alertMessage = item.getData().getSubtitle();
            // A subtitle that LargeDataCache says is too big goes into the cache and only its key
            // enters the map; smaller text is passed directly.
            if (LargeDataCache.shouldCache(alertMessage)) {
                String cacheKey = LargeDataCache.getInstance().put(alertMessage);
                bundle.put("system_admin_content_cache_key", cacheKey);
            } else {
                bundle.put("system_admin_content",
                        alertMessage);
            }

            bundle.put("system_admin_title",
                    item.getData().getTitle());

            bundle.put("system_admin_posted_time",
                    item.getData().getPostedTime()+"");

            bundle.put(KEY_STREAM_ENTRY_ID,
                    item.getData().getStreamId());

            bundle.put(KEY_PEEK_TYPE, PeekScriptType.OPEN_ADMIN_ANNOUNCEMENT.name());
            if (item.getData().getProfile() != null) {
                // Missing avatar URL or display name become "", and both keys are left out when
                // there is no profile.
                String avatarUrl = StringUtil.isEmpty(item.getData().getProfile().getAvatarUrl()) ? "" : item.getData().getProfile().getAvatarUrl();
                String displayName = StringUtil.isEmpty(item.getData().getProfile().getDisplayName()) ? "" : item.getData().getProfile().getDisplayName();
                bundle.put("system_admin_avatar",
                        avatarUrl);
                bundle.put("system_admin_name",
                        displayName);
            }

            bundle.put("is_alert", String.valueOf(true));
            bundle.put("is_preview", String.valueOf(true));
            bundle.put("component_name_req", "stream");

            // hasAnnouncementUrl picks between the RWD view, with the title as course name, and
            // the "course_announcement_create" component.
            if (hasAnnouncementUrl(item.getData().getRwdUrl(), item.getData().getAnnouncementId())) {
                bundle.put("course_name", item.getData().getTitle());

                fragment.startRwdComponent(item.getData().getRwdUrl(), item.getData().getTitle(), bundle);
            } else {
                fragment.startComponent(ComponentURI.createComponentUriInternal("course_announcement_create", bundle));
            }
        } else if (item.getCourse() == null) {
            // A missing course on any other item is logged, and nothing opens.
            Logr.error(TAG, new NullPointerException("The course is null, please check your code."));
        } else {
            HashMap<String, String> bundle = new HashMap<>();
            bundle.put("course_name", item.getCourse().getName());
            bundle.put("course_id", item.getCourse().getId());
            bundle.put("is_organization", String.valueOf(item.getCourse().isOrganization()));
            bundle.put("course_color", item.getCourse().getCourseColor());
            bundle.put("course_role_membership", String.valueOf(RoleMembershipType.fromValue(item.getCourse().getMembershipRole())));
            // The course overview reads the role from CommonUtil; the stream's item click sets it the same way.
            CommonUtil.setRoleType(RoleMembershipType.fromValue(item.getCourse().getMembershipRole()));

            // Course items open the course overview, through the RWD view when the course has an
            // RWD URL.
            String rwdUrl = item.getCourse().getCourseRwdUrl();
            if (hasText(rwdUrl)) {
                fragment.startRwdComponent(rwdUrl, item.getCourse().getName(), bundle);
            } else {
                fragment.startComponent(ComponentURI.createComponentUriInternal("course_overview", bundle));
            }
        }
    }

    /**
     * Shows the review prompt dialog for the clicked review prompt row.
     */
    public static void showReviewPromptDialog(StreamFragmentWithLoading fragment, StreamRow row, boolean toMarket) {
        // Emits an adapter event with code 6 for this row on the click subject.
        fragment.adapter.getOnClickSubject().onNext(new StreamAdapter.Event(row, 6));
        // The initial telemetry answer is "1" for a store prompt and "0" for a feedback prompt.
        String answer = toMarket ? "1" : "0";
        StreamReviewPromptTelemetryUtil.log(fragment.telemetryId, "initial", answer, fragment.getActivity());
        String title = toMarket
                ? BbBaseApplication.getInstance().getString(R.string.stream_review_prompt_rate_dialog_title)
                : BbBaseApplication.getInstance().getString(R.string.stream_review_prompt_feedback_dialog_title);
        String content = toMarket
                ? BbBaseApplication.getInstance().getString(R.string.stream_review_prompt_rate_dialog_content,
                        BbBaseApplication.getInstance().getAppName())
                : BbBaseApplication.getInstance().getString(R.string.stream_review_prompt_feedback_dialog_content);
        fragment.reviewPromptDialog = BbKitAlertDialog.createAlertDialog(0, title, content, null,
                R.string.stream_review_prompt_dialog_btn_positive, R.string.stream_review_prompt_dialog_btn_negative);
        // Not cancelable, so only the two buttons can close it, and each one goes through
        // onDismiss.
        fragment.reviewPromptDialog.setCancelable(false);
        fragment.reviewPromptDialog.setAlertDialogListener(fragment);
        fragment.reviewPromptDialog.setOnDismissListener(fragment);
        // The tag lets onCreate find this dialog again after recreation.
        fragment.reviewPromptDialog.show(fragment.requireFragmentManager(), TAG_REVIEW_PROMPT_DIALOG);
        StreamReviewPromptTelemetryUtil.log(fragment.telemetryId, StreamReviewPromptTelemetryUtil.getSecondDialogName(toMarket), "",
                fragment.getActivity());
        // Set after show; the button handlers and onSaveInstanceState read this value.
        fragment.toMarketReviewPrompt = toMarket;
    }

    public static boolean hasText(String text) {
        // Returns false for null as well as for "".
        return !TextUtils.isEmpty(text);
    }

    public static boolean hasAnnouncementUrl(String rwdUrl, String announcementId) {
        // An admin-announcement URL counts only if it contains this announcement's id; any other
        // non-empty URL counts as is.
        if(announcementId != null && rwdUrl != null && rwdUrl.contains(PeekScriptType.OPEN_ADMIN_ANNOUNCEMENT.name())) {
            // E.g. a URL containing OPEN_ADMIN_ANNOUNCEMENT and "a1" gives true for id "a1" and
            // false for id "b2".
            return rwdUrl.contains(announcementId);
        }
        // Reached when either value is null or the URL lacks the marker; e.g. "/x" with a null id
        // gives true, and a null URL gives false.
        return !TextUtils.isEmpty(rwdUrl);
    }

    public static void refreshIfIdle(StreamFragmentWithLoading fragment) {
        // No refresh while the skeleton is showing, while a pull is in progress, or while the
        // loading helper is missing or busy.
        if (!fragment.rows.isEmpty() && fragment.rows.get(0) instanceof StreamItemSkeleton) {
            //if stream is still loading, don't request for new data
            return;
        }
        if (fragment.pullToRefreshLayout.isPullToRefreshInProgress()) {
            return;
        }

        if (fragment.getBbKitLoadingHelper() == null || fragment.getBbKitLoadingHelper().isLoading()) {
            return;
        }
        // Clears any offline bar before showing progress, so both are never shown at once.
        if (fragment.mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
            fragment.mBbKitLoadingHelper.dismissOfflineMsgBar();
        }
        //show the refresh progress of system
        fragment.pullToRefreshLayout.showRefreshProgressView();
        //call the presenter refresh
        fragment.presenter.refreshStreamSections();
    }

    /**
     * Bind the bottombar with recyclerview scroll
     */
    public void bindBottomNavWithRecyclerViewScroll() {
        // requireActivity would throw on a detached fragment, so the method returns early instead.
        if (!isAdded()) {
            return;
        }

        FragmentActivity activity = requireActivity();
        if (activity instanceof NavigationActivity) {
            NavigationActivity navigationActivity = (NavigationActivity) activity;
            // Kept so onDestroyView can remove the listener that ties bottom navigation to
            // scrolling.
            scrollListener = navigationActivity.bindBottomNavWithRecyclerViewScroll(recyclerView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scrollListener != null){
            // The listener is removed from the view being destroyed; this only happens when one
            // was bound.
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onStreamLoaded() {
        // Pull-to-refresh, turned off in onResume, is allowed again from here.
        pullToRefreshLayout.setDisableRefresh(false);

        if (mBbKitLoadingHelper != null && mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
            mBbKitLoadingHelper.dismissOfflineMsgBar();
        }

        // The first load builds the adapter and subscribes the click handler once; later loads
        // reuse it.
        if (adapter == null) {
            adapter = new StreamAdapter(getActivity(), rows);
            adapter.getOnClickSubject().subscribe(new StreamEventClickHandler(this));
            recyclerView.setAdapter(adapter);
        } else if (!rows.isEmpty() && rows.get(0) instanceof StreamItemSkeleton) {
            // Skeleton rows go through the notifying update; real rows go through the one that
            // does not notify.
            adapter.updateSkeletonRowsNotifyingAdapter(rows);
        } else {
            adapter.updateRowsWithoutNotifyingAdapter(rows);
        }
        // A recreated view starts with no adapter, so the kept adapter is attached again.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // True only when rows and cachedRows are the same list object.
        final boolean isDataFromCache =  isWithoutCacheData();

        // A network refresh starts after the current rows are shown.
        presenter.refreshStreamSections();

        if (mLoadEventListener != null) {
            // A true flag reports STARTED_NO_CACHE and a false one STARTED_WITH_CACHE.
            mLoadEventListener.onLayerLoadEvent(isDataFromCache ? LayerLoadEvent.STARTED_NO_CACHE : LayerLoadEvent.STARTED_WITH_CACHE);
        }
    }

    @Override
    public void shouldShowDashboard(boolean value) {
        // Stored so onViewCreated can apply it when the views are recreated.
        dashboardVisible = value;
        updateToolbar(dashboardVisible);
        updateDashboardVisibility(dashboardVisible);
    }

    /**
     * Needs titleBarContainer and dashboardButton, so it can only run after onViewCreated.
     */
    public final void updateDashboardVisibility(boolean value) {
        updateToolbar(value);
        if (value) {
            titleBarContainer.setVisibility(View.VISIBLE);
            // The dashboard button gets a SwitchOnClickListener with code 12.
            dashboardButton.setOnClickListener(new SwitchOnClickListener(
                    12, this));
        } else {
             titleBarContainer.setVisibility(View.GONE);
        }
    }

    public final void applyTabletPadding(Configuration newConfig) {
        //for tablets padding equally on both sides
        if (DeviceUtil.isTablet(getContext())) {
            int padding = 0;
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if(newConfig.screenWidthDp > 1024){
                    // Landscape wider than 1024 dp: e.g. 1280 dp gives (256 / 3) + 128 = 85 + 128
                    // = 213 dp on each side, using integer division.
                    padding = (newConfig.screenWidthDp - 1024)/3 + 128;
                } else {
                    // Landscape up to 1024 dp: e.g. 900 dp gives (900 - 768) / 2 = 66 dp on each
                    // side.
                    padding = (newConfig.screenWidthDp - 768)/2;
                }
            }
            // Padding stays 0 in portrait, which clears any landscape padding; nothing is applied
            // before the view exists.
            if(getView() != null) {
                // Converted from dp to pixels before being set.
                padding = PixelUtil.getPXFromDIP(getContext(), padding);
                getView().setPadding(padding, 0, padding, 0);
                getView().requestLayout();
            }
        }
    }

    public final void updateToolbar(boolean showDashboard) {
        if (showDashboard) {
            // The dashboard title bar takes the toolbar's place, so the toolbar is hidden;
            // otherwise the stream title and navigation icon are shown.
            getToolbar().setVisibility(View.GONE);
        } else {
            getToolbar().setVisibility(View.VISIBLE);
            getToolbar().setTitle(this.getString(R.string.stream_title));
            getToolbar().hideNavigationIcon(false);
        }
    }

    /**
     * rows here is the list parseResponse is building, not the field; the returned index is where
     * the next section starts.
     */
    public final int insertReviewPromptIfNeeded(ArrayList<StreamRow> rows, int indexPerSection, StreamSectionType reviewPromptSectionType, StreamSectionType currentType) {
        if (StreamReviewPromptUtil.tryAddReviewPromptItem(rows, currentType, reviewPromptSectionType)) {
            // Each prompt added starts a new telemetry group and logs its "initial" entry.
            telemetryId = StreamReviewPromptTelemetryUtil.generateTelemetryId();
            StreamReviewPromptTelemetryUtil.log(telemetryId, "initial",
                    "", getActivity());
            // Counts the prompt row so the next section is inserted after it.
            indexPerSection ++;
        }
        return indexPerSection;
    }

    public final boolean hasUpdateAt(int position) {
        if (CollectionUtil.isNotEmpty(pendingUpdates)) {
            for (StreamAdapterUpdate update : pendingUpdates) {
                // Ranges are inclusive: (2, 4) covers 2, 3 and 4; a move recorded as (3, 0)
                // matches no position, since from is larger than to.
                if (update.from <= position && update.to >= position) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void displayFTUEDialog() {
        // Shows the slider-type FTUE dialog, with taps handled by FtueClickHandler.
        BbKitFtueDialog.show(requireContext(), false, BbKitFtueDialog.FtuDialogType.SLIDER, new FtueClickHandler(this));
    }

    /**
     * Handles snackbar messages posted on the event bus.
     * @param bean, message model of snackbar.
     */

    @Subscribe
    public void showSnackBar(SnackBarBean bean) {
        // Events can arrive while detached, and getString and the snackbar both need an activity.
        if (getActivity() == null) {
            return ;
        }
        if (bean.getSnackBarType() == SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS) {
            // The bottom navigation view is passed along only when the host is a
            // NavigationActivity; otherwise null is passed.
            BbKitBottomNavigationView navigationView = getActivity() instanceof NavigationActivity ? ((NavigationActivity)getActivity()).getBottomNavigationView() : null;
            BbKitSnackBar.showMessage(getActivity(), snackBarContainer,
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content), navigationView);
        } else {
            // Any other snackbar type shows nothing and only logs the feedback error string.
            Logr.error(getString(R.string.feedbackerrormessage));
        }

    }

}
