/*
 * Converts between course content data and the offline selection model. Content items become
 * selection items that start DISABLED. The offline metadata summary then moves matching items to
 * NOT_CHECKED, PARTIAL_CHECKED or CHECKED, based on each bean's availability and download status.
 * Checked sync items are turned into SDK download requesters, and the response lists from batch
 * deletes are checked for errors. All methods are static and keep no state.
 */
package com.melnofen.android.bbstudent.offlinecontentselect.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.OfflineUtil;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;
import com.melnofen.mobile.shared.model.outline.OfflineCourseOutlineResponse;

import java.util.ArrayList;
import java.util.List;

public class OfflineContentSelectSdkUtil {

    /**
     * Builds the selection items and, when a metadata summary is given, raises its error first and
     * then sets each item's status from matching beans. If response is null or either list is
     * empty, every item keeps the DISABLED status set during conversion.
     */
    public static List<OfflineContentSelectItem> convertToOfflineContentSelectItems(List<ContentItem> contentItems, OfflineCourseMetaDataSummaryResponse response, String courseId) throws CommonException {
        List<OfflineContentSelectItem> items = convertToOfflineContentSelectItems(contentItems);

        if (response != null) {
            checkException(response);
            List<OfflineCourseMetaDataBean> metaDataBeanList = response.getOfflineCourseMetaDatasBeans();

            if (CollectionUtil.isNotEmpty(items) && CollectionUtil.isNotEmpty(metaDataBeanList)) {
                for (OfflineContentSelectItem item : items) {
                    // Every item is compared with every bean, so when several beans match one
                    // item, the last matching bean decides its status.
                    for (OfflineCourseMetaDataBean bean : metaDataBeanList) {
                        if (item == null || bean == null) {
                            continue;
                        }

                        if (OfflineUtil.isCourseContentItemMatchedWithMetaData(item.getContentId(), item.getType(), bean)) {
                            item.setSelectStatus(convertToSelectStatus(bean, item.getType()));
                        }

                        // In an Ultra course, a document with multiple attachments is forced to
                        // DISABLED. This runs after the match in the same pass, so it overrides
                        // any status a bean set. It only runs when the metadata list is non-empty.
                        if (CommonUtil.isUltra(courseId) && item.getType() == ContentType.DOCUMENT && item.getAttribute().isMultiAttachment()) {
                            item.setSelectStatus(SelectStatus.DISABLED);
                        }
                    }
                }
            }
        }

        return items;
    }

    /**
     * Converts each non-null content item in order and skips nulls. A null or empty list gives a
     * new empty list, never null.
     */
    public static List<OfflineContentSelectItem> convertToOfflineContentSelectItems(List<ContentItem> contentItems) {
        List<OfflineContentSelectItem> items = new ArrayList<OfflineContentSelectItem>();

        if (CollectionUtil.isEmpty(contentItems)) {
            return items;
        }

        for (ContentItem item : contentItems) {
            if (item == null) {
                continue;
            }

            items.add(convertToOfflineContentSelectItem(item));
        }

        return items;
    }

    public static void checkException(SharedBaseResponse response) throws CommonException {
        CommonExceptionUtil.checkException(response);
    }

    /**
     * Validates the responses of a batch delete, where a null or empty list counts as a general
     * failure. Otherwise each response goes through the shared error check in order, so an
     * exception from it stops the loop.
     */
    public static void checkExceptions(List<OfflineCourseOutlineResponse> responses) throws CommonException {
        if (CollectionUtil.isEmpty(responses)) {
            throw new CommonException(CommonError.GENERAL);
        }

        for (SharedBaseResponse response : responses) {
            CommonExceptionUtil.checkException(response, false);
        }
    }

    /**
     * Builds one item with status DISABLED and expects the content item to have a non-null
     * attribute. It resets that attribute's state to NORMAL and clears its warning flag before
     * attaching it to the new item.
     */
    public static OfflineContentSelectItem convertToOfflineContentSelectItem(ContentItem contentItem) {
        OfflineContentSelectItem item = new OfflineContentSelectItem();
        item.setTitle(contentItem.getContentAttribute().getTitle());
        item.setType(contentItem.getType());
        item.setContentId(contentItem.getContentId());
        item.setSelectStatus(SelectStatus.DISABLED);
        contentItem.getContentAttribute().setStateType(StateType.NORMAL);
        contentItem.getContentAttribute().setWarning(false);
        item.setAttribute(contentItem.getContentAttribute());
        return item;
    }

    /**
     * Makes one requester per sync item, each with the given course id and organization flag and
     * with the item's type mapped to its SDK type value. A null or empty list gives an empty list.
     */
    public static ArrayList<CourseOutlineDownloadRequester> convertToSdkRequesters(List<SyncItem> downloadedItems, String courseId, boolean isOrganization) {
        ArrayList<CourseOutlineDownloadRequester> requesters = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(downloadedItems)) {
            for (SyncItem item : downloadedItems) {
                CourseOutlineDownloadRequester requester = new CourseOutlineDownloadRequester();
                requester.SetCourseId(courseId);
                requester.SetIsOrganization(isOrganization);
                requester.SetCourseOutlineId(item.getContentId());
                requester.SetCourseOutlineType(CourseSDKUtil.getSDKContentTypeValue(item.getType()));
                requesters.add(requester);
            }
        }

        return requesters;
    }

    /**
     * Folders and learning modules are available only if they are offline-available with at least
     * one sub-item, while other types only need offline availability; an unavailable item gives
     * DISABLED. For example, an offline-available folder with zero sub-items is DISABLED. One with
     * three sub-items and download status PARTIAL_DOWNLOADED is PARTIAL_CHECKED.
     */
    public static SelectStatus convertToSelectStatus(OfflineCourseMetaDataBean metaDataBean, ContentType type) {
        boolean isFolderAvailable = false;
        if (type == ContentType.FOLDER || type == ContentType.LEARNINGMODULE) {
            isFolderAvailable = metaDataBean.getSubItemsCount() !=0 && metaDataBean.isOfflineAvailable() ? true : false;
        } else {
            isFolderAvailable = metaDataBean.isOfflineAvailable();
        }
        if (isFolderAvailable) {
            SharedConst.CourseOutlineDownloadStatus status = SharedConst.CourseOutlineDownloadStatus.getTypeFromValue(metaDataBean.getDownloadStatus());
            switch (status) {
                case NONE:
                    return SelectStatus.NOT_CHECKED;
                case PARTIAL_DOWNLOADED:
                    return SelectStatus.PARTIAL_CHECKED;
                // Any download status other than NONE or PARTIAL_DOWNLOADED counts as fully
                // checked.
                default:
                    return SelectStatus.CHECKED;
            }
        } else {
            return SelectStatus.DISABLED;
        }
    }
}
