/*
 * Converts a parsed StreamResponse from the shared model into a new tree of Bb stream beans,
 * keeping the order of sections and of the items inside each section. getStreamObject walks every
 * section and picks a target bean class for each stream object by instanceof on the source. It
 * then copies the fields specific to that type, and afterwards the fields that every stream object
 * shares, plus the creator profile. Course data at every level goes through convertCourse, which
 * takes the two rwd urls as arguments so each caller decides its own fallback values. Both methods
 * are static and the class holds no fields, so calls share no state.
 */
package com.melnofen.android.bbstudent.stream.util;

import com.melnofen.android.bblearnstream.bean.BbStreamAlertBean;
import com.melnofen.android.bblearnstream.bean.BbStreamAttachmentBean;
import com.melnofen.android.bblearnstream.bean.BbStreamBlogBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCalendarEventBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseAddedBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseWorkBean;
import com.melnofen.android.bblearnstream.bean.BbStreamDiscussionGroupBean;
import com.melnofen.android.bblearnstream.bean.BbStreamDocumentBean;
import com.melnofen.android.bblearnstream.bean.BbStreamEventBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradeCategoryBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradedDiscussionGroupBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradedDiscussionThreadBean;
import com.melnofen.android.bblearnstream.bean.BbStreamItemAddedBean;
import com.melnofen.android.bblearnstream.bean.BbStreamJournalBean;
import com.melnofen.android.bblearnstream.bean.BbStreamLinkBean;
import com.melnofen.android.bblearnstream.bean.BbStreamNonCalculatedItemBean;
import com.melnofen.android.bblearnstream.bean.BbStreamObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamProfileBean;
import com.melnofen.android.bblearnstream.bean.BbStreamResponseData;
import com.melnofen.android.bblearnstream.bean.BbStreamScormBean;
import com.melnofen.android.bblearnstream.bean.BbStreamSectionBean;
import com.melnofen.android.bblearnstream.bean.BbStreamSyllabusBean;
import com.melnofen.android.bblearnstream.bean.BbStreamTestBean;
import com.melnofen.android.bblearnstream.bean.BbStreamTextbookManualBean;
import com.melnofen.android.bblearnstream.bean.BbStreamWikiBean;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.LinkBean;
import com.melnofen.mobile.shared.model.outline.bean.NonCalculatedItemBean;
import com.melnofen.mobile.shared.model.outline.bean.ScormBean;
import com.melnofen.mobile.shared.model.outline.bean.SyllabusBean;
import com.melnofen.mobile.shared.model.outline.bean.TestBean;
import com.melnofen.mobile.shared.model.outline.bean.TextbookManualBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.model.stream.bean.AlertBean;
import com.melnofen.mobile.shared.model.stream.bean.CourseAddedBean;
import com.melnofen.mobile.shared.model.stream.bean.ItemAddedBean;
import com.melnofen.mobile.shared.model.stream.bean.StreamEventBean;
import com.melnofen.mobile.shared.model.stream.bean.StreamObjectBean;
import com.melnofen.mobile.shared.model.stream.bean.StreamOutlineObjectBean;
import com.melnofen.mobile.shared.model.stream.bean.StreamSectionBean;

import java.util.ArrayList;

/**
 * Stateless helper with only static methods, so nothing here needs an instance or any setup before
 * use.
 */
public class StreamResponseConvertUtil {
    /**
     * Copies a shared-model course into a BbStreamCourseBean. The two urls come from the caller
     * rather than from courseBean itself, so a caller can pass fallbacks it worked out. A null
     * courseBean yields null, and callers pass that result straight into setCourse.
     */
    public static BbStreamCourseBean convertCourse(CourseBean courseBean, String streamRwdUrl, String cofRwdUrl){
        // The bean is allocated before the null check, so on null input it is simply discarded.
        BbStreamCourseBean bean = new BbStreamCourseBean();
        // Null in gives null out, so a stream item without a course ends up with a null course
        // rather than an empty one.
        if (courseBean == null) {
            return null;
        }
        bean.setId(courseBean.getId());
        bean.setCourseId(courseBean.getCourseId());
        bean.setName(courseBean.getName());
        bean.setColor(courseBean.getColor());
        bean.setCourseColor(courseBean.getCourseColor());
        // The source exposes isOrganization while the target takes setIsOrganization, so the flag
        // passes through unchanged under a different accessor name.
        bean.setIsOrganization(courseBean.isOrganization());
        // These two urls come from the arguments, not from courseBean. Each call site can
        // therefore give a course urls that differ from the ones it carries.
        bean.setRwdUrl(streamRwdUrl);
        bean.setCourseRwdUrl(cofRwdUrl);
        bean.setMembershipRole(courseBean.getMembershipRole());
        return bean;
    }

