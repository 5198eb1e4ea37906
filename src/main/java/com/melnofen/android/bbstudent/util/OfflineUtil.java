/*
 * Answers offline questions for course content: whether a content item matches stored offline
 * metadata, and whether offline use is available for a course.
 */
package com.melnofen.android.bbstudent.util;

import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;

public class OfflineUtil {
    /**
     * Matches only when the outline ids are equal and the content type equals the metadata's SDK
     * type after conversion; metaDataBean must not be null.
     */
    public static boolean isCourseContentItemMatchedWithMetaData(String courseOutlineId, ContentType contentType, OfflineCourseMetaDataBean metaDataBean){
        return StringUtil.equals(courseOutlineId, metaDataBean.getCourseOutlineId()) && (contentType == CourseSDKUtil.convertContentTypeFromSdk(metaDataBean.getCourseOutlineType()) ) ;
    }

    public static boolean isOfflineEnabled(CourseOutlineObjectResponse courseOutlineObjectResponse){
        boolean isSupportOffLine;
        // With a valid cached course, offline needs both the course's own flag and the global
        // feature flag; a missing or stale response falls back to the feature flag alone.
        if (null!=courseOutlineObjectResponse && courseOutlineObjectResponse.GetIsCacheValid()
                && null!= courseOutlineObjectResponse.getCourseOutlineObjectBean() && null!= courseOutlineObjectResponse.getCourseOutlineObjectBean().getCourse()){
            isSupportOffLine = courseOutlineObjectResponse.getCourseOutlineObjectBean().getCourse().isSupportOffline() && BbFeatureListManager.isOfflineEnabled();
        }else{
            isSupportOffLine = BbFeatureListManager.isOfflineEnabled();
        }
        return  isSupportOffLine;
    }
}
