/*
 * Converts an InstCourseAssessmentResponse from the SDK into CourseAssessmentsData for the
 * assessments screens. convertCourseAssessmentsMessageFromSdk walks the response's section beans
 * and routes each recognised section type to one of four item lists. It hands each section to
 * convertFromSdk, which turns every outline object into a GradableContent. Every item gets its id,
 * column, content type and gradable type. Beyond that the section decides: needs-attention items
 * get to-post and to-grade counts, posted items get an average grade and a recent post date, and
 * the last two sections get only the attribute. Course name, id and colour are copied when the
 * response has a course bean.
 */
package com.melnofen.android.bbstudent.courseassessments;

import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbstudent.grades.util.SDKGradeUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;
import com.melnofen.mobile.shared.model.grade.bean.CourseAssessmentSectionBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseAssessmentsDataUtil {
    public CourseAssessmentsDataUtil() {
        super();
    }

    /**
     * Returns null only for a null response; otherwise the Response is marked successful with
     * true, whichever sections were present.
     */
    public static Response<CourseAssessmentsData> convertCourseAssessmentsMessageFromSdk(InstCourseAssessmentResponse response) {
        if(response == null) {
            return null;
        }

        CourseAssessmentsData data = new CourseAssessmentsData();
        // Sections are applied in arrival order, so if two sections share a type, the later one's
        // list replaces the earlier one's. A section type absent from the response leaves that
        // list at the CourseAssessmentsData default.
        Iterator<CourseAssessmentSectionBean> iterator = response.getAssessmentSectionsBeans().iterator();
        while(iterator.hasNext()) {
            CourseAssessmentSectionBean sectionBean = iterator.next();
            switch(SharedConst.InstCourseAssessmentSection.getTypeFromValue(sectionBean.getSectionType())) {
                case NEED_ATTENTION: {
                    data.setItemsOfNeedsAttention(CourseAssessmentsDataUtil.convertFromSdk(sectionBean));
                    continue;
                }
                case POSTED: {
                    data.setItemsOfPosted(CourseAssessmentsDataUtil.convertFromSdk(sectionBean));
                    continue;
                }
                case NO_SUBMISSION: {
                    data.setItemsOfNotYetSubmited(CourseAssessmentsDataUtil.convertFromSdk(sectionBean));
                    continue;
                }
                case UNSUPPORTED: {
                    data.setItemsOfUnsupported(CourseAssessmentsDataUtil.convertFromSdk(sectionBean));
                    continue;
                }
                // Section values that match none of the four types are skipped without error.
                default: {
                    continue;
                }
            }
        }

        // Without a course bean, the name, id and colour keep their defaults while the item lists
        // are still filled.
        if(response.getCourseBean() != null) {
            data.setCourseName(response.getCourseBean().getName());
            data.setCourseId(response.getCourseBean().getId());
            data.setCourseColor(response.getCourseBean().getColor());
        }

        return new Response<>(true, data);
    }

    /**
     * Returns null for a null section, otherwise one GradableContent per outline object in the
     * same order. An object whose class or section matches no case below is still added, with only
     * the fields set before the switch.
     */
    public static List<GradableContent> convertFromSdk(CourseAssessmentSectionBean sectionBean) {
        if(sectionBean == null) {
            return null;
        }

        ArrayList<GradableContent> contents = new ArrayList<>();
        Iterator<CourseOutlineObjectBean> iterator = sectionBean.getOutlineObjects().iterator();
        while(iterator.hasNext()) {
            CourseOutlineObjectBean outlineObject = iterator.next();
            GradableContent content = new GradableContent();
            content.setContentId(outlineObject.getId());
            // The column id, content type, gradable type and attribute all come from the
            // CourseSDKUtil and SDKGradeUtil helpers applied to this same outline object.
            content.setColumnId(CourseSDKUtil.getOutlineColumnId(outlineObject));
            ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(outlineObject.getCourseOutLineType());
            content.setContentType(contentType);
            content.setGradableType(SDKGradeUtil.getGradableType(outlineObject));
            ContentAttribute attribute = CourseSDKUtil.convertContentAttribute(outlineObject);
            // SCORM content has its attribute marked gradable, and the attribute returned here
            // replaces the original for every later step.
            if(contentType == ContentType.SCORM) {
                attribute = CourseSDKUtil.setIsGradableTrue(attribute);
            }

            // The section type is the same for every object in this list. A section type matching
            // no case leaves the content without an attribute.
            switch(SharedConst.InstCourseAssessmentSection.getTypeFromValue(sectionBean.getSectionType())) {
                case NEED_ATTENTION: {
                    // Three bean classes carry a submission summary. When the summary is missing,
                    // Integer.MAX_VALUE fills both counts. An object of another class keeps the
                    // GradableContent's default counts. For example, a summary with 2 to post and
                    // 5 to grade gives counts 2 and 5.
                    if((outlineObject instanceof GradableCourseOutlineObjectBean)) {
                        GradableCourseOutlineObjectBean gradableBean = (GradableCourseOutlineObjectBean)outlineObject;
                        if(gradableBean.getSummary() != null) {
                            content.setToPostCount(gradableBean.getSummary().getSubmissionToPost());
                            content.setToGradeCount(gradableBean.getSummary().getSubmissionToGrade());
                        }
                        else {
                            content.setToPostCount(2147483647);
                            content.setToGradeCount(2147483647);
                        }
                    }
                    else if((outlineObject instanceof GradedDiscussionThreadBean)) {
                        GradedDiscussionThreadBean threadBean = (GradedDiscussionThreadBean)outlineObject;
                        if(threadBean.getSummary() != null) {
                            content.setToPostCount(threadBean.getSummary().getSubmissionToPost());
                            content.setToGradeCount(threadBean.getSummary().getSubmissionToGrade());
                        }
                        else {
                            content.setToPostCount(2147483647);
                            content.setToGradeCount(2147483647);
                        }
                    }
                    else if((outlineObject instanceof GradedDiscussionGroupBean)) {
                        GradedDiscussionGroupBean groupBean = (GradedDiscussionGroupBean)outlineObject;
                        if(groupBean.getSummary() != null) {
                            content.setToPostCount(groupBean.getSummary().getSubmissionToPost());
                            content.setToGradeCount(groupBean.getSummary().getSubmissionToGrade());
                        }
                        else {
                            content.setToPostCount(2147483647);
                            content.setToGradeCount(2147483647);
                        }
                    }

                    // Set for every needs-attention object, whichever class matched or none.
                    content.setContentAttribute(attribute);
                    break;
                }
                case POSTED: {
                    if((outlineObject instanceof GradableCourseOutlineObjectBean)) {
                        GradableCourseOutlineObjectBean gradableBean = (GradableCourseOutlineObjectBean)outlineObject;
                        // A missing average grade is replaced by a LETTER grade with
                        // Double.MAX_VALUE as both numeric values and null for the other two
                        // arguments.
                        if(gradableBean.getAverageGrade() != null) {
                            content.setGrade(CourseSDKUtil.convertGradeBean(gradableBean.getAverageGrade()));
                        }
                        else {
                            content.setGrade(new Grade(Grade.GradeType.LETTER, Double.MAX_VALUE, Double.MAX_VALUE, null, null));
                        }

                        // The recent post date is written into the attribute's due date,
                        // overwriting the due date the attribute held for this item.
                        attribute.setDueDate(gradableBean.getRecentPostDate());
                        content.setContentAttribute(attribute);
                        // Each branch breaks out of the switch, so only the first matching bean
                        // class is handled.
                        break;
                    }

                    if((outlineObject instanceof GradedDiscussionThreadBean)) {
                        GradedDiscussionThreadBean threadBean = (GradedDiscussionThreadBean)outlineObject;
                        if(threadBean.getAverageGrade() != null) {
                            content.setGrade(CourseSDKUtil.convertGradeBean(threadBean.getAverageGrade()));
                        }
                        else {
                            content.setGrade(new Grade(Grade.GradeType.LETTER, Double.MAX_VALUE, Double.MAX_VALUE, null, null));
                        }

                        attribute.setDueDate(threadBean.getRecentPostDate());
                        content.setContentAttribute(attribute);
                        break;
                    }

                    // An object of none of the three classes reaches the shared break with no
                    // grade and no attribute set.
                    if((outlineObject instanceof GradedDiscussionGroupBean)) {
                        GradedDiscussionGroupBean groupBean = (GradedDiscussionGroupBean)outlineObject;
                        if(groupBean.getAverageGrade() != null) {
                            content.setGrade(CourseSDKUtil.convertGradeBean(groupBean.getAverageGrade()));
                        }
                        else {
                            content.setGrade(new Grade(Grade.GradeType.LETTER, Double.MAX_VALUE, Double.MAX_VALUE, null, null));
                        }

                        attribute.setDueDate(groupBean.getRecentPostDate());
                        content.setContentAttribute(attribute);
                    }

                    break;
                }
                // Not-yet-submitted and unsupported items get only the attribute, with no counts
                // and no grade.
                case NO_SUBMISSION:
                case UNSUPPORTED: {
                    content.setContentAttribute(attribute);
                    break;
                }
                default: {
                    break;
                }
            }

            // Added whether or not any case matched, so the list size always equals the number of
            // outline objects.
            contents.add(content);
        }

        return contents;
    }
}
