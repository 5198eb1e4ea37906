package unnamed;

import android.view.View;

import com.melnofen.android.coursediscussiongroup.adapter.DiscussionItemListAdapter;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupGradingDetailItemView;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;

/**
 * Holds the values captured at creation. The position is not re-read at click time.
 */
public final class GradeCriteriaClickListener implements DiscussionGroupGradingDetailItemView.GradingDetailClickListener {
    public final DiscussionItemListAdapter adapter;
    public final View view;
    public final int position;
    public final ThreadListItemData threadData;

    public GradeCriteriaClickListener(DiscussionItemListAdapter adapter, View view, int position, ThreadListItemData threadData) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.threadData = threadData;
    }

    @Override
    public final void onGradesCriteriaClick() {
        // The adapter's listener is read at click time, so a listener replaced after creation
        // still receives the click.
        ItemClickListener itemClickListener = this.adapter.itemClickListener;
        int x = this.position;
        ThreadListItemData threadListItemData = this.threadData;
        itemClickListener.onGradeCriteriaItemClicked(this.view, x, threadListItemData);
    }
}
