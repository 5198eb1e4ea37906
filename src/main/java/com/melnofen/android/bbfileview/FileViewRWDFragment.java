/*
 * Hosts a responsive web course page inside a WebView and turns the JSON messages the page posts
 * back into native toolbar, bottom-bar, menu and back-button behaviour. Arguments are parsed in
 * onCreateView. onViewCreated then picks a peek script type, asks the page to open that state and
 * attaches a "MobileApp" JavaScript bridge. The bridge is attached either to the application-wide
 * global WebView, through the GlobalMobileApp listener, or to this fragment's own WebView. Every
 * message goes through handleRwdCallback, which records the raw type in mRecentCallBack and keeps
 * callbackMap and callbackStack. Those choose currentCallbackAction, which updateUi renders. Back
 * handling reads currentCallbackAction in onBackEvent and mRecentCallBack in
 * callbackForBackNavigation. EventBus registration is paired between onStart and onDestroy.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.navigation.webview.GlobalMobileApp;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbfileview.data.CallbackInAction;
import com.melnofen.android.bbfileview.data.RwdCallbackResponse;
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil;
import com.melnofen.android.courseLink.CourseLinkModuleList;
import com.melnofen.android.fileview.RwdCallback;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeferredActionRunnable;
import unnamed.DispatchTask2;
import unnamed.FileViewRefreshTask;
import unnamed.FilterModelMapper;
import unnamed.LogValueCallback;
import unnamed.RwdEventUiUpdater;
import unnamed.ToolBarTitleUpdater;
import unnamed.ToolbarInteractionHandler;
import unnamed.UiVisibilityRunnable;

/**
 * Implements both GlobalMobileApp listener interfaces so that, when the shared global WebView is
 * used, its bridge can hand messages and the WebView handle to whichever fragment last registered
 * itself in onViewCreated.
 */
@Instrumented
public class FileViewRWDFragment extends FileViewWebFragment implements GlobalMobileApp.GlobalWebViewMobileAppListener, GlobalMobileApp.GlobalWebViewHandleListener {

    /**
     * Filled in initToolBar with the course back title only when the arguments carry no
     * "rwd_back_title" key; otherwise this class leaves it as it was.
     */
    protected String mBackArrowTitle;
    /**
     * Set only by the presence of a "from_stream" or "from_push" argument key, whatever its value;
     * it stops onResume's file-close restore and switches callbackForBackNavigation to its
     * stream/push branch.
     */
    public boolean fromStreamOrPush;
    /**
     * Opened from onClick when the toolbar action view is tapped; onClick does nothing while this
     * is null.
     */
    public BbKitBottomFilterDialog filterDialog;
    /**
     * Decoded from the numeric content-type argument; onViewCreated maps it to a peek script type
     * only when no explicit peek type name was passed.
     */
    public ContentType parsedContentType;
    /**
     * Either parsed from the "key_peek_type" argument or derived from parsedContentType. Besides
     * choosing the page state to open, it decides whether event and create-message close callbacks
     * finish the fragment.
     */
    public PeekScriptType peekScriptType;
    public String peekTypeName;
    public String contentId;
    /**
     * When both "streamEntryId" and "announcementId" are present, the latter wins because it is
     * read second.
     */
    public String announcementContentId;
    /**
     * isPaused is set on every pause, and onViewCreated only shows the invisible overlay while it
     * is still false; isSubmitted picks the submission view over the instructor view for
     * assessments opened by a non-student.
     */
    public boolean isPaused, isSubmitted;
    /**
     * Only filled for calendar or personal event peek types. calendarId is the course id without
     * its prefix for a calendar event, or the literal "PERSONAL" for a personal event.
     */
    public String calendarId, itemSourceId;
    /**
     * Argument key whose string value is parsed with Boolean.parseBoolean; only when it is present
     * is the "course_name" argument also read.
     */
    public static final String OFFLINE_CONTENT = "offline_content";
    public boolean offlineContent;
    /**
     * Used only by callbackForBackNavigation. When true, back on a listed set of callback types
     * finishes the fragment instead of asking the page to close its panel.
     */
    public boolean navigateImmediately;
    public RoleMembershipType roleMembershipType;
    public RelativeLayout snackBarContainer;
    public static final String PARAM_ACTION_VIEW = "param_action_view";
    /**
     * Captured from a COLLAB_SESSION_OPENED message and echoed back in every JSON event sent to
     * the page afterwards.
     */
    public String sessionUrl;

    /**
     * The screen state most recently chosen from the page's messages. It is null before the first
     * registered callback arrives, and onBackEvent then leaves back handling to the caller.
     */
    public CallbackInAction currentCallbackAction;
    public boolean fromCalendar = false;
    /**
     * Navigation history of CallbackInAction objects. A main-tab callback clears it, a newScreen
     * of 0 pushes, any other newScreen replaces the top, and a pop of 1 removes the top and
     * restores the one below.
     */
    public final ArrayList callbackStack = new ArrayList<CallbackInAction>();
    /**
     * Latest CallbackInAction for each callback type. It lets main tabs be reused, lets prevType
     * jump back to an earlier screen, and lets an announcement detail return to the list.
     */
    public final HashMap callbackMap = new HashMap<String, CallbackInAction>();

    /**
     * The fragment keeps a clone of the caller's Bundle, so keys the caller adds to its own Bundle
     * afterwards do not reach these arguments.
     */
    public static FileViewRWDFragment newInstance(Bundle bundle) {
        FileViewRWDFragment fileViewFragment = new FileViewRWDFragment();
        fileViewFragment.setArguments((Bundle) bundle.clone());
        return fileViewFragment;
    }

