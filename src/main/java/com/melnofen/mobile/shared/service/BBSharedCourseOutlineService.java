package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseDetailsResponse;
import com.melnofen.mobile.shared.model.course.CourseDownloadProgressResponse;
import com.melnofen.mobile.shared.model.course.CourseDownloadProgressResponseShared;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseOutlineSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineDocumentAttachmentsResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineUltraDocumentContentsResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponseShared;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.OfflineCourseOutlineResponse;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Provides methods to interact with course outline data.
 */
@Platform(include = {"shared/service/SharedCourseOutlineService.h"}, link = { "BlackboardMobile" })
@Namespace("BBMobileSDK")
@Name("SharedCourseOutlineService")
public class BBSharedCourseOutlineService extends Pointer {

    /**
     * Initialize the BBSharedCourseOutlineService class.
     */
    public BBSharedCourseOutlineService() {
        // Creates the native SharedCourseOutlineService behind this object. Every instance method
        // forwards to it.
        allocate();
    }

    // Wraps an existing native service address without allocating a new one.
    public BBSharedCourseOutlineService(Pointer p) {
        super(p);
    }

    /**
     * Function pointer used for callback of DownloadCourse.
     */
    public abstract static class IBBDownloadCourseProgress extends FunctionPointer
    {
        /**
         * The native function pointer is created in the constructor, so every instance is ready to
         * pass to the register method. JavaCPP releases native memory when a Pointer is collected,
         * so keep the instance referenced for as long as it stays registered.
         */
        public IBBDownloadCourseProgress() {
            allocate();
        }

        private native void allocate();

        /**
         * Native code enters through call, with the shared response held by value. Subclasses
         * override invoked, not call.
         */
        public void call(@ByVal CourseDownloadProgressResponseShared courseDownloadProgressResponseShared) {
            // get() takes the raw response out of the shared holder and wraps it, so invoked sees
            // the plain response type.
            invoked(new CourseDownloadProgressResponse(courseDownloadProgressResponseShared.get()));
        }

        public abstract void invoked(CourseDownloadProgressResponse courseDownloadProgressResponse);
    }

    /**
     * Function pointer used for callback of DownloadCourseOutline.
     */
    public abstract static class IBBDownloadCourseOutlineProgressCallback extends FunctionPointer
    {
        /**
         * As with the course callback, the native function pointer is created in the constructor.
         * Keep the instance referenced while it is registered.
         */
        public IBBDownloadCourseOutlineProgressCallback() {
            allocate();
        }

        private native void allocate();

        /**
         * Native dispatch enters here for outline progress. It unwraps the shared holder the same
         * way as the course callback, and subclasses supply invoked.
         */
        private void call(@ByVal CourseOutlineDownloadProgressResponseShared courseOutlineDownloadProgressResponseShared) {
            invoked(new CourseOutlineDownloadProgressResponse(courseOutlineDownloadProgressResponseShared.get()));
        }

        public abstract void invoked(CourseOutlineDownloadProgressResponse courseOutlineDownloadProgressResponse);
    }

    /**
     * Allocates the native service object.
     */
    private native void allocate();

    /**
     * Sets a callback function for download course process.
     * @param bbCall                             the callback response shared object.
     */
    public static native void RegisterCourseDownloadProgressCallBack(@ByVal IBBDownloadCourseProgress bbCall);

    /**
     * Unregisters the callback function for download course process.
     */
    public static native void UnRegisterCourseDownloadProgressCallBack();

    /**
     * Sets a callback function for download course outline process.
     * @param bbCall                             the callback response shared object.
     */
    public static native void RegisterCourseOutlineDownloadProgressCallBack(@ByVal IBBDownloadCourseOutlineProgressCallback bbCall);

    /**
     * Unregisters the callback function for download course outline process.
     */
    public static native void UnRegisterCourseOutlineDownloadProgressCallBack();

