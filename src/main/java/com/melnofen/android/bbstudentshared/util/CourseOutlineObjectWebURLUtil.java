/*
 * Works out which URL to open for a course outline item. The item's numeric outline type is turned
 * into a SharedConst type and then into a ContentType. Documents, links and LTI connections get
 * type-specific handling, and every other type falls back to the item's view URL. A document with
 * empty text and exactly one attachment opens that attachment instead.
 */
package com.melnofen.android.bbstudentshared.util;

import android.text.Html;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.LinkBean;

import java.util.ArrayList;

public class CourseOutlineObjectWebURLUtil {

    /**
     * Returns null for a null bean. The casts below assume the bean's runtime class matches its
     * outline type; a mismatch throws ClassCastException.
     */
    public static String targetWebURL(CourseOutlineObjectBean bean) {
        if(bean == null) {
            return null;
        }

        SharedConst.CourseOutlineType type = SharedConst.CourseOutlineType.getTypeFromValue(bean.getCourseOutLineType());
        // Only the DOCUMENT, LINK and LTI_CONNECTION results get their own branch; every other
        // mapped value reaches the default branch.
        switch (toContentType(type)) {
            case DOCUMENT: {
                DocumentBean documentBean = (DocumentBean) bean;
                String text = documentBean.getText();
                // The stripped text replaces the original only when it is non-empty. So text that
                // was non-empty never becomes empty here, and such a document goes to the view URL
                // whatever its attachments.
                if (!StringUtil.isEmpty(text)) {
                    String plainText = Html.fromHtml(text).toString();
                    if (!StringUtil.isEmpty(plainText)) {
                        text = plainText;
                    }
                } else {
                    // Null or empty text is set to "" so the attachment check below sees an empty
                    // string.
                    text = "";
                }
                ArrayList<AttachmentBean> attachments = documentBean.getAttachments();
                // A document with no text and a single attachment opens the attachment directly
                if (StringUtil.isEmpty(text) && CollectionUtil.isNotEmpty(attachments) && attachments.size() == 1) {
                    // With exactly one attachment, a null entry yields null rather than the view
                    // URL.
                    AttachmentBean attachment = attachments.get(0);
                    if (attachment != null) {
                        return attachment.getDocUrl();
                    }
                    return null;
                }
                // Reached for documents with text, with no attachments, or with two or more
                // attachments.
                return bean.getViewUrl();
            }
            case LINK:
                return ((LinkBean) bean).getUrl();
            // A null or empty launch URL falls back to the view URL.
            case LTI_CONNECTION: {
                String launchUrl = ((LTIConnectionBean) bean).getLaunchUrl();
                if (StringUtil.isEmpty(launchUrl)) {
                    return bean.getViewUrl();
                }
                return launchUrl;
            }
            default:
                // Covers every other content type, including UNSUPPORTED.
                return bean.getViewUrl();
        }
    }

    /**
     * Maps each SharedConst outline type to the ContentType of the same name, except
     * DISCUSSIONBOARD, which becomes DISCUSSION_BOARD. Any type without a case stays UNSUPPORTED.
     */
    private static ContentType toContentType(SharedConst.CourseOutlineType type) {
        ContentType contentType = ContentType.UNSUPPORTED;
        switch (type) {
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
            default:
                break;
        }
        return contentType;
    }

}
