/*
 * Presents one course discussion thread, meaning its seed post and replies, and turns user actions
 * on it into requests. Loading runs through Rx: the thread is fetched on the io scheduler, and the
 * result comes back on the main thread to handleThreadLoaded. That method flattens the thread into
 * JSON for the viewer: seed post, replies, grade rows, score pill and feedback, all passed in a
 * single showDiscussions call. Replies, drafts, thread edits, deletes, retries and read-marking
 * each build a params object or call the data provider, then go through the same Rx pattern. Calls
 * share state: the loaded thread, the role set in onViewPrepared (which the edit, delete and
 * deleted-text rules read), currentPost and isSeedPostSelected (set when the delete dialog opens
 * and read by onPostDeleted), a list of locally hidden post ids, and an avatar cache whose
 * download count triggers a reload.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.FileDownloaderLocalStorage;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBasePresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionResponseThreadComponent;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionPost;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.OnAttachmentItemClickListener;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

import java.text.DateFormat;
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

import unnamed.ContentTypeHelper;
import unnamed.DeletePostSubscriber2;
import unnamed.DiscussionPostAction;
import unnamed.DiscussionThreadSubscriber;
import unnamed.DraftReplyPostAction;
import unnamed.MapUtil;
import unnamed.PresenterSubscriber;
import unnamed.PresenterSubscriber3;
import unnamed.ReplyPostAction;
import unnamed.RetryPostAction;
import unnamed.SubscriberDispatcher;

/**
 * Acts as presenter for the discussion thread screen, and also as the listener for attachment
 * clicks and finished avatar downloads. The thread, role and delete selection live in public
 * mutable fields, which the Rx helper classes built with this presenter read directly.
 */
