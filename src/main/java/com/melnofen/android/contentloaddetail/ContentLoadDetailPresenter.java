/*
 * Works out which app screen a piece of course content should open and stores the resulting URI
 * for the viewer to launch. Each load method shows the viewer's loading dialog, runs a subscribe
 * object on the I/O scheduler and delivers its result on the Android main thread to a subscriber
 * that is given this presenter. onContentDetailLoaded passes a loaded ContentDetail into
 * checkFlow, which, directly or through checkCourseLinkFlow, checkUltraFlow or showOverviewError,
 * writes the appUri field and calls stopLoadDetailDialog with a success flag and an optional
 * message. doStartComponent then hands the stored appUri to the viewer, so it only has something
 * to launch after one of those decision paths has finished.
 */
package com.melnofen.android.contentloaddetail;

import android.text.TextUtils;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.GlobalBottomMenuSelectionModel;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.contentloaddetail.util.ContentLoadDetailUtil;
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
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PresenterSubscriber3;
import unnamed.ContentDetailOnSubscribe2;
import unnamed.MessageEnabledSubscribe;
import unnamed.ContentLoadSubscriber2;
import unnamed.RwdUrlOnSubscribe;

/**
 * Instrumented marks the class for the New Relic agent, whose JSONArrayInstrumentation is also
 * used by toJsonArrayString. The final fields fix which course and content item this presenter
 * resolves, and appUri is the one mutable result that all decision paths share.
 */
@Instrumented
public class ContentLoadDetailPresenter extends BbPresenter<ContentLoadDetailViewer, ContentLoadDetailDataProvider> {
    /**
     * The no-argument load methods and onContentDetailLoaded read these fields. The overloads take
     * the same values as parameters, so they can also be called with other values.
     */
    public final String courseId;
    public final String contentId;
    public final String courseName;
    public final ContentType contentType;
    /**
     * Turned into text with String.valueOf for the is-organization extra of the URIs built here,
     * so false becomes "false".
     */
    public final boolean organization;
    /**
     * Chooses between the data-provider app URI and the plain component URI in buildAndStoreUri
     * and showOverviewError. The Ultra path always stores a component URI.
     */
    public final boolean appUriEnabled;
    /**
     * Null until a decision path stores a URI. Later paths overwrite it, so the last completed
     * flow decides what doStartComponent launches.
     */
    public String appUri;

    public ContentLoadDetailPresenter(ContentLoadDetailViewer viewer, ContentLoadDetailDataProvider dataProvider,
                                      String courseId, String contentId, String courseName, ContentType contentType,
                                      boolean organization, boolean appUriEnabled) {
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.contentId = contentId;
        this.courseName = courseName;
        this.contentType = contentType;
        this.organization = organization;
        this.appUriEnabled = appUriEnabled;
    }

    /**
     * Provide a public method to get the message enabled information.
     */
    public void getMessageEnabled() {
        getMessageEnabled(courseId, organization, appUriEnabled);
    }

    /**
     * Provide a public method to get the RWD Push notification info.
     */
    public void getRWDPushNotificationUrl() {
        getRWDPushNotificationUrl(courseId, contentId, contentType, organization, appUriEnabled);
    }

    /**
     * Provide a method to load content detail.
     */
    public void loadContentDetail() {
        loadContentDetail(courseId, contentId, contentType, organization, appUriEnabled);
    }