    /**
     * Builds the whole converted response in one pass. The caller must pass a non-null response
     * whose section list is non-null, and each section's stream object list must also be non-null,
     * because the for-each loops call iterator() on them. Empty lists produce empty output lists.
     */
    public static BbStreamResponseData getStreamObject(StreamResponse streamResponse) {
        ArrayList<StreamSectionBean> streamSectionList = streamResponse.getStreamSectionList();
        // Output sections are appended in input order, so section positions match one to one.
        ArrayList<BbStreamSectionBean> bbStreamSectionList = new ArrayList<>();

        for (StreamSectionBean streamSectionBean : streamSectionList) {
            // Each input section yields exactly one output section, keeping its section type.
            BbStreamSectionBean bbStreamSectionBean = new BbStreamSectionBean();
            bbStreamSectionBean.setSectionType(streamSectionBean.getSectionType());

            ArrayList<StreamObjectBean> streamObjects = streamSectionBean.getStreamObjects();
            ArrayList<BbStreamObjectBean> bbStreamObjects = new ArrayList<>();
            // Each stream object yields exactly one output object, even when its type matches no
            // branch below.
            for (StreamObjectBean streamObjectBean : streamObjects) {
                // This default is used only when no branch matches. In that case the result is a
                // plain BbStreamObjectBean that carries just the common fields copied after the
                // chain.
                BbStreamObjectBean bbStreamObj = new BbStreamObjectBean();
                // The instanceof chain takes the first match. If one source type extends another,
                // the more specific check must stay earlier or the subtype would be converted as
                // its parent.
                if(streamObjectBean instanceof AlertBean){
                    bbStreamObj = new BbStreamAlertBean();
                    AlertBean alertBean = (AlertBean)streamObjectBean;

                    CourseBean tempCourse = alertBean.getCourse();
                    // Default url for an alert without a course, built from the stream id. For
                    // stream id s1 it reads
                    // "/ultra/mobileApiCall?contentId=s1+&action=OPEN_ADMIN_ANNOUNCEMENT".
                    String streamRwdUrl = "/ultra/mobileApiCall?contentId=" + streamObjectBean.getStreamID() + "+&action=OPEN_ADMIN_ANNOUNCEMENT";
                    // When the alert has a course, the course's own rwd url replaces the default
                    // built above.
                    streamRwdUrl = (tempCourse != null) ? tempCourse.getRwdUrl() : streamRwdUrl;

                    // Without a course, this falls back to the rwd url of the bean just created,
                    // read before any url has been set on it. So it holds only whatever default
                    // that bean class starts with.
                    String cofRwdUrl = (tempCourse != null) ? tempCourse.getCourseRwdUrl() : bbStreamObj.getRwdUrl();
                    ((BbStreamAlertBean)bbStreamObj).setCourse(convertCourse(tempCourse, streamRwdUrl, cofRwdUrl));

                    ((BbStreamAlertBean)bbStreamObj).setType(alertBean.getType());
                    ((BbStreamAlertBean)bbStreamObj).setRwdUrl(streamRwdUrl);
                    // setCourseRwdUrl is called on the base reference here, while the other alert
                    // setters use the cast. The value lands on the same object either way.
                    bbStreamObj.setCourseRwdUrl(cofRwdUrl);
                    ((BbStreamAlertBean)bbStreamObj).setText(alertBean.getText());
                    ((BbStreamAlertBean)bbStreamObj).setTitle(alertBean.getTitle());
                    ((BbStreamAlertBean)bbStreamObj).setAnnouncementId(alertBean.getAnnouncementId());
                    ((BbStreamAlertBean)bbStreamObj).setDate(alertBean.getDate());
                }else if(streamObjectBean instanceof CourseAddedBean){
                    // A course-added item carries only its course. Every other field comes from
                    // the common copy after the chain.
                    bbStreamObj = new BbStreamCourseAddedBean();

                    CourseAddedBean courseAddedBean = (CourseAddedBean)streamObjectBean;

                    // Both url getters are called on tempCourse before convertCourse can check it
                    // for null. The course must therefore be present for a course-added item.
                    CourseBean tempCourse = courseAddedBean.getCourse();
                    ((BbStreamCourseAddedBean)bbStreamObj).setCourse(convertCourse(tempCourse, tempCourse.getRwdUrl(), tempCourse.getCourseRwdUrl()));
                }else if(streamObjectBean instanceof ItemAddedBean){
                    // An item-added object holds a list of outline objects. Each one is converted
                    // with its own instanceof chain, and all of them are collected into one output
                    // list.
                    bbStreamObj = new BbStreamItemAddedBean();
                    ItemAddedBean itemAddedBean = (ItemAddedBean)streamObjectBean;
                    // This list must be non-null because the loop below iterates it directly.
                    ArrayList<CourseOutlineObjectBean> courseOutlineObjectBeans = itemAddedBean.getCourseOutlineObjects();
                    ArrayList<BbStreamCourseOutlineObjectBean> bbCourseOutlineObjectBeans = new ArrayList<>();
                    // The starting value is replaced at the top of every iteration, so it never
                    // reaches the output list.
                    BbStreamCourseOutlineObjectBean bbStreamCourseOutlineObjectBean = new BbStreamCourseOutlineObjectBean();
                    for (CourseOutlineObjectBean courseOutlineObjectBean : courseOutlineObjectBeans) {
                        // Reset each time so an outline type that matches no branch becomes a
                        // plain BbStreamCourseOutlineObjectBean. Without the reset, fields from
                        // the previous item would leak into it.
                        bbStreamCourseOutlineObjectBean = new BbStreamCourseOutlineObjectBean();
                        if(courseOutlineObjectBean instanceof DocumentBean){
                            DocumentBean documentBean = (DocumentBean)courseOutlineObjectBean;
                            bbStreamCourseOutlineObjectBean = new BbStreamDocumentBean();
                            ((BbStreamDocumentBean)bbStreamCourseOutlineObjectBean).setText(documentBean.getText());

                            // The attachment list must be non-null. Each attachment keeps only its
                            // doc url and id, in the original order.
                            ArrayList<AttachmentBean> attachmentBeans = documentBean.getAttachments();
                            ArrayList<BbStreamAttachmentBean> bbAttachmentBeans = new ArrayList<>();
                            for (AttachmentBean attachmentBean : attachmentBeans) {
                                BbStreamAttachmentBean bbAttachmentBean = new BbStreamAttachmentBean();
                                bbAttachmentBean.setDocUrl(attachmentBean.getDocUrl());
                                bbAttachmentBean.setId(attachmentBean.getId());
                                bbAttachmentBeans.add(bbAttachmentBean);
                            }
                            ((BbStreamDocumentBean)bbStreamCourseOutlineObjectBean).setAttachments(bbAttachmentBeans);
                        }else if(courseOutlineObjectBean instanceof LinkBean){
                            LinkBean linkBean = (LinkBean)courseOutlineObjectBean;
                            bbStreamCourseOutlineObjectBean = new BbStreamLinkBean();
                            ((BbStreamLinkBean)bbStreamCourseOutlineObjectBean).setUrl(linkBean.getUrl());
                        }else if(courseOutlineObjectBean instanceof ScormBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamScormBean();
                            // A grade category bean is created even when the source has none. The
                            // converted SCORM item then always holds a non-null category, left
                            // empty if getGradeCategory returned null.
                            BbStreamGradeCategoryBean bbGradeCategoryBean = new BbStreamGradeCategoryBean();
                            GradeCategoryBean gradeCategoryBean = ((ScormBean) courseOutlineObjectBean).getGradeCategory();
                            if(gradeCategoryBean != null){
                                bbGradeCategoryBean.setType(gradeCategoryBean.getType());
                                bbGradeCategoryBean.setTitle(gradeCategoryBean.getTitle());
                            }
                            ((BbStreamScormBean)bbStreamCourseOutlineObjectBean).setGradeCategory(bbGradeCategoryBean);
                        }else if(courseOutlineObjectBean instanceof NonCalculatedItemBean) {
                            // These three types take no fields of their own. They rely entirely on
                            // the common copy after the chain.
                            bbStreamCourseOutlineObjectBean = new BbStreamNonCalculatedItemBean();
                        }else if(courseOutlineObjectBean instanceof SyllabusBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamSyllabusBean();
                        }else if(courseOutlineObjectBean instanceof TextbookManualBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamTextbookManualBean();
                        }else if(courseOutlineObjectBean instanceof DiscussionGroupBean){
                            // The id and title set in this branch are set again from the same
                            // source object after the chain. The result is the same values, so the
                            // order does not matter here.
                            DiscussionGroupBean discussionGroupBean = (DiscussionGroupBean)courseOutlineObjectBean;
                            bbStreamCourseOutlineObjectBean = new BbStreamDiscussionGroupBean();
                            ((BbStreamDiscussionGroupBean)bbStreamCourseOutlineObjectBean).setDiscussionGroupId(discussionGroupBean.getDiscussionGroupId());

                            bbStreamCourseOutlineObjectBean.setId(discussionGroupBean.getId());
                            bbStreamCourseOutlineObjectBean.setTitle(discussionGroupBean.getTitle());
                            ((BbStreamDiscussionGroupBean)bbStreamCourseOutlineObjectBean).setIsGraded(discussionGroupBean.isGraded());
                        }else if(courseOutlineObjectBean instanceof TestBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamTestBean();

                            // Same empty-category rule as for SCORM: the converted test always
                            // gets a category object. In this path the test's due date is not
                            // copied, unlike the single outline object path further down.
                            BbStreamGradeCategoryBean bbGradeCategoryBean = new BbStreamGradeCategoryBean();
                            GradeCategoryBean gradeCategoryBean = ((TestBean) courseOutlineObjectBean).getGradeCategory();
                            if(gradeCategoryBean != null){
                                bbGradeCategoryBean.setType(gradeCategoryBean.getType());
                                bbGradeCategoryBean.setTitle(gradeCategoryBean.getTitle());
                            }
                            ((BbStreamTestBean)bbStreamCourseOutlineObjectBean).setGradeCategory(bbGradeCategoryBean);

                        }else if(courseOutlineObjectBean instanceof GradedDiscussionThreadBean){
                            GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean)courseOutlineObjectBean;
                            bbStreamCourseOutlineObjectBean = new BbStreamGradedDiscussionThreadBean();
                            ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setDueDate(gradedDiscussionThreadBean.getDueDate());
                            // The nested group is always created, but only its group id is copied,
                            // and only when the source thread has a group. Otherwise the converted
                            // thread holds an empty group.
                            BbStreamDiscussionGroupBean bbDiscussionGroupBean = new BbStreamDiscussionGroupBean();
                            if(gradedDiscussionThreadBean.getDiscussionGroup() != null){
                                bbDiscussionGroupBean.setDiscussionGroupId(gradedDiscussionThreadBean.getDiscussionGroup().getDiscussionGroupId());
                            }

                            ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setDiscussionId(gradedDiscussionThreadBean.getDiscussionId());
                            ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setDiscussionGroup(bbDiscussionGroupBean);

                            bbStreamCourseOutlineObjectBean.setId(gradedDiscussionThreadBean.getId());
                            bbStreamCourseOutlineObjectBean.setTitle(gradedDiscussionThreadBean.getTitle());
                            ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setIsGraded(gradedDiscussionThreadBean.isGraded());
                        }else if(courseOutlineObjectBean instanceof GradedDiscussionGroupBean){
                            // The next five types copy only their due date in the branch.
                            // Everything else comes from the common copy below.
                            bbStreamCourseOutlineObjectBean = new BbStreamGradedDiscussionGroupBean();
                            ((BbStreamGradedDiscussionGroupBean)bbStreamCourseOutlineObjectBean).setDueDate(((GradedDiscussionGroupBean)courseOutlineObjectBean).getDueDate());
                        }else if(courseOutlineObjectBean instanceof JournalBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamJournalBean();
                            ((BbStreamJournalBean)bbStreamCourseOutlineObjectBean).setDueDate(((JournalBean)courseOutlineObjectBean).getDueDate());
                        }else if(courseOutlineObjectBean instanceof BlogBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamBlogBean();
                            ((BbStreamBlogBean)bbStreamCourseOutlineObjectBean).setDueDate(((BlogBean)courseOutlineObjectBean).getDueDate());
                        }else if(courseOutlineObjectBean instanceof WikiBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamWikiBean();
                            ((BbStreamWikiBean)bbStreamCourseOutlineObjectBean).setDueDate(((WikiBean)courseOutlineObjectBean).getDueDate());
                        }else if(courseOutlineObjectBean instanceof CourseWorkBean){
                            bbStreamCourseOutlineObjectBean = new BbStreamCourseWorkBean();
                            ((BbStreamCourseWorkBean)bbStreamCourseOutlineObjectBean).setDueDate(((CourseWorkBean)courseOutlineObjectBean).getDueDate());
                        }else if(courseOutlineObjectBean instanceof DiscussionThreadBean){
                            // A discussion thread that is not a graded thread is represented with
                            // BbStreamCourseWorkBean, and no due date is copied for it.
                            bbStreamCourseOutlineObjectBean = new BbStreamCourseWorkBean();
                        }

                        // Common fields are applied after the type branch to whichever bean it
                        // created. This overwrites the id, title and text that some branches
                        // already set, but with values from the same source object.
                        bbStreamCourseOutlineObjectBean.setId(courseOutlineObjectBean.getId());
                        bbStreamCourseOutlineObjectBean.setTitle(courseOutlineObjectBean.getTitle());
                        bbStreamCourseOutlineObjectBean.setText(courseOutlineObjectBean.getText());
                        // The view url is copied only in this item-added path. The single outline
                        // object path below does not set it.
                        bbStreamCourseOutlineObjectBean.setViewUrl(courseOutlineObjectBean.getViewUrl());
                        bbStreamCourseOutlineObjectBean.setCourseOutLineType(courseOutlineObjectBean.getCourseOutLineType());
                        bbStreamCourseOutlineObjectBean.setRwdUrl(courseOutlineObjectBean.getRwdUrl());
                        // getCourse() is dereferenced for getCourseRwdUrl before convertCourse
                        // runs its null check, so each outline object here needs a course. The
                        // stream-level rwd url passed in is the outline object's own, not the
                        // course's.
                        bbStreamCourseOutlineObjectBean.setCourse(convertCourse(courseOutlineObjectBean.getCourse(), courseOutlineObjectBean.getRwdUrl(), courseOutlineObjectBean.getCourse().getCourseRwdUrl()));
                        // Output outline objects keep the order of the input list.
                        bbCourseOutlineObjectBeans.add(bbStreamCourseOutlineObjectBean);
                    }
                    ((BbStreamItemAddedBean)bbStreamObj).setCourseOutlineObjects(bbCourseOutlineObjectBeans);
                }else if(streamObjectBean instanceof StreamEventBean){
                    // A calendar event stream object wraps a single calendar event. The event and
                    // its course decide both rwd urls.
                    bbStreamObj = new BbStreamEventBean();
                    StreamEventBean streamEventBean = (StreamEventBean)streamObjectBean;
                    CalendarEventBean calendarEventBean = streamEventBean.getCalendarEvent();
                    // getCalendarEvent() must return non-null, since getCourse is called on it
                    // right away.
                    CourseBean tempCourse = calendarEventBean.getCourse();
                    BbStreamCalendarEventBean bbCalendarEventBean = new BbStreamCalendarEventBean();
                    bbCalendarEventBean.setId(calendarEventBean.getId());
                    // With a course, both urls come from the course. Without one, both fall back
                    // to the stream event's own rwd url, so the two values are then equal.
                    String streamRwdUrl = (tempCourse != null) ? tempCourse.getRwdUrl() : streamEventBean.getRwdUrl();
                    String cofRwdUrl = (tempCourse != null) ? tempCourse.getCourseRwdUrl() : streamEventBean.getRwdUrl();
                    // The same urls are handed to the nested course and set on the outer stream
                    // object below. Both levels therefore agree.
                    bbCalendarEventBean.setCourse(convertCourse(tempCourse, streamRwdUrl, cofRwdUrl));
                    bbCalendarEventBean.setTitle(calendarEventBean.getTitle());
                    bbCalendarEventBean.setType(calendarEventBean.getType());
                    bbCalendarEventBean.setDescription(calendarEventBean.getDescription());
                    bbCalendarEventBean.setIsAllDayEvent(calendarEventBean.isAllDayEvent());
                    bbCalendarEventBean.setStartDate(calendarEventBean.getStartDate());
                    bbCalendarEventBean.setSchoolTimezone(calendarEventBean.getSchoolTimezone());
                    ((BbStreamEventBean)bbStreamObj).setCalendarEvent(bbCalendarEventBean);
                    // These urls are set on the outer stream object, while the calendar event bean
                    // holds only the course copy.
                    bbStreamObj.setRwdUrl(streamRwdUrl);
                    bbStreamObj.setCourseRwdUrl(cofRwdUrl);
                }else if(streamObjectBean instanceof StreamOutlineObjectBean){
                    // Converts a single outline object using the same type chain as the item-added
                    // path, with small differences. Tests also copy their due date, plain
                    // discussion threads have no branch, and the view url is not copied.
                    bbStreamObj = new BbStreamOutlineObjectBean();
                    // Kept when the outline object is null or matches no branch. It is still
                    // attached below, so the output never holds a null outline object.
                    BbStreamCourseOutlineObjectBean bbStreamCourseOutlineObjectBean = new BbStreamCourseOutlineObjectBean();
                    // This value may be null. Every instanceof test then fails and only the empty
                    // default bean remains.
                    CourseOutlineObjectBean courseOutlineObjectBean = ((StreamOutlineObjectBean)streamObjectBean).getCourseOutlineObject();
                    if(courseOutlineObjectBean instanceof DocumentBean){
                        DocumentBean documentBean = (DocumentBean)courseOutlineObjectBean;
                        bbStreamCourseOutlineObjectBean = new BbStreamDocumentBean();
                        ((BbStreamDocumentBean)bbStreamCourseOutlineObjectBean).setText(documentBean.getText());

                        // As in the item-added path, the attachment list must be non-null and is
                        // copied in order.
                        ArrayList<AttachmentBean> attachmentBeans = documentBean.getAttachments();
                        ArrayList<BbStreamAttachmentBean> bbAttachmentBeans = new ArrayList<>();
                        for (AttachmentBean attachmentBean : attachmentBeans) {
                            BbStreamAttachmentBean bbAttachmentBean = new BbStreamAttachmentBean();
                            bbAttachmentBean.setDocUrl(attachmentBean.getDocUrl());
                            bbAttachmentBean.setId(attachmentBean.getId());
                            bbAttachmentBeans.add(bbAttachmentBean);
                        }
                        ((BbStreamDocumentBean)bbStreamCourseOutlineObjectBean).setAttachments(bbAttachmentBeans);
                    }else if(courseOutlineObjectBean instanceof LinkBean){
                        LinkBean linkBean = (LinkBean)courseOutlineObjectBean;
                        bbStreamCourseOutlineObjectBean = new BbStreamLinkBean();
                        ((BbStreamLinkBean)bbStreamCourseOutlineObjectBean).setUrl(linkBean.getUrl());
                    }else if(courseOutlineObjectBean instanceof ScormBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamScormBean();
                        // The converted SCORM item always gets a grade category object, which is
                        // empty when the source has none.
                        BbStreamGradeCategoryBean bbGradeCategoryBean = new BbStreamGradeCategoryBean();
                        GradeCategoryBean gradeCategoryBean = ((ScormBean) courseOutlineObjectBean).getGradeCategory();
                        if(gradeCategoryBean != null){
                            bbGradeCategoryBean.setType(gradeCategoryBean.getType());
                            bbGradeCategoryBean.setTitle(gradeCategoryBean.getTitle());
                        }
                        ((BbStreamScormBean)bbStreamCourseOutlineObjectBean).setGradeCategory(bbGradeCategoryBean);
                    }else if(courseOutlineObjectBean instanceof NonCalculatedItemBean) {
                        bbStreamCourseOutlineObjectBean = new BbStreamNonCalculatedItemBean();
                    }else if(courseOutlineObjectBean instanceof SyllabusBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamSyllabusBean();
                    }else if(courseOutlineObjectBean instanceof TextbookManualBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamTextbookManualBean();
                    }else if(courseOutlineObjectBean instanceof DiscussionGroupBean){
                        // The id and title set here are set again from the same source after the
                        // chain, as in the item-added path.
                        DiscussionGroupBean discussionGroupBean = (DiscussionGroupBean)courseOutlineObjectBean;
                        bbStreamCourseOutlineObjectBean = new BbStreamDiscussionGroupBean();
                        ((BbStreamDiscussionGroupBean)bbStreamCourseOutlineObjectBean).setDiscussionGroupId(discussionGroupBean.getDiscussionGroupId());

                        bbStreamCourseOutlineObjectBean.setId(discussionGroupBean.getId());
                        bbStreamCourseOutlineObjectBean.setTitle(discussionGroupBean.getTitle());
                        ((BbStreamDiscussionGroupBean)bbStreamCourseOutlineObjectBean).setIsGraded(discussionGroupBean.isGraded());
                    }else if(courseOutlineObjectBean instanceof TestBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamTestBean();
                        // This test branch also copies the due date after the grade category,
                        // which the item-added test branch does not do.
                        BbStreamGradeCategoryBean bbGradeCategoryBean = new BbStreamGradeCategoryBean();
                        GradeCategoryBean gradeCategoryBean = ((TestBean) courseOutlineObjectBean).getGradeCategory();
                        if(gradeCategoryBean != null){
                            bbGradeCategoryBean.setType(gradeCategoryBean.getType());
                            bbGradeCategoryBean.setTitle(gradeCategoryBean.getTitle());
                        }
                        ((BbStreamTestBean)bbStreamCourseOutlineObjectBean).setGradeCategory(bbGradeCategoryBean);
                        ((BbStreamTestBean)bbStreamCourseOutlineObjectBean).setDueDate(courseOutlineObjectBean.getDueDate());
                    }else if(courseOutlineObjectBean instanceof GradedDiscussionThreadBean){
                        GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean)courseOutlineObjectBean;
                        bbStreamCourseOutlineObjectBean = new BbStreamGradedDiscussionThreadBean();
                        ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setDueDate(gradedDiscussionThreadBean.getDueDate());
                        // The nested group is always present, holding the group id only when the
                        // source thread has a group.
                        BbStreamDiscussionGroupBean bbDiscussionGroupBean = new BbStreamDiscussionGroupBean();
                        if(gradedDiscussionThreadBean.getDiscussionGroup() != null){
                            bbDiscussionGroupBean.setDiscussionGroupId(gradedDiscussionThreadBean.getDiscussionGroup().getDiscussionGroupId());
                        }

                        ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setDiscussionId(gradedDiscussionThreadBean.getDiscussionId());
                        ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setDiscussionGroup(bbDiscussionGroupBean);

                        bbStreamCourseOutlineObjectBean.setId(gradedDiscussionThreadBean.getId());
                        bbStreamCourseOutlineObjectBean.setTitle(gradedDiscussionThreadBean.getTitle());
                        ((BbStreamGradedDiscussionThreadBean)bbStreamCourseOutlineObjectBean).setIsGraded(gradedDiscussionThreadBean.isGraded());
                    }else if(courseOutlineObjectBean instanceof  GradedDiscussionGroupBean){
                        // These types copy only their due date in the branch. A
                        // DiscussionThreadBean that is not graded has no branch here, so it stays
                        // a plain outline bean.
                        bbStreamCourseOutlineObjectBean = new BbStreamGradedDiscussionGroupBean();
                        ((BbStreamGradedDiscussionGroupBean)bbStreamCourseOutlineObjectBean).setDueDate(((GradedDiscussionGroupBean)courseOutlineObjectBean).getDueDate());
                    }else if(courseOutlineObjectBean instanceof JournalBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamJournalBean();
                        ((BbStreamJournalBean)bbStreamCourseOutlineObjectBean).setDueDate(((JournalBean)courseOutlineObjectBean).getDueDate());
                    }else if(courseOutlineObjectBean instanceof BlogBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamBlogBean();
                        ((BbStreamBlogBean)bbStreamCourseOutlineObjectBean).setDueDate(((BlogBean)courseOutlineObjectBean).getDueDate());
                    }else if(courseOutlineObjectBean instanceof WikiBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamWikiBean();
                        ((BbStreamWikiBean)bbStreamCourseOutlineObjectBean).setDueDate(((WikiBean)courseOutlineObjectBean).getDueDate());
                    }else if(courseOutlineObjectBean instanceof CourseWorkBean){
                        bbStreamCourseOutlineObjectBean = new BbStreamCourseWorkBean();
                        ((BbStreamCourseWorkBean)bbStreamCourseOutlineObjectBean).setDueDate(((CourseWorkBean)courseOutlineObjectBean).getDueDate());
                    }
                    
                    // The common copy runs only when a source exists. A null outline object leaves
                    // the default bean with none of its fields set.
                    if(null != courseOutlineObjectBean){
                        bbStreamCourseOutlineObjectBean.setTitle(courseOutlineObjectBean.getTitle());
                        // The stream-level rwd url comes from the outline object itself. It is
                        // also passed to convertCourse below as the course's stream url.
                        bbStreamCourseOutlineObjectBean.setRwdUrl(courseOutlineObjectBean.getRwdUrl());
                        bbStreamCourseOutlineObjectBean.setText(courseOutlineObjectBean.getText());
                        bbStreamCourseOutlineObjectBean.setId(courseOutlineObjectBean.getId());
                        bbStreamCourseOutlineObjectBean.setCourseOutLineType(courseOutlineObjectBean.getCourseOutLineType());
                        // getCourse() must be non-null here because getCourseRwdUrl is called on
                        // it before convertCourse's null check.
                        bbStreamCourseOutlineObjectBean.setCourse(convertCourse(courseOutlineObjectBean.getCourse(), courseOutlineObjectBean.getRwdUrl(), courseOutlineObjectBean.getCourse().getCourseRwdUrl()));
                    }
                    ((BbStreamOutlineObjectBean)bbStreamObj).setCourseOutlineObject(bbStreamCourseOutlineObjectBean);
                }
                // Fields every stream object shares are copied after the type branch, whatever
                // class was created. An unmatched type therefore still carries its id, dates,
                // flags and stream id.
                bbStreamObj.setId(streamObjectBean.getId());
                bbStreamObj.setStreamEventType(streamObjectBean.getStreamEventType());
                bbStreamObj.setGenerateDate(streamObjectBean.getGenerateDate());
                bbStreamObj.setIsNew(streamObjectBean.getIsNew());
                bbStreamObj.setNotificationId(streamObjectBean.getNotificationId());
                bbStreamObj.setIsDismissible(streamObjectBean.getIsDismissible());
                bbStreamObj.setAvatarUrl(streamObjectBean.getAvatarUrl());
                bbStreamObj.setTotalUsersCommented(streamObjectBean.getTotalUsersCommented());
                bbStreamObj.setIsClickable(streamObjectBean.getIsClickable());
                // The source getter getIsGroupedDiscussion feeds a setter named
                // setGroupedDiscussion. The value copies across unchanged.
                bbStreamObj.setGroupedDiscussion(streamObjectBean.getIsGroupedDiscussion());
                // The stream id is read here a second time. The alert branch already read it to
                // build its default url.
                bbStreamObj.setStreamId(streamObjectBean.getStreamID());

                // The creator is copied only when present. Otherwise the converted object's
                // creator is left at whatever its bean class starts with.
                if(streamObjectBean.getCreator() != null){
                    ProfileBean profileBean = streamObjectBean.getCreator();
                    BbStreamProfileBean bbStreamProfileBean = new BbStreamProfileBean();

                    bbStreamProfileBean.setId(profileBean.getId());
                    bbStreamProfileBean.setType(profileBean.getType());
                    bbStreamProfileBean.setInitial(profileBean.getInitial());
                    bbStreamProfileBean.setTitle(profileBean.getTitle());
                    bbStreamProfileBean.setUserName(profileBean.getUserName());
                    bbStreamProfileBean.setAvatarUrl(profileBean.getAvatarUrl());
                    bbStreamProfileBean.setLastName(profileBean.getLastName());
                    bbStreamProfileBean.setFirstName(profileBean.getFirstName());
                    bbStreamProfileBean.setDisplayName(profileBean.getDisplayName());
                    bbStreamProfileBean.setEmail(profileBean.getEmail());
                    // The disabled flag is read through isDisabled and stored with setDisabled,
                    // with no change to the value.
                    bbStreamProfileBean.setDisabled(profileBean.isDisabled());
                    bbStreamProfileBean.setMyEduUrl(profileBean.getMyEduUrl());
                    bbStreamProfileBean.setStudentId(profileBean.getStudentId());
                    bbStreamProfileBean.setUserRole(profileBean.getUserRole());
                    // The profile's user id is stored under setProfileUserId, which keeps it apart
                    // from the profile id set above.
                    bbStreamProfileBean.setProfileUserId(profileBean.getUserId());
                    bbStreamProfileBean.setMembershipId(profileBean.getMembershipId());
                    bbStreamObj.setCreator(bbStreamProfileBean);
                }
                // Objects are appended in input order, one per source object.
                bbStreamObjects.add(bbStreamObj);
            }
            // The finished list is attached only after every object in the section has been
            // converted.
            bbStreamSectionBean.setStreamObjects(bbStreamObjects);
            bbStreamSectionList.add(bbStreamSectionBean);
        }
        // The result pairs the converted sections with the response's prompt-available flag, read
        // through GetIsPromptAvailable exactly as the source names it.
        BbStreamResponseData responseData = new BbStreamResponseData(bbStreamSectionList, streamResponse.GetIsPromptAvailable());
        return responseData;
    }
}
