package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.R$string;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bblearncourses.util.AptCurriculumCardAnimationHelper;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list, so the fragment's list can be replaced without touching the pages until
 * dataUpdated runs.
 */
public class AptCourseListViewPagerFragmentWithLoading$AptCourseListPagerAdapter extends ViewPagerBaseAdapter
{
    private List<AptCurriculumTimeline> timelines = new ArrayList<>();

    final AptCourseListViewPagerFragmentWithLoading parentFragment;

    public AptCourseListViewPagerFragmentWithLoading$AptCourseListPagerAdapter(AptCourseListViewPagerFragmentWithLoading parentFragment,
                                                                               FragmentManager fm)
    {
        super(fm, parentFragment);

        this.parentFragment = parentFragment;
    }

    @Override
    public int getCount()
    {
        return (timelines == null) ? 0 : timelines.size();
    }

    @Override
    public void dataUpdated(Object data)
    {
        // Non-list data leaves the pages unchanged, but observers are still notified.
        if (data instanceof List)
        {
            timelines.clear();
            timelines.addAll((List<AptCurriculumTimeline>) data);
        }
        notifyDataSetChanged();

    }

    @Override
    public Fragment getItemImpl(int position)
    {
        AptCurriculumTimeline timeline = timelines.get(position);

        String title = (String)getPageTitle(position);
        String emptyListText = parentFragment.getActivity().getResources().getString(R$string.courses_title_empty);

        // The timeline id must be non-null, and timelineExtInfo must already be set.
        boolean update = timeline.getId().equals(AptCourseListViewPagerFragmentWithLoading.getCardAnimationInfo(parentFragment).mUpdatedId);

        AptCurriculumItemListFragment fragment =
            AptCurriculumItemListFragment.createAptCourseListFragment(position, title, emptyListText, timeline,
                    AptCourseListViewPagerFragmentWithLoading.getTimelineExtInfo(parentFragment).getActivePlanId(),
                    AptCourseListViewPagerFragmentWithLoading.getTimelineExtInfo(parentFragment).getProgramId(),
                    AptCourseListViewPagerFragmentWithLoading.getTimelineExtInfo(parentFragment).getSubProgramId(),  parentFragment, update);
        // The page gets a clone of the animation info, and the shared card animation state is then
        // reset through the helper.
        if (update) {
            fragment.getArguments().putParcelable("extra_apt_curriculum_animation_info",
                    AptCourseListViewPagerFragmentWithLoading.getCardAnimationInfo(parentFragment).cloneAnimationInfo());
            AptCurriculumCardAnimationHelper.resetCourseCardAnimation(timeline.getCourses(),
                    AptCourseListViewPagerFragmentWithLoading.getCardAnimationInfo(parentFragment));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes every notify rebuild all pages through getItemImpl with fresh data.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return timelines.get(position).getName();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
        super.restoreState(state, loader);

        Bundle bundle = (Bundle)state;
        if (mFragmentManager == null || state == null) {
            return;
        }

        Iterable<String> keys = ((Bundle) state).keySet();
        for (String key : keys)
        {
            // Keys starting with "f" are treated as saved page fragments. Each restored page gets
            // this fragment set again as its pager layer listener.
            if (key.startsWith("f"))
            {
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null && f instanceof AptCurriculumItemListFragment)
                    ((AptCurriculumItemListFragment) f).setOnCoursePagerLayerListener(parentFragment);
            }
        }
    }
}
