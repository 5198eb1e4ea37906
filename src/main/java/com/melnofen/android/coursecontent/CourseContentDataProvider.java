/*
 * Declares the data layer behind the course content screen as an abstract provider. It covers
 * paged outline loading for courses and organizations, offline download and deletion, document
 * attributes, newness and progress tracking, and collab session lookups. Concrete subclasses
 * supply the bodies. The Rx and Callable wrappers in this package reach the provider through the
 * presenter and call deleteContent, retryDownloadContent, updateLearningModuleOpenedState and the
 * two document attribute fetches. Most fetch and change methods throw CommonException. The Rx
 * wrappers pass that exception to subscribers through onError, and the callable rethrows it from
 * call.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.MenuStatus;
import com.melnofen.android.coursecontent.data.ProgressTrackerModel;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.lang.ref.WeakReference;

public abstract class CourseContentDataProvider extends BaseDataProviderImpl {
    /**
     * Tells the view which empty message to show, and both showEmpty and showNoItemsFound on
     * CourseContentViewer take it. fromValue maps code 0 or 1 back to a constant and returns null
     * for any other code.
     */
    public enum EmptyState {
        CONTENT_READY(0),
        STUDENT_READY_TO_CONTENT(1);

        int mValue;

        EmptyState(int mValue) {
            this.mValue = mValue;
        }

        public static EmptyState fromValue(int value) {
            for (EmptyState contentReadiness : values()) {
                if (value == contentReadiness.mValue) {
                    return contentReadiness;
                }
            }
            return null;
        }
    }

    /**
     * Receives download progress and status for one content item, keyed by course id, content id
     * and content type. Listeners are registered wrapped in a WeakReference, so that wrapper alone
     * does not keep a listener alive, and the registrant must hold its own strong reference.
     */
    public interface DownloadCallback {
        void downloadStatusUpdate(String courseId, String contentId, String contentType, double progress, long fileSize, DownloadStatus status);
    }

    /**
     * Returns one page, chosen by pageNo and pageSize, of the content under parentId in a course.
     * The organization variant below takes a collectionId in place of parentId.
     */
    public abstract Response<CourseContent> getContentItems(String courseId, String parentId,
                                                            ContentType contentType,
                                                            NeedLoadDetailState needLoadDetail,
                                                            boolean isOrganization,
                                                            boolean isUnreleased,
                                                            int pageNo,
                                                            int pageSize) throws CommonException;

    public abstract Response<ContentItem> getCourseLinkItem(String courseId,
                                                            String linkItemContentId,
                                                            ContentType contentType) throws CommonException;

    public abstract Response<CourseContent> getOrganizationContentItems(String courseId,
                                                                        String collectionId,
                                                                        ContentType contentType,
                                                                        NeedLoadDetailState needLoadDetail,
                                                                        boolean isOrganization,
                                                                        boolean isUnreleased,
                                                                        int pageNo,
                                                                        int pageSize) throws CommonException;

    public abstract Response<ContentItem> getOrganizationContentItem(String courseId,
                                                                     String collectionId,
                                                                     ContentType contentType) throws CommonException;

    /**
     * This method and removeCourseOutlineObjectNewness clear the new-content marker, one for a
     * whole outline and one for a single object. Neither declares an exception, so callers get no
     * failure signal back.
     */
    public abstract void removeCourseOutlineNewness(String courseId, boolean isOrganizationOutline);

    public abstract boolean registerDownloadCallback(WeakReference<DownloadCallback> callbackWeakReference);

    public abstract boolean unregisterDownloadCallback(WeakReference<DownloadCallback> callbackWeakReference);

    /**
     * Offline actions for a whole course or organization. Each returns a MenuStatus for the caller
     * and throws CommonException on failure.
     */
    public abstract MenuStatus downloadCourseContent(String courseId, boolean isOrganization) throws CommonException;

    public abstract MenuStatus deleteCourseContent(String courseId, boolean isOrganization) throws CommonException;

    public abstract MenuStatus retryAll(String courseId, boolean isOrganization) throws CommonException;

    /**
     * RetryContentDownloadOnSubscribe calls this with the item's own content id and type and emits
     * the returned MenuStatus.
     */
    public abstract MenuStatus retryDownloadContent(String courseId, String contentId,
                                                    ContentType contentType, boolean isOrganization) throws CommonException;

    /**
     * FetchDocumentAttributeCallable calls this with the document id and ContentType.DOCUMENT. It
     * uses the organization variant below when presenter.mIsOrganization is true.
     */
    public abstract DocumentAttribute fetchDocumentAttribute(String courseId,
                                                             String contentId,
                                                             ContentType contentType) throws CommonException;

    public abstract DocumentAttribute fetchOrganizationDocumentAttribute(String organizationId,
                                                                         String contentId,
                                                                         ContentType contentType) throws CommonException;

    public abstract void removeCourseOutlineObjectNewness(String courseId, String contentId, boolean isOrganization);

    /**
     * UpdateLearningModuleOpenedOnSubscribe runs this and, on success, only signals completion.
     */
    public abstract void updateLearningModuleOpenedState(String organizationId, String contentId, ContentType contentType, boolean isOrganization);

    /**
     * DeleteContentOnSubscribe emits true once this returns without throwing.
     */
    public abstract void deleteContent(String courseId, String contentId, boolean isOrganization) throws CommonException;

    public abstract EmptyState getEmptyState();

    public abstract ProgressTrackerModel getProgressTrackerDetails(String courseId, boolean isOrganization, boolean isOriginalIntent) throws CommonException;

    public abstract void updateProgressTrackerState(String courseId, boolean state, boolean isOrganization) throws CommonException;

    public abstract void setLearningModuleDescriptionExpandedStatus(String courseId, String contentId, boolean isExpanded);

    public abstract boolean isProgressTrackerEnabled();

    public abstract boolean updateContentProgressTrackingState(String courseId, String contentId, ContentType contentType, String viewUrl, ProgressTrackerState progressTrackerState, boolean isOrganization) throws CommonException;

    /**
     * Unlike most methods here it takes no course id, so the role applies to whatever calls follow
     * on this provider.
     */
    public abstract void setRoleMembershipType(RoleMembershipType membershipType);

    public abstract CourseCollabSessionParam getCourseCollabSessionParam(String courseId, String sessionId, boolean isOrganization) throws CommonException;

    public abstract CourseCollabLiveSessions getCourseCollabSessionList(String courseId, boolean isOrganization, boolean isIgnoreCache) throws CommonException;
}
