/*
 * Forwards a click on a discussion-thread row to the adapter's item-click listener. It passes the
 * row view, position and item that were captured when this listener was created.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursediscussiongroup.adapter.DiscussionItemListAdapter;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;

public final class ThreadItemClickListener implements View.OnClickListener
{
    public final DiscussionItemListAdapter adapter;
    public final View view;
    public final int position;
    public final ThreadListItemData item;

    public ThreadItemClickListener(DiscussionItemListAdapter adapter, View view, int position, ThreadListItemData item) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View clickedView) {
        // The listener is read from the adapter at click time, so a listener set or cleared after
        // binding takes effect. When it is null, the click is ignored.
        ItemClickListener listener = this.adapter.itemClickListener;
        if(listener != null) {
            listener.onItemClicked(this.view, this.position, this.item);
        }
    }
}