    /**
     * Gets the course outline by the course id
     *      The content could be included for the course. The resource could be included for the content
     *      The object request could contain multiple content items, we return as track table relation: one-to-many
     * @param courseSourcedId                    the course id.
     * @return                                   the found course outline's response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseResponse") CourseResponse GetCourseOutlineById(String courseSourcedId);

    /**
     * The same function as GetCourseOutltineById, But it gets the content from remote instead of local cache
     * @param courseSourcedId                    the course id.
     * @param includeContent                     if don't include content.
     * @param linkRefContents                    the link reference contents.
     * @param originHierarchyType                the original hierarchy type.
     * @param targetHierarchyType                the target hierarchy type.
     * @param refreshMode                        the currenct refresh mode.
     * @return                                   the found course outline's response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseResponse") CourseResponse RefreshCourseOutlineById(
            String courseSourcedId, boolean includeContent, boolean linkRefContents,
            boolean originHierarchyType, int targetHierarchyType, int refreshMode);

    /**
     * stop the deleting process.
     * @return                                   the stop status.
     */
    private native boolean CancelDeletingProcess();

    /**
     * Delete the course and associated course outline of the course
     * Input is the source id of the course to be deleted
     * @param courseSourcedId                    the course id.
     * @return                                   the course deletion's response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse DeleteCourse(String courseSourcedId);

    /**
     * Download course and associated course outline and contents of the course.
     * @param courseSourcedId                    the course id.
     * @param isTextOnly                         if it is textOnly content or not.
     * @param includeMedia                       if include media in the webview client.
     */
    private native void DownloadCourse(String courseSourcedId, boolean isTextOnly, boolean includeMedia);

    /**
     * Download the course outline and its contents.
     * @param courseSourcedId                    the course id.
     * @param outlineId                          the id of the outline.
     * @param outlineType                        the type of the outline.
     * @param isTextOnly                         if it is textOnly content or not.
     */
    private native void DownloadCourseOutline(String courseSourcedId, String outlineId, int outlineType, boolean isTextOnly);

    /**
     * Download Course Outline batch operation.
     * @param contentIDs                         the content IDs.
     */
    private native void DownloadCourseOutlineBatch(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineDownloadRequester>") CourseOutlineDownloadRequester contentIDs);

    /**
     * get the course details for a course.
     * @param courseSourcedId                    the course id.
     * @return                                   the found course detail response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseDetailsResponse") CourseDetailsResponse GetCourseDetailsById(String courseSourcedId);

    /**
     * get the course details from remote based on the course id in input parameter.
     * @param courseSourcedId                    the course id.
     * @param isTextOnly                         if it is textOnly content or not.
     * @param refreshMode                        the currenct refresh mode.
     * @return                                   the found course detail response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseDetailsResponse") CourseDetailsResponse RefreshCourseDetailsById(String courseSourcedId, boolean isTextOnly, boolean refreshMode);

    /**
     * Delete Course Object Batch.
     * @param courseId                           the course_id value corresponding to column course_id in the course_outline table.
     * @param ids                                the outline IDs needs to be remove.
     * @return                                   the vector of delete responses.
     */
    private native @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseOutlineResponse>") OfflineCourseOutlineResponse DeleteCourseOutlineBatch(
            String courseId, @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper ids);

    /**
     * Delete course outline by course_id and outline_Id.
     * @param courseId                           the course_id value corresponding to column course_id in the course_outline table.
     * @param outlineId                          the outline_id value corresponding to column outline_id in the course_outline table.
     * @return                                   the delete response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::OfflineCourseOutlineResponse") OfflineCourseOutlineResponse DeleteCourseOutline(
            String courseId, String outlineId);

    /**
     * set course content expanded status for all the given content ids.
     * @param courseId                           the course_id value corresponding to column course_id in the course_outline table.
     * @param objectOrder                        the object order.
     * @param contentIds                         the content IDs.
     * @param isExpanded                         whether it is expanded.
     */
    private native void SetContentExpandedStatus(String courseId, int objectOrder, @StdVector("BBMobileSDK::StringWrapper") StringWrapper contentIds, boolean isExpanded);

