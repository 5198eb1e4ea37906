/*
 * Hosts a stack of DiscoverItemFragment pages in one child container, starting with the base page.
 * It listens on EventBus while it exists. A DiscoverItemEvent adds a new page on top with slide
 * animations and a back-stack entry. A DiscoverItemBackEvent runs the same path as the back key.
 * DiscoverInterestsUpdatedEvent clears the stack and puts in a new base page. itemFragmentManager
 * follows the stack: pushItem when a page opens, popItem on back, clearItems on reset.
 */
package com.melnofen.android.bbplanner.discover;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.data.UserPreferenceData;
import com.melnofen.android.bbplanner.discover.business.DiscoverItemFragmentManager;
import com.melnofen.android.bbplanner.discover.data.DiscoverPageType;
import com.melnofen.android.bbplanner.discover.event.DiscoverItemBackEvent;
import com.melnofen.android.bbplanner.discover.event.DiscoverItemEvent;
import com.melnofen.android.bbplanner.event.DiscoverInterestsUpdatedEvent;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverMainFragment extends LayerFragment
{
    private UserPreferenceData userPreferenceData;
    /**
     * Records the pages opened on top of the base page, matching the back stack.
     */
    private DiscoverItemFragmentManager itemFragmentManager = new DiscoverItemFragmentManager();

    public static Layer createFragment(final UserPreferenceData userPreferenceData)
    {
        LayerFragment fragment = new DiscoverMainFragment();
        Bundle args = new Bundle();
        args.putParcelable("user_preference_data_key", userPreferenceData);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // The preference data is handed to the base page and, through DiscoverItemEvent, to
            // the pages opened from it.
            userPreferenceData = getArguments().getParcelable("user_preference_data_key");
        }

        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for as long as this fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.bb_planner_discover_main_fragment, container, false);
        return layout;
    }

    @Override
    public void populateHeaderView(final View root)
    {
        super.populateHeaderView(root);
        ((TextView)ViewUtil.findViewById(root, R.id.layer_header_title)).setText(R.string.student_planner_discover_page_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The base page is added only if the container is empty, so a view recreated with its
        // child fragments already restored does not get a second base page.
        if(getChildFragmentManager().findFragmentById(R.id.fl_discover_item_content) == null)
        {
            getChildFragmentManager().beginTransaction().add(R.id.fl_discover_item_content, DiscoverItemFragment.createFragment(DiscoverPageType.BASE, getString(R.string.student_planner_discover_page_pivot_title_based_on_interests), null, userPreferenceData)).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterestsUpdated(DiscoverInterestsUpdatedEvent event)
    {
        //Clear the item stack and show the base page again
        FragmentManager fragmentManager = getChildFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The base page is
        // then replaced with a new one so its modules load again for the updated interests.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        itemFragmentManager.clearItems();
        fragmentManager.beginTransaction().replace(R.id.fl_discover_item_content, DiscoverItemFragment.createFragment(DiscoverPageType.BASE, getString(R.string.student_planner_discover_page_pivot_title_based_on_interests), null, userPreferenceData)).commit();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startNewDiscoverItem(final DiscoverItemEvent event)
    {
        DiscoverItemFragment fragment = (DiscoverItemFragment) DiscoverItemFragment.createFragment(event.getPageType(), event.getTitle(), event.getId(), event.getUserPreferenceData());
        // The page is added on top rather than replacing the container, so the page below stays in
        // place. The last two animations (sliding right) play when the back-stack entry is popped.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit).addToBackStack(DiscoverItemFragment.class.getCanonicalName()).add(R.id.fl_discover_item_content, fragment).commit();
        // Kept in step with the back-stack entry just committed; onBackKey pops it again.
        itemFragmentManager.pushItem(fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void discoverItemBackKey(DiscoverItemBackEvent event)
    {
        // The header back icon of an item page ends up here, taking the same path as the back key.
        onBackKey();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackKey()
    {
        // The tracked page is popped first, then the result of the inherited back handling is
        // returned.
        itemFragmentManager.popItem();
        return super.onBackKey();
    }
}
