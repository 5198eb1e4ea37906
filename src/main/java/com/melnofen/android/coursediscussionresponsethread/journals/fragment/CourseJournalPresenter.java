/*
 * Presents one course journal screen: it starts RxJava work on the io scheduler and delivers
 * results on the Android main thread, handing each OnSubscribe and Subscriber this presenter so
 * they can read its fields and call back into it. Loaded data lands in journalDetail and
 * gradeDetail, and buildJournalDetails turns both into the JSON objects and arrays the viewer
 * renders. Deletes are tracked through pendingDeleteItems, whose ids are skipped and discounted
 * while rows are built. The three paging offsets share a single mLimit.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBasePresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalEntriesModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PostEntryOnSubscribeWrapper;
import unnamed.PostSubEntryOnSubscribeWrapper;

@Instrumented
public class CourseJournalPresenter extends ComponentBasePresenter<CourseJournalContract.CourseJournalViewer, CourseJournalDataProvider> {

    /**
     * May be null; buildJournalDetails checks it before each grading, pill and feedback section,
     * but getGradingCriteriaId dereferences it directly.
     */
    public DiscussionThreadGradeDetail gradeDetail;
    protected String mEntryId = null;
    protected String mCourseWorkId = null;
    protected boolean mIsOrganization = false;
    /**
     * Set by doPostEntry and read by updateHeaderEntryData to choose between editing the header
     * JSON in place and reloading the entries.
     */
    public boolean mIsNextPageHeader;
    public final boolean isSubEntryView;
    public final boolean isStudentEditAllowed;
    /**
     * Raw list of entry id strings awaiting deletion; buildJournalDetails leaves these entries out
     * and subtracts the list size from the header count.
     */
    public final ArrayList pendingDeleteItems = new ArrayList();

    /**
     * JSON text of the header row; rewritten by checkHeaderEntryIsClosedStatus and
     * updateHeaderEntryData, and parsed into the header object only in the sub-entry view.
     */
    public String headerDataJson;
    public final boolean isEditAllowed;
    public final boolean isDeleteAllowed;
    public String profileId;
    public String mJournalId;
    public JournalDetailModel journalDetail = new JournalDetailModel();
    /**
     * isSeedEntry and currentEntryId are recorded by showDeleteEntryDialog so that onPostDeleted
     * knows what the confirmed delete removed.
     */
    public boolean isSeedEntry = false;
    public AddReplySubmitParams mSelectedParams;
    public String assignedGroupId;
    public final String mJournalText;
    public String currentEntryId;
    /**
     * One limit shared by participant, entry and sub-entry paging; each of the three limit/offset
     * setters overwrites it.
     */
    public int mLimit = 30;
    public int mParticipantOffset = 0;
    public int mEntriesOffset = 0;
    public int mSubEntriesOffset = 0;
    /**
     * Offset used to restart entry paging from the top after a delete or a post.
     */
    public int mDefaultOffset = 0;
    private JournalParticipantListModel mParticipants = new JournalParticipantListModel();
    /**
     * Overwritten by showDeleteEntryDialog, doPostSubEntry and onPostContentClicked, so it holds
     * the entry of whichever of these ran last.
     */
    public JournalEntriesModel selectedEntry;
    protected boolean mIsPushNotification;





    public void setProfileId(String profileId)
    {
        this.profileId = profileId;

    }

    /**
     * Stores the screen's arguments; courseId goes into the inherited mCourseId, which the static
     * course-id getters below return, and assignedUserId is stored in assignedGroupId.
     */
    public CourseJournalPresenter(CourseJournalContract.CourseJournalViewer viewer,
                                  CourseJournalDataProvider provider, String courseId, String courseWorkId, boolean isOrg, String profileId, String journalId
                                  , boolean isSubEntryView,  boolean isStudentEditAllowed, String assignedGroupId, String headerDataJson, String journalText, boolean isEditAllowed, String assignedUserId, boolean isDeleteAllowed, boolean isPushNotification) {
        super(viewer, provider);

        this.mIsOrganization = isOrg;
        this.mCourseWorkId = courseWorkId;
        this.mCourseId = courseId;
        this.profileId = profileId;
        this.mJournalId = journalId;
        this.mJournalText = journalText;
        this.isSubEntryView = isSubEntryView;
        this.isStudentEditAllowed = isStudentEditAllowed;
        this.headerDataJson = headerDataJson;
        this.isEditAllowed = isEditAllowed;
        this.assignedGroupId = assignedUserId;
        this.isDeleteAllowed = isDeleteAllowed;
        this.mIsPushNotification = isPushNotification;
    }


    /**
     * Convenience overload that always allows cached data to be shown.
     */
    public void loadJournalSubEntryDetail(boolean showProgressBar, String entryId) {
        loadJournalSubEntryDetail(showProgressBar, entryId, true);
    }


    public void setAssignedUserId(String assignedUserId) {
        this.assignedGroupId = assignedUserId;
    }

    /**
     * The flag is passed on as the progress-bar flag, with showCache fixed to true.
     */
    public void loadJournalEntries(boolean queryPrimaryData) {
        loadJournalEntries(queryPrimaryData, true);
    }

    /**
     * Sets canEdit and canDelete in the header JSON from the journal's closed state and then
     * rebuilds the whole view, e.g. closed gives "0" for both, while open gives "1" for both only
     * when isEditAllowed and isDeleteAllowed are both true.
     */
    public void checkHeaderEntryIsClosedStatus()
    {
        try {

            JSONObject jsonObject = new JSONObject(headerDataJson);
            if (journalDetail.isClosed())
            {
                jsonObject.put("canEdit", "0");
                jsonObject.put("canDelete", "0");
                headerDataJson = JSONObjectInstrumentation.toString(jsonObject);
            }
            else
            {
                jsonObject.put("canEdit", (isEditAllowed && isDeleteAllowed) ? "1" : "0");
                jsonObject.put("canDelete", (isEditAllowed && isDeleteAllowed) ? "1" : "0");
                headerDataJson = JSONObjectInstrumentation.toString(jsonObject);
            }

            // Sits inside the try, so when headerDataJson is null or not valid JSON the exception
            // is logged and the view is not rebuilt.
            buildJournalDetails(journalDetail);
        } catch (Exception e) {
            Logr.error("CourseJournalPresenter", "Exception caught", e);
        }
    }

    /**
     * Unlike the post, retry and delete calls, the Subscription from these load calls is not
     * handed to the inherited subscribe method.
     */
    public void loadJournalEntries(final boolean showProgressbar, final boolean showCache) {
        Observable.create(new JournalEntriesOnSubscribe(this, showProgressbar))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JournalDetailSubscriber(this, showProgressbar, showCache));
    }

    public void loadJournalSubEntryDetail(boolean showProgressBar, String entryId, boolean showCache) {
        // Stored before the query starts so that onPostDeleted can reload the same entry later
        // through the two-argument overload.
        mEntryId = entryId;
        Observable.create(new JournalSubEntriesOnSubscribe(this, showProgressBar))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadSubEntryDetailSubscriber(this, entryId, showProgressBar, showCache));
    }

    /**
     * Static bridges that let callers holding only the presenter reach its inherited mViewer.
     */
    public static void loadParticipants(CourseJournalPresenter presenter, JournalParticipantListModel participants) {
        presenter.mViewer.loadParticipantsList(participants);
    }

    public static void showParticipants(CourseJournalPresenter presenter, JournalParticipantListModel participants) {
        presenter.mViewer.showParticipantsList(participants);
    }

    /**
     * Fetches participants through FetchParticipantsOnSubscribe and delivers them to
     * ShowParticipantsSubscriber, whereas the local variant below uses
     * FetchLocalParticipantsOnSubscribe and LoadParticipantsSubscriber.
     */
    public void getParticipantsList(boolean querySecondaryData, int offset) {
        Observable.create(new FetchParticipantsOnSubscribe(this, offset, querySecondaryData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowParticipantsSubscriber(this, querySecondaryData));
    }

    public void getLocalParticipantsList(boolean querySecondaryData, int offset) {
        Observable.create(new FetchLocalParticipantsOnSubscribe(this, offset))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadParticipantsSubscriber(this, querySecondaryData));
    }

    public void loadJournalDetail(boolean showProgressbar, boolean showCache) {
        Observable.create(new JournalListOnSubscribe(this, showProgressbar))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadJournalDetailSubscriber(this, showProgressbar, showCache));
    }

    /**
     * Precondition: gradeDetail must already be set.
     */
    public String getGradingCriteriaId() {
        return gradeDetail.getGradingCriteriaId();
    }

    /**
     * Linear scan of the loaded entries that returns the first entry whose id equals the given
     * one, or null when no entry matches.
     */
    public final JournalEntriesModel findEntryById(String id) {
        List<JournalEntriesModel> entries = journalDetail.getEntries();
        for (int i = 0; i < CollectionUtil.size(entries); ++i) {
            if (entries.get(i).getId().equals(id)) {

                return  entries.get(i);
            }
        }
        return null;
    }




    /**
     * Picks the delete dialog's texts and key, e.g. seed id 42 gives key "seed_42" and entry 42
     * gives "reply_42". isDraft is true only for an entry with no comments shown in the sub-entry
     * view. When the entry is not found no dialog is shown, yet isSeedEntry and currentEntryId
     * have already been updated.
     */
    public final void showDeleteEntryDialog( String entryId, boolean entrySeed, boolean isCurrentUserParticipant) {
        isSeedEntry = entrySeed;
        currentEntryId = entryId;
        String uniqueId = "";
        String title = "";
        String bbMessage = "";
        boolean isDraft = false;
        if(entrySeed)
        {
            uniqueId = "seed_" + entryId;
            title = mViewer.getString(R.string.bbcourse_journal_entry_delete_reply_title);
            bbMessage = mViewer.getString(R.string.bbcourse_journal_entry_soft_delete_sub_title);
        }
        else
        {
            uniqueId = "reply_" + entryId;

            selectedEntry = findEntryById(entryId);
            if (selectedEntry == null) {
                return;
            }

            if (selectedEntry.getCommentCount()> 0) {
                title = mViewer.getString(R.string.bbcourse_journal_entry_delete_reply_title);
                bbMessage = mViewer.getString(R.string.bbcourse_journal_entry_soft_delete_sub_title);

            } else if (isSubEntryView) {
                isDraft = true;
                title = mViewer.getString(R.string.bbcourse_journal_delete_comment_delete_title);
                bbMessage = mViewer.getString(R.string.bbcourse_journal_delete_comment_delete_sub_title);
            } else {
                title = mViewer.getString(R.string.bbcourse_journal_entry_delete_reply_title);
                bbMessage = mViewer.getString(R.string.bbcourse_journal_entry_soft_delete_sub_title);
            }
        }

        mViewer.showDeleteDialog(title, bbMessage, isDraft, uniqueId, false);
    }

    /**
     * Rows and the journal header are built from the field journalDetail; the parameter is only
     * passed through to the viewer.
     */
    public final void buildJournalDetails(JournalDetailModel journalDetailModel) {

        JSONObject jsonDict = getJournalData(journalDetail);
        List<JournalEntriesModel> entries = journalDetail.getEntries();


        int nEntryNum = CollectionUtil.size(entries);
        HashMap<String, String> tempDict = new HashMap<>();
        JSONArray JSONRes = new JSONArray();

        boolean fIsSubEntryView = isSubEntryView;


        if (nEntryNum > 0) {
            for (int i = 0; i < nEntryNum; i++) {
                JournalEntriesModel entry = entries.get(i);

                // Entries awaiting deletion are hidden before the server confirms the delete.
                if (pendingDeleteItems.contains(entry.getId()))
                {
                    continue;
                }

                // e.g. an entries count of 10 with 2 pending deletes gives a header count of 8.
                int entryCount = journalDetail.getEntriesCount() - pendingDeleteItems.size();

                String postTime = DateFormatUtil.formatDateOrTimeSmall(new Date(entry.getUpdatedDate()), mViewer.getResourceContext());
                // Marked as edited only when the update time is strictly later than the creation
                // time.
                boolean postModified = compareTwoDates(new Date(entry.getCreatedDate()), new Date(entry.getUpdatedDate()));


                // Role text is added only for sender profile type 0. The avatar key is left out
                // when getValidAvatarUrl rejects the URL, which is why tempDict must be cleared
                // after each row.
                if (entry.getSender() != null) {
                    String url = getValidAvatarUrl(entry.getSender().getAvatarUrl());
                    if (url != null) {
                        tempDict.put("userAvatar", url);
                    }
                    tempDict.put("userInitial", entry.getSender().getInitial());
                    tempDict.put("userName", entry.getSender().getDisplayName());
                    if (entry.getSender().getProfileType() == 0){
                        tempDict.put("role", mViewer.getString(R.string.bbcourse_discussions_response_thread_user_role_instructor));
                    }

                }


                if (postModified)
                {
                    postTime = mViewer.getString(R.string.bbcourse_discussions_response_edited_with_brackets)+ " " + postTime;
                }

                tempDict.put("discussionDate", postTime);
                // Escapes double quotes and newlines for embedding in script, e.g. a "b" becomes a
                // \"b\" and a line break becomes the two characters \n.
                tempDict.put("discussionContent", entry.getText() != null ? entry.getText().replaceAll("\"", "\\\\\"").replace("\n", "\\n") : "");
                tempDict.put("responseId", entry.getId());

                // A closed journal always gives "0". Otherwise non-students get "1", and students
                // need the entry's own edit/delete flag plus isStudentEditAllowed in the sub-entry
                // view, or the journal's allowed-entries flag in the top view.
                if (journalDetail.isClosed())
                {
                    tempDict.put("canEdit", "0");
                }
                else if (fIsSubEntryView) {
                    if (CommonUtil.isStudent()) {
                        tempDict.put("canEdit", (isStudentEditAllowed && entry.isEditDeleteAllowed()) ? "1" : "0");
                    }
                    else{
                        tempDict.put("canEdit", "1");
                    }
                } else {

                    if (CommonUtil.isStudent())
                    {
                        tempDict.put("canEdit", (journalDetail.isAllowedEntries() && entry.isEditDeleteAllowed()) ? "1" : "0");
                    }
                    else
                    {
                        tempDict.put("canEdit", "1");
                    }
                }
                tempDict.put("isNew", entry.isNew() ? "1" : "0");

                tempDict.put("isThreadNew", entry.getUnreadCommentCount() > 0 ? "1" : "0");

                tempDict.put("isDraft", "0");

                // Only top-level rows show their own comment count.
                if (!fIsSubEntryView) {
                    tempDict.put("entriesCount", String.valueOf(entry.getCommentCount()));
                }

                tempDict.put("repliesHeader", String.format(mViewer.getResourceContext().getString(R.string.bbcourse_journal_prompt_entries_header_count), entryCount ));

                tempDict.put("isReply", "0");

                // Counted from the full entry list, including entries skipped as pending deletes.
                tempDict.put("totalResponseCount", String.valueOf(entries.size()));

                JSONRes.put(new JSONObject(tempDict));
                // Clearing is required because tempDict is reused and some keys are put only
                // conditionally; without it avatar or role values would carry into the next row.
                tempDict.clear();
            }
        } else {
            // With no entries a single placeholder row carries the zero count and the empty-state
            // texts.
            tempDict.put("isNoReply", "1");
            tempDict.put("repliesHeader", String.format(mViewer.getResourceContext().getString(R.string.bbcourse_journal_prompt_entries_header_count), 0 ));
            tempDict.put("noRepliesHeader", mViewer.getString(R.string.bbcourse_journal_prompt_entries_needed));
            tempDict.put("noRepliesSubtitle", mViewer.getString(R.string.bbcourse_discussions_response_thread_empty_sub_title));
            tempDict.put("totalResponseCount", "0");
            JSONRes.put(new JSONObject(tempDict));
            tempDict.clear();
        }

        // Each grading detail item has an icon code: "1" for the marked date, "2" for the score
        // line and "4" for grading criteria.
        JSONArray gradingDetailArray  = new JSONArray();

        if (gradeDetail != null && gradeDetail.getGradeInfo()!= null) {
            // A negative graded date leaves out the date item; otherwise the date is written as
            // M/d/yy followed by h:mm a.
            if (gradeDetail.getGradedDate() >= 0) {
                Date markedDate = new Date(gradeDetail.getGradedDate());
                String gradingDetailMarkedDate = mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_participate_by) +
                        convertDateFormat(markedDate, "M/d/yy")
                        + ", " +
                        convertDateFormat(markedDate, "h:mm a");
                addGradingDetailItem("1", gradingDetailMarkedDate, gradingDetailArray);

            }

            // gradeInfo
            if (gradeDetail.getGradeInfo() != null) {
                Grade gradeInfo =  gradeDetail.getGradeInfo();
                String gradingDetailGradInfo;
                String score;
                // Points use the total score, percentage always formats 1.0, and any other type
                // uses the max-score text; every branch uses the same format string.
                if (gradeInfo.getGradeType() == Grade.GradeType.POINTS) {
                    score = NumberFormatUtil.formatScore(gradeInfo.getTotalScore());
                    gradingDetailGradInfo = mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_group_not_graded_type_score);
                } else if (gradeInfo.getGradeType() == Grade.GradeType.PERCENTAGE) {
                    score = NumberFormatUtil.formatPercentage(1.0);
                    gradingDetailGradInfo = mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_group_not_graded_type_score);
                } else {
                    score = gradeInfo.getMaxScoreText();
                    gradingDetailGradInfo = mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_group_not_graded_type_score);
                }
                // A null score is formatted as an empty string.
                String gradeInfoValue = String.format(gradingDetailGradInfo, score == null ? "" : score);
                addGradingDetailItem("2", gradeInfoValue, gradingDetailArray);
            }

            if (gradeDetail.getGradingCriteriaId() != null) {
                String rubric = mViewer.getString(R.string.bbcourse_discussions_response_thread_grading_criteria);
                addGradingDetailItem("4", rubric, gradingDetailArray);
            }
        }

        // GradePill
        JSONObject gradePill = null;
        if (gradeDetail != null && gradeDetail.getGradeInfo()!= null) {
            // A pill is built only when the score is below Double.MAX_VALUE. Its text comes from
            // the pill helper, falling back to the grade's own text when the helper returns null.
            if (gradeDetail.getGradeInfo().getScore() < Double.MAX_VALUE){
                gradePill = new JSONObject();
                Grade gradeInfo = gradeDetail.getGradeInfo();
                try {
                    BbKitGradePillHelper pillHelper = new BbKitGradePillHelper(mViewer.getResourceContext());
                    pillHelper.setGrade(gradeInfo);
                    gradePill.put("color", gradeInfo.getColor());
                    gradePill.put("score", pillHelper.getText(1) == null ? gradeInfo.getText() : pillHelper.getText(1));
                }catch (JSONException e){
                    Logr.error("CourseJournalPresenter", "Exception caught", e);
                }

            }

        }
        // Feedback
        JSONObject feedback;
        HashMap<String, String> feedbackMap = new HashMap<>();
        if (gradeDetail != null && gradeDetail.getComment()!= null){
            feedbackMap.put("feedbackHeader", mViewer.getString(R.string.bbcourse_discussions_response_thread_feedback));
            // Backslashes are turned into slashes before quotes, newlines and apostrophes are
            // escaped, so the backslashes added by the escaping are not changed again.
            feedbackMap.put("feedbackContent", gradeDetail.getComment().getComment() != null ? gradeDetail.getComment().getComment().replace("\\", "/").replaceAll("\"", "\\\\\"").replace("\n", "\\n").replaceAll("'", "\\'") : "");
        }
        // Becomes an empty object when there is no grade comment.
        feedback = new JSONObject(feedbackMap);

        JSONObject headerObj = new JSONObject();
        // Outside the sub-entry view the header is an empty object; a parse failure is logged and
        // also leaves it empty.
        if (fIsSubEntryView){
            try {
                headerObj = new JSONObject(headerDataJson);
            }catch (Exception ex){
                Logr.error("CourseJournalPresenter", "Exception caught", ex);

            }

        }

        mViewer.loadJournalDetails(journalDetailModel, jsonDict, JSONRes, gradingDetailArray, gradePill, feedback, headerObj);
    }

    /**
     * Every item carries the same header text, and only the criteria item (icon "4") gets the
     * tap-for-detail subtitle.
     */
    public final void addGradingDetailItem(String icon, String data, JSONArray array) {
        HashMap<String, String> tempDict = new HashMap<>();
        tempDict.put("icon", icon);
        tempDict.put("gradeDescription", data);
        if (icon.equalsIgnoreCase("4")) {
            tempDict.put("gradeSubDescription", mViewer.getString(R.string.bbcourse_discussions_response_thread_tap_for_detail));
        }
        tempDict.put("header",mViewer.getString(R.string.bbcourse_discussions_response_thread_grading_detail));
        JSONObject journalDict = new JSONObject(tempDict);
        array.put(journalDict);
        tempDict.clear();
    }

    /**
     * Returns an empty object for a null journal. An empty or null prompt text falls back to a
     * role-specific placeholder, and the journal id fills both responseId and discussionId.
     */
    public JSONObject getJournalData(JournalDetailModel journal){
        HashMap<String, String> tempDict = new HashMap<>();

        if(journal != null){

            tempDict.put("header",mViewer.getString(R.string.bbcourse_journal_prompt_header));
            tempDict.put("topicCanEdit", "0");
            tempDict.put("topicCanDelete","0");

            tempDict.put("Topic", journal.getText() != null && !StringUtil.isEmpty(journal.getText()) ? journal.getText().replaceAll("\"", "\\\\\"").replace("\n", "\\n") :
                    (CommonUtil.isStudent() ? mViewer.getString(R.string.bbcourse_journal_prompt_empty_student_label) : mViewer.getString(R.string.bbcourse_journal_prompt_empty_instructor_label)));
            tempDict.put("responseId", journal.getJournalId());
            tempDict.put("discussionId", journal.getJournalId());

        }


        JSONObject journalDict = new JSONObject(tempDict);
        return journalDict;

    }

    /**
     * Returns the oldest pending delete; the list must not be empty, so check isDeleteItemEmpty
     * first.
     */
    public String getDeleteItemByPosition() {
        return (String)this.pendingDeleteItems.get(0);
    }

    public void addDeleteItem(String item) {
        this.pendingDeleteItems.add(item);
    }

    /**
     * Same precondition as above: removing index 0 from an empty list throws.
     */
    public void removeDeleteItemByPosition() {
        this.pendingDeleteItems.remove(0);
    }

    /**
     * Removes only the first occurrence matching by equals.
     */
    public void removeDeleteItem(String item) {
        this.pendingDeleteItems.remove(item);
    }

    public boolean isDeleteItemEmpty() {
        return CollectionUtil.isEmpty(this.pendingDeleteItems);
    }

    public void clearDeleteItem() {
        this.pendingDeleteItems.clear();
    }

    /**
     * True only when the modified date is strictly later, e.g. created 1000 ms and updated 2000 ms
     * gives true, while equal or earlier times give false.
     */
    public boolean compareTwoDates(Date postDate, Date modifiedDate) {

        if (postDate.compareTo(modifiedDate) > 0) {

            return false;
        }
        else if (postDate.compareTo(modifiedDate) < 0){
            return true;
        }
        else{
            postDate.compareTo(modifiedDate);
        }
        return false;
    }

    /**
     * The response id becomes the comment id. On the reply page the post id is the matching
     * entry's entry id, or "" when it is not loaded; elsewhere the response id itself is used as
     * the post id.
     */
    public void doPostSubEntry(boolean isReplyPage,String courseId, String content, String responseId)
    {
        AddReplySubmitParams params = new AddReplySubmitParams();
        params.setCourseId(courseId);
        params.setJournalId(mJournalId);
        params.setOrganization(mIsOrganization);
        params.setCommentId(responseId);
        params.setCourseWorkId(mCourseWorkId);
        params.setContent(content);
        selectedEntry = findEntryById(responseId);

        if(isReplyPage){
            params.setPostId(selectedEntry == null ? "" : selectedEntry.getEntryId());

        }else{
            params.setPostId(responseId);
        }
        postSubEntryWithParams(isReplyPage, params);
    }

    /**
     * The id goes to postId on the reply page and to targetPostId elsewhere. The assigned group is
     * sent only for instructors. For a next-page header the journal id comes from the constructor
     * instead of the loaded detail.
     */
    public void doPostEntry(boolean isReplyPage, String courseId, String postId, String title, String content, boolean isNextPageHeader)
    {

        AddReplySubmitParams params = new AddReplySubmitParams();
        if(isReplyPage){
            params.setPostId(postId);

        }else{
            params.setTargetPostId(postId);
        }
        mIsNextPageHeader = isNextPageHeader;
        params.setOrganization(mIsOrganization);
        params.setCourseId(courseId);
        params.setTitle(title);
        params.setContent(content);

        if(CommonUtil.isInstructorRole(null)) {
            params.setAssignedGroupId(assignedGroupId);
        }
        params.setJournalId(isNextPageHeader ? mJournalId : journalDetail.getJournalId());

        postEntryWithParams(isReplyPage, params);
    }

    /**
     * The params are kept on the presenter, and the Subscription is registered through the
     * inherited subscribe method.
     */
    public void postEntryWithParams(boolean isReplyPage, AddReplySubmitParams params) {
        mSelectedParams = params;
        subscribe(Observable.create(new PostEntryOnSubscribeWrapper(this, isReplyPage, params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PostEntryHeaderSubscriber(this, isReplyPage, params)));
    }

    public void postSubEntryWithParams(boolean isReplyPage, AddReplySubmitParams params) {
        subscribe(Observable.create(new PostSubEntryOnSubscribeWrapper(this, isReplyPage, params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PostEntrySubscriber(this, isReplyPage, params)));
    }

    /**
     * Re-sends the content of the given retry type; the reply-page flag and parent id go only to
     * the subscriber.
     */
    public void retryJournalEntry(RetryContentType retryContextType, boolean isCurrentRetryReplyPage, String parentId) {
        subscribe(Observable.create(new RetryPostOnSubscribe(this,
                retryContextType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetryPostSubscriber(this, retryContextType, isCurrentRetryReplyPage, parentId)));
    }


    /**
     * Logs the start of a delete-post perf event; logDeletePostEnd logs the matching end event.
     */
    public void onDeletePost(boolean isInstructor, boolean checkIsSubEntry, final String entryId) {
        mViewer.getLogger("coursejournal").perf("delete_post_start", null);

        subscribe(Observable.create(new DeleteJournalOnSubscribe(this, entryId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteJournalSubscriber(this, entryId, checkIsSubEntry)));
    }

    /**
     * Like onDeletePost, but deletes a comment by id and tells the subscriber whether this is the
     * reply page.
     */
    public void onDeleteSubEntryComment(boolean isReplyPage, boolean checkIsSubEntry, final String commentId) {

        mViewer.getLogger("coursejournal").perf("delete_post_start", null);

        subscribe(Observable.create(new DeleteSubEntryOnSubscribe(this, commentId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteJournalEntrySubscriber(this, commentId, isReplyPage, checkIsSubEntry)));

    }
    public static void logDeletePostEnd(CourseJournalPresenter presenter){
        presenter.mViewer.getLogger("coursejournal").perf("delete_post_end", null);
    }

    /**
     * Does nothing when the entry is not loaded. A null sender display name is shown as an empty
     * name in the comments-to subtitle, and the journal's entry and comment permissions are passed
     * to the next page.
     */
    public void onPostContentClicked(String entryId) {
        selectedEntry = findEntryById(entryId);
        if (selectedEntry == null ) {
            return ;
        }
        String entryName = selectedEntry.getSender().getDisplayName();
        if (entryName == null) {
            entryName = "";
        }
        String subtitle = String.format(mViewer.getResources().getString(R.string.bbcourse_journal_title_comments_to), entryName);

        mViewer.openNextPostPage(mCourseId, subtitle,
                entryId, mIsOrganization, journalDetail.getJournalId(), selectedEntry, journalDetail.isAllowedEntries(), journalDetail.isAllowedComments());
    }

    /**
     * When the presenter has no provider, one is created from DataProviderManager under the
     * "coursejournal" key; a CommonException is logged and the callback is dropped.
     */
    public void onExpandCallback(boolean notExpanded, int position){
        try{
            CourseJournalDataProvider provider = getDataProvider();
            if (provider == null) {
                provider = (CourseJournalDataProvider)(DataProviderManager.getInstance().createDataProvider("coursejournal"));
            }

            provider.onExpandCallback(mCourseId, mCourseWorkId, "", notExpanded, position);
        }catch(CommonException ex){
            Logr.error("CourseJournalPresenter", "Exception caught", ex);

        }
    }

    /**
     * Deleting the seed entry closes the page. Otherwise the offline bar is checked and either the
     * current sub-entry is reloaded or the entries are reloaded from the default offset.
     */
    public void onPostDeleted(boolean isSubEntryView){
        if (isSeedEntry){
            mViewer.closeCurrentPageAfterDeleted(currentEntryId, false);
            return;
        }
        if(isSubEntryView){
            mViewer.checkOfflineBar();
            loadJournalSubEntryDetail(false, mEntryId);
        }
        else{
            mViewer.checkOfflineBar();
            setEntriesLimitOffset(mLimit, mDefaultOffset);
            loadJournalEntries(false ,true);
        }
    }

    /**
     * Each of these setters also replaces the shared mLimit.
     */
    public void setParticipantLimitOffset (int limit, int offset){
        mLimit = limit;
        mParticipantOffset = offset;
    }

    public void setEntriesLimitOffset (int limit, int offset){
        mLimit = limit;
        mEntriesOffset = offset;
    }

    public void setSubEntriesLimitOffset (int limit, int offset){
        mLimit = limit;
        mSubEntriesOffset = offset;
    }

    /**
     * Returns null for null, empty, or "default_user" URLs, so buildJournalDetails omits the
     * avatar key for those.
     */
    public String getValidAvatarUrl(String url) {
        if (url != null && !url.isEmpty()){
            if(url.contains("default_user")){
                return null;
            }
            return url;
        }
        return null;
    }

    /**
     * For a next-page header the header JSON is edited locally with the new text and an edited
     * timestamp instead of being reloaded. The rebuild runs even if that edit fails, since it is
     * outside the try.
     */
    public void updateHeaderEntryData(AddReplySubmitParams params)
    {
        if (mIsNextPageHeader)
        {
            try {

                JSONObject jsonObject = new JSONObject(headerDataJson);
                jsonObject.put("Topic", params.getContent());
                jsonObject.put("discussionContent", params.getContent());

                String submitTime = DateFormatUtil.formatDateOrTimeSmall(new Date(System.currentTimeMillis()), mViewer.getResourceContext());
                jsonObject.put("discussionDate", mViewer.getString(R.string.bbcourse_discussions_response_edited_with_brackets)+ " " + submitTime);
                headerDataJson = JSONObjectInstrumentation.toString(jsonObject);
            } catch (Exception e) {
                Logr.error("CourseJournalPresenter", "Exception caught", e);
            }

            buildJournalDetails(journalDetail);
        }
        else
        {
            // Other posts reload the entries from the default offset so the new entry appears.
            setEntriesLimitOffset(mLimit, mDefaultOffset);
            loadJournalEntries(false ,true);
        }

    }

    // The course id, read by the Rx work of each data call.
    public static String getJournalListCourseId(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String getEntriesCourseId(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String getSubEntriesCourseId(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String getCourseIdForParticipants(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String getCourseIdForLocalParticipants(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String getCourseIdForDeleteEntry(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String getCourseIdForDeleteComment(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String getCourseIdForRetry(CourseJournalPresenter presenter) {
        return presenter.mCourseId;
    }
}
