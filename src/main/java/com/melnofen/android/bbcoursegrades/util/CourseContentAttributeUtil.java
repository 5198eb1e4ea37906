/*
 * Decides from a content attribute's type and discussion settings whether it can be handled
 * natively. Six content types always qualify, and discussion group and thread attributes qualify
 * only when their discussion is enabled.
 */
package com.melnofen.android.bbcoursegrades.util;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;

public class CourseContentAttributeUtil {
    /**
     * The content type check runs first, so an attribute whose type is one of the six listed
     * returns true whatever its discussion flag. Any other attribute class returns false. A null
     * argument fails on getContentType.
     */
    public static boolean canHandleNative(ContentAttribute data) {
        ContentType contentType = data.getContentType();
        if (contentType == ContentType.DOCUMENT || contentType == ContentType.TEST ||
            contentType == ContentType.FOLDER || contentType == ContentType.ASSIGNMENT ||
            contentType == ContentType.CALCULATED_GRADE || contentType == ContentType.SCORM) {
            return true;
        } else if (data instanceof DiscussionGroupAttribute) {
            return ((DiscussionGroupAttribute)data).isDiscussionEnabled();
        } else if (data instanceof DiscussionThreadAttribute) {
            return ((DiscussionThreadAttribute)data).isDiscussionEnabled();
        } else if (data instanceof GradedDiscussionThreadAttribute) {
            return ((GradedDiscussionThreadAttribute)data).isDiscussionEnabled();
        } else {
            return false;
        }
    }
}
