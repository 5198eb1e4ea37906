package com.melnofen.android.bblearncourses.fragment.apt;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataTitleMessage;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most one page, a list fragment holding all plan items. The count is 1 when there are
 * items and 0 otherwise.
 */
public class AptAcademicPlanViewPagerFragmentWithLoading$AptAcademicPlanPagerAdapter extends ViewPagerBaseAdapter {

    final AptAcademicPlanViewPagerFragmentWithLoading fragment;
    private FragmentManager fragmentManager;
    private List<AptAcademicPlanDataBase> items;

    public AptAcademicPlanViewPagerFragmentWithLoading$AptAcademicPlanPagerAdapter(AptAcademicPlanViewPagerFragmentWithLoading fragment,
            FragmentManager fragmentManager) {
        super(fragmentManager, fragment);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return CollectionUtil.isEmpty(items) ? 0 : 1;
    }

    @Override
    public void dataUpdated(Object dataUpdated) {
        // Copies the list, so the page sees the fragment's items as they were at this call. Data
        // that is not a List leaves the adapter empty.
        items.clear();
        if (dataUpdated instanceof List) {
            items.addAll((List) dataUpdated);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild the page on every change, so new items
        // always appear.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItemImpl(int position) {
        // Uses the first item as the page title when it is a title message, otherwise an empty
        // string.
        return AptAcademicPlanListFragment.createAcademicPlanListFragment(
                (items.get(0) instanceof AptAcademicPlanDataTitleMessage) ? ((AptAcademicPlanDataTitleMessage) items.get(0)).getTitleMessage() : "",
                items,
                fragment);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
        Bundle bundle = (Bundle) state;
        if(fragmentManager != null && state != null) {
            for(String key : ((Bundle) state).keySet()) {
                if(key.startsWith("f")) {
                    Fragment layerFragment = fragmentManager.getFragment(bundle, key);
                    if(layerFragment != null && layerFragment instanceof AptAcademicPlanListFragment) {
                        ((AptAcademicPlanListFragment)layerFragment).setPagerLayerListener(fragment);
                    }
                }
            }
        }
    }
}
