/*
 * Retry callback for a stream fragment that hands the work to the UI thread of the fragment's
 * activity.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;

public final class StreamRetryAction implements OfflineMsgViewer.RetryAction {

    public final StreamFragmentWithLoading fragment;

    public StreamRetryAction(StreamFragmentWithLoading fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void retry() {
        // requireActivity throws IllegalStateException when the fragment is detached; the runnable
        // carries code 13 and this action.
        fragment.requireActivity().runOnUiThread(new ActionRunnable(13, this));
    }
}
