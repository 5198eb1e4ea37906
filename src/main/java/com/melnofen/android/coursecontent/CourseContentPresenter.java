/*
 * Drives a course content list screen. It loads a course outline or folder on an IO thread and
 * hands the result to subscribers on the Android main thread, filters the loaded items by title,
 * and builds the offline menu. It also turns a tapped item into a component name plus a string
 * parameter map, which the viewer then starts. Taps enter through handleItemClick, which may start
 * a re-download, a learning-module opened update or a document detail fetch before it reaches
 * checkFlow; checkCourseLinkFlow turns a course link into a new item of the referenced type and
 * sends it back through checkFlow. The ids, type, detail state, role, organization flag and
 * extension filter stored by init are read by later loads, navigation and getContentSettingsUri,
 * so init has to run first. A non-empty extension filter hides the offline menu, and tapping a
 * document ends the screen with its file name and URL instead of opening it.
 */
package com.melnofen.android.coursecontent;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.android.coursecontent.util.ContentItemUIUtil;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseContentLoader;
import unnamed.CourseContentJoinListener;
import unnamed.CourseCollabSessionSubscribe;
import unnamed.CourseContentRetryOnSubscribe;
import unnamed.CourseLinkDetailRequest;
import unnamed.CollabSessionSubscribe;
import unnamed.DeleteAllOnSubscribe;
import unnamed.DocumentFetchSubscriber;
import unnamed.DueEventFunctions;
import unnamed.ErrorLogAction;
import unnamed.MultiModeSubscriber;
import unnamed.MultiModeSubscriber2;
import unnamed.NewContentIndicatorRemover;
import unnamed.PresenterHolder;
import unnamed.PresenterResultHandler;
import unnamed.ProgressUpdateOnSubscribe;
import unnamed.RetryCourseContentAction;
import unnamed.SubscriberDispatcher;

/**
 * The generic parameters bind the base presenter to the course content viewer and data provider.
 * mViewer, getViewer(), getDataProvider(), subscribe(...) and lock are not declared here, so they
 * come from the base class.
 */
@Instrumented
public class CourseContentPresenter extends BbPresenter<CourseContentViewer, CourseContentDataProvider> {

    /**
     * Read by retryUpdatedDownloads, both before and during its loop; while false, no item with an
     * available update is re-downloaded automatically.
     */
    public boolean autoSyncOn;
    /**
     * Written only through setCanRefresh and read through isCanRefresh.
     */
    public boolean canRefresh;
    public boolean forceReload;
    /**
     * When true, opening a link, SCORM (non-gradable, supported), single-file document or LTI item
     * may mark it started through startProgressTrackerIfNone. The flag is also passed to the list
     * view in updateFilterList.
     */
    public boolean progressTrackingEnabled;
    /**
     * Paging values; mLimit and mOffset are written together by setLimitOffset.
     */
    public int mDefaultOffset = 0;
    public int mLimit;
    public int mOffset;
    /**
     * Full source list for updateFilterList. It is raw-typed and cast to a ContentItem list when
     * filtering; while it is null, filtering does nothing.
     */
    public ArrayList filteredItems;
    public ContentType contentType;
    public NeedLoadDetailState loadDetailState;
    public RoleMembershipType roleMembershipType;
    /**
     * Null or empty means the screen shows the course outline root, which decides which
     * newness-removal call removeNewContentIndicators makes.
     */
    public String contentId;
    /**
     * Null or empty puts the screen in normal browsing mode. When non-empty, the offline menu is
     * suppressed, items skip the update re-download, and checkFlow sends the values as a JSON
     * array string.
     */
    public List extensionFilter;
    public String courseId;
    /**
     * Component chosen by the latest checkFlow call; each navigation overwrites it before it is
     * started.
     */
    public String componentName;
    /**
     * Set by updateConditionalAvailability. Together with a LEARNINGMODULE screen type, these two
     * flags decide whether handleItemClick reports an item as opened.
     */
    public boolean isSequential;
    public boolean isSequentialVisible;
    public boolean courseClosed;
    /**
     * Passed on as "is_organization" in navigation parameters, and used in newness removal,
     * progress updates and the settings URI.
     */
    protected boolean mIsOrganization;
    public boolean mIsCourseClosed;

    /**
     * Latest loaded content. It is null until a load delivers one, and menus, filtering and
     * MY_GRADES routing read it.
     */
    public CourseContent courseContent;
    public CourseContentDataProvider contentDataProvider;

    public boolean contentLoaded;
    public boolean outlineTypesWithConditionalAvailability;
    public boolean sortOrder;

    /**
     * Both arguments are cast, so a viewer or provider of another type fails here with
     * ClassCastException. The provider is also kept in contentDataProvider for direct calls.
     */
    public CourseContentPresenter(Viewer viewer, DataProvider dataProvider) {
        super((CourseContentViewer) viewer, (CourseContentDataProvider) dataProvider);
        this.contentDataProvider = (CourseContentDataProvider) dataProvider;
    }

    /**
     * Sets up state and starts the first load. needLoadContent picks between a remote load
     * (isLocalLoadMode false) and a local-mode load that first asks the viewer to clear
     * new-content indicators.
     */
    public void init(String courseId, String contentId, ContentType contentType, NeedLoadDetailState loadDetailState, String parentCourseName,
                     boolean needLoadContent, List<String> extensionList, boolean isOrganization, boolean forceReload, RoleMembershipType roleMembershipType) {
        // A null or empty list leaves the filter null. Otherwise the list is run through a
        // functional-list filter with the given predicate and converted back to a java.util.List,
        // so the stored filter can end up empty even when input was given.
        extensionFilter=CollectionUtil.isEmpty(extensionList)?null:fj.data.List.fromIterator(extensionList.iterator()).filter(new DueEventFunctions(5)).toJavaList();
        this.mIsOrganization = isOrganization;
        this.forceReload = forceReload;
        // Offline-course mode is the reverse of extension filtering. It is true whenever the
        // filtered list is null or empty, including when every given extension was filtered out.
        boolean isOfflineCourses = CollectionUtil.isEmpty(extensionFilter);
        mViewer.initView(parentCourseName, isOfflineCourses, isOrganization);
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.loadDetailState = loadDetailState;
        this.roleMembershipType = roleMembershipType;
        // The role goes to the data provider before either load below is started.
        getDataProvider().setRoleMembershipType(this.roleMembershipType);

        if (needLoadContent){
            getCourseContent(courseId, contentId, contentType, loadDetailState, false);
        } else {
            mViewer.removeNewContentIndicators(true);
            loadCourseContent(courseId, contentId, contentType, loadDetailState);
        }
    }

