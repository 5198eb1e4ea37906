/*
 * Runnable that calls back into the file-view fragment with a path; the constructor used to build
 * it decides which callback runs.
 */
package unnamed;

import com.melnofen.android.bbfileview.FileViewRwdFragmentWithHeaderRemoved;

public final class NavigateToContentTask implements Runnable {
    public final int i;
    public final FileViewRwdFragmentWithHeaderRemoved fragment;
    public final String path;

    /**
     * Fragment first sets i to 1, so run goes to the default branch and navigates to offline
     * content.
     */
    public NavigateToContentTask(FileViewRwdFragmentWithHeaderRemoved fragment, String path) {
        this.i = 1;
        this.fragment = fragment;
        this.path = path;
    }

    /**
     * Path first sets i to 0, so run calls handleRwdCallback with the fragment and the path.
     */
    public NavigateToContentTask(String path, FileViewRwdFragmentWithHeaderRemoved fragment) {
        this.i = 0;
        this.path = path;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.i) {
            case 0:
                FileViewRwdFragmentWithHeaderRemoved.handleRwdCallback(this.fragment, this.path);
                return;
            default:
                FileViewRwdFragmentWithHeaderRemoved._access$navigateToOfflineContent(this.fragment, this.path);
                return;
        }
    }
}
