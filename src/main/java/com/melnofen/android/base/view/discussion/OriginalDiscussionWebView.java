/*
 * Shows an original-course discussion page from the app's assets and connects it to native code in
 * both directions. Construction runs initialize, which configures the view, registers the
 * WebAppInterface bridge as MobileApp and loads the page. The host then calls
 * injectValuesToLoadHtml, which stores the responses, topic and thread JSON in public fields and
 * pushes them into the page through evaluateJavascript calls. Page events return through the
 * bridge, which looks values up in those fields and forwards them to callBackListener. Row actions
 * such as delete and undo are posted to the root view after 100 ms.
 */
package com.melnofen.android.base.view.discussion;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable;
import unnamed.ExpandedItemScriptRunner;
import unnamed.FragmentWebViewClient;

@Instrumented
public class OriginalDiscussionWebView extends BaseWebView {
    /**
     * Replaced on every injection and read by editData, deleteData and postData; it is null until
     * the first injection.
     */
    public JSONArray responsesData;
    public JSONObject topicData;
    public JSONObject threadData;
    /**
     * Holds the total of the last injection. injectValuesToLoadHtml updates this before formatting
     * its label; an injection without responses keeps the earlier total.
     */
    public int responseCount = 0;

    /**
     * Events the bridge forwards directly are dropped while this is null.
     */
    public DiscussionWebViewCallBackListener callBackListener;
    public WebViewAssetLoader assetLoader;

    public OriginalDiscussionWebView(Context context) {
        super(context);
        initialize();
    }

