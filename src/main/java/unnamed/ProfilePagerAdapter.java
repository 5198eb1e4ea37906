/*
 * Supplies the profile screen's view pager. getCount fixes one page, getItemImpl builds a fresh
 * detail fragment for a position, and the title comes from a string resource of the owning
 * fragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bblearnprofile.R;
import com.melnofen.android.bblearnprofile.fragment.ProfileDetailFragment;
import com.melnofen.android.bblearnprofile.fragment.ProfileViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * The profile pager's single page, ProfileDetailFragment. The page gets its data through
 * ProfileBeanRefreshEvent, so an update only refreshes the pager.
 */
public class ProfilePagerAdapter extends ViewPagerBaseAdapter<ProfileBean> {
    public final ProfileViewPagerFragmentWithLoading fragment;

    public ProfilePagerAdapter(ProfileViewPagerFragmentWithLoading fragment, FragmentManager fm) {
        // The owning fragment goes both to the base adapter and to this field, which getPageTitle
        // uses for its string lookup.
        super(fm, fragment);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItemImpl(int position) {
        ProfileDetailFragment detailFragment = new ProfileDetailFragment();
        Bundle bundle = new Bundle();
        // The section index and name are passed as arguments; the name is the page title, so with
        // one page it is always the profile menu string.
        bundle.putInt("extra_section_index", position);
        bundle.putString("extra_section_name", getPageTitle(position).toString());
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void dataUpdated(ProfileBean items) {
        // The bean itself is not used here; notifyDataSetChanged only makes the pager rebind its
        // pages.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position gets the same title.
        return fragment.getString(R.string.navigation_menu_item_profile);
    }
}