    /**
     * Remove the newness of the course outline.
     * @param courseSourcedId                    the course id.
     * @param removeContent                      if removal is necessary.
     * @return                                   the shared base response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse RemoveCourseOutlineNewness(String courseSourcedId, boolean removeContent);

    /**
     * Remove the newness of a course outline object.
     * @param courseSourcedId                    the course id.
     * @param outlineId                          the outline id.
     * @param removeNewness                      whether removal is necessary.
     * @return                                   the shared base response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse RemoveCourseOutlineObjectNewness(String courseSourcedId, String outlineId, boolean removeNewness);

    /**
     * Get the content detail for a course outline when the content type is regular content
     * Inputs are course id and content id
     * Also requires: 1) whether to use online mode (get from remote) or offline mode (cache)
     *    2) the parent hierarchy path of the content
     * No operation if offline mode is specified but no cache content is found
     * @param courseSourcedId                    the course id.
     * @param outlineSourcedId                   the outline id.
     * @param onlineMode                         the mode of the content.
     * @return                                   the found content detail for the course outline.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse GetOutlineObjectById(String courseSourcedId, String outlineSourcedId, int onlineMode);

    /**
     * Refresh the content detail for a course outline when the content type is regular content
     * Inputs are course id and content id
     * Also requires: 1) whether to use online mode (get from remote) or offline mode (cache)
     *    2) the parent hierarchy path of the content
     * No operation if offline mode is specified but no cache content is found
     * @param courseSourcedId  the course id.
     * @param isTextOnly       the text only flag.
     * @param contentSourcedId the content sourced id.
     * @param contentType      the content type.
     * @param download         whether download is necessary.
     * @return                 the course outline object response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse RefreshOutlineObjectById(
            String courseSourcedId, boolean isTextOnly, String contentSourcedId, int contentType, boolean download);

    /**
     * Same as RefreshOutlineObjectById with an additional flag.
     * @param courseSourcedId  the course id.
     * @param refreshMode      the refresh mode.
     * @param contentSourcedId the content sourced id.
     * @param contentType      the content type.
     * @param retrieveChildren whether children need to be retrieved.
     * @param retrieveProgress whether progress needs to be retrieved.
     * @return                 the course outline object response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse RefreshOutlineObjectById(
            String courseSourcedId, boolean refreshMode, String contentSourcedId, int contentType, boolean retrieveChildren, boolean retrieveProgress);

    /**
     * Get folder detail for a course outline when the content type is folder
     * Inputs are course id and content id
     * No operation if content type is not folder
     * @param courseSourcedId                    the course id.
     * @param contentSourcedId                   the content id.
     * @param includeChildren                    whether children needs included.
     * @return                                   the course outline object response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse GetFolderById(@StdString String courseSourcedId, @StdString String contentSourcedId, int includeChildren);

    /**
     * Refresh folder detail for a course outline when the content type is folder
     * @param courseSourcedId                    the course id.
     * @param refreshMode                        the refresh mode.
     * @param contentSourcedId                   the content id.
     * @param getChildren                        whether children need to be got.
     * @param isUiClick                          if it is the UI click.
     * @return                                   the course outline object response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse RefreshFolderById(
            String courseSourcedId, boolean refreshMode, String contentSourcedId, int getChildren, boolean isUiClick);

    /**
     * Get learning module detail for a course outline when the content type is learning module
     * Inputs are course id and content id
     * No operation if content type is not learning module
     * @param courseSourcedId                    the course id.
     * @param contentSourcedId                   the content id.
     * @param includeChildren                    whether children needs included.
     * @return                                   the learning module detail for a course outline.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse GetLearningModuleById(@StdString String courseSourcedId, @StdString String contentSourcedId, int includeChildren);

    /**
     * Refresh learning module detail for a course outline when the content type is learning module
     * @param courseSourcedId                    the course id.
     * @param refreshMode                        the refresh mode.
     * @param contentSourcedId                   the content id.
     * @param getChildren                        whether children need to be got.
     * @param isUiClick                          if it is the UI click.
     * @return                                   the course outline object response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse RefreshLearningModuleById(
            String courseSourcedId, boolean refreshMode, String contentSourcedId, int getChildren, boolean isUiClick);

    /**
     * Get the document attachments for an Ultra document.
     * @return                                   the Ultra document assets response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::OfflineUltraDocumentContentsResponse") OfflineUltraDocumentContentsResponse GetOfflineUltraDocumentAssets();

    /**
     * Get the document attachments for a document.
     * @param documentId                         the document id.
     * @return                                   the loaded document attachment response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::OfflineDocumentAttachmentsResponse") OfflineDocumentAttachmentsResponse LoadDocumentResponse(String documentId);

    /**
     * Search course link reference in various ways.
     * @param courseLinkRef                      the course link reference.
     * @param searchMode                         the search mode.
     * @return                                   the course link object.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse") CourseOutlineObjectResponse SearchCourseLinkReferenceObjectFromCache(String courseLinkRef, String searchMode);

    /**
     * Update whether the relative learning module has been opened once.
     * Inputs are course id/content id Also requires the parent hierarchy path of the content
     * @param courseId                           the course id.
     * @param outlineId                          the outline id.
     * @param isOpened                           if it is opened.
     * @param objectOrder                        the object order.
     * @return                                   the base response.
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse UpdateLearningModuleOpenedState(String courseId, String outlineId, int isOpened, boolean objectOrder);

    /**
     * Stop the course deletion in background.
     * @return                                   if the deletion is cancelled.
     */
    public boolean cancelDeletingProcess() {
        // The native result is returned as is. True means the native side reports the deletion as
        // stopped.
        return CancelDeletingProcess();
    }