    /**
     * Same as getCourseContent with isLocalLoadMode set to true.
     */
    public void loadCourseContent(String courseId, String contentId, ContentType contentType, NeedLoadDetailState loadDetailState) {
        getCourseContent(courseId, contentId, contentType, loadDetailState, true);
    }

    @VisibleForTesting
    public void getCourseContent(final String courseId, final String contentId, final ContentType contentType, final NeedLoadDetailState loadDetailState, final boolean isLocalLoadMode) {
        // The fetch runs on an IO scheduler and the subscriber runs on the main thread. The
        // resulting Subscription is handed to the inherited subscribe. This call differs from
        // fetchCourseContent only in the last ContentItemsFetch argument (true here) and the
        // subscriber class.
        subscribe(Observable.create(new ContentItemsFetch(this, contentType, loadDetailState, courseId, contentId, true)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CourseContentSubscriber(this, contentType, loadDetailState, courseId, contentId, isLocalLoadMode)));
    }

    @VisibleForTesting
    public void fetchCourseContent(final String courseId, final String contentId, final ContentType contentType, final NeedLoadDetailState loadDetailState, final boolean isLocalLoadMode) {
        // Same pipeline as getCourseContent, but ContentItemsFetch gets false as its last argument
        // and CourseContentLoadSubscriber receives the result.
        subscribe(Observable.create(new ContentItemsFetch(this, contentType, loadDetailState, courseId, contentId, false)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CourseContentLoadSubscriber(this, contentType, loadDetailState, courseId, contentId, isLocalLoadMode)));
    }

    public void showOfflineError() {
        // Pairs an OFFLINE CommonException with a retry action bound to this presenter, so
        // handleError can offer a retry if the viewer treats it as an offline error.
        handleError(new CommonException(CommonError.OFFLINE), new RetryCourseContentAction(this));
    }

    /**
     * Every path logs the throwable and ends by hiding loading. An offline error shows the offline
     * message with the given retry action. Otherwise only a CommonException message can be shown:
     * an IOException, for example, leaves error as "" and handleSpecialError returns false, so
     * nothing is shown besides hiding loading.
     */
    public void handleError(Throwable throwable, OfflineMsgViewer.RetryAction offlineRetry) {
        Logr.error("bb_course_content", "Exception caught", throwable);
        if (mViewer.isOfflineModeError(throwable)) {
            mViewer.showOfflineMsg(offlineRetry);
        } else {
            String error = "";
            if (throwable instanceof CommonException) {
                error = throwable.getMessage();
            }
            Logr.debug("bb_course_content", throwable.getMessage());
            // The viewer's special handling is asked first; when it takes the exception, the
            // generic message is not shown.
            if (!handleSpecialError(throwable) && !StringUtil.isEmpty(error)) {
                mViewer.showError(error);
            }
        }
        getViewer().hideLoading();
    }

    /**
     * Matches a case-insensitive substring against each item's title. A null or empty filterText
     * restores the whole list. Items with no attribute or an empty title never match a non-empty
     * filter. For example, "week" matches "Week 2 Notes" but not "Syllabus".
     */
    public void updateFilterList(String filterText) {
        if (filteredItems == null) {
            return;
        }
        ArrayList<ContentItem> filterItems = new ArrayList<>();

        if (filterText == null || filterText.equals("")) {
            filterItems.addAll(filteredItems);
        } else {
            for (ContentItem item : (ArrayList<ContentItem>) filteredItems) {
                String name = item.getContentAttribute() == null?"":item.getContentAttribute().getTitle();
                if (!StringUtil.isEmpty(name)) {
                    if (name.toLowerCase().contains(filterText.toLowerCase())) {
                        filterItems.add(item);
                    }
                }
            }
        }

        // With no match the provider's empty state is shown. Otherwise the list is updated with
        // courseContent's paging model, so courseContent must be non-null whenever filteredItems
        // is set.
        if (filterItems.size() == 0) {
            mViewer.showNoItemsFound(contentDataProvider.getEmptyState());
        } else {
            mViewer.updateListView(filterItems, courseContent.getPagingModel(), progressTrackingEnabled);
        }

    }

    /**
     * Returns the index of the first item whose content id equals contentId and, when contentType
     * is non-null, whose type also matches. It returns -1 when there is no content, the list is
     * empty or nothing matches. The scan holds the inherited lock.
     */
    public int getItemIndex(String contentId, String courseId, ContentType contentType) {
        synchronized (lock) {
            if (courseContent == null || CollectionUtil.isEmpty(courseContent.getContentItemList())) {
                return -1;
            }

            for (int i = 0; i < courseContent.getContentItemList().size(); i++) {
                ContentItem item = courseContent.getContentItemList().get(i);
                // Any type matches a null contentType; with a non-null type, an item with the same
                // id but a different type is skipped and the scan goes on.
                if (StringUtil.equals(item.getContentId(), contentId)) {
                    if (contentType == null) {
                        return i;
                    } else if (contentType == item.getType()) {
                        return i;
                    }
                }
            }
        }
        return  -1;
    }


