package com.melnofen.android.bblearncourses.fragment;

import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;

/**
 * Holds the three parts of one batch result. Each field stays null until that part is set, and
 * isWithoutCacheData looks only at outlineCourse.
 */
public final class CourseOutlineViewPagerFragmentWithLoading$BatchCourseData {
    private CourseBean outlineCourse;//content and outline
    private CourseBean gradedCourse;//grades
    private DiscussionFolderBean discussionFolder;//discussion

    protected CourseOutlineViewPagerFragmentWithLoading$BatchCourseData() {
    }

    public CourseBean getOutlineCourse() {
        return outlineCourse;
    }

    public void setOutlineCourse(CourseBean outlineCourse) {
        this.outlineCourse = outlineCourse;
    }

    public CourseBean getGradedCourse() {
        return gradedCourse;
    }

    public void setGradedCourse(CourseBean gradedCourse) {
        this.gradedCourse = gradedCourse;
    }

    public DiscussionFolderBean getDiscussionFolder() {
        return discussionFolder;
    }

    public void setDiscussionFolder(DiscussionFolderBean discussionFolder) {
        this.discussionFolder = discussionFolder;
    }
}
