package com.melnofen.android.bblearncourses.fragment.apt.courseoutline;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.R$string;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading$BatchCourseData;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading$CarouselCourseOutlinePagerAdapter;

/**
 * Shows a single course detail page for the item, or falls back to the regular
 * course outline pages when the item is a class or missing.
 */
public class AptCourseOutlineViewPagerFragmentWithLoading$AptCourseOutlineViewPagerAdapter
		extends CourseOutlineViewPagerFragmentWithLoading$CarouselCourseOutlinePagerAdapter
{
	/**
	 * Detail data for a course item. The fragment sets it before notifying, and new pages copy it
	 * into their arguments.
	 */
	AptCourseDetailData courseDetailData;
	final AptCourseOutlineViewPagerFragmentWithLoading outlineFragment;

	public AptCourseOutlineViewPagerFragmentWithLoading$AptCourseOutlineViewPagerAdapter(
			AptCourseOutlineViewPagerFragmentWithLoading fragment,
			FragmentManager fm, CourseOutlineViewPagerFragmentWithLoading$BatchCourseData batchCourseData)
	{
		super(fragment, fm, batchCourseData);
		outlineFragment = fragment;
	}

	@Override
	public int getCountImpl()
	{
		// For a course item there are no pages until detail data exists, and then defaultPageCount
		// pages.
		if (outlineFragment.removeStickyBatchEvent())
		{
			return super.getCountImpl();
		}
		else
		{
			return outlineFragment.isWithoutCacheData() ? 0 : AptCourseOutlineViewPagerFragmentWithLoading.defaultPageCount;
		}
	}

	@Override
	public Fragment getItemImpl(int position)
	{
		if (outlineFragment.removeStickyBatchEvent())
		{
			return super.getItemImpl(position);
		}
		else
		{
			return createDetailFragment();
		}
	}

	@Override
	public void restoreState(Parcelable bundle, ClassLoader loader)
	{
		super.restoreState(bundle, loader);
		// Restored detail pages lose their trigger handler, so it is set again. Only saved keys
		// beginning with "f" are looked up as fragments.
		if (null != mFragmentManager && bundle != null)
		{
			Bundle mStateBundle = (Bundle) bundle;
			for (String key : ((Bundle) bundle).keySet())
			{
				if (key.startsWith("f"))
				{
					Fragment ff = mFragmentManager.getFragment(mStateBundle, key);
					if (null != ff && ff instanceof AptCourseDetailFragment)
					{
						AptCourseDetailFragment fk = (AptCourseDetailFragment) ff;
						fk.setAptCourseTriggerHandler(outlineFragment);
					}
				}
			}
		}
	}

	private Fragment createDetailFragment()
	{
		Fragment courseOutlineFragment = new AptCourseDetailFragment();
		Bundle args = new Bundle();
		// Each new page takes the current detail data, action and bottom margin at creation, so
		// later changes reach it only through notification.
		args.putParcelable("extra_course_detail_data", courseDetailData);
		args.putString("extra_section_name", outlineFragment.getString(R$string.student_apt_course_detail_title));
		args.putInt("extra_course_outline_action", outlineFragment.outlineAction.getValue());
		args.putInt(AptCourseOutlineViewPagerFragmentWithLoading.COURSE_DETAIL_PAGE_BOTTOM_MARGIN,outlineFragment.contentMarginBottom);
		courseOutlineFragment.setArguments(args);
		((AptCourseDetailFragment) courseOutlineFragment)
				.setAptCourseTriggerHandler(outlineFragment);
		return courseOutlineFragment;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// For a course item the title is the item name. itemData is non-null here because
		// removeStickyBatchEvent returned false.
		return outlineFragment.removeStickyBatchEvent() ? super.getPageTitle(position).toString() : outlineFragment.itemData.getName();
	}

	@Override
	public void dataUpdated(Object t)
	{
		if (outlineFragment.removeStickyBatchEvent())
		{
			super.dataUpdated(t);
		}
		else
		{
			notifyDataSetChanged();
		}
	}
}
