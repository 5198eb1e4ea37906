/*
 * Supplies the content-load-detail module with data from three shared services, each created
 * directly as a field. Course work resolves a responsive view URL for a piece of content, course
 * messages show whether messaging is enabled for a course, and the course outline yields a content
 * detail. Each service call is followed by CommonExceptionUtil.checkException before its result is
 * read. buildAppUri uses no service and only picks which URI builder to call.
 */
package com.melnofen.android.bbstudent.contentloaddetail;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.contentloaddetail.util.ContentLoadDetailSdkUtil;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.contentloaddetail.ContentLoadDetailDataProvider;
import com.melnofen.android.contentloaddetail.ContentLoadDetailModuleList;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.contentloaddetail.model.ContentLoadData;
import com.melnofen.android.contentloaddetail.util.ContentLoadDetailUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.messages.CourseMessagesResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.utility.RwdResponse;
import com.melnofen.mobile.shared.model.utility.bean.RwdRequestBean;
import com.melnofen.mobile.shared.service.BBCourseMessagesService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;

import java.util.Map;

public class ContentLoadDetailDataProviderImpl extends ContentLoadDetailDataProvider {

    public final BBSharedCourseOutlineService outlineService = new BBSharedCourseOutlineService();

    public final BBSharedCourseWorkService courseWorkService = new BBSharedCourseWorkService();

    public final BBCourseMessagesService courseMessagesService = new BBCourseMessagesService();

    public ContentLoadDetailDataProviderImpl() {
    }

    @Override
    public String buildAppUri(String comptId, Map<String, String> dataId, String contentId, boolean hasCallback) {
        // The course-content component gets a directory URI built with false as its last flag;
        // every other component id gets a timeline-and-overview URI built with true.
        return ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT.equals(comptId) ? ContentLoadDetailUtil.buildCourseContentDirUri(contentId, hasCallback, false) :ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(contentId,hasCallback,true);
    }

    @Override
    public ContentLoadData getContentLoadData(String courseId, String contentId, int contentType) throws CommonException {
        // The outline type passed in as contentType goes into the request and is also returned in
        // ContentLoadData, paired with the URL from the response.
        RwdRequestBean requestBean = new RwdRequestBean();
        requestBean.setCourseId(courseId);
        requestBean.setContentId(contentId);
        requestBean.setOutlineType(contentType);

        RwdResponse rwdResponse = courseWorkService.getRwdUrlBasedOnOutlineType(requestBean);

        CommonExceptionUtil.checkException(rwdResponse);

        return new ContentLoadData(contentType, rwdResponse.GetRwdUrl());
    }

    @Override
    public Boolean getMessageEnabled(String courseId, boolean useCache)throws CommonException{
        // Requests the inbox folder with both numeric string arguments set to "0" and an empty
        // string argument; useCache is passed straight through.
        CourseMessagesResponse courseMessagesResponse = courseMessagesService.refreshCourseMessagesById(courseId, useCache, String.valueOf(0),String.valueOf(0), CourseMessageType.FolderType.INBOX.getFolderType(), "", true);

        CommonExceptionUtil.checkException(courseMessagesResponse);

        // A missing response, a missing or empty message list, or a missing course bean each give
        // false; only a response with at least one message and a course bean reports the bean's
        // enabled flag.
        if (courseMessagesResponse == null || courseMessagesResponse.getCourseMessages() == null || courseMessagesResponse.getCourseMessages().isEmpty() || courseMessagesResponse.getCourseBean() == null ) {
            return false;
        } else {
            return courseMessagesResponse.getCourseBean().getMessagesEnabled();
        }
    }

    @Override
    public ContentDetail loadContentDetail(String contentId, String courseId, ContentType contentType, boolean bUseCache) throws CommonException {
        // A null contentType falls back to the MAX outline type value; otherwise CourseSDKUtil
        // maps it to the SDK's numeric type.
        int contentTypeInt = contentType == null ? SharedConst.CourseOutlineType.MAX.value() : CourseSDKUtil.getSDKContentTypeValue(contentType);

        // Called on each load, before the outline refresh request is made.
        SdkUtil.configureUnifiedUserRole();
        CourseOutlineObjectResponse courseOutlineObjectResponse = outlineService.refreshOutlineObjectById(contentId, bUseCache, courseId, contentTypeInt, true);

        CommonExceptionUtil.checkException(courseOutlineObjectResponse);

        CourseOutlineObjectBean sdkCourseOutlineObject = courseOutlineObjectResponse.getCourseOutlineObjectBean();

        // The SDK outline object goes through two conversions: first into the course-content
        // model, then into the ContentDetail this module returns.
        return ContentLoadDetailSdkUtil.convertToContentDetail(CourseContentDataUtil.convertSDKCourseOutlineObject(sdkCourseOutlineObject));
    }
}
