/*
 * Builds and drives the screen that lists the threads of a course discussion group. It loads the
 * group on an IO thread through Rx observables and delivers results on the main thread. It then
 * turns the loaded CourseDiscussionGroup into a flat list of ThreadListItemData rows (grading
 * details, feedback, description, a header with threads, or an illustration) and hands that list
 * to the viewer. The loaded group, the row list and the delete tracking map are shared state: the
 * id lookups and click handlers read courseDiscussionGroup and threadListItems, so they need a
 * group already stored by showLoadedDiscussionGroup. Threads whose ids are in the delete tracking
 * map are left out of both the rendered list and the thread count, and the expansion flags survive
 * recreation through onSaveState and onViewPrepared.
 */
package com.melnofen.android.coursediscussiongroup;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussiongroup.model.DiscussionBaseListItem;
import com.melnofen.android.coursediscussiongroup.model.DiscussionBaseListItemType;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGroupGradeDetail;
import com.melnofen.android.coursediscussiongroup.model.DiscussionThreadListItem;
import com.melnofen.android.coursediscussiongroup.viewdata.GroupedThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DeleteDiscussionContentOnSubscribe;
import unnamed.UpdateProgressTrackerSubscribe;
import unnamed.PresenterSubscriber;
import unnamed.DiscussionGroupOnSubscribe;
import unnamed.PresenterSubscriber2;
import unnamed.DeleteDiscussionSubscribe;
import unnamed.MultiModeSubscriber;
import unnamed.RetryContentSubscriber;
import unnamed.RetryCreateDiscussionSubscribe;
import unnamed.SubscriberDispatcher;

public class CourseDiscussionGroupPresenter extends BbPresenter<CourseDiscussionGroupViewer, CourseDiscussionGroupDataProvider>
{
    /**
     * Identity of the group, fixed at construction; when groupId is empty, parentFolderId stands
     * in for it when reporting description expansion.
     */
    public final String courseId;
    public final String groupId;
    public final String parentFolderId;
    public final boolean isGraded;
    public final boolean isOrganization;
    /**
     * Last group stored by showLoadedDiscussionGroup; null until a load succeeds, which
     * onViewPrepared uses to choose between fetching and redrawing.
     */
    public CourseDiscussionGroup courseDiscussionGroup;
    /**
     * Expansion flag for the feedback comment row, saved and restored through the bundle.
     */
    public boolean commentExpanded;
    /**
     * Copied from each loaded group and forwarded when starting a new thread.
     */
    public boolean allowAttachment;
    /**
     * Expansion flag for the description row, saved and restored through the bundle; the overall
     * grade row also takes its expansion from it.
     */
    public boolean descriptionExpanded;
    /**
     * Rows currently shown, rebuilt as a new list on each showLoadedDiscussionGroup; positions
     * given to onThreadItemClicked index into this list.
     */
    public ArrayList threadListItems;
    /**
     * Thread targeted by the delete dialog; showDeleteDialog sets it for unsent items and reads
     * its reply count to pick the message.
     */
    public DiscussionThreadListItem selectedThread;
    public RoleMembershipType roleMembershipType;
    /**
     * Maps item id to its ThreadListItemData while a delete is pending; any id present here is
     * hidden from the list and from the thread count.
     */
    public final HashMap deleteTrackingMap = new HashMap();

    public CourseDiscussionGroupPresenter(CourseDiscussionGroupViewer viewer, CourseDiscussionGroupDataProvider dataProvider, String courseId, String groupId, String parentFolderId, boolean isGraded, boolean isOrganization)
    {
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.groupId = groupId;
        this.parentFolderId = parentFolderId;
        this.isGraded = isGraded;
        this.isOrganization = isOrganization;
    }

    // Reports a failed progress tracker update to the viewer.
    public static void onProgressTrackerStateUpdated(CourseDiscussionGroupPresenter presenter, Boolean isSuccess)
    {
        if(!isSuccess)
        {
            // Refreshes the tracker display first, then shows a general error message.
            presenter.mViewer.updateProgressTrackerState();
            presenter.mViewer.showError((new CommonException(CommonError.GENERAL)).getMessage());
        }
    }

