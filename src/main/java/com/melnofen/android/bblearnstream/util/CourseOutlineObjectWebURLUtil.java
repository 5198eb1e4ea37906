/*
 * Works out which URL to open for a course outline item in the stream. targetWebURL first
 * translates the bean's numeric outline type into a ContentType, then picks a URL by content type.
 * Documents may resolve to a single attachment's document URL, links use their own URL, and LTI
 * connections prefer their launch URL. Everything else uses the bean's view URL.
 */
package com.melnofen.android.bblearnstream.util;

import android.text.Html;

import com.melnofen.android.bblearnstream.bean.BbStreamAttachmentBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamDocumentBean;
import com.melnofen.android.bblearnstream.bean.BbStreamLTIConnectionBean;
import com.melnofen.android.bblearnstream.bean.BbStreamLinkBean;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;

public class CourseOutlineObjectWebURLUtil {

    public static String targetWebURL(BbStreamCourseOutlineObjectBean bean) {
        // Starts as an empty string rather than null, so the LTI empty check below falls through
        // to the view URL when the bean is not an LTI bean.
        String targetWeb = "";
        // A null bean yields null, not the empty string.
        if(bean == null) return null;

        StudentConstantEnum.CourseOutlineType courseOutlineType = StudentConstantEnum.CourseOutlineType.getTypeFromValue(bean.getCourseOutLineType());
        // Outline types without a case below, such as SCORM or the media mashups, stay UNSUPPORTED
        // and end at the default view URL.
        ContentType contentType = ContentType.UNSUPPORTED;
        switch (courseOutlineType) {
            case DOCUMENT:
                contentType = ContentType.DOCUMENT;
                break;
            case TEST:
                contentType = ContentType.TEST;
                break;
            case ASSIGNMENT:
                contentType = ContentType.ASSIGNMENT;
                break;
            case LINK:
                contentType = ContentType.LINK;
                break;
            case FOLDER:
                contentType = ContentType.FOLDER;
                break;
            case DISCUSSION_THREAD:
                contentType = ContentType.DISCUSSION_THREAD;
                break;
            case GRADED_DISCUSSION_THREAD:
                contentType = ContentType.GRADED_DISCUSSION_THREAD;
                break;
            case SURVEY:
                contentType = ContentType.SURVEY;
                break;
            case OTHER:
                contentType = ContentType.OTHER;
                break;
            case SELF_AND_PEER:
                contentType = ContentType.SELF_AND_PEER;
                break;
            case JOURNAL:
                contentType = ContentType.JOURNAL;
                break;
            case BLOG:
                contentType = ContentType.BLOG;
                break;
            case WIKI:
                contentType = ContentType.WIKI;
                break;
            case DISCUSSION_GROUP:
                contentType = ContentType.DISCUSSION_GROUP;
                break;
            case GRADED_DISCUSSION_GROUP:
                contentType = ContentType.GRADED_DISCUSSION_GROUP;
                break;
            case CALCULATED_GRADE:
                contentType = ContentType.CALCULATED_GRADE;
                break;
            case COLLAB_SESSION_ULTRA:
                contentType = ContentType.COLLAB_SESSION_ULTRA;
                break;
            case COURSE_LINK:
                contentType = ContentType.COURSE_LINK;
                break;
            case COLLAB_SESSION:
                contentType = ContentType.COLLAB_SESSION;
                break;
            case TEXTBOOK:
                contentType = ContentType.TEXTBOOK;
                break;
            case TEXTBOOK_MANUAL:
                contentType = ContentType.TEXTBOOK_MANUAL;
                break;
            case SYLLABUS:
                contentType = ContentType.SYLLABUS;
                break;
            case CONTENT_ITEM:
                contentType = ContentType.CONTENT_ITEM;
                break;
            case WEB_LINK:
                contentType = ContentType.WEB_LINK;
                break;
            case WIKIS:
                contentType = ContentType.WIKIS;
                break;
            case BLOGS:
                contentType = ContentType.BLOGS;
                break;
            case JOURNALS:
                contentType = ContentType.JOURNALS;
                break;
            case LTI_CONNECTION:
                contentType = ContentType.LTI_CONNECTION;
                break;
            case DISCUSSIONBOARD:
                contentType = ContentType.DISCUSSION_BOARD;
                break;
            case GROUP:
                contentType = ContentType.GROUP;
                break;
            case GROUPS:
                contentType = ContentType.GROUPS;
                break;
            case TURNITIN:
                contentType = ContentType.TURNITIN;
                break;
        }
        // Only DOCUMENT, LINK and LTI_CONNECTION get special handling; every other content type,
        // mapped or not, returns getViewUrl.
        switch (contentType) {
            case DOCUMENT:
                // The cast assumes any bean typed DOCUMENT is a BbStreamDocumentBean; another bean
                // class throws ClassCastException.
                BbStreamDocumentBean documentBean = (BbStreamDocumentBean) bean;
                ArrayList<BbStreamAttachmentBean> documents = documentBean.getAttachments();
                String textString = documentBean.getText();
                if(!StringUtil.isEmpty(textString)) {
                    // Html.fromHtml turns the markup into plain text, and the raw text is kept
                    // when that leaves nothing.
                    String textToSpanned = Html.fromHtml(textString).toString();
                    if (StringUtil.isEmpty(textToSpanned)) {
                        targetWeb = textString;
                    } else {
                        targetWeb = textToSpanned;
                    }
                }
                // The attachment route runs only when targetWeb is still empty and the attachment
                // list is non-empty. Non-empty text or an empty attachment list sends the method
                // to the view URL instead. For example, empty text with one attachment returns
                // that attachment's doc URL, and two attachments return the view URL. A null
                // single entry returns null.
                if (StringUtil.isEmpty(targetWeb) && CollectionUtil.isNotEmpty(documents)) {
                    if (documents.size() == 1) {
                        final BbStreamAttachmentBean attachment = documents.get(0);
                        if (attachment != null) {
                            targetWeb = attachment.getDocUrl();
                        } else {
                            targetWeb = null;
                        }
                    } else {
                        targetWeb = bean.getViewUrl();
                    }
                } else {
                    targetWeb = bean.getViewUrl();
                }
                break;
            case LINK:
                // Assumes a LINK bean is a BbStreamLinkBean; otherwise the cast throws
                // ClassCastException.
                targetWeb = ((BbStreamLinkBean) bean).getUrl();
                break;
            case LTI_CONNECTION:
                if(bean instanceof BbStreamLTIConnectionBean) {
                    targetWeb = ((BbStreamLTIConnectionBean) bean).getLaunchUrl();
                }
                // Falls back to the view URL when the launch URL is empty. It also does so when
                // the bean is not an LTI bean, since targetWeb then still holds the initial empty
                // string.
                if(StringUtil.isEmpty(targetWeb)) {
                    targetWeb = bean.getViewUrl();
                }
                break;
            default:
                targetWeb = bean.getViewUrl();
                break;
        }
        return targetWeb;
    }
}