    /**
     * Get Course message is enabled.
     *
     * @param organization ordinary courses or organizations
     */
    public void getMessageEnabled(final String courseId, final boolean organization, final boolean appUriEnabled) {
        // The dialog is shown before the background work starts. The decision methods below end
        // with stopLoadDetailDialog.
        mViewer.showLoadDetailDialog();
        // The work runs on Schedulers.io() and the result is observed on the main thread, so the
        // subscriber can reach the viewer. PresenterSubscriber3 is shared with loadContentDetail
        // and differs only in its final argument, 1 here and 0 there.
        subscribe(Observable.create(new MessageEnabledSubscribe(this, courseId, organization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber3(this, courseId, organization, appUriEnabled, 1)));
    }

    /**
     * Get the RWD url.
     */
    public void getRWDPushNotificationUrl(final String courseId, final String contentId, final ContentType contentType,
                                          final boolean organization, final boolean appUriEnabled) {
        mViewer.showLoadDetailDialog();
        // RwdUrlOnSubscribe takes contentType, courseId and contentId in that order, while
        // ContentLoadSubscriber2 takes courseId, organization, appUriEnabled and contentId. The
        // argument orders differ, so keep them aligned when editing.
        subscribe(Observable.create(new RwdUrlOnSubscribe(this, contentType, courseId, contentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContentLoadSubscriber2(this, courseId, organization, appUriEnabled, contentId)));
    }

    public void loadContentDetail(final String courseId, final String contentId,
                                  final ContentType contentType, final boolean organization, final boolean appUriEnabled) {
        mViewer.showLoadDetailDialog();

        // The content type and organization flag go to the fetching object. The subscriber
        // receives appUriEnabled so the result can later be routed through the decision methods
        // with the same flags.
        subscribe(Observable.create(new ContentDetailOnSubscribe2(this, courseId, contentId, contentType, organization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber3(this, courseId, organization, appUriEnabled, 0)));
    }

    /**
     * Returns the given presenter's viewer, typed as the base Viewer, to callers that hold only a
     * presenter instance.
     */
    public static Viewer viewerOf(ContentLoadDetailPresenter presenter) {
        return presenter.mViewer;
    }

    public static String toJsonArrayString(ArrayList<String> list) {
        // A list that CollectionUtil reports as empty gives the literal "[]" without building a
        // JSONArray. Every call in this class passes a new empty ArrayList, so the extension extra
        // is always "[]" here.
        if (CollectionUtil.isEmpty(list)) {
            return "[]";
        }
        // Each string is appended in list order. For ["a","b"] the serialized JSON array text is
        // ["a","b"], with quoting and escaping done by JSONArray.
        JSONArray array = new JSONArray();
        for (String str : list) {
            array.put(str);
        }
        return JSONArrayInstrumentation.toString(array);
    }

    /**
     * Builds three URIs and keeps one of them. The data provider builds an app URI from
     * preComponentName rather than componentName, together with the course and organization. Two
     * component URIs are built for componentName, one with the (true, false, false) flags and one
     * with the default overload. The local appUri shadows the field until the last assignment.
     */
    public final void buildAndStoreUri(String componentName, HashMap componentParams, String courseId, boolean organization, boolean appUriEnabled, String preComponentName) {
        String appUri = this.getDataProvider().buildAppUri(preComponentName, componentParams, courseId, organization);
        String browserUri = ContentLoadDetailUtil.buildComponentUri(componentName, componentParams, true, false, false);
        String componentUri = ContentLoadDetailUtil.buildComponentUri(componentName, componentParams);
        // The app URI is the data-provider URI and the component URI joined by
        // ContentLoadDetailUtil.buildAppUri. So the target screen is reached by way of the
        // preComponentName screen.
        appUri = ContentLoadDetailUtil.buildAppUri(true, new String[]{appUri, componentUri});
        // When appUriEnabled is false, the browser-style component URI is stored instead and the
        // provider-built one is discarded. Either way the dialog is then stopped with success and
        // no message.
        this.appUri = appUriEnabled ? appUri : browserUri;
        mViewer.stopLoadDetailDialog(true, null);
    }

    /**
     * The message is read through the viewer from the generic error resource, so this needs a live
     * viewer.
     */
    public final CommonException createGeneralError() {
        return new CommonException(CommonErrorCode.GENERAL_ERROR,
                mViewer.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId()));
    }

    /**
     * Resolves a course link into the item it references. It builds a new ContentDetail of the
     * referenced type and sends it back through checkFlow, or, for LINK, builds the
     * content-browser URI directly. A null detail throws before anything is stored, so appUri and
     * the dialog are left unchanged.
     */
    public void checkCourseLinkFlow(ContentDetail<CourseLinkAttribute> contentDetail, String courseId, boolean organization, boolean appUriEnabled) throws IllegalArgumentException {
        if (contentDetail == null) {
            throw new IllegalArgumentException("Content Item is invalid !!!");
        }

        CourseLinkAttribute courseLinkAttribute = contentDetail.getAttribute();

        // A rejected link becomes an UNSUPPORTED detail that keeps only the original view URL and
        // title. In checkFlow that type falls to the default branch, which opens the content
        // browser on the view URL.
        if (isUnsupportedCourseLink(courseLinkAttribute)) {
            ContentDetail content = new ContentDetail();
            content.setViewUrl(contentDetail.getViewUrl());
            ContentAttribute contentAttribute = new ContentAttribute();
            contentAttribute.setTitle(courseLinkAttribute.getTitle());
            content.setAttribute(contentAttribute);
            content.setType(ContentType.UNSUPPORTED);
            checkFlow(content, courseId, organization, appUriEnabled);
            return;
        }

        // The switch is reached only when isUnsupportedCourseLink returned false. So the reference
        // type is non-null, and it is DISCUSSION_BOARD or one of the listed types with a non-empty
        // reference id.
        switch (courseLinkAttribute.getReferenceType()) {
            case LINK:
                // LINK targets open in the content browser on the referenced id and type, under
                // the course-content screen.
                HashMap<String, String> extras = new HashMap<>();
                CourseLinkAttribute linkAttribute = contentDetail.getAttribute();
                extras.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, linkAttribute.getTitle());
                extras.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
                extras.put(ContentLoadDetailModuleList.CONTENT_ID_KEY, linkAttribute.getReferenceId());
                extras.put(ContentLoadDetailModuleList.CONTENT_TYPE_KEY, linkAttribute.getReferenceType().getValue() + "");
                // The organization value here comes from the field, while the organization
                // parameter is passed to buildAndStoreUri. The two can differ when the overloads
                // are called with other values.
                extras.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(this.organization));
                buildAndStoreUri(ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME, extras, courseId, organization, appUriEnabled, ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT);
                break;

            case TEST:
            case ASSIGNMENT:

                // The synthetic assessment carries only the referenced id, type and title. In
                // checkFlow, TEST and ASSIGNMENT map to the assessments detail component whatever
                // the attribute holds.
                ContentDetail assessmentContentDetail = new ContentDetail();
                assessmentContentDetail.setContentId(courseLinkAttribute.getReferenceId());
                assessmentContentDetail.setType(courseLinkAttribute.getReferenceType());
                ContentAttribute contentAttribute = new AssessmentAttribute(AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT,
                        null, -1, false, -1, null);
                contentAttribute.setTitle(courseLinkAttribute.getTitle());
                assessmentContentDetail.setAttribute(contentAttribute);
                checkFlow(assessmentContentDetail, courseId, organization, appUriEnabled);
                break;

            case DISCUSSION_BOARD:

                // This carries the id and title only, which is enough because checkFlow maps
                // DISCUSSION_BOARD straight to the discussion board component.
                ContentDetail discussionBoard = new ContentDetail();
                discussionBoard.setContentId(courseLinkAttribute.getReferenceId());
                discussionBoard.setType(courseLinkAttribute.getReferenceType());
                ContentAttribute discussionBoardContent = new ContentAttribute();
                discussionBoardContent.setTitle(courseLinkAttribute.getTitle());
                discussionBoard.setAttribute(discussionBoardContent);
                checkFlow(discussionBoard, courseId, organization, appUriEnabled);
                break;

            case FOLDER:

                // A FolderAttribute is used so that the detail has the attribute class expected
                // for folders, and the link's need-load-detail state carries over to it.
                ContentDetail content = new ContentDetail();
                FolderAttribute folderAttribute = new FolderAttribute();
                folderAttribute.setTitle(courseLinkAttribute.getTitle());
                folderAttribute.setNeedLoadDetailState(courseLinkAttribute.getNeedLoadDetailState());
                content.setType(courseLinkAttribute.getReferenceType());
                content.setContentId(courseLinkAttribute.getReferenceId());
                content.setAttribute(folderAttribute);
                checkFlow(content, courseId, organization, appUriEnabled);
                break;

            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:

                // Both the group id and the content id take the reference id. The copied
                // discussionEnabled flag later decides, in checkFlow, between the discussion group
                // component and the content browser.
                ContentDetail discussionGroup = new ContentDetail();
                DiscussionGroupAttribute discussionGroupAttribute = new DiscussionGroupAttribute();
                discussionGroupAttribute.setDiscussionEnabled(courseLinkAttribute.isDiscussionEnabled());
                discussionGroupAttribute.setTitle(courseLinkAttribute.getTitle());
                discussionGroup.setType(courseLinkAttribute.getReferenceType());
                discussionGroup.setContentId(courseLinkAttribute.getReferenceId());
                discussionGroup.setAttribute(discussionGroupAttribute);
                discussionGroupAttribute.setGroupId(courseLinkAttribute.getReferenceId());
                checkFlow(discussionGroup, courseId, organization, appUriEnabled);
                break;

            case DOCUMENT:

                // Multi-attachment is forced on, so checkFlow picks the attachment viewer and
                // never reads the file name, MIME type or file URL, none of which are set here.
                ContentDetail documentContent = new ContentDetail();
                DocumentAttribute documentAttribute = new DocumentAttribute();
                documentAttribute.setTitle(courseLinkAttribute.getTitle());
                documentAttribute.setMultiAttachment(true);
                documentContent.setType(courseLinkAttribute.getReferenceType());
                documentContent.setContentId(courseLinkAttribute.getReferenceId());
                documentContent.setAttribute(documentAttribute);
                checkFlow(documentContent, courseId, organization, appUriEnabled);
                break;
            // JOURNAL, DISCUSSION_THREAD and GRADED_DISCUSSION_THREAD pass isUnsupportedCourseLink
            // but have no case here. They land in this branch and are treated as unsupported.
            default:
                ContentDetail unsupportedContent = new ContentDetail();
                unsupportedContent.setViewUrl(contentDetail.getViewUrl());
                ContentAttribute unsupportedAttribute = new ContentAttribute();
                unsupportedAttribute.setTitle(courseLinkAttribute.getTitle());
                unsupportedContent.setAttribute(unsupportedAttribute);
                unsupportedContent.setType(ContentType.UNSUPPORTED);
                checkFlow(unsupportedContent, courseId, organization, appUriEnabled);
                break;
        }
    }

