/*
 * Sets what the settings form of one content item and its presenter offer each other. Both extend
 * the host contracts, so the form also takes the settings, loading and error calls, and the
 * presenter can also submit and delete.
 */
package com.melnofen.android.bbcoursecontentsettings.fragment;

import android.content.Context;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsHostContract;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

/**
 * The settings form of one content item and its presenter.
 */
public interface CourseSettingsContract {

    interface SettingsViewer extends CourseContentSettingsHostContract.HostViewer {
        Context getContext();

        void postEditContentSettings();

        void setContentDescriptionText(String contentDescription);

        void dismissAlertDialog();

        void startAlertDialog();

        void showDeleteDialog(String title, String messagePlaceHolder, boolean isGraded);

        void showDueDatetime(CharSequence dueDate, CharSequence dueTime);

        void showParticipationDatetime(CharSequence participationDate, CharSequence participationTime);

        /**
         * The map pairs each dialog state with the modal to show for it during the operation.
         */
        void showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation operation,
                                  HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogMap);

        void publishResultActivity(int resultCode);

        void deleteSettings();

        void onSettingsUpdated(SubmitStatus submitStatus);
    }

    interface SettingsPresenter extends CourseContentSettingsHostContract.HostPresenter {
        /**
         * Each date-time is a long with a matching setter, so the form reads and writes the values
         * kept by the presenter.
         */
        long getDueDateTime();

        long getParticipationDateTime();

        void setDueDateTime(long datetime);

        void setParticipationDateTime(long datetime);

        void setNewParticipationDateTime();

        void onDialogDismiss(BbKitAlertDialog.DialogState state);

        void showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation operation);
    }
}
