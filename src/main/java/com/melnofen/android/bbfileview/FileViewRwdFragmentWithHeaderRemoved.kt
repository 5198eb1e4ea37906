/*
 * A web page is shown either in a shared global WebView or in the fragment's own WebView and
 * steered into a peek state chosen from the launch arguments. The fragment reacts to JSON
 * callbacks that the page sends through a "MobileApp" JavaScript bridge. onCreateView reads the
 * arguments and derives peekScriptType. onViewCreated picks the WebView and, through
 * setupGlobalWebView, registers this fragment as listener and launches the peek state. Page
 * callbacks reach sendMessageToMobile, hop to the UI thread and land in handleRwdCallback, which
 * parses them into rwdCallbackResponse, records mRecentCallBack, then navigates, finishes or
 * refreshes the UI. Blob downloads reach sendBase64ToMobile, fetch the course role through the
 * presenter, then go to processBase64; these role fetches share one CompositeSubscription, which
 * onDestroy clears.
 */
package com.melnofen.android.bbfileview

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.FileProvider

import com.melnofen.android.appkit.AppKit
import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.appkit.model.SnackBarBean
import com.melnofen.android.appkit.navigation.activity.ComponentActivity
import com.melnofen.android.appkit.navigation.activity.NavigationActivity
import com.melnofen.android.appkit.navigation.controls.BbToolbar
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter
import com.melnofen.android.appkit.navigation.tools.ComponentURI
import com.melnofen.android.appkit.navigation.webview.GlobalMobileApp
import com.melnofen.android.appkit.util.CommonUtil
import com.melnofen.android.appkit.util.ComponentUriUtil
import com.melnofen.android.bbfileview.data.FileViewDataProvider
import com.melnofen.android.bbfileview.data.RwdCallbackResponseWithHeaderRemoved
import com.melnofen.android.bbfileview.util.RwdCallbacksUtilWithHeaderRemoved
import com.melnofen.android.bbfileview.util.RwdLogger
import com.melnofen.android.courseLink.CourseLinkModuleList
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType.*
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.CacheUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import unnamed.LogCallback
import unnamed.ObjectRefRunnable
import unnamed.RwdFragmentRunnable
import com.melnofen.android.bbfileview.RemovedHeaderRunnable as FileViewFragmentRunnable

/**
 * Implements both global WebView listener interfaces so the shared bridge and the host activity
 * can route page events here; setupGlobalWebView is what registers this instance with them.
 */
class FileViewRwdFragmentWithHeaderRemoved : FileViewWebFragment(), GlobalMobileApp.GlobalWebViewMobileAppListener, GlobalMobileApp.GlobalWebViewHandleListener {
    /**
     * Taken from CommonUtil in onCreateView and used only to decide whether the student variant of
     * a peek state applies.
     */
    private var roleMembershipType: RoleMembershipType? = null
    /**
     * Read from the CourseLinkModuleList content id argument; navigateToOfflineContent and
     * processBase64 send it, or an empty string when null.
     */
    @JvmField var contentId: String? = null
    /**
     * Filled from "streamEntryId" first and from "announcementId" only when that is absent.
     */
    @JvmField var announcementId: String? = null
    var contentType: ContentType? = null
    var isOfflineContent = false
    var isSubmitted = false
    /**
     * Never null once onCreateView has run, because derivation falls back to OPEN_COURSE;
     * handleRwdCallback compares it to decide whether a close event finishes the screen.
     */
    var peekScriptType: PeekScriptType? = null
    /**
     * Holds the formatted course id only for OPEN_CALENDAR_EVENT; every other peek type gets
     * "PERSONAL".
     */
    @JvmField var calendarId: String? = null
    @JvmField var itemSourceId: String? = null
    /**
     * When true and the global WebView is not used, the fragment's own WebView gets the global
     * bridge with zoom off and no peek state is launched.
     */
    var fromDashboard: Boolean = false
    val KEY_COURSEID = "courseId"
    val KEY_CONTENTID = "contentId"
    // Kept true, the invisible overlay stays when the page reports in; a retry clears it.
    @JvmField var keepOverlay = false
    /**
     * Request code for the settings screen started on NOTIFICATION_SETTINGS_CONTENT_OPENED;
     * onActivityResult matches it together with RESULT_OK.
     */
    val NOTIFICATION_REQUEST_CODE = 6574
    var feedbackSnackBar: RelativeLayout? = null
    /**
     * Set by onPause; onViewCreated shows the invisible overlay only while this is still false, so
     * a view rebuilt after a pause leaves the overlay as it is.
     */
    private var paused = false
    /**
     * Raised when the notification settings screen returns OK; onResume consumes it once and
     * clears it before posting its delayed work.
     */
    var isGoBack: Boolean = false
    /**
     * Assigned on the first parsed page callback; onBackEvent checks isInitialized, but updateUi
     * and buildCourseParams read it directly and throw if no callback has arrived yet.
     */
    lateinit var rwdCallbackResponse: RwdCallbackResponseWithHeaderRemoved

    /**
     * Collects the role-fetch subscriptions so that onDestroy can drop pending results before the
     * fragment goes away.
     */
    private val subscriptions = CompositeSubscription()