    /**
     * Delete the course and associated course outline of the course
     * Input is the source id of the course to be deleted
     * @param courseSourcedId                    the course id needs to be deleted.
     * @return                                   the delete response.
     */
    public SharedBaseResponse deleteCourse(String courseSourcedId) {
        // A null course id returns null without a native call. A null result therefore does not by
        // itself mean the native side ran.
        if (courseSourcedId == null) {
            return null;
        }
        return DeleteCourse(courseSourcedId);
    }

    /**
     * Download course and associated course outline and contents of the course
     * Inputs are course id and whether content is required
     * @param courseSourcedId                    the course id.
     * @param isTextOnly                         if it is text only.
     * @param includeMedia                       if graphic is required.
     */
    public void downloadCourse(String courseSourcedId, boolean isTextOnly, boolean includeMedia){
        // A null course id is ignored. No download starts from this call, so no progress callback
        // follows from it.
        if (courseSourcedId == null) {
            return;
        }
        DownloadCourse(courseSourcedId, isTextOnly, includeMedia);
    }

    /**
     * Download the course outline and its contents.
     * @param courseSourcedId                    the course id.
     * @param outlineSourcedId                   the outline id.
     * @param outlineType                        the type of the outline.
     * @param isTextOnly                         if it is text only content.
     */
    public void downloadCourseOutline(String courseSourcedId, String outlineSourcedId, int outlineType, boolean isTextOnly){
        // Both ids must be non-null, otherwise nothing happens. outlineType and isTextOnly are
        // forwarded unchanged.
        if (courseSourcedId == null || outlineSourcedId == null) {
            return;
        }
        DownloadCourseOutline(courseSourcedId, outlineSourcedId, outlineType, isTextOnly);
    }

