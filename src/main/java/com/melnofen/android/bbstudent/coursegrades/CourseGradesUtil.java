/*
 * Converts an SDK course bean into CourseGrades: an overall grade, the course title and one
 * CourseGradeContentData per outline object of the chosen kind. Each item gets a content type, a
 * grade and a content attribute. The attribute's enabled state is decided per content type, and
 * its due date is set only when it lies in a usable range.
 */
package com.melnofen.android.bbstudent.coursegrades;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkBeanUtil;
import com.melnofen.android.gradelist.CourseGradeContentData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CalculatedGradeAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;

import java.util.ArrayList;

public class CourseGradesUtil {
    /**
     * Returns null when the course is null, or when it has neither a grade nor any outline
     * objects. Items are set only when the selected list is non-empty, so a course whose list for
     * the chosen type is empty yields CourseGrades with a grade and title but no items set.
     */
    public static CourseGrades convertCourseBean(CourseBean course, String courseId, int type) {
        CourseGrades courseGrades = null;
        if (course != null && (course.getGrade() != null || !CollectionUtil.isEmpty(course.getOutlineObjects()))) {
            courseGrades = new CourseGrades();
            courseGrades.setGrade(SdkBeanUtil.convertGradeBean(course.getGrade(), course.isOrganization()));
            courseGrades.setTitle(course.getName()); // course name
            // A course with outline objects but no convertible grade still gets a default grade
            // bean, so callers can read a grade whenever items may exist.
            if (courseGrades.getGrade() == null && CollectionUtil.isNotEmpty(course.getOutlineObjects())) {
                courseGrades.setGrade(SdkBeanUtil.getDefaultGradeBean(course.isOrganization()));
            }

            // 1: graded, 2: upcoming, 3: submitted, anything else: all outline objects
            ArrayList<CourseOutlineObjectBean> beans;
            if (type == 1) {
                beans = course.getGradedObjects();
            } else if (type == 2) {
                beans = course.getUpcomingObjects();
            } else if (type == 3) {
                beans = course.getSubmittedObjects();
            } else {
                beans = course.getOutlineObjects();
            }

            // An empty or null selected list leaves gradeItems untouched rather than setting an
            // empty list.
            if (CollectionUtil.isNotEmpty(beans)) {
                ArrayList<CourseGradeContentData> contentDatas = new ArrayList<>();

                for (CourseOutlineObjectBean outlineObject : beans) {
                    ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(outlineObject.getCourseOutLineType());
                    Grade grade = SdkBeanUtil.getGradeFromOutline(outlineObject, course.isOrganization());
                    ContentType type1 = CourseSDKUtil.convertContentTypeFromSdk(outlineObject.getCourseOutLineType());
                    ContentAttribute attribute = CourseContentDataUtil.convertSDKCourseOutlineObject(outlineObject)
                            .getContentAttribute();
                    // The column id from the outline object is copied onto the converted attribute
                    // because every later enable rule except the survey rule reads it.
                    attribute.setColumnId(outlineObject.getColumnId());
                    if (type1 == ContentType.CALCULATED_GRADE) {
                        CalculatedGradeAttribute calculatedGradeAttribute = new CalculatedGradeAttribute(attribute);
                        // The cast assumes every calculated-grade outline object is a
                        // GradableCourseOutlineObjectBean; any other bean type here throws
                        // ClassCastException. The formula is shown, and the item enabled, only
                        // when a grade bean exists and the course is not Ultra.
                        SharedGradeBean gradeFormat = ((GradableCourseOutlineObjectBean)outlineObject).getGrade();
                        if (gradeFormat != null) {
                            calculatedGradeAttribute.setContent(gradeFormat.getGradingFormula());
                            calculatedGradeAttribute.setEnable(!CommonUtil.isUltra(courseId));
                        } else {
                            calculatedGradeAttribute.setEnable(false);
                        }

                        attribute = calculatedGradeAttribute;
                    } else if (type1 == ContentType.SURVEY) {
                        // A survey is enabled only when it has a view URL and either its grade is
                        // posted or the grade text is non-empty.
                        attribute.setEnable(!StringUtil.isEmpty(outlineObject.getViewUrl()) && (outlineObject.getIsPostedGrade() || !StringUtil.isEmpty(grade.getText())));
                    } else {
                        // This baseline, column id plus view URL, stands only for assignments.
                        // Graded discussion groups replace it with column id plus posted grade,
                        // and every other type also needs grade text. For example, with a column
                        // id and a view URL but empty grade text, an assignment stays enabled
                        // while any other type is disabled.
                        attribute.setEnable(!StringUtil.isEmpty(outlineObject.getColumnId()) && !StringUtil.isEmpty(outlineObject.getViewUrl()));
                        if (type1 == ContentType.GRADED_DISCUSSION_GROUP) {
                            attribute.setEnable(!StringUtil.isEmpty(outlineObject.getColumnId()) && outlineObject.getIsPostedGrade());
                        } else if (type1 != ContentType.ASSIGNMENT) {
                            attribute.setEnable(!StringUtil.isEmpty(outlineObject.getColumnId()) && !StringUtil.isEmpty(outlineObject.getViewUrl()) && !StringUtil.isEmpty(grade.getText()));
                        }
                    }

                    // Only due dates strictly between 0 and Long.MAX_VALUE are kept. A value of 0,
                    // a negative value or Long.MAX_VALUE itself becomes a null due date.
                    if (outlineObject.getDueDate() > 0L && outlineObject.getDueDate() < Long.MAX_VALUE) {
                        attribute.setDueDate(outlineObject.getDueDate());
                    } else {
                        attribute.setDueDate(null);
                    }

                    attribute.setEnable(attribute.isEnable());
                    // Items keep the order of the selected bean list.
                    CourseGradeContentData contentData = new CourseGradeContentData(contentType, attribute, grade);
                    contentDatas.add(contentData);
                }

                courseGrades.setGradeItems(contentDatas);
            }
        }

        return courseGrades;
    }
}