    companion object {

        // The caller's bundle is cloned, so the fragment's arguments are a separate Bundle object;
        // the result is declared nullable but is never null here.
        fun newInstance(bundle: Bundle): FileViewRwdFragmentWithHeaderRemoved? {
            val fragment = FileViewRwdFragmentWithHeaderRemoved()
            fragment.arguments = bundle.clone() as Bundle
            return fragment
        }

        // The nullable cast makes this a no-op when there is no presenter;
        // sendBase64ToMobileOnMainThread uses this pair.
        private fun showLoaderIfPresent(fragment: FileViewRwdFragmentWithHeaderRemoved) {
            (fragment.mPresenter as FileViewWebPresenter?)?.showLoader()
            RwdLogger.log(event = "Loader shown")
        }

        private fun hideLoaderIfPresent(fragment: FileViewRwdFragmentWithHeaderRemoved) {
            (fragment.mPresenter as FileViewWebPresenter?)?.hideLoader()
            RwdLogger.log(event = "Loader hidden")
        }

        // Unlike the IfPresent pair, this cast is non-null and throws when mPresenter is null or
        // of another type; onOfflineContentClicked uses this pair.
        private fun hideLoaderAndLog(fragment: FileViewRwdFragmentWithHeaderRemoved) {
            (fragment.mPresenter as FileViewWebPresenter).hideLoader()
            RwdLogger.log(event = "Loader hidden")
        }

        private fun showLoaderAndLog(fragment: FileViewRwdFragmentWithHeaderRemoved) {
            (fragment.mPresenter as FileViewWebPresenter).showLoader()
            RwdLogger.log(event = "Loader shown")
        }


        // Checks run in a fixed order: parse and store, global WebView refresh, early finishes for
        // close events, settings launch, a first navigation group, overlay and UI refresh, then a
        // second navigation group. A null string or a response without a type stops at the start.
        private fun handleRwdCallback(fragment: FileViewRwdFragmentWithHeaderRemoved, resultString: String?) {
            if (resultString == null) return
            fragment.mLtiClicked = false
            // The response is replaced before any branch runs, so even a callback that finishes
            // the screen leaves rwdCallbackResponse holding its data.
            fragment.rwdCallbackResponse = GsonInstrumentation.fromJson(Gson(), resultString, RwdCallbackResponseWithHeaderRemoved::class.java)
            val responseType = fragment.rwdCallbackResponse.type ?: return

            // Re-running setup with fromDashboard false re-registers the listeners and, when
            // peekScriptType is set, launches the peek state again.
            if (fragment.mShouldLoadInGlobalWebView && StringUtil.equals(responseType, "TIMELINE_OPENED")) {
                fragment.setupGlobalWebView(fragment.getGlobalWebView(), false)
                RwdLogger.log("setting up Global WebView after Timeline")
            }

            // Stored before the early exits; onBackEvent compares it with COURSE_CONTENT_OPENED
            // after closing a popup.
            fragment.mRecentCallBack = responseType

            // A closed personal event finishes the screen only when it was opened straight into a
            // calendar or personal event peek; otherwise handling continues.
            if (StringUtil.equals(responseType, "PERSONAL_EVENT_CLOSED")) {
                if (fragment.peekScriptType == PeekScriptType.OPEN_CALENDAR_EVENT || fragment.peekScriptType == PeekScriptType.OPEN_PERSONAL_EVENT) {
                    fragment.finish()
                    return
                }
            }

            if (StringUtil.equals(responseType, "CREATE_MESSAGE_CLOSED") && fragment.peekScriptType == PeekScriptType.OPEN_CREATE_MESSAGES) {
                fragment.finish()
                return
            }

            RwdLogger.log("sendData invoked", "input response" to resultString, "callback type" to responseType)

            // The settings screen is started for a result; onActivityResult picks up its RESULT_OK
            // and shows the overlay.
            if (StringUtil.equals(responseType, "NOTIFICATION_SETTINGS_CONTENT_OPENED")) {
                fragment.startComponentForResult(
                    ComponentURI.createComponentUriInternal(
                        "settings",
                        HashMap<String, String>().apply { this["showScreen"] = "notification_settings" }
                    ),
                    fragment.NOTIFICATION_REQUEST_CODE
                )
            }

            when {
                // These branches match by substring and the first match wins, except
                // COLLAB_SESSION_OPENED, which needs an exact type plus a non-empty sessionUrl.
                StringUtil.contains(responseType, "OPEN_OFFLINE_CONTENT") -> {
                    // A missing course id is passed on as an empty string.
                    fragment.onOfflineContentClicked(fragment.rwdCallbackResponse.courseId ?: "")
                }

                StringUtil.contains(responseType, "DASHBOARD_HEADER_BACK_CLICKED") -> {
                    fragment.finish()
                }

                StringUtil.contains(responseType, "VIEW_ALL_COURSES_CLICKED") -> {
                    // mIsOrganization is a string; only "true", in any case, picks the
                    // organization timeline, and null gives the course timeline.
                    fragment.startComponent(
                        ComponentUriUtil.buildComponentUri(
                            if (fragment.mIsOrganization.toBoolean()) "organization_timeline" else "course_timeline",
                            null, true, false, true
                        )
                    )
                }

                StringUtil.contains(responseType, "COURSE_SWITCHED") -> {
                    fragment.mCourseId = fragment.rwdCallbackResponse.courseId ?: ""
                }

                StringUtil.contains(responseType, "_READY_TO_PRINT") -> {
                    // Posting to the WebView queues the work on the UI thread after the current
                    // pass instead of running it inside this callback.
                    fragment.webView.post(RwdFragmentRunnable(fragment, 3))
                }

                StringUtil.equals(responseType, "COLLAB_SESSION_OPENED") &&
                        !StringUtil.isEmpty(fragment.rwdCallbackResponse.sessionUrl) -> {
                    fragment.openExternalBrowser(fragment.rwdCallbackResponse.sessionUrl)
                }
            }

            // Every callback that got past the early finishes refreshes the overlay and the UI
            // before the second group of navigation is tried.
            fragment.updateInvisibleOverlay()
            fragment.updateUi()

            when {
                StringUtil.equals(responseType, "LOGOUT_CLICKED") -> {
                    fragment.mFileViewPresenter.logout()
                }

                // Matched case-insensitively as a substring, so any type containing
                // HOME_BUTTON_CLICKED takes this branch.
                responseType.contains("HOME_BUTTON_CLICKED", ignoreCase = true) -> {
                    // A Ref holder lets the posted runnable read the final URI after it has been
                    // rebuilt below.
                    val landingPageUri = Ref.ObjectRef<String>()
                    val mPresenter = fragment.mPresenter as FileViewWebPresenter
                    val landingPageKey = RwdCallbacksUtilWithHeaderRemoved.getLandingPagePref()
                    // Falls back to the "stream" root when the presenter has no data provider;
                    // otherwise the root comes from the stored landing page key.
                    val rootGroupName = if (mPresenter.dataProvider == null) {
                        "stream"
                    } else {
                        (mPresenter.dataProvider as FileViewDataProvider).getRootComponentName(landingPageKey)
                    }
                    landingPageUri.element = rootGroupName

                    // The plain root name is replaced by a path carrying the current time as a
                    // "timestamp" parameter, so two home clicks never produce the same URI.
                    landingPageUri.element = ComponentURI.PathSegment.obtain(rootGroupName)
                        .parameter("timestamp", System.currentTimeMillis().toString())
                        .build()
                        .toString()
                    AppKit.getInstance().getNavigator()
                        .open(fragment.activity, ComponentURI.obtain(true).append(landingPageUri.element).build())

                    fragment.activity?.runOnUiThread(ObjectRefRunnable(1, landingPageUri))

                    RwdLogger.log("Home Button clicked - navigating to landing page",
                        "landing page uri" to landingPageUri.element)

                    // The fragment finishes only after the landing page has been opened, so it
                    // does not stay under it.
                    fragment.finish()
                }

                else -> if (RwdCallbacksUtilWithHeaderRemoved.dashboardContentNavigationCallbacks
                    .contains(responseType)
            ) {
                // For ULTRA responses the fragment only takes over course id, organization flag
                // and course name and does not navigate; the response's nullable fields overwrite
                // the current values only when they are present.
                if (StringUtil.equals(fragment.rwdCallbackResponse.ultraStatus, "ULTRA")) {
                    fragment.rwdCallbackResponse.courseId?.let { fragment.mCourseId = it }
                    fragment.mIsOrganization = fragment.rwdCallbackResponse.isOrganisation.toString()
                    fragment.rwdCallbackResponse.courseName?.let { fragment.courseName = it }
                } else {
                    // Only the three listed dashboard types map to a component; any other
                    // dashboard type ends handling here.
                    val component = when (responseType) {
                        "DASHBOARD_MESSAGE_BUTTON_CLICKED" -> RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_MESSAGES
                        "DASHBOARD_COURSE_LINK_CLICKED" -> RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_OVERVIEW
                        "DASHBOARD_GRADE_BUTTON_CLICKED" -> RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_ASSESSMENTS
                        else -> return
                    }

                    fragment.rwdCallbackResponse?.let {
                        RwdLogger.log("handling original navigation for dashboard",
                            "component " to component.name)

                        // All three components receive the same parameters from buildCourseParams
                        // and differ only in component name.
                        when (component) {
                            RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_ASSESSMENTS -> {
                                fragment.startComponent(
                                    ComponentURI.createComponentUriInternal(
                                        RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_ASSESSMENTS.componentName,
                                        fragment.buildCourseParams()
                                    )
                                )
                            }

                            RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_MESSAGES -> {
                                fragment.startComponent(
                                    ComponentURI.createComponentUriInternal(
                                        RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_MESSAGES.componentName,
                                        fragment.buildCourseParams()
                                    )
                                )
                            }

                            RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_OVERVIEW -> {
                                fragment.startComponent(
                                    ComponentURI.createComponentUriInternal(
                                        RwdCallbacksUtilWithHeaderRemoved.OriginalComponents.COURSE_OVERVIEW.componentName,
                                        fragment.buildCourseParams()
                                    )
                                )
                            }
                        }
                    }
                }
            }
            }
        }
    }

