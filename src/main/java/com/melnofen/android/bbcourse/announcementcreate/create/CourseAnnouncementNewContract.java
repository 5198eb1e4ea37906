/*
 * Splits the new announcement page into a viewer that shows fields, toggles, dialogs and page
 * switches, and a presenter that takes the user's changes and holds the chosen times and switches.
 * The viewer reports input through the presenter's on...Changed and on...Selected methods, and the
 * presenter answers through the viewer's show and set methods.
 */
package com.melnofen.android.bbcourse.announcementcreate.create;

import com.melnofen.android.base.mvp.Viewer;

/**
 * Contract between the new announcement page and its presenter. Times are epoch milliseconds,
 * 0 meaning none chosen; a null date and time clear the shown values.
 */
public interface CourseAnnouncementNewContract {

    interface NewViewer extends Viewer {
        void setSubject(String subject);

        /**
         * Reads back the subject as it is currently shown, which may differ from the last one set.
         */
        String getSubject();

        void setComment(String comment);

        void showKeepUntil(boolean show);

        /**
         * Along with the date and time strings, isValid tells the viewer whether the keep-until
         * choice is valid.
         */
        void showKeepUntilDatetime(String date, String time, boolean isValid);

        void showReleaseOn(boolean show);

        void showReleaseOnDatetime(String date, String time);

        void checkSendEmailSwitch(boolean checked);

        void showSendEmailDisabledDialog();

        void showCancelDialog();

        void setCreateButtonEnabled(boolean isEnabled);

        void showConfirmAnnouncement();

        void showCreateContent();
    }

    interface NewPresenter {
        /**
         * These getters expose the presenter's current choices so that other code can read them
         * without going through the viewer.
         */
        boolean isSendEmailOn();

        long getReleaseOnTime();

        long getKeepUntilTime();

        boolean isDisplayAfterOn();

        boolean isDisplayUntilOn();

        void populateSubject(String subject);

        void switchToConfirm();

        void switchToCreateContent();

        void onDisplayAfterStatusChanged(boolean isOn);

        void onDisplayUntilStatusChanged(boolean isOn);

        void cancelToShowDialog();

        /**
         * Takes the picked keep-until time in epoch milliseconds.
         */
        void onKeepUntilDatetimeSelected(long keepUntilDatetime);

        /**
         * Takes the picked release time in epoch milliseconds.
         */
        void onReleaseOnDatetimeSelected(long releaseOnDatetime);

        void onSendEmailStatusChanged(boolean isOn);
    }
}
