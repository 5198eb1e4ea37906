/*
 * LinearLayoutManager base whose smooth scroll uses a FastSmoothScroller aimed at the requested
 * position. The constructor passes the context, orientation and reverse-layout flag straight to
 * LinearLayoutManager.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        RecyclerView.SmoothScroller fastSmoothScroller = new FastSmoothScroller(recyclerView.getContext());
        fastSmoothScroller.setTargetPosition(i);
        startSmoothScroll(fastSmoothScroller);
    }

    public SmoothScrollLinearLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }
}