    /**
     * Download Course Outline Batch.
     * @param courseOutlineIds  the course ID and outline Ids.
     */
    public void downloadCourseOutlineBatch(ArrayList<CourseOutlineDownloadRequester> courseOutlineIds){
        // An empty list returns without a native call, so no outline download starts. A null list
        // is not checked and throws NullPointerException.
        if (courseOutlineIds.isEmpty()) {
            return;
        }
        // The holder is sized to the list before AddList fills it. A list of four requesters gives
        // a holder of capacity 4.
        CourseOutlineDownloadRequester requester = new CourseOutlineDownloadRequester(courseOutlineIds.size());
        requester.AddList(courseOutlineIds);
        // The adapter passes the filled holder to native code as a vector of requesters.
        DownloadCourseOutlineBatch(requester);
    }

    /**
     * get the course details for a course.
     * @param courseSourcedId                    the course id
     * @return                                   the found course detail response.
     */
    public CourseDetailsResponse getCourseDetailsById(String courseSourcedId){
        // No null check here; the id reaches native code as given.
        return GetCourseDetailsById(courseSourcedId);
    }

    /**
     * get the course details from remote based on the course id in input parameter.
     * @param courseSourcedId                    the course id
     * @param isTextOnly                         if it is text only.
     * @param refreshMode                        whether need a refresh
     * @return                                   the found course detail response
     */
    public CourseDetailsResponse refreshCourseDetailsById(String courseSourcedId, boolean isTextOnly, boolean refreshMode){
        // No null checks. Both booleans are forwarded in the same order as the native signature.
        return RefreshCourseDetailsById(courseSourcedId, isTextOnly ,refreshMode);
    }

    /**
     * Get the course outline by the course id
     *      The content could be included for the course. The resource could be included for the content
     *      The object request could contain multiple content items, we return as track table relation: one-to-many
     * Inputs are sourcrid of the course
     * @param courseSourcedId                    the course id
     * @return                                   the found course outline's response
     */
    public CourseResponse getCourseOutlineById(String courseSourcedId) {
        // No null check here; the id reaches native code as given.
        return GetCourseOutlineById(courseSourcedId);
    }

    /**
     * The same function as GetCourseOutltineById, But it gets the content from remote instead of local cache
     * @param courseSourcedId                    the course id
     * @param includeContent                     if it is text only
     * @param linkRefContents                    if graphic is required.
     * @param originHierarchyType                the ContentsHierarchyType's flat/hierarchy flag.
     * @param targetHierarchyType                target hierarchy type
     * @param refreshMode                        if need a refresh
     * @return                                   the found course outline's response
     */
    public CourseResponse refreshCourseOutlineById(
            String courseSourcedId, boolean includeContent, boolean linkRefContents,
            boolean originHierarchyType, int targetHierarchyType, int refreshMode) {
        // The six values are forwarded in declaration order. originHierarchyType is a boolean,
        // while targetHierarchyType and refreshMode are ints.
        return RefreshCourseOutlineById(
                courseSourcedId, includeContent, linkRefContents,
                originHierarchyType, targetHierarchyType, refreshMode);
    }

    /**
     * Delete course outline by course_id and outline_Id.
     * @param courseId                           the course ID
     * @param outlineId                          the outline id
     * @return                                   the delete operation response
     */
    public OfflineCourseOutlineResponse deleteCourseOutline(String courseId ,String outlineId) {
        // If either id is null, null is returned without a native call.
        if (courseId == null || outlineId == null) {
            return null;
        }
        return DeleteCourseOutline(courseId, outlineId);
    }

