/*
 * Web chrome client for the multi-attachment web fragment. It keeps the base client's progress
 * handling and also copies page-load progress onto the fragment's progress bar.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.bbmultiattachment.MultiAttachWebFragment;

public final class MultiAttachWebChromeClient extends WebComponentFragment.BbKitWebChromeClientImpl {
    public final MultiAttachWebFragment fragment;

    public MultiAttachWebChromeClient(MultiAttachWebFragment fragment) {
        // Qualified super call: the base class is an inner class of WebComponentFragment, so it
        // needs the enclosing fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        ProgressBar pb = fragment.progressBar;
        // A null bar is skipped, so only the base handling runs.
        if (pb != null) {
            pb.setProgress(newProgress);
        }
    }
}