    // Marks the end of the discussion group load in the performance log.
    public static void logLoadDiscussionGroupEnd(CourseDiscussionGroupPresenter presenter)
    {
        presenter.mViewer.getLogger("course_discussion_group").perf("load_discussion_group_end", null);
    }

    /**
     * Keyed by item id, so adding the same id again replaces the earlier data.
     */
    public void addDeleteTrackingMap(ThreadListItemData data)
    {
        deleteTrackingMap.put(data.getId(), data);
    }

    /**
     * Loads the group on an IO thread with the on-subscribe flag set to false and delivers it on
     * the main thread. Unlike getCourseDiscussionGroup, it logs no start mark and does not pass
     * the subscription to subscribe().
     */
    public void fetchCourseDiscussionGroup()
    {
        Observable.create(new DiscussionGroupOnSubscribe(this, false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberDispatcher(6, this));
    }

    /**
     * Logs the start mark, then loads with the on-subscribe flag set to true and hands
     * fromPullToRefresh to the main-thread subscriber.
     */
    public void getCourseDiscussionGroup(final boolean fromPullToRefresh)
    {
        mViewer.getLogger("course_discussion_group").perf("load_discussion_group_start", null);
        Observable.create(new DiscussionGroupOnSubscribe(this, true)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PresenterSubscriber(this, fromPullToRefresh, 0));
    }

    /**
     * Applies the same filter as the thread branch of showLoadedDiscussionGroup, so the count
     * matches the rendered threads. Example: four items, one of them not a thread, one mapping to
     * null and one in the delete map, gives 1. Requires a loaded group.
     */
    public int getCurrentThreadsCount(Context context)
    {
        int count = 0;
        DiscussionBaseListItem discussionBaseListItem;
        for(Iterator iterator = courseDiscussionGroup.getItems().iterator(); iterator.hasNext();)
        {
            discussionBaseListItem = (DiscussionBaseListItem)iterator.next();
            if(!(discussionBaseListItem instanceof DiscussionThreadListItem))
                continue;
            ThreadListItemData data = ThreadListItemData.createListItemDataForThread(courseDiscussionGroup, (DiscussionThreadListItem)discussionBaseListItem, context, isOrganization, courseId);
            if(data != null && !isDeleteInProgress(data))
                count++;
        }

        return count;
    }

    /**
     * Builds the file view component URI scoped to this course and group.
     */
    public String getFileViewUri(String fileId)
    {
        return CourseDiscussionGroupComponent.FileView.componentUri(fileId, courseId, groupId, isOrganization);
    }

    @VisibleForTesting
    public boolean getIsAllowsAnonymousParameter()
    {
        return courseDiscussionGroup.isAllowsAnonymous();
    }

    /**
     * Stops at the first Discussion-type thread with the given id and reports whether it has grade
     * detail; empty items or no match give false.
     */
    @VisibleForTesting
    public boolean getIsThreadGradedParameter(String threadContentId)
    {
        boolean isThreadGraded = false;
        List threadListItems = courseDiscussionGroup.getItems();
        DiscussionThreadListItem threadListItem;
        if(CollectionUtil.isNotEmpty(threadListItems))
        {
            for(Iterator iterator = threadListItems.iterator(); iterator.hasNext();)
            {
                Object item = iterator.next();
                if(!(item instanceof DiscussionThreadListItem))
                    continue;
                threadListItem = (DiscussionThreadListItem)item;
                if(threadListItem.getItemType() == DiscussionBaseListItemType.Discussion && threadListItem.getId().equals(threadContentId))
                {
                    if(threadListItem.getGradeDetail() != null)
                        isThreadGraded = true;
                    break;
                }
            }

        }
        return isThreadGraded;
    }

    /**
     * Returns the group id of the first Discussion-type thread whose id matches, or an empty
     * string when none does.
     */
    @VisibleForTesting
    public String getItemGroupIdParameter(String threadContentId)
    {
        String groupId = "";
        List threadListItems = courseDiscussionGroup.getItems();
        if(CollectionUtil.isNotEmpty(threadListItems))
        {
            for(Iterator iterator = threadListItems.iterator(); iterator.hasNext();)
            {
                Object item = iterator.next();
                if(!(item instanceof DiscussionThreadListItem))
                    continue;
                DiscussionThreadListItem threadListItem = (DiscussionThreadListItem)item;
                if(threadListItem.getItemType() == DiscussionBaseListItemType.Discussion && threadListItem.getId().equals(threadContentId))
                {
                    groupId = threadListItem.getGroupId();
                    break;
                }
            }

        }
        return groupId;
    }

    /**
     * Modal URI to the response thread component in permission-settings mode; the anonymous and
     * create-discussion flags are always sent as false.
     */
    public String getPermissionSettingsUri()
    {
        HashMap<String, String> urlParamMap = new HashMap<>();
        urlParamMap.put("course_id", courseId);
        urlParamMap.put("group_id", groupId);
        urlParamMap.put("parent_folder_id", parentFolderId);
        urlParamMap.put("is_graded_group", String.valueOf(isGraded));
        urlParamMap.put("allows_anonymous", String.valueOf(false));
        urlParamMap.put("is_organization", String.valueOf(isOrganization));
        urlParamMap.put("is_create_discussion", String.valueOf(false));
        urlParamMap.put("is_permission_settings", String.valueOf(true));
        return ComponentURI.buildUri("course_discussion_response_thread", Component.Mode.MODAL, urlParamMap);
    }

    /**
     * Same lookup as getItemGroupIdParameter, but it returns the thread's content id; an empty
     * string when nothing matches.
     */
    public String getThreadContentIdParameter(String threadContentId)
    {
        String contentId = "";
        List threadListItems = courseDiscussionGroup.getItems();
        if(CollectionUtil.isNotEmpty(threadListItems))
        {
            for(Iterator iterator = threadListItems.iterator(); iterator.hasNext();)
            {
                Object item = iterator.next();
                if(!(item instanceof DiscussionThreadListItem))
                    continue;
                DiscussionThreadListItem threadListItem = (DiscussionThreadListItem)item;
                if(threadListItem.getItemType() == DiscussionBaseListItemType.Discussion && threadListItem.getId().equals(threadContentId))
                {
                    contentId = threadListItem.getContentId();
                    break;
                }
            }

        }
        return contentId;
    }

    public boolean isDeleteInProgress(ThreadListItemData data)
    {
        // Membership by item id; the isEmpty test short-circuits the usual case where no delete is
        // pending.
        return !deleteTrackingMap.isEmpty() && deleteTrackingMap.containsKey(data.getId());
    }

    public boolean isOrganization()
    {
        return isOrganization;
    }

    /**
     * Stores the flag and applies it to the first COMMENT row only; the loop stops there.
     */
    public void onCommentShowMoreClicked(boolean expandedMode)
    {
        commentExpanded = expandedMode;
        ThreadListItemData listItem;
        for(int i = 0; i < CollectionUtil.size(threadListItems); i++)
        {
            listItem = (ThreadListItemData)threadListItems.get(i);
            if(listItem.getThreadListItemType() == ThreadListItemType.COMMENT)
            {
                listItem.setContentExpanded(expandedMode);
                break;
            }
        }

    }

    public void onDeleteDiscussion(final ThreadListItemData itemData, final String groupId, final boolean isUnsent)
    {
        // Runs the delete on an IO thread and gives isUnsent and the item to the main-thread
        // result subscriber; the subscription is passed to subscribe().
        subscribe(Observable.create(new DeleteDiscussionSubscribe(this, itemData, groupId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PresenterSubscriber2(this, isUnsent, itemData, 0)));
    }

    public void onDeleteDiscussionContent(final String discussionId, boolean isLastContent)
    {
        // Deletes the content on an IO thread; the discussion id also goes to the result
        // subscriber so the outcome can be tied to it.
        subscribe(Observable.create(new DeleteDiscussionContentOnSubscribe(this, discussionId, isLastContent)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiModeSubscriber(5, this, discussionId)));
    }

    public void onDescriptionExpanded(boolean isExpanded, int extraItemSize)
    {
        // Keyed by groupId, or by parentFolderId when groupId is empty.
        getDataProvider().onExpandCallback(courseId, StringUtil.isEmpty(groupId) ? parentFolderId : groupId, isExpanded, extraItemSize);
    }

    /**
     * Mirror of onCommentShowMoreClicked for the first DESCRIPTION row.
     */
    public void onDescriptionShowMoreClicked(boolean expandedMode)
    {
        descriptionExpanded = expandedMode;
        ThreadListItemData listItem;
        for(int i = 0; i < CollectionUtil.size(threadListItems); i++)
        {
            listItem = (ThreadListItemData)threadListItems.get(i);
            if(listItem.getThreadListItemType() == ThreadListItemType.DESCRIPTION)
            {
                listItem.setContentExpanded(expandedMode);
                break;
            }
        }

    }

    /**
     * Looks up the thread's group id and content id in the loaded group by the row's id, adds the
     * anonymity setting and the row's title and description, and asks the viewer to open the
     * editor. The content id is passed for both threadId and threadContentId.
     */
    public void onEditForumThreadClicked(ThreadListItemData itemData)
    {
        CourseDiscussionGroupViewer courseDiscussionGroupViewer = mViewer;
        String itemGroupId = getItemGroupIdParameter(itemData.getId());
        String contentId = getThreadContentIdParameter(itemData.getId());
        String contentId1 = getThreadContentIdParameter(itemData.getId());
        boolean isAllowsAnonymous = getIsAllowsAnonymousParameter();
        String name = itemData.getPrimaryInfo().getDisplayString();
        String desc = itemData.getExtraDescription();
        courseDiscussionGroupViewer.editForumThread(courseId, itemGroupId, contentId, contentId1, isGraded, isAllowsAnonymous, isOrganization, name, desc);
    }

    public void onGradeCriteriaItemClicked()
    {
        // Reached from the grading criteria row, which showLoadedDiscussionGroup adds only when
        // grade detail with a criteria id exists.
        mViewer.openGradingCriteriaPage(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradingCriteriaId());
    }

    public void onSaveState(Bundle savedState)
    {
        // A null bundle is ignored; the keys must match those read in onViewPrepared.
        if(savedState != null)
        {
            savedState.putBoolean("saved_state_comment_expanded", commentExpanded);
            savedState.putBoolean("saved_state_description_expanded", descriptionExpanded);
        }
    }

    /**
     * Forwards the group's identity, grading, anonymity and attachment settings to the new-thread
     * flow; the anonymity lookup needs a loaded group.
     */
    public void onStartNewThreadClicked()
    {
        CourseDiscussionGroupViewer courseDiscussionGroupViewer = mViewer;
        String currentCourseId = courseId;
        String currentGroupId = groupId;
        String currentParentFolderId = parentFolderId;
        boolean graded = isGraded;
        boolean isAllowsAnonymous = getIsAllowsAnonymousParameter();
        boolean organization = isOrganization;
        boolean attachmentAllowed = allowAttachment;
        courseDiscussionGroupViewer.startNewThread(currentCourseId, currentGroupId, currentParentFolderId, graded, isAllowsAnonymous, organization, attachmentAllowed);
    }

    public void onThreadItemClicked(int position)
    {
        // Out-of-range positions are ignored, and so are null, disabled, unclickable or non-THREAD
        // rows, so headers and illustrations never open a thread.
        if(position >= 0 && position < CollectionUtil.size(threadListItems))
        {
            ThreadListItemData listItem = (ThreadListItemData)threadListItems.get(position);
            if(listItem != null && listItem.isEnable() && listItem.isClickable() && listItem.getThreadListItemType() == ThreadListItemType.THREAD)
            {
                CourseDiscussionGroupViewer courseDiscussionGroupViewer = mViewer;
                String itemGroupId = getItemGroupIdParameter(listItem.getId());
                String id = listItem.getId();
                String contentId = getThreadContentIdParameter(listItem.getId());
                // A row without primary info opens with an empty title.
                String title = listItem.getPrimaryInfo() == null ? "" : listItem.getPrimaryInfo().getDisplayString();
                boolean threadGraded = getIsThreadGradedParameter(listItem.getId());
                // True when the group has no grade detail; passed to openThread as its isUngraded
                // argument.
                boolean courseDiscussionGroupGraded = courseDiscussionGroup.getDiscussionGroup().getGradeDetail() == null;
                courseDiscussionGroupViewer.openThread(courseId, itemGroupId, parentFolderId, id, contentId, title, threadGraded, courseDiscussionGroupGraded, isOrganization);
            }
        }
    }

    public void onViewPrepared(Bundle savedState, RoleMembershipType roleMembershipType)
    {
        this.roleMembershipType = roleMembershipType;
        getDataProvider().setRoleMembershipType(roleMembershipType);
        // Flags are restored before any rows are built, so the rebuilt rows pick them up.
        if(savedState != null)
        {
            commentExpanded = savedState.getBoolean("saved_state_comment_expanded");
            descriptionExpanded = savedState.getBoolean("saved_state_description_expanded");
        }
        // Nothing loaded yet: fetch, flagged as pull-to-refresh. Otherwise the kept group is
        // redrawn without a network call.
        if(courseDiscussionGroup == null)
            getCourseDiscussionGroup(true);
        else
            showLoadedDiscussionGroup(courseDiscussionGroup);
    }

    /**
     * Removing an id that is absent does nothing.
     */
    public void removeFromDeleteMap(ThreadListItemData data)
    {
        deleteTrackingMap.remove(data.getId());
    }

    public void retryCreateDiscussion(final RetryContentType retryContentType)
    {
        // The retry type goes both to the background work and to the result subscriber.
        subscribe(Observable.create(new RetryCreateDiscussionSubscribe(this, retryContentType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetryContentSubscriber(this, retryContentType)));
    }

    /**
     * For unsent items the dialog gets a seed id, "seed_" plus the item id (id 42 gives seed_42),
     * and selectedThread becomes the last thread in the group with that id. For sent items itemId
     * stays null and selectedThread keeps its earlier value. The message depends on whether that
     * thread has replies.
     */
    public void showDeleteDialog(ThreadListItemData itemData, boolean isUnsent)
    {
        String itemId = null;
        if(isUnsent)
        {
            itemId = (new StringBuilder("seed_")).append(itemData.getId()).toString();
            for(int i = 0; i < CollectionUtil.size(courseDiscussionGroup.getItems()); i++)
                if(courseDiscussionGroup.getItems().get(i) instanceof DiscussionThreadListItem && courseDiscussionGroup.getItems().get(i).getId().equals(itemData.getId()))
                    selectedThread = courseDiscussionGroup.getItems().get(i);

        }
        int titleResId = R.string.bbcourse_discussion_group_dialog_delete_thread_title;
        int messageResId;
        if(selectedThread.getTotalCommentCount() > 0)
            messageResId = R.string.bbcourse_discussion_group_dialog_delete_thread_desc_with_replies;
        else
            messageResId = R.string.bbcourse_discussion_group_dialog_delete_thread_desc_with_no_replies;
        mViewer.showDeleteDialog(titleResId, messageResId, false, itemId, itemData);
    }

    public void showOfflineBar()
    {
        // Passes an offline error with default handling enabled.
        mViewer.handleError(new CommonException(CommonError.OFFLINE), true);
    }

    public void updateProgressTrackerStateChanged(final String contentId, final String itemId, final ProgressTrackerState state, boolean isUltra)
    {
        // The new state also goes to the result subscriber, which receives the outcome on the main
        // thread.
        subscribe(Observable.create(new UpdateProgressTrackerSubscribe(this, contentId, itemId, state, isUltra)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiModeSubscriber(4, this, state)));
    }

    /**
     * Appends a non-clickable header row. Ultra courses use the discussions string and others the
     * threads string, with size formatted into it.
     */
    public final void addListHeader(Resources resources, int size)
    {
        ThreadListItemData itemData = new ThreadListItemData(ThreadListItemType.HEADER_THREADS);
        itemData.setClickable(false);
        String listHeaderString = CommonUtil.isUltra(courseId) ? String.format(resources.getString(R.string.bbcourse_discussion_group_list_header_discussions), new Object[] {
            Integer.valueOf(size)
        }) : String.format(resources.getString(R.string.bbcourse_discussion_group_list_header_threads), new Object[] {
            Integer.valueOf(size)
        });
        itemData.setExtraDescription(listHeaderString);
        threadListItems.add(itemData);
    }

    public final boolean hasGradedDate()
    {
        // True only when grade detail exists with a graded date above 0; a missing discussion
        // group or grade detail gives false.
        return courseDiscussionGroup.getDiscussionGroup() != null && courseDiscussionGroup.getDiscussionGroup().getGradeDetail() != null && courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradedDate() > 0L;
    }

    /**
     * Rebuilds the rows in a fixed order: overall grade, feedback comment, grouped grading
     * details, description, then a header with threads or an illustration alone. It then passes
     * them to the viewer.
     */
    public final void showLoadedDiscussionGroup(CourseDiscussionGroup discussion)
    {
        // A null group shows the skeleton. With no discussion group the method returns before
        // storing anything, so the previous group stays.
        if(discussion == null)
            mViewer.showSkeletonLoading();
        if(discussion == null || discussion.getDiscussionGroup() == null)
        {
            Logr.error((new StringBuilder("Invalid discussion group data when loading finished! ")).append(discussion).toString());
            return;
        }
        courseDiscussionGroup = discussion;
        Context context = mViewer.getResourceContext();
        Resources resources = context.getResources();
        allowAttachment = discussion.isAllowAttachment();
        // A new list each time, so earlier rows and their per-row expansion states are discarded.
        threadListItems = new ArrayList();
        DiscussionGroupGradeDetail gradeDetail = courseDiscussionGroup.getDiscussionGroup().getGradeDetail();
        boolean isGroupOrganization = isOrganization;
        if(gradeDetail != null)
        {
            // Due date, max score and grading criteria rows go inside this grouped row, not the
            // top list; it is appended after the overall grade and feedback rows even though it is
            // created first.
            GroupedThreadListItemData gradedThreadListItemData = new GroupedThreadListItemData(ThreadListItemType.GRADING_DETAILS);
            gradedThreadListItemData.setContentExpanded(courseDiscussionGroup.isGradeExpandedStatus());
            // Added only for students, with grade info on a graded group.
            if(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradeInfo() != null && CommonUtil.isStudent() && courseDiscussionGroup.getDiscussionGroup().getGradeDetail().isGraded())
            {
                ThreadListItemData overallThreadListItemData = new ThreadListItemData(ThreadListItemType.OVERALL_GRADE);
                overallThreadListItemData.setClickable(false);
                overallThreadListItemData.setContentExpanded(descriptionExpanded);
                threadListItems.add(overallThreadListItemData);
            }
            if(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getComment() != null)
            {
                ThreadListItemData adapterData = ThreadListItemData.createListItemDataForComment(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getComment(), resources, isGroupOrganization);
                adapterData.setClickable(false);
                adapterData.setContentExpanded(courseDiscussionGroup.isFeedbackExpandedStatus());
                threadListItems.add(adapterData);
            }
            // A due date of 0 adds no row.
            if(courseDiscussionGroup.getDiscussionGroup().getDueDate() != 0L)
            {
                ThreadListItemData adapterDataForDueDate = ThreadListItemData.createListItemDataForDueDate(courseDiscussionGroup.getDiscussionGroup().getDueDate(), resources);
                adapterDataForDueDate.setClickable(false);
                gradedThreadListItemData.getGroupedThreadList().add(adapterDataForDueDate);
            }
            if(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradeInfo() != null)
            {
                ThreadListItemData adapterDataForPointPossible = ThreadListItemData.createListItemDataForMaxScore(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradeInfo(), resources);
                adapterDataForPointPossible.setClickable(false);
                gradedThreadListItemData.getGroupedThreadList().add(adapterDataForPointPossible);
            }
            if(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradingCriteriaId() != null)
            {
                ThreadListItemData gradingThreadListItemData = ThreadListItemData.createListItemDataForGradingCriteria(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradingCriteriaId(), resources);
                gradingThreadListItemData.setContentExpanded(courseDiscussionGroup.isGradeExpandedStatus());
                gradedThreadListItemData.getGroupedThreadList().add(gradingThreadListItemData);
            }
            threadListItems.add(gradedThreadListItemData);
        }
        String groupDescription = courseDiscussionGroup.getDiscussionGroup().getDesc();
        if(!StringUtil.isEmpty(groupDescription))
        {
            // Ultra courses take the expansion from isDescriptionExpanded, others from
            // isContentExpandedStatus.
            ThreadListItemData threadDescriptionThreadListItemData = ThreadListItemData.createListItemDataForDescription(groupDescription, courseId, CommonUtil.isUltra(courseId) ? courseDiscussionGroup.isDescriptionExpanded() : courseDiscussionGroup.isContentExpandedStatus());
            threadDescriptionThreadListItemData.setClickable(false);
            threadListItems.add(threadDescriptionThreadListItemData);
        }
        // true when an illustration is shown instead of the thread list
        boolean illustrationMode;
        // Empty items, creation allowed and no graded date give an illustration under a zero-count
        // header; the first-response variant wins when the group requires a first thought.
        if(CollectionUtil.isEmpty(courseDiscussionGroup.getItems()) && courseDiscussionGroup.isRequiresFirstThought() && courseDiscussionGroup.isCanCreateThread() && !hasGradedDate())
        {
            addListHeader(resources, 0);
            ThreadListItemData itemData = new ThreadListItemData(ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION);
            itemData.setClickable(false);
            threadListItems.add(itemData);
            illustrationMode = true;
        } else
        if(CollectionUtil.isEmpty(courseDiscussionGroup.getItems()) && courseDiscussionGroup.isCanCreateThread() && !hasGradedDate())
        {
            addListHeader(resources, 0);
            ThreadListItemData mItemData = new ThreadListItemData(ThreadListItemType.NO_THREAD_ILLUSTRATION);
            mItemData.setClickable(false);
            threadListItems.add(mItemData);
            illustrationMode = true;
        } else
        if(!CollectionUtil.isEmpty(courseDiscussionGroup.getItems()) || courseDiscussionGroup.isCanCreateThread() && !hasGradedDate())
        {
            ArrayList discussionThreads = new ArrayList();
            for(Iterator iterator = courseDiscussionGroup.getItems().iterator(); iterator.hasNext();)
            {
                DiscussionBaseListItem item = (DiscussionBaseListItem)iterator.next();
                if(item instanceof DiscussionThreadListItem)
                {
                    ThreadListItemData threadItemData = ThreadListItemData.createListItemDataForThread(courseDiscussionGroup, (DiscussionThreadListItem)item, context, isGroupOrganization, courseId);
                    if(threadItemData != null && !isDeleteInProgress(threadItemData))
                        discussionThreads.add(threadItemData);
                }
            }

            // The count is taken after filtering, so it excludes pending deletes and items without
            // row data, and can read 0.
            addListHeader(resources, discussionThreads.size());
            threadListItems.addAll(discussionThreads);
            illustrationMode = false;
        } else
        {
            // This case gets no header row.
            ThreadListItemData mItemData = new ThreadListItemData(ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD);
            mItemData.setClickable(false);
            threadListItems.add(mItemData);
            illustrationMode = true;
        }
        // isClosed is passed as viewOnly, and the grade model is null when there is no grade
        // detail.
        mViewer.showDiscussionThreads(courseDiscussionGroup.getDiscussionGroup().getName(), threadListItems, courseDiscussionGroup.isCanCreateThread(), courseDiscussionGroup.isClosed(), illustrationMode, courseDiscussionGroup.getDiscussionGroup().getGradeDetail() != null ? courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradeModel() : null, courseDiscussionGroup.isIsProgressTrackingEnabled());
    }

}
