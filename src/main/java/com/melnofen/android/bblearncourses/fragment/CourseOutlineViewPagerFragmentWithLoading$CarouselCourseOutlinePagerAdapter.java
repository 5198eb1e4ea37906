package com.melnofen.android.bblearncourses.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.melnofen.android.bblearncourses.R$string;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.adapter.CarouselViewPagerAdapterBase;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;

/**
 * Builds pages from a copy of the batch fields taken at construction and replaced in dataUpdated.
 * Later setter calls on the BatchCourseData are not seen until dataUpdated runs.
 */
public class CourseOutlineViewPagerFragmentWithLoading$CarouselCourseOutlinePagerAdapter extends CarouselViewPagerAdapterBase {
    final CourseOutlineViewPagerFragmentWithLoading pagerFragment;

    private CourseBean outlineCourse;//content and outline
    private CourseBean gradedCourse;//grades
    private DiscussionFolderBean discussionFolder;//discussion

    public CourseOutlineViewPagerFragmentWithLoading$CarouselCourseOutlinePagerAdapter(CourseOutlineViewPagerFragmentWithLoading fragment, FragmentManager fm, CourseOutlineViewPagerFragmentWithLoading$BatchCourseData batchCourseData) {
        super(fm, fragment);
        this.pagerFragment = fragment;
        outlineCourse = batchCourseData.getOutlineCourse();
        gradedCourse = batchCourseData.getGradedCourse();
        discussionFolder = batchCourseData.getDiscussionFolder();
    }

    @Override
    public Fragment getItemImpl(int position) {
        // Positions other than the three constants get an empty plain Fragment with no arguments.
        Fragment f = new Fragment();
        Bundle bundle = new Bundle();
        switch (position) {
            case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_CONTENT:
                f = new CourseOutlineFragment();
                bundle.putInt("extra_section_index", position);
                bundle.putString("extra_section_name", getPageTitle(position).toString());
                BundleUtil.saveIntoBundle(bundle, "extra_course_bean", outlineCourse);
                f.setArguments(bundle);
                break;
            case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_GRADES:
                f = new CourseGradesFragment();
                bundle.putInt("extra_section_index", position);
                bundle.putString("extra_section_name", getPageTitle(position).toString());
                BundleUtil.saveIntoBundle(bundle, "extra_course_bean", gradedCourse);
                f.setArguments(bundle);
                break;
            case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_DISCUSSION:
                f = new CourseDiscussionFragment();
                bundle.putInt("extra_section_index", position);
                bundle.putString("extra_section_name", getPageTitle(position).toString());
                // Only the discussion page receives the course id, read from the fragment when the
                // page is created.
                bundle.putString("extra_course_id", pagerFragment.mCourseId);
                BundleUtil.saveIntoBundle(bundle, "extra_discussion_folder", discussionFolder);
                f.setArguments(bundle);
                break;
        }

        return f;
    }

    @Override
    public int getCountImpl() {
        // The count is read from the fragment. With discussion disabled it is 2, so position 2 is
        // never requested.
        return pagerFragment.pageCount;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // new data reaches pages through fresh arguments.
        return CarouselViewPagerAdapterBase.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unknown positions get an empty title.
        String title = "";
        switch (position) {
            case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_CONTENT:
                title = pagerFragment.getString(R$string.course_outline_page_title);
                break;
            case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_GRADES:
                title = pagerFragment.getString(R$string.course_grades_page_title);
                break;
            case CourseOutlineViewPagerFragmentWithLoading.COURSE_OUTLINE_PAGE_DISCUSSION:
                title = pagerFragment.getString(R$string.student_course_discussion_panel_title);
                break;
        }

        return title;
    }


    @Override
    public void dataUpdated(Object object) {
        // Other object types are ignored and trigger no page rebuild.
        if (object instanceof CourseOutlineViewPagerFragmentWithLoading$BatchCourseData) {
            outlineCourse = ((CourseOutlineViewPagerFragmentWithLoading$BatchCourseData) object).getOutlineCourse();
            gradedCourse = ((CourseOutlineViewPagerFragmentWithLoading$BatchCourseData) object).getGradedCourse();
            discussionFolder = ((CourseOutlineViewPagerFragmentWithLoading$BatchCourseData) object).getDiscussionFolder();
            notifyDataSetChanged();
        }
    }
}