    @Override
    public void initToolBar() {
        getToolbar().setNavIconStyle(Component.Mode.PUSHED);
        getToolbar().showBackText(false);
        getToolbar().addToolbarInteractionListener(new ToolbarInteractionHandler(this));
        if (getArguments().containsKey("rwd_tool_bar_title")){
            setToolbarTitle(getArguments().getString("rwd_tool_bar_title"));
        }
        if (!(getArguments().containsKey("rwd_back_title"))){
            mBackArrowTitle = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_back_title_course);
        }
        if (getArguments().containsKey("key_from_calendar")) {
            fromCalendar = Boolean.parseBoolean(getArguments().getString("key_from_calendar"));
        }
        // Posted with false at start-up, matching the false that updateUi posts when a callback
        // carries no menu items.
        requireActivity().runOnUiThread(new UiVisibilityRunnable(1,this, false));
    }


    /**
     * Overridden with an empty body, so toolbar animation requests made through this fragment do
     * nothing.
     */
    @Override
    public void initToolbarAnim(View view) {

    }

    /**
     * Overridden with an empty body; titles here are set through setToolbarTitle from callbacks,
     * the course name or arguments.
     */
    @Override
    public void setCustomToolbarTitle(String tile) {

    }

    /**
     * getToolbar can return null before the view exists, so the title is dropped silently in that
     * case.
     */
    public final void setToolbarTitle(String title) {
        if (getToolbar() != null) {
            getToolbar().setTitle(title);
        }
    }

    @Override
    public BbToolbar getToolbar() {
        if (isNavigationActivity()) {
            getParentToolBar().setVisibility(View.GONE);
            if (getView() != null) {
                return (BbToolbar) getView().findViewById(R.id.bb_toolbar);
            }
        }
        // Also reached inside a navigation activity when getView() is still null, so the base
        // toolbar can be returned there too.
        if (super.getToolbar() == null) {
            return getView() != null ? (BbToolbar) getView().findViewById(R.id.bb_toolbar) : null;
        } else {
            if (getView() != null) {
                ((BbToolbar) getView().findViewById(R.id.bb_toolbar)).setVisibility(View.GONE);
            }
            return super.getToolbar();
        }
    }

    @Override
    public boolean onBackEvent() {
        //Back key navigation handled as per the RWD rules
        if (currentCallbackAction == null || StringUtil.isEmpty(currentCallbackAction.getType()) || StringUtil.equals(currentCallbackAction.getType(),"INSTITUTION_PAGE_OPENED") || StringUtil.equals(currentCallbackAction.getType(),"INSTITUTION_ADMIN_PAGE_OPENED")) {
            return false;
        } else if (StringUtil.equals(currentCallbackAction.getType(),"PERSONAL_EVENT_OPENED") && (peekScriptType == PeekScriptType.OPEN_CALENDAR_EVENT || peekScriptType == PeekScriptType.OPEN_PERSONAL_EVENT)) {
            // Control then falls through to the final return true, so the press still counts as
            // handled.
            finish();
        } else {
            String callbackType = currentCallbackAction.getType();
            if (isAdded()) {
                // The refresh task is posted before the branch is chosen, so it also runs when the
                // fragment is about to finish.
                requireActivity().runOnUiThread(new FileViewRefreshTask(this, 0));
            }
            // Callback types listed by RwdCallbacksUtil as exit-on-back finish the fragment even
            // when a popup WebView is open, because this test comes first.
            if (RwdCallbacksUtil.INSTANCE.getCallbacksThatExitOnClickingBack().contains(callbackType)) {
                finish();
            } else if (mWebViewPop != null && !StringUtil.equals(currentCallbackAction.getType(),"PREVIEW_SCORM_OPENED")){
                removePopupWebView();
                if (StringUtil.equals(currentCallbackAction.getType(),"BLACKBOARD_SUPPORT_OPENED")){
                    WebView webView = getWebView();
                    // The instrumentation hook is told about each loadUrl call just before it is
                    // made; the "Javascript:" URL makes the page reload itself rather than
                    // navigating away.
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl("Javascript:window.location.reload( true )");
                }
            }else if (StringUtil.equals(currentCallbackAction.getType(),"SESSION_DEBUG_OPENED")){
                //Back key session debug navigation handled
                WebView webView = getWebView();
                WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                webView.loadUrl("Javascript:window.location.reload( true )");
            } else {
                if (getWebView() != null) {
                    String peakClose;
                    // Wrapped in try/catch inside the page, so a page without window.mobileAPI
                    // logs a console error instead of throwing.
                    peakClose = "javascript:try{" +
                            "window.mobileAPI.closeCurrentPanel();" +
                            "}catch(error){console.error('Ultra RWD CloseCurrentPanel' + error.message);}";
                    getWebView().evaluateJavascript(peakClose, new LogValueCallback(0));
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void onClick(View view) {

        if (getToolbar() != null) {
            // Only clicks on the toolbar's action view open the filter dialog; clicks on any other
            // view are ignored.
            if (view.getId() == getToolbar().getActionView().getId()) {
                if (filterDialog != null) {
                    filterDialog.show();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reads the string arguments into fields before the base view is built, because
        // onViewCreated needs peekTypeName, parsedContentType, mCourseId and the role to choose
        // what the page opens.
        Logr.debug("FileViewRWDFragment","VIEW CREATED");
        Bundle fragmentBundle = requireArguments();
        // Only the key's presence counts, so "from_stream" = "false" still sets the flag.
        if (fragmentBundle.containsKey("from_stream") || fragmentBundle.containsKey("from_push")) {
            fromStreamOrPush = true;
        }
        // The content type arrives as a numeric string. An unknown value leaves parsedContentType
        // unchanged.
        if (fragmentBundle.containsKey(CourseLinkModuleList.CONTENT_TYPE_KEY)) {
            String argContentType = fragmentBundle.getString(CourseLinkModuleList.CONTENT_TYPE_KEY);
            ContentType contentType = null;
            if (!StringUtil.isEmpty(argContentType)) {
                int val = Integer.parseInt(argContentType);
                try {
                    contentType = ContentType.fromValue(val);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (contentType != null) {
                parsedContentType = contentType;
                Logr.debug("FileViewRWDFragment",contentType.name());
            }
        }

        if (fragmentBundle.containsKey(PARAM_ACTION_VIEW)) {
            Boolean isActionView = Boolean.parseBoolean(fragmentBundle.getString(PARAM_ACTION_VIEW));
        }
        if (fragmentBundle.containsKey("navigate_immediately")) {
            navigateImmediately = Boolean.parseBoolean(fragmentBundle.getString("navigate_immediately"));
        }

        // A missing course id becomes "". stripUltraPrefix then also yields "", which sends
        // announcements to the admin variant.
        mCourseId = fragmentBundle.containsKey("course_id") ? fragmentBundle.getString("course_id") : "";
        if (fragmentBundle.containsKey(CourseLinkModuleList.CONTENT_ID_KEY)) {
            contentId = fragmentBundle.getString(CourseLinkModuleList.CONTENT_ID_KEY);
            Logr.debug("FileViewRWDFragment",contentId);
        }
        if (fragmentBundle.containsKey("streamEntryId")) {
            announcementContentId = fragmentBundle.getString("streamEntryId");
            Logr.debug("FileViewRWDFragment",announcementContentId);
        }
        if (fragmentBundle.containsKey("announcementId")) {
            announcementContentId = fragmentBundle.getString("announcementId");
            Logr.debug("FileViewRWDFragment",announcementContentId);
        }
        // The role is read once per view creation and is later used both for peek-type mapping and
        // for the role passed to the file viewer.
        roleMembershipType = CommonUtil.getRoleType();

        if (fragmentBundle.containsKey("key_peek_type")) {
            peekTypeName = fragmentBundle.getString("key_peek_type");
            // The name is kept as well, because onViewCreated parses it again and compares it
            // against tool and institution page names.
            peekScriptType = PeekScriptType.fromName(peekTypeName);
            if (peekScriptType == PeekScriptType.OPEN_CALENDAR_EVENT || peekScriptType == PeekScriptType.OPEN_PERSONAL_EVENT) {
                // For example, a course id of "ULTRA-42" opened as a calendar event gives
                // calendarId "42"; a personal event always uses "PERSONAL".
                calendarId = peekScriptType == PeekScriptType.OPEN_CALENDAR_EVENT ? stripUltraPrefix(mCourseId) : "PERSONAL";
                if (fragmentBundle.containsKey("itemSourceId")) {
                    itemSourceId = fragmentBundle.getString("itemSourceId");
                }
            }

        }

        if (fragmentBundle.containsKey("is_submitted")) {
            isSubmitted = Boolean.parseBoolean(fragmentBundle.getString("is_submitted"));
        }

        if (fragmentBundle.containsKey(OFFLINE_CONTENT)) {
            offlineContent = Boolean.parseBoolean(fragmentBundle.getString(OFFLINE_CONTENT));
            // courseName is only overwritten for offline content; otherwise it keeps whatever
            // value it already had.
            courseName = fragmentBundle.getString("course_name");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void clearBeforeForceClose() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Auto titling is turned off here; titles in this fragment come from updateUi, onResume
        // and closeCurrentPanel.
        setDisableAutoTitle(true);
        // The base layout's web view controller bar is hidden for this page type.
        mView.findViewById(R.id.fragment_web_view_controller_layout).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cleanup order: dismiss any first-use dialog and leave EventBus, the pair of onStart's
        // register. If an LTI launch was recorded, the global WebView is blanked. Finally the
        // shared page is returned to the timeline state before the base class tears down.
        BbKitFtueDialog.dismissIfShowing();
        EventBus.getDefault().unregister(this);
        if (mCallBackHasMap.containsKey("LTI_LAUNCHED")) {
            if (getGlobalWebView() != null) {
                WebView webView = getGlobalWebView();
                WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                // The global WebView belongs to the application and outlives this fragment, and
                // loading about:blank here also makes the next onViewCreated reinitialise it.
                webView.loadUrl("about:blank");
            }
        }
        launchPeekState(PeekScriptType.OPEN_TIMELINE);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Back from a file opened in place, not from stream or push: the course bottom bar and
        // title come back. mRecentCallBack is rewritten to COURSE_CONTENT_OPENED, so a later back
        // press uses the course-content rule. A download link only brings back the bottom bar.
        if (!fromStreamOrPush && mWebViewPop==null && StringUtil.equals(mRecentCallBack,"FILE_OPENED")){
            showBottomBarMenu(true);
            setToolbarTitle(courseName);
            mRecentCallBack="COURSE_CONTENT_OPENED";
        }else if (mWebViewPop==null && StringUtil.equals(mRecentCallBack,"DOWNLOAD_LINK_CLICKED")){
            showBottomBarMenu(true);
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times in one fragment life, and EventBus rejects a second
        // register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offline bar shadow is hidden, and the progress bar is shown until the page reports
        // progress.
        view.findViewById(R.id.file_view_offline_bar_shadow).setVisibility(View.GONE);
        snackBarContainer = mView.findViewById(R.id.root_feedback_snackbar);
        mProgressBar = view.findViewById(R.id.rwd_web_view_pb);
        mProgressBar.setVisibility(View.VISIBLE); // set progressbar visible initially
        BbAppKitApplication bbApplication = (BbAppKitApplication) getContext().getApplicationContext();
        if (bbApplication != null) {
            WebView globalWebView = bbApplication.getGlobalWebView();

            // The overlay is raised only on a first creation using the global WebView.
            // handleRwdCallback later checks whether it is still visible before posting a toolbar
            // title update.
            if (!isPaused && mShouldLoadInGlobalWebView) {
                mInvisibleOverlay.setVisibility(View.VISIBLE);
                isPaused = false;
            }

            // if webview url is invalid reinitialize the global webview
            if (globalWebView==null || StringUtil.isEmpty(globalWebView.getUrl()) || StringUtil.equals(globalWebView.getUrl(),"about:blank")) {
                // This also covers a global WebView left on about:blank by onDestroy or
                // callbackForBackNavigation of an earlier fragment.
                bbApplication.initGlobalWebviewWithUrl();
            }
        }


        //Offline handling of RWD
        if (offlineContent && !DeviceUtil.isConnectedToInternet(getContext())) {
            //Offline message handling
            RwdCallbackResponse response = new Gson().fromJson("{\"type\":\"COURSE_CONTENT_OPENED\",\"status\":\"Success\"}", RwdCallbackResponse.class);
            // With no registered handler for COURSE_CONTENT_OPENED, the method returns here, so
            // neither bridge is attached and no peek state is launched.
            RwdCallback rwdCallback = RwdCallbacksUtil.INSTANCE.getCallback("COURSE_CONTENT_OPENED");
            if (rwdCallback == null) {
                return;
            }
            // A fixed success response stands in for the page's message, so the course content
            // screen state is built exactly as if the page had sent it.
            currentCallbackAction = RwdCallbacksUtil.INSTANCE.constructCallbackInAction(response, rwdCallback, courseName);

            updateUi(currentCallbackAction);
            showOfflineMsg(null, new RwdFragmentClickHandler(this), getOfflineRootView());
        }

        if (mShouldLoadInGlobalWebView) {
            // This fragment becomes the receiver for the shared bridge. Only NavigationActivity
            // and ComponentActivity hosts also get the handle listener.
            GlobalMobileApp.getInstance().setGlobalWebViewMobileAppListener(this);

            if(getActivity() instanceof NavigationActivity){
                ((NavigationActivity) requireActivity()).setGlobalWebViewHandleListener(this);
            }else if (getActivity() instanceof ComponentActivity){
                ((ComponentActivity) requireActivity()).setGlobalWebViewHandleListener(this);
            }

            // Cross-origin access from file URLs is switched off on the shared WebView each time a
            // fragment attaches to it.
            getGlobalWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
            // An explicit peek type name takes priority over the content-type mapping below.
            if (peekTypeName != null) {
                peekScriptType = PeekScriptType.fromName(peekTypeName);
            } else {
                if (parsedContentType != null) {
                    String strippedCourseId = stripUltraPrefix(mCourseId);
                    // Maps content type and role to the page state. For example, a student opening
                    // TEST gets OPEN_ASSESSMENT; a non-student gets
                    // OPEN_ASSESSMENT_SUBMISSION_VIEW when isSubmitted is true and
                    // OPEN_ASSESSMENT_INST_VIEW otherwise.
                    switch (parsedContentType) {
                        case DOCUMENT:
                            peekScriptType = PeekScriptType.OPEN_DOCUMENT;
                            break;

                        case GRADED_DISCUSSION_THREAD:
                        case DISCUSSION_THREAD:
                            if (CommonUtil.isStudentRole(roleMembershipType)) {
                                peekScriptType = PeekScriptType.OPEN_STUDENT_DISCUSSION_PAGE;
                            } else {
                                peekScriptType = PeekScriptType.OPEN_DISCUSSION;
                            }
                            break;

                        case GRADED_DISCUSSION_GROUP:
                        case DISCUSSION_GROUP:
                            if (CommonUtil.isStudentRole(roleMembershipType)) {
                                peekScriptType = PeekScriptType.OPEN_STUDENT_DISCUSSION_PAGE;
                            } else {
                                peekScriptType = PeekScriptType.OPEN_GROUP_DISCUSSION;
                            }
                            break;


                        case ANNOUNCEMENTS:
                            //Note: a course level announcement has a course id
                            if (strippedCourseId.length() > 0) {
                                peekScriptType = PeekScriptType.OPEN_COURSE_ANNOUNCEMENT;
                            } else {
                                peekScriptType = PeekScriptType.OPEN_ADMIN_ANNOUNCEMENT;
                            }
                            break;

                        case TEST:
                        case ASSIGNMENT:
                        case SURVEY:
                            if (CommonUtil.isStudentRole(roleMembershipType)) {
                                peekScriptType = PeekScriptType.OPEN_ASSESSMENT;
                            } else {
                                peekScriptType = isSubmitted ? PeekScriptType.OPEN_ASSESSMENT_SUBMISSION_VIEW : PeekScriptType.OPEN_ASSESSMENT_INST_VIEW;
                            }
                            break;

                        case CALCULATED_GRADE:
                        case NON_CALCULATED_ITEM:
                        case MY_GRADES:
                            peekScriptType = PeekScriptType.OPEN_GRADEBOOK;
                            break;
                        case SCORM:
                            if (CommonUtil.isStudentRole(roleMembershipType)) {
                                peekScriptType = PeekScriptType.OPEN_GRADED_SCORM;
                            } else {
                                peekScriptType = PeekScriptType.OPEN_GRADED_SCORM_INST_VIEW;
                            }
                            break;

                        case MESSAGES:
                            peekScriptType = PeekScriptType.OPEN_COURSE_MESSAGE;
                            break;

                        case JOURNAL:
                            peekScriptType = PeekScriptType.OPEN_JOURNAL;
                            break;

                        default:
                            peekScriptType = PeekScriptType.OPEN_COURSE;
                            break;
                    }
                } else {
                    peekScriptType = PeekScriptType.OPEN_COURSE;
                }
            }
            // The peek state is requested before the bridge is added. WebView exposes objects
            // added with addJavascriptInterface to scripts only from the next page load on.
            launchPeekState(peekScriptType);
            getGlobalWebView().addJavascriptInterface(GlobalMobileApp.getInstance(), "MobileApp");
        } else {
            mInvisibleOverlay.setVisibility(View.GONE);
            // Tools and institution pages are shown without the back arrow title.
            if(StringUtil.equals(peekTypeName, PeekScriptType.OPEN_TOOLS.name()) || StringUtil.equals(peekTypeName, PeekScriptType.OPEN_INSTITUTION_PAGE.name()) || StringUtil.equals(peekTypeName, PeekScriptType.OPEN_ADMIN_INSTITUTION_PAGE.name())){
                showToolBarArrowTitle(false);
            }
            // Without the global WebView, each view creation attaches a new MobileApp instance to
            // this fragment's own WebView.
            getWebView().addJavascriptInterface(new
                    MobileApp(), "MobileApp");

        }
    }

    /**
     * JavaScript bridge object. WebView calls its methods on a background thread, which is why the
     * UI work further down is posted to the UI thread or to mainHandler.
     */
    public class MobileApp {
        @JavascriptInterface
        public void sendMessageToMobile(String data) {
            // Empty messages are dropped before parsing; any other text is treated as one callback
            // JSON object.
            if (!data.isEmpty()) {
                handleRwdCallback(data);
            }
        }

        /**
         * Called by the download scripts of FileViewWebFragment.MobileApp with what they fetched;
         * sendBase64ToMobile takes it on the main thread.
         */
        @JavascriptInterface
        public void getBase64FromBlobData(String data, String type) {
            mainHandler.post(() -> sendBase64ToMobile(data, type));
        }
    }

    /**
     * Removes every "ULTRA-" occurrence, not only a leading one: "ULTRA-42" gives "42". A null id
     * gives "", so callers can test length safely.
     */
    public static String stripUltraPrefix(String rawCourseId) {
        String courseId;
        if (rawCourseId != null) {
            courseId = rawCourseId.replace("ULTRA-", "");
        } else {
            courseId = "";
        }
        return courseId;
    }

    public final void launchPeekState(PeekScriptType peekScriptType) {
        // The requested type is logged, and the work is posted to the UI thread as DispatchTask2
        // code 16 with the peek type.
        Logr.debug("FileViewRWDFragment- Peek state", "Launching Peek State" + peekScriptType.name());

        getActivity().runOnUiThread(new DispatchTask2(16, this, peekScriptType));
    }

    public final void handleRwdCallback(final String jsonData) {
        // Gson maps the page's JSON onto RwdCallbackResponse. Messages without a type are ignored
        // entirely, including mRecentCallBack, which is only updated when a type is present.
        RwdCallbackResponse callbackResponse = new Gson().fromJson(jsonData, RwdCallbackResponse.class);
        Logr.debug("ALEX CALLBACK INPUT RESPONSE",jsonData);

        if (callbackResponse.getType() != null) {
            String callbackType = callbackResponse.getType();
            mRecentCallBack = callbackType;
            // Pages opened straight as an event or as create-message finish the whole fragment
            // when the page reports that panel closed, since there is nothing native to return to.
            if (StringUtil.equals(callbackType, "PERSONAL_EVENT_CLOSED") && (peekScriptType == PeekScriptType.OPEN_CALENDAR_EVENT || peekScriptType == PeekScriptType.OPEN_PERSONAL_EVENT)) {
                finish();
                return;
            }

            if (StringUtil.equals(callbackType, "CREATE_MESSAGE_CLOSED") && peekScriptType == PeekScriptType.OPEN_CREATE_MESSAGES) {
                finish();
                return;
            }

            // Closing the settings panel or an announcement detail while an announcement list is
            // recorded re-shows that list's stored state. callbackStack is left untouched here.
            if ((StringUtil.equals(callbackType, "COURSE_SETTINGS_PANEL_CLOSED") || StringUtil.equals(callbackType, "ANNOUNCEMENT_DETAIL_CLOSED"))
                    && callbackMap.get("ANNOUNCEMENT_LIST_OPENED") != null) {
                currentCallbackAction = (CallbackInAction) callbackMap.get("ANNOUNCEMENT_LIST_OPENED");
                updateUi(currentCallbackAction);
                return;

            }

            RwdCallbacksUtil util = RwdCallbacksUtil.INSTANCE;
            // Only callback types registered in RwdCallbacksUtil update screen state; the
            // remaining types are handled one by one in the branches after this one.
            if (util.containsCallback(callbackType)) {
                Logr.debug("ALEX CALLBACK TESTING","New flow triggered -----" + callbackResponse.getType());

                RwdCallback rwdCallback = util.getCallback(callbackResponse.getType());
                Logr.debug("Alex Callback","Callback Type: " + callbackResponse.getType()  + " - " + rwdCallback.getType() + rwdCallback);

                // The overlay was raised for the first load, so the first registered callback
                // posts ToolBarTitleUpdater code 1.
                if (mInvisibleOverlay.getVisibility() == View.VISIBLE && getActivity() != null) {
                    getActivity().runOnUiThread(new ToolBarTitleUpdater(this, 1));
                }

                // During student preview, callbackMap and callbackStack are frozen and each
                // message builds a fresh action, so the instructor's history is intact when
                // preview closes.
                if (!mIsStudPreview) {
                    // A main tab seen before keeps its stored action object. Only its menu items,
                    // when the message carries a permission, and a non-empty correlation id are
                    // refreshed from the new message.
                    if (callbackMap.containsKey(callbackType) && util.getMainTabCallbacks().contains(callbackType)) {
                        currentCallbackAction = (CallbackInAction) callbackMap.get(callbackType);

                        CallbackInAction callbackInAction = util.constructCallbackInAction(callbackResponse, rwdCallback, courseName);

                        if(callbackResponse.getPermission() != null) {
                            // take over the menu items built for the permission in this callback
                            currentCallbackAction.setMenuItems(callbackInAction.getMenuItems());
                        }
                        if(!StringUtil.isEmpty(callbackInAction.getCorrelationId())) {
                            currentCallbackAction.setCorrelationId(callbackInAction.getCorrelationId());
                        }
                    } else {
                        currentCallbackAction = util.constructCallbackInAction(callbackResponse, rwdCallback, courseName);
                    }
                    callbackMap.put(callbackType, currentCallbackAction);
                    // The index is taken before any clear. Example: stack [A, B] gives index 1; a
                    // main-tab callback clears it. A non-zero newScreen then skips the remove
                    // because the list is empty, and adds the new action, leaving one entry.
                    int stack2Size = callbackStack.size();
                    int index = stack2Size - 1;
                    if (util.getMainTabCallbacks().contains(rwdCallback.getType())) {
                        callbackStack.clear();
                    }
                    if (rwdCallback.getNewScreen() != null) {
                        if (rwdCallback.getNewScreen() == 0) {
                            callbackStack.add(currentCallbackAction);
                        } else {
                            if (index >= 0 && !callbackStack.isEmpty()) {
                                callbackStack.remove(index);
                            }
                            callbackStack.add(currentCallbackAction);
                        }
                    } else {
                        // Pop example: stack [A, B, C] gives index 2. C is removed and B becomes
                        // current. With a single entry [A], A becomes current and the stack ends
                        // empty.
                        if (rwdCallback.getPop() != null && rwdCallback.getPop() == 1) {
                            if (index == 0) {
                                currentCallbackAction = (CallbackInAction) callbackStack.get(index);
                                callbackStack.remove(index);
                            } else if (index > 0) {
                                callbackStack.remove(index);
                                currentCallbackAction = (CallbackInAction) callbackStack.get(stack2Size - 2);
                            }
                        }
                    }
                    // A prevType names the screen to show after this callback; its stored action
                    // overrides whatever the stack chose, when one is recorded.
                    if (!StringUtil.isEmpty(rwdCallback.getPrevType())) {
                        if (callbackMap.containsKey(rwdCallback.getPrevType())) {
                            currentCallbackAction = (CallbackInAction) callbackMap.get(rwdCallback.getPrevType());
                        }
                    }
                    Logr.debug("ALEX CALLBACK TESTING---1",callbackResponse.getType() + " - " + callbackResponse);
                    Logr.debug("ALEX CALLBACK TESTING---2", rwdCallback.getType()  + " - " + rwdCallback);

                    Logr.debug("ALEX CALLBACK TESTING", currentCallbackAction.getType() + "-" + currentCallbackAction.getTitle());

                } else {
                    currentCallbackAction = util.constructCallbackInAction(callbackResponse, rwdCallback, courseName);
                }

                Logr.debug("Alex Current stack--->"+callbackStack.toString());

                // Map and stack are updated even when detached, but the UI is only refreshed while
                // the fragment is added.
                if (isAdded()) {
                    updateUi(currentCallbackAction);
                }
            } else if (StringUtil.equals(callbackType,"LOGOUT_CLICKED")) {
                mFileViewPresenter.logout();
            } else if (StringUtil.equals(callbackType, "STUDENT_PREVIEW_OPENED")){
                mIsStudPreview = true;
            } else if (StringUtil.equals(callbackType,"STUDENT_PREVIEW_CLOSED")){
                mIsStudPreview = false;
                // Leaving preview refreshes through the WebView's own message queue, since this
                // method may be running on the bridge thread.
                getWebView().post(new FileViewRefreshTask(this, 1));
            } else if (currentCallbackAction != null && StringUtil.equals(currentCallbackAction.getType(), "FILE_OPENED") && StringUtil.equals(callbackType, "COURSE_CONTENT_CLOSED")){
                // Ignoring COURSE_CONTENT_CLOSED callback while a file is opened
                Logr.debug("FileViewRWDFragment" , "CALLBACK JSON DATA IGNORED" +jsonData);
            } else if (StringUtil.equals(callbackType, "COLLAB_SESSION_OPENED")
                    && !StringUtil.isEmpty(callbackResponse.getSessionUrl())) {
                // The session URL is kept for later replies to the page, the course name is posted
                // as the title, and the session opens outside the app.
                sessionUrl= callbackResponse.getSessionUrl();
                getActivity().runOnUiThread(new DispatchTask2(17, this, courseName));
                openExternalBrowser(sessionUrl);
            }
            // All other JS callbacks are ignored by this method
        }
    }

    public final void updateUi(CallbackInAction callbackObj) {
        // Applies one action to the screen: refresh, bottom bar, a non-empty title through
        // DispatchTask2 code 17, then the menu. Each UI change is posted, because callers include
        // the bridge thread.
        if (isAdded()) {
            requireActivity().runOnUiThread(new FileViewRefreshTask(this,0));
        }
        showBottomBarMenu(callbackObj.getShouldShowBottomBar());
        if (!StringUtil.isEmpty(callbackObj.getTitle())) {
            String title = callbackObj.getTitle();
            getActivity().runOnUiThread( new DispatchTask2(17, this, title));

        }
        // Each menu item is mapped through FilterModelMapper(25). A non-empty list posts
        // visibility true plus DeferredActionRunnable code 6 with the list; an empty list posts
        // visibility false.
        List actionItemList = callbackObj.getMenuItems().stream().map(new FilterModelMapper(25)).collect(Collectors.toList());

        if (actionItemList.size()>0){
            requireActivity().runOnUiThread(new UiVisibilityRunnable(1,this, true));
            requireActivity().runOnUiThread(new DeferredActionRunnable(6,this,actionItemList));
        }else{
            requireActivity().runOnUiThread(new UiVisibilityRunnable(1,this, false));
        }

        String callbackType = callbackObj.getType();
        switch (callbackType) {
            // A logout type also reaches this switch when a stored or constructed action carries
            // it, so logout can come from here as well as from handleRwdCallback.
            case "LOGOUT_CLICKED":
                mFileViewPresenter.logout();
                break;
        }
    }

    public void hideNavigationOption(){
        if (getActivity()!=null){
            // A detached fragment has no activity, so the update is skipped rather than posted.
            getActivity().runOnUiThread(new ToolBarTitleUpdater(this, 0));
        }
    }

    public void callbackForBackNavigation() {
        
        if(fromCalendar){
            finish();
        }
        else if(fromStreamOrPush){
            if(mWebViewPop!=null){
                removePopupWebView();
            }else if((mRecentCallBack != null) && !mRecentCallBack.equals("COURSE_CONTENT_CLOSED")){
                closeCurrentPanel();
            }else {
                finish();
            }
        }
        else if (mWebViewPop!=null && StringUtil.equals(mRecentCallBack,"BLACKBOARD_SUPPORT_OPENED")){
            removePopupWebView();
            // Re-feeds the stored institution page JSON from mCallBackHasMap through
            // handleRwdCallback, so the native state returns to that page after the support popup
            // closes.
            handleRwdCallback(mCallBackHasMap.get("INSTITUTION_PAGE_OPENED"));
        } else if (mWebViewPop==null && StringUtil.equals(mRecentCallBack, "SESSION_DEBUG_OPENED")){
            finish();
        }else if (mWebViewPop!=null && (mIsTeamsClicked || mIsTeamsLogin)){
            removePopupWebView();
            if (mIsTeamsLogin){
                mIsTeamsLogin=false;
            }
        } else if (!mIsTeamsClicked && (getGlobalWebView()==null || StringUtil.isEmpty(getGlobalWebView().getUrl()) || !getGlobalWebView().getUrl().startsWith("https://ally"))){
            // Reached when no Teams flow is active and the global page is absent, has no URL, or
            // does not start with the checked https prefix; otherwise the final branch blanks the
            // page and finishes.
            if ((mRecentCallBack != null) && !StringUtil.equals(mRecentCallBack,"TOOLS_OPENED")){
                if (mWebViewPop==null && (mRecentCallBack.equals("COURSE_CONTENT_OPENED")
                        || mRecentCallBack.equals("LEARNING_MODULE_OPENED")
                        || mRecentCallBack.equals("FILE_OPENED")
                        || mRecentCallBack.equals("DOWNLOAD_LINK_CLICKED"))){
                    if (!DeviceUtil.isConnectedToInternet(getActivity())) {
                        finish();
                    }else{
                        closeCurrentPanel();
                    }
                }

                else if (mWebViewPop==null && (mRecentCallBack.equals("COURSE_CONTENT_CLOSED")
                || mRecentCallBack.equals("PROGRESS_TRACKER_OPENED")
                || mRecentCallBack.equals("PROGRESS_TRACKER_CLOSED")
                || mRecentCallBack.equals("COURSE_CALENDAR_OPENED")
                || mRecentCallBack.equals("ANNOUNCEMENT_LIST_OPENED")
                || mRecentCallBack.equals("DISCUSSION_BOARD_OPENED")
                || mRecentCallBack.equals("COURSE_GRADE_OPENED")
                || mRecentCallBack.equals("COURSE_GRADE_CLOSED")
                || mRecentCallBack.equals("STUDENTS_TAB_OPENED")
                || mRecentCallBack.equals("GRADABLE_ITEM_TAB_OPENED")
                || mRecentCallBack.equals("COURSE_MESSAGE_LIST_OPENED")
                || mRecentCallBack.equals("QUESTION_ANALYSIS_OPENED")
                || mRecentCallBack.equals("QUESTION_ANALYSIS_CLOSED")
                || mRecentCallBack.equals("QUESTION_ANALYTICS_SCORM_REPORT_OPENED")
                || mRecentCallBack.equals("QUESTION_ANALYTICS_SCORM_REPORT_CLOSED")
                || mRecentCallBack.equals("MODEL_DISMISSED") && !mCallBackHasMap.containsKey("COURSE_GROUPS_STUDENT_OPENED") && !mCallBackHasMap.containsKey("COURSE_GROUPS_OPENED")
                || mRecentCallBack.equals("LTI_LINK_OPENED")
                || mRecentCallBack.equals("STUDENT_PREVIEW_OPENED")
                || mRecentCallBack.equals("TOOL_LINK_OPENED")
                || mRecentCallBack.equals("COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED")
                || mRecentCallBack.equals("COURSE_ACTIVITY_ANALYTICS_OPENED")
                || mRecentCallBack.equals("COURSE_GROUPS_OPENED")
                || mRecentCallBack.equals("COURSE_GROUPS_STUDENT_OPENED")
                || mRecentCallBack.equals("FOLDER_OPENED"))){

                    // In the list above, && binds tighter than ||, so MODEL_DISMISSED counts only
                    // when neither course-groups type is recorded in mCallBackHasMap. Every type
                    // in that list finishes the fragment after the cleanups below.
                    if(mRecentCallBack.equals("PROGRESS_TRACKER_OPENED") || mRecentCallBack.equals("PROGRESS_TRACKER_CLOSED")) {
                        if (getWebView() != null) {
                            if (getWebView().canGoBack()) {
                                getWebView().goBack();
                            }
                        }
                    }

                    if (mRecentCallBack.equals("QUESTION_ANALYSIS_OPENED")
                            || mRecentCallBack.equals("QUESTION_ANALYSIS_CLOSED") || mRecentCallBack.equals("QUESTION_ANALYTICS_SCORM_REPORT_OPENED") || mRecentCallBack.equals("QUESTION_ANALYTICS_SCORM_REPORT_CLOSED")) {
                        WebView webView = getGlobalWebView();
                        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                        webView.loadUrl("about:blank");
                    }

                    if (mZoomClicked){
                        mZoomClicked = false;
                        WebView webView = getGlobalWebView();
                        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                        webView.loadUrl("about:blank");
                    }
                    finish();
                }
                else {
                    // Example: with navigateImmediately, "ASSIGNMENT_SUBMISSION_OPENED" ends with
                    // "_SUBMISSION_OPENED" and finishes. A type outside these patterns, or any
                    // type when the flag is false, asks the page to close its panel.
                    if (navigateImmediately) {
                        if (mRecentCallBack.equals("TIMELINE_OPENED") || mRecentCallBack.equals("COURSE_CALENDAR_OPENED") || mRecentCallBack.equals("DISCUSSION_BOARD_OPENED") || mRecentCallBack.equals("COURSE_GRADE_OPENED") || mRecentCallBack.equals("STUDENTS_TAB_OPENED") ||
                                mRecentCallBack.equals("GRADABLE_ITEM_TAB_OPENED") || mRecentCallBack.equals("COURSE_MESSAGE_LIST_OPENED") || mRecentCallBack.equals("QUESTION_ANALYSIS_OPENED") || mRecentCallBack.endsWith("_CLOSED") ||
                                mRecentCallBack.endsWith("_SUBMISSION_OPENED") ||mRecentCallBack.endsWith("_SUBMISSIONS_OPENED") || mRecentCallBack.equals("DISCUSSION_OPENED") || mRecentCallBack.equals("DOCUMENT_OPENED") || mRecentCallBack.equals("ASSESSMENT_OVERVIEW_OPENED") || mRecentCallBack.equals("JOURNAL_OPENED")) {
                            finish();
                        }else{
                            closeCurrentPanel();
                        }
                    }else{
                        closeCurrentPanel();
                    }
                }
            }else{
                // A null recent callback, or TOOLS_OPENED, finishes straight away.
                finish();
            }
            
        }else{
            // The global page is blanked before finishing, which also makes the next fragment's
            // onViewCreated reinitialise it.
            WebView webView = getGlobalWebView();
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl("about:blank");
            finish();
        }
    }
    public final void closeCurrentPanel() {
        // Navigation options are hidden first. An open popup, other than a SCORM preview, is
        // removed and native UI restored by type. Without a popup, the page is asked to close its
        // own panel. With no WebView at all, the fragment finishes.
        hideNavigationOption();
        if (mWebViewPop!=null && !StringUtil.equals(mRecentCallBack,"PREVIEW_SCORM_OPENED")){
            removePopupWebView();
            // After a tool or LTI link, the tools screen title and bottom bar come back. After a
            // file or plain link, the course title returns and mRecentCallBack becomes
            // COURSE_CONTENT_OPENED again.
            if (mRecentCallBack.equals("TOOL_LINK_OPENED") || mRecentCallBack.equals("LTI_LINK_OPENED")) {
                showBottomBarMenu(true);
                showToolBarArrowTitle(false);
                setToolbarTitle(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_tools));
            }
            else if (mRecentCallBack.equals("FILE_OPENED") || mRecentCallBack.equals("LINK_OPENED")){
                showBottomBarMenu(true);
                setToolbarTitle(courseName);
                mRecentCallBack="COURSE_CONTENT_OPENED";
            }
            else if (mRecentCallBack.equals("PREVIEW_SCORM_OPENED")){
                showBottomBarMenu(true);
                setToolbarTitle(courseName);
                mRecentCallBack="COURSE_CONTENT_OPENED";
            }else if (mRecentCallBack.equals("LTI_LAUNCHED")) {
                finish();
            }
        }else if (getWebView()!=null){
            String peakClose;
            peakClose = "javascript:try{" +
                    "window.mobileAPI.closeCurrentPanel();" +
                    "}catch(error){console.error('Ultra RWD CloseCurrentPanel' + error.message);}";
            // LogValueCallback(1) receives the script result, as code 0 does for the same script
            // in onBackEvent.
            getWebView().evaluateJavascript(peakClose, new LogValueCallback(1));
        }else{
            finish();
        }
    }

    @Subscribe
    public void showSnackBar(SnackBarBean bean) {

        BbKitBottomNavigationView bottomNavigationView = null;
        if (getActivity() instanceof NavigationActivity) {
            bottomNavigationView = ((NavigationActivity) getActivity()).getBottomNavigationView();
        }

        if (bean.getSnackBarType() == SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS) {
            BbKitSnackBar.showMessage(getActivity(), snackBarContainer, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content), bottomNavigationView);
        } else if (bean.getSnackBarType() == SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS_FILEVIEW) {
            BbKitSnackBar.showMessage(getActivity(), snackBarContainer, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent), bottomNavigationView);

        } else {
            Logr.error("snackbar error");
        }
    }

    public JSONObject constructPostWindowJson(PeekScriptType peekType) {
        // Builds the arguments for the page state. Example: OPEN_DOCUMENT with course id "ULTRA-7"
        // and contentId "c1" gives courseId "7" and contentId "c1". The timeline, tools and
        // institution types return an empty object before any logging.
        JSONObject param_array;
        HashMap<String, Object> _params = new HashMap<>();
        switch (peekType) {
            case OPEN_TIMELINE:
            case OPEN_TOOLS:
            case OPEN_INSTITUTION_PAGE:
            case OPEN_ADMIN_INSTITUTION_PAGE:
                 return new JSONObject();

            case OPEN_ASSESSMENT_SUBMISSION_VIEW:
            case OPEN_ASSESSMENT_INST_VIEW:
            case OPEN_ASSESSMENT:
            case OPEN_GRADED_SCORM:
            case OPEN_GRADED_SCORM_INST_VIEW:
            case OPEN_COURSE_MESSAGE:
            case OPEN_DISCUSSION:
            case OPEN_GROUP_DISCUSSION:
            case OPEN_STUDENT_DISCUSSION_PAGE:
            case OPEN_JOURNAL:
            case OPEN_DOCUMENT:
                _params.put("courseId", stripUltraPrefix(mCourseId));
                _params.put("contentId", contentId);
                break;

            case OPEN_GRADEBOOK:
            case OPEN_CALENDAR:
            case OPEN_COURSE:
            case OPEN_CREATE_MESSAGES:
            case OPEN_MESSAGES_LIST:
                _params.put("courseId", stripUltraPrefix(mCourseId));

                break;

            case OPEN_ADMIN_ANNOUNCEMENT:
                _params.put("contentId", announcementContentId);

                break;

            case OPEN_COURSE_ANNOUNCEMENT:
                _params.put("courseId", stripUltraPrefix(mCourseId));
                _params.put("contentId", announcementContentId);

                break;

            case OPEN_CALENDAR_EVENT:
            case OPEN_PERSONAL_EVENT:
                _params.put("calendarId", calendarId);
                // Event states send the calendar id and item source id together with a fixed item
                // source type string.
                _params.put("itemSourceType", "blackboard.data.calendar.CalendarEntry");
                _params.put("itemSourceId", itemSourceId);
                break;

            default:

                break;
        }
        param_array = new JSONObject(_params);
        try {
            Logr.debug("FileViewRWDFragment", JSONObjectInstrumentation.toString(param_array, 2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param_array;
    }

    //for peak mode handling
    public void postPeakModeJsRequest(String callback, JSONObject object) {

        // History is cleared first, so WebView back navigation starts fresh at the requested
        // state. A null object is sent as the JavaScript literal null, and the callback name is
        // placed inside single quotes.
        if (getWebView() != null){

            String peakOpenScript = "javascript:try{" +
                    "window.mobileAPI.goToPeekState('" + callback + "'," + (object == null ? "null" : JSONObjectInstrumentation.toString(object)) + ");" +
                    "}catch(error){console.error('Ultra RWD Peak state error' + error.message);}";

            getWebView().clearHistory();
            getWebView().evaluateJavascript(peakOpenScript, new LogValueCallback(2));
            Logr.debug("FileViewRWDFragmentpost_peak_mode", peakOpenScript);
        }
    }
    //for post window pop handling
    public void postRwdWebJsRequest(String callback, String correlationId) {

        if (getWebView() != null){
            // The JSON is appended inside single quotes, so the page's handler receives it as a
            // string, not as an object.
            StringBuilder peakOpenScript = new StringBuilder("window.mobileAPI.onMobileEventHandler('");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("correlationId", correlationId);
                jsonObject.put("event", callback);
                jsonObject.put("status", "Success");
                // org.json drops a key whose value is put as null, so sessionUrl is left out until
                // a collaboration session has set it.
                jsonObject.put("sessionUrl", sessionUrl);
                if (StringUtil.equals("COURSE_GRADE_OPENED",mRecentCallBack)) {
                    // Putting null removes the key, so after COURSE_GRADE_OPENED the event carries
                    // no correlationId.
                    jsonObject.put("correlationId", null);
                }
                Logr.debug("FileViewRWDFragment", JSONObjectInstrumentation.toString(jsonObject, 2));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            peakOpenScript.append(jsonObject).append("');");
            String modifiedPeekOpenScript=peakOpenScript.toString();
            getWebView().evaluateJavascript(modifiedPeekOpenScript, null);
            // After the script is sent, RwdEventUiUpdater is posted with the same callback name.
            getActivity().runOnUiThread(new RwdEventUiUpdater(this,callback));
            Logr.debug("FileViewRWDFragment", modifiedPeekOpenScript);
        }
    }

    //for post peak mode handling
    public JSONObject constructPostJson(String callback) {
        // Unlike postRwdWebJsRequest, correlationId is always put as null here, which org.json
        // removes, so this JSON never carries one.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("correlationId", null);
            jsonObject.put("event", callback);
            jsonObject.put("status", "Success");
            jsonObject.put("sessionUrl", sessionUrl);
            if (StringUtil.equals("COURSE_GRADE_OPENED",mRecentCallBack)) {
                jsonObject.put("correlationId", null);
            }
            Logr.debug("FileViewRWDFragment", JSONObjectInstrumentation.toString(jsonObject, 2));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    @Override
    public void sendBase64ToMobile(String data, String fileFormat) {
        Logr.debug("sendBase64ToMobile data ==> "+data);

        // text content is saved to a file and opened in the file viewer
        if(fileFormat.equalsIgnoreCase("text")){
            String filePath = "";
            try {
                // Save the text content to a file
                String path = getContext().getFilesDir().getAbsolutePath() + "/Submission/";
                InputStream inputStream = new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                File outputFile = new File(path, "download.txt");
                try (OutputStream outputStream = new FileOutputStream(outputFile)) {
                    // Copies the UTF-8 bytes in 1024-byte chunks; try-with-resources closes the
                    // output stream even when a write fails.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                }
                filePath = outputFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The format is rewritten to "txt" because it is passed as the file extension below.
            fileFormat = "txt";
                File file = new File(filePath);

            String filename = file.getName();
            HashMap<String, String> query = new HashMap<>();
            query.put("courseId", mCourseId);
            query.put("contentId", contentId);
            query.put("title", file.getName());
            query.put("view_url", file.getAbsolutePath());
            query.put("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));
            query.put("file_extension", fileFormat);
            query.put("is_organization", String.valueOf(mIsOrganization));

                // With no role known, the student role name is sent.
                String roleName = roleMembershipType != null ? roleMembershipType.name() : RoleMembershipType.BB_STUDENT.name();
                query.put("course_role_membership", roleName);

                query.put("file_name", filename);
                query.put("EXTRA_SETTINGS_SUPPORT", "false");

                // The file viewer is started as a "file_view" component URI built from the query
                // map, with the saved file as its view_url.
                String uri = ComponentURI.createComponentUri("file_view", query);
                startComponent(uri);

        }else{

            // On SDK levels up to S, the browser selector intent is started directly; above S, it
            // is wrapped in a chooser.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S) {
                Intent browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                browserIntent.setData(Uri.parse(data));
                startActivity(browserIntent);
            }else{
                Intent browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                browserIntent.setData(Uri.parse(data));

                Intent chooserIntent = Intent.createChooser(browserIntent,"test");
                startActivity(chooserIntent);
            }

        }
    }

    @Override
    public void sendMessageToMobile(String data) {
        handleRwdCallback(data);
    }

}
