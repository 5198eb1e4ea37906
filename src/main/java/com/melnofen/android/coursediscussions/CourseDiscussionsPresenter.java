/*
 * Loads a course's discussion list and turns list actions (open, create, delete, retry, progress
 * change) into viewer calls or background jobs. Each background job is an Rx observable that does
 * its work on the io scheduler and delivers to the Android main thread, and its subscription goes
 * to the inherited subscribe. The job and subscriber objects all receive this presenter, so they
 * read its public fields and call back into the static handlers at the bottom.
 * onDiscussionListLoaded drops locally deleted ids, updates the viewer and stores the model in
 * mCourseDiscussions, which the parameter builders later read for the parent folder id. init must
 * run first, because it sets the course id, organization flag and role that loads and parameter
 * maps depend on.
 */
package com.melnofen.android.coursediscussions;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.DiscussionGroupListItem;
import com.melnofen.android.coursediscussions.data.DiscussionListModel;
import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ContentTypeHelper;
import unnamed.DeleteDiscussionSubscriber;
import unnamed.DeleteDiscussionSubscriber2;
import unnamed.DeletePostSubscriber;
import unnamed.DiscussionsListSubscribe;
import unnamed.MultiModeSubscriber;
import unnamed.PresenterSubscriber2;
import unnamed.RetryCreateDiscussionOnSubscribe;
import unnamed.RetryCreateDiscussionSubscriber;
import unnamed.SubscriberDispatcher;
import unnamed.UpdateProgressOnSubscribe;

public class CourseDiscussionsPresenter extends BbPresenter<CourseDiscussionsViewer, CourseDiscussionsDataProvider> {
    /**
     * Stays null until onDiscussionListLoaded gets a non-null list model, so every reader falls
     * back to "" for the parent folder id before then.
     */
    public CourseDiscussions mCourseDiscussions;
    /**
     * Group and folder context start as "" and are overwritten by onDeleteDiscussion before each
     * delete job is created.
     */
    public String mGroupId = "";
    public String mParentFolderId = "";
    /**
     * Thread context is set only when a DISCUSSION item is deleted, so after a group delete these
     * still hold the previous thread's values.
     */
    public String mThreadId;
    public String mThreadContentId;
    public boolean mIsGradedThread;
    /**
     * Java runs field initializers in declaration order, so mLimit and mOffset copy 30 and 0 only
     * because these two are declared first; moving them below would copy 0 and 0.
     */
    public int defaultLimit = 30;
    public int defaultOffset = 0;
    public int mLimit = defaultLimit;
    public int mOffset = defaultOffset;
    public boolean mIsOrganization;
    public String mCourseId;
    public RoleMembershipType mRoleMembershipType;
    /**
     * In this class only addDeleteItem adds ids and nothing removes them, so a deleted id is
     * filtered out of every later list load.
     */
    public final ArrayList<String> deletedItemIds = new ArrayList<>();

    public CourseDiscussionsPresenter(CourseDiscussionsViewer courseDiscussionsViewer, CourseDiscussionsDataProvider provider) {
        super(courseDiscussionsViewer, provider);
    }

    /**
     * The role is passed to the data provider before any load starts so that the request can use
     * it. Both branches call getCourseDiscussion; a connected start passes false for
     * isFirstPagination and an offline start passes true through loadCourseDiscussions.
     */
    public void init(String courseId, boolean connected, boolean isOrganization, RoleMembershipType roleMembershipType) {
        mIsOrganization = isOrganization;
        mCourseId = courseId;
        mViewer.initView();
        mRoleMembershipType = roleMembershipType;
        getDataProvider().setRoleMembershipType(mRoleMembershipType);
        if (connected) {
            getCourseDiscussion(courseId, false);
        } else {
            loadCourseDiscussions(courseId);
        }
    }

