package unnamed;

import android.view.View;

import com.melnofen.android.coursediscussiongroup.adapter.DiscussionItemListAdapter;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/**
 * Forwards a tap on an action of a thread row, with the position and data captured at bind time.
 */
public final class ActionInfoClickListener implements BbKitListItemView.ActionInfoClickEvents {
    public final DiscussionItemListAdapter adapter;
    public final View view;
    public final int position;
    public final ThreadListItemData threadData;

    public ActionInfoClickListener(DiscussionItemListAdapter adapter, View view, int position, ThreadListItemData threadData) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.threadData = threadData;
    }

    @Override
    public final void onActionButtonOneClicked(ActionInfoItem item) {
        // The adapter's listener is read at click time, so a replaced listener gets the tap.
        ItemClickListener itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemActionButtonClicked(this.view, this.position, this.threadData, item);
        }
    }
}