public class CourseDiscussionResponseThreadPresenter
        extends ComponentBasePresenter<CourseDiscussionThreadViewer, CourseDiscussionThreadDataProvider>
        implements OnAttachmentItemClickListener, FileDownloaderLocalStorage.FileDownloadListener {

    /**
     * Tells the reply-reload subscriber which kind of submit led to the reload. reloadReplies
     * passes it to ReloadRepliesSubscriber.
     */
    public enum PostSuccessType {
        POST_REPLY_EDIT_SUCCESS,
        POST_DISCUSSION_SUCCESS
    }

    /**
     * The post an action is aimed at. onPostContentClicked sets it to a reply, and
     * showDeleteDialogFor sets it to the seed post or a reply. onPostDeleted reads it, so a delete
     * dialog must have been opened before the deletion result arrives.
     */
    public DiscussionPost currentPost;
    /**
     * Set only by handleThreadLoaded, after the null and seed-post checks pass. Most rendering and
     * lookup methods dereference it without a null check, so they need a loaded thread.
     */
    public CourseDiscussionThread thread;

    /**
     * Copied from the thread on each load. Together with isReplyMode, it decides whether
     * discussionContentId is filled in.
     */
    public boolean mIsContentSettingsSupported;
    /**
     * Stays null in reply mode or when content settings are unsupported, and is passed that way
     * into the content settings URI.
     */
    public String discussionContentId;

    public final String postContentId;
    public final String replyToId;
    public final boolean isAnonymous;
    public final boolean isGraded;
    public final boolean isGradedThread;
    public final boolean isGroupDiscussion;

    public String title;
    public String groupId;
    public String threadId;
    public final boolean organization;
    /**
     * True when the pending delete targets the seed post rather than a reply. It is set in
     * showDeleteDialogFor, read by onPostDeleted, and written to saved state by onSaveState.
     */
    public boolean isSeedPostSelected;
    /**
     * Null until onViewPrepared sets it. canDeletePost and getDisplayContent branch on it to pick
     * instructor behaviour.
     */
    public RoleMembershipType roleMembershipType;
    public String mThreadContentId;
    public final boolean isReplyMode;
    public final boolean isReplyThreadView;
    /**
     * Group id sent with every reply, draft and thread submit, and used in the content settings
     * URI. It can differ from groupId, which a loaded thread may overwrite.
     */
    public String mAssignedGroupId;

    public void setAssignedGroupId(String id) {
        mAssignedGroupId = id;
    }

    //record the posts that need to be hidden
    public final ArrayList<String> deletedItemIds = new ArrayList<String>();

    /**
     * Derives a local avatar file name from the first path segment made only of digits and
     * underscores. For example, "x/avatars/123_45/pic" yields "123_45.png". When no segment
     * qualifies, the name comes from the current time in milliseconds, so the same URL gets a new
     * name on each call; avatarPathCache keeps the first name for a URL.
     */
    public static String avatarFileName(String url) {
        String[] segments = url.split("/");
        for (String s : segments) {
            if (!StringUtil.isEmpty(s) && s.matches("[\\d_]+")) {
                return s+".png";
            }
        }

        return System.currentTimeMillis()+".png";
    }

    public String getCurrentUserId(){
        return getDataProvider().getMyCredentials();
    }

    /**
     * Maps each avatar image URL to the local path its download was started to. Its size counts
     * the distinct downloads requested, which onDownloadComplete compares against.
     */
    public final HashMap<String, String> avatarPathCache;
    public final FileDownloaderLocalStorage localStorage;
    /**
     * Counts finished avatar downloads. Only onDownloadComplete changes it, and nothing here
     * resets it.
     */
    public int downloadCount;

    @Override
    public void onDownloadComplete() {
        // The viewer reloads only when the count exactly matches the number of cached URLs. With
        // three distinct avatars, the third completion triggers one reload. A URL added after the
        // counts have met raises the target by one, so the next completion triggers another
        // reload.
        downloadCount ++;
        //current presenter is the UI callback for file download event,
        //we can control if need reload the discussion thread when all avatar images are download complete or not.
        if (avatarPathCache.size() == downloadCount) {
            mViewer.reloadOriginalDiscussion();
        }
    }

    public CourseDiscussionResponseThreadPresenter(
            CourseDiscussionThreadViewer viewer,
            CourseDiscussionThreadDataProvider dataProvider,
            String courseId,
            String groupId,
            String threadId,
            String threadContentId,
            boolean anonymous,
            boolean graded,
            String title,
            String postId,
            String replyToId,
            boolean isOrganization,
            boolean isReplyMode,
            boolean isGradedThread,
            boolean isGroupDiscussion,
            String assignedGroupId,
            boolean isReplyThreadView
    ) {
        // Stores the navigation arguments. courseId goes into the inherited mCourseId field, and
        // threadContentId and groupId are initial values that a loaded thread can replace.
        super(viewer, dataProvider);
        // formats the current time; the result is not used
        DateFormat.getDateTimeInstance().format(new Date());
        this.organization = isOrganization;
        mCourseId = courseId;
        this.groupId = groupId;
        this.threadId = threadId;
        mThreadContentId = threadContentId;
        isAnonymous = anonymous;
        isGraded = graded;
        this.title = title;
        this.postContentId = postId;
        this.replyToId = replyToId;
        this.isReplyMode = isReplyMode;
        this.isGradedThread = isGradedThread;
        this.isGroupDiscussion = isGroupDiscussion;
        this.mAssignedGroupId = assignedGroupId;
        this.isReplyThreadView = isReplyThreadView;

        avatarPathCache = new HashMap<>();
        // The presenter passes itself as the listener, so every finished download comes back to
        // onDownloadComplete.
        localStorage = new FileDownloaderLocalStorage(this);

        // A null title becomes empty, so onViewPrepared never shows null as the screen title.
        if (title == null) {
            this.title = "";
        }
    }

    /**
     * Starts the first load of the thread. With loadReplies true, the subscriber also receives the
     * request to load replies. Pass true to also request replies; the perf start tag depends on
     * whether a post id was given, and logLoadEnd writes the matching end tag.
     */
    public final void loadThreadData(final boolean loadReplies) {
        String eventTag = postContentId == null ? "load_discussion_thread_start":"load_post_start";
        mViewer.getLogger("course_discussion_response_thread").perf(eventTag, null);

        // With no thread id there is nothing to fetch by id. The method only falls back to
        // reloadDiscussion when replies were requested; otherwise it does nothing beyond the perf
        // log.
        if (StringUtil.isEmpty(threadId)) {
            if(loadReplies) {
                reloadDiscussion();
            }
            return;
        }

        // The fetch runs on the io scheduler, and the result is delivered on the Android main
        // thread so the subscriber can touch the viewer. This request is not passed to
        // subscribe(), unlike the submit methods below.
        Observable.create(new DiscussionThreadSubscriber(this, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber(this, loadReplies, 1));
    }

    /**
     * Reloads the thread with the false flag on the fetch action and hands the result to
     * dispatcher case 7. Delete completion and other refreshes use this path.
     */
    public final void reloadDiscussion() {
        Observable.create(new DiscussionThreadSubscriber(this, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(7, this));
    }

    /**
     * Static form of reloadDiscussion for subscribers that hold the presenter. It carries the
     * submit type and reply index to ReloadRepliesSubscriber so that subscriber can react to the
     * reloaded thread.
     */
    public static void reloadReplies(CourseDiscussionResponseThreadPresenter presenter, PostSuccessType postSuccessType, boolean loadReplies, int replyIndex) {
        Observable.create(new DiscussionThreadSubscriber(presenter, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadRepliesSubscriber(presenter, postSuccessType, loadReplies, replyIndex));
    }

    /**
     * Validates a loaded thread, copies its ids and settings into the presenter, and builds every
     * JSON piece the viewer renders. A null thread, or checkRepliesOnly with a replies list that
     * exists but is empty, shows the skeleton instead. A missing seed post logs an error and
     * returns before the thread field is replaced, so the previous thread stays current.
     */
    public final void handleThreadLoaded(CourseDiscussionThread thread, boolean checkRepliesOnly) {
        if (thread == null || (checkRepliesOnly && thread.getReplies() != null && thread.getReplies().size() == 0)) {
            mViewer.showSkeletonLoading();
            Logr.error("Invalid discussion thread data when loading finished! " + thread);
            return;
        }

        if (thread.getSeedPost() == null) {
            Logr.error("Invalid seed post when loading finished! " + thread);
            return;
        }

        // Empty ids from the server do not overwrite the ids passed in at construction.
        if (!StringUtil.isEmpty(thread.getThreadContentId())) {
            mThreadContentId = thread.getThreadContentId();
        }

        if (!StringUtil.isEmpty(thread.getGroupId())) {
            groupId = thread.getGroupId();
        }

        this.thread = thread;
        // Replying is allowed only when the seed post allows it and the thread is neither locked
        // nor closed. The viewer receives this flag, and the same rule decides below whether a
        // reply shows its reply count.
        boolean allowReply = thread.getSeedPost().isAllowReply() && !thread.isThreadLocked() && !thread.isClosed();

        if (thread.getThreadConfig() != null && !StringUtil.isEmpty(thread.getThreadConfig().getTitle())) {
            // The thread title replaces the screen title only when the seed post is the thread
            // itself.
            if (thread.isSeedPostIsThread()) {
                mViewer.showTitle(thread.getThreadConfig().getTitle());
            }
        }

        mIsContentSettingsSupported = thread.isIsSupportContentSettings();

        if (!isReplyMode && mIsContentSettingsSupported) {
            discussionContentId = thread.getDiscussionContentId();
        }

        final CourseDiscussionThreadViewer viewer = this.mViewer;
        // Called twice on purpose: seedPostJson stays the plain topic object, while seedPostData
        // is a separate copy that gets the edit, delete, content and subject keys added.
        // buildSeedPostJson returns a new object each call, and the second call finds the avatar
        // already cached, so it starts no second download.
        JSONObject seedPostJson = buildSeedPostJson();

        DiscussionPost seedPost = this.thread.getSeedPost();

        JSONObject seedPostData = buildSeedPostJson();
        try {
            // Edit and delete are offered only when the thread is open and canDeletePost allows
            // it. The flags are "1" or "0" strings because they go into JSON that the view reads.
            seedPostData.put("canEdit", (this.thread.isClosed() || !canDeletePost(seedPost)) ? "0":"1");
            seedPostData.put("canDelete", (this.thread.isClosed() || !canDeletePost(seedPost)) ? "0":"1");
            seedPostData.put("discussionContent", getDisplayContent(seedPost, false));
            seedPostData.put("discussionSubject", String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_sub_title), seedPost.getSubject()));
        } catch (JSONException e) {
            Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", e);
        }

        // replyCounts is the list size. _replyCounts starts equal to it and is lowered for drafts
        // in reply-thread view.
        List<DiscussionPost> replyList = this.thread.getReplies();
        int replyCounts = CollectionUtil.size(replyList);

        // One map is reused for every reply and cleared after each JSONObject is built. The
        // JSONObject(Map) constructor copies the entries, so clearing the map does not empty the
        // object already in the array.
        HashMap<String, String> replyMap = new HashMap<>();
        JSONArray replies = new JSONArray();
        int _replyCounts = replyCounts;
        if (replyCounts > 0) {
            for (int i = 0; i < replyCounts; i++) {
                DiscussionPost entry = replyList.get(i);
                String replyId = entry.getPostId();

                // Posts deleted in this session are left out, even before a reload confirms the
                // deletion.
                if (this.deletedItemIds.contains(replyId)) {
                    continue;
                }

                String date = DateFormatUtil.formatDateOrTimeSmall(new Date(entry.getModifiedDate()), mViewer.getResourceContext());
                if (entry.getOwnerAvatarData() != null) {
                    String imageUrl = entry.getOwnerAvatarData().getImageUrl();
                    // An empty URL, or one naming the default user image, counts as having no
                    // avatar. The view then gets only initials and name.
                    if (imageUrl == null || imageUrl.isEmpty() || imageUrl.contains("default_user")) {
                        imageUrl = null;
                    }

                    if (imageUrl != null) {
                        // The first time a URL is seen, its download starts and its target path is
                        // cached right away, so the path is in the JSON before the file exists.
                        // onDownloadComplete then makes the viewer reload once the files are
                        // present.
                        if (!avatarPathCache.containsKey(imageUrl)) {
                            String filename = avatarFileName(imageUrl);
                            String avatarPath = localStorage.getDiscussionImagePath(filename);
                            localStorage.downloadFile(imageUrl, filename);
                            avatarPathCache.put(imageUrl, avatarPath);
                            replyMap.put("userAvatar", avatarPath);
                        } else {
                            replyMap.put("userAvatar", avatarPathCache.get(imageUrl));
                        }
                    }

                    replyMap.put("userInitial", entry.getOwnerAvatarData().getInitials());
                    replyMap.put("userName", entry.getOwnerDisplayName());
                } else if (entry.isAnonymous()) {
                    replyMap.put("userInitial", "?");
                    replyMap.put("userName", mViewer.getString(R.string.bbcourse_discussion_response_thread_anonymous));
                }

                // Pending posts show the pending-approval text instead of a date. Edited posts get
                // the edited suffix appended to the formatted date, and all other posts show the
                // plain date.
                replyMap.put("discussionDate", entry.getState() == DiscussionPost.DiscussionPostState.PENDING_APPROVAL ? mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_comment_pending_approval):
                        entry.getState() == DiscussionPost.DiscussionPostState.IS_EDITED ? MapUtil.newStringBuilder(date).append(mViewer.getString(R.string.bbcourse_discussions_response_edited_with_brackets)).toString():date);
                // The owner role code "P" is shown with the instructor label; any other code gets
                // no role key.
                if (entry.getOwnerRole() != null && entry.getOwnerRole().equalsIgnoreCase("P")) {
                    replyMap.put("role", mViewer.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_user_role_instructor));
                }

                String content = getDisplayContent(entry, false);
                replyMap.put("discussionContent", content);
                replyMap.put("responseId", entry.getPostId());
                replyMap.put("canEdit", (this.thread.isClosed() || !canDeletePost(entry)) ? "0":"1");
                replyMap.put("isNew", entry.isUnread()?"1":"0");
                replyMap.put("isThreadNew", entry.isReplyNewness()?"1":"0");
                replyMap.put("isDraft", entry.getState() == DiscussionPost.DiscussionPostState.IS_DRAFT?"1":"0");

                boolean isOriginalAllowReply = this.thread.getSeedPost().isAllowReply() && !this.thread.isThreadLocked() && !this.thread.isClosed();
                // A reply count is shown only for replies that can have children while the thread
                // still accepts replies.
                if (entry.isLeafPost() || !isOriginalAllowReply) {
                    if (replyMap.containsKey("repliesCount")) {
                        replyMap.remove("repliesCount");
                    }
                } else {
                    replyMap.put("repliesCount", String.valueOf(entry.getNumberOfReplies()));
                }

                int totalResponseCount = 0;
                // Reply-thread view counts the replies in this list, minus one for each draft met
                // so far and minus all session deletions. For example, 5 replies with 1 draft and
                // 1 deleted id end with "RESPONSES (3)", and rows before the draft carry the
                // higher count. The seed-post page instead uses the server's response total minus
                // session deletions.
                if (this.isReplyThreadView) {
                    if (entry.getState() == DiscussionPost.DiscussionPostState.IS_DRAFT)
                        _replyCounts--;
                    replyMap.put("repliesHeader", "RESPONSES (" + (_replyCounts - this.deletedItemIds.size()) + ")");
                    totalResponseCount = _replyCounts;
                } else {
                    // This is seed post page, the original post response count will minus delete items
                    totalResponseCount = this.thread.getSeedPost().getNumberOfResponses() - this.deletedItemIds.size();
                    replyMap.put("repliesHeader", String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_response_title), totalResponseCount));
                }
                replyMap.put("totalResponseCount", String.valueOf(totalResponseCount));

                String subject = "sub : " + entry.getSubject();
                replyMap.put("subject", subject);
                replies.put(new JSONObject(replyMap));
                replyMap.clear();
            }
        } else {
            // An empty reply list still produces one placeholder object, so the view receives a
            // header and an empty-state message rather than an empty array.
            replyMap.put("isNoReply", "1");
            replyMap.put("repliesHeader", String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_response_title), 0));
            // Replies is empty
            String noHeader, noRepliesSubtitle;
            // Ultra courses pick the empty-state wording by whether the user is a student. Other
            // courses always pair the student title with the instructor subtitle.
            if (CommonUtil.isUltra(mCourseId)) {
                noHeader = CommonUtil.isStudent() ?
                        mViewer.getString(R.string.bbcourse_discussions_response_thread_empty_title)
                        : mViewer.getString(R.string.bbcourse_discussions_response_thread_empty_instructor_title);
                noRepliesSubtitle = CommonUtil.isStudent() ?
                                mViewer.getString(R.string.bbcourse_discussions_response_thread_empty_sub_title)
                                : mViewer.getString(R.string.bbcourse_discussions_response_thread_empty_instructor_sub_title);
            } else {
                noHeader = mViewer.getString(R.string.bbcourse_discussions_response_thread_empty_title);
                noRepliesSubtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_empty_instructor_sub_title);
            }
            replyMap.put("noRepliesHeader", noHeader);
            replyMap.put("noRepliesSubtitle", noRepliesSubtitle);
            replyMap.put("totalResponseCount", "0");
            replies.put(new JSONObject(replyMap));
            replyMap.clear();
        }

        // Grade rows are added in a fixed order, with icon codes "1" to "4": participation date,
        // score, group discussion and grading criteria. Each row appears only when its data is
        // present.
        JSONArray gradeDetails = new JSONArray();
        DiscussionThreadGradeDetail gradeDetail = this.thread.getGradeDetail();
        String datePart;
        String score;
        Grade grade;
        if (gradeDetail != null) {
            // A graded date of zero or less means there is no participation date row.
            if (this.thread.getGradeDetail().getGradedDate() > 0L) {
                long gradeDate = this.thread.getGradeDetail().getGradedDate();
                datePart = mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_participate_by);
                String dateStr = convertDateFormat(new Date(gradeDate), "M/d/yy");
                String timeStr = convertDateFormat(new Date(gradeDate), "h:mm a");
                // The row text is the "participate by" prefix followed by the short date, a comma
                // and the time.
                String details = String.format("%s%s, %s", new Object[] { datePart, dateStr, timeStr });
                addGradeItem("1", details, gradeDetails);
            }

            if (this.thread.getGradeDetail().getGradeInfo() != null) {
                score = "";
                grade = this.thread.getGradeDetail().getGradeInfo();
                // The score text depends on the grade type. A null result becomes empty, so the
                // format string never prints "null".
                if (grade.getGradeType() == Grade.GradeType.POINTS) {
                    score = NumberFormatUtil.formatScore(grade.getTotalScore());
                } else if (grade.getGradeType() == Grade.GradeType.PERCENTAGE) {
                    score = NumberFormatUtil.formatPercentage(1.0D);
                } else {
                    score = grade.getMaxScoreText();
                }
                if (score == null) {
                    score = "";
                }

                addGradeItem("2", String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_group_not_graded_type_score), score), gradeDetails);
            }

            if (this.isGroupDiscussion) {
                addGradeItem("3", mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_group_discussion), gradeDetails);
            }

            if (this.thread.getGradeDetail().getGradingCriteriaId() != null) {
                addGradeItem("4", mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_grading_criteria), gradeDetails);
            }
        }
        JSONObject score1 = null;
        if (this.thread.getGradeDetail() != null) {
            DiscussionThreadGradeDetail _gradeDetail = this.thread.getGradeDetail();
            // The score pill is built only when the grade's score is below Double.MAX_VALUE. It
            // uses the pill helper's text at index 1 and falls back to the grade's own text when
            // that is null.
            if (_gradeDetail != null && _gradeDetail.getGradeInfo() != null && _gradeDetail.getGradeInfo().getScore() < Double.MAX_VALUE) {
                JSONObject comment = new JSONObject();
                Grade grade1 = _gradeDetail.getGradeInfo();
                try {
                    BbKitGradePillHelper gradeHelper = new BbKitGradePillHelper(mViewer.getResourceContext());
                    gradeHelper.setGrade(grade1);
                    comment.put("color", grade1.getColor());
                    comment.put("score", gradeHelper.getText(1) == null ? grade1.getText() : gradeHelper.getText(1));
                } catch (JSONException e) {
                    Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", e);
                }
                score1 = comment;
            }
        }

        JSONObject feedback = null;
        if (this.thread.getGradeDetail() != null) {
            DiscussionThreadGradeDetail _gradeDetail = this.thread.getGradeDetail();
            // Feedback requires both a comment object and a score below Double.MAX_VALUE, which is
            // the same limit as 405 written as a literal. The comment text gets the same escaping
            // as post content.
            if (_gradeDetail != null && _gradeDetail.getComment() != null && _gradeDetail.getGradeInfo() != null && _gradeDetail.getGradeInfo().getScore() < 1.7976931348623157E308D) {
                feedback = new JSONObject();
                try {
                    feedback.put("feedbackHeader", mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_feedback));
                    String feedbackContent = _gradeDetail.getComment().getComment();
                    if (feedbackContent != null) {
                        feedbackContent = feedbackContent.replace("\\", "/").replaceAll("\"", "\\\\" + "\"").replace("\n", "\\n").replaceAll("'", "\\\'");
                    }
                    feedback.put("feedbackContent", feedbackContent != null ? feedbackContent:"");
                } catch (JSONException e) {
                    Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", e);
                }
            }
        }

        // Everything built above goes to the viewer in one call. score1 and feedback may be null,
        // and gradeDetails may be empty.
        viewer.showDiscussions(seedPostJson, seedPostData, replies, gradeDetails, score1, feedback, allowReply, this.thread, thread.isAllowAttachment());
    }

    /**
     * Returns the text to show for a post. Normal states return the escaped content, and deleted
     * states return a "deleted" message naming the owner. In the escaping, backslashes become
     * forward slashes, double quotes gain a leading backslash, and line breaks become the two
     * characters backslash and n. For example, a"b followed by a newline and c becomes a\"b\nc.
     * bUseSurce is true only for the seed post built in buildSeedPostJson.
     */
    public final String getDisplayContent(DiscussionPost entry, boolean bUseSurce) {
        String strContent = "";
        switch (entry.getState()) {
            case IS_DRAFT:
            case DEFAULT:
            case IS_EDITED:
            case PENDING_APPROVAL:
                //normal content
                if (entry.getContent() != null) {
                    strContent = entry.getContent().replace("\\", "/").replaceAll("\"", "\\\\" + "\"").replace("\n", "\\n").replaceAll("'", "\\\'");
                }
                break;
            case IS_DELETED:
            case IS_SELF_DELETED:
                //shows deleted text
                if (CommonUtil.isInstructorRole(roleMembershipType)) {
                    strContent = String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_comment_response_deleted), entry.getOwnerDisplayName());
                    return strContent;
                }

                // Only for a non-instructor looking at the seed post outside reply-thread view
                // does the "comment deleted" wording apply. Every other deleted case uses
                // "response deleted".
                if (bUseSurce) {
                    if (isReplyThreadView) {
                        strContent = String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_comment_response_deleted), entry.getOwnerDisplayName());
                    } else {
                        strContent = String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_comment_deleted), entry.getOwnerDisplayName());
                    }
                } else {
                    strContent = String.format(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_comment_response_deleted), entry.getOwnerDisplayName());
                }
                return strContent;
            default:
                break;
        }
        //show normal content
        Logr.debug("Show normal secondary/additional content because state is:" + entry.getState());
        return strContent;
    }

    /**
     * Looks only at the first reply. It returns false when no thread is loaded or the reply list
     * is null or empty.
     */
    public boolean isLeafPost() {
        return thread != null
                && thread.getReplies() != null
                && !thread.getReplies().isEmpty()
                && thread.getReplies().get(0).isLeafPost();
    }

    public final void showBottomSheetDialog() {
        ArrayList<BottomSheetItem> menuItems = new ArrayList<>();
        // Offline, the menu is not shown at all. The list is built first but discarded.
        if (!mViewer.isConnectedToInternet()) {
            return;
        }

        // The four items are always added in this order; none depends on role or thread state.
        menuItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_PARTICIPANT, true));
        menuItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_SETTINGS, true));
        menuItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_DELETE, true));
        menuItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_CANCEL, true));

        mViewer.showBottomSheetDialog(menuItems);
    }

    @Override
    public void onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum actionType) {
        switch (actionType) {
            case MENU_PARTICIPANT:
                mViewer.showParticipantList(thread);
                break;
            case MENU_SETTINGS:
                mViewer.showContentSettings();
                break;
            case MENU_DELETE:

                String strDeletedTitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_discussion_title);
                String strDeleteContent = mViewer.getString(R.string.bbcourse_discussions_response_thread_hard_delete_seed_post_sub_title);

                // A thread that has grade info gets the soft-delete wording instead of the
                // hard-delete wording.
                if (thread.getGradeDetail() != null) {
                    DiscussionThreadGradeDetail gradeDetail = this.thread.getGradeDetail();
                    if (gradeDetail != null && gradeDetail.getGradeInfo() != null) {
                        strDeleteContent = mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_graded_thread_sub_title);
                    }
                }

                mViewer.showContentDeleteDialog(strDeletedTitle, strDeleteContent);
                break;
            case MENU_CANCEL:
                mViewer.cancelBottomSheetDialog();
                break;
        }
    }

    /**
     * Must run before posts are rendered, because the role it stores decides edit and delete flags
     * and deleted-post wording. On first show it loads the thread with replies. After a
     * configuration change the already-loaded thread is rendered again, where an empty reply list
     * shows the skeleton.
     */
    public void onViewPrepared(RoleMembershipType type) {
        this.roleMembershipType=type;
        getDataProvider().setRoleMembershipType(this.roleMembershipType);
        mViewer.showTitle(title);
        if(this.thread==null) {
            loadThreadData(true);
        } else {
            handleThreadLoaded(this.thread, true);
        }
    }

    /**
     * Runs ReplyPostAction on the io scheduler and delivers the outcome on the main thread to
     * ReplySubmitSubscriber. The edit flag and params are passed to both. The resulting
     * subscription is handed to the base presenter's subscribe.
     */
    public void postReplyWithParams(boolean isEdit, AddReplySubmitParams params){
        subscribe(Observable.create(new ReplyPostAction(this, isEdit, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplySubmitSubscriber(this, isEdit, params)));
    }

    /**
     * Sends a draft reply through DraftReplyPostAction. The result goes to PostReplySubscriber,
     * which gets no params.
     */
    public void postDraftReplyWithParams(AddReplySubmitParams params){
        subscribe(Observable.create(new DraftReplyPostAction(this, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostReplySubscriber(this)));
    }

    /**
     * Creates or edits a thread through DiscussionPostAction, and PostDiscussionSubscriber is told
     * which of the two it was.
     */
    public void postDiscussionWithParams(boolean isEdit, StartThreadSubmitParams params){
        subscribe(Observable.create(new DiscussionPostAction(this, isEdit, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostDiscussionSubscriber(this, isEdit)));
    }

    /**
     * Builds reply params from the screen's values. An edit names the existing post. A new reply
     * names its target, falling back to the seed post when entryId is empty. The assigned group id
     * always comes from the presenter field, not from the groupId argument.
     */
    public void doPostReply(boolean isEdit, int isDraft, String courseId, String groupId, String threadId, String entryId, String subject, String content, boolean isAnonymous, boolean isGradedThread, String threadContentId, DocumentAttribute attachments) {
        AddReplySubmitParams params = new AddReplySubmitParams();

        if(isEdit) {
            params.setPostId(entryId);
        } else {
            // The thread's own screen names no post (its arguments have no post_id): a reply there
            // answers the thread's seed post.
            params.setTargetPostId(StringUtil.isEmpty(entryId) && thread != null && thread.getSeedPost() != null
                    ? thread.getSeedPost().getPostId() : entryId);
        }

        params.setOrganization(organization);
        params.setCourseId(courseId);
        params.setGroupId(groupId);
        params.setThreadId(threadId);
        params.setThreadContentId(threadContentId);
        params.setTitle(subject);
        params.setContent(content);
        params.setAnonymous(isAnonymous);
        params.setGradedThread(isGradedThread);
        params.setAttachments(attachments);
        params.setIsDraft(isDraft);
        params.setAssignedGroupId(this.mAssignedGroupId);

        postReplyWithParams(isEdit, params);
    }

    /**
     * Builds params for a draft reply. thread and entryId must be non-null, since both are
     * dereferenced. The content comes from the argument, or from the matching reply when the
     * argument is null. If no reply id matches, content is left unset, and if several match, the
     * last one wins.
     */
    public void doDraftPostReply(String courseId, String groupId, String threadId, String entryId, String subject, String content, boolean isAnonymous, boolean isGradedThread, String threadContentId) {
        AddReplySubmitParams params = new AddReplySubmitParams();

        //draft reply option
        params.setOrganization(organization);
        params.setCourseId(courseId);
        params.setGroupId(groupId);
        params.setThreadId(threadId);
        params.setThreadContentId(threadContentId);
        params.setPostId(entryId);
        params.setTitle(subject);

        // without new content, the reply's own content is submitted
        List<DiscussionPost> replyList = thread.getReplies();
        int replyCounts = replyList.size();
        for(int i = 0; i < replyCounts; i++) {
            if(entryId.equalsIgnoreCase(replyList.get(i).getPostId())) {
                params.setContent(content!=null? content: replyList.get(i).getContent());
            }
        }

        params.setAnonymous(isAnonymous);
        params.setGradedThread(isGradedThread);
        params.setAssignedGroupId(this.mAssignedGroupId);

        postDraftReplyWithParams(params);
    }


    /**
     * An edit sends thread, content and post ids plus the graded-thread flag. A new thread sends
     * the parent folder and graded-group flag instead. Title, draft state, attachment and group
     * ids go into both.
     */
    public void postDiscussion(boolean isEdit, int isDraft, String courseId, String groupId, String threadId, String entryId, String parentFolderId, String subject, String content, Boolean isGradedGroup, Boolean isGradedThread, String threadContentId, DocumentAttribute attachment) {
        StartThreadSubmitParams params = new StartThreadSubmitParams();

        if(isEdit) {
            params.setThreadId(threadId);
            params.setThreadContentId(threadContentId);
            params.setPostId(entryId);
            params.setContent(content);

            params.setGradedThread(isGradedThread);
        } else {
            params.setParentFolderId(parentFolderId);
            params.setContent(content);

            params.setGradedGroup(isGradedGroup);
        }

        params.setOrganization(organization);
        params.setCourseId(courseId);
        params.setGroupId(groupId);
        params.setTitle(subject);
        params.setIsDraft(isDraft);
        params.setAttachments(attachment);
        params.setAssignedGroupId(this.mAssignedGroupId);

        postDiscussionWithParams(isEdit, params);
    }

    /**
     * Only replies open a new page; a seed post id or unknown id leaves currentPost null and
     * nothing happens. The seed post's subject, when present, becomes the next page's subtitle.
     */
    public void onPostContentClicked(String postId) {
        currentPost = findReply(postId);
        if (currentPost == null) {
            return;
        }

        String substitle = "";
        if (this.thread != null && this.thread.getSeedPost() != null && !TextUtils.isEmpty(this.thread.getSeedPost().getSubject())) {
            substitle = this.thread.getSeedPost().getSubject();
        }

        mViewer.openNextPostPage(mCourseId, groupId, threadId, mThreadContentId, isAnonymous, isGraded, substitle, currentPost.getPostId(), organization);
    }

    /**
     * Forwards the expand or collapse state and the hidden reply count to the data provider. A
     * CommonException is logged and not rethrown.
     */
    public void onExpandCallback(boolean isCollapsed, int hiddenReplies) {
        try {
            getDataProvider().onExpandCallback(mCourseId, mThreadContentId, threadId, isCollapsed, hiddenReplies);
        } catch (CommonException e) {
            Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", e);
        }
    }

    /**
     * Records which post is being deleted and picks the dialog's title and subtitle from the
     * course type, the post kind, its replies, its draft state and its grading. The viewer is
     * given an id with a "seed_" or "reply_" prefix, and no dialog appears when the reply id is
     * not found.
     */
    public final void showDeleteDialogFor(String postId, boolean isSeedPost, boolean isDraft) {
        this.isSeedPostSelected = isSeedPost;

        String title;
        String subtitle;
        String delDialogContent = isSeedPost ? ContentTypeHelper.prefixedId("seed_", postId):ContentTypeHelper.prefixedId("reply_", postId);
        if (isSeedPost) {
            currentPost = thread.getSeedPost();
        } else {
            //get seed post or reply post
            currentPost = findReply(postId);
        }
        if (currentPost == null) {
            return;
        }

        // Outside Ultra courses, a post is treated as a reply when its id matches neither the
        // thread content id nor the seed post id. In that case the wording follows the seed post's
        // leaf flag, not the selected reply's. Here the dialog always gets isValidPost false.
        if (!CommonUtil.isUltra(mCourseId)) {
            if (!postId.equals(this.thread.getThreadContentId())
                    && !postId.equals(this.thread.getSeedPost().getPostId())) {
                if (this.thread.getSeedPost().isLeafPost()) {
                    title = mViewer.getString(R.string.bbcourse_discussions_response_thread_reply_delete_title);
                    subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_original_delete_leaf_post);
                } else {
                    title = mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title);
                    subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_thread_sub_title);
                }
            } else {
                if (isReplyThreadView) {
                    if (this.thread.getSeedPost().isLeafPost()) {
                        title = mViewer.getString(R.string.bbcourse_discussions_response_thread_reply_delete_title);
                        subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_original_delete_leaf_post);
                    } else {
                        title = mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title);
                        subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_thread_sub_title);
                    }
                } else {
                    // Deleting the thread from the seed-post page warns that its replies go with
                    // it when it has any. Grade info switches either subtitle to the grades
                    // warning.
                    title = mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_thread_title);
                    if (currentPost.getNumberOfReplies() > 0) {
                        title = mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_thread_title);

                        subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_original_post_all_replies);
                        if (this.thread.getGradeDetail() != null && this.thread.getGradeDetail().getGradeInfo() != null) {
                            subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_original_delete_post_with_grades);
                        }
                    }else {
                        subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_hard_delete_seed_post_thread_sub_title);
                        if (this.thread.getGradeDetail() != null && this.thread.getGradeDetail() != null && this.thread.getGradeDetail().getGradeInfo() != null) {
                            subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_original_delete_post_with_grades);
                        }
                    }
                }
            }

            mViewer.showDeleteDialog(title, subtitle, false, delDialogContent, isDraft);
        } else {
            // In Ultra courses, isValidPost is true only when the chosen post has replies, and the
            // viewer receives that flag.
            boolean isValidPost = false;
            if (isSeedPostSelected) {
                if (currentPost.getNumberOfReplies() > 0) {
                    isValidPost = true;
                    title = CommonUtil.isUltra(mCourseId)
                                ? mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title)
                                : isReplyThreadView
                                        ? mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title)
                                        : mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_thread_title);
                    subtitle = CommonUtil.isUltra(mCourseId)
                                ? mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_discussion_sub_title)
                                : mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_thread_sub_title);
                    if (this.thread.getGradeDetail() != null) {
                        DiscussionThreadGradeDetail gradeDetail = this.thread.getGradeDetail();
                        if (gradeDetail != null && gradeDetail.getGradeInfo() != null) {
                            subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_graded_thread_sub_title);
                        }
                    }
                } else {
                    title = CommonUtil.isUltra(mCourseId)
                                ? mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_discussion_title)
                                : isReplyThreadView
                                        ? mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title)
                                        : mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_thread_title);
                    subtitle = CommonUtil.isUltra(mCourseId)
                                ? mViewer.getString(R.string.bbcourse_discussions_response_thread_hard_delete_seed_post_thread_sub_title)
                                : mViewer.getString(R.string.bbcourse_discussions_response_thread_hard_delete_seed_post_sub_title);
                }
            } else {
                if (currentPost.getNumberOfReplies() > 0) {
                    isValidPost = true;
                    title = CommonUtil.isUltra(mCourseId)
                                ? mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title)
                                : isReplyThreadView ?
                                        mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title)
                                        : mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_thread_title);
                    subtitle = CommonUtil.isUltra(mCourseId)
                                ? mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_discussion_sub_title)
                                : mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_thread_sub_title);
                } else if (currentPost.isLeafPost()) {
                    title = mViewer.getString(R.string.bbcourse_discussions_response_thread_reply_delete_title);
                    subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_reply_delete_sub_title);
                } else if (isDraft) {
                    title = mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_draft_title);
                    subtitle = mViewer.getString(R.string.bbcourse_discussions_response_thread_hard_delete_draft_sub_title);
                } else {
                    title = CommonUtil.isUltra(mCourseId)
                            ? mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title)
                            : !isReplyThreadView && isSeedPostSelected
                                    ? mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_thread_title)
                                    : mViewer.getString(R.string.bbcourse_discussions_response_thread_delete_reply_title);
                    subtitle = CommonUtil.isUltra(mCourseId)
                                ? mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_discussion_sub_title)
                                : mViewer.getString(R.string.bbcourse_discussions_response_thread_soft_delete_thread_sub_title);
                }
            }

            mViewer.showDeleteDialog(title, subtitle, isValidPost, delDialogContent, isDraft);
        }
    }

    /**
     * Builds the seed post's topic object: avatar or anonymous identity, date or status,
     * instructor role, edit and delete flags, and display content. It uses the same avatar caching
     * as replies, so a thread whose only avatar is the seed owner's still starts one download.
     * thread and its seed post must be non-null.
     */
    public final JSONObject buildSeedPostJson() {
        DiscussionPost seedPost = this.thread.getSeedPost();

        String date = DateFormatUtil.formatDateOrTimeSmall(new Date(seedPost.getModifiedDate()), mViewer.getResourceContext());
        HashMap<String, String> map = new HashMap<>();

        if (seedPost.getOwnerAvatarData() != null) {
            String imageUrl = seedPost.getOwnerAvatarData().getImageUrl();
            if (imageUrl == null || imageUrl.isEmpty() || imageUrl.contains("default_user")) {
                imageUrl = null;
            }

            if (imageUrl != null) {
                if (!avatarPathCache.containsKey(imageUrl)) {
                    String filename = avatarFileName(imageUrl);
                    String avatarPath = localStorage.getDiscussionImagePath(filename);
                    localStorage.downloadFile(imageUrl, filename);
                    avatarPathCache.put(imageUrl, avatarPath);
                    map.put("userAvatar", avatarPath);
                } else {
                    map.put("userAvatar", avatarPathCache.get(imageUrl));
                }
            }

            map.put("userInitial", seedPost.getOwnerAvatarData().getInitials());
            map.put("userName", seedPost.getOwnerDisplayName());
        } else if (seedPost.isAnonymous()) {
            map.put("userInitial", "?");
            map.put("userName", mViewer.getString(R.string.bbcourse_discussion_response_thread_anonymous));
        }

        // Same date rule as for replies: pending posts show the pending text, and edited posts get
        // the edited suffix.
        date = (seedPost.getState() == DiscussionPost.DiscussionPostState.PENDING_APPROVAL ? mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_comment_pending_approval):
                (seedPost.getState() == DiscussionPost.DiscussionPostState.IS_EDITED ?
                        MapUtil.newStringBuilder(date).append(mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_edited_with_brackets)).toString():date));
        map.put("discussionDate", date);
        if (seedPost.getOwnerRole() != null && seedPost.getOwnerRole().equalsIgnoreCase("P")) {
            map.put("role", mViewer.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_user_role_instructor));
        }
        map.put("header", mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_topic));
        map.put("topicCanEdit", (this.thread.isClosed() || !canDeletePost(seedPost)) ? "0":"1");
        map.put("topicCanDelete", (this.thread.isClosed() || !canDeletePost(seedPost)) ? "0":"1");
        String displayContent = getDisplayContent(seedPost, true);
        map.put("Topic", displayContent);
        map.put("discussionId", seedPost.getPostId());
        return new JSONObject(map);
    }

    /**
     * Keeps only the ids that belong to an unread reply or to the unread seed post, then marks
     * them read through the organization or course endpoint. For example, ids [seed, r1, r2] with
     * only r1 unread send [r1]. A failed request is logged, and the viewer is still asked to
     * refresh.
     */
    public void onPostsRead(ArrayList<String> ids) {
        ArrayList<String> unreadReplies = new ArrayList<>();
        for (String id: ids) {
            DiscussionPost reply = findReply(id);
            if (reply != null && reply.isUnread()) {
                unreadReplies.add(id);
                continue;
            }
            if (id.equals(this.thread.getSeedPost().getPostId()) && this.thread.getSeedPost().isUnread()) {
                unreadReplies.add(this.thread.getSeedPost().getPostId());
            }
        }

        if (CollectionUtil.isNotEmpty(unreadReplies)) {
            try {
                // Debug builds log every id passed in, including ones dropped as already read.
                if (BbAppKitApplication.getInstance().isDebug()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("read posts:");
                    for (String id: ids) {
                        sb.append(id).append(", ");
                    }
                    Logr.debug(sb.toString());
                }
                if (organization) {
                    getDataProvider().readOrganizationPosts(mCourseId, this.mThreadContentId, unreadReplies);
                } else {
                    getDataProvider().readPosts(mCourseId, this.mThreadContentId, unreadReplies);
                }
            } catch (CommonException e) {
                Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", e);
            }
            mViewer.onNewUpdateRefreshRequired();
        }
    }

    /**
     * Gathers the seed post when unread, plus every reply id, read or not. onPostsRead then
     * filters the reply ids down to unread ones, so only unread posts are sent.
     */
    public void checkUnreadPosts() {
        if (this.thread != null) {
            ArrayList<String> unreadReplies = new ArrayList<>();
            if (this.thread.getSeedPost() != null && this.thread.getSeedPost().isUnread()) {
                unreadReplies.add(this.thread.getSeedPost().getPostId());
            }

            if (this.thread.getReplies() != null) {
                for (int i = 0; i < this.thread.getReplies().size(); i++) {
                    unreadReplies.add(this.thread.getReplies().get(i).getPostId());
                }
            }

            if (!CollectionUtil.isEmpty(unreadReplies)) {
                onPostsRead(unreadReplies);
            }
        }
    }

    /**
     * Logs the delete start and runs DeletePostSubscriber2 off the main thread. The result goes to
     * PresenterSubscriber3 along with the post id, the reply flag, keepPage and case 2.
     */
    public void onDeletePost(final boolean isReplyPost, final boolean keepPage, final String deletedPostID) {
        mViewer.getLogger("course_discussion_response_thread").perf("delete_post_start", null);

        subscribe(Observable.create(new DeletePostSubscriber2(this, deletedPostID, isReplyPost))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PresenterSubscriber3(this, deletedPostID, isReplyPost, keepPage, 2)));
    }

    /**
     * Closes the page only when the seed post was chosen in the dialog and the deleted post was
     * not a reply; it passes currentPost's id. Every other deletion reloads the thread in place.
     */
    public void onPostDeleted(boolean isReplyPost) {
        if (isSeedPostSelected && !isReplyPost) {
            mViewer.closeCurrentPageAfterDeleted(currentPost.getPostId(), false);
        } else {
            reloadDiscussion();
        }
    }

    public static void logDeletePostEnd(CourseDiscussionResponseThreadPresenter presenter) {
        presenter.mViewer.getLogger("course_discussion_response_thread").perf("delete_post_end", null);
    }

    /**
     * Only the seed-post selection is saved. Nothing is written for a null bundle.
     */
    public void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean("saved_state_is_selected_seed_post", isSeedPostSelected);
        }
    }

    /**
     * Each grade row starts from its icon code and description, and always gets the section
     * header. Icon "4" (grading criteria) also gets a "tap for detail" line.
     */
    public final void addGradeItem(String iconType, String content, JSONArray array) {
        HashMap<String, String> tempMap = MapUtil.mapOf("icon", iconType, "gradeDescription", content);
        if (iconType.equalsIgnoreCase("4")) {
            tempMap.put("gradeSubDescription", mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_tap_for_detail));
        }
        tempMap.put("header", mViewer.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_grading_detail));
        array.put(new JSONObject(tempMap));
        tempMap.clear();
    }

    /**
     * Uses the same test as loadThreadData, so the end tag pairs with the start tag written there.
     */
    public static void logLoadEnd(CourseDiscussionResponseThreadPresenter presenter) {
        String eventTag = presenter.postContentId == null ? "load_discussion_thread_end":"load_post_end";
        presenter.mViewer.getLogger("course_discussion_response_thread").perf(eventTag, null);
    }

    /**
     * Determines if the user is allowed to delete a post. An instructor can delete any post except,
     * in Ultra courses, one that is already deleted. Other users can delete a post if the post allows it.
     *
     * @param post The post that the user is checking if they are allowed to delete
     * @return boolean true/false the user can delete
     */
    public final boolean canDeletePost(DiscussionPost post){
        // The result drives the canEdit, canDelete and topic flags built in handleThreadLoaded and
        // buildSeedPostJson.
        boolean isDeletable = false;
        if(CommonUtil.isInstructorRole(roleMembershipType)) {
            switch (post.getState()) {
                case IS_DELETED :
                case IS_SELF_DELETED :
                    if (CommonUtil.isUltra(mCourseId)) {
                        // The deleted post is no need display as a button
                        isDeletable = false;
                    } else {
                        isDeletable = true;
                    }
                    break;
                default:
                    isDeletable = true;
                    break;
            }
        }else {
            isDeletable = post.isAllowDelete();
        }

        return isDeletable;
    }

    /**
     * Retries a failed submit of the given content type through RetryPostAction.
     * RetryContentSubscriber gets the reply flag and title to report the outcome.
     */
    public void retryDiscussionPost(final RetryContentType contentType, final boolean isPostReply, String title) {
        subscribe(Observable.create(new RetryPostAction(this, contentType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetryContentSubscriber(this, contentType, isPostReply, title)));
    }

    /**
     * Collects the presenter's current ids for the content settings route. It uses the assigned
     * group id, and discussionContentId may be null when handleThreadLoaded did not set it.
     */
    public String getContentSettingsUri() {
        String courseId = this.mCourseId;
        String threadContentId = this.mThreadContentId;
        String threadId = this.threadId;
        String contentId = this.discussionContentId;
        boolean isGradedDiscussion = this.isGradedThread;
        String groupId = this.mAssignedGroupId;
        return CourseDiscussionResponseThreadComponent.ContentSettings.componentUri(courseId, threadContentId, threadId, this.organization, contentId, isGradedDiscussion, groupId);
    }

    @Override
    public DocumentAttribute getAttachment() {
        // This presenter never supplies an attachment through this interface method.
        return null;
    }

    public void removeDeleteItem(String id) {
        this.deletedItemIds.remove(id);
    }

    public void addDeleteItem(String id) {
        this.deletedItemIds.add(id);
    }

    public boolean isOrganization() {
        return this.organization;
    }

    @Override
    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }

    /**
     * Needs a loaded thread with grade detail; otherwise the call throws a NullPointerException.
     */
    public String getGradingCriteriaId() {
        return thread.getGradeDetail().getGradingCriteriaId();
    }

    @Override
    public void onAttachmentItemRemoved() {
        // Clears the reply's attachment and enables the attach button again so another file can be
        // picked.
        mViewer.updateReplyAttachment(null);
        mViewer.setEnableAttachmentButton(true);
        mViewer.setEnableAttachmentButton(true);
    }

    @Override
    public void onAttachmentItemClick(@NonNull DocumentAttribute attribute) {
        // Builds a file-view URI from the course, the organization flag and the attachment, then
        // asks the viewer to open that component.
        String uriStr = CourseDiscussionResponseThreadComponent.FileView.generateUri(mCourseId, organization, attribute);
        mViewer.openComponent(uriStr);
    }

    /**
     * Scans the loaded replies in order and returns the first whose post id equals the given id,
     * or null when none does. The seed post is not searched, and a loaded thread is required.
     */
    public final DiscussionPost findReply(String id) {
        List<DiscussionPost> replyList = this.thread.getReplies();
        DiscussionPost reply = null;
        for (int i = 0 ; i < CollectionUtil.size(replyList); i++) {
            if (replyList.get(i).getPostId().equals(id)) {
                reply = replyList.get(i);
                break;
            }
        }
        return reply;
    }

    // The viewer, null once it has detached, read by the reply subscriber.
    public static Object accessViewerForCompletedCheck(CourseDiscussionResponseThreadPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Returns the same viewer reference as the other accessors, for the reply subscriber's
     * completion path.
     */
    public static Object accessViewerForCompleted(CourseDiscussionResponseThreadPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Same viewer reference, read by the reply subscriber before it handles an error.
     */
    public static Object accessViewerForErrorCheck(CourseDiscussionResponseThreadPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Same viewer reference, used by the reply subscriber to report an error.
     */
    public static Object accessViewerForError(CourseDiscussionResponseThreadPresenter presenter) {
        return presenter.mViewer;
    }
}
