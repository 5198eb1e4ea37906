/*
 * Declares as abstract methods the data operations the journal screens rely on: fetching entries,
 * sub-entries and participants, posting and editing entries and comments, deleting, and retrying.
 * Every method but getMyUserId declares CommonException, so callers must handle failure of any
 * fetch, post, delete or retry. The four posting and editing methods take one @NonNull
 * AddReplySubmitParams instead of separate arguments.
 */
package com.melnofen.android.coursediscussionresponsethread.journals;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;

import java.util.ArrayList;

/**
 * Data calls of the journal screens: entries and their comments, participants, deletes and
 * retries of failed posts.
 */
public abstract class CourseJournalDataProvider extends ComponentBaseDataProvider {
    public abstract void addEntry(@NonNull AddReplySubmitParams params) throws CommonException;

    public abstract void deleteContent(String s, String s1, boolean b, boolean b1) throws CommonException;

    public abstract void deleteJournalEntry(String courseId, String outlineObjectId, String postId, boolean isOrg) throws CommonException;

    public abstract void deleteSubEntryComment(String courseId, String outlineObjectId, String postId, String commentId, boolean isOrg, String contentId) throws CommonException;

    public abstract void editEntry(@NonNull AddReplySubmitParams params) throws CommonException;

    public abstract void editSubEntryComment(@NonNull AddReplySubmitParams params) throws CommonException;

    /**
     * Unlike fetchJournalList, this fetch and fetchJournalSubEntriesList take limit and offset and
     * return the same JournalDetailModel type.
     */
    public abstract JournalDetailModel fetchJournalEntriesList(String courseId, String outlineObjectId, String contentId, boolean isOrg, boolean isCache, int limit, int offset) throws CommonException;

    public abstract JournalDetailModel fetchJournalList(String courseId, String contentId, boolean isOrg, boolean isCache, boolean includeLocalData, boolean firstPage) throws CommonException;

    public abstract JournalDetailModel fetchJournalSubEntriesList(String courseId, String outlineObjectId, String postId, boolean isOrg, boolean isCache, int limit, int offset) throws CommonException;

    /**
     * Unlike fetchParticipantsList, this takes no limit, offset or isCache arguments.
     */
    public abstract JournalParticipantListModel fetchLocalParticipantsList(String courseId, String contentId, int journalType, boolean isOrg) throws CommonException;

    public abstract JournalParticipantListModel fetchParticipantsList(String courseId, String contentId, int journalType, int limit, int offset, boolean isOrg, boolean isCache) throws CommonException;

    /**
     * Returns a plain list of participant models rather than a JournalParticipantListModel.
     */
    public abstract ArrayList<JournalParticipantsDataModel> fetchSearchParticipantsList(String courseId, String contentId, int journalType, boolean isOrg, String searchText) throws CommonException;

    public abstract void addSubEntryComment(@NonNull AddReplySubmitParams params) throws CommonException;

    public abstract void onExpandCallback(String courseId, String contentId, String outlineObjectId, boolean isOrg, int type) throws CommonException;

    /**
     * The only member that declares no checked exception.
     */
    public abstract String getMyUserId();

    public abstract void retryJournalEntry(String courseId, boolean isOrg, RetryContentType entryType) throws CommonException;
}
