package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Item;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupUltraDescriptionItemView;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragment;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.DiscussionExpandableType;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.OnItemClickListener;

import rx.Subscriber;

/**
 * One listener for many click targets. The action picks the branch, and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException on the first click.
 */
public final class ClickDispatcher implements View.OnClickListener {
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
                // Toggle first, then redraw, so the listener receives the new state and not the
                // old one.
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
                // Position -1 (RecyclerView.NO_POSITION) means the holder is not bound to an item,
                // so the click is dropped.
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
                if (com.melnofen.android.bbcourse.announcements.widget.groupadapter.Item.clickHandled) {
                    return;
                }
                com.melnofen.android.bbcourse.announcements.widget.groupadapter.Item item3 = (com.melnofen.android.bbcourse.announcements.widget.groupadapter.Item) this.target;
                item3.itemClickListener.onItemClick(item3, view);
                // The flag is static, so one click blocks every item of this type, not just this
                // one; the runnable is posted 1000 ms after dispatch.
                com.melnofen.android.bbcourse.announcements.widget.groupadapter.Item.clickHandled = true;
                view.postDelayed(new ResetHandledRunnable(3), 1000L);
                return;
            case 5:
                MaterialCalendar materialCalendar = (MaterialCalendar) this.target;
                MaterialCalendar.CalendarSelector currentSelector = materialCalendar.calendarSelector;
                MaterialCalendar.CalendarSelector yearSelector = MaterialCalendar.CalendarSelector.YEAR;
                // Toggles between YEAR and DAY; any other selector is left unchanged.
                if (currentSelector == yearSelector) {
                    materialCalendar.setSelector(MaterialCalendar.CalendarSelector.DAY);
                    return;
                } else {
                    if (currentSelector == MaterialCalendar.CalendarSelector.DAY) {
                        materialCalendar.setSelector(yearSelector);
                        return;
                    }
                    return;
                }
            case 6:
                Subscriber subscriber = (Subscriber) this.target;
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Each click is emitted as a null item; nothing is emitted once unsubscribed.
                subscriber.onNext(null);
                return;
            case 7:
                MenuItem itemData = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                // A true result means the menu consumed the action; only otherwise is the item
                // marked checked.
                if (navigationBarMenuView.menu.performItemAction(itemData, navigationBarMenuView.presenter, 0)) {
                    return;
                }
                itemData.setChecked(true);
                return;
            case 8:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter navigationMenuPresenter = (NavigationMenuPresenter) this.target;
                // Updates stay suspended while the action runs and the checked item is set, and
                // they are resumed before the single updateMenuView call.
                navigationMenuPresenter.setUpdateSuspended(true);
                MenuItemImpl itemData2 = navigationMenuItemView.getItemData();
                MenuBuilder menuBuilder = navigationMenuPresenter.menu;
                boolean performItemAction = menuBuilder.performItemAction(itemData2, navigationMenuPresenter, 0);
                boolean checkStateChanged = true;
                // Only a non-null, checkable item whose action was performed becomes checked and
                // triggers the menu refresh.
                if (itemData2 == null || !itemData2.isCheckable() || !performItemAction) {
                    checkStateChanged = false;
                } else {
                    navigationMenuPresenter.adapter.setCheckedItem(itemData2);
                }
                navigationMenuPresenter.setUpdateSuspended(false);
                if (checkStateChanged) {
                    navigationMenuPresenter.updateMenuView(false);
                    return;
                }
                return;
            case 9:
                ((OfflineContentSelectFragment) this.target).searchEditText.setText("");
                return;
            case 10:
                BbKitCheckBox bbKitCheckBox = ((OverrideDialogHelper) this.target).noCheckBox;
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
