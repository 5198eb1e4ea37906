/*
 * Forwards clicks on a tab's selection area to that tab's current listener, which is asked to show
 * folder options; when no listener is set, a click does nothing.
 */
package com.melnofen.android.coursemessages.library.view;

import android.view.View;

public final class CourseMessageTabClickListener implements View.OnClickListener {

    public final CourseMessageTabView tabView;

    public CourseMessageTabClickListener(CourseMessageTabView tab) {
        this.tabView = tab;
    }

    @Override
    public final void onClick(View view) {
        // The field is read at click time, so a listener set later still applies.
        if (tabView.listener != null) {
            tabView.listener.showFolderOptions();
        }
    }
}
