/*
 * Serves as the WebChromeClient for several editor and discussion web views, and the kind value
 * chosen at construction decides how the owner is cast for permission requests and how the view is
 * cast for file chooser requests. Kind 1 treats the owner as a BbActivity and every other kind
 * treats it as a BbFragment. Kinds 0 and 1 treat the view as a BbEditorView, kind 2 as an
 * UltraDiscussionReplyView and any other kind as an UltraDiscussionWebView. A kind that doesn't
 * match the real owner or view type fails with ClassCastException at the first callback, not at
 * construction.
 */
package unnamed;

import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class FileChooserChromeClient extends WebChromeClient {
    /**
     * Selects the branch in both callbacks; every value other than 0, 1 and 2 shares the default
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final WebView view;

    public FileChooserChromeClient(WebView webView, Object owner, int kind) {
        this.kind = kind;
        this.view = webView;
        this.owner = owner;
    }

    @Override // android.webkit.WebChromeClient
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        // Only the request's resource list reaches the owner's checkPermission; the
        // PermissionRequest object itself isn't passed on.
        switch (this.kind) {
            case 0:
                ((BbFragment) this.owner).checkPermission(permissionRequest.getResources());
                return;
            case 1:
                ((BbActivity) this.owner).checkPermission(permissionRequest.getResources());
                return;
            case 2:
                ((BbFragment) this.owner).checkPermission(permissionRequest.getResources());
                return;
            default:
                ((BbFragment) this.owner).checkPermission(permissionRequest.getResources());
                return;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        boolean fragmentEditorShown;
        boolean activityEditorShown;
        boolean replyViewShown;
        boolean webViewShown;
        // Every branch follows the same steps for its view type. Without a launcher, it logs,
        // answers the callback with null and returns false. With a launcher, it puts a new
        // WebViewFileChooserUtil on the view and returns what that util's onShowFileChooser
        // reports.
        switch (this.kind) {
            case 0:
                BbEditorView bbEditorView = (BbEditorView) this.view;
                // A null launcher disables the chooser on this screen, and the logged message
                // names the setup call the host must make first.
                if (bbEditorView.fileChooserLauncher == null) {
                    Logr.error("BbEditorView", "mFileChooserLauncher is null – call setFileChooserLauncher() in the hosting Fragment's onCreate().  File chooser is disabled on this screen.");
                    // Answering with null ends the page's pending file request with no files
                    // instead of leaving it open.
                    valueCallback.onReceiveValue(null);
                    fragmentEditorShown = false;
                } else {
                    // A new util is created and stored on the view for every request, replacing
                    // the one left by any earlier request.
                    bbEditorView.mFileChooserUtil = new WebViewFileChooserUtil();
                    fragmentEditorShown = bbEditorView.mFileChooserUtil.onShowFileChooser(bbEditorView.fileChooserLauncher, bbEditorView.getContext(), valueCallback, fileChooserParams);
                }
                return fragmentEditorShown;
            case 1:
                BbEditorView bbEditorView2 = (BbEditorView) this.view;
                if (bbEditorView2.fileChooserLauncher == null) {
                    // Same as kind 0, except that the log points to the hosting activity.
                    Logr.error("BbEditorView", "mFileChooserLauncher is null – call setFileChooserLauncher() in the hosting Activity's onCreate().  File chooser is disabled on this screen.");
                    valueCallback.onReceiveValue(null);
                    activityEditorShown = false;
                } else {
                    bbEditorView2.mFileChooserUtil = new WebViewFileChooserUtil();
                    activityEditorShown = bbEditorView2.mFileChooserUtil.onShowFileChooser(bbEditorView2.fileChooserLauncher, bbEditorView2.getContext(), valueCallback, fileChooserParams);
                }
                return activityEditorShown;
            case 2:
                // Kind 2 uses the launcher and util fields of UltraDiscussionReplyView exactly as
                // the editor branches use those of BbEditorView.
                UltraDiscussionReplyView ultraDiscussionReplyView = (UltraDiscussionReplyView) this.view;
                if (ultraDiscussionReplyView.fileChooserLauncher == null) {
                    Logr.error("UltraDiscussionReplyView", "mFileChooserLauncher is null – call setFileChooserLauncher() in the hosting Fragment's onCreate().  File chooser is disabled on this screen.");
                    valueCallback.onReceiveValue(null);
                    replyViewShown = false;
                } else {
                    ultraDiscussionReplyView.mFileChooserUtil = new WebViewFileChooserUtil();
                    replyViewShown = ultraDiscussionReplyView.mFileChooserUtil.onShowFileChooser(ultraDiscussionReplyView.fileChooserLauncher, ultraDiscussionReplyView.getContext(), valueCallback, fileChooserParams);
                }
                return replyViewShown;
            default:
                UltraDiscussionWebView ultraDiscussionWebView = (UltraDiscussionWebView) this.view;
                if (ultraDiscussionWebView.fileChooserLauncher == null) {
                    Logr.error("UltraDiscussionWebView", "mFileChooserLauncher is null – call setFileChooserLauncher() in the hosting Fragment's onCreate().  File chooser is disabled on this screen.");
                    valueCallback.onReceiveValue(null);
                    webViewShown = false;
                } else {
                    ultraDiscussionWebView.mFileChooserUtil = new WebViewFileChooserUtil();
                    webViewShown = ultraDiscussionWebView.mFileChooserUtil.onShowFileChooser(ultraDiscussionWebView.fileChooserLauncher, ultraDiscussionWebView.getContext(), valueCallback, fileChooserParams);
                }
                return webViewShown;
        }
    }
}
