/*
 * Supplies the course content settings screens with data by fetching, deleting and updating
 * content through the shared course work, course outline and discussion services looked up from
 * ServiceManager at construction. Each read method calls a get method when loadCacheFlag is true
 * and a refresh method otherwise, passes the response to CommonExceptionUtil.checkException, then
 * converts it with ContentSettingsSDKUtil. discussionDetail stores the discussion id in an
 * instance field that submit later reads for discussion thread types, so for those a
 * discussionDetail call on the same instance must come first. Both write paths check for a null
 * response and then for a non-OK error code.
 */
package com.melnofen.android.bbstudent.contentsettings;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsDataProvider;
import com.melnofen.android.bbstudent.contentsettings.util.ContentSettingsSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst.CourseOutlineType;
import com.melnofen.mobile.shared.consts.SharedConst.CourseWorkLoadField;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

public class ContentSettingsDataProviderImpl extends BaseDataProviderImpl implements CourseContentSettingsDataProvider {

    public final BBSharedCourseWorkService courseWorkService;
    public final BBSharedCourseOutlineService courseOutlineService;
    public final BBSharedDiscussionService discussionService;
    /**
     * Set only by discussionDetail and read only by submit; it stays null until discussionDetail
     * runs, and each later discussionDetail call overwrites it.
     */
    public String discussionId;