    public void downloadAll(String courseId) {
        mViewer.showProgressDialog(false);
        // Shows a progress dialog before starting. In RxJava 1 the first handler receives each
        // emitted value and the second receives the error.
        subscribe(Observable.create(new CourseContentLoader(this,courseId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new PresenterResultHandler(this,4),new PresenterResultHandler(this,5)) );

    }

    public void deleteAll(String courseId) {
        mViewer.showProgressDialog(true);
        // Same pattern as downloadAll with its own loader, handler codes and dialog flag.
        subscribe(Observable.create(new DeleteAllOnSubscribe(this, courseId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new PresenterResultHandler(this,1),new PresenterResultHandler(this,2)));
    }

    public void retryAll(String courseId) {
        mViewer.showProgressDialog(false);
        // Same pattern, re-running downloads for the whole course.
        subscribe(Observable.create(new CourseContentRetryOnSubscribe(this, courseId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new PresenterResultHandler(this,6),new PresenterResultHandler(this,0)));
    }

    public void retryDownload(ContentItem item, String courseId) {
        // Unlike the bulk actions, shows no dialog, and a failure only goes to the error action.
        subscribe(Observable.create(new RetryContentDownloadOnSubscribe(this, item, courseId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new PresenterResultHandler(this,3),new ErrorLogAction(8)));
    }

    /**
     * Marks the loaded content as failed and rebuilds the menu, so RETRY_ALL appears if the
     * content supports offline use and there is no extension filter.
     */
    public void downloadError() {
        if (courseContent != null) {
            courseContent.setDownloadError(true);
            updateOfflineMenu(courseContent, false);
        }

    }

    /**
     * Four-way decision. A full offline menu needs offline support and no extension filter.
     * Failing that, instructor settings show a settings option, an instructor gets progress
     * tracking updated, and everyone else has offline disabled.
     */
    public void updateOfflineMenu(CourseContent courseContent, boolean isOfflineModeStarted) {
        if (courseContent != null && courseContent.isSupportOffline() && CollectionUtil.isEmpty(extensionFilter)) {

            mViewer.enableOffline(courseContent.isDownloadError(), courseContent.isInstSettingsSupported());
            // Built in a fixed order: retry, download all, manage (always present), remove,
            // instructor settings. For example, fully downloaded, no error, removable and no
            // instructor settings gives [MANAGER_DOWNLOADED_ITEMS, REMOVE_DOWNLOADED_ITEMS].
            ArrayList<MenuItem> menuItems = new ArrayList<>();

            if (courseContent.isDownloadError()) {
                menuItems.add(OfflineMenuItem.RETRY_ALL);
            }
            if (!courseContent.isFullDownload()) {
                menuItems.add(OfflineMenuItem.DOWNLOAD_ALL);
            }

            menuItems.add(OfflineMenuItem.MANAGER_DOWNLOADED_ITEMS);

            if (courseContent.isRemovable()) {
                menuItems.add(OfflineMenuItem.REMOVE_DOWNLOADED_ITEMS);
            }

            if (courseContent.isInstSettingsSupported()) {
                menuItems.add(InstMenuItem.INST_SETTINGS);
            }

            mViewer.updateOfflineMenu(menuItems, isOfflineModeStarted);
        } else if (courseContent != null && courseContent.isInstSettingsSupported()) {
            mViewer.showSettingsOption();
        } else if (mViewer.isInstructor()) {
            mViewer.updateProgressTracking();
        } else {
            mViewer.disableOffline();
        }
    }

    /**
     * Unwraps a course link by building a new item of the referenced type and passing it to
     * checkFlow, except for links, which start the file view directly, and threads, which fetch
     * details first. None of the new items has COURSE_LINK type, so checkFlow never loops back
     * here.
     */
    public void checkCourseLinkFlow(ContentItem<CourseLinkAttribute> item, String courseId) throws IllegalArgumentException {
        if (item == null) {
            throw new IllegalArgumentException("Content Item is invalid !!!");
        }

        CourseLinkAttribute referenceAttr = item.getContentAttribute();

        // An unsupported link becomes an UNSUPPORTED item with only the title and view URL.
        // checkFlow has no case for that type, so it opens in file_view.
        if (isUnsupportedCourseLink(referenceAttr)) {
            ContentItem contentItem = new ContentItem();
            contentItem.setViewUrl(item.getViewUrl());
            ContentAttribute tmpAttr = new ContentAttribute();

            tmpAttr.setTitle(referenceAttr.getTitle());
            contentItem.setContentAttribute(tmpAttr);
            contentItem.setType(ContentType.UNSUPPORTED);

            checkFlow(contentItem, courseId);
            return;
        }

        // isUnsupportedCourseLink returned false, so the reference type is non-null and in its
        // supported list.
        switch (referenceAttr.getReferenceType()) {
            case KALTURA_MEDIA:
            case YOUTUBE_MASHUP:
            case SLIDERSHARE_MASHUP:
            case FLICKER_MASHUP:
            // multiAttachment is set to true, so checkFlow sends these to
            // content_attachment_viewer and never reads file name, MIME type or file URL, which
            // this attribute lacks.
            case DOCUMENT: {
                ContentItem contentItem = new ContentItem();
                DocumentAttribute tmpAttr = new DocumentAttribute();

                tmpAttr.setTitle(referenceAttr.getTitle());
                tmpAttr.setMultiAttachment(true);
                contentItem.setType(referenceAttr.getReferenceType());
                contentItem.setContentId(referenceAttr.getReferenceId());
                contentItem.setContentAttribute(tmpAttr);

                checkFlow(contentItem, courseId);
            }
            break;

            case LEARNINGMODULE:
            // The referenced detail state is copied because checkFlow sends its ordinal as
            // NEED_LOAD_DETAIL.
            case FOLDER: {
                ContentItem contentItem = new ContentItem();
                FolderAttribute tmpAttr = new FolderAttribute();

                tmpAttr.setTitle(referenceAttr.getTitle());
                tmpAttr.setNeedLoadDetailState(referenceAttr.getNeedLoadDetailState());
                contentItem.setType(referenceAttr.getReferenceType());
                contentItem.setContentId(referenceAttr.getReferenceId());
                contentItem.setContentAttribute(tmpAttr);

                checkFlow(contentItem, courseId);
            }
            break;

            // Starts file_view directly with the reference id as content id and no view URL.
            // Progress tracking and the shared checkFlow parameters are not applied.
            case LINK: {
                HashMap<String, String> params = new HashMap<String, String>();
                CourseLinkAttribute contentAttr = item.getContentAttribute();
                params.put("title", contentAttr.getTitle());
                params.put(ModuleList.COURSE_ID_KEY, courseId);
                params.put(ModuleList.CONTENT_ID_KEY, contentAttr.getReferenceId());
                params.put(ModuleList.CONTENT_TYPE_KEY, "" + referenceAttr.getReferenceType().getValue());
                params.put("is_organization", String.valueOf(this.mIsOrganization));
                params.put("course_role_membership", (roleMembershipType == null ? RoleMembershipType.BB_STUDENT : roleMembershipType).name());
                params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(mViewer.isInstructor()));
                mViewer.doStartComponent("file_view", params, false);
            }
            break;

            // A plain attribute is enough; checkFlow routes DISCUSSION_BOARD to course_discussions
            // using only the ids and title.
            case DISCUSSION_BOARD: {
                ContentItem contentItem = new ContentItem();
                ContentAttribute tmpAttr = new ContentAttribute();
                tmpAttr.setTitle(referenceAttr.getTitle());
                contentItem.setContentId(referenceAttr.getReferenceId());
                contentItem.setType(referenceAttr.getReferenceType());
                contentItem.setContentAttribute(tmpAttr);
                checkFlow(contentItem, courseId);
            }
            break;

            // isUnsupportedCourseLink already rejects disabled discussion groups, so the copied
            // flag is true here and checkFlow picks course_discussion_group. The reference id
            // serves as both content id and group id.
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP: {
                ContentItem contentItem = new ContentItem();
                DiscussionGroupAttribute contentAttr = new DiscussionGroupAttribute();
                contentAttr.setDiscussionEnabled(referenceAttr.isDiscussionEnabled());
                contentAttr.setTitle(referenceAttr.getTitle());
                contentItem.setType(referenceAttr.getReferenceType());
                contentItem.setContentId(referenceAttr.getReferenceId());
                contentItem.setContentAttribute(contentAttr);
                contentAttr.setGroupId(referenceAttr.getReferenceId());
                checkFlow(contentItem, courseId);
            }
            break;

            // Thread and group ids are not in the link attribute, so the item details are loaded
            // asynchronously before routing.
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
                getCourseLinkItemDetail(courseId, item);
                break;
            case TEST:
            case ASSIGNMENT: {
                ContentItem contentItem = new ContentItem();
                // A placeholder attribute with default state and -1 values; checkFlow only needs
                // the type, id and title to choose assessment_detail.
                ContentAttribute tmpAttr = new AssessmentAttribute(AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT,
                        null,
                        -1, false, -1, null);

                tmpAttr.setTitle(referenceAttr.getTitle());
                contentItem.setContentId(referenceAttr.getReferenceId());
                contentItem.setType(referenceAttr.getReferenceType());
                contentItem.setContentAttribute(tmpAttr);

                checkFlow(contentItem, courseId);
            }
            break;
            // Course-level targets need no reference id; newContentItem supplies an empty
            // attribute, so the title sent is "".
            case MY_GRADES:
                checkFlow(newContentItem(ContentType.MY_GRADES), courseId);
                break;
            case COLLAB_SESSION_ULTRA:
                checkFlow(newContentItem(ContentType.COLLAB_SESSION_ULTRA), courseId);
                break;
            case ANNOUNCEMENTS:
                checkFlow(newContentItem(ContentType.ANNOUNCEMENTS), courseId);
                break;
            // TURNITIN passes isUnsupportedCourseLink but has no case here, so nothing happens;
            // handleItemClick shows the unsupported dialog for TURNITIN links before reaching this
            // point.
            default:
                break;
        }
    }

    /**
     * Builds shared parameters, lets the item type pick the component and add its own parameters,
     * then starts the component. The item must have a non-null type and content attribute, because
     * both are dereferenced without checks.
     */
    public void checkFlow(ContentItem item, String courseId) {
        if (item.getType() == ContentType.COURSE_LINK) {
            checkCourseLinkFlow(item, courseId);
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // Null ids, titles and URLs become "", so these keys never hold null. The title is stored
        // under both TITLE_KEY and "title", and the content id is repeated as "coursework_id".
        params.put(ModuleList.COURSE_ID_KEY, courseId == null ? "" : courseId);
        params.put(ModuleList.CONTENT_ID_KEY, item.getContentId() == null ? "" : item.getContentId());
        params.put(ModuleList.TITLE_KEY, item.getContentAttribute().getTitle() == null ? "" : item.getContentAttribute().getTitle());
        params.put("title", item.getContentAttribute().getTitle() == null ? "" : item.getContentAttribute().getTitle());
        params.put(ModuleList.URL_VIEW_KEY, item.getViewUrl() == null ? "" : item.getViewUrl());
        params.put(ModuleList.CONTENT_TYPE_KEY, "" + item.getType().getValue());
        params.put("coursework_id", item.getContentId() == null ? "" : item.getContentId());
        params.put("coursework_name", item.getContentAttribute().getTitle() == null ? "" : item.getContentAttribute().getTitle());
        String extenion;
        // Sends the filter as a JSON array string, for example ["pdf","docx"] becomes
        // ["pdf","docx"] text, and an absent filter becomes "[]".
        if (CollectionUtil.isEmpty(extensionFilter)) {
            extenion="[]";
        }else {
            JSONArray jsonArray = new JSONArray();
            for(String eachExtension : (List<String>) extensionFilter) {
                jsonArray.put(eachExtension);
            }
            extenion = JSONArrayInstrumentation.toString(jsonArray);
        }
        params.put("extension", extenion);
        params.put("is_organization", String.valueOf(this.mIsOrganization));
        // A missing role defaults to BB_STUDENT, matching checkCourseLinkFlow.
        RoleMembershipType tmpRoleMembershipType = roleMembershipType == null ? RoleMembershipType.BB_STUDENT : roleMembershipType;
        params.put("course_role_membership", tmpRoleMembershipType.name());

        // Only a multi-attachment document whose RWD URL passes CommonUtil.isRwd starts the
        // component as a fragment.
        boolean useFragment = false;
        switch (item.getType()) {
            case FOLDER:
            case LEARNINGMODULE:
                if (item.getContentAttribute() instanceof FolderAttribute) {
                    FolderAttribute folderAttr = (FolderAttribute) item.getContentAttribute();
                    // The enum ordinal is sent as decimal text, so reordering NeedLoadDetailState
                    // changes what the receiving component reads.
                    params.put(ModuleList.NEED_LOAD_DETAIL, (folderAttr.getNeedLoadDetailState().ordinal()) + "");
                }else if(item.getContentAttribute() instanceof CourseLinkAttribute) {
                    CourseLinkAttribute folderAttr = (CourseLinkAttribute) item.getContentAttribute();
                    params.put(ModuleList.NEED_LOAD_DETAIL, (folderAttr.getNeedLoadDetailState().ordinal()) + "");
                }
                // Tells the folder screen whether this folder itself is hidden.
                params.put("is_parent_hidden", String.valueOf(item.getContentAttribute().getStateType() == StateType.HIDDEN));
                componentName = ModuleList.COMPONENT_COURSE_CONTENT;
                break;
            case LINK:
                params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(mViewer.isInstructor()));
                componentName = "file_view";
                if (progressTrackingEnabled) {
                    startProgressTrackerIfNone(item.getProgressTrackerState(), item.getContentId());
                }
                break;
            case SCORM:
                // Three outcomes, checked in order: gradable SCORM opens assessment_detail;
                // unsupported SCORM shows a dialog and returns without starting anything; any
                // other SCORM opens file_view with its own title and URL.
                ScormAttribute scoAttr = (ScormAttribute) item.getContentAttribute();
                if (scoAttr.isGradable()) {
                    componentName = "assessment_detail";
                } else if (ContentItemUIUtil.isUnsupportedSco(scoAttr)) {
                    getViewer().showUnsupportedDialog(courseId == null ? "" : courseId, scoAttr.getContentId());
                    return;
                } else {
                    componentName = "file_view";
                    params.put(ModuleList.TITLE_KEY, scoAttr.getTitle());
                    params.put(ModuleList.URL_VIEW_KEY, scoAttr.getViewURL());
                    // "course_id" comes from the field set by init, not from the courseId
                    // argument.
                    params.put("course_id", this.courseId);
                    params.put("coursework_id", scoAttr.getContentId() != null ? scoAttr.getContentId() : "");
                    params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(mViewer.isInstructor()));

                    if (progressTrackingEnabled) {
                        startProgressTrackerIfNone(item.getProgressTrackerState(), item.getContentId());
                    }
                }
                break;
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
            case DOCUMENT:
                // These types must carry a DocumentAttribute or the cast fails. Multi-attachment
                // items leave the switch early with no file parameters and no progress tracking.
                DocumentAttribute docAttribute = (DocumentAttribute) item.getContentAttribute();
                if (docAttribute.isMultiAttachment()) {
                    String rwdURL = item.getRwdUrl();
                    if (CommonUtil.isRwd(courseId, rwdURL)) {
                        useFragment = true;
                        params.put("rwd_url", CommonUtil.getSchoolBaseUrl() + rwdURL);
                    }
                    componentName = "content_attachment_viewer";

                    break;
                }
                // Single-file documents carry file details. "file_extension" takes the MIME type,
                // and the three ally keys are "" when the item has no ally details.
                params.put("file_name", docAttribute.getFileName() == null ? "" : docAttribute.getFileName());
                params.put("file_extension", docAttribute.getMimeType());
                params.put(ModuleList.URL_VIEW_KEY, docAttribute.getFileUrl());
                params.put("ally_file_id", item.getAllyDetails() == null ? "" : item.getAllyDetails().getFileId());
                params.put("is_item", item.getAllyDetails() == null ? "" : String.valueOf(item.getAllyDetails().isItem()));
                params.put("is_bbpage", item.getAllyDetails() == null ? "" : String.valueOf(item.getAllyDetails().isBbPage()));
                params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(mViewer.isInstructor()));
                componentName = "file_view";
                if (progressTrackingEnabled) {
                    startProgressTrackerIfNone(item.getProgressTrackerState(), item.getContentId());
                }
                break;
            // All three types set "course_content_discussion" to true, and only an Ultra course
            // with the journal enabled opens coursejournal; an LTI item can also start progress
            // tracking.
            case LTI_CONNECTION:
                if (progressTrackingEnabled) {
                    startProgressTrackerIfNone(item.getProgressTrackerState(), item.getContentId());
                }
                // falls through: LTI items open like journals
            case JOURNAL:
            case JOURNALS:
                params.put("course_content_discussion", Boolean.toString(true));
                if (CommonUtil.isUltra(courseId) && item.isJournalEnabled()) {
                    componentName = "coursejournal";
                } else {
                    componentName = "file_view";
                }
                break;
            // Java matches case labels wherever they stand, so the cases below still take their
            // types. default handles only types not listed, such as UNSUPPORTED.
            default:
                componentName = "file_view";
                break;
            case ANNOUNCEMENTS:
                componentName = "course_announcements";
                break;
            case COLLAB_SESSION_ULTRA:
                componentName = "course_collab_sessions";
                break;
            case DISCUSSION_BOARD:
                componentName = "course_discussions";
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                // When discussions are disabled the group opens in file_view, and the content id
                // and type keys are removed, so the file view gets only title, URL and group data.
                DiscussionGroupAttribute attrGroup = (DiscussionGroupAttribute) item.getContentAttribute();
                params.put("group_id", attrGroup.getGroupId());
                params.put("is_graded_group", Boolean.toString(item.getType() == ContentType.GRADED_DISCUSSION_GROUP));
                componentName = attrGroup.isDiscussionEnabled() ?
                        "course_discussion_group" : "file_view";
                if ("file_view".equals(componentName)) {
                    params.remove(ModuleList.CONTENT_ID_KEY);
                    params.remove(ModuleList.CONTENT_TYPE_KEY);
                }
                break;
            case DISCUSSION_THREAD:
                DiscussionThreadAttribute attrThread = (DiscussionThreadAttribute) item.getContentAttribute();
                params.put("thread_content_id", item.getContentId());
                params.put("thread_id", attrThread.getThreadId());
                // Always false in this case and always true in the graded case below, because the
                // comparison repeats the case label.
                params.put("is_graded_thread", Boolean.toString(item.getType() == ContentType.GRADED_DISCUSSION_THREAD));
                params.put("group_id", attrThread.getGroupId());
                params.put("course_content_discussion", Boolean.toString(true));
                componentName = attrThread.isDiscussionEnabled() ?
                        "course_discussion_response_thread" : "file_view";
                if ("file_view".equals(componentName)) {
                    params.remove(ModuleList.CONTENT_ID_KEY);
                    params.remove(ModuleList.CONTENT_TYPE_KEY);
                }
                break;
            case GRADED_DISCUSSION_THREAD:
                GradedDiscussionThreadAttribute attrGradingThread = (GradedDiscussionThreadAttribute) item.getContentAttribute();
                params.put("thread_content_id", item.getContentId());
                params.put("thread_id", attrGradingThread.getThreadId());
                params.put("is_graded_thread", Boolean.toString(item.getType() == ContentType.GRADED_DISCUSSION_THREAD));
                params.put("group_id", attrGradingThread.getGroupId());
                params.put("course_content_discussion", Boolean.toString(true));
                componentName = attrGradingThread.isDiscussionEnabled() ?
                        "course_discussion_response_thread" : "file_view";
                if ("file_view".equals(componentName)) {
                    params.remove(ModuleList.CONTENT_ID_KEY);
                    params.remove(ModuleList.CONTENT_TYPE_KEY);
                }
                break;
            case TEST:
            case ASSIGNMENT:
                componentName = "assessment_detail";
                break;
            // Decision: no content keeps file_view; grading permitted and supported opens
            // course_assessments; permitted but not supported keeps file_view; not permitted opens
            // course_grades. The last two that change component also replace TITLE_KEY with the
            // course name ("" if null).
            case MY_GRADES:
                componentName = "file_view";
                if (courseContent == null) {
                    break;
                }
                String courseName = courseContent.getCourseName();
                if (courseName == null) {
                    courseName = "";
                }
                if(courseContent.isGradingPermitted()){
                    if(courseContent.isGradingSupported()) {
                        params.put(ModuleList.TITLE_KEY, courseName);
                        componentName = "course_assessments";
                    }
                }else {
                    params.put(ModuleList.TITLE_KEY, courseName);
                    componentName = "course_grades";
                }
                break;
        }

        // useFragment stays false for every type except a multi-attachment document with an RWD
        // URL.
        mViewer.doStartComponent(componentName, params, useFragment);
    }

    /**
     * Moves an item from PROGRESS_NONE to PROGRESS_STARTED only for a student in an Ultra course,
     * judged by the courseId field; any other state is left alone, so reopening a started item
     * sends no update.
     */
    public final void startProgressTrackerIfNone(int progressTrackerState, String contentId) {
        if (CommonUtil.isStudent() && CommonUtil.isUltra(courseId) &&
                progressTrackerState == ProgressTrackerState.PROGRESS_NONE.getValue()) {
            updateProgressTrackerStateChanged(courseId, contentId, ProgressTrackerState.PROGRESS_STARTED, mIsOrganization);
        }
    }

    /**
     * The checks run in order, and the first match decides. A discussion board is accepted before
     * the id check, so a board link with no reference id is still supported. Next, a missing id or
     * type, or any discussion type with discussions disabled, is unsupported. Finally, only the
     * listed reference types are supported.
     */
    public boolean isUnsupportedCourseLink(CourseLinkAttribute contentAttr) {
        if (contentAttr == null) {
            return true;
        } else if (contentAttr.getReferenceType() == ContentType.DISCUSSION_BOARD) {
            return false;
        } else if (StringUtil.isEmpty(contentAttr.getReferenceId())) {
            return true;
        } else if (contentAttr.getReferenceType() == null) {
            return true;
        } else if ((contentAttr.getReferenceType() == ContentType.DISCUSSION_GROUP ||
                contentAttr.getReferenceType() == ContentType.DISCUSSION_THREAD ||
                contentAttr.getReferenceType() == ContentType.DISCUSSION_BOARD ||
                contentAttr.getReferenceType() == ContentType.GRADED_DISCUSSION_GROUP ||
                contentAttr.getReferenceType() == ContentType.GRADED_DISCUSSION_THREAD) && contentAttr.isDiscussionEnabled() == false) {
            return true;
        } else {
            switch (contentAttr.getReferenceType()) {
                case FLICKER_MASHUP:
                case SLIDERSHARE_MASHUP:
                case YOUTUBE_MASHUP:
                case KALTURA_MEDIA:
                case DOCUMENT:
                case LEARNINGMODULE:
                case FOLDER:
                case LINK:
                case DISCUSSION_BOARD:
                case DISCUSSION_GROUP:
                case DISCUSSION_THREAD:
                case GRADED_DISCUSSION_GROUP:
                case GRADED_DISCUSSION_THREAD:
                case TURNITIN:
                case TEST:
                case ASSIGNMENT:
                case MY_GRADES:
                case COLLAB_SESSION_ULTRA:
                case ANNOUNCEMENTS:
                    break;
                default:
                    return true;
            }
            return false;
        }
    }

    /**
     * Logs and returns when the link has no attribute. Otherwise it fetches the referenced item on
     * IO and hands it, with the original link, to the main-thread subscriber.
     */
    public void getCourseLinkItemDetail(final String courseId, final ContentItem<CourseLinkAttribute> item) {
        CourseLinkAttribute attribute = item.getContentAttribute();
        if(attribute == null) {
            Logr.error("bb_course_content", "invalid course link attribute");
            return;
        }

        final String referenceId = attribute.getReferenceId();
        final ContentType  referenceType = attribute.getReferenceType();
        subscribe(Observable.create(new ContentItemFetch(this,courseId, referenceId, referenceType)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CourseLinkDetailRequest(this,item,courseId)));
    }

    /**
     * Only a CommonException can be special; null or any other throwable returns false, so
     * handleError falls back to its generic path.
     */
    public final boolean handleSpecialError(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else if (throwable instanceof CommonException) {
            return mViewer.handleSpecialError((CommonException) throwable);
        }
        return false;
    }

    /**
     * true runs the removal on the calling thread; false runs it on an IO scheduler and ignores
     * the result through the subscriber.
     */
    public void removeNewContentIndicators(boolean syncRemove) {
        if (syncRemove) {
            removeNewContentIndicators();
        } else {
            subscribe(Observable.create(new NewContentIndicatorRemover(this)).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new MultiModeSubscriber2(5)));
        }
    }

