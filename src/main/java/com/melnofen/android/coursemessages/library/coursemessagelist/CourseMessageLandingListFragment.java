/*
 * Shows the landing list of course messages and routes taps on its items. onCreateView inflates
 * the layout, and initView finds the views, installs CourseMessageLandingListAdapter, shows
 * skeleton placeholders and starts the first load through the presenter. The presenter answers
 * through the viewer methods (showCourseMessages, onShowCourseMessagesList, onHandleError), which
 * fill the adapter and hide the skeleton. A tap opens a web view for courses whose view type is 1,
 * opens a compose bottom sheet for the "add" action, or navigates to a native messages or overview
 * component. EventBus delivers new-message requests and snackbar events between onStart and
 * onPause or onDestroy.
 */
package com.melnofen.android.coursemessages.library.coursemessagelist;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageResponseModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessagesItem;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.widget.TopSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ContentTypeHelper;
import unnamed.CourseMessageLandingClickListener;
import unnamed.CourseMessageRetryAction;
import unnamed.MessageSnackBarHandler;
import unnamed.CourseMessageLandingErrorCallback;

/**
 * Serves both as the adapter's item-click target and as the viewer that the presenter from
 * createPresenter calls back.
 */
public class CourseMessageLandingListFragment extends ComponentFragment<CourseMessageListPresenter> implements CourseMessageLandingListAdapter.ItemClickListener, CourseMessageListViewer {

    /**
     * Created in initView; both list callbacks replace its contents through
     * updateMessageRecipient.
     */
    protected CourseMessageLandingListAdapter mMessageLandingListAdapter;

    public RecyclerView recyclerView;
    public int retryCount;
    /**
     * Set by onShowCourseMessagesList: true when the paging model is null or has no next page,
     * otherwise false.
     */
    public boolean hasNoMorePages;
    public boolean isRefreshing;

    /**
     * These keys name the parameters that onItemClick puts into the component URI it opens.
     */
    public static final String KEY_NAVIGATE_IMMEDIATELY = "navigate_immediately";
    public static final String KEY_FROM_MESSAGES = "from_messages";
    public static final String KEY_IS_ORGANIZATION = "is_organization";
    public static final String COURSE_NAME = "course_name";
    public static final String VIEW_URL = "view_url";
    public static final String IS_RWD_COURSE = "is_rwd_course";
    public static final String RWD_BACK_TITLE = "rwd_back_title";
    public static final String KEY_PEEK_TYPE = "key_peek_type";

    public BbKitTextView noMessagesText;
    /**
     * Holds the listener returned by NavigationActivity when the bottom bar is bound; it stays
     * null when the host is another activity, and onDestroyView removes it only when set.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public LinearLayout skeletonContainer;
    /**
     * Set to false on the "add" path and to true on the navigate path of onItemClick; onPause
     * unregisters from EventBus only while it is true.
     */
    public boolean isComposing;
    public View rootView;
    public FrameLayout offlineBar;

    public ConstraintLayout parentLayout;
    public LinearLayout dropDownContainer;
    public BbKitTextView headerText;
    /**
     * Rebuilt on every showCourseMessages call with the local title of each response, in response
     * order.
     */
    public final ArrayList<String> dropDownTitles = new ArrayList<>();
    /**
     * Replaced by the list passed to showCourseMessages rather than filled from it.
     */
    public List<CourseMessageResponseModel> responseModels = new ArrayList<>();

    /**
     * Builds the fragment with no arguments bundle; all its data comes from the presenter.
     */
    public static CourseMessageLandingListFragment createCourseMessageCurrentListFragment() {
        return new CourseMessageLandingListFragment();
    }

    /**
     * The data provider is looked up under "course_messages" and cast, so a provider of another
     * type fails here with ClassCastException.
     */
    @Override
    public CourseMessageListPresenter createPresenter() {
        return new CourseMessageListPresenter(this, (CourseMessagesHostDataProvider)
                DataProviderManager.getInstance().createDataProvider("course_messages"));
    }

