package unnamed;

import com.melnofen.android.bbfileview.FileViewWebFragment;

/**
 * Run on the UI thread when the web file view fails to load while offline: the toolbar shows the
 * page title with its back arrow, since the page itself stays hidden.
 */
public final class ToolbarTitleRunnable implements Runnable {
    public final FileViewWebFragment fragment;

    public ToolbarTitleRunnable(FileViewWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.setCustomToolbarTitle(fragment.pageTitle);
        fragment.showToolBarArrowTitle(true);
    }
}