    /**
     * A root screen clears newness for the whole outline; a folder screen clears it for that
     * content object only.
     */
    public void removeNewContentIndicators() {
        if (StringUtil.isEmpty(contentId)) {
            contentDataProvider.removeCourseOutlineNewness(courseId, mIsOrganization);
        } else {
            contentDataProvider.removeCourseOutlineObjectNewness(courseId, contentId, mIsOrganization);
        }
    }

    /**
     * Re-fetches with the state stored by init, in remote (non-local) mode.
     */
    public void fetchCourseContent() {
        fetchCourseContent(courseId, contentId, contentType, loadDetailState, false);
    }

    /**
     * Runs in order: starts a re-download for an offline item with an update; stops at a partially
     * visible conditional item; reports opening inside a sequential learning module; opens
     * collaboration links as web URLs; rejects TURNITIN; then navigates. While an extension filter
     * is set, only folders and documents respond.
     */
    public final void handleItemClick(final ContentItem clickedItem, String courseId) {

        ContentItem attachedItem = null;
        if(courseContent!=null
                && courseContent.isSupportOffline() && CollectionUtil.isEmpty(extensionFilter)){
            // The re-download runs alongside the rest; the tap still goes on to navigate.
            if(clickedItem.getDownloadStatus() == DownloadStatus.UPDATE_AVAILABLE) {
                retryDownload(clickedItem,courseId);
            }
        }

        // A partially visible item only shows its availability rules; nothing is opened or
        // reported.
        if (clickedItem.getConditionalAvailabilitySettings() != null
                && clickedItem.getConditionalAvailabilitySettings().getVisibility() == ConditionAvailableVisibility.PARTIALLY_VISIBLE.getValue()) {
            getViewer().showConditionalAvailabilityDialog(clickedItem.getConditionalAvailabilitySettings());
            return;
        }

        // This contentType is the screen's field. The local variable declared below shadows it
        // with the tapped item's type only inside the block.
        if (contentType == ContentType.LEARNINGMODULE && isSequential && isSequentialVisible) {
            attachedItem = clickedItem;

            // SCORM items are excluded from the opened update.
            if (attachedItem.getContentAttribute().getContentType() != ContentType.SCORM) {
                final String contentItemId = attachedItem.getContentId();
                final ContentType contentType = attachedItem.getContentAttribute().getContentType();
                subscribe(Observable.create(new UpdateLearningModuleOpenedOnSubscribe(this,
                        courseId, contentItemId, contentType)).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new MultiModeSubscriber2(4)));
            }
        }