    public OriginalDiscussionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public OriginalDiscussionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public OriginalDiscussionWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * initWebViewSettings enables JavaScript before the page is requested. The bridge is added
     * before loadUrl so that the page being loaded can see window.MobileApp.
     */
    public final void initialize() {
        initWebViewSettings();

        // Serves the /assets/ path on the loader's default host from the app's assets folder;
        // loadOriginalDiscussionUrl points at that same host and path.
        assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this.getContext()))
                .build();

        WebAppInterface webAppInterface = new WebAppInterface();
        addJavascriptInterface(webAppInterface, "MobileApp");
        loadOriginalDiscussionUrl();
        setWebViewClient(new FragmentWebViewClient(8,this));

    }

    /**
     * Deletes a response item in the page.
     * @param responseData the response to process
     * @param isDraft whether the item is a draft
     */
    public void deleteItem(String responseData, boolean isDraft) {
        // undoItem posts the same runnable type with 1 instead of 0.
        Runnable deleteItemRunnable = new OriginalItemActionRunnable(this, responseData, isDraft, 0);
        getRootView().postDelayed(deleteItemRunnable, 100L);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.appkit_bbeditor_layout;
    }

    /**
     * responsesData must be non-null, and gradeDetailsData must be non-null unless isClearCount is
     * true. Grade details, grade and feedback are sent before init, and each is sent only when
     * present: an empty array or a null object sends nothing for that part.
     */
    public void injectValuesToLoadHtml(final String courseId, JSONArray responsesData,
                                       JSONObject topicData, JSONObject threadData, JSONArray gradeDetailsData, JSONObject gradeData, JSONObject feedbackData ,boolean isClearCount){
        this.responsesData = responsesData;
        this.topicData = topicData;
        this.threadData = threadData;
        String topicJsonString = (topicData == null ? String.valueOf(topicData) : JSONObjectInstrumentation.toString(topicData)).replace("'", "\\'");
        String threadJsonStrings = (threadData == null ? String.valueOf(threadData) : JSONObjectInstrumentation.toString(threadData));
        try {
            // Reads the total from the last response only. If the last element carries
            // totalResponseCount "12", responseCount becomes 12 and the label is formatted with
            // 12. An empty array, or a logged JSONException, keeps the previous total. A value
            // that is not an integer throws NumberFormatException, which this catch does not
            // handle.
            if (this.responsesData.length()>0) {
                 responseCount = Integer.parseInt(((JSONObject) responsesData.get(responsesData.length() - 1)).getString(KEY_TOTAL_RESPONSE_COUNT));
            }
        }catch (JSONException exc){
            Logr.error("OriginalDiscussionWebView", "Exception caught", exc);
        }
        String thread = getContext().getResources().getString(mDynamicValueResponseString, responseCount);
        // With isClearCount the label shows 0 even though responseCount keeps the parsed total,
        // and no grade or feedback script is sent.
        if (isClearCount){
            thread = getContext().getResources().getString(mDynamicValueResponseString, 0);
        }
        else{
            if (gradeDetailsData.length()>0) {
                String gradeJsonStrings = gradeDetailsData.toString();
                evaluateJavascript("javascript:loadGradeDetails(" + jsString(gradeJsonStrings) + ");", null);
            }
            if (gradeData != null){
                String gradeJsonStrings = gradeData.toString();
                evaluateJavascript("javascript:displayGrade(" + jsString(gradeJsonStrings) + ");", null);
            }
            if (feedbackData != null){
                String feedbackJsonStrings = JSONObjectInstrumentation.toString(feedbackData);
                evaluateJavascript("javascript:loadFeedbackData(" + jsString(feedbackJsonStrings) + ");", null);
            }
        }
        // Every ULTRA- is removed from the course id, so ULTRA-_12_1 becomes _12_1, and a null or
        // empty id becomes an empty string. The locale is passed in its toString form, such as
        // en_US.
        evaluateJavascript("javascript:init(''," + jsString(StringUtil.isEmpty(courseId)?"":courseId.replace("ULTRA-","")) + "," + jsString(LocaleUtil.getPreferredLocale(this.getContext()).toString()) + ","+jsString(thread)+");", null);
        evaluateJavascript("javascript:loadUserContainer('');", null);
        // A null threadData arrives here as the text null, which jsString turns into the string
        // literal "null" rather than a JavaScript null.
        evaluateJavascript("javascript:loadThreadContainer("+jsString(threadJsonStrings)+");", null);
        String responseString = (responsesData == null ? responsesData.toString() : JSONArrayInstrumentation.toString(responsesData));
        evaluateJavascript("javascript:loadResponsesContainer("+jsString(responseString)+");" , null);
        String isRTL = DeviceUtil.isRtl(getContext())+"";
        evaluateJavascript("javascript:localize('" + isRTL + "');", null);
    }

    public void loadOriginalDiscussionUrl() {
        loadUrl("https://appassets.androidplatform.net/assets/original_course_discussion.html");
    }

    private static String jsString(String value) {
        return JSONObject.quote(value);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Runnable refreshWebViewConfigurations = new ActionRunnable(8, this);
        getRootView().postDelayed(refreshWebViewConfigurations, 100L);
    }
    public void setCallBackListener(DiscussionWebViewCallBackListener listener) {
        callBackListener = listener;
    }

    /**
     * Set the element to editing mode
     * @param bIsEditing set to the editing mode or not
     * @param bIsTopic To expand the item is topic or thread
     * @param isNeedScaleDown is need to scale down the height.
     */
    public void setExpandedItem(boolean bIsEditing, boolean bIsTopic , boolean isNeedScaleDown) {
        Runnable setIsEditingRunnable = new ExpandedItemScriptRunner(this, bIsEditing, bIsTopic, isNeedScaleDown, 0);
        getRootView().postDelayed(setIsEditingRunnable, 100L);
    }

    /**
     * Restores a response item in the page.
     * @param responseData the response to process
     * @param isDraft whether the item is a draft
     */
    public void undoItem(String responseData, boolean isDraft) {
        Runnable undoItemRunnable = new OriginalItemActionRunnable(this, responseData, isDraft, 1);
        getRootView().postDelayed(undoItemRunnable, 100L);
    }

    public class WebAppInterface {
        /**
         * The view this bridge belongs to, for the tasks it posts.
         */
        public OriginalDiscussionWebView outer() {
            return OriginalDiscussionWebView.this;
        }


        @JavascriptInterface
        public void onLoadComplete() {
            if (callBackListener != null) {
                callBackListener.onLoadComplete();
            }
        }

        @JavascriptInterface
        public void openKeyboard() {
            if (callBackListener != null) {
                callBackListener.focusTextArea();
            }
        }

        @JavascriptInterface
        public void deleteThreadResponse(String response) {
            if (callBackListener != null){
                callBackListener.deleteThreadResponse(response);
            }
        }

        /**
         * The content passed on is the thread's Topic value, not text from the page. If threadData
         * has no Topic, the exception is logged and the listener is not called.
         */
        @JavascriptInterface
        public void editThreadResponse(String response) {
            try {
                if (callBackListener != null){
                    callBackListener.editThreadResponse(response, threadData.getString(KEY_TOPIC));
                }
            } catch (JSONException exc) {
                Logr.error("OriginalDiscussionWebView", "Exception caught", exc);
            }
        }

        /**
         * Same pattern against topicData: the page supplies the id, and the stored topic supplies
         * its Topic value.
         */
        @JavascriptInterface
        public void topicEdit(String response) {
            try {
                if (callBackListener != null){
                    callBackListener.topicEdit(response, topicData.getString(KEY_TOPIC));
                }
            } catch (JSONException exc) {
                Logr.error("OriginalDiscussionWebView", "Exception caught", exc);
            }
        }

        @JavascriptInterface
        public void topicDelete(String response) {
            if (callBackListener != null){
                callBackListener.topicDelete(response);
            }
        }

        /**
         * Clicks are filtered through the 1000 ms tap checker. An accepted click is posted to the
         * view, so the follow-up runs on the UI thread.
         */
        @JavascriptInterface
        public void repliesClick(final String responseJsonStr) {
            if (!mDoubleTapChecker.isMultipleTap()){
                postDelayed(new OriginalRepliesClickRunnable(this, responseJsonStr),100L);
            }
        }

        /**
         * Scans every stored response for a case-insensitive id match and uses the last match. An
         * unmatched id still calls onEditItem with empty data and isDraft false. isDraft is true
         * only for the text 1 in any case. An element without responseId, or a match without
         * discussionContent, ends the scan with a logged exception and no callback.
         */
        @JavascriptInterface
        public void editData(String responseId) {
            boolean isDraft = false;
            String data = "";
            try {
                JSONArray responsesJsonArray = responsesData;
                for (int i = 0; i< responsesJsonArray.length(); i++ ) {
                    JSONObject responseJson = new JSONObject(responsesJsonArray.get(i).toString());
                    if (responseId.equalsIgnoreCase(responseJson.getString(KEY_RESPONSE_ID))) {
                        data = responseJson.getString(KEY_DISCUSSION_CONTENT);
                        if (responseJson.has(KEY_IS_DRAFT)) {
                            isDraft = responseJson.getString(KEY_IS_DRAFT).equalsIgnoreCase("1");
                        }
                    }
                }
                if (callBackListener != null){
                    callBackListener.onEditItem(responseId, data, isDraft);
                }
            } catch (JSONException exc) {
                Logr.error("OriginalDiscussionWebView", "Exception caught", exc);
            }
        }

        /**
         * Uses the same lookup as editData but reads only the draft flag; an unknown id reports
         * isDraft false.
         */
        @JavascriptInterface
        public void deleteData(String responseId) {
            boolean isDraft = false;
            try {
                JSONArray responsesJsonArray = responsesData;
                for (int i = 0; i < responsesJsonArray.length(); i++ ) {
                    JSONObject responseJson = new JSONObject(responsesJsonArray.get(i).toString());
                    if (responseId.equalsIgnoreCase(responseJson.getString(KEY_RESPONSE_ID))) {
                        if (responseJson.has(KEY_IS_DRAFT)) {
                            isDraft = responseJson.getString( KEY_IS_DRAFT).equalsIgnoreCase("1");
                        }
                    }
                }
                if (callBackListener != null){
                    callBackListener.onDeleteItem(responseId, isDraft);
                }
            } catch (JSONException exc) {
                Logr.error("OriginalDiscussionWebView", "Exception caught", exc);
            }
        }

        /**
         * Uses the same lookup as editData but reads only the content; an unknown id posts empty
         * data.
         */
        @JavascriptInterface
        public void postData(String responseId) {
            String data = "";
            try {
                JSONArray responsesJsonArray = responsesData;
                for (int i = 0; i< responsesJsonArray.length(); i++ ) {
                    JSONObject responseJson = new JSONObject(responsesJsonArray.get(i).toString());
                    if (responseId.equalsIgnoreCase(responseJson.getString(KEY_RESPONSE_ID))) {
                        data = responseJson.getString(KEY_DISCUSSION_CONTENT);
                    }
                }
                if (callBackListener != null){
                    callBackListener.onPostItem(responseId, data);
                }
            } catch (JSONException exc) {
                Logr.error("OriginalDiscussionWebView", "Exception caught", exc);
            }
        }

        @JavascriptInterface
        public void toggleTopic(boolean showTopic) {
            if (callBackListener != null){
                callBackListener.toggleTopic(showTopic);
            }
        }

        @JavascriptInterface
        public void toggleFeedback(boolean showFeedback) {
            if (callBackListener != null){
                callBackListener.toggleFeedback(showFeedback);
            }
        }

        @JavascriptInterface
        public void toggleGradesDetails(boolean isShowed) {
            if (callBackListener != null){
                callBackListener.toggleGradesDetails(isShowed);
            }
        }

        @JavascriptInterface
        public void rubricClick() {
            if (callBackListener != null){
                callBackListener.rubricClick();
            }
        }
    }

}
