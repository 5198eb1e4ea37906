/*
 * On tablets, overrides showBottomSheetDialog to show the discussion actions as a popup menu
 * anchored to mSelectedView. Each BottomSheetItem enables or disables the matching participants,
 * settings or cancel entry, and other item types are ignored.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;

import java.util.List;

public class CourseDiscussionResponseThreadTabletFragment extends CourseDiscussionResponseThreadFragment {

    public PopupMenu popupMenu;

    @Override
    public void showBottomSheetDialog(List<BottomSheetItem> items) {
        // Without a selected view there is no anchor for the popup, so nothing is shown.
        if (mSelectedView == null) {
            return;
        }
        popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.BbPopupMenu), mSelectedView);
        popupMenu.inflate(R.menu.discussion_action_sheet_menu);
        for (BottomSheetItem item : items) {
            switch (item.getType()) {
                case MENU_PARTICIPANT:
                    popupMenu.getMenu().findItem(R.id.act_participants).setEnabled(item.isEnabled());
                    break;
                case MENU_SETTINGS:
                    popupMenu.getMenu().findItem(R.id.act_settings).setEnabled(item.isEnabled());
                    break;
                case MENU_CANCEL:
                    popupMenu.getMenu().findItem(R.id.act_cancel).setEnabled(item.isEnabled());
                    break;
                default:
                    break;
            }
        }
        // Menu clicks go to this fragment, which acts as the menu item listener.
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public void cancelBottomSheetDialog() {
        // Call only after showBottomSheetDialog has shown a menu, since popupMenu is assigned
        // there.
        popupMenu.dismiss();
    }
}