        ContentAttribute ca = clickedItem.getContentAttribute();
        ContentType type = clickedItem.getType();
        String viewUrl = clickedItem.getViewUrl();
        // Collaboration links skip component routing and open in a web view after indicators are
        // cleared.
        if (type == ContentType.LINK && UriBuilderUtil.isCollabUrl(viewUrl)) {
            mViewer.removeNewContentIndicators(false);
            mViewer.openWebUrl(viewUrl);
            return;
        }
        // Catches TURNITIN both directly and behind a course link; a COURSE_LINK item must carry a
        // CourseLinkAttribute for the cast.
        if (type == ContentType.TURNITIN || (type == ContentType.COURSE_LINK && ((CourseLinkAttribute) ca).getReferenceType() == ContentType.TURNITIN)) {
            mViewer.showUnsupportedDialog(courseId, clickedItem.getContentId());
            return;
        }

        // Without an extension filter every item goes through normal routing.
        if (CollectionUtil.isEmpty(extensionFilter)) {
            checkFlow(clickedItem,courseId);
            return;
        }

        // While filtering, folders (direct or linked) can still be opened to browse deeper.
        if ((type == ContentType.FOLDER) || (type == ContentType.COURSE_LINK && ((CourseLinkAttribute) ca).getReferenceType() == ContentType.FOLDER)) {
            checkFlow(clickedItem,courseId);
            return;
        }