    /**
     * The course id is formatted and then passed through appendUltraToCourseId; contentId fills
     * both content_id and coursework_id, and a null or empty mIsOrganization becomes "false".
     */
    private fun navigateToOfflineContent(courseId: String) {
        val params = HashMap<String, String>()
        params["course_id"] = RwdCallbacksUtilWithHeaderRemoved.appendUltraToCourseId(
            RwdCallbacksUtilWithHeaderRemoved.formatCourseId(courseId)
        )
        params["content_type"] = ContentType.DOCUMENT.value.toString()
        params["content_id"] = contentId ?: ""
        params["coursework_id"] = contentId ?: ""
        params["coursework_name"] = courseName
        params["title"] = "Offline Content"
        params["is_organization"] = if (!mIsOrganization.isNullOrEmpty()) mIsOrganization else "false"
        params["need_load_detail"] = NeedLoadDetailState.fromValue(1).toString()
        params["is_parent_hidden"] = "false"
        startComponent(ComponentURI.createComponentUriInternal("course_content", params))
    }

    /**
     * Reads rwdCallbackResponse, so it needs at least one parsed callback; the role is always sent
     * as "BB_INSTRUCTOR", whatever roleMembershipType holds.
     */
    fun buildCourseParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            this["course_name"] = rwdCallbackResponse.courseName ?: ""
            this["course_id"] = rwdCallbackResponse.courseId ?: ""
            this["is_organization"] = rwdCallbackResponse.isOrganisation.toString()
            this["course_role_membership"] = "BB_INSTRUCTOR"
        }
    }

    /**
     * The peek state runs on the UI thread through the activity; with no attached activity, as can
     * happen when onDestroy calls this, nothing runs.
     */
    fun launchPeekState(peekScriptType: PeekScriptType) {
        RwdLogger.log("launching peek state", "peek script name" to peekScriptType.name)
        activity?.runOnUiThread(PeekScriptRunnable(this, peekScriptType, 1))
    }

    /**
     * Registers this fragment with the global bridge and with the host activity before turning off
     * universal file URL access. It then either disables zoom or launches the peek state, and
     * finally attaches the "MobileApp" interface.
     */
    fun setupGlobalWebView(webView: WebView, fromDashboard: Boolean) {
        GlobalMobileApp.getInstance().setGlobalWebViewMobileAppListener(this)
        when (activity) {
            is NavigationActivity -> (activity as NavigationActivity).setGlobalWebViewHandleListener(this)
            is ComponentActivity<*> -> (activity as ComponentActivity<*>?)?.setGlobalWebViewHandleListener(this)
        }
        webView.settings.setAllowUniversalAccessFromFileURLs(false)
        when (fromDashboard) {
            true -> {
                // Zoom is switched off on getWebView(), not on the WebView passed in.
                getWebView().settings.setSupportZoom(false)
            }
            false -> {
                // No peek state is launched when peekScriptType is null.
                peekScriptType?.let { launchPeekState(it) }
            }
        }
        webView.addJavascriptInterface(GlobalMobileApp.getInstance(), "MobileApp")
    }

    override fun clearBeforeForceClose() {
    }

    /**
     * The fragment's own toolbar is always hidden. In a navigation activity the parent toolbar is
     * hidden too and the own toolbar is returned; otherwise the superclass toolbar, when present,
     * is hidden and returned.
     */
    override fun getToolbar(): BbToolbar? {
        val bbToolbarView = view?.findViewById<BbToolbar>(R.id.bb_toolbar)
        bbToolbarView?.visibility = GONE
        return if (isNavigationActivity) {
            parentToolBar.visibility = GONE
            bbToolbarView
        } else if (super.getToolbar() == null) {
            bbToolbarView
        } else if (super.getToolbar() != null) {
            bbToolbarView?.visibility = GONE
            super.getToolbar()?.visibility = GONE
            super.getToolbar()
        } else {
            null
        }
    }

    override fun initToolBar() {
        getToolbar()?.addToolbarInteractionListener(object : BbToolbar.ToolbarInteractionListener {
            override fun onMenuClick(): Boolean {
                return false
            }

            override fun onNavigationClick(): Boolean {
                return false
            }

            override fun onToolbarTap(bbToolbar: BbToolbar, resizeToolbarAdapter: ResizeToolbarAdapter): Boolean {
                return false
            }
        })
    }

    override fun initToolbarAnim(rootView: View?) {}
    /**
     * The call is wrapped in a JavaScript try/catch, so a page without mobileAPI logs to its
     * console instead of raising an error in the page.
     */
    fun invokeCloseCurrentPanel() {
        getWebView().evaluateJavascript(
            "javascript:try{window.mobileAPI.closeCurrentPanel();}catch(" +
                    "error){console.error('Ultra RWD CloseCurrentPanel' + error.message);}",
            (LogCallback(4) as ValueCallback<String>)
        )
    }

    override fun loadRWDJsonData(jsonStr: String?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDisableAutoTitle(true)
        // The !! makes this throw if the layout lacks the controller view.
        mView.findViewById<View>(R.id.fragment_web_view_controller_layout)!!.visibility = GONE
    }

    /**
     * The overlay is shown here, and the isGoBack flag lets onResume run its delayed follow-up
     * once the fragment is visible again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == NOTIFICATION_REQUEST_CODE) {
            mInvisibleOverlay.visibility = VISIBLE
            isGoBack = true
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Branch priority: a popup WebView is closed first, then first-level callbacks finish, then
     * other callbacks close the current panel, and otherwise the screen finishes. Returning true
     * always marks the back event as handled here.
     */
    override fun onBackEvent(): Boolean {
        when {
            mWebViewPop != null -> {
                removePopupWebView()
                // After the popup is removed, the global WebView also steps back in history unless
                // the last callback was COURSE_CONTENT_OPENED.
                if (mRecentCallBack != "COURSE_CONTENT_OPENED") {
                    if (getGlobalWebView() != null && getGlobalWebView().canGoBack())
                        getGlobalWebView().goBack()
                }
                RwdLogger.log("Back event occurred", "back event type" to "goback for popup webview")

            }

            ::rwdCallbackResponse.isInitialized && RwdCallbacksUtilWithHeaderRemoved.bottomTabShownCallbacks.contains(rwdCallbackResponse.type) -> {
                RwdLogger.log("Back event occurred", "back event type" to "finish for first level callbacks")
                finish()
            }

            ::rwdCallbackResponse.isInitialized && !RwdCallbacksUtilWithHeaderRemoved.bottomTabShownCallbacks.contains(rwdCallbackResponse.type)
                    && (webView.canGoBack() || webView != null || fromDashboard) -> {
                RwdLogger.log("Back event occurred", "back event type" to "close current panel invoked")
                invokeCloseCurrentPanel()
            }

            else -> {
                RwdLogger.log("Back event occurred", "back event type" to "default finish")
                finish()
            }
        }
        return true
    }

    /**
     * Arguments are read before super.onCreateView so the fields are already set when the base
     * view is built. An explicit "key_peek_type" argument wins over a type derived from the
     * content type, which wins over OPEN_COURSE.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireArguments().apply {
            mCourseId = getString("course_id") ?: ""
            courseName = getString("course_name") ?: ""
            contentId = getString(CourseLinkModuleList.CONTENT_ID_KEY)
            roleMembershipType = CommonUtil.getRoleType()
            getString("is_submitted")?.let { isSubmitted = it.toBoolean() }
            // The content type arrives as a string; a value that is not a valid number is logged
            // and treated as no content type.
            contentType = getString(CourseLinkModuleList.CONTENT_TYPE_KEY)
                ?.let {
                    try {
                        ContentType.fromValue(it.toInt())
                    } catch (e: Exception) {
                        Logr.error("FileViewRwdFragmentWithHeaderRemoved", "Exception caught", e)
                        null
                    }
                }
            peekScriptType = getString("key_peek_type")?.let {
                PeekScriptType.fromName(it)
            }
                ?: contentType?.let { type ->
                    val formattedId = RwdCallbacksUtilWithHeaderRemoved.formatCourseId(mCourseId)
                    val isStudent = CommonUtil.isStudentRole(roleMembershipType)
                    when (type) {
                        // Example: an ASSIGNMENT with is_submitted "true" gives OPEN_ASSESSMENT
                        // for a student but OPEN_ASSESSMENT_SUBMISSION_VIEW for a non-student;
                        // with "false" a non-student gets OPEN_ASSESSMENT_INST_VIEW.
                        ContentType.TEST, ContentType.ASSIGNMENT, ContentType.SURVEY -> when {
                            isStudent -> OPEN_ASSESSMENT
                            // isSubmitted is read from the arguments before the peek type is
                            // derived.
                            isSubmitted -> OPEN_ASSESSMENT_SUBMISSION_VIEW
                            else -> OPEN_ASSESSMENT_INST_VIEW
                        }

                        ContentType.DOCUMENT -> OPEN_DOCUMENT
                        ContentType.JOURNAL -> OPEN_JOURNAL
                        ContentType.DISCUSSION_THREAD, ContentType.GRADED_DISCUSSION_THREAD ->
                            if (isStudent) OPEN_STUDENT_DISCUSSION_PAGE else OPEN_DISCUSSION

                        ContentType.DISCUSSION_GROUP, ContentType.GRADED_DISCUSSION_GROUP ->
                            if (isStudent) OPEN_STUDENT_DISCUSSION_PAGE else OPEN_GROUP_DISCUSSION

                        // A non-blank formatted course id means a course announcement; a blank one
                        // means an admin announcement.
                        ContentType.ANNOUNCEMENTS ->
                            if (formattedId.isNotBlank()) OPEN_COURSE_ANNOUNCEMENT else OPEN_ADMIN_ANNOUNCEMENT

                        ContentType.MESSAGES -> OPEN_COURSE_MESSAGE
                        ContentType.SCORM -> if (isStudent) OPEN_GRADED_SCORM else OPEN_GRADED_SCORM_INST_VIEW
                        ContentType.MY_GRADES, ContentType.NON_CALCULATED_ITEM, ContentType.CALCULATED_GRADE -> OPEN_GRADEBOOK
                        else -> OPEN_COURSE
                    }
                }
                ?: OPEN_COURSE
            announcementId = getString("streamEntryId") ?: getString("announcementId")
            getString("itemSourceId")?.let { itemSourceId = it }
            RwdLogger.log("peek mode arguments extracted", "content type" to contentType?.name, "peek script type" to peekScriptType?.name)

            // Runs after the peek type is settled, so a peek type given explicitly in the
            // arguments also decides the calendar id.
            calendarId = if (peekScriptType == OPEN_CALENDAR_EVENT) RwdCallbacksUtilWithHeaderRemoved.formatCourseId(mCourseId) else "PERSONAL"
            // Missing arguments give false; only "true", in any case, gives true.
            isOfflineContent = getString("offline_content")?.toBoolean() ?: false
            fromDashboard = getString("from_dashboard")?.toBoolean() ?: false
        }
        RwdLogger.log("arguments extracted", "courseId" to mCourseId, "courseName" to courseName, "contentId" to contentId, "fromDashboard" to fromDashboard)
        RwdLogger.log("onCreateView", "courseId" to mCourseId, "contentId" to contentId, "roleMembershipType" to roleMembershipType, "fromDashboard" to fromDashboard)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The EventBus subscription is dropped first. The OPEN_TIMELINE peek state is then requested
     * while an activity may still be attached, and pending role fetches are cleared before the URI
     * cache and the superclass teardown.
     */
    override fun onDestroy() {
        BbKitFtueDialog.dismissIfShowing()
        EventBus.getDefault().unregister(this)
        launchPeekState(OPEN_TIMELINE)
        subscriptions.clear()
        CacheUtil.clearUriCache(this.context)
        super.onDestroy()
    }

    /**
     * Shows the loader on subscribe and hides it after the fetch ends, whether it succeeds or
     * fails. Results arrive on the main thread; a successful fetch stores the role globally before
     * navigating, and a failure is only logged, with no navigation.
     */
    fun onOfflineContentClicked(courseId: String) {
        RwdLogger.log("DEBUG", "Offline content clicked for courseId → $courseId")

        val subscription = (presenter as FileViewWebPresenter)
            .fetchCourseRole(courseId, mIsOrganization.toBoolean())
            .doOnSubscribe { showLoaderAndLog(this) }
            .doAfterTerminate { hideLoaderAndLog(this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<RoleMembershipType>() {
                override fun onSuccess(role: RoleMembershipType) {
                    RwdLogger.log(event = "Role fetched → $role")
                    CommonUtil.setRoleType(role)
                    RwdLogger.log(event = "CommonUtil role stored successfully")

                    activity?.runOnUiThread { navigateToOfflineContent(courseId) }
                }

                override fun onError(error: Throwable) {
                    RwdLogger.exception("RoleFetch", "Failed to fetch role", error, mapOf(
                        "courseId" to courseId,
                        "isOrganization" to mIsOrganization
                    ))
                }
            })
            .also { subscriptions.add(it) }
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    /**
     * Analytics are logged on every resume. When returning from notification settings, two delayed
     * tasks run: one posted on the WebView after 500 ms and one on the main looper after 1000 ms.
     */
    override fun onResume() {
        super.onResume()
        RwdCallbacksUtilWithHeaderRemoved.logAnalyticsEventForRwd(peekScriptType)

        if (isGoBack) {
            isGoBack = false
            webView.postDelayed(RwdFragmentRunnable(this, 2), 500)

            Handler(Looper.getMainLooper()).postDelayed(FileViewFragmentRunnable(this, 1), 1000)
        }
    }

    /**
     * The isRegistered check stops a second registration, which EventBus rejects with an
     * exception, when onStart runs again; unregistering happens only in onDestroy.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().apply {
            if (!isRegistered(this@FileViewRwdFragmentWithHeaderRemoved)) register(this@FileViewRwdFragmentWithHeaderRemoved)
        }
    }

    /**
     * Hides the offline shadow and shows the progress bar, then makes sure the application's
     * global WebView holds a page: it is initialized when it is null, has an empty URL or is on
     * about:blank. After that comes the offline check and the choice of WebView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.file_view_offline_bar_shadow)!!.visibility = GONE
        feedbackSnackBar = mView.findViewById(R.id.root_feedback_snackbar)
        mProgressBar = view.findViewById<ProgressBar>(R.id.rwd_web_view_pb)!!.also {
            it.visibility = VISIBLE
        }

        (context?.applicationContext as BbAppKitApplication<*>?)?.let { application ->
            val globalWebView = application.getGlobalWebView()
            // The overlay covers the page only on a first, unpaused creation while the global
            // WebView is in use.
            if (!paused && mShouldLoadInGlobalWebView) {
                mInvisibleOverlay.visibility = VISIBLE
                paused = false
            }
            if (globalWebView == null || StringUtil.isEmpty(globalWebView.url) || StringUtil.equals(globalWebView.url, "about:blank")) {
                application.initGlobalWebviewWithUrl()
            }
        }

        // Offline mode is entered only for offline content while the device has no connection.
        if (isOfflineContent && !DeviceUtil.isConnectedToInternet(context)) {
            RwdLogger.log("moving to offline mode")
            showOfflineMsg(null, FileViewRetryAction(this, 1), getOfflineRootView())
        }

        when (mShouldLoadInGlobalWebView) {
            true -> {
                val globalWebView = getGlobalWebView()
                setupGlobalWebView(globalWebView, false)
                RwdLogger.log("setting up Global WebView")
            }
            false -> {
                // The own WebView needs no overlay, so it is hidden here.
                mInvisibleOverlay.visibility = GONE
                when (fromDashboard) {
                    true -> {
                        setupGlobalWebView(webView, true)
                    }
                    false -> {
                        // Outside the dashboard, the own WebView gets this fragment's inner
                        // MobileApp instead of the global bridge.
                        webView.addJavascriptInterface(MobileApp(), "MobileApp")
                    }
                }
                RwdLogger.log("preparing normal webview", "url" to webView.url)
            }
        }
    }
 /**
  * Bridge object bound as "MobileApp" on the own WebView. Its methods are called on a WebView
  * background thread, which is why the blob method posts to the main handler.
  */
 inner class MobileApp {
        @JavascriptInterface
        fun sendMessageToMobile(jsonObject: String) {
            jsonObject.length
        }

        /**
         * Called by the download scripts of FileViewWebFragment.MobileApp with what they fetched;
         * sendBase64ToMobile takes it on the main thread.
         */
        @JavascriptInterface
        fun getBase64FromBlobData(data: String, type: String) {
            mainHandler.post { sendBase64ToMobile(data, type) }
        }
    }


    /**
     * A null eventData becomes the literal text "null" in the script, for example
     * goToPeekState('NAME',null). History is cleared before the peek state is requested, and
     * nothing happens when there is no WebView.
     */
    fun postPeakModeJsRequest(peakModeName: String, eventData: JSONObject?) {
        if (webView != null) {
            val eventDataString = eventData?.let { JSONObjectInstrumentation.toString(it) }

            val request = "javascript:try{window.mobileAPI.goToPeekState('$peakModeName'," +
                    "$eventDataString);}catch(error){console.error('Ultra RWD Peak state error' + error.message);}"
            webView.clearHistory()
            webView.evaluateJavascript(request, (LogCallback(3) as ValueCallback<String>))
            RwdLogger.log("posting peek mode json request", "request js" to request)
        }
    }

    /**
     * Text blobs are saved to a file and opened in the file_view component. Any other blob is sent
     * as a URI to a browser, with a fallback to a file opened through FileProvider when the Intent
     * is too large.
     */
    fun processBase64(base64PDf: String?, blobType: String?) {
        if (blobType.equals("text", ignoreCase = true)) {
            val txtPath = try {
                val dirPath = context?.let { it.filesDir.absolutePath + "/Submission/" }
                // The text is stored as its own UTF-8 bytes, not base64-decoded, and every
                // download overwrites the same download.txt under filesDir/Submission.
                val inputStream: InputStream = ByteArrayInputStream(base64PDf!!.toByteArray(StandardCharsets.UTF_8))
                val rootDir = File(dirPath!!)
                if (!rootDir.exists()) rootDir.mkdir()
                val fileCreated = File(dirPath, "download.txt")
                FileOutputStream(fileCreated).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                }
                fileCreated.absolutePath
            } catch (e: Exception) {
                // Any failure is logged and no file_view component is started.
                Logr.error(this::class.java.simpleName, "Exception caught", e)
                return
            }

            val file = File(txtPath)
            val params = hashMapOf(
                "course_id" to mCourseId,
                "content_id" to (contentId ?: ""),
                "title" to file.name,
                "view_url" to file.absolutePath,
                "content_type" to ContentType.DOCUMENT.value.toString(),
                "file_extension" to "txt",
                "is_organization" to (mIsOrganization ?: "false"),
                "course_role_membership" to CommonUtil.getRoleType().name,
                "file_name" to file.name,
                "EXTRA_SETTINGS_SUPPORT" to "false"
            )
            startComponent(ComponentURI.createComponentUriInternal("file_view", params))

        } else {
            try {
                // Up to Android 12 (S) the browser selector Intent is started directly; on later
                // versions it is wrapped in a chooser.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                    val browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                    browserIntent.data = Uri.parse(base64PDf)
                    startActivity(browserIntent)
                } else {
                    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER).apply {
                        data = Uri.parse(base64PDf)
                    }
                    startActivity(Intent.createChooser(intent, null))
                }
            } catch (e: Exception) {
                // Handle TransactionTooLargeException for large blobs
                if (e is TransactionTooLargeException || e.cause is TransactionTooLargeException) {
                    // Blob too large for Intent, fallback to file-based approach
                    Logr.error(this::class.java.simpleName, "Blob too large for Intent data, falling back to file", e)
                    try {
                        // Extract mime type from the data URL if available
                        val dataUrlPrefix = base64PDf?.let { Regex("^data:([^;,]*)")?.find(it)?.groupValues?.get(1) }
                        val mimeType = dataUrlPrefix?.takeIf { it.isNotBlank() } ?: "application/octet-stream"

                        // Extract base64 content
                        val base64Content = base64PDf?.substringAfter(',') ?: ""
                        val bytes = Base64.decode(base64Content, Base64.DEFAULT)
                        
                        // Save to file and open with FileProvider
                        val context = requireContext()
                        val blobDir = File(context.filesDir, "Blob")
                        if (!blobDir.exists()) blobDir.mkdirs()
                        
                        // When MimeTypeMap knows no extension for the type, the file gets ".bin";
                        // each fallback download overwrites the previous file with the same
                        // extension.
                        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "bin"
                        val fileName = "blob_download.$extension"
                        val file = File(blobDir, fileName)
                        FileOutputStream(file).use { it.write(bytes) }

                        // The authority is the package name plus ".fileprovider", and the
                        // read-grant flag lets the receiving app open the private file.
                        val uri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileprovider",
                            file
                        )
                        
                        val fileIntent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, mimeType)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(Intent.createChooser(fileIntent, null))
                    } catch (fileException: Exception) {
                        Logr.error(this::class.java.simpleName, "Fallback file open also failed", fileException)
                        // Here context is the fragment's nullable context, because the local one
                        // exists only inside the try block.
                        context?.let { showError(it.getString(R.string.bbfileview_download_failure)) }
                    }
                } else {
                    Logr.error(this::class.java.simpleName, "Exception caught", e)
                }
            }
        }
    }

    /**
     * Called from the bridge thread; it hops to the UI thread and does nothing when no activity is
     * attached.
     */
    override fun sendBase64ToMobile(base64PDf: String?, blobType: String?) {
        activity?.runOnUiThread { sendBase64ToMobileOnMainThread(base64PDf, blobType) }
    }

    /**
     * The course role is fetched and stored before the blob is processed, so processBase64 can
     * read it from CommonUtil. The loader calls here tolerate a missing presenter, and a failed
     * fetch only logs, dropping the blob.
     */
    fun sendBase64ToMobileOnMainThread(base64PDf: String?, blobType: String?) {
        RwdLogger.log("sendBase64ToMobile invoked", "sendBase64ToMobile data" to base64PDf.toString())

        val subscription = (presenter as FileViewWebPresenter)
            .fetchCourseRole(mCourseId, mIsOrganization.toBoolean())
            .doOnSubscribe { showLoaderIfPresent(this) }
            .doAfterTerminate { hideLoaderIfPresent(this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<RoleMembershipType>() {
                override fun onSuccess(role: RoleMembershipType) {
                    RwdLogger.log(event = "Role fetched → $role")
                    CommonUtil.setRoleType(role)
                    RwdLogger.log(event = "CommonUtil role stored successfully")

                    processBase64(base64PDf, blobType)
                }

                override fun onError(error: Throwable) {
                    RwdLogger.exception("RoleFetch", "Failed to fetch role", error, mapOf(
                        "error" to error.message
                    ))
                }
            })
            .also { subscriptions.add(it) }
    }

    /**
     * Page callbacks from the global bridge are moved to the UI thread before handleRwdCallback
     * touches views; nothing happens when no activity is attached.
     */
    override fun sendMessageToMobile(data: String?) {
        activity?.runOnUiThread { handleRwdCallback(this, data) }
    }

    override fun setCustomToolbarTitle(title: String?) {}

    /**
     * Receives SnackBarBean events while registered between onStart and onDestroy. Only two types
     * show a message, and the bottom navigation view is passed as an anchor only inside a
     * NavigationActivity.
     */
    @Subscribe
    fun showSnackBar(bean: SnackBarBean) {
        when (bean.snackBarType) {
            SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS -> {
                BbKitSnackBar.showMessage(
                    activity,
                    feedbackSnackBar,
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content),
                    if (activity is NavigationActivity)
                        (activity as NavigationActivity).bottomNavigationView else null
                )
            }
            SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS_FILEVIEW -> {
                BbKitSnackBar.showMessage(
                    activity,
                    feedbackSnackBar,
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent),
                    if (activity is NavigationActivity)
                        (activity as NavigationActivity).bottomNavigationView else null
                )
            }
            else -> Logr.error("snackbar error")
        }
    }

    /**
     * The runnable is scheduled only while the overlay is visible; otherwise this does nothing.
     */
    fun updateInvisibleOverlay() {
        if (mInvisibleOverlay.visibility == VISIBLE) {
            activity?.runOnUiThread(RwdFragmentRunnable(this, 0))
        }
    }

    /**
     * Sets mRecentCallBack again from the stored response, so it needs rwdCallbackResponse to be
     * initialized, and then schedules the UI refresh on the UI thread.
     */
    fun updateUi() {
        mRecentCallBack = rwdCallbackResponse.type
        activity?.runOnUiThread(
            RwdFragmentRunnable(this, 1)
        )
    }

}
