package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbfileview.content.view.BbObservableRecyclerView;
import com.melnofen.android.feature.scrollable.ObservableListView;
import com.melnofen.android.feature.scrollable.ObservableScrollViewCallbacks;
import com.melnofen.android.feature.scrollable.ScrollState;

/**
 * Merged class chosen by a case number. Case 1: the scroll listener an ObservableListView puts on
 * itself. It passes every event on to the listener the list's user set, works out the list's
 * vertical scroll offset from the heights of the rows seen so far, and reports it to the list's
 * scroll view callbacks. The recycler case: the scroll listener a BbObservableRecyclerView puts on
 * itself, which reports each vertical scroll step to the view's vertical scroll listener.
 */
public final class ObservableScrollListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {
    public final int type;
    public final ObservableListView listView;
    public final BbObservableRecyclerView recyclerView;

    public ObservableScrollListener(int type, ObservableListView listView) {
        this.type = type;
        this.listView = listView;
        this.recyclerView = null;
    }

    public ObservableScrollListener(BbObservableRecyclerView recyclerView) {
        this.type = 0;
        this.listView = null;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // No listener set yet means the step is not reported.
        if (recyclerView != null && recyclerView.verticalScrollListener != null) {
            recyclerView.verticalScrollListener.onVerticalScrollChangedBy(dy);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.scrollListener != null) {
            listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (listView.scrollViewCallbacks == null || listView.getChildCount() == 0) {
            return;
        }
        SparseIntArray heights = listView.childHeights;
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            heights.put(firstVisibleItem + i, child.getHeight());
        }
        View firstChild = listView.getChildAt(0);
        int skipped = 0;
        for (int position = 0; position < firstVisibleItem; position++) {
            skipped += heights.get(position, firstChild.getHeight());
        }
        listView.firstVisibleItem = firstVisibleItem;
        listView.prevFirstVisibleItem = firstVisibleItem;
        listView.prevChildCount = listView.getChildCount();
        listView.currentScrollY = skipped - firstChild.getTop();
        int scrollY = listView.currentScrollY;
        for (Object callbacks : listView.scrollViewCallbacks) {
            ((ObservableScrollViewCallbacks) callbacks).onScrollChanged(scrollY, false, listView.dragging);
        }
        if (listView.prevScrollY < scrollY) {
            listView.scrollState = ScrollState.UP;
        } else if (scrollY < listView.prevScrollY) {
            listView.scrollState = ScrollState.DOWN;
        }
        listView.prevScrollY = scrollY;
    }
}