        // A document that needs details is fetched on IO before the subscriber handles it;
        // otherwise the screen ends right away. Other types do nothing in this mode.
        if (type == ContentType.DOCUMENT && ca instanceof DocumentAttribute) {
            DocumentAttribute attribute = (DocumentAttribute) ca;
            if (attribute.isNeedLoadDetail()) {
                subscribe(Observable.fromCallable(new FetchDocumentAttributeCallable(this, courseId, attribute)
                ).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new DocumentFetchSubscriber(this, clickedItem, courseId)));
            } else {
                finishWithDocument(attribute);
            }
        }
    }

    public final void finishWithDocument(DocumentAttribute attribute) {
        // A null attribute or a missing file name or URL shows a warning and keeps the screen
        // open, rather than returning an incomplete result.
        if (attribute == null || StringUtil.isEmpty(attribute.getFileName()) || StringUtil.isEmpty(attribute.getFileUrl())) {
            mViewer.showWarningMessage(com.melnofen.android.bbcoursecontent.R.string.bbcourse_content_ax_tap_action_hint_folder_disabled);
        } else {
            mViewer.finishWithResult(attribute.getCourseName(), attribute.getFileName(), attribute.getFileUrl());
        }
    }

    public void onDeleteJournal(final ContentItem item) {
        // Deletion runs on IO; the subscriber is given the item so the result can refer back to
        // it.
        subscribe(Observable.create(new DeleteContentOnSubscribe(this,item)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MultiModeSubscriber(2,this,item)));
    }

    public final void finishLoading(boolean destroy) {
        // Does nothing when the viewer reports its view is not available.
        if (!mViewer.isViewAvailable()) {
            return;
        }
        mViewer.finishLoadingProgressDialog(destroy);
    }

    public final void confirmDeleteAll(String courseId) {
        // With no view available the dialog is not dismissed and the deletion is not started.
        if (!mViewer.isViewAvailable()) {
            return;
        }
        mViewer.dismissClearDialog();
        deleteAll(courseId);
    }

    public final void dismissClearDialog() {
        if (!mViewer.isViewAvailable()) {
            return;
        }
        mViewer.dismissClearDialog();
    }

    public void setCanRefresh(boolean canRefresh){
        this.canRefresh = canRefresh;
    }

    public void getCourseCollabSessionParam(final String courseId, final String userId, final boolean isTeacher) {
        // Loads the launch parameters on IO; the main-thread subscriber receives them, and a
        // non-null result starts its launch URL through onLoadCourseCollabSessionParam.
        subscribe(Observable.create(new CollabSessionSubscribe(this, courseId, userId, isTeacher)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new PresenterHolder(this)));
    }

    public void onLoadCourseCollabSessionParam(CourseCollabSessionParam param) {
        // A null result is ignored silently.
        if (param == null) {
            return;
        }
        mViewer.doStartComponent(param.getLaunchUrl());
    }

    /**
     * The empty attribute keeps checkFlow's title lookups from failing; its null title becomes "".
     */
    public static ContentItem newContentItem(ContentType type) {
        ContentItem contentItem = new ContentItem();
        contentItem.setType(type);
        contentItem.setContentAttribute(new ContentAttribute());

        return contentItem;
    }

    /**
     * Re-downloads every item of the content that has an update available, while auto sync is on.
     */
    public static void retryUpdatedDownloads(CourseContentPresenter presenter, CourseContent content, String courseId) {
        // autoSyncOn is checked again for each item, so a flag turned off mid-loop stops later
        // re-downloads. The item list must be non-null, and each updated item gets its own
        // retryDownload subscription.
        if (content != null && presenter.autoSyncOn) {
            for (ContentItem item : content.getContentItemList()) {
                if (item.getDownloadStatus() == DownloadStatus.UPDATE_AVAILABLE && presenter.autoSyncOn) {
                    presenter.retryDownload(item, courseId);
                }
            }
        }
    }

    /**
     * Restores the tracker state and shows a general error when the progress update failed.
     */
    public static void onProgressTrackerStateUpdated(CourseContentPresenter presenter, Boolean success) {
        // success must be non-null, since it is unboxed; a true value needs no UI change here.
        if (!success) {
            presenter.mViewer.updateProgressTrackerState();
            presenter.mViewer.showError(new CommonException(CommonError.GENERAL).getMessage());
        }
    }

    /**
     * Reads the sequential settings of the content and updates the description.
     */
    public static void updateConditionalAvailability(CourseContentPresenter presenter, CourseContent content) {
        // Both flags are cleared first so content without sequential settings drops earlier state.
        // isSequentialVisible is true only when visibility equals VISIBLE. content must be
        // non-null.
        presenter.isSequential = false;
        presenter.isSequentialVisible = false;
        ConditionalAvailabilitySettings settings = content.getConditionalAvailabilitySettings();
        if (settings != null && settings.isSequential()) {
            presenter.isSequential = true;
            presenter.isSequentialVisible = settings.getVisibility() == ConditionAvailableVisibility.VISIBLE.getValue();
        }
        presenter.mViewer.updateDescription(content);
    }

    public void onLoadCourseCollabSessionList(final CourseCollabLiveSessions sessions) {
        // A null list is ignored; otherwise live sessions are shown with a join listener bound to
        // this presenter.
        if (sessions == null) {
            return;
        }
        mViewer.showCollabLive(null, sessions, new CourseContentJoinListener(this));
    }

    public void fetchCourseCollabSessionList(final String courseId, final boolean isOrganization) {
        // Loads the session list on IO and dispatches it on the main thread.
        subscribe(Observable.create(new CourseCollabSessionSubscribe(this, courseId, isOrganization)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SubscriberDispatcher(5,this)));
    }

    public void updateProgressTrackerStateChanged(final String courseId, final String itemId,
                                           final ProgressTrackerState trackerState, final boolean isOrganization) {
        // The subscriber gets the requested state so a result can be matched to the change that
        // was asked for.
        subscribe(Observable.create(new ProgressUpdateOnSubscribe(this,courseId, itemId, trackerState, isOrganization)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MultiModeSubscriber(3,this,trackerState)));
    }

    /**
     * Collaboration sessions are loaded only for Ultra courses; the content re-fetch always runs,
     * in remote mode.
     */
    public void fetchCourseContentWithCollab() {
        if (CommonUtil.isUltra(courseId)) {
            fetchCourseCollabSessionList(courseId, mIsOrganization);
        }

        fetchCourseContent(courseId, contentId, contentType, loadDetailState, false);
    }

    public boolean isOrganization() {
        return mIsOrganization;
    }

    /**
     * Both menu enums implement MenuItem so updateOfflineMenu can mix them in one list.
     */
    public enum InstMenuItem implements MenuItem {
        INST_SETTINGS
    }

    public enum OfflineMenuItem implements MenuItem {
        DOWNLOAD_ALL,
        REMOVE_DOWNLOADED_ITEMS,
        RETRY_ALL,
        MANAGER_DOWNLOADED_ITEMS
    }

    public interface MenuItem {
    }

    public boolean isAutoSyncOn() {
        return autoSyncOn;
    }

    public boolean getIsSequential() {
        return isSequential;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    /**
     * Sets both paging values at once; no range is checked.
     */
    public void setLimitOffset(int limit, int offset) {
        mLimit = limit;
        mOffset = offset;
    }

    /**
     * Needs init to have run: loadDetailState and contentType are dereferenced with no null check.
     * Folders and learning modules map to their own item types and every other type uses the
     * default; the detail state is sent as its ordinal.
     */
    public String getContentSettingsUri() {
        String oid = courseId;
        String optionalOid = contentId;
        String includeSubFolder = String.valueOf(loadDetailState.ordinal());
        String itemType;
        switch (contentType) {
            case FOLDER:
                itemType = String.valueOf(ContentItemType.FOLDER);
                break;
            case LEARNINGMODULE:
                itemType = String.valueOf(ContentItemType.LEARNING_MODULE);
                break;
            default:
                itemType = String.valueOf(ContentItemType.ITEM_TYPE_DEFAULT);
                break;
        }
        String isOrganization = String.valueOf(mIsOrganization);

        return CourseContentComponent.ContentSettings.componentUri(oid, optionalOid, includeSubFolder, itemType, isOrganization);
    }

    /**
     * The provider gets a weak reference, so registering does not by itself keep the callback
     * reachable.
     */
    public void registerCallback(WeakReference<CourseContentDataProvider.DownloadCallback> weakReension) {
        getDataProvider().registerDownloadCallback(weakReension);
    }

    /**
     * Removes a callback from the data provider, taking the same weak-reference type used to
     * register it.
     */
    public void unregisterCallback(WeakReference<CourseContentDataProvider.DownloadCallback> weakReension) {
        getDataProvider().unregisterDownloadCallback(weakReension);
    }
}
