/*
 * Click handler for two grading-criteria entry points. Built from an adapter row, it forwards a
 * grading-detail tap to the adapter's ItemClickListener with the row view, position and thread
 * data. Built from a context and group bean, its onClick shows that group's grading criteria. Each
 * constructor fills only its own fields and nulls the rest.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melnofen.android.coursediscussiongroup.adapter.DiscussionItemListAdapter;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupGradingDetailItemView;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.bbstudentshared.util.GradingCriteriaUtil;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;

public final class GradeCriteriaClickListener implements DiscussionGroupGradingDetailItemView.GradingDetailClickListener, View.OnClickListener {
    public final DiscussionItemListAdapter adapter;
    public final View view;
    public final int position;
    public final ThreadListItemData threadData;

    /**
     * Row variant: context and groupBean stay null, so onClick must not be invoked on an instance
     * built here.
     */
    public GradeCriteriaClickListener(DiscussionItemListAdapter adapter, View view, int position, ThreadListItemData threadData) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.threadData = threadData;
        this.context = null;
        this.groupBean = null;
    }

    // The graded discussion group header (DiscussionHelper): a tap shows the group's grading
    // criteria anchored to the view given at creation.
    public final Context context;
    public final GradedDiscussionGroupBean groupBean;

    /**
     * Header variant: adapter is null, so onGradesCriteriaClick must not be invoked on an instance
     * built here.
     */
    public GradeCriteriaClickListener(Context context, View view, GradedDiscussionGroupBean groupBean) {
        this.adapter = null;
        this.view = view;
        this.position = 0;
        this.threadData = null;
        this.context = context;
        this.groupBean = groupBean;
    }

    @Override
    public final void onClick(View clicked) {
        GradingCriteriaUtil.showGradingCriteria(this.context, this.view, this.groupBean.getGradeCriterias());
    }

    @Override
    public final void onGradesCriteriaClick() {
        // The adapter's listener is read at click time, not at construction, so a listener set on
        // the adapter later is still the one called.
        ItemClickListener itemClickListener = this.adapter.itemClickListener;
        int x = this.position;
        ThreadListItemData threadListItemData = this.threadData;
        itemClickListener.onGradeCriteriaItemClicked(this.view, x, threadListItemData);
    }
}
