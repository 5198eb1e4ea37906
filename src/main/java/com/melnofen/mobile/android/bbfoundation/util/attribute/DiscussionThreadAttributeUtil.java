/*
 * Builds a discussion thread subtitle that is non-empty only for a COMMENTED thread with a known
 * comment time, which ContentAttributeUtil.getDateTimeString formats into the commented label.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;

public class DiscussionThreadAttributeUtil extends ContentAttributeUtil {
    public static String getDiscussionThreadSubTitle(DiscussionThreadAttribute attribute, Resources res) {
        StringBuilder discussionThreadSubText = new StringBuilder("");
        // A null attribute, any other state or a missing comment time returns "", never null.
        if (attribute != null) {
            switch (attribute.getDiscussionThreadState()) {
                case COMMENTED:
                    if (attribute.getCommentedAt() != null)
                        discussionThreadSubText.append(
                                res.getString(R.string.bbfoundation_assessment_attribute_util_label_commented,
                                ContentAttributeUtil.getDateTimeString(attribute.getCommentedAt(), res)));

                    break;
                default:
                    break;
            }
        }
        return discussionThreadSubText.toString();
    }
}
