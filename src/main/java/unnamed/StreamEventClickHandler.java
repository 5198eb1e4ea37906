/*
 * Routes stream list events to the owning fragment. Each event carries an integer code and a row,
 * and the code selects header clicks, review-prompt buttons, row removal, expand toggles, course
 * shortcuts or item opening. Item opening branches first on the row's class and, for course
 * outline items, on the outline type. It builds a string parameter map and starts either an RWD
 * component from a URL or an internal component URI. Most paths log an analytics event through the
 * fragment's analyticsUtil, and codes 0, 2 and 7 drop repeat taps through the fragment's
 * double-tap checker.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bblearnstream.adapter.StreamAdapter;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamDocumentBean;
import com.melnofen.android.bblearnstream.bean.BbStreamEventBean;
import com.melnofen.android.bblearnstream.bean.BbStreamLTIConnectionBean;
import com.melnofen.android.bblearnstream.bean.BbStreamLinkBean;
import com.melnofen.android.bblearnstream.bean.BbStreamSyllabusBean;
import com.melnofen.android.bblearnstream.bean.BbStreamTextbookManualBean;
import com.melnofen.android.bblearnstream.constants.StreamEventType;
import com.melnofen.android.bblearnstream.data.StreamItem;
import com.melnofen.android.bblearnstream.data.StreamItemAnnouncement;
import com.melnofen.android.bblearnstream.data.StreamItemCourseItemMultiple;
import com.melnofen.android.bblearnstream.data.StreamItemCourseItemSingle;
import com.melnofen.android.bblearnstream.data.StreamItemData;
import com.melnofen.android.bblearnstream.data.StreamItemEvent;
import com.melnofen.android.bblearnstream.data.StreamItemWithOutline;
import com.melnofen.android.bblearnstream.data.StreamRow;
import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;
import com.melnofen.android.bblearnstream.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.LargeDataCache;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Handles click events from {@link StreamAdapter}.
 */
public final class StreamEventClickHandler implements Action1<StreamAdapter.Event> {
    /**
     * Supplies all shared state read here: doubleTapChecker, adapter, presenter, analyticsUtil,
     * reviewPromptRemoved and the start* navigation methods.
     */
    public final StreamFragmentWithLoading fragment;