    /**
     * Delete Course Object Batch.
     * @param courseId                           the course ID
     * @param ids                                the course IDs needs be removed
     * @return                                   the deletion operation response
     */
    public ArrayList<OfflineCourseOutlineResponse> deleteCourseOutlineBatch(String courseId, ArrayList<String> ids) {
        // A null course id or an empty id list returns null without a native call. A null list is
        // not checked and throws NullPointerException from isEmpty.
        if (courseId == null || ids.isEmpty()) {
            return null;
        }

        ArrayList<StringWrapper> tempVec = new ArrayList<StringWrapper>();
        // The native holder is sized to the number of ids. Two ids give a holder of capacity 2
        // that receives two wrappers.
        StringWrapper wrapper = new StringWrapper(ids.size());
        // Ids are wrapped in list order, each converted with toString. A null element throws
        // NullPointerException here.
        for (Object id : ids) {
            StringWrapper sw = new StringWrapper();
            sw.SetString(id.toString());
            tempVec.add(sw);
        }
        // AddList fills the sized holder from the Java wrappers. It must run before the native
        // call, which receives the holder as a vector through the adapter.
        wrapper.AddList(tempVec);
        // The vector result comes back through the VectorAdapter as a plain Pointer, so the loop
        // below can walk it element by element.
        Pointer ptr = DeleteCourseOutlineBatch(courseId, wrapper);

        ArrayList<OfflineCourseOutlineResponse> res = new ArrayList<OfflineCourseOutlineResponse>();
        // A null native result yields an empty list, not null. Null comes only from the early
        // guard above, so callers can tell "not attempted" from "nothing returned".
        if (null != ptr) {
            // The bound relies on the vector adapter setting capacity to the element count of the
            // returned vector. A result of three responses gives capacity 3 and indices 0, 1 and
            // 2.
            for (int i = 0; i < ptr.capacity(); i++) {
                // position(i) moves ptr itself and returns it, so each response is built from ptr
                // while it sits on element i. After the loop ptr is left on the last element, not
                // on element zero.
                res.add(new OfflineCourseOutlineResponse(ptr.position(i)));
            }
        }
        return res;
    }

    /**
     * set course content expanded status for all the given content ids.
     * @param courseId                           the course ID
     * @param objectOrder                        the object order
     * @param contentIDs                         the contents needs be set
     * @param isExpanded                         the isExpanded flag needs be set
     */
    public void setContentExpandedStatus(String courseId, int objectOrder, HashMap<String, String> contentIDs, boolean isExpanded) {
        if (courseId == null) {
            return;
        }

        // Two slots per map entry. Three entries need six strings, laid out key, value, key,
        // value, key, value. A null map throws NullPointerException here.
        StringWrapper wrapper = new StringWrapper(contentIDs.size()*2);
        ArrayList<StringWrapper> tempVec = new ArrayList<StringWrapper>();

        // Each map entry is passed as a key followed by its value.
        Iterator<String> iter = contentIDs.keySet().iterator();
        // Entries follow HashMap iteration order, which is unspecified. Each key still sits
        // directly before its own value, so the native side always sees whole pairs.
        while(iter.hasNext()){
            String key = iter.next();
            String val = contentIDs.get(key);
            StringWrapper sw_1 = new StringWrapper();
            StringWrapper sw_2 = new StringWrapper();
            sw_1.SetString(key);
            sw_2.SetString(val);
            tempVec.add(sw_1);
            tempVec.add(sw_2);
        }

        wrapper.AddList(tempVec);
        // Only a null courseId is filtered out. An empty map still reaches native code, as an
        // empty vector.
        SetContentExpandedStatus(courseId, objectOrder, wrapper, isExpanded);
    }

    /**
     * Remove the newness of the course outline.
     * @param courseId                           the course ID
     * @param isRemoveNewness                    if remove the newness
     * @return                                   the remove operation response
     */
    public SharedBaseResponse removeCourseOutlineNewness(String courseId, boolean isRemoveNewness) {
        // Only courseId is checked. isRemoveNewness is passed to the native removeContent
        // parameter.
        if (courseId == null) {
            return null;
        }
        return RemoveCourseOutlineNewness(courseId, isRemoveNewness);
    }

