/*
 * Hosts a responsive web page in a WebView, either the app-wide global WebView or the fragment's
 * own, and drives the native toolbar title, bottom bar, menu options and back navigation from JSON
 * callback messages the page sends. onCreateView reads the arguments bundle and picks a
 * PeekScriptType, either from an explicit key or from the content type and role. onViewCreated
 * loads the callback definitions if none are loaded and prepares the WebView; configuring the
 * global WebView also launches that peek state. Each page message goes to sendMessageToMobile,
 * which parses it, drops ignored combinations, builds or reuses a CallbackInAction through
 * callbackMap and callbackStack, and calls updateUi. Back presses run onBackEvent, then
 * handleBackNavigation, then handleGoback, all reading the callbackInAction and
 * mCurrentPageCallback values set by that flow, while postPeakModeJsRequest and
 * postRwdWebJsRequest carry requests from the app to the page.
 */
package com.melnofen.android.bbfileview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.RelativeLayout

import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.appkit.model.SnackBarBean
import com.melnofen.android.appkit.navigation.Component
import com.melnofen.android.appkit.navigation.activity.ComponentActivity
import com.melnofen.android.appkit.navigation.activity.NavigationActivity
import com.melnofen.android.appkit.navigation.controls.BbToolbar
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter
import com.melnofen.android.appkit.navigation.tools.ComponentURI
import com.melnofen.android.appkit.navigation.webview.GlobalMobileApp
import com.melnofen.android.appkit.util.CommonUtil
import com.melnofen.android.bbfileview.data.CallbackInAction
import com.melnofen.android.bbfileview.data.RwdCallbackResponse
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil
import com.melnofen.android.courseLink.CourseLinkModuleList
import com.melnofen.android.fileview.RwdCallback
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType.*
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.CacheUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap
import java.util.stream.Collectors

import unnamed.DataLoadOnSubscribe
import unnamed.DispatchRunnable2
import unnamed.FileViewRunnable
import unnamed.FileViewRwdRunnable
import unnamed.ItemElementsProperty
import unnamed.LogCallback
import unnamed.StreamMapFunction
import com.melnofen.android.bbfileview.FileViewRunnable as FileViewDelayedRunnable
import unnamed.SubscriberDispatcher
import unnamed.UiVisibilityRunnable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements both GlobalMobileApp listener interfaces so that configureWebView can register this
 * fragment with the GlobalMobileApp singleton and with the hosting activity for the global
 * WebView's messages.
 */
