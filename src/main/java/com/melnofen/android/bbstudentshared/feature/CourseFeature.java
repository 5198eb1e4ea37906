/*
 * Declares the factory for course screens: outline, discussion folder, group and thread fragments
 * as LayerFragments, plus a document picker Intent. These are built either from course and school
 * ids or from academic-plan curriculum data. Code works against the interface, and
 * NoOpCourseFeature answers every call with null, so callers must expect a null result.
 * CourseOutlineAction pairs each outline mode with a fixed integer code.
 */
package com.melnofen.android.bbstudentshared.feature;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

public interface CourseFeature
{
    LayerFragment getCourseOutlineFragment(String courseId, String schoolId);

    LayerFragment getCourseOutlineFragment(String courseId, String schoolId, int preSelectedAction);

    LayerFragment getDiscussionFolderFragment(String courseId, String schoolId, String folderId, boolean isEnabledEdit);

    LayerFragment getDiscussionGroupFragment(String courseId, String schoolId, String threadId, int preSelectedAction);

    LayerFragment getDiscussionThreadFragment(String courseId, String schoolId, String folderId, String threadId, String groupId, boolean isGroupDiscussionThread);

    Intent getCourseDocumentPickerIntent(Activity activity);

    LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, String courseToBeRemoved, boolean isModal, CourseOutlineAction action, AptAcademicPlanData planData);

    LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, CourseOutlineAction action, AptAcademicPlanData planData);

    LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, CourseOutlineAction action, String scheduleIndex, AptAcademicPlanData planData);

    LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, boolean needFetchData);

    enum CourseOutlineAction {
        VIEW_OUTLINE(0),
        ADD(1),
        CHANGE(2);
        private int value;

        private CourseOutlineAction(int value) {
            this.value = value;
        }

        /**
         * Scans values() in order; an unknown code such as 7 or -1 falls back to VIEW_OUTLINE
         * instead of returning null.
         */
        public static CourseOutlineAction getTypeFromValue(final int value) {
            CourseOutlineAction[] vals = CourseOutlineAction.values();
            for (CourseOutlineAction val : vals) {
                if (val.value == value) {
                    return val;
                }
            }
            return VIEW_OUTLINE;
        }

        /**
         * Inverse of getTypeFromValue for the three defined codes, so
         * getTypeFromValue(CHANGE.getValue()) is CHANGE.
         */
        public int getValue() {
            return value;
        }
    }
}