    /**
     * Main routing step. Ultra courses, discussion groups, disabled items and course links are
     * handled first, in that order, and each returns early. Any other item gets a common extras
     * map and a component chosen by its type. Every string extra taken from the detail is replaced
     * by "" when null, except those read inside the type switch.
     */
    public void checkFlow(ContentDetail contentDetail, String courseId, boolean organization, boolean appUriEnabled) {
        // This writes shared singleton state and falls back to course_timeline only when no root
        // component is selected yet, so an existing selection is kept.
        if (TextUtils.isEmpty(GlobalBottomMenuSelectionModel.getInstance().getSelectedRootComponentName())) {
            GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName("course_timeline");
        }

        // A null course id becomes "" so the Ultra check and the URI extras never see null.
        String courseId_new = courseId == null ? "" : courseId;

        // check the course is ultra course or not.
        if (CommonUtil.isUltra(courseId_new)) {
            // Ultra courses skip every other check, including the enable check, and use the
            // courseName field rather than a parameter.
            checkUltraFlow(contentDetail, courseId_new, courseName, organization, true, ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT);
            return;
        }

        // check the module group is enable or not
        if (contentDetail.getAttribute() != null &&
                contentDetail.getAttribute().isGroup() &&
                (ContentType.DISCUSSION_BOARD == contentDetail.getType()
                        || ContentType.DISCUSSION_THREAD == contentDetail.getType()
                        || ContentType.DISCUSSION_GROUP == contentDetail.getType()
                        || ContentType.GRADED_DISCUSSION_GROUP == contentDetail.getType()
                        || ContentType.GRADED_DISCUSSION_THREAD == contentDetail.getType())) {

            // Group items of the five discussion types go to due_dates with null extras. This
            // check comes before the enable check, so it also applies to disabled items.
            buildAndStoreUri("due_dates",
                    null, courseId_new, organization, appUriEnabled, ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT);
            return;
        }
        // check the module is enable or not
        if (!(contentDetail.getAttribute() != null && contentDetail.getAttribute().isEnable())) {
            // jump to course overview page
            showOverviewError(courseId_new, createGeneralError(), organization, appUriEnabled);
            return;
        } else if (contentDetail.getType() == ContentType.COURSE_LINK) {
            // Course links are followed only once enabled. The synthetic details built there are
            // never COURSE_LINK, so this recursion goes at most one level deep.
            checkCourseLinkFlow(contentDetail, courseId_new, organization, appUriEnabled);
            return;
        }

        // do got the course content detail.
        // check the type of the module.
        String componentName = "";
        // From here getAttribute() is known to be non-null, because the enable check above
        // required it. The title reads below therefore only guard against a null title.
        HashMap<String, String> extras = new HashMap<>();
        extras.put(ContentLoadDetailModuleList.COURSE_ID_KEY,
                courseId_new);
        extras.put(ContentLoadDetailModuleList.CONTENT_ID_KEY, contentDetail.getContentId() == null ? "" : contentDetail.getContentId());
        extras.put(ContentLoadDetailModuleList.TITLE_KEY, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
        extras.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
        extras.put(ContentLoadDetailModuleList.URL_VIEW_KEY, contentDetail.getViewUrl() == null ? "" : contentDetail.getViewUrl());
        extras.put(ContentLoadDetailModuleList.CONTENT_TYPE_KEY, contentDetail.getType().getValue() + "");
        extras.put(ContentLoadDetailModuleList.COMPONENT_COURSEWORK_ID, contentDetail.getContentId() == null ? "" : contentDetail.getContentId());
        extras.put(ContentLoadDetailModuleList.COMPONENT_COURSEWORK_NAME, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
        // Always "[]", since the list is new and empty.
        extras.put(ContentLoadDetailModuleList.EXTENSION_KEY, toJsonArrayString(new ArrayList<String>()));
        extras.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(organization));

        // Each case only picks the component and adjusts extras. The URI is built once after the
        // switch, except in the unsupported-SCORM branch, which returns early.
        switch (contentDetail.getType()) {
            case DOCUMENT:
                DocumentAttribute docInfo = (DocumentAttribute) contentDetail.getAttribute();
                // A multi-attachment document keeps the generic extras. A single file replaces the
                // name and URL extras with the file's own name, MIME type, file URL and file id,
                // the id defaulting to "".
                if (docInfo.isMultiAttachment()) {
                    componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME;
                } else {
                    extras.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, docInfo.getFileName() == null ? "" : docInfo.getFileName());
                    extras.put(ContentLoadDetailModuleList.KEY_FILE_VIEW_EXTENSION, docInfo.getMimeType());
                    extras.put(ContentLoadDetailModuleList.URL_VIEW_KEY, docInfo.getFileUrl());
                    extras.put("ally_file_id", contentDetail.getFileId() != null ? contentDetail.getFileId() : "");
                    componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_VIEWER_NAME;
                }
                break;
            case TEST:
            case ASSIGNMENT:
                componentName = ContentLoadDetailModuleList.COMPONENT_ASSESSMENTS_DETAIL_NAME;
                break;
            // For threads the thread content id, thread id, group id and a graded marker string
            // are added. The discussion-enabled flag picks the response thread screen or the
            // browser fallback.
            case GRADED_DISCUSSION_THREAD:
                GradedDiscussionThreadAttribute gradeThreadDetailAttr = (GradedDiscussionThreadAttribute) contentDetail.getAttribute();
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_CONTENT_ID, contentDetail.getContentId());
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_ID, gradeThreadDetailAttr.getThreadId());
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_IS_GRADED_THREAD, Boolean.toString(true));
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_ID, gradeThreadDetailAttr.getGroupId());
                if (gradeThreadDetailAttr.isDiscussionEnabled()) {
                    componentName = "course_discussion_response_thread";
                } else {
                    componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                }

                // The browser fallback drops the content id and content type extras, leaving the
                // view URL and title to drive it.
                if (ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME.equals(componentName)) {
                    extras.remove(ContentLoadDetailModuleList.CONTENT_ID_KEY);
                    extras.remove(ContentLoadDetailModuleList.CONTENT_TYPE_KEY);
                }
                break;
            case DISCUSSION_THREAD:
                DiscussionThreadAttribute discussionThreadAttribute = (DiscussionThreadAttribute) contentDetail.getAttribute();
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_CONTENT_ID, contentDetail.getContentId());
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_ID, discussionThreadAttribute.getThreadId());
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_IS_GRADED_THREAD, Boolean.toString(false));
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_ID, discussionThreadAttribute.getGroupId());
                if (discussionThreadAttribute.isDiscussionEnabled()) {
                    componentName = "course_discussion_response_thread";
                } else {
                    componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                }
                if (ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME.equals(componentName)) {
                    extras.remove(ContentLoadDetailModuleList.CONTENT_ID_KEY);
                    extras.remove(ContentLoadDetailModuleList.CONTENT_TYPE_KEY);
                }
                break;
            case GRADED_DISCUSSION_GROUP:
            case DISCUSSION_GROUP:
                DiscussionGroupAttribute discussionGroupAttribute = (DiscussionGroupAttribute) contentDetail.getAttribute();
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_ID, discussionGroupAttribute.getGroupId());
                // One case serves both group types. The graded flag is computed from the actual
                // type, so GRADED_DISCUSSION_GROUP gives "true".
                extras.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_IS_GRADED_GROUP, Boolean.toString(contentDetail.getType() == ContentType.GRADED_DISCUSSION_GROUP));
                if (discussionGroupAttribute.isDiscussionEnabled()) {
                    componentName = ContentLoadDetailModuleList.COMPONENT_DISCUSSION_GROUP;
                } else {
                    componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                }
                if (ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME.equals(componentName)) {
                    extras.remove(ContentLoadDetailModuleList.CONTENT_ID_KEY);
                    extras.remove(ContentLoadDetailModuleList.CONTENT_TYPE_KEY);
                }
                break;
            case JOURNAL:
                componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                break;
            case FOLDER:
                if (contentDetail.getAttribute() instanceof FolderAttribute) {
                    FolderAttribute readyToJumpAttribute = (FolderAttribute) contentDetail.getAttribute();
                } else if (contentDetail.getAttribute() instanceof CourseLinkAttribute) {
                    CourseLinkAttribute linkAttribute = (CourseLinkAttribute) contentDetail.getAttribute();
                }
                // Folders open the course content component whatever the attribute class.
                componentName = ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT;

                break;
            case DISCUSSION_BOARD:
                componentName = ContentLoadDetailModuleList.COMPONENT_DISCUSSION_BOARD;
                break;
            case SCORM:
                ScormAttribute scormAttr = (ScormAttribute) contentDetail.getAttribute();
                //If SCORM has Gradable flag true, we will want to jump to Assessment Detail
                if (scormAttr.isGradable()) {
                    componentName = ContentLoadDetailModuleList.COMPONENT_ASSESSMENTS_DETAIL_NAME;
                } else if (ContentLoadDetailUtil.isSupportedSco(scormAttr)) {
                    componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                } else {
                    // Returning here skips buildAndStoreUri, so appUri holds the course-overview
                    // URI that showOverviewError stored.
                    showOverviewError(courseId_new, createGeneralError(), organization, appUriEnabled);
                    return;
                }
                break;
            case YOUTUBE_MASHUP:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
                componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME;
                break;
            default:
                // Anything else, including UNSUPPORTED details made from course links, opens in
                // the content browser on its view URL.
                componentName = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                break;
        }
        // The course-content component is always passed as the preceding screen for the app URI.
        buildAndStoreUri(componentName, extras, courseId_new, organization, appUriEnabled, ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT);
    }

    /**
     * Routing for Ultra courses. It only builds component URIs through storeComponentUri, so the
     * data provider and the appUriEnabled and preComponentName parameters play no part in the
     * result.
     */
    public void checkUltraFlow(ContentDetail contentDetail, String courseId, String courseName, boolean organization, boolean appUriEnabled, String preComponentName) {
        String componentName = "file_view";
        HashMap<String, String> extras = new HashMap<>();
        // Without an RWD URL, the file_view screen opens the item's view URL and is marked as a
        // push-opened view action.
        if (contentDetail.getRwdUrl() == null) {

            extras.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
            extras.put("course_name", courseName);
            extras.put(ContentLoadDetailModuleList.TITLE_KEY, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
            extras.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
            extras.put(ContentLoadDetailModuleList.URL_VIEW_KEY, contentDetail.getViewUrl());
            extras.put(ContentLoadDetailModuleList.CONTENT_TYPE_KEY, contentDetail.getType().getValue() + "");
            extras.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(organization));
            extras.put(ContentLoadDetailModuleList.EXTENSION_KEY, toJsonArrayString(new ArrayList<String>()));
            extras.put("from_push", Boolean.TRUE.toString());
            extras.put("param_action_view", Boolean.TRUE.toString());
            storeComponentUri(componentName, extras);
        } else {
            // With an RWD URL, the RWD file view loads the school base URL joined to that path in
            // the global web view. The content id is also sent as both content id and coursework
            // id.
            componentName = "course_rwd_file_View";
            extras.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
            extras.put(ContentLoadDetailModuleList.CONTENT_ID_KEY, contentDetail.getContentId() == null ? "" : contentDetail.getContentId());
            extras.put("course_name", courseName);
            extras.put(ContentLoadDetailModuleList.TITLE_KEY, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
            extras.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
            // This is a plain concatenation. A base URL B and a path P give B followed directly by
            // P, with no separator added, so P must carry its own leading slash if one is needed.
            extras.put(ContentLoadDetailModuleList.URL_VIEW_KEY, contentDetail.getRwdUrl() == null ? "" : CommonUtil.getSchoolBaseUrl() + contentDetail.getRwdUrl());
            extras.put(ContentLoadDetailModuleList.CONTENT_TYPE_KEY, contentDetail.getType().getValue() + "");
            extras.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(organization));
            extras.put(ContentLoadDetailModuleList.COMPONENT_COURSEWORK_ID, contentDetail.getContentId() == null ? "" : contentDetail.getContentId());
            extras.put(ContentLoadDetailModuleList.COMPONENT_COURSEWORK_NAME, contentDetail.getAttribute().getTitle() == null ? "" : contentDetail.getAttribute().getTitle());
            extras.put(ContentLoadDetailModuleList.EXTENSION_KEY, toJsonArrayString(new ArrayList<String>()));
            extras.put("load_in_global_web_view", "load_in_global_web_view");
            extras.put("from_push", Boolean.TRUE.toString());
            storeComponentUri(componentName, extras);
        }
    }

    /**
     * Sends the user to the course overview. The overview URI is stored before the dialog is
     * stopped with failure, so doStartComponent can still open it after the error is shown.
     */
    public final void showOverviewError(String courseId, Throwable throwable, boolean organization, boolean appUriEnabled) {
        String componentName = ContentLoadDetailModuleList.COMPONENT_COURSE_OVERVIEW;
        HashMap<String, String> extras = new HashMap<>();
        extras.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
        extras.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(organization));
        // The same appUriEnabled choice as buildAndStoreUri, but the overview screen has no
        // preceding screen, so the provider URI is used alone rather than joined.
        this.appUri = appUriEnabled ? getDataProvider().buildAppUri(componentName, extras, courseId, organization) : ContentLoadDetailUtil.buildComponentUri(componentName, extras, true, false, false);
        // The message comes from the throwable when it is a CommonException. Any other throwable,
        // or null, gets the generic error message instead.
        mViewer.stopLoadDetailDialog(false, ((throwable != null && throwable instanceof CommonException) ? ((CommonException)throwable) : createGeneralError()).getMessage());
    }

    public void doStartComponent() {
        // Passes whatever appUri holds right now, which is null if no decision path has stored a
        // URI yet.
        mViewer.doStartComponent(appUri);
    }

    /**
     * Always uses the browser-style (true, false, false) component URI and reports success.
     */
    public final void storeComponentUri(String componentName, HashMap<String, String> extras) {
        appUri = ContentLoadDetailUtil.buildComponentUri(componentName, extras, true, false, false);
        mViewer.stopLoadDetailDialog(true, null);
    }

    public String getAppUri() {
        return appUri;
    }

    public void setAppUri(String appUri) {
        this.appUri = appUri;
    }

    /**
     * Returns false, meaning supported, for DISCUSSION_BOARD even with an empty reference id.
     * Other types are supported only with a non-empty reference id, a non-null type listed below
     * and, for the four discussion group or thread types, discussion enabled. For example,
     * DISCUSSION_GROUP with discussion disabled returns true, and a null node or null type returns
     * true.
     */
    public boolean isUnsupportedCourseLink(CourseLinkAttribute courseNode) {
        if (courseNode == null) {
            return true;
        } else if (courseNode.getReferenceType() == ContentType.DISCUSSION_BOARD ||
                (!StringUtil.isEmpty(courseNode.getReferenceId()) && courseNode.getReferenceType() != null &&
                        (courseNode.getReferenceType() != ContentType.DISCUSSION_GROUP
                                && courseNode.getReferenceType() != ContentType.DISCUSSION_THREAD
                                && courseNode.getReferenceType() != ContentType.DISCUSSION_BOARD
                                && courseNode.getReferenceType() != ContentType.GRADED_DISCUSSION_GROUP
                                && courseNode.getReferenceType() != ContentType.GRADED_DISCUSSION_THREAD ||
                                (courseNode.isDiscussionEnabled()))
                        && (courseNode.getReferenceType() == ContentType.JOURNAL ||
                        courseNode.getReferenceType() == ContentType.LINK ||
                        courseNode.getReferenceType() == ContentType.ASSIGNMENT ||
                        courseNode.getReferenceType() == ContentType.TEST ||
                        courseNode.getReferenceType() == ContentType.DOCUMENT ||
                        courseNode.getReferenceType() == ContentType.FOLDER ||
                        courseNode.getReferenceType() == ContentType.DISCUSSION_GROUP ||
                        courseNode.getReferenceType() == ContentType.DISCUSSION_THREAD ||
                        courseNode.getReferenceType() == ContentType.DISCUSSION_BOARD ||
                        courseNode.getReferenceType() == ContentType.GRADED_DISCUSSION_GROUP ||
                        courseNode.getReferenceType() == ContentType.GRADED_DISCUSSION_THREAD))) {

            // Java's && binding tighter than || makes the inner test read as "not a discussion
            // type, or discussion enabled". Removing that grouping would change which links are
            // accepted.
            return false;
        }
        return true;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public void onContentDetailLoaded(ContentDetail contentDetail) {
        // A null result is ignored, leaving appUri unchanged. Otherwise routing uses this
        // presenter's own course id and flags.
        if (contentDetail != null) {
            checkFlow(contentDetail, courseId, organization, appUriEnabled);
        }
    }

}
