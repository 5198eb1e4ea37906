/*
 * Hosts an Ultra course discussion page loaded from the app's bundled assets and bridges it to
 * native code in both directions. Native code pushes data in through injectValuesToLoadHtml and
 * through small runnables, posted after a delay, that call page scripts. The page calls back
 * through WebAppInterface, exposed to it as MobileApp, which mostly forwards to callBackListener.
 * responseArray, topicObject and threadObject are stored at injection so that later page callbacks
 * can look up response content and topic text by id. responseCount is seeded from the injected
 * responses and then moved by one on each delete or undo.
 */
package com.melnofen.android.base.view.discussion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable;
import unnamed.CreateDialogState;
import unnamed.DelayedDropDownTask;
import unnamed.DispatchRunnable4;
import unnamed.ExpandedItemScriptRunner;
import unnamed.FileChooserChromeClient;
import unnamed.FragmentWebViewClient;
import unnamed.WebViewScrollListener;

/**
 * The host context must be an Activity, because construction reads the current window height from
 * it in setupWebView.
 */
@Instrumented
public class UltraDiscussionWebView extends BaseWebView {

    /**
     * Page address on the default WebViewAssetLoader domain; assetLoader maps its /assets/ path
     * onto the app's assets folder.
     */
    private static final String ULTRA_COURSE_DISCUSSION_HTML = "https://appassets.androidplatform.net/assets/ultra_course_discussion.html";

    /**
     * One-shot flag read by UltraRepliesClickRunnable: while it is true, the next delayed replies
     * click is dropped and the flag is reset.
     */
    public boolean suppressRepliesClick;
    public boolean loadingFinished;
    public boolean loading;

    /**
     * Set by injectValuesToLoadHtml and scanned by editData, deleteData and postData to find a
     * response by id.
     */
    public JSONArray responseArray;
    public JSONObject topicObject;
    public JSONObject threadObject;
    public WebViewAssetLoader assetLoader;
    public ActivityResultLauncher fileChooserLauncher;
    /**
     * Seeded from the last injected response's totalResponseCount, then moved by one in each
     * delete or undo runnable; the count label text is built from it.
     */
    public int responseCount = 0;
    public DiscussionWebViewCallBackListener callBackListener;
    public WebViewFileChooserUtil mFileChooserUtil;

    public class WebAppInterface{

        @JavascriptInterface
        public void repliesClick(final String responseId){
            // Repeated taps caught by mDoubleTapChecker are ignored. The 100 ms delay hands the
            // click to the view's thread, where UltraRepliesClickRunnable can still drop it if
            // suppressRepliesClick has been set by then.
            if (!UltraDiscussionWebView.this.mDoubleTapChecker.isMultipleTap()) {
                UltraDiscussionWebView.this.postDelayed(new UltraRepliesClickRunnable(UltraDiscussionWebView.this, responseId), 100L);
            }
        }

        @JavascriptInterface
        public void toggleTopic(boolean show) {
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.toggleTopic(show);
        }

        @JavascriptInterface
        public void toggleGradesDetails(boolean show){
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.toggleGradesDetails(show);
        }

        @JavascriptInterface
        public void toggleFeedback(boolean show){
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.toggleFeedback(show);
        }

        @JavascriptInterface
        public void topicEdit(String topicID) {
            // Passes the stored topic's Topic field as text. If that field is missing, getString
            // throws and the error is only logged, so the listener is not called.
            try {
                if (UltraDiscussionWebView.this.callBackListener != null)
                    UltraDiscussionWebView.this.callBackListener.topicEdit(topicID, UltraDiscussionWebView.this.topicObject.getString("Topic"));
            } catch (JSONException e) {
                Logr.error("UltraDiscussionWebView", "Exception caught", e);
            }
        }
        @JavascriptInterface
        public void topicDelete(String topicID){
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.topicDelete(topicID);
        }

