/*
 * Routes each View click to one handler picked by an integer action code. The handlers cover
 * discussion descriptions, Groupie view holders, calendar items, an Rx subscriber, a search field,
 * a dialog checkbox, a settings screen and a toolbar. The action and its target are fixed at
 * construction and read on every click. The only state kept between clicks is the static
 * clickHandled flag that action 4 reads and sets.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupUltraDescriptionItemView;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragment;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.DiscussionExpandableType;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.OnItemClickListener;

import rx.Subscriber;

/**
 * One listener for many click targets. The action picks the branch, and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException on the first click.
 * (Actions 5, 7 and 8 reached only Material's internals, and no project code created them: they
 * were taken out.)
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 4, 6 and 9 to 11 have their own branch; any other value, such as 5, 7, 8 or 12,
     * falls to the default branch and treats target as a Toolbar.
     */
    public final int action;
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DiscussionGroupUltraDescriptionItemView discussionGroupUltraDescriptionItemView = (DiscussionGroupUltraDescriptionItemView) this.target;
                // The flag is flipped before updateExpansionState and before the listener is told,
                // so both see the new state: a collapsed description becomes expanded and the
                // listener receives true.
                discussionGroupUltraDescriptionItemView.expanded = !discussionGroupUltraDescriptionItemView.expanded;
                discussionGroupUltraDescriptionItemView.updateExpansionState();
                ItemClickListener itemClickListener = discussionGroupUltraDescriptionItemView.expansionStateListener;
                if (itemClickListener != null) {
                    itemClickListener.onDescriptionExpanded(discussionGroupUltraDescriptionItemView.expanded, DiscussionExpandableType.DISCUSSION_DESCRIPTION_EXPANSION_STATUS.value());
                    return;
                }
                return;
            case 1:
                GroupieViewHolder groupieViewHolder = (GroupieViewHolder) this.target;
                OnItemClickListener onItemClickListener = groupieViewHolder.onItemClickListener;
                // An adapter position of -1 means the holder is no longer bound to an item, so the
                // click is dropped instead of reporting a stale item.
                if (onItemClickListener == null || groupieViewHolder.getAdapterPosition() == -1) {
                    return;
                }
                groupieViewHolder.onItemClickListener.onItemClick(groupieViewHolder.getItem(), view);
                return;
            case 2:
                Item item = (Item) this.target;
                item.itemClickListener.onItemClick(item, view);
                return;
            case 3:
                com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item item2 = (com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item) this.target;
                item2.itemClickListener.onItemClick(item2, view);
                return;
            case 4:
                // Ignores further clicks while a previous click is still being handled
                if (com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item.clickHandled) {
                    return;
                }
                // The flag is static, so one click on any instance of this Item class blocks
                // clicks on every other instance until the flag is cleared.
                com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item item3 = (com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item) this.target;
                item3.itemClickListener.onItemClick(item3, view);
                // The flag is set only after the listener returns, so a listener that throws
                // leaves it unset. postDelayed queues ResetHandledRunnable(3) on the view's
                // message queue for 1000 ms later.
                com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item.clickHandled = true;
                view.postDelayed(new ResetHandledRunnable(3), 1000L);
                return;
            case 6:
                Subscriber subscriber = (Subscriber) this.target;
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Each click becomes one onNext(null) signal, and clicks after unsubscription are
                // ignored.
                subscriber.onNext(null);
                return;
            case 9:
                ((OfflineContentSelectFragment) this.target).searchEditText.setText("");
                return;
            case 10:
                BbKitCheckBox bbKitCheckBox = ((OverrideDialogHelper) this.target).noCheckBox;
                // The checkbox is set to the inverse of its current state on each click.
                bbKitCheckBox.setChecked(!bbKitCheckBox.isChecked(), true);
                return;
            case 11:
                ((PushNotificationSettingFragment) this.target).goToSettings();
                return;
            default:
                ((Toolbar) this.target).collapseActionView();
                return;
        }
    }
}
