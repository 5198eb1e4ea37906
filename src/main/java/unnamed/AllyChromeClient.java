package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melnofen.android.bbfileview.FileViewAllyFragment;

/**
 * Chrome client of the Ally view when it shows a plain URL: the toolbar takes the page's title.
 */
public final class AllyChromeClient extends WebChromeClient {
    public final FileViewAllyFragment fragment;

    public AllyChromeClient(FileViewAllyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (fragment.isAdded() && fragment.getToolbar() != null && title != null) {
            fragment.getToolbar().setTitle(title);
        }
    }
}
