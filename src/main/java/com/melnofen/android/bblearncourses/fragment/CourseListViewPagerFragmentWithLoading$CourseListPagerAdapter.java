package com.melnofen.android.bblearncourses.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnofen.android.bblearncourses.R$string;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil$CourseArrangementDisplayResults;
import com.melnofen.android.bblearncourses.util.CourseConstantEnum$CourseLocalPeriod;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$CourseTimelineResult;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

import java.util.Calendar;
import java.util.List;

import unnamed.CourseArrangementTypeToken;

/**
 * Creates one CourseListFragment per timeline; the page count is the timeline list size.
 */
public class CourseListViewPagerFragmentWithLoading$CourseListPagerAdapter extends ViewPagerBaseAdapter
{
    final CourseListViewPagerFragmentWithLoading fragment;
    protected List<CourseTimelineBean> mCourseTimeLines;
    protected int mHiddenTimelineCount;

    public CourseListViewPagerFragmentWithLoading$CourseListPagerAdapter(CourseListViewPagerFragmentWithLoading fragment, FragmentManager fm) {
        super(fm, fragment);
        this.fragment = fragment;
    }

    protected CourseListFragment getCourseFragment() {
        return new CourseListFragment();
    }

    public List<CourseTimelineBean> getCourseTimeLines()
    {
        return this.mCourseTimeLines;
    }

    public void setCourseTimeLines(List<CourseTimelineBean> courseTimeLines)
    {
        this.mCourseTimeLines = courseTimeLines;
    }

    public int getHiddenTimelineCount()
    {
        return this.mHiddenTimelineCount;
    }

    public void setHiddenTimelineCount(int mHiddenTimelineCount) {
        this.mHiddenTimelineCount = mHiddenTimelineCount;
    }

    @Override
    public Fragment getItemImpl(int position)
    {
        // position indexes both the timelines and the fragment's arrangement lists, so both must
        // have an entry for each page.
        CourseTimelineBean courseTimeline = this.mCourseTimeLines.get(position);
        CourseListFragment courseFragment = getCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_section_index", position);
        String sectionName = (String)getPageTitle(position);
        String emptyTitle = this.fragment.getActivity().getResources().getString(R$string.courses_title_empty);
        // An empty page title falls back to courses_title_empty.
        sectionName = TextUtils.isEmpty(sectionName) ? emptyTitle : sectionName;
        bundle.putString("extra_section_name", sectionName);
        BundleUtil.saveIntoBundle(bundle, "extra_course_time_line", courseTimeline);
        bundle.putInt("extra_course_hidden_time_line_count", this.mHiddenTimelineCount);
        // False for every page except the current term, which is set to true again below.
        bundle.putBoolean("extra_course_show_hide_on", position == this.fragment.mPositionCurrentTerm);
        CourseArrangementTypeToken typeToken = new CourseArrangementTypeToken(this);
        BundleUtil.saveIntoBundle(bundle, "extra_course_arrangement_display_list", 
        		(List<CourseArrangementUtil$CourseArrangementDisplayResults>)CourseListViewPagerFragmentWithLoading.getArrangementLists(this.fragment).get(position), typeToken.getType());
        // Only the current-term page receives the list mode and the edit listener.
        if (position == this.fragment.mPositionCurrentTerm) {
            bundle.putBoolean("extra_course_show_hide_on", true);
            bundle.putInt("extra_course_list_mode", ((CourseListViewPagerFragmentWithLoading)this.fragment).listMode.value());
            courseFragment.setOnShowHideEditStatusEnableListener(this.fragment);
        }
        courseFragment.setArguments(bundle);
        
        return courseFragment;
    }

    @Override
    public int getCount()
    {
        return this.mCourseTimeLines.size();
    }

    // Always report the item as changed so pages are rebuilt on data updates.
    @Override
    public int getItemPosition(Object object)
    {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        CourseConstantEnum$CourseLocalPeriod currentPeriodEnum = CourseConstantEnum$CourseLocalPeriod.getTypeFromValue(this.mCourseTimeLines.get(position).getLocalPeriod());
        switch (currentPeriodEnum)
        {
            case NEXT_TERM:
                return this.fragment.getActivity().getResources().getString(R$string.course_timeline_upcoming);
            case CURRENT_TERM_MOST_RECENT:
                return this.fragment.getActivity().getResources().getString(R$string.course_timeline_current);
            case PAST_TERM:
                CharSequence localTitle = this.mCourseTimeLines.get(position).getLocalTitle();
                if (TextUtils.isEmpty(localTitle)) {
                    // A past term with no local title is named by the year of its first course's
                    // end date, so it needs at least one course. For example, an end date falling
                    // in year Y gives course_timeline_past_complete formatted with Y.
                    // calendar.get(1) is Calendar.YEAR in the default time zone.
                    long courseEndDate = ((CourseBean)this.mCourseTimeLines.get(position).getCourses().get(0)).getEndDate();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(courseEndDate);
                    int yearInt = calendar.get(1);
                    return String.format(this.fragment.getActivity().getResources().getString(R$string.course_timeline_past_complete), new Object[] { Integer.valueOf(yearInt) });
                }
                return localTitle;
            default:
                return this.mCourseTimeLines.get(position).getLocalTitle();
        }
    }

    @Override
    public void dataUpdated(Object data)
    {
        // Any other data type is ignored and the pages are left unchanged.
        if ((data instanceof CoursesServiceSdk$CourseTimelineResult)) {
            CoursesServiceSdk$CourseTimelineResult result = (CoursesServiceSdk$CourseTimelineResult)data;
            this.mCourseTimeLines = result.getCourseTimelineBeans();
            this.mHiddenTimelineCount = result.getHiddenCount();
            notifyDataSetChanged();
        }
    }
}
