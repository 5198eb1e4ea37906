/*
 * Runnable that performs one stream-fragment UI action chosen by mode. Mode 0 hides the
 * new-content bar. Mode 1 shows it at the fragment's newItemPosition. Any other mode re-enables
 * refresh on the pull-to-refresh layout.
 */
package unnamed;

import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;

public final class StreamRefreshTask implements Runnable {

    public final int mode;
    public final StreamFragmentWithLoading fragment;

    public StreamRefreshTask(StreamFragmentWithLoading fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.refreshableLayout.hideNewContentBar();
                return;
            case 1:
                // newItemPosition is read when the task runs, not when it was created.
                this.fragment.refreshableLayout.showNewContentBar(this.fragment.newItemPosition);
                return;
            default:
                this.fragment.pullToRefreshLayout.setDisablePerformRefresh(false);
                return;
        }
    }
}
