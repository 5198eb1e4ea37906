/*
 * Converts course SDK responses into app-side content models. convertSDKResponse turns outline
 * responses into lists of ContentItem by mapping each outline bean through
 * convertSDKCourseOutlineObject, and convertPagingModel turns paging data into a PagingModel.
 * mergeCourseContentWithMetaData takes an already built ContentListData and stamps offline
 * download state onto its items, using convertDownloadStatus to map SDK status codes. The error
 * helpers turn failed SDK responses into CommonException throws. All methods are static and keep
 * no state.
 */
package com.melnofen.android.bbstudent.coursecontent.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursecontent.ContentListData;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.OfflineUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.bbstudentshared.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbkit.data.PagingModel;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleBean;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;
import java.util.List;

public class CourseContentDataUtil {

    /**
     * Delegates to the shared exception helper, so other features can check a response through
     * this class; it throws when that helper finds an error.
     */
    public static void checkException(SharedBaseResponse response) throws CommonException {
        CommonExceptionUtil.checkException(response);
    }

    /**
     * Returns an empty list rather than null in three cases: a course response with no bean, a
     * course response with no outline objects, or an outline object response wrapping something
     * other than a folder or learning module. Any other response type is logged and rejected with
     * a GENERAL error.
     */
    public static List<ContentItem> convertSDKResponse(SharedBaseResponse sdkResponse) throws CommonException {
        ArrayList<ContentItem> contentItems = new ArrayList<>();
        ArrayList<CourseOutlineObjectBean> sdkOutlineBeanArrayList = new ArrayList<CourseOutlineObjectBean>();
        // A course response and an outline object response hold their content list in different places
        if (sdkResponse instanceof CourseResponse) {
            CourseBean courseBean = ((CourseResponse) sdkResponse).getCourseBean();
            if (courseBean == null || courseBean.getOutlineObjects() == null) {
                return contentItems;
            }
            sdkOutlineBeanArrayList.addAll(courseBean.getOutlineObjects());
        } else if (sdkResponse instanceof CourseOutlineObjectResponse) {
            CourseOutlineObjectResponse folderResponse = (CourseOutlineObjectResponse) sdkResponse;
            if (folderResponse.getCourseOutlineObjectBean() instanceof FolderBean) {
                sdkOutlineBeanArrayList.addAll(((FolderBean) folderResponse.getCourseOutlineObjectBean()).getItems());
            } else if (folderResponse.getCourseOutlineObjectBean() instanceof LearningModuleBean) {
                sdkOutlineBeanArrayList.addAll(((LearningModuleBean) folderResponse.getCourseOutlineObjectBean()).getItems());
            }
        } else {
            Logr.error(CourseContentDataUtil.class.getCanonicalName(), "Invalid sdk response to handle !!!");
            throw new CommonException(CommonError.GENERAL);
        }

        // Null entries in the SDK list are skipped, so the result keeps the SDK's order and has at
        // most one item per non-null bean.
        for (CourseOutlineObjectBean outlineBean : sdkOutlineBeanArrayList) {
            if (outlineBean == null) {
                continue;
            }
            ContentItem contentItem = convertSDKCourseOutlineObject(outlineBean);

            if (contentItem != null) {
                contentItems.add(contentItem);
            }
        }

        return contentItems;
    }


    /**
     * Returns null, not an empty model, when either the bean or its paging data is missing; limit,
     * offset and next page are copied unchanged.
     */
    public static PagingModel convertPagingModel(CourseBean bean) {
        PagingModel pagingModel = null;
        if (bean != null) {
            PagingBean pagingBean = bean.getPaging();
            if (pagingBean != null) {
                pagingModel = new PagingModel();
                pagingModel.setLimit(pagingBean.getLimit());
                pagingModel.setOffset(pagingBean.getOffset());
                pagingModel.setNextPage(pagingBean.getNextPage());
            }
        }
        return pagingModel;
    }

    /**
     * Expects a non-null bean; convertSDKResponse filters out nulls before calling it. Optional
     * parts such as availability settings and tracker permissions are converted only when present,
     * so the item is still built without them.
     */
    public static ContentItem convertSDKCourseOutlineObject(CourseOutlineObjectBean outlineBean) {
        ContentItem contentItem = new ContentItem<>();
        contentItem.setType(CourseSDKUtil.convertContentTypeFromSdk(outlineBean.getCourseOutLineType()));
        // Derived from the converted type alone: true only when that type is JOURNAL.
        contentItem.setIsJournalEnabled(contentItem.getType() != null && contentItem.getType() == ContentType.JOURNAL);
        contentItem.setViewUrl(CourseOutlineObjectWebURLUtil.targetWebURL(outlineBean));
        contentItem.setContentId(outlineBean.getId());
        contentItem.setRwdUrl(outlineBean.getRwdUrl());
        // HTML in the outline text is reduced to plain text for the description.
        contentItem.setDescription(HtmlUtil.getPlainText(outlineBean.getText()));
        contentItem.setTotalItemsCount(outlineBean.getTotalItemsCount());
        contentItem.setIsGroup(outlineBean.isGroup());
        contentItem.setIsNew(outlineBean.getIsNew());
        contentItem.setProctoringServiceEnabled(outlineBean.getProctoringServiceEnabled());
        if (outlineBean.getConditionalAvailabilitySettings() != null) {
            contentItem.setConditionalAvailabilitySettings(CourseSDKUtil.convertConditionalAvailabilityFromSdk(outlineBean));
        }

        contentItem.setAllyDetails(CourseSDKUtil.convertAllyDetailsFromSdk(outlineBean));
        contentItem.setContentAttribute(CourseSDKUtil.convertContentAttribute(outlineBean));

        contentItem.setProgressTrackerState(outlineBean.getState());
        if (outlineBean.getProgressTrackerPermissions() != null) {
            contentItem.setCanUpdateProgressTrackerReviewState(outlineBean.getProgressTrackerPermissions().isCanUpdateReviewState());
        }
        return contentItem;
    }

