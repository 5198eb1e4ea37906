/*
 * Supplies the offline content selection screen with a course's content list and applies the
 * user's download choices. getContentItems fetches either the whole course outline or the outline
 * for one content object through the shared outline service and converts the result to content
 * items. It then fetches the course's offline metadata summary, so the util class can set each
 * item's select status. syncDownloadItems splits the submitted items by select status into a batch
 * delete and a batch download on the same outline service.
 */
package com.melnofen.android.bbstudent.offlinecontentselect;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbstudent.offlinecontentselect.util.OfflineContentSelectSdkUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectDataProvider;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.service.BBOfflineCourseMetaDataService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.util.ArrayList;
import java.util.List;

public class OfflineContentSelectDataProviderImpl extends OfflineContentSelectDataProvider {

    /**
     * Each provider instance creates its own outline and metadata services, and both
     * getContentItems and syncDownloadItems go through courseOutlineService.
     */
    public final BBSharedCourseOutlineService courseOutlineService = new BBSharedCourseOutlineService();
    public final BBOfflineCourseMetaDataService offlineCourseMetaDataService = new BBOfflineCourseMetaDataService();

    @Override
    public List<OfflineContentSelectItem> getContentItems(String courseId, String contentId, ContentType type, NeedLoadDetailState needLoadDetailState, boolean checkOfflineCache) throws CommonException {
        if (StringUtil.isEmpty(courseId)) {
            Logr.error("OfflineContentSelectDataProviderImpl", "Invalid course id !!!");
            throw new CommonException(CommonError.GENERAL);
        }

        List<ContentItem> contentItems = new ArrayList<>();

        // get course outline content
        if (StringUtil.isEmpty(contentId) || type == null) {
            CourseResponse response = courseOutlineService.getCourseOutlineById(courseId);
            CourseContentDataUtil.checkException(response);
            contentItems.addAll(CourseContentDataUtil.convertSDKResponse(response));
        } else {
            // A negative SDK type value means the ContentType has no SDK mapping, and it is
            // rejected rather than sent to the service.
            int typeValue = CourseSDKUtil.getSDKContentTypeValue(type);
            if (typeValue < 0) {
                Logr.error("OfflineContentSelectDataProviderImpl", "Invalid course outline type !!!");
                throw new CommonException(CommonError.GENERAL);
            }

            CourseOutlineObjectResponse response;
            // Folders and learning modules pass the detail-load state as its enum ordinal,
            // defaulting to UNKNOWN when it is null. Every other type is looked up by its SDK type
            // value instead.
            if (type == ContentType.FOLDER) {
                if (needLoadDetailState == null) {
                    needLoadDetailState = NeedLoadDetailState.UNKNOWN;
                }
                response = courseOutlineService.getFolderById(courseId, contentId, needLoadDetailState.ordinal());
            } else if (type == ContentType.LEARNINGMODULE) {
                if (needLoadDetailState == null) {
                    needLoadDetailState = NeedLoadDetailState.UNKNOWN;
                }
                response = courseOutlineService.getLearningModuleById(courseId, contentId, needLoadDetailState.ordinal());
            } else {
                response = courseOutlineService.getOutlineObjectById(courseId, contentId, typeValue);
            }
            CourseContentDataUtil.checkException(response);
            contentItems.addAll(CourseContentDataUtil.convertSDKResponse(response));
        }

        // The converter starts every item as DISABLED, so only items matched to an entry in this
        // metadata summary can become selectable.
        OfflineCourseMetaDataSummaryResponse metaDataSummaryResponse = offlineCourseMetaDataService.getCourseMetaDataSummary(courseId, false);
        return OfflineContentSelectSdkUtil.convertToOfflineContentSelectItems(contentItems, metaDataSummaryResponse, courseId);
    }

    @Override
    public EmptyState getEmptyState() throws CommonException {
        return EmptyState.CONTENT_ALMOST_READY;
    }

    @Override
    public boolean syncDownloadItems(String courseId, boolean isOrganization, List<SyncItem> syncItems) throws CommonException {
        ArrayList<String> deletedIds = new ArrayList<>();
        List<SyncItem> downloadedItems = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(syncItems)) {
            for (SyncItem syncItem : syncItems) {
                switch (syncItem.getSelectStatus()) {
                    case NOT_CHECKED:
                        deletedIds.add(syncItem.getContentId());
                        break;
                    case CHECKED:
                        downloadedItems.add(syncItem);
                        break;
                    default:
                        Logr.error("OfflineContentSelectDataProviderImpl", "Error status = " + syncItem.getSelectStatus());
                        break;
                }
            }
        }

        // Deletes run first, and any failed response throws through checkExceptions, so a delete
        // failure stops the download batch from being requested.
        if (CollectionUtil.isNotEmpty(deletedIds)) {
            OfflineContentSelectSdkUtil.checkExceptions(courseOutlineService.deleteCourseOutlineBatch(courseId, deletedIds));
        }

        if (CollectionUtil.isNotEmpty(downloadedItems)) {
            // Each checked item becomes one download requester carrying the course id and the
            // organization flag.
            courseOutlineService.downloadCourseOutlineBatch(OfflineContentSelectSdkUtil.convertToSdkRequesters(downloadedItems, courseId, isOrganization));
        }

        return true;
    }
}
