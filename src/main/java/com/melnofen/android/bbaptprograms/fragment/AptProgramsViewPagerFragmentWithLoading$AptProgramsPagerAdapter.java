/*
 * Supplies the pages of the programs pager, which has exactly one page: a program list fragment.
 * Position 0 gets an AptProgramListFragment whose section name comes from this adapter's page
 * title. The owning loading fragment is set on it as its loading-view handler. Any other position
 * logs and returns an empty plain Fragment. Because getItemPosition always returns POSITION_NONE,
 * each dataUpdated call causes the pager to drop and recreate its pages.
 */
package com.melnofen.android.bbaptprograms.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;

public class AptProgramsViewPagerFragmentWithLoading$AptProgramsPagerAdapter
        extends ViewPagerBaseAdapter
{
    /**
     * The owning fragment, used both for string resources and as the list page's loading-view
     * handler.
     */
    final AptProgramsViewPagerFragmentWithLoading loadingFragment;

    public AptProgramsViewPagerFragmentWithLoading$AptProgramsPagerAdapter(AptProgramsViewPagerFragmentWithLoading loadingFragment, FragmentManager fm, IViewPagerEventListener eventListener) {
        super(fm, eventListener);
        this.loadingFragment = loadingFragment;
    }

    @Override
    public Fragment getItemImpl(int position) {
        // Returned unchanged for any position other than 0.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = new AptProgramListFragment();

                Bundle args = new Bundle();
                // The section name is the same string getPageTitle gives for position 0.
                args.putString("extra_section_name", (String)getPageTitle(position));
                ((AptProgramListFragment) fragment).setLoadingViewHandler(this.loadingFragment);
                fragment.setArguments(args);
                break;
            default:
                Logr.debug("position error");
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // A count of 1 means the pager only asks for position 0.
        return 1;
    }

    @Override
    public void dataUpdated(Object object) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged replace every existing page instead of keeping
        // it.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch (position) {
            case 0:
                // Resolved through the owning fragment, since the adapter holds no context of its
                // own.
                title = this.loadingFragment.getString(R.string.student_apt_program_list_all_program);
                break;
            default:
                title = super.getPageTitle(position);
        }
        return title;
    }
}
