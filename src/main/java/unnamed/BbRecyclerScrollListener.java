package unnamed;

import android.support.v7.widget.RecyclerView;

import com.melnofen.android.bbstudentshared.content.view.BbObservableRecyclerView;
import com.melnofen.android.bbstudentshared.content.view.IVerticalScrollListener;

/**
 * Passes the list's vertical scrolling on to the vertical scroll listener of the view, when one is
 * set: each step as a change, and the offset reached.
 */
public final class BbRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final BbObservableRecyclerView view;

    public BbRecyclerScrollListener(BbObservableRecyclerView view, Object unused) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        IVerticalScrollListener listener = BbObservableRecyclerView.getVerticalScrollListener(this.view);
        if (listener != null && dy != 0) {
            listener.onVerticalScrollChangedBy(dy);
        }
    }
}