    /**
     * Remove the newness of a course outline object.
     * @param courseId                           the course ID
     * @param courseSourcedId                    the course source ID
     * @param isRemoveNewness                    if remove the newness
     * @return                                   the remove operation response
     */
    public SharedBaseResponse removeCourseOutlineObjectNewness(String courseId, String courseSourcedId, boolean isRemoveNewness) {
        // Only courseId is checked. The second argument goes unchecked into the native outlineId
        // parameter, so it can arrive there as null.
        if (courseId == null) {
            return null;
        }
        return RemoveCourseOutlineObjectNewness(courseId, courseSourcedId, isRemoveNewness);
    }

    /**
     * Get the content detail for a content when the content type is regular content
     * Inputs are course id and content id
     * Also requires: 1) whether to use online mode (get from remote) or offline mode (cache) 2) the parent hierarchy path of the content
     * No operation if offline mode is specified but no cache content is found
     * @param courseSourcedId                    the course ID
     * @param courseContentSourcedId             the course content source Id
     * @param isOffline                          if need go offline
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse getOutlineObjectById(String courseSourcedId, String courseContentSourcedId, int isOffline) {
        // isOffline is forwarded unchanged into the native onlineMode int. Neither id is checked
        // for null.
        return GetOutlineObjectById(courseSourcedId, courseContentSourcedId, isOffline);
    }

    /**
     * Refresh the content detail for a course outline when the content type is regular content
     * Inputs are course id and content id
     * Also requires: 1) whether to use online mode (get from remote) or offline mode (cache)
     *    2) the parent hierarchy path of the content
     * No operation if offline mode is specified but no cache content is found
     * @param courseSourcedId                    the course ID
     * @param isTextOnly                         if only text is needed
     * @param outlineSourcedId                   the outline ID
     * @param outlineType                        the outline Type needs
     * @param refreshMode                        if refresh is needed
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse refreshOutlineObjectById(String courseSourcedId, boolean isTextOnly, String outlineSourcedId, int outlineType, boolean refreshMode) {
        // This is the five-argument overload. The last boolean, named refreshMode here, fills the
        // native download parameter.
        return RefreshOutlineObjectById(courseSourcedId, isTextOnly, outlineSourcedId, outlineType, refreshMode);
    }

    /**
     * same as the method refreshOutlineObjectById but with additional param for the content progress
     * @param courseSourcedId                    the course ID
     * @param refreshMode                        if refresh is needed
     * @param outlineSourcedId                   the outline ID
     * @param outlineType                        the outline Type needs
     * @param retrieveChildren                   if need children to retrieve
     * @param retrieveProgress                   if need progress to retrieve
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse refreshOutlineObjectById(String courseSourcedId, boolean refreshMode, String outlineSourcedId, int outlineType, boolean retrieveChildren, boolean retrieveProgress) {
        // This is the six-argument overload. The second boolean is the refresh mode, and the last
        // two choose whether children and progress are retrieved.
        return RefreshOutlineObjectById(courseSourcedId, refreshMode, outlineSourcedId, outlineType, retrieveChildren, retrieveProgress);
    }

    /**
     * Get folder detail for a course outline when the content type is folder
     * Inputs are course id and content id
     * No operation if content type is not folder
     * @param courseSourcedId                    the course ID
     * @param contentSourcedId                   the courseSourcedId of the content needs to get
     * @param getChildren                        if children are needed
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse getFolderById(String courseSourcedId, String contentSourcedId, int getChildren) {
        // Both ids must be non-null. They are converted to std::string for the native call, and
        // getChildren is passed as an int.
        if (courseSourcedId == null || contentSourcedId == null) {
            return null;
        }
        return GetFolderById(courseSourcedId, contentSourcedId, getChildren);
    }

    /**
     * Refresh folder detail for a course outline when the content type is folder
     * Inputs are course id and content id
     * No operation if content type is not folder
     * @param courseSourcedId                    the courseSrouceId of the course
     * @param refreshMode                        if you have a refresh mode
     * @param contentSourcedId                   the contentSourceId of the content
     * @param getChildren                        if children needed to be got
     * @param isUiClick                          if is the UI click
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse refreshFolderById(String courseSourcedId, boolean refreshMode, String contentSourcedId, int getChildren, boolean isUiClick) {
        // Both ids must be non-null. getChildren is an int, not a boolean, and is forwarded
        // unchanged along with isUiClick.
        if (courseSourcedId == null || contentSourcedId == null) {
            return null;
        }
        return RefreshFolderById(courseSourcedId, refreshMode, contentSourcedId, getChildren, isUiClick);
    }

    /**
     * Get learning module detail for a course outline when the content type is learning module
     * Inputs are course id and content id
     * No operation if content type is not learning module
     * @param courseSourcedId                    the courseSrouceId of the course
     * @param contentSourcedId                   the contentSourceId of the content
     * @param getChildren                        if children needed to be got
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse getLearningModuleById(String courseSourcedId, String contentSourcedId, int getChildren) {
        // Same guard as getFolderById. Both ids go to native code as std::string.
        if (courseSourcedId == null || contentSourcedId == null) {
            return null;
        }
        return GetLearningModuleById(courseSourcedId, contentSourcedId, getChildren);
    }

    /**
     * Refresh learning module detail for a course outline when the content type is learning module
     * Inputs are course id and content id
     * No operation if content type is not learning module
     * @param courseSourcedId                    the courseSrouceId of the course
     * @param refreshMode                        if you have a refresh mode
     * @param contentSourcedId                   the contentSourceId of the content
     * @param getChildren                        if children needed to be got
     * @param isUiClick                          if is UI click
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse refreshLearningModuleById(String courseSourcedId, boolean refreshMode, String contentSourcedId, int getChildren, boolean isUiClick) {
        // Same guard as refreshFolderById. The flags are forwarded unchanged.
        if (courseSourcedId == null || contentSourcedId == null) {
            return null;
        }
        return RefreshLearningModuleById(courseSourcedId, refreshMode, contentSourcedId, getChildren, isUiClick);
    }

    /**
     * Get the document attachments for an Ultra document.
     * @return                                   the OfflineUltraDocumentContentsResponse instance
     */
    public OfflineUltraDocumentContentsResponse getOfflineUltraDocumentAssets() {
        // No document id is passed. The native result is returned as is.
        return GetOfflineUltraDocumentAssets();
    }