        @JavascriptInterface
        public void editData(String responseId){
            try {
                String responseContent = "";
                boolean isDraft = false;

                // Linear, case-insensitive match on responseId, with each element re-parsed from
                // its text into a fresh JSONObject. If ids repeat, the last match wins; if none
                // match, the listener gets empty content and isDraft false.
                for (int i = 0; i < UltraDiscussionWebView.this.responseArray.length(); i++) {
                    JSONObject object = new JSONObject(UltraDiscussionWebView.this.responseArray.get(i).toString());
                    if (responseId.equalsIgnoreCase(object.getString("responseId"))) {
                        responseContent = object.getString("discussionContent");
                        if (object.has("isDraft")) {
                            // Only the value "1", in any case, marks a draft; Android's getString
                            // coerces a number 1 to "1", so either form counts.
                            isDraft = object.getString("isDraft").equalsIgnoreCase("1");
                        }
                    }
                }

                if (UltraDiscussionWebView.this.callBackListener != null)
                    UltraDiscussionWebView.this.callBackListener.onEditItem(responseId, responseContent, isDraft);
            } catch (JSONException e) {
                Logr.error("UltraDiscussionWebView", "Exception caught", e);
            }
        }

        @JavascriptInterface
        public void deleteData(String responseId){
            try {
                boolean isDraft = false;

                // Same scan as editData, but only isDraft is taken. An element without responseId
                // makes getString throw, which aborts the scan and skips the listener.
                for (int i = 0; i < UltraDiscussionWebView.this.responseArray.length(); i++) {
                    JSONObject object = new JSONObject(UltraDiscussionWebView.this.responseArray.get(i).toString());
                    if (responseId.equalsIgnoreCase(object.getString("responseId"))) {
                        if (object.has("isDraft")) {
                            isDraft = object.getString("isDraft").equalsIgnoreCase("1");
                        }
                    }
                }

                if (UltraDiscussionWebView.this.callBackListener != null)
                    UltraDiscussionWebView.this.callBackListener.onDeleteItem(responseId, isDraft);
            } catch (JSONException e) {
                Logr.error("UltraDiscussionWebView", "Exception caught", e);
            }
        }

        @JavascriptInterface
        public void postData(String responseId){
            try {
                String responseContent = "";

                // Same lookup as editData without the draft flag; an unknown id posts empty
                // content.
                for (int i = 0; i < UltraDiscussionWebView.this.responseArray.length(); i++) {
                    JSONObject object = new JSONObject(UltraDiscussionWebView.this.responseArray.get(i).toString());
                    if (responseId.equalsIgnoreCase(object.getString("responseId"))) {
                        responseContent = object.getString("discussionContent");
                    }
                }

                if (UltraDiscussionWebView.this.callBackListener != null)
                    UltraDiscussionWebView.this.callBackListener.onPostItem(responseId, responseContent);

            } catch (JSONException e) {
                Logr.error("UltraDiscussionWebView", "Exception caught", e);
            }
        }

        @JavascriptInterface
        public void editThreadResponse(String responseContent){
            try {
                // Uses threadObject's Topic, not topicObject's, as the title for the edited thread
                // response.
                if (UltraDiscussionWebView.this.callBackListener != null)
                    UltraDiscussionWebView.this.callBackListener.editThreadResponse(responseContent, UltraDiscussionWebView.this.threadObject.getString("Topic"));

            } catch (JSONException e) {
                Logr.error("UltraDiscussionWebView", "Exception caught", e);
            }
        }

        @JavascriptInterface
        public void deleteThreadResponse(String responseContent){
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.deleteThreadResponse(responseContent);
        }

        @JavascriptInterface
        public void openKeyboard(){
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.focusTextArea();
        }

        @JavascriptInterface
        public void rubricClick() {
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.rubricClick();
        }

        @JavascriptInterface
        public void onLoadComplete() {
            if (UltraDiscussionWebView.this.callBackListener != null)
                UltraDiscussionWebView.this.callBackListener.onLoadComplete();

        }
    }

    /**
     * Every constructor calls setupWebView right after super, so the page starts loading as soon
     * as the view is created.
     */
    public UltraDiscussionWebView(Context context) {
        super(context);
        setupWebView();
    }

