/*
 * Implements the course content data provider on top of shared SDK services for outlines, offline
 * metadata, progress tracking, configuration and collaborate sessions. Outline fetches choose
 * between a cached read and a server refresh. Each result is converted into UI models and merged
 * with offline download metadata into a CourseContent. Download actions start SDK downloads and
 * then re-read the offline summaries to build a MenuStatus. The role set through
 * setRoleMembershipType is held in shared state that decides instructor-specific branches, so it
 * should be set before content is loaded.
 */
package com.melnofen.android.bbstudent.coursecontent;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.coursecollabsessions.util.CourseCollabSessionsSdkUtil;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CollabUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.OfflineCallbackUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.MenuStatus;
import com.melnofen.android.coursecontent.data.ProgressTrackerModel;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.PagingModel;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.service.BBCollabService;
import com.melnofen.mobile.shared.service.BBOfflineCourseMetaDataService;
import com.melnofen.mobile.shared.service.BBProgressTrackerService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class CourseContentDataProviderImpl extends CourseContentDataProvider {

    /**
     * Log tag used with Logr when the course or content ids fail validation.
     */
    private static final String TAG = "CourseContentDataProviderImpl";

    /**
     * One service instance per provider; every outline read, refresh, download, deletion and
     * newness update in this class goes through it.
     */
    public final BBSharedCourseOutlineService outlineService = new BBSharedCourseOutlineService();
    /**
     * Supplies the course-level, per-level and failed-download summaries read by getMenuStatus and
     * convertAndMergeMetaData.
     */
    public final BBOfflineCourseMetaDataService offlineMetaDataService = new BBOfflineCourseMetaDataService();
    public final BBProgressTrackerService progressTrackerService = new BBProgressTrackerService();
    /**
     * Read only to look up the auto-sync config flag when building CourseContent.
     */
    public final SdkConfigHelper sdkConfigHelper = new SdkConfigHelper();
    public final BBCollabService collabService = new BBCollabService();
    /**
     * Set only through setRoleMembershipType. Until then it is null, so every == BB_INSTRUCTOR
     * check below is false.
     */
    public RoleMembershipType roleMembershipType;

    public CourseContentDataProviderImpl() {
        new BBSharedCourseWorkService();
    }

    /**
     * checkException runs first, so an error carried by the response is raised before any validity
     * test. A cached response also needs its cache-valid flag. For example, a non-null cached
     * response whose flag is false gives false. The same object passed with isFromCache false
     * gives true.
     */
    public static boolean isValidResponse(SharedBaseResponse baseResponse, boolean isFromCache) throws CommonException {
        CourseContentDataUtil.checkException(baseResponse);
        if (isFromCache) {
            return (baseResponse != null &&
                    baseResponse.GetIsCacheValid());
        }
        return (baseResponse != null);
    }

    //region downloads

    @Override
    public MenuStatus deleteCourseContent(String courseId, boolean isOrganization) throws CommonException {
        // The status is read after the deletion, so the returned menu reflects the course with its
        // content removed.
        outlineService.deleteCourse(courseId);
        return getMenuStatus(courseId);
    }

    /**
     * Builds the menu from two summaries: argument false for the course summary, true for the
     * failed-download summary. If either is null, the MenuStatus keeps its defaults.
     */
    public final MenuStatus getMenuStatus(String courseId) {
        MenuStatus menuStatus = new MenuStatus();
        OfflineCourseMetaDataSummaryResponse courseSummaryResponse = offlineMetaDataService.getCourseMetaDataSummary(courseId, false);
        OfflineCourseMetaDataSummaryResponse failedSummaryResponse = offlineMetaDataService.getCourseMetaDataSummary(courseId, true);
        if (courseSummaryResponse != null && failedSummaryResponse != null) {
            menuStatus.setRemovable(courseSummaryResponse.GetIsCourseRemovable());
            menuStatus.setFullDownload(courseSummaryResponse.GetIsFullCourseDownloaded());
            // Any entry in the failed summary's metadata list marks a download error. An empty or
            // null list leaves the flag false.
            menuStatus.setDownloadError(!CollectionUtil.isEmpty(failedSummaryResponse.getOfflineCourseMetaDatas()));
        }
        return menuStatus;
    }

    @Override
    public MenuStatus downloadCourseContent(String courseId, boolean isOrganization) throws CommonException {
        // The third argument is false here, while retryAll passes true for the same course
        // download call.
        outlineService.downloadCourse(courseId, isOrganization, false);
        return getMenuStatus(courseId);
    }

    @Override
    public MenuStatus retryDownloadContent(String courseId, String parentId, ContentType type, boolean isOrganization) throws CommonException {
        // Instructors use the single outline download. Other roles wrap the same course,
        // organization flag, parent id and converted type into a one-element list for the batch
        // call.
        if (CommonUtil.isInstructorRole(roleMembershipType)) {
            outlineService.downloadCourseOutline(courseId, parentId, CourseSDKUtil.getSDKContentTypeValue(type), isOrganization);
        } else {
            ArrayList<CourseOutlineDownloadRequester> requesterList = new ArrayList<>();
            CourseOutlineDownloadRequester requester = new CourseOutlineDownloadRequester();
            requester.SetCourseId(courseId);
            requester.SetIsOrganization(isOrganization);
            requester.SetCourseOutlineId(parentId);
            requester.SetCourseOutlineType(CourseSDKUtil.getSDKContentTypeValue(type));
            requesterList.add(requester);
            outlineService.downloadCourseOutlineBatch(requesterList);
        }
        return getMenuStatus(courseId);
    }

    @Override
    public MenuStatus retryAll(String courseId, boolean isOrganization) throws CommonException {

        outlineService.downloadCourse(courseId, isOrganization, true);

        return getMenuStatus(courseId);
    }

    //endregion

    @Override
    public EmptyState getEmptyState() {
        // Instructors get STUDENT_READY_TO_CONTENT and every other role, including a null role,
        // gets CONTENT_READY.
        return CommonUtil.isInstructorRole(roleMembershipType) ? EmptyState.STUDENT_READY_TO_CONTENT : EmptyState.CONTENT_READY;
    }

    /**
     * this is to get metadata and set the valued to CourseContent
     *
     * @return CourseContent
     */
    private CourseContent convertAndMergeMetaData(ContentListData contentListData, String courseId, String parentId) {
        // A root listing (empty parentId) uses the whole-course summary. A folder or module
        // listing uses the summary for that level only.
        OfflineCourseMetaDataSummaryResponse metaDataSummaryResponse;
        if (StringUtil.isEmpty(parentId)) {
            metaDataSummaryResponse = offlineMetaDataService.getCourseMetaDataSummary(courseId, false);
        } else {
            metaDataSummaryResponse = offlineMetaDataService.getCourseMetaDataSummaryByLevel(courseId, parentId);
        }

        // The course-wide removable and fully-downloaded flags are copied onto the level summary.
        // This way a nested listing reports course-wide download state, not just the level's own.
        // These responses are dereferenced without null checks, so the service must return them
        // here.
        OfflineCourseMetaDataSummaryResponse courseSummaryResponse = offlineMetaDataService.getCourseMetaDataSummary(courseId, false);
        OfflineCourseMetaDataSummaryResponse failedSummaryResponse = offlineMetaDataService.getCourseMetaDataSummary(courseId, true);
        metaDataSummaryResponse.SetIsCourseRemovable(courseSummaryResponse.GetIsCourseRemovable());
        metaDataSummaryResponse.SetIsFullCourseDownloaded(courseSummaryResponse.GetIsFullCourseDownloaded());
        return CourseContentDataUtil.mergeCourseContentWithMetaData(contentListData, metaDataSummaryResponse, failedSummaryResponse, roleMembershipType);
    }

    @Override
    public Response<ContentItem> getCourseLinkItem(String courseId, String contentId, ContentType type) throws CommonException {
        // Course links are always fetched as non-organization content.
        return fetchContentItem(courseId, contentId, type, false);
    }

    //region get whole course outline
    public Response<CourseContent> getAllContentItems(String courseId, String parentId, ContentType type, NeedLoadDetailState detailState, boolean allowReturnNull, boolean isOrganization, int page, int size, boolean checkAnswerVisibility) throws CommonException {
        // An empty course id is logged and rejected with a GENERAL error before any service call.
        if (StringUtil.isEmpty(courseId)) {
            Logr.error(TAG, "Invalid course id !!!");
            throw new CommonException(CommonError.GENERAL);
        }

        // The flag is set on the shared utility before any response below is converted, so it is
        // in place for those conversions.
        CourseSDKUtil.setIsParentHidden(checkAnswerVisibility);

        CourseResponse courseResponse = null;
        CourseBean courseBean = null;
        CourseOutlineObjectResponse courseOutlineObjectResponse = null;
        CourseOutlineObjectBean courseOutlineObjectBean = null;
        boolean isSuccess = false;
        String title = "";
        String description = "";
        boolean contentDescriptionExpanded = true;
        boolean outlineTypesWithConditionalAvailability = false;
        int totalItems = 0;
        ConditionalAvailabilitySettings conditionalAvailabilitySettings = null;
        boolean supportsOffline = false;
        PagingModel pagingModel = null;
        boolean isInstructorSettingsSupported = false;
        boolean isProgressTrackerEnabled = false;

        // A null state falls back to UNKNOWN, because the ordinal below would fail on null.
        if (detailState == null) {
            detailState = NeedLoadDetailState.UNKNOWN;
        }
        // The SDK receives the enum's ordinal, so reordering NeedLoadDetailState constants would
        // change the value sent.
        int needLoadDetailState = detailState.ordinal();
        ArrayList<ContentItem> contentItems = new ArrayList<>();
        final boolean offlineEnabled = BbFeatureListManager.isOfflineEnabled();
        // An empty parentId means the course root. Otherwise the parent is loaded as a learning
        // module or, for any other type, as a folder.
        if (StringUtil.isEmpty(parentId)) {
            // allowReturnNull selects a cached read. Otherwise the outline is refreshed from the
            // server with paging.
            if (allowReturnNull) {
                courseResponse = outlineService.getCourseOutlineById(courseId);
            } else {
                // The fifth argument is true only when size is 0 and offline is enabled. For
                // example, page 0 with size 20 passes false, and size 0 with offline on passes
                // true.
                courseResponse = outlineService.refreshCourseOutlineById(courseId, isOrganization, true, size == 0 && offlineEnabled, page, size);
            }
            // For a cached read the result is valid only if the cache is flagged valid. For a
            // refresh, any non-null response counts as valid.
            isSuccess = isValidResponse(courseResponse, allowReturnNull);
            contentItems.addAll(CourseContentDataUtil.convertSDKResponse(courseResponse));
            courseBean = courseResponse.getCourseBean();
            if (courseBean != null) {
                supportsOffline = courseBean.isSupportOffline();
                outlineTypesWithConditionalAvailability = courseResponse.getCourseBean().getOutlineTypesWithConditionalAvailability();
            }
            // Paging information is taken only from a refreshed root response. Cached reads and
            // nested levels leave pagingModel null.
            if (!allowReturnNull) {
                pagingModel = CourseContentDataUtil.convertPagingModel(courseResponse.getCourseBean());
            }
            // At the root, progress tracking counts as on only when the course enables it and the
            // course is not closed. A null course bean gives false.
            isProgressTrackerEnabled = courseBean != null && courseBean.getProgressTrackingEnabled() && !courseBean.getIsClosed();
            if (roleMembershipType == RoleMembershipType.BB_INSTRUCTOR) {
                outlineTypesWithConditionalAvailability = courseResponse.getCourseBean() != null && courseResponse.getCourseBean().getOutlineTypesWithConditionalAvailability();
            }
        } else {
            if (type == ContentType.LEARNINGMODULE) {
                if (allowReturnNull) {
                    courseOutlineObjectResponse = outlineService.getLearningModuleById(courseId, parentId, needLoadDetailState);
                    // Even a valid cached module counts as unsuccessful when its bean is a
                    // FolderBean still flagged as needing detail. The cached copy is then treated
                    // as incomplete.
                    isSuccess = isValidResponse(courseOutlineObjectResponse, allowReturnNull) &&
                            !(courseOutlineObjectResponse != null &&
                                    (courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean()) != null &&
                                    courseOutlineObjectBean instanceof FolderBean && ((FolderBean) courseOutlineObjectBean).isNeedLoadDetail());
                } else {
                    courseOutlineObjectResponse = outlineService.refreshLearningModuleById(courseId, isOrganization, parentId, needLoadDetailState, true);
                    isSuccess = isValidResponse(courseOutlineObjectResponse, allowReturnNull);
                }

                // Only the learning module path fills description, expansion state, item count and
                // conditional availability. For folders these keep their defaults: empty, true, 0
                // and null.
                if ((courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean()) != null) {
                    title = courseOutlineObjectResponse.getCourseOutlineObjectBean().getTitle();
                    description = courseOutlineObjectBean.getDescription();
                    contentDescriptionExpanded = courseOutlineObjectBean.getIsDescriptionExpanded();
                    totalItems = courseOutlineObjectBean.getTotalItemsCount();
                    conditionalAvailabilitySettings = CourseSDKUtil.convertConditionalAvailabilityFromSdk(courseOutlineObjectBean);
                }
            } else {
                if (allowReturnNull) {
                    courseOutlineObjectResponse = outlineService.getFolderById(courseId, parentId, needLoadDetailState);
                    // Same cached-completeness rule as for learning modules: a FolderBean still
                    // flagged as needing detail makes the cached read unsuccessful.
                    isSuccess = isValidResponse(courseOutlineObjectResponse, allowReturnNull) &&
                            !(courseOutlineObjectResponse != null &&
                                    (courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean()) != null &&
                                    courseOutlineObjectBean instanceof FolderBean && ((FolderBean) courseOutlineObjectBean).isNeedLoadDetail());
                } else {
                    courseOutlineObjectResponse = outlineService.refreshFolderById(courseId, isOrganization, parentId, needLoadDetailState, true);
                    isSuccess = isValidResponse(courseOutlineObjectResponse, allowReturnNull);
                }
            }
            courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean();
            contentItems.addAll(CourseContentDataUtil.convertSDKResponse(courseOutlineObjectResponse));
            // A null bean yields an empty title and no conditional-availability outline types.
            title = courseOutlineObjectBean == null ? "" : courseOutlineObjectBean.getTitle();
            outlineTypesWithConditionalAvailability = courseOutlineObjectBean != null && courseOutlineObjectBean.getOutlineTypesWithConditionalAvailability();
            // Below the root, progress tracking depends only on the parent's course having
            // tracking enabled. Every link in the chain is null-checked.
            isProgressTrackerEnabled =
                    courseOutlineObjectResponse.getCourseOutlineObjectBean() != null &&
                            courseOutlineObjectResponse.getCourseOutlineObjectBean().getCourse() != null &&
                            courseOutlineObjectResponse.getCourseOutlineObjectBean().getCourse().getProgressTrackingEnabled();

            try {
                courseBean = courseOutlineObjectBean.getCourse();
                // Instructor settings support is read only for BB_INSTRUCTOR. Other roles always
                // get false.
                isInstructorSettingsSupported = roleMembershipType == RoleMembershipType.BB_INSTRUCTOR ?
                        courseOutlineObjectResponse.getCourseOutlineObjectBean().getIsSettingsSupportedForContent() :
                        false;
                supportsOffline = courseBean.isSupportOffline();
            } catch (NullPointerException npe) {
                //do nothing
            }
        }

        // Offline is offered only when both the course and the app feature allow it. For example,
        // a course supporting offline with the feature off gives false.
        boolean supportsOfflineCupid = supportsOffline && offlineEnabled;

        ContentListData contentListData = new ContentListData();
        contentListData.setContentItems(contentItems);
        contentListData.setSupportOffline(supportsOfflineCupid);

        // The merge adds offline download state to the converted items. The fields set afterwards
        // fill in the listing's header and permissions.
        CourseContent courseContent = convertAndMergeMetaData(contentListData, courseId, parentId);
        courseContent.setTitle(title);
        courseContent.setDescription(description);
        courseContent.setDescriptionExpanded(contentDescriptionExpanded);
        courseContent.setOutlineTypesWithConditionalAvailability(outlineTypesWithConditionalAvailability);
        courseContent.setTotalItemsCount(totalItems);
        courseContent.setConditionalAvailabilitySettings(conditionalAvailabilitySettings);
        // The course name is empty when no course bean was found.
        courseContent.setCourseName((courseBean != null) ? courseBean.getName() : "");
        courseContent.setGradingPermitted(roleMembershipType == RoleMembershipType.BB_INSTRUCTOR);
        // Grading is permitted for any instructor, but counts as supported only when the grading
        // feature is also enabled.
        courseContent.setGradingSupported(roleMembershipType == RoleMembershipType.BB_INSTRUCTOR && BbFeatureListManager.isGradingEnabled());
        // Boolean.parseBoolean is false for a null config value or any text other than "true",
        // ignoring case.
        boolean isAutoSyncOn = Boolean.parseBoolean(sdkConfigHelper.getConfig(SharedConst.MobileConfigField.ENABLE_AUTO_SYNC));
        courseContent.setAutoSyncOn(isAutoSyncOn);
        courseContent.setPagingModel(pagingModel);
        courseContent.setIsProgressTrackingEnabled(isProgressTrackerEnabled);
        courseContent.setIsInstSettingsSupported(isInstructorSettingsSupported);

        // The content is returned even when isSuccess is false, so callers get the converted items
        // together with the failure flag.
        return new Response<>(isSuccess, courseContent);
    }

    @Override
    public Response<CourseContent> getContentItems(String courseId, String parentId, ContentType type, NeedLoadDetailState state, boolean allowNull, boolean checkAnswerVisibility, int page, int size) throws CommonException {

        // This course variant fixes isOrganization to false. Note that checkAnswerVisibility moves
        // from the sixth position here to the last in getAllContentItems.
        return getAllContentItems(courseId, parentId, type, state, allowNull, false, page, size, checkAnswerVisibility);
    }

    @Override
    public Response<CourseContent> getOrganizationContentItems(String courseId, String parentId, ContentType type, NeedLoadDetailState state, boolean allowNull, boolean checkAnswerVisibility, int page, int size) throws CommonException {

        // This organization variant is identical apart from passing isOrganization as true.
        return getAllContentItems(courseId, parentId, type, state, allowNull, true, page, size, checkAnswerVisibility);
    }

    public final DocumentAttribute fetchDocumentAttributeById(String courseId, String contentId, ContentType type, boolean isOrganization) throws CommonException {
        // Both ids must be non-empty, or a GENERAL error is thrown after logging.
        if (StringUtil.isEmpty(courseId) || StringUtil.isEmpty(contentId)) {
            Logr.error(TAG, "Invalid course id , content id !!!");
            throw new CommonException(CommonError.GENERAL);
        }

        int contentType = CourseSDKUtil.getSDKContentTypeValue(type);

        // Always refreshes the object from the server with the SDK type value of the given content
        // type.
        CourseOutlineObjectResponse courseOutlineObjectResponse =
                outlineService.refreshOutlineObjectById(courseId, isOrganization, contentId, contentType, true);
        CourseContentDataUtil.checkException(courseOutlineObjectResponse);

        CourseOutlineObjectBean courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean();
        // Only a DocumentBean converts to an attribute. Any other bean type, or a null bean,
        // returns null.
        if (courseOutlineObjectBean instanceof DocumentBean) {
            return CourseSDKUtil.convertDocument((DocumentBean) courseOutlineObjectBean);
        }
        return null;
    }

    public final Response fetchContentItem(String courseId, String contentId, ContentType type, boolean isOrganization) throws CommonException {
        if (StringUtil.isEmpty(courseId) || StringUtil.isEmpty(contentId)) {
            Logr.error(TAG, "Invalid course id , content id !!!");
            throw new CommonException(CommonError.GENERAL);
        }

        int contentType = CourseSDKUtil.getSDKContentTypeValue(type);

        // Uses the same refresh as fetchDocumentAttributeById, but converts whichever outline
        // object comes back.
        CourseOutlineObjectResponse courseOutlineObjectResponse =
                outlineService.refreshOutlineObjectById(courseId, isOrganization, contentId, contentType, true);
        CourseContentDataUtil.checkException(courseOutlineObjectResponse);

        ContentItem contentItem = CourseContentDataUtil.convertSDKCourseOutlineObject(courseOutlineObjectResponse.getCourseOutlineObjectBean());
        // Reaching this point means checkException did not throw, so the response is always marked
        // successful.
        return new Response<>(true, contentItem);

    }

    @Override
    public Response<ContentItem> getOrganizationContentItem(String courseId, String contentId, ContentType type) throws CommonException {
        return fetchContentItem(courseId, contentId, type, true);
    }


    @Override
    public boolean registerDownloadCallback(WeakReference<DownloadCallback> downloadListener) {
        // Registration is delegated to the shared singleton, and true is returned unconditionally.
        OfflineCallbackUtil.getInstance().registerDownloadCallback(downloadListener);
        return true;
    }

    @Override
    public boolean unregisterDownloadCallback(WeakReference<DownloadCallback> downloadListener) {
        // Unregistration is delegated to the same singleton, and true is returned unconditionally.
        OfflineCallbackUtil.getInstance().unregisterDownloadCallback(downloadListener);
        return true;
    }

    @Override
    public void updateLearningModuleOpenedState(String courseId, String contentId, ContentType type, boolean isExpanded) {
        // Only non-instructor roles store the opened state. For instructors the call does nothing.
        boolean notInstructorRole = !CommonUtil.isInstructorRole(roleMembershipType);
        if (notInstructorRole) {
            outlineService.updateLearningModuleOpenedState(courseId, contentId, type.getValue(), isExpanded);
        }
    }

    @Override
    public void setLearningModuleDescriptionExpandedStatus(String courseId, String contentId, boolean isExpanded) {
        // The expansion status is keyed by a single parameter, the outline object id, under the
        // learning module description expansion type.
        HashMap<String, String> contentParas = new HashMap<String, String>();
        int contentType = SharedConst.UiExpansionContentType.LEARNING_MODULE_DESCRIPTION_EXPANSION_STATUS.value();
        contentParas.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__OUTLINE_OBJECT_ID.value(), contentId);
        outlineService.setContentExpandedStatus(courseId, contentType, contentParas, isExpanded);
    }

    //endregion

    //region delete Item
    @Override
    public void deleteContent(String courseId, String id, boolean isOrganization) throws CommonException {
    }

    //endregion

    //region attribute
    @Override
    public DocumentAttribute fetchDocumentAttribute(String courseId, String id, ContentType type) throws CommonException {
        return fetchDocumentAttributeById(courseId, id, type, false);
    }

    @Override
    public DocumentAttribute fetchOrganizationDocumentAttribute(String courseId, String id, ContentType type) throws CommonException {
        return fetchDocumentAttributeById(courseId, id, type, true);
    }

    @Override
    public boolean isProgressTrackerEnabled() {
        return false;
    }

    @Override
    public boolean updateContentProgressTrackingState(String courseId, String contentId, ContentType contentType, String parentId, ProgressTrackerState progressTrackerState, boolean isOrganization) throws CommonException {
        // Learning modules and folders send their own type value along with parentId. Any other
        // content type sends Integer.MAX_VALUE and an empty parent id. For example, FOLDER with
        // parent p1 sends the folder value and p1, while any other type sends MAX_VALUE and "".
        int courseOutlineParentObjectType;
        String parentIdAsString = "";
        if (contentType == ContentType.LEARNINGMODULE) {
            courseOutlineParentObjectType = ContentType.LEARNINGMODULE.getValue();
            parentIdAsString = parentId;
        } else if (contentType == ContentType.FOLDER) {
            courseOutlineParentObjectType = ContentType.FOLDER.getValue();
            parentIdAsString = parentId;
        } else {
            courseOutlineParentObjectType = Integer.MAX_VALUE;
        }
        SharedBaseResponse sharedBaseResponse = progressTrackerService.updateProgressTrackingState(courseId, contentId, progressTrackerState.getValue(), courseOutlineParentObjectType, parentIdAsString, isOrganization);
        // The custom error is recorded on the response before ResponseUtil decides whether the
        // update succeeded.
        CourseContentDataUtil.setCustomError(sharedBaseResponse);
        return ResponseUtil.isOk(sharedBaseResponse);
    }

    //endregion

    @Override
    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        // The role is stored for this provider's branches and also pushed to the SDK
        // configuration, so both see the same role.
        this.roleMembershipType = roleMembershipType;
        SdkUtil.configureUserRole(roleMembershipType);
    }

    @Override
    public ProgressTrackerModel getProgressTrackerDetails(String courseId, boolean isOrg, boolean forceRefresh) throws CommonException {
        return null;
    }

    @Override
    public void updateProgressTrackerState(String ctitle, boolean fromCache, boolean isOrganization) throws CommonException {

    }


    @Override
    public void removeCourseOutlineObjectNewness(String courseId, String parentId, boolean isOrganization) {
        // Clears the new-content markers for one outline object under the course.
        outlineService.removeCourseOutlineObjectNewness(courseId, parentId, isOrganization);
    }


    @Override
    public void removeCourseOutlineNewness(String courseId, boolean isOrganization) {
        // Clears the new-content markers for the whole course outline.
        outlineService.removeCourseOutlineNewness(courseId, isOrganization);
    }

    @Override
    public CourseCollabLiveSessions getCourseCollabSessionList(String courseId, boolean isNeedCache, boolean isNeedPull) throws CommonException {
        // isNeedCache reads the stored sessions. Otherwise a refresh is requested with zero for
        // both long arguments and isNeedPull forwarded. Both calls pass the same constant 3.
        if (isNeedCache) {
            return CollabUtil.convertCollabLiveSessions(
                    collabService.getCourseCollabSessionById(courseId, 3), courseId);
        } else {
            return CollabUtil.convertCollabLiveSessions(
                    collabService.refreshCourseCollabSessionById(courseId, 3, 0L, 0L, isNeedPull), courseId);
        }
    }

    @Override
    public CourseCollabSessionParam getCourseCollabSessionParam(String courseId, String sessionId, boolean isNeedCache) throws CommonException {
        // Always goes through the refresh call, passing isNeedCache on to the service instead of
        // branching here.
        return CourseCollabSessionsSdkUtil.convertToCourseCollabSessionParam(
                collabService.refreshLaunchSessionById(courseId, isNeedCache, sessionId));
    }
}
