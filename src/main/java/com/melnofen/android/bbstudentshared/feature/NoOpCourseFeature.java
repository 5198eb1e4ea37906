/*
 * Satisfies CourseFeature without providing any screen. Every method ignores its arguments and
 * returns null. Code that holds a CourseFeature can therefore run with this class, as long as it
 * checks each fragment or Intent for null before showing or starting it.
 */
package com.melnofen.android.bbstudentshared.feature;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

public class NoOpCourseFeature implements CourseFeature
{
    @Override
    public LayerFragment getCourseOutlineFragment(String courseId, String schoolId)
    {
        return null;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(String courseId, String schoolId, int action)
    {
        return null;
    }

    @Override
    public LayerFragment getDiscussionGroupFragment(String courseId, String schoolId, String threadId, int preSelectedAction)
    {
        return null;
    }

    @Override
    public LayerFragment getDiscussionThreadFragment(String courseId, String schoolId, String folderId, String threadId, String groupId, boolean isGroupDiscussionThread)
    {
        return null;
    }

    @Override
    public LayerFragment getDiscussionFolderFragment(String courseId, String schoolId, String folderId, boolean isEnabledEdit)
    {
        return null;
    }

    /**
     * Returns no picker Intent, so a caller has nothing to start and has to treat null as the
     * picker being absent.
     */
    @Override
    public Intent getCourseDocumentPickerIntent(Activity activity)
    {
        return null;
    }

    /**
     * All four plan-based outline overloads return null whatever CourseOutlineAction, plan data or
     * modal flag they receive.
     */
    @Override
    public LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, String courseToBeRemoved, boolean isModal, CourseOutlineAction action, AptAcademicPlanData planData)
    {
        return null;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, CourseOutlineAction action, AptAcademicPlanData planData)
    {
        return null;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, CourseOutlineAction action, String scheduleIndex, AptAcademicPlanData planData)
    {
        return null;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, boolean needFetchData)
    {
        return null;
    }
}
