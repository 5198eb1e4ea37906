/*
 * Tablet variant of the sessions fragment. It shows the setting options as a popup menu anchored
 * to the selected view, and this fragment receives the menu clicks.
 */
package com.melnofen.android.coursecollabsessions;

import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.PopupMenu;

public class CourseCollabSessionsTabletFragment extends CourseCollabSessionsFragment {
    public PopupMenu popupMenu;

    @Override
    public void cancelBottomSheetDialog() {
        this.popupMenu.dismiss();
    }

    @Override
    public void showBottomSheetDialog() {
        this.popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.BbCourseCollabSessionsPopupMenu), this.mSelectedView);
        this.popupMenu.inflate(R.menu.course_collab_sessions_setting_options);
        this.popupMenu.setOnMenuItemClickListener(this);
        this.popupMenu.show();
    }
}
