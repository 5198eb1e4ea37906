/*
 * Drives an announcement preview before it is sent: it rewrites the announcement HTML for a
 * WebView, pushes values into that page through JavaScript, and routes course-link taps to app
 * components. getOriginalContent turns object embeds into links, marking some media extensions as
 * unsupported via getFileExtension and getNSString, then fixes image sources and adds a stylesheet
 * and RTL direction. checkCourseLinkFlow screens a link with isUnsupportedCourseLink, converts it
 * into a typed ContentAttribute and hands it to checkFlow, which picks a component name and
 * parameter map for the viewer. Delete, submit and edit requests are forwarded straight to viewer
 * dialogs.
 */
package com.melnofen.android.bbcourse.announcementcreate.confirm;

import android.webkit.WebView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.android.courseLink.CourseLinkModuleList;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseAnnouncementConfirmPresenter implements
        CourseAnnouncementConfirmContract.ConfirmPresenter {

    /**
     * Sent as the "is_organization" parameter, as the string "true" or "false", with every
     * component this presenter starts; false unless set by the two-argument constructor.
     */
    public boolean isOrganization=false;

    public final CourseAnnouncementConfirmContract.ConfirmViewer viewer;

    /**
     * The viewer must implement ConfirmViewer; any other Viewer fails this cast with a
     * ClassCastException.
     */
    public CourseAnnouncementConfirmPresenter(Viewer viewer){
        this.viewer = (CourseAnnouncementConfirmContract.ConfirmViewer) viewer;
    }

    public CourseAnnouncementConfirmPresenter(Viewer viewer, boolean isOrganization){
        this.viewer = (CourseAnnouncementConfirmContract.ConfirmViewer) viewer;
        this.isOrganization = isOrganization;
    }

    /**
     * Returns true when the SCO has no launch type or one other than FRAMESET, compared without
     * case, so "frameset" counts as supported.
     */
    public static boolean isUnsupportedSco(ScormAttribute sco){
        return sco.getScoLaunchType() == null || !sco.getScoLaunchType().equalsIgnoreCase("FRAMESET");
    }

    /**
     * check the contentitem and do the flow of it
     * @param courseLink the content item
     * @param courseID the course id
     */
    public void checkCourseLinkFlow(CourseLinkAttribute courseLink, String courseID) throws IllegalArgumentException
    {
        // Rejected before isUnsupportedCourseLink, so that method's own null branch is never
        // reached from here.
        if (courseLink == null) {
            throw new IllegalArgumentException("Content Item is invalid !!!");
        }

        // Unsupported links skip the switch and open as a generic UNSUPPORTED item keyed only by
        // view URL and title, which checkFlow sends to "file_view".
        if(isUnsupportedCourseLink(courseLink)){
            ContentAttribute attr = new ContentAttribute();
            attr.setViewURL(courseLink.getViewURL());
            new ContentAttribute().setTitle(courseLink.getTitle());
            attr.setTitle(courseLink.getTitle());
            attr.setContentType(ContentType.UNSUPPORTED);
            checkFlow(attr, courseID);
            return;
        }

        // Each handled type is wrapped in the attribute subclass that checkFlow casts to for that
        // type, carrying the referenced id and type. DISCUSSION_THREAD, GRADED_DISCUSSION_THREAD
        // and TURNITIN pass the support check but have no case here, so they fall to default and
        // open as UNSUPPORTED.
        switch (courseLink.getReferenceType())
        {
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case DOCUMENT:{
                DocumentAttribute docAtt = new DocumentAttribute();
                docAtt.setContentType(courseLink.getReferenceType());
                docAtt.setContentId(courseLink.getReferenceId());
                checkFlow(docAtt, courseID);
                break;
            }
            case LEARNINGMODULE:
            case FOLDER:
            {
                FolderAttribute folderAtt = new FolderAttribute();
                folderAtt.setContentType(courseLink.getReferenceType());
                folderAtt.setContentId(courseLink.getReferenceId());
                checkFlow(folderAtt, courseID);
                break;
            }
            // Links bypass checkFlow and go straight to "file_view" with only the title, ids,
            // type, organization flag and whether the user is an instructor.
            case LINK:{
                Map<String, String> params = new HashMap<String, String>();
                params.put("title", courseLink.getTitle() );
                params.put(CourseLinkModuleList.COURSE_ID_KEY, courseID);
                params.put(CourseLinkModuleList.CONTENT_ID_KEY, courseLink.getReferenceId());
                params.put(CourseLinkModuleList.CONTENT_TYPE_KEY, courseLink.getReferenceType().getValue() + "");
                params.put("is_organization", String.valueOf(isOrganization));
                params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(CommonUtil.isInstructor()));
                viewer.doStartComponent("file_view", params);
                break;
            }
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:{
                DiscussionGroupAttribute discussionGroupAtt = new DiscussionGroupAttribute();
                discussionGroupAtt.setContentType(courseLink.getReferenceType());
                discussionGroupAtt.setContentId(courseLink.getReferenceId());
                checkFlow(discussionGroupAtt, courseID);
                break;
            }
            case DISCUSSION_BOARD:{
                ContentAttribute contentAtt = new ContentAttribute();
                contentAtt.setContentId(courseLink.getReferenceId());
                contentAtt.setContentType(courseLink.getReferenceType());
                checkFlow(contentAtt, courseID);
                break;
            }
            case TEST:
            case ASSIGNMENT:{
                AssessmentAttribute assessmentAtt = new AssessmentAttribute();
                assessmentAtt.setContentId(courseLink.getReferenceId());
                assessmentAtt.setContentType(courseLink.getReferenceType());
                checkFlow(assessmentAtt, courseID);
                break;
            }
            // MY_GRADES, ANNOUNCEMENTS and COLLAB_SESSION_ULTRA copy no content id, so checkFlow
            // fills it with an empty string; MY_GRADES has no case in checkFlow and so starts
            // "file_view".
            case MY_GRADES:{
                ContentType type = ContentType.MY_GRADES;
                ContentAttribute att = new ContentAttribute();
                att.setContentType(type);
                checkFlow(att, courseID);
                break;
            }
            case ANNOUNCEMENTS:{
                ContentType type = ContentType.ANNOUNCEMENTS;
                ContentAttribute att = new ContentAttribute();
                att.setContentType(type);
                checkFlow(att, courseID);
                break;
            }
            case COLLAB_SESSION_ULTRA:{
                ContentType type = ContentType.COLLAB_SESSION_ULTRA;
                ContentAttribute att = new ContentAttribute();
                att.setContentType(type);
                checkFlow(att, courseID);
                break;
            }
            default:{
                ContentAttribute attr = new ContentAttribute();
                attr.setViewURL(courseLink.getViewURL());
                attr.setTitle(courseLink.getTitle());
                attr.setContentType(ContentType.UNSUPPORTED);
                checkFlow(attr, courseID);
                break;
            }
        }
    }

    /**
     * Builds the parameters for the content attribute and starts the component matching its content type.
     * @param contentAttribute the content Attributes
     * @param courseID    the courseId parameter
     */
    public void checkFlow(ContentAttribute contentAttribute, String courseID){
        // Every branch of the switch below overwrites this initial value.
        String comName = "assessment_detail";
        Map<String, String> params = new HashMap<String, String>();
        // Shared keys get an empty string instead of null; content id and title are each stored
        // under two keys, and cases below may overwrite them with raw getter results.
        params.put(CourseLinkModuleList.COURSE_ID_KEY, courseID == null ? "" : courseID);
        params.put(CourseLinkModuleList.CONTENT_ID_KEY, contentAttribute.getContentId() == null ? "" : contentAttribute.getContentId());
        params.put(CourseLinkModuleList.TITLE_KEY, contentAttribute.getTitle() == null ? "" : contentAttribute.getTitle());
        params.put("title", contentAttribute.getTitle() == null ? "" : contentAttribute.getTitle());
        params.put(CourseLinkModuleList.URL_VIEW_KEY, contentAttribute.getViewURL() == null ? "" : contentAttribute.getViewURL());
        // The content type must be set: a null type fails here on getValue and again at the
        // switch.
        params.put(CourseLinkModuleList.CONTENT_TYPE_KEY, contentAttribute.getContentType().getValue() + "");
        params.put("coursework_id", contentAttribute.getContentId() == null ? "" : contentAttribute.getContentId());
        params.put("coursework_name", contentAttribute.getTitle() == null ? "" : contentAttribute.getTitle());
        params.put("is_organization", String.valueOf(isOrganization));
        switch (contentAttribute.getContentType())
        {
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case DOCUMENT:{
                comName = "file_view";
                // This cast and the ones below need the attribute's runtime class to match its
                // type; checkCourseLinkFlow builds matching subclasses, and other callers must do
                // the same or get a ClassCastException.
                DocumentAttribute doc = (DocumentAttribute)contentAttribute;
                params.put("file_name", doc.getFileName()!= null ? doc.getFileName() : "");
                // The view URL is replaced by the file URL, which, like the MIME type, is stored
                // without the empty-string fallback used above.
                params.remove(CourseLinkModuleList.URL_VIEW_KEY);
                params.put("file_extension", doc.getMimeType());
                params.put(CourseLinkModuleList.URL_VIEW_KEY, doc.getFileUrl());
                params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(CommonUtil.isInstructor()));
                break;
            }
            case LEARNINGMODULE:
            case FOLDER:
                comName = CourseLinkModuleList.COMPONENT_COURSE_CONTENT;
                break;
            case LINK:
                comName = "file_view";
                params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(CommonUtil.isInstructor()));
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:{
                DiscussionGroupAttribute attri = (DiscussionGroupAttribute)contentAttribute;
                params.put("group_id", attri.getContentId());
                // For example, GRADED_DISCUSSION_GROUP gives "true" and DISCUSSION_GROUP gives
                // "false".
                params.put("is_graded_group", Boolean.toString(contentAttribute.getContentType()== ContentType.GRADED_DISCUSSION_GROUP));
                if (attri.isDiscussionEnabled())
                    comName = "course_discussion_group";
                else {
                    comName = "file_view";
                }

                // When discussions are off the item opens as a file view and the content id and
                // type keys are dropped; the id still travels as "coursework_id" and "group_id".
                if ("file_view".equals(comName)){
                    params.remove(CourseLinkModuleList.CONTENT_ID_KEY);
                    params.remove(CourseLinkModuleList.CONTENT_TYPE_KEY);
                }
                break;

            }
            case DISCUSSION_THREAD:{
                comName = "course_discussion_response_thread";
                DiscussionThreadAttribute attri = (DiscussionThreadAttribute)contentAttribute;
                params.put("thread_content_id", contentAttribute.getContentId());
                params.put("thread_id", attri.getThreadId());
                params.put("is_graded_thread", Boolean.toString(false));
                // For an ungraded thread the group id is the content id itself, while the graded
                // case below reads a separate group id.
                params.put("group_id", attri.getContentId());
                params.put("course_content_discussion", Boolean.toString(true));
                if (!attri.isDiscussionEnabled())
                    comName = "file_view";
                if ("file_view".equals(comName)){
                    params.remove(CourseLinkModuleList.CONTENT_ID_KEY);
                    params.remove(CourseLinkModuleList.CONTENT_TYPE_KEY);
                }
                break;
            }
            case GRADED_DISCUSSION_THREAD:{
                comName = "course_discussion_response_thread";
                GradedDiscussionThreadAttribute attri = (GradedDiscussionThreadAttribute)contentAttribute;
                params.put("thread_content_id", contentAttribute.getContentId());
                params.put("thread_id", attri.getThreadId());
                params.put("is_graded_thread", Boolean.toString(true));
                params.put("group_id", attri.getGroupId());
                params.put("course_content_discussion", Boolean.toString(true));
                if (!attri.isDiscussionEnabled())
                    comName = "file_view";
                if ("file_view".equals(comName)){
                    params.remove(CourseLinkModuleList.CONTENT_ID_KEY);
                    params.remove(CourseLinkModuleList.CONTENT_TYPE_KEY);
                }
                break;
            }
            case DISCUSSION_BOARD:
                comName = "course_discussions";
                break;
            case TEST:
            case ASSIGNMENT:
                comName = "assessment_detail";
                break;
            case ANNOUNCEMENTS:
                comName = "course_announcements";
                break;
            case COLLAB_SESSION_ULTRA:
                comName = "course_collab_sessions";
                break;
            case SCORM:
            {
                ScormAttribute attri = (ScormAttribute)contentAttribute;
                // Gradable SCORM goes to assessment details with the shared parameters; otherwise
                // it opens in "file_view" with its raw title and view URL overwriting the
                // defaulted values, plus an extra "course_id" key.
                if (attri.isGradable()) {
                    comName = "assessment_detail";
                    break;
                }
                params.put(CourseLinkModuleList.TITLE_KEY, attri.getTitle());
                params.put(CourseLinkModuleList.URL_VIEW_KEY, attri.getViewURL());
                params.put("course_id", courseID);
                params.put("coursework_id", attri.getContentId() != null ? attri.getContentId(): "");
                params.put("EXTRA_SETTINGS_SUPPORT", String.valueOf(CommonUtil.isInstructor()));
                comName = "file_view";
                break;
            }
            // Any type not listed, including UNSUPPORTED and MY_GRADES, opens in "file_view".
            default:
                comName = "file_view";
                break;
        }
        viewer.doStartComponent(comName, params);
    }

    @Override
    public void confirmToDelete() {
        // Only opens the viewer's delete dialog; nothing is deleted by this call.
        viewer.showDeleteDialog();
    }

    @Override
    public void confirmToSubmit() {
        // Only opens the viewer's confirm dialog; nothing is sent by this call.
        viewer.showConfirmDialog();
    }

    @Override
    public String getFileExtension(String fileUrl){
        // Returns the text after the last dot, for example "clip.wmv" gives "wmv" and "a.tar.gz"
        // gives "gz"; with no dot it returns an empty string, and a null fileUrl throws
        // NullPointerException.
        int index  = fileUrl.lastIndexOf('.');
        if (index>=0)
        {
            return fileUrl.substring(index+1);
        }
        return "";
    }

    @Override
    public void getNSString(Element embedElement, String fileExtension) {
        // Marks the element as unsupported in place when its extension is in the list below;
        // otherwise the element is left untouched.
        List<String> unsupportedType = new ArrayList<String>();
        unsupportedType.add("tif");
        unsupportedType.add("TIF");
        unsupportedType.add("wma");
        unsupportedType.add("wav");
        unsupportedType.add("ra");
        unsupportedType.add("aiff");
        unsupportedType.add("m4v");
        unsupportedType.add("mov");
        unsupportedType.add("mpeg");
        unsupportedType.add("wmv");
        unsupportedType.add("rm");
        unsupportedType.add("asf");
        unsupportedType.add("mpg");
        unsupportedType.add("avi");
        // The match is case-sensitive: only "tif" has an upper-case twin, so "WMV" passes through
        // unchanged.
        if (unsupportedType.contains(fileExtension)) {
            // The element becomes a paragraph with, for example, "WMV file type is not supported"
            // before its children, and a fixed inline style that replaces any existing style
            // attribute.
            embedElement.tagName("p");
            embedElement.select("p");
            embedElement.prepend(fileExtension.toUpperCase() + " file type is not supported");
            embedElement.attr("style", "background-color: white;width: 250px;border: 2px solid grey;padding: 6px;text-align: center;margin-top: 10px;display: block");
        }
    }

    @Override
    public String getOriginalContent(String tiContent) {
        // Hidden tags are stripped before parsing, so they never reach the rendered preview.
        org.jsoup.nodes.Document doc = Jsoup.parse(JsoupUtil.removeHiddenTags(tiContent));
        List<Element> imgElements = doc.select("img");

        Elements objectElement = doc.getElementsByTag("object");

        // Each object becomes an anchor: an object whose first param value is "clip.wmv" and whose
        // embed src is S turns into an a element with href S that carries the "WMV file type is
        // not supported" notice.
        for(int i = 0; i < objectElement.size(); i++){

            // Reads the first param inside this object; an object without a param gives "".
            Element fileParamElement = objectElement.get(i).select("param").first();
            String fileName = fileParamElement != null ? fileParamElement.val() : "";
            String fileExtension = getFileExtension(fileName);
            getNSString(objectElement.get(i), fileExtension);

            // Renaming to "a" happens after getNSString, so a marked element ends up as a styled
            // link rather than a paragraph.
            objectElement.get(i).tagName("a");
            Elements embedElement = objectElement.get(i).getElementsByTag("embed");
            // Elements.attr reads the first embed inside this object that has a src.
            objectElement.get(i).attr("href", embedElement.attr("src"));
        }
        // Embeds are removed only after every object has copied its embed src into href; removing
        // them first would leave each href empty.
        Elements embedElement = doc.select("embed");
        embedElement.remove();

        for (Element imgElement : imgElements) {
            String src = imgElement.attr("src");
            String httpString = StringUtil.safeSubstring(src, 0, 5);
            if (!(httpString.equalsIgnoreCase("http:")
                    || httpString.equalsIgnoreCase("https"))) {

                if (src.startsWith("//")) {
                    imgElement.attr("src", "https:" + src);
                }
            }else {
                // Only YouTube thumbnail URLs are upgraded, with a leading "http:" becoming
                // "https:"; a malformed URL is logged and the image keeps its source.
                if (src.contains("i.ytimg.com")) {
                    URL url = null;
                    try {
                        url = new URL(src);
                    } catch (MalformedURLException e) {
                        Logr.error("CourseAnnouncementConfirmPresenter","Malformed YouTube thumbnail URL: " + src, e);
                    }
                    if(url == null){
                        continue;
                    }

                    String newSrc = url.toString().replaceFirst("^http:", "https:");
                    imgElement.attr("src", newSrc);
                }
            }
        }

        Elements body = doc.select("body");
        for (Element element : body) {
            // The font stylesheet is inserted just before the body element as its sibling,
            // pointing at the app's bundled assets.
            element.before("<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />");
        }
        // For right-to-left layouts the body gets dir="rtl" so the WebView lays text out right to
        // left.
        if(viewer.isRtl()){
            Element bodyElement = doc.body();
            bodyElement.attr("dir", "rtl");
        }

        // Returns the whole re-serialized document, including html and head, not just the body
        // fragment.
        tiContent = doc.html();
        return tiContent;
    }

    @Override
    public void injectValuesToLoadHtml(WebView webView, String theme, String xsrfToken, String messageBody) {
        String schoolBaseUrl = CommonUtil.getSchoolBaseUrl();
        // The locale string comes from the preferred locale for this WebView's context.
        String currentLocale = LocaleUtil.getPreferredLocale(webView.getContext()).toString();
        // Escape the body so it stays inside a single-quoted JavaScript string
        messageBody = !StringUtil.isEmpty(messageBody) ? messageBody.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("'", "\\'") : "";
        // Backslashes are doubled before the other replacements so the backslashes those add are
        // not escaped again, for example it's becomes it\'s. The theme has every "ULTRA-" removed,
        // an empty body or theme is sent as '', and the last two init arguments are always 'true'
        // and ''.
        webView.evaluateJavascript("init('" + messageBody +"','"+(!StringUtil.isEmpty(theme) ? theme.replace("ULTRA-", "") : "")+"','"
                    + currentLocale + "','" + true + "','" + "" + "');", null);

            // Pass the school base url one time
            webView.evaluateJavascript("getBasePath('" + schoolBaseUrl + "');", null);

            // Pass the xsrf token one time
            webView.evaluateJavascript("getXSRFToken('" + xsrfToken + "');", null);

        // Append the bundle script to the page head
        webView.evaluateJavascript(
                "(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var script = document.createElement('script');" +
                        "script.type = 'text/javascript';" +
                        "script.src = 'bundle.js';" +
                        "parent.appendChild(script)" +
                        "})()",null);
    }

    /**
     * Returns true when the link cannot be opened: null link, empty reference id, null reference
     * type, a discussion type with discussions disabled, or a type outside the list below.
     */
    public boolean isUnsupportedCourseLink(CourseLinkAttribute courseLink){
        if (courseLink == null){
            return true;
        }

        //there will be a ContentAttribute in discussion board CourseLink
        if (courseLink.getReferenceType() == ContentType.DISCUSSION_BOARD){
            // A discussion board is accepted before the id and type checks, so one with an empty
            // reference id still counts as supported.
            return false;
        }

        if (StringUtil.isEmpty(courseLink.getReferenceId())){
            return true;
        }

        // Reached only with a non-empty reference id; the DISCUSSION_BOARD comparison above works
        // even when the type is null.
        if (courseLink.getReferenceType() == null){
            return true;
        }

        // For example, a DISCUSSION_THREAD link with discussions disabled returns true here, so
        // checkCourseLinkFlow opens it as UNSUPPORTED.
        if ((courseLink.getReferenceType() == ContentType.DISCUSSION_GROUP ||
                courseLink.getReferenceType() == ContentType.DISCUSSION_THREAD ||
                courseLink.getReferenceType() == ContentType.DISCUSSION_BOARD ||
                courseLink.getReferenceType() == ContentType.GRADED_DISCUSSION_GROUP ||
                courseLink.getReferenceType() == ContentType.GRADED_DISCUSSION_THREAD) &&
                !courseLink.isDiscussionEnabled()){
            return true;
        }

        // Types absent from this list, such as SCORM, are unsupported; a listed type with no case
        // in checkCourseLinkFlow still falls to that method's default branch.
        switch (courseLink.getReferenceType()){
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case DOCUMENT:
            case LEARNINGMODULE:
            case FOLDER:
            case LINK:
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
            case DISCUSSION_BOARD:
            case TEST:
            case ASSIGNMENT:
            case MY_GRADES:
            case ANNOUNCEMENTS:
            case COLLAB_SESSION_ULTRA:
            case TURNITIN:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void switchToEdit(int sendStatus) {
        // The send status is passed on as the position argument of showEditAnnouncement.
        viewer.showEditAnnouncement(sendStatus);
    }
}