    /**
     * Logs the start perf event that logLoadEnd pairs with under the same "course_discussions"
     * tag, then runs the list job off the main thread and hands its subscription to the inherited
     * subscribe.
     */
    public void getCourseDiscussion(String courseId, final boolean isFirstPagination) {
        mViewer.getLogger("course_discussions").perf("load_course_discussions_start", null);
        Subscription subscription = Observable.create(new DiscussionsListSubscribe(this, courseId, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber2(this, isFirstPagination, courseId, 1));
        subscribe(subscription);
    }

    /**
     * Same load as getCourseDiscussion with isFirstPagination fixed to true.
     */
    public void loadCourseDiscussions(String courseId) {
        getCourseDiscussion(courseId, true);
    }

    /**
     * The fields are written before the observable is created because the delete job and its
     * subscriber both receive this presenter. Items of any other type leave the previous values in
     * place.
     */
    public void onDeleteDiscussion(DiscussionBaseListItem discussionBaseListItem, final String discussionContentId) {
        if (discussionBaseListItem.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION_GROUP) {
            DiscussionGroupListItem discussionGroup = (DiscussionGroupListItem)discussionBaseListItem;
            mGroupId = discussionGroup.getId();
            mParentFolderId = discussionGroup.getParentFolderId();
        }
        if (discussionBaseListItem.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION) {
            DiscussionThreadListItem discussionThread = (DiscussionThreadListItem)discussionBaseListItem;
            mGroupId = discussionThread.getGroupId();
            // The parent folder comes from the loaded list model, not from the thread item, and is
            // "" before the first load.
            mParentFolderId = mCourseDiscussions == null ? "" : mCourseDiscussions.getParentFolderId();
            mThreadId = discussionBaseListItem.getId();
            mThreadContentId = discussionThread.getContentId();
            // A thread counts as graded whenever it carries any grade detail.
            mIsGradedThread = discussionBaseListItem.getGradeDetail() != null;
        }
        Subscription subscription = Observable.create(new DeletePostSubscriber(this, discussionContentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteDiscussionSubscriber(this, discussionContentId, 0));
        subscribe(subscription);
    }

    /**
     * Unlike getCourseDiscussion, this passes false to the list job, logs no start event and
     * dispatches results through SubscriberDispatcher.
     */
    @VisibleForTesting
    public void fetchCourseDiscussion(final String courseId) {
        Subscription subscription = Observable.create(new DiscussionsListSubscribe(this, courseId, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(8, this));
        subscribe(subscription);
    }

    public void loadNextCourseDiscussions(String courseId) {
        fetchCourseDiscussion(courseId);
    }

    public boolean isOrganization() {
        return mIsOrganization;
    }

    /**
     * Only stores the values; nothing here starts a reload.
     */
    public void setLimitOffset(int limit, int offset) {
        mLimit = limit;
        mOffset = offset;
    }

    /**
     * Returns null for a null item. For example, an ungraded thread in group g yields course_id,
     * is_organization, title, is_group, course_role_membership, group_id g, parent_folder_id,
     * thread_id, thread_content_id, is_graded_thread "false" and a DISCUSSION_THREAD content_type.
     */
    public Map<String, String> getStartDetailParams(String courseId, DiscussionBaseListItem discussionBaseListItem) {
        if (discussionBaseListItem == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("is_organization", String.valueOf(mIsOrganization));
        params.put("title", discussionBaseListItem.getName());
        params.put("is_group", String.valueOf(discussionBaseListItem.isGroup()));
        // Before init, or with a null role, the role is reported as BB_STUDENT.
        params.put("course_role_membership", mRoleMembershipType == null ? RoleMembershipType.BB_STUDENT.name() : mRoleMembershipType.name());
        // Only the first assigned group is passed on, even when several are assigned.
        if (discussionBaseListItem.getAssignedGroups() != null && discussionBaseListItem.getAssignedGroups().size() > 0) {
            params.put("assigned_group_id", discussionBaseListItem.getAssignedGroups().get(0).getGroupId());
        }
        // The two type blocks exclude each other; an item of any other type gets only the shared
        // keys above.
        if (discussionBaseListItem.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION_GROUP) {
            DiscussionGroupListItem discussionGroupListItem = (DiscussionGroupListItem)discussionBaseListItem;
            params.put("group_id", discussionGroupListItem.getId());
            params.put("parent_folder_id", discussionGroupListItem.getParentFolderId());
            // Grade detail decides between the graded and plain group content types written under
            // content_type.
            if (discussionBaseListItem.getGradeDetail() != null) {
                StringBuilder builder = new StringBuilder();
                ContentTypeHelper.appendAndPut(ContentType.GRADED_DISCUSSION_GROUP, builder, "", params, "content_type");
            } else {
                StringBuilder builder = new StringBuilder();
                ContentTypeHelper.appendAndPut(ContentType.DISCUSSION_GROUP, builder, "", params, "content_type");
            }
        }
        if (discussionBaseListItem.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION) {
            DiscussionThreadListItem discussionThreadListItem = (DiscussionThreadListItem)discussionBaseListItem;
            params.put("group_id", discussionThreadListItem.getGroupId());
            params.put("parent_folder_id", mCourseDiscussions == null ? "" : mCourseDiscussions.getParentFolderId());
            params.put("thread_id", discussionBaseListItem.getId());
            params.put("thread_content_id", discussionThreadListItem.getContentId());
            params.put("is_graded_thread", discussionBaseListItem.getGradeDetail() != null ? String.valueOf(true): String.valueOf(false));
            if (discussionBaseListItem.getGradeDetail() != null) {
                StringBuilder builder = new StringBuilder();
                ContentTypeHelper.appendAndPut(ContentType.GRADED_DISCUSSION_THREAD, builder, "", params, "content_type");
            } else {
                StringBuilder builder = new StringBuilder();
                ContentTypeHelper.appendAndPut(ContentType.DISCUSSION_THREAD, builder, "", params, "content_type");
            }
        }
        return params;
    }

    /**
     * Parameters for a new, ungraded, non-anonymous discussion outside any group; only the parent
     * folder depends on loaded data.
     */
    public Map<String, String> getStartThreadParams(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("is_organization", String.valueOf(mIsOrganization));
        params.put("group_id", "");
        params.put("parent_folder_id", mCourseDiscussions != null ? mCourseDiscussions.getParentFolderId() : "");
        params.put("allows_anonymous", String.valueOf(false));
        params.put("is_graded_group", String.valueOf(false));
        params.put("is_create_discussion", String.valueOf(true));
        return params;
    }

    /**
     * Only DISCUSSION items open the response thread component; every other type, groups included,
     * opens the group component.
     */
    public void startDetail(String courseId, DiscussionBaseListItem discussionBaseListItem) {
        if (discussionBaseListItem == null) {
            return;
        }
        String targetClass;
        if (discussionBaseListItem.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION) {
            targetClass = "course_discussion_response_thread";
        } else {
            targetClass = "course_discussion_group";
        }
        mViewer.startComponent(targetClass, getStartDetailParams(courseId, discussionBaseListItem), false);
    }

    /**
     * Opens the same component as a thread detail, but the is_create_discussion flag from
     * getStartThreadParams marks it as a new discussion.
     */
    public void startThread(String courseId) {
        mViewer.startComponent("course_discussion_response_thread", getStartThreadParams(courseId), false);
    }

    /**
     * The title goes to both the job and the subscriber, and the subscriber is built with mode 1
     * here and mode 0 in onDeleteDiscussion.
     */
    public void onDeleteDiscussionContent(final String discussionTitle, final boolean isGradedDiscussion) {
        Subscription subscription = Observable.create(new DeleteDiscussionSubscriber2(this, discussionTitle, isGradedDiscussion))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteDiscussionSubscriber(this, discussionTitle, 1));
        subscribe(subscription);
    }

    public void retryCreateDiscussion(RetryContentType retryContentType) {
        Subscription subscription = Observable.create(new RetryCreateDiscussionOnSubscribe(this, retryContentType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetryCreateDiscussionSubscriber(this, retryContentType));
        subscribe(subscription);
    }

    /**
     * The requested state also goes to the subscriber, so the result handler knows which state was
     * attempted.
     */
    public void updateProgressTrackerStateChanged(String courseId, String contentId, ProgressTrackerState progressTrackerState, boolean isDiscussionCreator) {
        Subscription subscription = Observable.create(new UpdateProgressOnSubscribe(this, courseId, contentId, progressTrackerState, isDiscussionCreator))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeSubscriber(6, this, progressTrackerState));
        subscribe(subscription);
    }

    /**
     * Shows the offline state by sending an OFFLINE CommonException through the viewer's normal
     * error path.
     */
    public void showOfflineBar() {
        mViewer.handleError(new CommonException(CommonError.OFFLINE));
    }

    public void addDeleteItem(String deleteItemId) {
        deletedItemIds.add(deleteItemId);
    }

    /**
     * A null model only shows the skeleton and leaves mCourseDiscussions unchanged. Add-new is
     * shown only when threads can be created and the course is open; otherwise hideAddNew is told
     * whether the course is closed.
     */
    public static void onDiscussionListLoaded(CourseDiscussionsPresenter presenter, DiscussionListModel discussions) {
        final ArrayList<String> deletedItemIds = presenter.deletedItemIds;
        if(discussions == null) {
            presenter.mViewer.showSkeletonLoading();
            return;
        }
        CourseDiscussions courseDiscussionsModel = discussions.getCourseDiscussionsModel();
        if(courseDiscussionsModel.isCanBeCreateThread() && !courseDiscussionsModel.isIsCourseClosed()) {
            presenter.mViewer.showAddNew();
        } else {
            presenter.mViewer.hideAddNew(courseDiscussionsModel.isIsCourseClosed());
        }

        // An empty list goes straight to showEmpty. If filtering removes every item,
        // showDiscussionListModel is still called, with an empty list.
        if(CollectionUtil.isEmpty(courseDiscussionsModel.getBaseListItemList())) {
            presenter.mViewer.showEmpty();
        } else {
            // For example, ids A, B, C with B in deletedItemIds leaves A and C.
            ArrayList<DiscussionBaseListItem> filtered = new ArrayList<>();
            for(DiscussionBaseListItem item : courseDiscussionsModel.getBaseListItemList()) {
                // Skip items that were deleted locally
                if(!deletedItemIds.isEmpty() && deletedItemIds.contains(item.getId())) {
                    continue;
                }
                filtered.add(item);
            }
            // The model's own list is replaced, so mCourseDiscussions below keeps the filtered
            // items.
            courseDiscussionsModel.setBaseListItemList(filtered);
            presenter.mViewer.showDiscussionListModel(courseDiscussionsModel, discussions.getPagingModel());
        }
        presenter.mCourseDiscussions = courseDiscussionsModel;
    }

    /**
     * Only a failed update reaches the viewer; it resets the tracker state before the general
     * error message is shown.
     */
    public static void onProgressTrackerResult(CourseDiscussionsPresenter presenter, Boolean successful) {
        if(!successful) {
            presenter.mViewer.updateProgressTrackerState();
            presenter.mViewer.showError(new CommonException(CommonError.GENERAL).getMessage());
        }
    }

    public static void logLoadEnd(CourseDiscussionsPresenter presenter) {
        presenter.mViewer.getLogger("course_discussions").perf("load_course_discussions_end", null);
    }
}
