/*
 * Declares the view side that the journal presenter drives. A viewer extends ComponentBaseViewer
 * and receives journal details, participant lists, post and delete outcomes and error notices. It
 * also gives the caller resources, a tagged Logger and an offline-bar check.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import android.content.res.Resources;

import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseViewer;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalEntriesModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CourseJournalContract {

    interface CourseJournalViewer extends ComponentBaseViewer {
        void loadJournalDetails(JournalDetailModel detailModel, JSONObject params, JSONArray jsonArray,
                                JSONArray jsonArray1, JSONObject params1, JSONObject params2, JSONObject params3);
        /**
         * In the retry subscriber, NextPage is always 0; isPostEntry is the caller's reply flag
         * for new posts and true for edits.
         */
        void onSuccessPostEntry(boolean isPostEntry, int NextPage);
        /**
         * entryID is empty when a retried entry post or edit fails, and holds the entry id when a
         * retried comment post or edit fails.
         */
        void onFailurePostEntry(boolean isPostEntry, String entryID);
        void closeCurrentPageAfterDeleted(String entryId, boolean isComment);
        void handleError(Throwable throwable, boolean showErrors);
        void showDeleteSuccess(boolean showMessage);
        /**
         * Callers fill these differently: a retried entry delete passes entryId with an empty
         * parent, and a retried comment delete passes an empty entryId with the id in
         * parentEntryId.
         */
        void showDeleteError(Throwable throwable, boolean isComment, String entryId, String parentEntryId);
        void loadParticipantsList(JournalParticipantListModel participantListModel);
        void showDeleteDialog(String journalId, String entryId, boolean isComment, String title, boolean showDeleted);
        void openNextPostPage(String entryId, String entryToken, String postEntryContent,
                              boolean isPostEntry, String displayName, JournalEntriesModel journalEntriesModel,
                              boolean editable, boolean isTop);

        void showParticipantsList(JournalParticipantListModel participantListModel);

        Resources getResources();

        Logger getLogger(String tag);

        void checkOfflineBar();
    }
}