    /**
     * Copies every map entry as a parameter of the path segment; because the map is a HashMap, the
     * order of the parameters is not fixed.
     */
    public static void addParameters(ComponentURI.PathSegment.Builder builder, HashMap<String, String> parameters) {
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            builder.parameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Binds only while the fragment is attached and the host is a NavigationActivity; otherwise
     * scrollListener keeps its old value.
     */
    public void bindBottomNavWithRecyclerViewScroll() {
        if (isAdded()) {
            FragmentActivity activity = requireActivity();
            if (activity instanceof NavigationActivity) {
                NavigationActivity navigationActivity = (NavigationActivity) activity;
                scrollListener = navigationActivity.bindBottomNavWithRecyclerViewScroll(recyclerView);
            }
        }
    }

    /**
     * Returns true when SpecialErrorHandler dealt with the exception, and callers then skip their
     * own error UI; the callback it gets is bound to this fragment.
     */
    public boolean handleSpecialError(CommonException e) {
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new CourseMessageLandingErrorCallback(this));
    }

    /**
     * The initial request passes true for both refresh and forceReload. The skeleton stays visible
     * until one of the viewer callbacks hides it.
     */
    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_current_course);
        noMessagesText = rootView.findViewById(R.id.tv_no_messages);
        skeletonContainer = rootView.findViewById(R.id.slSkeletonViews);
        offlineBar = rootView.findViewById(R.id.offline_bar);
        parentLayout = rootView.findViewById(R.id.cl_parent);
        dropDownContainer = rootView.findViewById(R.id.dropdown_container);
        BbKitTintImageView ivDropDownIcon;
        ivDropDownIcon = rootView.findViewById(R.id.iv_arrow);
        headerText = rootView.findViewById(R.id.tv_course_header);
        String title = getString(R.string.bbcourse_messages_messages);
        getToolbar().setTitle(title);
        getToolbar().hideNavigationIcon(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageLandingListAdapter = new CourseMessageLandingListAdapter(getActivity(), this);
        recyclerView.setAdapter(mMessageLandingListAdapter);

        // The skeleton is shown before the request starts, so the placeholders cover the list
        // until the first result or error arrives.
        onShowSkeletonLoading(true);

        mPresenter.getCourseMessageList(true, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // This manager replaces the one set above, so the manager handed to the scroll listener on
        // the next line is the one the RecyclerView actually uses.
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new CourseMessageLandingScrollListener(this, linearLayoutManager));

        bindBottomNavWithRecyclerViewScroll();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape trigger a recalculation; updateTabletMargins itself changes
        // nothing on phones.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateTabletMargins();
        }
    }


    @Override
    public void onCreateMessageFailure(Throwable throwable, MessagesModel messagesModel) {
        // A throwable that is not a CommonException always leads to the retry snackbar. A
        // CommonException leads to it only when the special handler declines it. The snackbar is
        // anchored to the activity's content view, or to null once the fragment is detached.
        if (!(throwable instanceof CommonException) || !handleSpecialError((CommonException) throwable)) {
            BbKitSnackBar.showAction(getActivity(),
                    getActivity() == null ? null : getActivity().findViewById(android.R.id.content),
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_not_sent),
                    BbKitSnackBar.SnackBarType.RETRY,
                    new MessageSnackBarHandler(this));
        }
    }

    @Override
    public void onCreateMessageSuccess(MessagesModel messagesModel) {
        View messageSentSnackbar;
        // Inside a NavigationActivity, the bottom navigation view is passed along with the
        // "message sent" text; otherwise the shorter overload is used.
        if (getActivity() instanceof NavigationActivity) {
            BbKitBottomNavigationView bottomBar = ((NavigationActivity) getActivity()).getBottomNavigationView();
            messageSentSnackbar = getActivity() == null ? null : getActivity().findViewById(android.R.id.content);
            BbKitSnackBar.showMessage(getActivity(), messageSentSnackbar, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent), bottomBar);
        } else {
            messageSentSnackbar = getActivity() == null ? null : getActivity().findViewById(android.R.id.content);
            BbKitSnackBar.showMessage(getActivity(), messageSentSnackbar, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.bbcourse_message_current_fragment, container, false);
        // initView must run before updateTabletMargins because it assigns parentLayout; without it
        // the margin code would find a null layout and do nothing.
        initView(rootView);
        updateTabletMargins();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This final unregister is needed because onPause unregisters only while isComposing is
        // true.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onHandleError(Throwable throwable) {
        // Callbacks that arrive after the fragment is no longer available are dropped.
        if (!isFragmentAvailable())
            return;
        onShowSkeletonLoading(false);
        // An offline error shows the offline bar with a retry action and skips the generic error
        // path.
        if (isOfflineModeError(throwable)) {
            showOfflineMsg(null, new CourseMessageRetryAction(CourseMessageLandingListFragment.this), offlineBar);
            return;
        }

        boolean canHandleError = (throwable instanceof CommonException) && handleSpecialError((CommonException) throwable);
        if (!canHandleError) {
            // The message falls back to an empty one when the throwable or its message is null.
            String message = "";
            if (throwable != null && throwable.getMessage() != null)
                message = throwable.getMessage();
            showError(message);
        }
    }

    /**
     * Requires a non-null course and course view type: intValue() on a null Integer throws
     * NullPointerException.
     */
    @Override
    public void onItemClick(String action, MessagesItem messagesItem) {
        // course type is RWD Web view
        if (messagesItem.getCourse().getCourseViewType().intValue() == 1) {
            HashMap<String, String> parameters = new HashMap<>();
            // A null course id is sent as empty text rather than omitted.
            parameters.put("course_id", messagesItem.getCourse().getId() == null ? "" : messagesItem.getCourse().getId());
            parameters.put(COURSE_NAME, messagesItem.getCourse().getName());
            parameters.put(IS_RWD_COURSE, Boolean.TRUE.toString());
            parameters.put(KEY_IS_ORGANIZATION, messagesItem.getCourse().isIsOrganization() ? Boolean.TRUE.toString() : Boolean.FALSE.toString());
            StringBuilder pageNameBuilder = new StringBuilder();
            ContentTypeHelper.appendContentTypeParams(ContentType.MESSAGES, pageNameBuilder, "", parameters,
                    "content_type");
            parameters.put("load_in_global_web_view", "load_in_global_web_view");
            parameters.put(KEY_NAVIGATE_IMMEDIATELY, Boolean.TRUE.toString());
            String viewUrl;
            // For example, action "add" builds the school base URL plus getCourseRwdUrl() with
            // peek type OPEN_CREATE_MESSAGES. Any other action uses getRwdUrl() with
            // OPEN_MESSAGES_LIST when messages are enabled, or OPEN_COURSE when they are not.
            if (StringUtil.equals(action, "add")) { // User clicking on Add Icon
                viewUrl = CommonUtil.getSchoolBaseUrl() + messagesItem.getCourse().getCourseRwdUrl();
                parameters.put(KEY_PEEK_TYPE, PeekScriptType.OPEN_CREATE_MESSAGES.name());
            } else {
                viewUrl = CommonUtil.getSchoolBaseUrl() + messagesItem.getCourse().getRwdUrl();
                if (messagesItem.isMessagesEnabled()) {
                    parameters.put(KEY_PEEK_TYPE, PeekScriptType.OPEN_MESSAGES_LIST.name());
                } else {
                    parameters.put(KEY_PEEK_TYPE, PeekScriptType.OPEN_COURSE.name());
                }
            }
            parameters.put(VIEW_URL, viewUrl);
            parameters.put(RWD_BACK_TITLE, getString(R.string.bbcourse_messages_messages));
            parameters.put(KEY_FROM_MESSAGES, Boolean.TRUE.toString());
            ComponentURI.Builder mountPointBuilder = ComponentURI.obtain(true);
            ComponentURI.PathSegment.Builder pathSegmentBuilder = ComponentURI.PathSegment.obtain("course_rwd_file_View");
            addParameters(pathSegmentBuilder, parameters);
            // The URI is one "course_rwd_file_View" segment carrying every parameter collected
            // above, opened with request code 1234.
            String componentURI = mountPointBuilder.append(pathSegmentBuilder.build()).build();
            getAppKit().getNavigator().open(getActivity(), componentURI, 1234);
            AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPageItem(AnalyticsConstants.NavigationItemType.COURSE_MESSAGES, null, CommonUtil.isUltra(messagesItem.getCourse().getId()));
            // Returning here keeps the native compose and navigate paths below from also running
            // for web-view courses.
            return;
        }

        if (StringUtil.equals(action, "add")) {
            isComposing = false;
            // Registering before the sheet opens lets postCreateNewMessage receive the
            // CreateMessageModel the sheet posts; the guard avoids registering twice.
            if (!EventBus.getDefault().isRegistered(CourseMessageLandingListFragment.this))
                EventBus.getDefault().register(CourseMessageLandingListFragment.this);
            ComposeMessageBottomSheetFragment fragment = ComposeMessageBottomSheetFragment.createComposeMessageFragmentFromLandingScreen(WebviewUtil.getCourseId(messagesItem.getCourse().getId()), messagesItem.getCourse().isIsOrganization(), true);
            fragment.show(getChildFragmentManager(), fragment.getTag());
            // The editor is set up after show, with this fragment passed to it.
            fragment.setUpBbEditor(this);
        } else {
            isComposing = true;
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("course_id", WebviewUtil.getCourseId(messagesItem.getCourse().getId()));
            parameters.put(KEY_IS_ORGANIZATION, String.valueOf(messagesItem.getCourse().isIsOrganization()));
            // Messages-enabled courses open the "course_messages" component; all others open
            // "course_overview".
            String cmsUrl = messagesItem.isMessagesEnabled() ? "course_messages" : "course_overview";
            try {
                ComponentURI.Builder mountPointBuilder = ComponentURI.obtain(true);
                ComponentURI.PathSegment.Builder pathSegmentBuilder = ComponentURI.PathSegment.obtain(cmsUrl);
                addParameters(pathSegmentBuilder, parameters);
                String componentURI = mountPointBuilder.append(pathSegmentBuilder.build()).build();
                getAppKit().getNavigator().open(getActivity(), componentURI, 1234);
            } catch (Exception ex) {
                Logr.error("CourseMessageLandingListFragment", "Exception caught", ex);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any snackbar still showing is dismissed when the screen pauses.
        BbKitSnackBar.dismiss();
        // After the "add" path isComposing is false, so the subscription survives the pause and
        // CreateMessageModel events still reach postCreateNewMessage.
        if (isComposing && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a landing-page view on every resume, not just the first.
        AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.COURSE_MESSAGES);
    }

    @Override
    public void onShowCourseMessagesList(List<MessagesItem> messagesItemList, PagingModel pagingModel, boolean revalidateData) {
        if (CollectionUtil.isEmpty(messagesItemList)) {
            noMessagesText.setVisibility(View.VISIBLE);
        } else {
            noMessagesText.setVisibility(View.GONE);
        }
        // When revalidateData is true, the skeleton is shown and the adapter and paging state are
        // left untouched.
        if (revalidateData) {
            onShowSkeletonLoading(true);
        } else {
            // For example, a paging model with a next page, limit 20 and offset 40 calls
            // setLimitOffset(20, 40) and leaves hasNoMorePages false.
            if (pagingModel == null || StringUtil.isEmpty(pagingModel.getNextPage())) {
                hasNoMorePages = true;
            } else {
                CourseMessageListPresenter courseMessageCurrentFragmentPresenter = getPresenter();
                courseMessageCurrentFragmentPresenter.setLimitOffset(pagingModel.getLimit(), pagingModel.getOffset());
                hasNoMorePages = false;
            }
            onShowSkeletonLoading(false);
            mMessageLandingListAdapter.updateMessageRecipient(messagesItemList);
        }
        // A TopSpacingItemDecoration of bbkit_2dp is added only when none is present yet.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Checking the count first stops repeated callbacks from stacking decorations and
            // widening the gap each time.
            int topSpacingDp = getResources().getDimensionPixelSize(com.melnofen.mobile.android.bbkit.R.dimen.bbkit_2dp);
            TopSpacingItemDecoration topSpacingItemDecoration = new TopSpacingItemDecoration(topSpacingDp);
            recyclerView.addItemDecoration(topSpacingItemDecoration);
        }
    }

    /**
     * This is the skeleton toggle the fragment actually uses; showSkeletonLoading further down
     * does nothing.
     */
    @Override
    public void onShowSkeletonLoading(boolean isShow) {
        skeletonContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because the "add" path or an earlier start may have registered
        // already, and EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires a context and an application of type BbAppKitApplication; the cast fails
        // otherwise.
        BbAppKitApplication application = (BbAppKitApplication) getContext().getApplicationContext();
        if (application != null) {
            WebView globalWeb = application.getGlobalWebView();
            // The global web view is initialised when it is missing or has not loaded a URL, so it
            // is ready before a web-view course is tapped.
            if (globalWeb == null || StringUtil.isEmpty(globalWeb.getUrl())) {
                application.initGlobalWebviewWithUrl();
            }
        }
    }

    public final void updateTabletMargins() {

        // Only tablets get side margins: the portrait dimension or the landscape dimension is
        // applied equally to the left and right of parentLayout.
        if (DeviceUtil.isTablet(getComponentActivity())) {
            ConstraintLayout layout = parentLayout;
            int marginSide = DeviceUtil.isPortrait(requireContext())
                    ? getResources().getDimensionPixelSize(R.dimen.bb_course_messages_list_margin_horizontal)
                    : getResources().getDimensionPixelSize(R.dimen.bb_course_messages_list_margin_tablet_landscape_horizontal);

            if (layout != null && layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                params.leftMargin = marginSide;
                params.rightMargin = marginSide;
                // The margins are written into the existing layout params, so requestLayout is
                // needed for them to take effect.
                layout.requestLayout();
            }
        }
    }

    /**
     * Called by EventBus when a CreateMessageModel is posted; it hands the model to the presenter,
     * which runs the request off the main thread.
     */
    @Subscribe
    public void postCreateNewMessage(CreateMessageModel createMessageModel) {
        mPresenter.createMessage(createMessageModel);
    }

    @Subscribe
    public void showSnackBar(SnackBarBean bean) {
        // Events that arrive while the fragment is detached are ignored.
        if (getActivity() == null) {
            return;
        }
            // Feedback-sent and message-sent events each show their own text anchored to
            // parentLayout, with the bottom bar passed in when the host is a NavigationActivity.
            if (bean.getSnackBarType() == SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS) {
                BbKitBottomNavigationView bottomBar = getActivity() instanceof NavigationActivity
                        ? ((NavigationActivity) getActivity()).getBottomNavigationView()
                        : null;
                BbKitSnackBar.showMessage(getActivity(), parentLayout,
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content), bottomBar);

            }
            else if( bean.getSnackBarType() == SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS){
                BbKitBottomNavigationView bottomBar = getActivity() instanceof NavigationActivity
                        ? ((NavigationActivity) getActivity()).getBottomNavigationView()
                        : null;
                BbKitSnackBar.showMessage(getActivity(), parentLayout,
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent), bottomBar);
            }
            else {
                // Any other snackbar type only logs an error string and shows nothing.
                Logr.error(getString(R.string.bbfeedback_snackbar_error_message));
            }

    }

    public void setDropDownClick() {
        // Each call installs a new listener built with this fragment, replacing the previous one.
        dropDownContainer.setOnClickListener(new CourseMessageLandingClickListener(this));
    }
    @Override
    public void showCourseMessages(List<CourseMessageResponseModel> responseModelList, boolean isForceRefresh) {
        responseModels.clear();
        responseModels = responseModelList;
        headerText.setText("Current");
        dropDownTitles.clear();
        List<MessagesItem> messagesItemList = new ArrayList<>();
        for (CourseMessageResponseModel responseModel:responseModels){
            if(responseModel.getmIsDefault()){
                    messagesItemList = responseModel.getmMessagesItemList();
                if (CollectionUtil.isEmpty(messagesItemList)) {
                    noMessagesText.setVisibility(View.VISIBLE);
                } else {
                    noMessagesText.setVisibility(View.GONE);
                }
               headerText.setText(responseModel.getmLocalTitle());

            }
                dropDownTitles.add(responseModel.getmLocalTitle());

        }
        setDropDownClick();
            // dropDownTitles gets one title per response, so the skeleton stays visible only for a
            // forced refresh with no responses at all.
            if(!isForceRefresh ||  (responseModels.size() != 0 || dropDownTitles.size() != 0))
        onShowSkeletonLoading(false);

        mMessageLandingListAdapter.updateMessageRecipient(messagesItemList);
        if (recyclerView.getItemDecorationCount() == 0) {
            int topSpacingDp = getResources().getDimensionPixelSize(com.melnofen.mobile.android.bbkit.R.dimen.bbkit_2dp);
            TopSpacingItemDecoration topSpacingItemDecoration = new TopSpacingItemDecoration(topSpacingDp);
            recyclerView.addItemDecoration(topSpacingItemDecoration);
        }
    }

    /**
     * The detail-list and dialog callbacks inherited from the base viewer have no effect on this
     * landing screen.
     */
    @Override
    public void showMessageDetailsList(ArrayList<CourseMessageListModel> messageDetailList, boolean revalidateData) {
    }


    @Override
    public void showSkeletonLoading(boolean enable) {
    }

    @Override
    public void showLoadingDialogView(CourseMessageConstants.ProcessLoading processLoading, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModals) {

    }

    @Override
    public void showErrorLoadingDialog(CourseMessageConstants.ProcessLoading processLoading, Throwable e) {

    }

    @Override
    public void showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading processLoading) {

    }

    @Override
    public void showDetailErrorMessage(Throwable throwable) {

    }
}