    /**
     * All three services are looked up once here and reused by every call on this instance.
     */
    public ContentSettingsDataProviderImpl()
    {
        courseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
        courseOutlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);
        discussionService = ServiceManager.getInstance().get(BBSharedDiscussionService.class);
    }

    @Override
    public void deleteContent(String courseId, String courseWorkId,
                              boolean enableAsyncrequest, boolean showMessage) throws CommonException {
        // The argument order differs from the other course work calls: showMessage comes before
        // courseWorkId, and the async flag is last.
        SharedBaseResponse response = courseWorkService.deleteCourseContent(courseId, showMessage, courseWorkId, enableAsyncrequest);
        // A null response is reported as GENERAL_ERROR instead of reaching the error-code check
        // below.
        if (response == null) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }
        // Only a non-OK code is handed to checkException, with false as its second argument; an OK
        // response returns with no further work.
        if (!ResponseUtil.isOk(response.GetErrorCode())) {
            CommonExceptionUtil.checkException(response, false);
        }
    }

    @Override
    public ContentSettingsDetail detail(String courseId, String contentId,
                                        boolean enableAsyncrequest, boolean loadCacheFlag)
            throws CommonException {
        CourseWorkResponse response = null;

        // With loadCacheFlag true, getCourseWorkById is called and takes no async flag; with
        // false, refreshCourseWorkById gets enableAsyncrequest and a trailing true. Both request
        // the COURSE_WORK_DETAIL load field.
        if (loadCacheFlag)
        {
            response = courseWorkService.getCourseWorkById(
                    courseId, contentId, CourseWorkLoadField.COURSE_WORK_DETAIL.value());
        }
        else
        {
            response = courseWorkService.refreshCourseWorkById(
                    courseId, enableAsyncrequest, contentId, CourseWorkLoadField.COURSE_WORK_DETAIL.value(), true);
        }

        // The single-argument checkException runs on the response before its course work bean is
        // read and converted.
        CommonExceptionUtil.checkException(response);

        return ContentSettingsSDKUtil.getSettingsDetailFromBean(response.getCourseWorkBean());
    }

    @Override
    public ContentSettingsDetail discussionDetail(String courseId, String contentId,
                                                  boolean enableAsyncrequest, boolean isGradedThread, String forumId,
                                                  String groupId, String discussionId, boolean showGradedThread)
            throws CommonException {

        // Stored before loading so that a following submit for a discussion thread sends this same
        // discussionId.
        this.discussionId = discussionId;

        DiscussionResponse response = null;

        // When showGradedThread is true, this branch uses only courseId, contentId and
        // discussionId, so isGradedThread, forumId, groupId and enableAsyncrequest have no effect.
        if (showGradedThread)
        {
            response = discussionService.getDiscussionThreadById(courseId, contentId, discussionId);
        }
        else
        {
           // The type starts as a plain discussion thread and becomes GRADED_DISCUSSION_THREAD
           // when isGradedThread is true. For example, showGradedThread false with isGradedThread
           // true refreshes the thread with the graded type.
           int type = CourseOutlineType.DISCUSSION_THREAD.value();
            if (isGradedThread)
            {
                type = CourseOutlineType.GRADED_DISCUSSION_THREAD.value();
            }
            response = discussionService.refreshDiscussionThreadById(courseId, enableAsyncrequest, contentId,
                    type, forumId, groupId, true, discussionId);
        }
        CommonExceptionUtil.checkException(response);
        // Settings are read from the detailed content bean through a discussion-specific converter
        // rather than getSettingsDetailFromBean.
        ContentSettingsDetail detail = ContentSettingsSDKUtil
                .getDiscussionSettingsDetailFromBean(response.getDetailedContentBean());
        return detail;
    }

    @Override
    public ContentSettingsDetail documentDetail(String courseId,
                                                String contentId, boolean enableAsyncrequest,
                                                boolean loadCacheFlag) throws CommonException {
        CourseOutlineObjectResponse courseOutlineObjectResponse;

        // This uses the DOCUMENT outline type and the same get-or-refresh choice as detail, but
        // goes through the outline service and converts the whole outline response rather than a
        // bean taken from it.
        if (loadCacheFlag)
        {
            courseOutlineObjectResponse = courseOutlineService.getOutlineObjectById(
                    courseId, contentId, CourseOutlineType.DOCUMENT.value());
        }
        else
        {
            courseOutlineObjectResponse = courseOutlineService.refreshOutlineObjectById(
                    courseId, enableAsyncrequest, contentId, CourseOutlineType.DOCUMENT.value(), true);
        }

        CommonExceptionUtil.checkException(courseOutlineObjectResponse);

        return ContentSettingsSDKUtil.getSettingsDetailFromBean(courseOutlineObjectResponse);
    }

    @Override
    public ContentSettingsDetail folderDetail(String courseId,
                                              String contentId, boolean enableAsyncrequest,
                                              int folderId, boolean loadCacheFlag) throws CommonException {
        CourseOutlineObjectResponse folderResponse;

        // Folders are looked up by the int folderId as well as contentId, through folder-specific
        // get and refresh calls.
        if (loadCacheFlag)
        {
            folderResponse = courseOutlineService.getFolderById(courseId, contentId, folderId);
        }
        else
        {
            folderResponse = courseOutlineService.refreshFolderById(courseId, enableAsyncrequest, contentId, folderId, true);
        }

        CommonExceptionUtil.checkException(folderResponse);

        return ContentSettingsSDKUtil.getSettingsDetailFromBean(folderResponse);
    }

    @Override
    public ContentSettingsDetail journalDetail(String courseId,
                                               String contentId, boolean enableAsyncrequest,
                                               boolean loadCacheFlag) throws CommonException {
        CourseOutlineObjectResponse journalResponse;
        // Same flow as documentDetail, with the JOURNAL outline type.
        if (loadCacheFlag)
        {
            journalResponse = courseOutlineService.getOutlineObjectById(courseId, contentId, CourseOutlineType.JOURNAL.value());
        }
        else
        {
            journalResponse = courseOutlineService.refreshOutlineObjectById(courseId, enableAsyncrequest, contentId, CourseOutlineType.JOURNAL.value(), true);

        }
        CommonExceptionUtil.checkException(journalResponse);
        return ContentSettingsSDKUtil.getSettingsDetailFromBean(journalResponse);
    }

    @Override
    public ContentSettingsDetail learningModuleDetail(String courseId,
                                                      String contentId, final boolean enableAsyncrequest,
                                                      final int learningModuleId, boolean loadCacheFlag)
            throws CommonException {
        CourseOutlineObjectResponse response;
        // Learning modules use their own get and refresh calls keyed by learningModuleId, in the
        // same way as folderDetail.
        if (loadCacheFlag)
        {
            response = courseOutlineService.
                            getLearningModuleById(courseId, contentId, learningModuleId);
        }
        else
        {
            response = courseOutlineService.
                            refreshLearningModuleById(courseId, enableAsyncrequest, contentId, learningModuleId, true);
        }
        CommonExceptionUtil.checkException(response);
        return ContentSettingsSDKUtil.getSettingsDetailFromBean(response);
    }

    @Override
    public void submit(ContentSettingsDetail detail, boolean enableAsyncRequest)
            throws CommonException {
        final String courseId = detail.getCourseId();
        final String contentId = detail.getCourseworkId();
        // Both plain and graded discussion thread type ids take the discussion path; every other
        // type id, DOCUMENT for example, is saved as course work assessment settings.
        if (CourseOutlineType.DISCUSSION_THREAD.value() == detail.getCourseOutlineTypeId()
                || CourseOutlineType.GRADED_DISCUSSION_THREAD.value() == detail.getCourseOutlineTypeId())
        {
            // The request is built from the detail as a DiscussionResponse and sent with the
            // discussionId most recently stored by discussionDetail.
            DiscussionResponse request = ContentSettingsSDKUtil.constructDiscussionBeanFromDetail(detail);
            final SharedBaseResponse response = discussionService.updateDiscussionSettings
                    (courseId, enableAsyncRequest, contentId, discussionId, request);
            // Same null and error-code handling as deleteContent; the other branch repeats it.
            if (response == null)
            {
                throw new CommonException(CommonErrorCode.GENERAL_ERROR);
            }
            if (!ResponseUtil.isOk(response.GetErrorCode()))
            {
                CommonExceptionUtil.checkException(response, false);
            }
        }

        else
        {
            // Settings for every other type are converted to a CourseWorkResponse and sent with
            // the courseId and the detail's course work id.
            CourseWorkResponse request = ContentSettingsSDKUtil.getSubmitResponse(detail);
            final SharedBaseResponse response = courseWorkService.updateCourseAssesmentSettings(
                    courseId, enableAsyncRequest, contentId, request);
            if (response == null)
            {
                throw new CommonException(CommonErrorCode.GENERAL_ERROR);
            }
            if (!ResponseUtil.isOk(response.GetErrorCode()))
            {
                CommonExceptionUtil.checkException(response, false);
            }
        }
    }
}
