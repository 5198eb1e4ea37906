/*
 * Turns a CourseGrades result into one Groupie section for the grade list. Each grade item becomes
 * an AppKitGradeListContentItem, in input order. When an overall grade exists, a header item above
 * them shows that grade with its context title and subtitle. If there are no grade items, the
 * section comes back empty with no header, even when an overall grade is present.
 */
package com.melnofen.android.bbcoursegrades.util;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcoursegrades.data.CourseGradeHeaderData;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;
import com.melnofen.android.bbcoursegrades.item.CourseGradeHeaderItem;
import com.melnofen.android.gradelist.AppKitGradeListContentItem;
import com.melnofen.android.gradelist.CourseGradeContentData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemSection;
import com.xwray.groupie.Section;

import java.util.ArrayList;
import java.util.List;

public class CourseGradeUtil {
    public static Section convertCourseGradeData(@NonNull CourseGrades courseGrades) {
        BBKitListItemSection section = new BBKitListItemSection();
        Grade generalGrade = courseGrades.getGrade();
        List<CourseGradeContentData> grades = courseGrades.getGradeItems();

        if (CollectionUtil.isNotEmpty(grades)) {
            // A raw list that collects one list item per grade before they are added to the
            // section in one call.
            List items = new ArrayList<>();

            for (CourseGradeContentData data : grades) {
                if (data.getContentType() == ContentType.CALCULATED_GRADE) {
                    // Re-apply the title of calculated grade items
                    data.getContentAttribute().setTitle(data.getContentAttribute().getTitle());
                }

                AppKitGradeListContentItem item = new AppKitGradeListContentItem(data);
                items.add(item);
            }

            // This is always true once the loop has run, because each grade adds exactly one item.
            // Whether a header appears therefore depends only on generalGrade.
            if (CollectionUtil.isNotEmpty(items)) {
                if (generalGrade != null) {
                    // The header takes the overall grade together with that grade's own context
                    // title and subtitle. CourseGradeHeaderItem later binds these into the header
                    // view.
                    CourseGradeHeaderData headerData = new CourseGradeHeaderData(courseGrades.getGrade(),
                                                                                generalGrade.getContextTitle(),
                                                                                generalGrade.getContextSubtitle());
                    CourseGradeHeaderItem headerItem = new CourseGradeHeaderItem(headerData);
                    section.setHeader(headerItem);
                }

                section.addAllData(items);
            }
        }
        return section;
    }
}