    /**
     * Get the document attachments for a document.
     * @param documentId                         the documentId want to load
     * @return                                   the OfflineDocumentAttachmentsResponse instance
     */
    public OfflineDocumentAttachmentsResponse loadDocumentResponse(String documentId) {
        // A null document id returns null without a native call.
        if (documentId == null) {
            return null;
        }
        return LoadDocumentResponse(documentId);
    }

    /**
     * Search the course link reference object in the cache.
     * @param linkRefObjectId                    the CourseLinkReference Id
     * @param location                           the link reference source location
     * @return                                   the CourseOutlineObjectResponse instance
     */
    public CourseOutlineObjectResponse searchCourseLinkReferenceObjectFromCache(String linkRefObjectId, String location) {
        // No null checks. location is forwarded as the native searchMode string.
        return SearchCourseLinkReferenceObjectFromCache(linkRefObjectId, location);
    }

    /**
     * Update whether the relative learning module has been opened once.
     * Inputs are course id/content id Also requires the parent hierarchy path of the content
     * @param courseId                           the courseSrouceId of the course
     * @param contentSourcedId                   the contentSourceId of the content
     * @param contentType                        the content opened state
     * @param needNotify                         if notification needed to sent
     * @return                                   the SharedBaseResponse instance
     */
    public SharedBaseResponse updateLearningModuleOpenedState(String courseId, String contentSourcedId, int contentType, boolean needNotify) {
        // Both ids must be non-null. contentType fills the native isOpened int, and needNotify
        // fills the native objectOrder boolean.
        if (courseId == null || contentSourcedId == null) {
            return null;
        }
        return UpdateLearningModuleOpenedState(courseId, contentSourcedId, contentType, needNotify);
    }
}
