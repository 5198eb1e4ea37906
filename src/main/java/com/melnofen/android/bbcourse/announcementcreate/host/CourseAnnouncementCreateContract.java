package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourse.announcementcreate.data.DeleteAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

/**
 * Contract between the announcement create host activity and its presenter.
 */
public interface CourseAnnouncementCreateContract {

    interface CreateViewer extends Viewer {
        /** Called on the main thread with the announcement that a preview asked for. */
        void onAnnouncementLoaded(Announcement announcement);
    }

    interface CreatePresenter {
        void deleteAnnouncement(DeleteAnnouncement event);

        String getXSRFToken();

        void submitAnnouncement(NewAnnouncement announcement);
    }
}