    public StreamEventClickHandler(StreamFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    /**
     * Dispatches on the event code. Most failed row checks are logged as errors rather than
     * thrown, which ends handling of just this event.
     */
    @Override
    public final void call(StreamAdapter.Event eventData) {
        // Consulted by codes 2, 0 and 7 only; code 7 logs analytics before checking, so a
        // suppressed repeat tap there is still counted.
        final BbKitDoubleTapChecker doubleCharChecker = fragment.doubleTapChecker;
        final StreamRow streamRow = eventData.getData();
        switch (eventData.getCode()) {
            // Header click: after the repeat-tap guard, hands the row to the fragment's generic
            // handleRowClick, the same fallback used for unrecognised rows under code 0.
            case 2:
                if (doubleCharChecker.isMultipleTap()) {
                    return;
                }
                Logr.debug("StreamFragmentWithLoading", "On Stream Item Header Click");
                StreamFragmentWithLoading.handleRowClick(fragment, streamRow);
                break;
            // Codes 5 and 4 differ only in the boolean passed to showReviewPromptDialog, true for
            // 5 and false for 4; both log analytics with the flag true.
            case 5:
                Logr.debug("StreamFragmentWithLoading", "On Review Prompt Positive Button  Click");
                fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(true,
                        fragment.analyticsUtil.constructStreamItemParamMap(fragment.analyticsUtil.fetchStreamActionType(5), null, null));
                StreamFragmentWithLoading.showReviewPromptDialog(fragment, streamRow, true);
                break;
            case 4:
                fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(true,
                        fragment.analyticsUtil.constructStreamItemParamMap(fragment.analyticsUtil.fetchStreamActionType(4), null, null));
                Logr.debug("StreamFragmentWithLoading", "On Review Prompt Negative Button  Click");
                StreamFragmentWithLoading.showReviewPromptDialog(fragment, streamRow, false);
                break;
            // Logs analytics with the flag false, as code 1 does. The row is removed and
            // reviewPromptRemoved is set only when an adapter exists; otherwise only the analytics
            // event happens.
            case 6:
                fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(false,
                        fragment.analyticsUtil.constructStreamItemParamMap(fragment.analyticsUtil.fetchStreamActionType(6), null, null));
                Logr.debug("StreamFragmentWithLoading", "On Stream Review Prompt Item Delete");
                if (fragment.adapter != null) {
                    fragment.adapter.removeRowById(streamRow.getId());
                    fragment.reviewPromptRemoved = true;
                }
                break;
            // Item click: branches on the row class in this order: course outline items (single or
            // multiple), events, announcements, then anything else to handleRowClick.
            case 0:
                if (doubleCharChecker.isMultipleTap()) {
                    return;
                }
                Logr.debug("StreamFragmentWithLoading", "On Stream Item Click");
                if (streamRow instanceof StreamItemCourseItemSingle || streamRow instanceof StreamItemCourseItemMultiple) {
                    // Course rows must also implement StreamItemWithOutline to reach
                    // getCourseItem; the AssertionError is only logged, never thrown, so the click
                    // is dropped.
                    if (!(streamRow instanceof StreamItemWithOutline)) {
                        AssertionError error = new AssertionError("The stream row " + streamRow.getClass() + " is invalid, please check your code.");
                        Logr.error("StreamFragmentWithLoading", error);
                        return;
                    }

                    ((StreamItem) streamRow).getData().getEventType();
                    StreamItemWithOutline item = (StreamItemWithOutline) streamRow;
                    BbStreamCourseOutlineObjectBean bean = item.getCourseItem();
                    final BbStreamCourseBean course = bean.getCourse();
                    // The role comes from the course's membership role. It is set globally through
                    // CommonUtil before any navigation below, and its name also goes into the
                    // analytics event.
                    RoleMembershipType roleType = RoleMembershipType.fromValue(item.getCourseItem().getCourse().getMembershipRole());
                    CommonUtil.setRoleType(roleType);
                    // Add course role to analytics
                    String actionType = fragment.analyticsUtil.fetchStreamActionType(0);
                    // The outline type's enum constant name serves as the analytics item type,
                    // e.g. an assignment reports ASSIGNMENT.
                    String streamItemType = item.getCourseOutlineType().name();
                    fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(true,
                            fragment.analyticsUtil.constructStreamItemParamMap(actionType, streamItemType, roleType.name()));

                    // This switch only records the opened state, for learning modules and web links.
                    // Navigation happens in the next switch. LEARNINGMODULE therefore passes through both
                    // switches.
                    switch (item.getCourseOutlineType()) {
                        case LEARNINGMODULE:
                        case WEB_LINK:
                            // update opened state in presenter
                            fragment.presenter.updateLearningModuleOpenedState(course.getId(), bean.getId(), bean.getCourseOutLineType(), course.isOrganization());
                            break;
                        default:
                            break;
                    }
                    // Navigation by outline type; each case builds its own parameter map and calls
                    // one fragment start method, or logs and returns.
                    switch (item.getCourseOutlineType()) {
                        case DOCUMENT:
                        case SYLLABUS:
                        case LEARNINGMODULE:
                        case CONTENT_ITEM: {
                            // Three bean classes are accepted here. Any other class logs and
                            // returns without navigating, although the learning module opened state has
                            // already been updated.
                            if (!(bean instanceof BbStreamDocumentBean)
                                    && !(bean instanceof BbStreamSyllabusBean)
                                    && !(bean instanceof BbStreamTextbookManualBean)) {
                                IllegalArgumentException error = new IllegalArgumentException("Item "
                                        + bean.getClass().getSimpleName() + " is not a valid BbStreamDocumentBean class.");
                                Logr.error("StreamFragmentWithLoading", error);
                                return;
                            }
                            // Parameters for the document-style viewers; rwd_url joins the school
                            // base URL with the item's RWD path, and from_stream is always "true".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("course_id", bean.getCourse().getId());
                            params.put("content_id", bean.getId());
                            params.put("title", bean.getTitle());
                            params.put("course_name", bean.getCourse().getName());
                            params.put("content_type", bean.getCourseOutLineType() + "");
                            params.put("is_organization", String.valueOf(bean.getCourse().isOrganization()));
                            params.put("rwd_url", CommonUtil.getSchoolBaseUrl() + bean.getRwdUrl());
                            params.put("from_stream", Boolean.TRUE.toString());
                            String courseRwdUrl = bean.getCourse().getRwdUrl();
                            // Viewer choice is checked in order. A course RWD URL opens the RWD
                            // component, and a non-Ultra course or an Ultra page item (getBbpage)
                            // opens content_attachment_viewer. Anything else opens file_view, e.g.
                            // an Ultra course with no course RWD URL and getBbpage false ends at
                            // file_view.
                            if (StreamFragmentWithLoading.hasText(courseRwdUrl)) {
                                fragment.startRwdComponent(courseRwdUrl, bean.getTitle(), params);
                                break;
                            }
                            if (!CommonUtil.isUltra(bean.getCourse().getId())) {
                                fragment.startComponent(ComponentUriUtil.buildComponentUri("content_attachment_viewer", params));
                                break;
                            }
                            if (bean.getBbpage()) {
                                fragment.startComponent(ComponentUriUtil.buildComponentUri("content_attachment_viewer", params));
                                break;
                            }
                            fragment.startComponent(ComponentUriUtil.buildComponentUri("file_view", params));
                            break;
                        }
                        case LINK:
                        case WEB_LINK: {
                            // Links need a BbStreamLinkBean for getUrl; a WEB_LINK item failing
                            // this check returns here after the first switch has already recorded
                            // it as opened.
                            if (!(bean instanceof BbStreamLinkBean)) {
                                IllegalArgumentException error = new IllegalArgumentException("Item "
                                        + bean.getClass().getSimpleName() + " is not a valid BbStreamLinkBean class.");
                                Logr.error("StreamFragmentWithLoading", error);
                                return;
                            }
                            String url = ((BbStreamLinkBean) bean).getUrl();
                            // A missing URL is reported to analytics and replaced by an empty
                            // string, so view_url is never null and file_view still opens.
                            if (StringUtil.isEmpty(url)) {
                                AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("StreamFragmentWithLoading#startLinkComponent",
                                        "BbStreamLinkBean.getUrl() returned null/empty",
                                        bean.getCourse().getId());
                                url = "";
                            }
                            HashMap<String, String> params = new HashMap<>();
                            params.put("course_id", bean.getCourse().getId());
                            params.put("content_id", bean.getId());
                            // file_name and title both carry the bean title.
                            params.put("file_name", bean.getTitle());
                            params.put("title", bean.getTitle());
                            params.put("content_type", bean.getCourseOutLineType() + "");
                            params.put("view_url", url);
                            params.put("is_organization", String.valueOf(bean.getCourse().isOrganization()));
                            fragment.startComponent(ComponentURI.createComponentUriInternal("file_view", params));
                            break;
                        }
                        case LTI_CONNECTION: {
                            // Unlike the other type checks, this one only logs: execution
                            // continues and CourseOutlineObjectWebURLUtil still derives the URL
                            // from the bean.
                            if (!(bean instanceof BbStreamLTIConnectionBean)) {
                                Logr.error("LTIConnection " + bean.getTitle()
                                        + " is not actually a LTIConnectionBean, but "
                                        + bean.getClass().getName());
                            }
                            String webUrl = CourseOutlineObjectWebURLUtil.targetWebURL(bean);
                            // Same empty-URL handling as the link case: it is reported to
                            // analytics, then file_view opens with an empty view_url.
                            if (StringUtil.isEmpty(webUrl)) {
                                AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("StreamFragmentWithLoading#startLTIComponent",
                                        "CourseOutlineObjectWebURLUtil.targetWebURL() returned null/empty",
                                        bean.getCourse().getId());
                                webUrl = "";
                            }
                            HashMap<String, String> params = new HashMap<>();
                            params.put("course_id", bean.getCourse().getId());
                            params.put("content_id", bean.getId());
                            params.put("file_name", bean.getTitle());
                            params.put("content_type", bean.getCourseOutLineType() + "");
                            params.put("view_url", webUrl);
                            params.put("is_organization", String.valueOf(bean.getCourse().isOrganization()));
                            fragment.startComponent(ComponentURI.createComponentUriInternal("file_view", params));
                            break;
                        }
                        // These types, and non-Ultra journals below, open through startCourseFile
                        // with the bean itself rather than a parameter map.
                        case TEXTBOOK:
                        case TEXTBOOK_MANUAL:
                        case FOLDER:
                            fragment.startCourseFile(bean);
                            break;
                        case ASSIGNMENT:
                        case TEST: {
                            // An item RWD URL takes precedence and opens with only course name,
                            // content id, course id and type; otherwise the native
                            // assessment_detail component is used.
                            if (StreamFragmentWithLoading.hasText(bean.getRwdUrl())) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("course_name", course.getName());
                                params.put("content_id", bean.getId());
                                params.put("course_id", bean.getCourse().getId());
                                params.put("content_type", bean.getCourseOutLineType() + "");
                                fragment.startRwdComponent(bean.getRwdUrl(), bean.getTitle(), params);
                                break;
                            }

                            // Row data is read only to decide open_attempts; a row that is not a
                            // StreamItem leaves it null, and the flag is left out.
                            StreamItemData streamItemData = null;
                            if (streamRow instanceof StreamItem) {
                                streamItemData = ((StreamItem) streamRow).getData();
                            }

                            HashMap<String, String> params = new HashMap<>();
                            params.put("course_id", bean.getCourse().getId());
                            params.put("coursework_id", bean.getId());
                            params.put("coursework_name", bean.getTitle());
                            params.put("is_organization", String.valueOf(bean.getCourse().isOrganization()));
                            params.put("content_type", bean.getCourseOutLineType() + "");
                            params.put("course_role_membership", String.valueOf(RoleMembershipType.fromValue(bean.getCourse().getMembershipRole())));
                            if (StreamFragmentWithLoading.hasText(bean.getRwdUrl())) {
                                params.put("content_id", bean.getId());
                                params.put("course_name", bean.getCourse().getName());
                                fragment.startRwdComponent(bean.getRwdUrl(), bean.getTitle(), params);
                                break;
                            }
                            // Graded-item events add open_attempts="true"; any other event type,
                            // or missing data, omits the key.
                            if (streamItemData != null && streamItemData.getEventType() == StreamEventType.ITEM_GRADED) {
                                params.put("open_attempts", String.valueOf(true));
                            }
                            fragment.startComponent(ComponentURI.createComponentUriInternal("assessment_detail", params));
                            break;
                        }
                        case COURSE_LINK: {
                            // Course links open the item's RWD URL when present, else the native
                            // course_content component for the whole course, which receives no
                            // content id.
                            if (StreamFragmentWithLoading.hasText(bean.getRwdUrl())) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("course_name", course.getName());
                                params.put("content_id", bean.getId());
                                params.put("content_type", bean.getCourseOutLineType() + "");
                                params.put("course_id", bean.getCourse().getId());
                                fragment.startRwdComponent(bean.getRwdUrl(), bean.getTitle(), params);
                                break;
                            }

                            HashMap<String, String> params = new HashMap<>();
                            params.put("course_id", bean.getCourse().getId());
                            params.put("is_organization", String.valueOf(bean.getCourse().isOrganization()));
                            fragment.startComponent(ComponentURI.createComponentUriInternal("course_content", params));
                            break;
                        }
                        // Both discussion kinds open the thread screen with the bean; graded
                        // groups and wikis below go to startDiscussions instead.
                        case DISCUSSION_THREAD:
                        case DISCUSSION_GROUP: {
                            fragment.startDiscussionThread(bean);
                            break;
                        }
                        case GRADED_DISCUSSION_GROUP:
                        case WIKI:
                            fragment.startDiscussions(bean);
                            break;
                        // Graded threads prefer the RWD URL, like assignments, and otherwise fall
                        // back to the same thread screen as ungraded threads.
                        case GRADED_DISCUSSION_THREAD: {
                            if (StreamFragmentWithLoading.hasText(bean.getRwdUrl())) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("course_name", course.getName());
                                params.put("content_id", bean.getId());
                                params.put("course_id", bean.getCourse().getId());
                                params.put("content_type", bean.getCourseOutLineType() + "");
                                fragment.startRwdComponent(bean.getRwdUrl(), bean.getTitle(), params);
                                break;
                            }
                            fragment.startDiscussionThread(bean);
                            break;
                        }
                        // No navigation: an unsupported-item dialog is shown on the host activity;
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached.
                        case TURNITIN:
                            AssessmentUnsupportedDialogHelper.showUnsupportedDialog(fragment.requireActivity(),
                                    fragment.requireActivity().getSupportFragmentManager(),
                                    course.getId(), bean.getId(), "stream");
                            break;
                        case JOURNAL:
                            // Ultra courses get the journal screen; other courses open the journal
                            // as a course file.
                            if (CommonUtil.isUltra(bean.getCourse().getId())){
                                fragment.startJournal(bean);
                            } else {
                                fragment.startCourseFile(bean);
                            }

                            break;
                        // Other outline types open nothing, although the role and the analytics
                        // event above have already been set.
                        default:
                            break;
                    }
                } else if (streamRow instanceof StreamItemEvent) {
                    final StreamItemEvent streamEvent = (StreamItemEvent) streamRow;
                    final BbStreamEventBean bbStreamEventBean = streamEvent.getEventBean();
                    HashMap<String, String> eventParams = new HashMap<>();
                    String actionType = fragment.analyticsUtil.fetchStreamActionType(0);
                    String streamItemType = AnalyticsConstants.StreamItemType.CALENDAR.getItemTypeString();
                    fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(true, fragment.analyticsUtil.constructStreamItemParamMap(actionType, streamItemType, null));

                    String courseId = null;
                    if (streamEvent.getCourse() != null) {
                        courseId = streamEvent.getCourse().getId();
                        eventParams.put("course_id", courseId);
                        eventParams.put("is_organization", String.valueOf(streamEvent.getCourse().isOrganization()));
                    }

                    String rwdUrl;
                    // With a course the URL comes from the course; without one it comes from the
                    // item's own data, which is also the only case that passes an announcement id
                    // to hasAnnouncementUrl.
                    if (streamEvent.getCourse() != null) {
                        rwdUrl = streamEvent.getCourse().getRwdUrl();
                    } else {
                        rwdUrl = streamEvent.getData().getRwdUrl();
                    }

                    String announcementId = null;
                    if (streamEvent.getCourse() == null) {
                        announcementId = streamEvent.getData().getAnnouncementId();
                    }

                    boolean hasUrl = StreamFragmentWithLoading.hasAnnouncementUrl(rwdUrl, announcementId);
                    if (hasUrl) {
                        // Removes every "ULTRA-" occurrence, e.g. course id "ULTRA-abc" becomes
                        // "abc"; it stays empty when there is no course id.
                        String courseIdWithoutPrefix = "";
                        if (courseId != null && !courseId.isEmpty()) {
                            courseIdWithoutPrefix = courseId.replace("ULTRA-", "");
                        }
                        // The peek type is chosen by substring: calendar events add it only when
                        // they have a course id, and personal events add it regardless. In all
                        // cases the RWD component opens with the event title.
                        if (rwdUrl.contains("OPEN_CALENDAR")) {
                            if (courseIdWithoutPrefix.length() > 0) {
                                eventParams.put("key_peek_type", PeekScriptType.OPEN_CALENDAR_EVENT.name());
                                eventParams.put("itemSourceId", bbStreamEventBean.getCalendarEvent().getId());
                            }
                        } else if (rwdUrl.contains("OPEN_PERSONAL_EVENT")) {
                            eventParams.put("key_peek_type", PeekScriptType.OPEN_PERSONAL_EVENT.name());
                            eventParams.put("itemSourceId", streamEvent.getEventBean().getCalendarEvent().getId());
                        }

                        fragment.startRwdComponent(rwdUrl, streamEvent.getData().getTitle(), eventParams);
                    } else {
                        // Without a usable URL, course_content opens with eventParams, which are
                        // empty when the event has no course.
                        String uri = ComponentURI.createComponentUriInternal("course_content", eventParams);
                        fragment.startComponent(uri);
                    }
                } else if (streamRow instanceof StreamItemAnnouncement) {
                    StreamItem streamItem = (StreamItem) streamRow;
                    // Announcements without a course fall back to the generic row handler.
                    if (streamItem.getCourse() == null) {
                        StreamFragmentWithLoading.handleRowClick(fragment, streamRow);
                        return;
                    }
                    final BbStreamCourseBean course = streamItem.getCourse();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("course_name", streamItem.getCourse().getName());
                    params.put("course_id", streamItem.getCourse().getId());
                    params.put("is_organization", String.valueOf(streamItem.getCourse().isOrganization()));
                    params.put("announcementId", streamItem.getData().getAnnouncementId());
                    params.put("component_name_req", "stream");
                    // The subtitle is passed either inline or, when LargeDataCache.shouldCache
                    // accepts it, as the key returned by put, under a different parameter name for
                    // each form.
                    String content = streamItem.getData().getSubtitle();
                    if (LargeDataCache.shouldCache(content)) {
                        String key = LargeDataCache.getInstance().put(content);
                        params.put("system_admin_content_cache_key", key);
                    } else {
                        params.put("system_admin_content", content);
                    }
                    params.put("system_admin_title", streamItem.getData().getTitle());
                    params.put("is_preview", Boolean.TRUE.toString());
                    params.put("key_peek_type", PeekScriptType.OPEN_COURSE_ANNOUNCEMENT.name());
                    params.put("course_role_membership", String.valueOf(RoleMembershipType.fromValue(streamItem.getCourse().getMembershipRole())));
                    // The posted time is turned into text by string concatenation.
                    params.put("system_admin_posted_time", streamItem.getData().getPostedTime() + "");
                    // getCourseColor is preferred and getColor is the fallback; the fallback value
                    // is stored even if it is also null.
                    if (course.getCourseColor() != null) {
                        params.put("course_color", course.getCourseColor());
                    } else {
                        params.put("course_color", course.getColor());
                    }
                    // Analytics is logged after the parameters are built and before navigation,
                    // with the ANNOUNCEMENT item type and no role.
                    fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(true, fragment.analyticsUtil.constructStreamItemParamMap(fragment.analyticsUtil.fetchStreamActionType(0),
                            AnalyticsConstants.StreamItemType.ANNOUNCEMENT.getItemTypeString(), null));
                    StreamItemAnnouncement announcement = (StreamItemAnnouncement) streamRow;
                    // The same params go either to the RWD component or to
                    // course_announcement_create, depending on hasAnnouncementUrl with the item's
                    // own URL and announcement id.
                    if (StreamFragmentWithLoading.hasAnnouncementUrl(announcement.getData().getRwdUrl(), announcement.getData().getAnnouncementId())) {
                        fragment.startRwdComponent(announcement.getData().getRwdUrl(), announcement.getData().getTitle(), params);
                    } else {
                        String uri = ComponentURI.createComponentUriInternal("course_announcement_create", params);
                        fragment.startComponent(uri);
                    }
                } else {
                    StreamFragmentWithLoading.handleRowClick(fragment, streamRow);
                }
                break;
            // Dismissal: the row leaves the adapter only if one exists, but the presenter is
            // always told. The row must be a StreamItem with a non-null course, since it is cast
            // and dereferenced without checks.
            case 1:
                Logr.debug("StreamFragmentWithLoading", "On Stream Item Delete");
                if (fragment.adapter != null) {
                    fragment.adapter.removeRowById(streamRow.getId());
                }
                // Passes the row id, event type, course id and notification id; analytics follows
                // with the flag false, as for code 6.
                fragment.presenter.markItemDismissed(streamRow.getId(), ((StreamItem) streamRow).getData().getEventType(),
                        ((StreamItem) streamRow).getCourse().getId(),
                        ((StreamItem) streamRow).getData().getNotificationId());
                fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(false,
                        fragment.analyticsUtil.constructStreamItemParamMap(fragment.analyticsUtil.fetchStreamActionType(1), null, null));
                break;
            // Expand toggle: analytics is logged first, even when the row then fails the checks
            // below. Only StreamItemCourseItemMultiple rows with a course are toggled.
            case 3:
                fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(true,
                        fragment.analyticsUtil.constructStreamItemParamMap(fragment.analyticsUtil.fetchStreamActionType(3), null, null));
                Logr.debug("StreamFragmentWithLoading", "On Stream multi item Click");
                if (!(streamRow instanceof StreamItemCourseItemMultiple)) {
                    AssertionError error = new AssertionError("The stream row " + streamRow.getClass() + " is invalid, please check your code.");
                    Logr.error("StreamFragmentWithLoading", error);
                    return;
                }
                StreamItemCourseItemMultiple streamItem = (StreamItemCourseItemMultiple) streamRow;
                if (streamItem.getCourse() == null) {
                    NullPointerException error = new NullPointerException("The course is null, please check your code.");
                    Logr.error("StreamFragmentWithLoading", error);
                    return;
                }
                // Toggles the row's own expanded state; no adapter method is called here.
                streamItem.toggleExpandedView();
                break;
            // Course shortcut from an item: opens the course by its course RWD URL when present,
            // else course_content. The row must be a StreamItem with a course, and neither is
            // checked.
            case 7: {
                fragment.analyticsUtil.logAnalyticsAccessDenyEventsForStream(true,
                        fragment.analyticsUtil.constructStreamItemParamMap(fragment.analyticsUtil.fetchStreamActionType(7), null, null));
                if (doubleCharChecker.isMultipleTap()) {
                    return;
                }
                Logr.debug("StreamFragmentWithLoading", "On Stream Multiple Item Click");
                StreamItem clickedItem = (StreamItem) streamRow;
                HashMap<String, String> params = new HashMap<>();
                params.put("course_id", clickedItem.getCourse().getId());
                params.put("is_organization", String.valueOf(clickedItem.getCourse().isOrganization()));
                // Reads getCourseRwdUrl, not the getRwdUrl used in the other branches, and adds
                // course_name only on the RWD path.
                if (StreamFragmentWithLoading.hasText(clickedItem.getCourse().getCourseRwdUrl())) {
                    params.put("course_name", clickedItem.getCourse().getName());
                    fragment.startRwdComponent(clickedItem.getCourse().getCourseRwdUrl(), clickedItem.getCourse().getName(), params);
                    break;
                }
                fragment.startComponent(ComponentURI.createComponentUriInternal("course_content", params));
                break;
            }
            // Any other code is ignored without logging.
            default:
                // do nothing
        }
    }
}
