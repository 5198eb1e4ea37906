/*
 * Answers two questions about course outline items: whether a piece of course work is past its due
 * date, and whether a link points at a folder-like item.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.models.student.outline.bean.CourseLinkBean;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;

public class CourseContentUtils {

    /**
     * A null bean is logged and counted as overdue; work allowing late submissions never is. A due
     * date of 0 or less, or Long.MAX_VALUE, gives false; otherwise the work is overdue from the
     * due instant on, e.g. due at 1000 ms with now at 1000 ms gives true.
     */
    public static boolean isCourseWorkOverDue(CourseWorkBean courseWorkBean) {
        boolean result = true;
        if (courseWorkBean != null) {
            if (courseWorkBean.isAllowLateSubmissions()) {
                return false;
            } else {
                long dueDate = courseWorkBean.getDueDate();
                if (dueDate > 0 && dueDate < Long.MAX_VALUE) {
                    if (System.currentTimeMillis() >= dueDate) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }
                else {
                    return false;
                }
            }
        } else {
            Logr.error("isCourseWorkOverDue", "CourseWorkBean is null ");
        }
        return result;
    }

    public static boolean isCourseLinkReferencedToFolder(CourseLinkBean link) {
        boolean isCourseLinkReferencedFolder = false;
        // Folders, discussion groups and graded discussion groups count; every other reference
        // type gives false.
        switch (StudentConstantEnum.CourseOutlineType.getTypeFromValue(link.getReferenceType())) {
            case FOLDER:
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                isCourseLinkReferencedFolder = true;
                break;
            default:
                break;
        }
        return isCourseLinkReferencedFolder;
    }
}