@Instrumented
class FileViewRwdFragmentNew : FileViewWebFragment(), GlobalMobileApp.GlobalWebViewMobileAppListener,
    GlobalMobileApp.GlobalWebViewHandleListener {

    companion object {
        /**
         * Clones the bundle, so later changes the caller makes to its own bundle do not reach this
         * fragment's arguments; the clone is shallow. The return type is nullable, but this always
         * returns a fragment.
         */
        fun newInstance(bundle: Bundle): FileViewRwdFragmentNew? {
            val fragment = FileViewRwdFragmentNew()
            fragment.arguments = bundle.clone() as Bundle
            return fragment
        }
    }

    @JvmField var contentId: String? = null
    var contentType: ContentType? = null
    @JvmField var announcementId: String? = null
    @JvmField var itemSourceId: String? = null
    /**
     * Parsed from the "is_submitted" string argument; only a case-insensitive "true" sets it.
     */
    var isSubmitted: Boolean = false
    /**
     * When true, sendMessageToMobile drops every message whose type ends in "_CLOSED",
     * handleBackNavigation skips its exit-on-back rule, and the non-global WebView is configured
     * through configureWebView instead of the inner MobileApp.
     */
    var fromDashboard = false
    /**
     * Combined with a missing connection in onViewCreated, this switches the screen to the
     * synthetic offline state built by handleOfflineContent.
     */
    var isOfflineContent: Boolean = false
    /**
     * Set to the formatted course id for the calendar-event peek state and to "PERSONAL" for every
     * other peek state.
     */
    @JvmField var calendarId: String? = null

    /**
     * Container that showSnackBar draws into; it is looked up in onViewCreated and stays null
     * before then.
     */
    var feedbackSnackBar: RelativeLayout? = null
    /**
     * Taken from CommonUtil.getRoleType in onCreateView; it decides the student branches of the
     * peek mapping, and sendBase64ToMobile falls back to BB_STUDENT when it is null.
     */
    private var roleMembershipType: RoleMembershipType? = null
    /**
     * Set in onPause; onViewCreated shows the invisible overlay only while this is still false.
     */
    private var paused: Boolean = false
    /**
     * Stored from a COLLAB_SESSION_OPENED message and echoed back to the page in every
     * constructEventPostJson payload.
     */
    private var sessionUrl: String? = null


    /**
     * Latest CallbackInAction for each callback type, with the newest message of a type winning.
     * Main-tab types reuse their stored instance, and handleGoback and the prevType rule restore
     * screens from it.
     */
    private val callbackMap = HashMap<String, CallbackInAction>()
    /**
     * Native screen stack kept by sendMessageToMobile. It is cleared on a main-tab callback,
     * pushed or has its top replaced on newScreen, and popped on pop == 1. Entries are nullable
     * because callbackInAction can be null when pushed.
     */
    private val callbackStack = ArrayList<CallbackInAction?>()
    val KEY_COURSEID = "courseId"
    val KEY_CONTENTID = "contentId"
    // Kept true, the invisible overlay stays when the page reports in; a retry clears it.
    @JvmField var keepOverlay = false
    /**
     * Request code for the settings component started on NOTIFICATION_SETTINGS_CONTENT_OPENED;
     * onActivityResult reacts only to this code with RESULT_OK.
     */
    val NOTIFICATION_REQUEST_CODE = 6574
    /**
     * Set by a successful notification-settings result and consumed once by onResume, which resets
     * it after scheduling its delayed runnables.
     */
    var isGoBack = false
    /**
     * Assigned on each message with a non-null payload in sendMessageToMobile.
     * buildComponentParams reads it only from a branch reached after that assignment; any read
     * before the first message throws UninitializedPropertyAccessException.
     */
    lateinit var rwdCallbackResponse: RwdCallbackResponse

    /**
     * Chosen in onCreateView. It selects the page state that configureWebView launches, lets some
     * *_CLOSED messages and back presses finish the screen, and feeds the onResume analytics.
     */
    var peekScriptType: PeekScriptType? = null
    /**
     * Nothing here assigns it, so onClick shows a dialog only if another component sets one.
     */
    var filterDialog: BbKitBottomFilterDialog? = null

    /**
     * Posts the title change to the activity's UI thread, so callers on any thread can use it; it
     * does nothing while no activity is attached.
     */
    private fun setToolbarTitle(title: String?) {
        activity?.runOnUiThread(FileViewRwdRunnable(this, title))
    }

    /**
     * Inside a NavigationActivity, hides the parent toolbar and uses this view's own bb_toolbar.
     * Elsewhere it prefers the superclass toolbar and hides the own one, returning the own toolbar
     * only when the superclass has none. The own toolbar is null before the view exists. Every
     * call has these visibility side effects, including calls made by onClick and updateUi paths.
     */
    override fun getToolbar(): BbToolbar? {
        val toolbar = view?.findViewById<View>(R.id.bb_toolbar) as BbToolbar?
        if (isNavigationActivity) {
            parentToolBar.visibility = View.GONE
            return toolbar
        }
        if (super.getToolbar() == null) {
            return toolbar
        }
        if (super.getToolbar() != null) {
            toolbar?.visibility = View.GONE
            return super.getToolbar()
        }
        return null
    }


    override fun initToolbarAnim(view: View?) {}

    /**
     * Only an OK result for NOTIFICATION_REQUEST_CODE shows the invisible overlay and arms
     * isGoBack for onResume; every result is still passed to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode && requestCode == NOTIFICATION_REQUEST_CODE) {
            mInvisibleOverlay.visibility = View.VISIBLE
            isGoBack = true
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * For type "text", compared case-insensitively, writes the string's UTF-8 bytes as they are to
     * filesDir/Submission/download.txt, replacing any earlier file, and opens that file in the
     * file_view component. Any other type, null included, treats the string as a URI and opens it
     * through a browser selector.
     */
    override fun sendBase64ToMobile(base64PDf: String?, type: String?) {
        Logr.debug("sendBase64ToMobile data ==> $base64PDf")
        if (type.equals("text", ignoreCase = true)) {
            var retValue = ""
            try {
                // A null context leaves dir null, and a null payload gives ByteArrayInputStream a
                // null array. Either makes a constructor throw, which the catch below turns into a
                // silent return.
                val dir = context?.let { it.filesDir.absolutePath + "/Submission/" }
                val inputStream: InputStream = ByteArrayInputStream(base64PDf?.toByteArray(StandardCharsets.UTF_8))
                val file = File(dir)
                if (!file.exists()) {
                    // mkdir creates only this last directory level; filesDir itself already exists
                    // for the app.
                    file.mkdir()
                }
                val fileName = "download.txt"
                val outputFile = File(dir, fileName)
                // Copies in 1024-byte chunks until read returns -1; use closes the output stream
                // even if a write throws.
                FileOutputStream(outputFile).use { fos ->
                    var c: Int
                    val b = ByteArray(1024)
                    while (inputStream.read(b).also { c = it } != -1) {
                        fos.write(b, 0, c)
                    }
                    fos.flush()
                }
                retValue = outputFile.absolutePath
            } catch (ex: Exception) {
                ex.printStackTrace()
                // On any failure, returns without opening anything, so the page receives no signal
                // from the app.
                return
            }


            // The arguments describe the saved file as a DOCUMENT with a txt extension, and
            // settings support turned off.
            val file = File(retValue)
            val args: HashMap<String, String> = HashMap()
            args["course_id"] = mCourseId
            args["content_id"] = contentId ?: ""
            args["title"] = file.name
            args["view_url"] = file.absolutePath
            args["content_type"] = ContentType.DOCUMENT.value.toString()
            args["file_extension"] = "txt"
            args["is_organization"] = mIsOrganization.toString()
            args["course_role_membership"] = roleMembershipType?.name ?: "BB_STUDENT"
            args["file_name"] = file.name
            args["EXTRA_SETTINGS_SUPPORT"] = "false"

            val uri = ComponentURI.createComponentUri("file_view", args)
            startComponent(uri)
        } else {
            val browserIntent: Intent
            // Both branches build the same browser selector intent; above Android S it is wrapped
            // in a chooser titled "test".
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                browserIntent.data = Uri.parse(base64PDf)
                startActivity(browserIntent)
            } else {
                browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                browserIntent.data = Uri.parse(base64PDf)
                val chooserIntent = Intent.createChooser(browserIntent, "test")
                startActivity(chooserIntent)
            }
        }
    }

    /**
     * Returns true when the back press was handled here. A PERSONAL_EVENT_OPENED screen under a
     * calendar or personal-event peek finishes the screen. Types in callbacksWithoutBackAction
     * return false, leaving the press to the caller. Everything else goes to handleBackNavigation
     * with the current type, or null when no callback is active.
     */
    override fun onBackEvent(): Boolean {
        if (StringUtil.equals(callbackInAction?.type, "PERSONAL_EVENT_OPENED")) {
            if ((PeekScriptType.OPEN_CALENDAR_EVENT === peekScriptType || PeekScriptType.OPEN_PERSONAL_EVENT === peekScriptType)) {
                finish()
                return true
            }
        }

        if (callbackInAction != null && callbackInAction!!.type != null
            && RwdCallbacksUtil.callbacksWithoutBackAction.contains(callbackInAction!!.type)
        ) {
            return false
        }
        handleBackNavigation(if (callbackInAction == null) null else callbackInAction!!.type)
        return true
    }

    /**
     * Only a tap on the toolbar's action view opens the filter dialog; clicks on any other view
     * are ignored.
     */
    override fun onClick(v: View) {
        val toolbar = getToolbar()
        if (toolbar != null && v.id == toolbar.actionView.id) {
            filterDialog?.show()
        }
    }

    /**
     * Runs the same FileViewRunnable code 2 that updateUi runs, but only while the fragment is
     * added. After an LTI click, it removes the popup and steps the global WebView one entry back.
     * Otherwise, with no popup, an exit-on-back type and a screen not opened from the dashboard,
     * it finishes once the displayed callback matches the page's latest reported type; every other
     * case goes to handleGoback.
     */
    fun handleBackNavigation(callbackType: String?) {
        if (isAdded) {
            this.requireActivity()
                .runOnUiThread(FileViewRunnable(this, 2))
        }
        if (mLtiClicked) {
            removePopupWebView()
            if (globalWebView.canGoBack()) {
                globalWebView.goBack()
            }
        } else {
            if (mWebViewPop == null && RwdCallbacksUtil.callbacksThatExitOnClickingBack.contains(
                    callbackType
                ) && !fromDashboard
            ) {
                // Example: callbackStack restored B by a pop while the page last reported C; the
                // types differ, so handleGoback runs instead of finish.
                if (checkIfWebViewCanGoBack()) {
                    handleGoback()
                } else finish()
            } else {
                handleGoback()
            }
        }
    }

    /**
     * Compares the displayed callback's type with the latest type the page reported, ignoring
     * case; it returns true when they differ. It requires callbackInAction to be non-null.
     */
    fun checkIfWebViewCanGoBack(): Boolean {
        return !callbackInAction!!.type.equals(mCurrentPageCallback, ignoreCase = true)
    }

    /**
     * Resolves a back press from the current callback type, in this order: dashboard, observer
     * panel inside the popup, popup removal with its follow-ups, session-debug reload, then
     * closing the main page's current panel. A null callback or null type finishes the screen.
     */
    fun handleGoback() {
        if (null != callbackInAction) {
            val type = callbackInAction!!.type
            if (null != type) {
                if (StringUtil.equals(type, "DASHBOARD_PAGE_OPENED")) {
                    // finish is not followed by a return, so the popup and panel checks below
                    // still run for DASHBOARD_PAGE_OPENED.
                    finish()
                }
                if (null != mWebViewPop && mWebViewPop!!.canGoBack() && StringUtil.equals(
                        type,
                        "OBSERVER_PAGE_OPENED"
                    )
                ) {
                    // Only the popup is asked to close its panel. The main page, the popup itself
                    // and all native state stay as they are; the evaluation result goes to
                    // LogCallback(2).
                    mWebViewPop!!.evaluateJavascript(
                        "javascript:try{window.mobileAPI.closeCurrentPanel();}catch(error){console.error('Ultra RWD CloseCurrentPanel' + error.message);}",
                        (LogCallback(2) as ValueCallback<String>)
                    )
                    return
                }
                // Any popup except a SCORM preview is removed, and its type then decides whether
                // the main page reloads or an earlier native screen is restored from callbackMap.
                if (null != mWebViewPop && !StringUtil.equals(type, "PREVIEW_SCORM_OPENED")) {
                    removePopupWebView()
                    if (StringUtil.equals(type, "BLACKBOARD_SUPPORT_OPENED")) {
                        val webView = webView
                        WebViewInstrumentationCallbacks.loadUrlCalled(webView)
                        // Records the load with the WebView instrumentation callbacks, then
                        // reloads the main page through a javascript-scheme URL that forces a
                        // fresh fetch.
                        webView.loadUrl("Javascript:window.location.reload( true )")
                        return
                    }

                    // Returning from a link or file opened over course content restores the stored
                    // COURSE_CONTENT_OPENED screen. The containsKey check makes the map lookup and
                    // the non-null assertion safe here.
                    if ((StringUtil.equals(type, "LINK_OPENED") || StringUtil.equals(
                            type,
                            "FILE_OPENED"
                        )) && callbackMap.containsKey("COURSE_CONTENT_OPENED")
                    ) {
                        val callbackInAction = callbackMap["COURSE_CONTENT_OPENED"]
                        this.callbackInAction = callbackInAction
                        mCurrentPageCallback = callbackInAction?.type
                        updateUi(callbackInAction!!)
                    } else if ((StringUtil.equals(type, "TOOL_LINK_OPENED") || StringUtil.equals(
                            type, "TOOLS_CLOSED"
                        )) && callbackMap.containsKey("TOOLS_OPENED")
                    ) {
                        val callbackInAction = callbackMap["TOOLS_OPENED"]
                        this.callbackInAction = callbackInAction
                        mCurrentPageCallback = callbackInAction?.type
                        updateUi(callbackInAction!!)
                    }
                } else {
                    if (StringUtil.equals(callbackInAction!!.type, "SESSION_DEBUG_OPENED")) {
                        val webView = webView
                        WebViewInstrumentationCallbacks.loadUrlCalled(webView)
                        webView.loadUrl("Javascript:window.location.reload( true )")
                        return
                    }
                    // Without a popup, the page is asked to close its current panel. The native
                    // screen is left unchanged here, and any later page message updates it through
                    // sendMessageToMobile.
                    if (webView != null || fromDashboard) {
                        invokeCloseCurrentPanel()
                    }
                }
                return
            }
        }

        finish()
    }

    /**
     * Wraps the call in try/catch inside the page, so a page without mobileAPI logs to its console
     * instead of raising; the result goes to LogCallback(1).
     */
    fun invokeCloseCurrentPanel() {
        webView.evaluateJavascript(
            "javascript:try{window.mobileAPI.closeCurrentPanel();}catch(error){console.error('Ultra RWD CloseCurrentPanel' + error.message);}",
            (LogCallback(1) as ValueCallback<String>)
        )
    }

    /**
     * Entry point for every page message, checked in this order: parse, drop ignored combinations,
     * finish early for peek screens, open notification settings, handle print readiness, hide the
     * overlay, then either run the configured-callback flow or one of the fixed types. A null
     * payload is ignored. A payload Gson cannot parse throws from here, because nothing catches
     * it.
     */
    override fun sendMessageToMobile(data: String?) {
        if (data != null) {
            // Any message, even one dropped below, clears the LTI state that handleBackNavigation
            // checks.
            mLtiClicked = false
            rwdCallbackResponse =
                Gson().fromJson(data, RwdCallbackResponse::class.java) as RwdCallbackResponse

            if (rwdCallbackResponse.type != null) {
                if (callbackInAction != null) {
                    // A COURSE_CONTENT_CLOSED arriving while a file is shown is dropped before
                    // mCurrentPageCallback changes, so the file screen and its back behaviour stay
                    // as they are.
                    if (StringUtil.equals(
                            callbackInAction?.type,
                            "FILE_OPENED"
                        ) && StringUtil.equals(rwdCallbackResponse.type, "COURSE_CONTENT_CLOSED")
                    ) {
                        Logr.debug("FileViewRWDFragment.TAG", "CALLBACK JSON DATA IGNORED$data")
                        return
                    }
                }

                if (callbackInAction != null) {
                    if (StringUtil.equals(
                            callbackInAction?.type,
                            "COURSE_CONTENT_OPENED"
                        ) && StringUtil.equals(
                            rwdCallbackResponse.type,
                            "DIRECT_SUBMIT_PANEL_CLOSED"
                        )
                    ) {
                        Logr.debug("FileViewRWDFragment.TAG", "CALLBACK JSON DATA IGNORED$data")
                        return
                    }
                }

                // Case-insensitive suffix test: on a dashboard-opened screen, every close message,
                // such as TOOLS_CLOSED or tools_closed, is dropped.
                if (fromDashboard && rwdCallbackResponse.type!!.endsWith("_CLOSED",true)) {
                    Logr.debug("FileViewRWDFragment.TAG", "CALLBACK JSON DATA IGNORED$data")
                    return
                }

                val type = rwdCallbackResponse.type!!
                // Updated before the early returns below, so even messages that finish the screen,
                // open settings, or are marked unused still become the page's latest reported
                // type.
                mCurrentPageCallback = rwdCallbackResponse.type!!
                val isStudentPeekState = StringUtil.equals(type, "PERSONAL_EVENT_CLOSED")

                // A PERSONAL_EVENT_CLOSED under a calendar or personal-event peek, or a
                // CREATE_MESSAGE_CLOSED under the create-message peek, ends the screen instead of
                // updating it.
                if (isStudentPeekState) {
                    if ((PeekScriptType.OPEN_CALENDAR_EVENT === peekScriptType || PeekScriptType.OPEN_PERSONAL_EVENT === peekScriptType)) {
                        finish()
                        return
                    }
                }

                if (StringUtil.equals(type, "CREATE_MESSAGE_CLOSED") && (PeekScriptType.OPEN_CREATE_MESSAGES === peekScriptType)) {
                    finish()
                    return
                }

                Logr.debug("CALLBACK ==> ", "Input response  => $data")

                // Opens native notification settings for a result; onActivityResult and onResume
                // then take over. The overlay check below is skipped for this message.
                if (StringUtil.equals(type, "NOTIFICATION_SETTINGS_CONTENT_OPENED")) {
                    mRecentCallBack = type
                    val args: HashMap<String, String> = HashMap()
                    args["showScreen"] = "notification_settings"
                    val uri: String = ComponentURI.createComponentUri("settings", args)
                    startComponentForResult(uri, NOTIFICATION_REQUEST_CODE)
                    return
                }

                // Any type containing "_READY_TO_PRINT" posts FileViewRunnable code 1 onto the
                // WebView's message queue, and processing continues below.
                if (StringUtil.contains(type, "_READY_TO_PRINT") && webView != null) {
                    webView.post(FileViewRunnable(this, 1))
                }

                // The overlay is hidden as soon as any callback arrives.
                if (mInvisibleOverlay.visibility == View.VISIBLE) {
                    activity?.runOnUiThread(FileViewRunnable(this, 3))
                }

                // Configured types follow the callback definition. A definition marked unused
                // returns after the overlay step but before any native screen change.
                if (RwdCallbacksUtil.containsCallback(type)) {
                    val callback = RwdCallbacksUtil.getCallback(rwdCallbackResponse.type!!)
                    Logr.debug("CALLBACK ==> ", "New flow triggered : ${rwdCallbackResponse.type} - ${callback}")
                    if (callback.unused == true) {
                        Logr.debug("CALLBACK ==> ", "Unused : ${rwdCallbackResponse.type} - ${callback}")
                        return
                    }
                    // Outside student preview, a main-tab type that already has a screen keeps its
                    // stored instance. From a freshly built object, that instance takes the menu
                    // items only when the response carries getPermission, the correlationId only
                    // when non-empty, and the title as both title and courseName only on dashboard
                    // screens.
                    if (!mIsStudPreview) {
                        if (callbackMap.containsKey(type) && RwdCallbacksUtil.mainTabCallbacks.contains(type)) {
                            callbackInAction = callbackMap[type]
                            val (_, title, _, menuItems, correlationId) =
                                RwdCallbacksUtil.constructCallbackInAction(rwdCallbackResponse, callback, courseName)

                            if (rwdCallbackResponse.getPermission != null) {
                                callbackInAction?.menuItems = menuItems
                            }

                            if (!StringUtil.isEmpty(correlationId)) {
                                callbackInAction?.correlationId = correlationId
                            }

                            if(fromDashboard && !StringUtil.isEmpty(title)){
                                callbackInAction?.courseName = title
                                callbackInAction?.title = title
                            }


                        } else {
                            // Types seen for the first time, and types that are not main-tab,
                            // always get a newly built CallbackInAction.
                            callbackInAction = RwdCallbacksUtil.constructCallbackInAction(rwdCallbackResponse, callback,courseName)
                        }

                        callbackInAction?.let { callbackMap[type] = it }

                        // Size and last index are read before any clear, so they describe the
                        // stack as it was before this message.
                        val callbackStackSize = callbackStack.size

                        val lastPosition = callbackStackSize - 1

                        // A main-tab callback clears the stack. Example: [A,B] with main-tab C and
                        // newScreen 1 gives lastPosition 1, an empty stack after clear, no removal
                        // because of the isNotEmpty guard, and [C].
                        if (RwdCallbacksUtil.mainTabCallbacks.contains(callback.type)) {
                            callbackStack.clear()
                        }

                        if (callback.newScreen != null) {
                            val isNewScreen = callback.newScreen
                            // newScreen 0 pushes the callback; any other non-null value replaces
                            // the top. Example: [A,B] with C and newScreen 1 becomes [A,C].
                            if (isNewScreen == 0) {
                                callbackStack.add(callbackInAction)
                            } else {
                                if (lastPosition >= 0 && callbackStack.isNotEmpty()) {
                                    callbackStack.removeAt(lastPosition)
                                }
                                callbackStack.add(callbackInAction)
                            }

                        } else {
                            if (callback.pop != null) {
                                val isPopRequired = callback.pop
                                // pop is read only when newScreen is null. Example: [A,B,C] gives
                                // lastPosition 2; C is removed and B, at index size minus 2,
                                // becomes current. [A] makes A current and leaves the stack empty,
                                // and an empty stack gives lastPosition -1, which changes nothing.
                                if (isPopRequired == 1) {

                                    //Check if it is the very first callback on the screen.
                                    if (lastPosition == 0) {
                                        callbackInAction = callbackStack[lastPosition]
                                        callbackStack.removeAt(lastPosition)
                                    } else if (lastPosition > 0) {
                                        callbackStack.removeAt(lastPosition)
                                        callbackInAction = callbackStack[callbackStackSize - 2]
                                    }
                                }
                            }
                        }

                        // A definition's prevType, when that type has a stored screen, overrides
                        // whatever the stack step chose.
                        if(!StringUtil.isEmpty(callback.prevType) && callbackMap.containsKey(callback.prevType)) {
                            callbackInAction = callbackMap[callback.prevType]
                        }
                        Logr.debug("CALLBACK ==> ", "${rwdCallbackResponse.type} - $rwdCallbackResponse")
                        Logr.debug("CALLBACK ==> ", "${callback.type} - $callback")

                    } else {
                        // In student preview, every message builds a new object, and neither
                        // callbackMap nor callbackStack is touched.
                        callbackInAction = RwdCallbacksUtil.constructCallbackInAction(rwdCallbackResponse, callback,courseName)
                    }

                    // During student preview, a DOCUMENT_OPENED screen is titled with the bbkit
                    // document accessibility string instead of the page's title.
                    if (mIsStudPreview) {
                        if (StringUtil.equals(callbackInAction?.type, "DOCUMENT_OPENED")) {
                            callbackInAction?.title = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_file_icon_accessibility_document)
                        }
                    }
                    Logr.debug("CALLBACK ==>  final--->$callbackInAction")
                    // The screen is redrawn only while the fragment is added; the chosen callback
                    // stays current either way for the next back press.
                    if (isAdded) {
                        updateUi(callbackInAction!!)
                    }
                } else if (StringUtil.equals(type, "LOGOUT_CLICKED")) {
                    mFileViewPresenter.logout()
                } else if (StringUtil.equals(type, "STUDENT_PREVIEW_OPENED")) {
                    mIsStudPreview = true
                } else if (StringUtil.equals(type, "STUDENT_PREVIEW_CLOSED")) {
                    mIsStudPreview = false
                    webView.post(FileViewRunnable(this, 4))
                } else {
                    if ((callbackInAction != null) && StringUtil.equals(
                            callbackInAction?.type,
                            "FILE_OPENED"
                        ) && StringUtil.equals(type, "COURSE_CONTENT_CLOSED")
                    ) {
                        Logr.debug("FileViewRWDFragment.TAG", "CALLBACK JSON DATA IGNORED$data")
                    } else if (StringUtil.equals(type, "COLLAB_SESSION_OPENED") && !StringUtil.isEmpty(
                            rwdCallbackResponse.sessionUrl
                        )
                    ) {
                        sessionUrl = rwdCallbackResponse.sessionUrl
                        setToolbarTitle(courseName)
                        openExternalBrowser(sessionUrl)
                    } else if (RwdCallbacksUtil.dashboardContentNavigationCallbacks.contains(type)) {

                        if (StringUtil.equals(rwdCallbackResponse.ultraStatus, "ULTRA")) {
                            rwdCallbackResponse.courseId?.let {
                                mCourseId = it
                            }
                            mIsOrganization = rwdCallbackResponse.isOrganisation.toString()
                            rwdCallbackResponse.courseName?.let {
                                courseName = it
                                setToolbarTitle(courseName)
                            }
                        } else {
                            var componentName: RwdCallbacksUtil.OriginalComponents? = null
                            when (type) {
                                "DASHBOARD_COURSE_LINK_CLICKED" -> {
                                    componentName = RwdCallbacksUtil.OriginalComponents.COURSE_OVERVIEW
                                }
                                "DASHBOARD_GRADE_BUTTON_CLICKED" -> {
                                    componentName =
                                        RwdCallbacksUtil.OriginalComponents.COURSE_ASSESSMENTS
                                }
                                "DASHBOARD_MESSAGE_BUTTON_CLICKED" -> {
                                    componentName = RwdCallbacksUtil.OriginalComponents.COURSE_MESSAGES
                                }
                            }

                            componentName?.let {
                                startComponent(
                                    ComponentURI.createComponentUri(
                                        it.componentName,
                                        buildComponentParams()
                                    )
                                )
                            }

                        }

                    }

                }
            }
        }
    }


    /**
     * Starts every key at an empty string, then fills them from the last parsed response; missing
     * course name or id stay empty, and the role is always BB_INSTRUCTOR.
     */
    private fun buildComponentParams(): HashMap<String, String> {
        val params =
            hashMapOf("course_name" to "", "course_id" to "", "is_organization" to "", "course_role_membership" to "")

        params["course_name"] = rwdCallbackResponse.courseName ?: ""
        params["course_id"] = rwdCallbackResponse.courseId ?: ""
        params["is_organization"] = rwdCallbackResponse.isOrganisation.toString()
        params["course_role_membership"] = "BB_INSTRUCTOR"
        return params
    }

    /**
     * RwdCallbacksUtil is used without an instance, so the loaded definitions stay available to
     * later fragments; onViewCreated loads them only when callbackData is empty.
     */
    override fun loadRWDJsonData(jsonStr: String?) {
        RwdCallbacksUtil.loadRwdCallbackData(jsonStr)
    }

    /**
     * All arguments are parsed here, before the view is built by the superclass.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val bundle = requireArguments()
        mCourseId = bundle.getString("course_id") ?: ""
        courseName = bundle.getString("course_name") ?: ""
        contentId = bundle.getString(CourseLinkModuleList.CONTENT_ID_KEY)
        roleMembershipType = CommonUtil.getRoleType()

        // The content type arrives as a numeric string; a missing key gives null, and a
        // non-numeric value throws inside the try and also gives null.
        contentType = try {
            bundle.getString(CourseLinkModuleList.CONTENT_TYPE_KEY)?.let {
                ContentType.fromValue(it.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // An explicit "key_peek_type" argument wins. Without it the peek state comes from the
        // content type and role, and a missing content type means OPEN_COURSE.
        bundle.getString("key_peek_type")?.let {
            peekScriptType = PeekScriptType.fromName(it)
        } ?: kotlin.run {
            contentType?.let { contentType ->

                val formattedCourseId = RwdCallbacksUtil.formatCourseId(mCourseId)
                val isStudent = CommonUtil.isStudentRole(roleMembershipType)

                peekScriptType = when (contentType) {
                    ContentType.DOCUMENT -> OPEN_DOCUMENT
                    // Example: a TEST opened by a non-student with is_submitted "true" maps to
                    // OPEN_ASSESSMENT_SUBMISSION_VIEW; "false" or a missing value maps to
                    // OPEN_ASSESSMENT_INST_VIEW. Students always get OPEN_ASSESSMENT.
                    ContentType.TEST, ContentType.ASSIGNMENT, ContentType.SURVEY -> {
                        if (isStudent) OPEN_ASSESSMENT
                        else {
                            if (bundle.getString("is_submitted")?.toBoolean() == true) OPEN_ASSESSMENT_SUBMISSION_VIEW
                            else OPEN_ASSESSMENT_INST_VIEW
                        }
                    }
                    ContentType.JOURNAL -> OPEN_JOURNAL
                    ContentType.DISCUSSION_THREAD, ContentType.GRADED_DISCUSSION_THREAD -> {
                        if (isStudent) OPEN_STUDENT_DISCUSSION_PAGE
                        else OPEN_DISCUSSION
                    }
                    ContentType.DISCUSSION_GROUP, ContentType.GRADED_DISCUSSION_GROUP -> {
                        if (isStudent) OPEN_STUDENT_DISCUSSION_PAGE
                        else OPEN_GROUP_DISCUSSION
                    }
                    // Announcements with a blank formatted course id open the admin announcement
                    // state instead of the course one.
                    ContentType.ANNOUNCEMENTS -> {
                        if (!formattedCourseId.isNullOrBlank()) OPEN_COURSE_ANNOUNCEMENT else OPEN_ADMIN_ANNOUNCEMENT
                    }
                    ContentType.MY_GRADES, ContentType.NON_CALCULATED_ITEM, ContentType.CALCULATED_GRADE -> {
                        OPEN_GRADEBOOK
                    }
                    ContentType.MESSAGES -> {
                        OPEN_COURSE_MESSAGE
                    }
                    ContentType.SCORM -> {
                        if (isStudent) OPEN_GRADED_SCORM else OPEN_GRADED_SCORM_INST_VIEW
                    }
                    else -> OPEN_COURSE
                }
                peekScriptType = peekScriptType ?: OPEN_COURSE
            } ?: kotlin.run { peekScriptType = OPEN_COURSE }
        }

        // streamEntryId takes precedence over announcementId when both keys are present.
        announcementId = bundle.getString("streamEntryId")
            ?: bundle.getString("announcementId")

        bundle.getString("itemSourceId")?.let {
            itemSourceId = it
        }

        bundle.getString("is_submitted")?.let {
            isSubmitted = it.toBoolean()
        }


        calendarId = if (peekScriptType === OPEN_CALENDAR_EVENT)
            RwdCallbacksUtil.formatCourseId(mCourseId) else "PERSONAL"




        // String.toBoolean is true only for a case-insensitive "true"; a missing key gives false
        // for both flags.
        isOfflineContent = bundle.getString("offline_content")?.let {
            it.toBoolean()
        } ?: false

        fromDashboard = bundle.getString("from_dashboard")?.let { it.toBoolean() } ?: false

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Turns off automatic titling, so only callbacks and arguments set the toolbar title, and
     * hides the superclass's web controller layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDisableAutoTitle(true)
        mView.findViewById<View>(R.id.fragment_web_view_controller_layout)!!.visibility = View.GONE
    }

    /**
     * The callback definitions load on an io thread and are delivered on the main thread through
     * the presenter's subscription. The progress bar is shown until later code hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Load the callbacks data when it is not loaded yet
        if (RwdCallbacksUtil.callbackData.isEmpty()) {
            val fileViewWebPresenter = presenter as FileViewWebPresenter
            fileViewWebPresenter.subscribe(
                Observable.create(DataLoadOnSubscribe(2, fileViewWebPresenter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubscriberDispatcher(15, fileViewWebPresenter))
            )
        }
        //Hide shadow bar
        view.findViewById<View>(R.id.file_view_offline_bar_shadow)!!.visibility =
            View.GONE

        feedbackSnackBar = mView.findViewById(R.id.root_feedback_snackbar)

        mProgressBar = view.findViewById(R.id.rwd_web_view_pb)
        mProgressBar?.visibility = View.VISIBLE


        val context = context
        context?.let {
            val application = context.applicationContext as BbAppKitApplication<*>
            val globalWebView = application.globalWebView
            // The overlay is shown only on the global-WebView path and only if the fragment has
            // not been paused before.
            if (!paused && mShouldLoadInGlobalWebView) {
                mInvisibleOverlay.visibility = View.VISIBLE
                paused = false
            }
            // A global WebView that is missing, has no URL, or shows about:blank is initialised
            // with its URL first.
            if (globalWebView == null || StringUtil.isEmpty(globalWebView.url) || StringUtil.equals(
                    globalWebView.url, "about:blank"
                )
            ) {
                application.initGlobalWebviewWithUrl()
            }

        }

        if (isOfflineContent && !DeviceUtil.isConnectedToInternet(context)) {
            handleOfflineContent()
        }

        // The global WebView is configured with globalFlag false, which launches the peek state.
        // The own WebView hides the overlay; on dashboard screens it gets the global bridge with
        // zoom turned off, and elsewhere it gets the inner MobileApp.
        if (mShouldLoadInGlobalWebView) {
            val webView = globalWebView
            configureWebView(webView, false)

        } else {
            mInvisibleOverlay.visibility = View.GONE
            if (peekScriptType === OPEN_TOOLS ||
                peekScriptType === OPEN_INSTITUTION_PAGE ||
                peekScriptType === OPEN_ADMIN_INSTITUTION_PAGE
            ) {
                showToolBarArrowTitle(false)
            }
            if (fromDashboard) {
                configureWebView(webView, true)
            } else {
                webView.addJavascriptInterface(MobileApp(), "MobileApp")
            }
        }
    }

    /**
     * Registers this fragment on the GlobalMobileApp singleton and on a NavigationActivity or
     * ComponentActivity host; other host activities are not registered. With globalFlag it only
     * turns off zoom on this fragment's webView; without it, it launches the peek state.
     */
    private fun configureWebView(webView: WebView, globalFlag: Boolean) {
        GlobalMobileApp.getInstance().setGlobalWebViewMobileAppListener(this)
        if (activity is NavigationActivity) {
            (activity as NavigationActivity).setGlobalWebViewHandleListener(this)
        } else if (activity is ComponentActivity<*>) {
            (activity as ComponentActivity<*>?)?.setGlobalWebViewHandleListener(this)
        }
        webView.settings.allowUniversalAccessFromFileURLs = false
        if(globalFlag){
            this.webView.settings.setSupportZoom(false)
        } else {
            peekScriptType?.let { launchPeekState(it) }
        }


        // Objects added with addJavascriptInterface become visible to page scripts only after the
        // next page load.
        webView.addJavascriptInterface(GlobalMobileApp.getInstance(), "MobileApp")
    }

    /**
     * Empty titles are ignored, so the current title stays in place.
     */
    override fun setCustomToolbarTitle(title: String?) {
        if (!StringUtil.isEmpty(title)) {
            setToolbarTitle(title)
        }
    }

    /**
     * Sets the pushed navigation style without back text and uses the "rwd_tool_bar_title"
     * argument as the first title. Tapping navigation sets RESULT_OK and runs onBackEvent, always
     * reporting the tap as handled whatever onBackEvent returns. The final UiVisibilityRunnable(2,
     * this, false) is the same call updateUi makes when a callback has no menu options.
     */
    override fun initToolBar() {
        val toolbar = getToolbar()
        toolbar?.let {
            it.setNavIconStyle(Component.Mode.PUSHED)
            it.showBackText(false)

            val params = arguments
            params?.let {
                val title = it.getString("rwd_tool_bar_title")
                title?.let { titleToShow ->
                    setToolbarTitle(titleToShow)
                }
            }

            it.addToolbarInteractionListener(object : BbToolbar.ToolbarInteractionListener {
                override fun onMenuClick(): Boolean {
                    return false
                }

                override fun onNavigationClick(): Boolean {
                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)
                    onBackEvent()
                    return true
                }

                override fun onToolbarTap(
                    toolbar: BbToolbar, resizeToolbarAdapter: ResizeToolbarAdapter
                ): Boolean {
                    return false
                }
            })
        }
        this.requireActivity().runOnUiThread(UiVisibilityRunnable(2, this, false))
    }


    /**
     * EventBus throws if the same subscriber registers twice, hence the check. Registration lasts
     * until onDestroy, so events also arrive while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    /**
     * Posts the OPEN_TIMELINE peek state, which runs only if an activity is still attached, then
     * clears the URI cache before the superclass teardown.
     */
    override fun onDestroy() {
        BbKitFtueDialog.dismissIfShowing()
        EventBus.getDefault().unregister(this)
        launchPeekState(OPEN_TIMELINE)
        CacheUtil.clearUriCache(context)
        super.onDestroy()
    }

    /**
     * EventBus subscriber. On a NavigationActivity, the bottom navigation view is passed so the
     * snackbar can sit above it. Only the two success types show a message; any other type is
     * logged as an error.
     */
    @Subscribe
    fun showSnackBar(snackBarBean: SnackBarBean) {

        var bottomView = if (activity is NavigationActivity) (activity as NavigationActivity).bottomNavigationView else null

        when (snackBarBean.snackBarType) {
            SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS -> BbKitSnackBar.showMessage(
                activity,
                feedbackSnackBar,
                getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content),
                bottomView
            )

            SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS_FILEVIEW -> BbKitSnackBar.showMessage(
                activity,
                feedbackSnackBar,
                getString(
                    com.melnofen.mobile.android.bbkit.R.string.bbkit_message_sent
                ),
                bottomView
            )
            else -> Logr.error("snackbar error")
        }

    }

    override fun clearBeforeForceClose() {}

    /**
     * Builds a COURSE_CONTENT_OPENED success response in place of one from the page, so the native
     * chrome matches the online course-content screen. It uses the loaded definition when present
     * and a fixed RwdCallback otherwise, leaving callbackMap and callbackStack untouched, then
     * shows the offline message with a retry action.
     */
    fun handleOfflineContent() {
        val rwdCallbackResponse = Gson().fromJson(
            "{\"type\":\"COURSE_CONTENT_OPENED\",\"status\":\"Success\",\"permission\":{}}",
            RwdCallbackResponse::class.java
        ) as RwdCallbackResponse

        var callback: RwdCallback? = null
        if (RwdCallbacksUtil.containsCallback("COURSE_CONTENT_OPENED")) {
            callback = RwdCallbacksUtil.getCallback("COURSE_CONTENT_OPENED")
            callbackInAction =
                RwdCallbacksUtil.constructCallbackInAction(rwdCallbackResponse, callback,courseName)
        } else {
            callback = RwdCallback("COURSE_CONTENT_OPENED", "Success", courseName, true, true, 0, 0, null, null)
            callbackInAction =
                RwdCallbacksUtil.constructCallbackInAction(rwdCallbackResponse, callback,courseName)
        }
        updateUi(callbackInAction!!)
        val offlineRootView = offlineRootView
        val retryTitle = null
        showOfflineMsg(retryTitle, FileViewRetryAction(this, 0), offlineRootView)
    }

    /**
     * Opens the native course_content component for the offline document. The coursework id reuses
     * the content id, and an empty organisation flag becomes "false".
     */
    fun onOfflineContentClicked() {
        val args: HashMap<String, String> = HashMap()
        args["course_id"] = mCourseId
        args["content_type"] = ContentType.DOCUMENT.value.toString()
        args["content_id"] = contentId ?: ""
        args["coursework_id"] = contentId ?: ""
        args["coursework_name"] = courseName
        args["title"] = "Offline Content"
        args["is_organization"] =
            if (StringUtil.isEmpty(mIsOrganization)) "false" else mIsOrganization
        args["need_load_detail"] = NeedLoadDetailState.fromValue(1).toString()
        args["is_parent_hidden"] = java.lang.String.valueOf(false)

        val uri = ComponentURI.createComponentUri(
            "course_content", args
        )
        startComponent(uri)
    }

    /**
     * Must run while the fragment is attached, because requireActivity throws otherwise. It
     * records mRecentCallBack, sets bottom bar visibility and the title, then maps the menu items
     * to options. A non-empty list shows the options view and dispatches the options; an empty
     * list hides it.
     */
    fun updateUi(currentCallback: CallbackInAction) {
        if (isAdded) {
            this.requireActivity()
                .runOnUiThread(FileViewRunnable(this, 2))
        }
        mRecentCallBack = currentCallback.type
        showBottomBarMenu(currentCallback.shouldShowBottomBar)

        if (!StringUtil.isEmpty(currentCallback.title)) {
            setToolbarTitle(currentCallback.title)
        }

        val   options = currentCallback.menuItems.stream()
            .map(StreamMapFunction(2, ItemElementsProperty.reference))
            .collect(Collectors.toList())

        if (options.size > 0) {
            this.requireActivity()
                .runOnUiThread(UiVisibilityRunnable(2, this, true))
            val activity = activity
            if (activity != null) activity.runOnUiThread(DispatchRunnable2(this, activity, options, 11))
        } else {
            this.requireActivity()
                .runOnUiThread(UiVisibilityRunnable(2, this, false))
        }
        // A LOGOUT_CLICKED screen that reaches the UI update, for example one defined in the
        // callback definitions, also logs out.
        if (currentCallback.type == "LOGOUT_CLICKED") {
            mFileViewPresenter.logout()
        }
    }

    /**
     * Runs PeekScriptRunnable on the UI thread; it does nothing while no activity is attached.
     */
    private fun launchPeekState(peekScriptType: PeekScriptType) {
        Logr.debug("FileViewRwdFragmentNew - Peek state","Launching Peek State${peekScriptType.name}");
        if (activity != null) activity?.runOnUiThread(PeekScriptRunnable(this, peekScriptType, 0))
    }

    /**
     * value is placed between single quotes as it is, and a null eventValue renders the literal
     * null. Example: value "X" with {"id":1} runs goToPeekState('X',{"id":1}). The WebView's
     * back/forward list is cleared first.
     */
    fun postPeakModeJsRequest(value: String, eventValue: JSONObject?) {
        var args: String? = null
        if (eventValue != null) {
            args = JSONObjectInstrumentation.toString(eventValue)
        }
        if (webView != null) {
            val jsString =
                "javascript:try{window.mobileAPI.goToPeekState('$value',$args);}catch(error){console.error('Ultra RWD Peak state error' + error.message);}"
            webView.clearHistory()
            webView.evaluateJavascript(jsString, (LogCallback(0) as ValueCallback<String>))
            Logr.debug("FileViewRwdFragmentNew - post_peak_mode", jsString)
        }
    }

    /**
     * The event JSON is turned into text inside a single-quoted string literal, so the page
     * receives a string to parse, not an object. Nothing runs without a WebView.
     */
    fun postRwdWebJsRequest(eventValue: String?, correlationId: String?) {
        if (webView != null) {
            val formatCallback: JSONObject? = constructEventPostJson(correlationId, eventValue)
            var args = "window.mobileAPI.onMobileEventHandler('$formatCallback');"

            webView.evaluateJavascript(args, null)

            activity?.runOnUiThread(FileViewRwdRunnable(eventValue, this))

            Logr.debug("FileViewRwdFragmentNew", args)
        }
    }

    /**
     * Never returns null despite its type. Status is always "Success", and org.json's put with a
     * null value removes the key, so sessionUrl or correlationId are left out while they are null.
     */
    fun constructEventPostJson(correlationId: String?, eventValue: String?): JSONObject? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("correlationId", correlationId)
            jsonObject.put("event", eventValue)
            jsonObject.put("status", "Success")
            jsonObject.put("sessionUrl", sessionUrl)
            Logr.debug("FileViewRWDFragment.TAG", JSONObjectInstrumentation.toString(jsonObject, 2))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * Logs a landing-page analytics event when the peek state maps to a navigation item. After a
     * notification-settings result, it schedules FileViewRunnable code 0 on the WebView after 500
     * ms and the other runnable on the main looper after 1000 ms, once per result.
     */
    override fun onResume() {
        super.onResume()
        val navigationItemType =
            if (peekScriptType == null) null else AnalyticsUtil.fetchNavigationItemFromPeekScriptType(peekScriptType!!)
        if (navigationItemType != null) {
            AnalyticsUtil.logAnalyticsEventForLandingPages(navigationItemType)
        }
        if (isGoBack) {
            webView.postDelayed(FileViewRunnable(this, 0), 500)
            Handler(Looper.getMainLooper()).postDelayed(FileViewDelayedRunnable(this, 1), 1000)
        }
        isGoBack = false
    }

    /**
     * The flag is set before the superclass call and nothing in this class resets it, so later
     * view creations skip showing the overlay.
     */
    override fun onPause() {
        paused = true
        super.onPause()
    }

    /**
     * Attached only to the fragment's own WebView on non-dashboard screens. Its
     * sendMessageToMobile only reads the message length, so page messages sent through it never
     * reach the outer dispatcher.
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
            // JavascriptInterface methods run on a WebView background thread, so the work is moved
            // to the main thread before any file or intent handling.
            mainHandler.post { sendBase64ToMobile(data, type) }
        }
    }

}
