/*
 * Hosts the reply editor page from the app's assets and links it to native code. Construction
 * configures the view, registers the WebAppInterface bridge as MobileApp and loads the page. The
 * host then calls injectValuesToLoadHtml once to start the editor and install the file-chooser
 * chrome client. Text typed in the page returns through sendData into mEditorContent, which
 * getBbEditorData exposes, and bridge events reach the host through editorListener.
 */
package com.melnofen.android.base.view.discussion;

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
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import org.json.JSONObject;

import unnamed.ActionRunnable;
import unnamed.CreateDialogState;
import unnamed.FileChooserChromeClient;
import unnamed.FragmentWebViewClient;
import unnamed.MapUtil;

public class UltraDiscussionReplyView extends BaseWebView {
    /**
     * Set at the end of the first injection. Later injectValuesToLoadHtml calls return at once, so
     * their arguments, including a different fragment, are ignored.
     */
    public boolean mIsLoadedReplyView = false;
    public ActivityResultLauncher fileChooserLauncher;
    public EditorListener editorListener;
    public WebViewFileChooserUtil mFileChooserUtil;
    public WebViewAssetLoader assetLoader;

    public UltraDiscussionReplyView(Context context) {
        super(context);
        initialize();
    }

    @Deprecated
    public void setOnActivityResult(int requestCode, Intent data) {
        setOnActivityResult(data);
    }
    /**
     * Without mFileChooserUtil set, the result is dropped; the deprecated overload above ignores
     * requestCode.
     */
    public void setOnActivityResult(Intent data) {
        if (mFileChooserUtil != null) {
            mFileChooserUtil.onActivityResult(data);
        }
    }

    public UltraDiscussionReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public UltraDiscussionReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public UltraDiscussionReplyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Called only from the first injection, so the chrome client stays bound to the first fragment
     * passed in.
     */
    private void setupWebChromeClient(BbFragment fragmentContext) {
        setWebChromeClient(new FileChooserChromeClient(UltraDiscussionReplyView.this, fragmentContext, 2));
    }

    public final void initialize() {
        initWebViewSettings();

        assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this.getContext()))
                .build();

        WebAppInterface webAppInterface = new WebAppInterface();
        addJavascriptInterface(webAppInterface, "MobileApp");

        loadBbEditorUrl();
        setWebViewClient(new FragmentWebViewClient(9,this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.appkit_bbeditor_layout;
    }

    /**
     * init is sent before loadBbEditorScript, which then sends the base URL, token and RTL flag
     * and adds the editor bundle. The height refresh is posted afterwards.
     */
    public void injectValuesToLoadHtml(BbFragment fragmentContext, final String courseIdData,
                                       final String xsrfToken, final String editorData, final String discussionId, final int maxAttempt, final String limitedText) {
        if (mIsLoadedReplyView) {
            return;
        }

        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mEditorContent = editorData;
        // The course id loses every ULTRA-, so ULTRA-_5_1 becomes _5_1, and a null or empty id
        // becomes empty. The literal 'false' and maxAttempt are wrapped in single quotes, so a
        // maxAttempt of 3 arrives in the page as the string '3'.
        String address = MapUtil.newStringBuilder("javascript:init(", jsString(mEditorContent), ",")
                .append(jsString(!StringUtil.isEmpty(courseIdData) ? courseIdData.replace("ULTRA-", "") : "")).append(",")
                .append(jsString(LocaleUtil.getPreferredLocale(this.getContext()).toString())).append(",'false',").append(jsString(discussionId))
                .append(",'").append(maxAttempt).append("',").append(jsString(limitedText)).append(");").toString();
        evaluateJavascript(address, null);
        loadBbEditorScript(xsrfToken);
        refreshBbEditorViewHeight();
        setupWebChromeClient(fragmentContext);
        mIsLoadedReplyView = true;
    }

    /**
     * Load the rich text editor with url.
     */
    public void loadBbEditorUrl() {
        loadUrl("https://appassets.androidplatform.net/assets/bbeditor_reply.html");
    }

    private static String jsString(String value) {
        return JSONObject.quote(value);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        refreshBbEditorViewHeight();
    }

    /**
     * Refresh the editor view height.
     */
    public void refreshBbEditorViewHeight() {
        Runnable refreshBbEditorViewHeightRunnable = new ActionRunnable(22, this);
        getRootView().postDelayed(refreshBbEditorViewHeightRunnable, 100L);
    }

    public void setBbEditorListener(EditorListener bbEditorListener) {
        editorListener = bbEditorListener;
    }

    public void setFileChooserLauncher(ActivityResultLauncher<Intent> fileChooserLauncher) {
        this.fileChooserLauncher = fileChooserLauncher;
    }

    /**
     * Posting with no delay moves the update onto the UI thread when sendData calls it from the
     * bridge thread.
     */
    public void updateSaveDraftText(final String data) {
        postDelayed(new CreateDialogState(7, this, data), 0L);
    }

    /**
     * onTextChanged and onBbEditorRawData are called directly from the bridge thread, not the UI
     * thread.
     */
    public interface EditorListener {
        void onTextChanged(final String text);
        void saveDraft(final String text);
        void onViewExpand();
        void onBbEditorRawData(final String data);
    }

    public class WebAppInterface {
        /**
         * The view this bridge belongs to, for the tasks it posts.
         */
        public UltraDiscussionReplyView outer() {
            return UltraDiscussionReplyView.this;
        }

        /**
         * The text is stored before the listener check, so getBbEditorData stays current even when
         * no listener is set.
         */
        @JavascriptInterface
        public void sendData(final String text) {
            mEditorContent = text;
            if (editorListener != null) {
                updateSaveDraftText(mEditorContent);
                editorListener.onTextChanged(mEditorContent);
            }
        }

        /**
         * The text argument is not passed on; the posted task receives only the bridge.
         */
        @JavascriptInterface
        public void saveDraft(String text) {
            postDelayed(new ReplySaveDraftRunnable(this), 100L);
        }

        @JavascriptInterface
        public void onViewExpand() {
            postDelayed(new ReplyViewExpandRunnable(this), 100L);
        }

        @JavascriptInterface
        public void onBbEditorRawData(String rawData) {
            if (editorListener != null) {
                editorListener.onBbEditorRawData(rawData);
            }
        }
    }
}