    /**
     * Items are updated in place: the returned CourseContent holds the same list taken from
     * contentList, so the metadata fields also appear on contentList's items.
     * metaDataSummaryResponse is dereferenced directly, while downloadSummaryResponse may be null.
     */
    public static CourseContent mergeCourseContentWithMetaData(ContentListData contentList,
                                                               OfflineCourseMetaDataSummaryResponse metaDataSummaryResponse,
                                                               OfflineCourseMetaDataSummaryResponse downloadSummaryResponse,
                                                               RoleMembershipType roleMembershipType) {
        CourseContent courseContent = new CourseContent();
        // A download error is flagged when the download summary carries at least one metadata
        // entry; a null or empty summary means no error.
        boolean isDownloadError = downloadSummaryResponse != null
                && !CollectionUtil.isEmpty(downloadSummaryResponse.getOfflineCourseMetaDatas());
        List<ContentItem> contentItems = contentList.getContentItems();

        courseContent.setDownloadError(isDownloadError);
        courseContent.setContentItemList(contentItems);
        courseContent.setSupportOffline(contentList.isSupportOffline());
        courseContent.setFullDownload(metaDataSummaryResponse.GetIsFullCourseDownloaded());
        courseContent.setRemovable(metaDataSummaryResponse.GetIsCourseRemovable());
        courseContent.setRoleMembershipType(roleMembershipType);
        courseContent.setRoot(false);
        if (CollectionUtil.isNotEmpty(metaDataSummaryResponse.getOfflineCourseMetaDatasBeans())) {
            // Root status comes from the first metadata bean only: when it has no parent outline
            // id, the content is treated as the course root. With no metadata beans the content
            // stays non-root.
            courseContent.setRoot(metaDataSummaryResponse.getOfflineCourseMetaDatasBeans().get(0).getParentCourseOutlineId() == null);
            if (CollectionUtil.isNotEmpty(contentItems)) {
                // Every item is compared with every metadata bean, so when several beans match one
                // item, the last matching bean decides its timestamps and status.
                for (ContentItem item : contentItems) {
                    for (OfflineCourseMetaDataBean metaData : metaDataSummaryResponse.getOfflineCourseMetaDatasBeans()) {
                        if (OfflineUtil.isCourseContentItemMatchedWithMetaData(item.getContentId(), item.getType(), metaData)) {
                            item.setRoleMembershipType(roleMembershipType);
                            item.setDownloadedTimestamp(metaData.getLastDownloadedTime());
                            item.setUpdatedTimestamp(metaData.getTimeStamp());
                            // The status is NONE when the content does not support offline or the
                            // metadata is not offline-available, whatever the stored status.
                            // Otherwise the stored status is mapped, and the summary's error code
                            // can override it.
                            item.setDownloadStatus((contentList.isSupportOffline() && metaData.isOfflineAvailable()) ?
                                    convertDownloadStatus(metaData.getDownloadStatus(), metaDataSummaryResponse.GetErrorCode()) : DownloadStatus.NONE);
                        }
                    }
                }
            }
        }
        return courseContent;
    }

    /**
     * An out-of-space response code overrides any status: a SUCCESS status with that code still
     * gives DISK_FULL_ERROR. Otherwise, pending-container and downloading both become DOWNLOADING,
     * partial and full success both become DOWNLOAD_FINISHED, and canceled, none and unlisted
     * values become NONE.
     */
    public static DownloadStatus convertDownloadStatus(int downloadStatus, int responseCode) {
        if (responseCode == SharedConst.ResponseCode.ResponseCodeNoEnoughSpace.value()) {
            return DownloadStatus.DISK_FULL_ERROR;
        }
        SharedConst.CourseOutlineDownloadStatus sdkStatus = SharedConst.CourseOutlineDownloadStatus.getTypeFromValue(downloadStatus);
        switch (sdkStatus) {
            case CONTAINER_DOWNLOAD_PENDING:
            case DOWNLOADING:
                return DownloadStatus.DOWNLOADING;
            case PENDING:
                return DownloadStatus.PENDING_DOWNLOAD;
            case FAILED:
                return DownloadStatus.ERROR;
            case NEED_UPDATE:
                return DownloadStatus.UPDATE_AVAILABLE;
            case PARTIAL_DOWNLOADED:
            case SUCCESS:
                return DownloadStatus.DOWNLOAD_FINISHED;
            case CANCELED:
            case NONE:
                return DownloadStatus.NONE;
            case UPDATE_PENDING:
                return DownloadStatus.PENDING_UPDATE;
            case UPDATING:
                return DownloadStatus.UPDATING;
            case UPDATE_ERROR:
                return DownloadStatus.UPDATE_ERROR;
            default:
                return DownloadStatus.NONE;
        }
    }

    /**
     * Both the response code and the get-code are mapped, but only the first decides whether
     * anything is thrown. When it maps to FORBIDDEN and the get-code maps to COMPLETED_COURSE, the
     * completed-course error is thrown instead of the built exception. When the response code maps
     * to no error, the method returns normally.
     */
    public static void setCustomError(SharedBaseResponse response) throws CommonException {
        CommonError sdkError = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(response), true);
        CommonError permissionError = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseGetCode(response), true);
        if (sdkError != null) {
            throw (sdkError == CommonError.FORBIDDEN && permissionError == CommonError.COMPLETED_COURSE) ? new CommonException(permissionError) :
                    CommonExceptionUtil.buildCommonException(sdkError);
        }
    }

}