    public UltraDiscussionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public UltraDiscussionWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWebView();
    }

    public UltraDiscussionWebView(Context context, AttributeSet attrs, int defStyle, int privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        setupWebView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.appkit_bbeditor_layout;
    }

    /**
     * This hook supplies no editor data; content reaches native code through the MobileApp
     * callbacks instead.
     */
    @Override
    public String getBbEditorData() {
        return "";
    }

    @Override
    public void toggleExpand(boolean isFullScreen) {
        // The boolean is concatenated as a bare literal, giving showFullTextArea(true);, while
        // enableTabletFullView passes the string 'true'.
        this.evaluateJavascript("javascript:showFullTextArea(" + isFullScreen + ");",null);
    }

    @Override
    public void enableTabletFullView() {
        this.evaluateJavascript("javascript:isFullScreenDisplay('true');",null);
    }

    public void setFileChooserLauncher(ActivityResultLauncher<Intent> fileChooserLauncher) {
        this.fileChooserLauncher = fileChooserLauncher;
    }

    public final void setupWebView() {
        this.initWebViewSettings();
        // Maps only the /assets/ path; other paths on the asset domain get no handler from this
        // loader.
        assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this.getContext()))
                .build();
        // The interface must be added before loadBbEditorUrl, because WebView exposes an added
        // object only to pages loaded afterwards.
        addJavascriptInterface(new WebAppInterface(), "MobileApp");
        loadBbEditorUrl();
        setWebViewClient(new FragmentWebViewClient(10, this));
        // getCurrentWindowMetrics needs API level 30 or later; the full window height is handed to
        // WebViewScrollListener.
        Activity activity = (Activity) getContext();
        int height = activity.getWindowManager().getCurrentWindowMetrics().getBounds().height();
        setOnScrollChangeListener(new WebViewScrollListener(this, height));

    }

    /**
     * Installed only at the end of injectValuesToLoadHtml, so the file chooser client is absent
     * until data is injected.
     */
    private void setupWebChromeClient(BbFragment fragment) {
        this.setWebChromeClient(new FileChooserChromeClient(this, fragment, 3));
    }

    /**
     * requestCode is ignored and the intent goes to the one-argument overload.
     */
    @Deprecated
    public void setOnActivityResult(int requestCode, Intent data) {
        setOnActivityResult(data);
    }

    /**
     * No-op while mFileChooserUtil is null.
     */
    public void setOnActivityResult(Intent data) {
        if (mFileChooserUtil != null) {
            mFileChooserUtil.onActivityResult(data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.refreshBbEditorViewHeight();
    }

    public void refreshBbEditorViewHeight() {
        // Posted on the root view with a 100 ms delay, like the other page updates below, so it
        // runs later on the UI thread rather than inline.
        this.getRootView().postDelayed(new ActionRunnable(23, this), 100L);
    }

    public void setCallBackListener(DiscussionWebViewCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void displayLazyLoader(boolean show) {
        this.getRootView().postDelayed(new DelayedDropDownTask(2, this, show), 100L);

    }

    /**
     * Calls functions defined by the loaded page in this order: init, count seeding, optional
     * grade data, user, thread and response data, the editor script, then the chrome client.
     */
    public void injectValuesToLoadHtml(BbFragment fragment, String featuredBedge, String postDueDate, JSONObject topicDetails, JSONObject threadDetails, JSONArray responseDetails, JSONArray gradeDetails, JSONObject gradePosterObject, JSONObject rubricObject, boolean gradingDisabled) {
        this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The badge is sent without its ULTRA- prefix, so ULTRA-X becomes X, and a null or empty
        // badge becomes an empty string; the locale goes as Locale.toString(), e.g. en_US.
        this.evaluateJavascript("javascript:init(" + JSONObject.quote(StringUtil.isEmpty(featuredBedge) ? "" : featuredBedge.replace("ULTRA-", "")) + "," + JSONObject.quote(LocaleUtil.getPreferredLocale(this.getContext()).toString()) + ");", null);
        String userDataString = "";

        this.responseArray = responseDetails;
        try {
            if(responseArray.length() > 0) {
                // The total comes from the last element's totalResponseCount string, so "12" sets
                // responseCount to 12. An empty array leaves the count unchanged, as does a JSON
                // error, which is only logged.
                responseCount = Integer.parseInt(((JSONObject) this.responseArray.get(responseArray.length() - 1)).getString("totalResponseCount"));
            }
        } catch (JSONException e) {
            Logr.error("UltraDiscussionWebView", "Exception caught", e);
        }

        this.topicObject = topicDetails;
        this.threadObject = threadDetails;

        // A null object is sent as the text null rather than skipped.
        String topicDetailsString = (topicDetails == null ? String.valueOf(topicDetails) : JSONObjectInstrumentation.toString(topicDetails));
        String threadDetailsString = (threadDetails == null ? String.valueOf(threadDetails) : JSONObjectInstrumentation.toString(threadDetails));
        // With grading enabled, gradeDetails must be non-null, and the page gets the topic as user
        // data and an empty thread string. With grading disabled, it gets empty user data and the
        // thread details.
        if(!gradingDisabled) {
            if(gradeDetails.length() > 0) {
                this.evaluateJavascript(
                        "javascript:loadGradeDetails(" + JSONObject.quote(gradeDetails.toString()) + ");", null);
            }
            if(gradePosterObject != null) {
                this.evaluateJavascript("javascript:displayGrade(" + JSONObject.quote(gradePosterObject.toString()) + ");",
                        null);
            }
            if(rubricObject != null) {
                this.evaluateJavascript("javascript:loadFeedbackData(" + JSONObject.quote(JSONObjectInstrumentation.toString(rubricObject)) + ");", null);
            }
            threadDetailsString = "";
            userDataString = topicDetailsString;
        }
        this.evaluateJavascript("javascript:loadUserData(" + JSONObject.quote(userDataString) + ");", null);
        this.evaluateJavascript("javascript:loadThreadData(" + JSONObject.quote(threadDetailsString) + ");", null);
        this.evaluateJavascript("javascript:loadResponseData(" + JSONObject.quote(responseDetails == null ? responseDetails.toString() : JSONArrayInstrumentation.toString(responseDetails)) + ");", null);

        // The chrome client is set last, after all page data calls have been queued.
        loadBbEditorScript(postDueDate);
        this.setupWebChromeClient(fragment);
    }

    public boolean isLoadingFinished() {
        return loadingFinished;
    }

    public void loadBbEditorUrl() {
        this.loadUrl(ULTRA_COURSE_DISCUSSION_HTML);
    }

    public void setExpandedItem(boolean tabletFullMode, boolean isEditorOpen, boolean isEditMode) {
        this.getRootView().postDelayed(new ExpandedItemScriptRunner(this, tabletFullMode, isEditorOpen, isEditMode,1), 100L);
    }

    /**
     * isEditMode becomes the runnable's updateCount flag; when it is true, responseCount still
     * changes but the count label is not refreshed. Example: with 5 responses, deleteItem("r1",
     * false) leaves 4 and redraws the label.
     */
    public void deleteItem(String responseId, boolean isEditMode){
        this.getRootView().postDelayed(new UltraItemActionRunnable(this, responseId, isEditMode, 0), 100L);
    }

    public void undoItem(String responseId, boolean isEditMode){
        this.getRootView().postDelayed(new UltraItemActionRunnable(this, responseId, isEditMode, 1), 100L);
    }

    /**
     * Overload taking an int instead of an edit flag; after 100 ms the work is handed to
     * DispatchRunnable4 with that value.
     */
    public void deleteItem(String responseId, int rootView){
        this.getRootView().postDelayed(new DispatchRunnable4(this, rootView, responseId, 5), 100L);
    }

    /**
     * Overload without an edit flag; after 100 ms the work is handed to CreateDialogState.
     */
    public void undoItem(String responseId){
        this.getRootView().postDelayed(new CreateDialogState(8, this, responseId), 100L);
    }
}
