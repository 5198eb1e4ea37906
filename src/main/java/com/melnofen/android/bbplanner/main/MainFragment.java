/*
 * Builds the planner's main layer with a contact entry, an interest entry, a one-page animation
 * pager and a ship animation view. The ship-animation flag from the arguments picks one of two
 * startup paths. When it is set, the ship view is shown and a global layout listener is attached
 * to the root. Otherwise a runnable is posted on the first pager page after 100 ms. The fragment
 * is on the default EventBus from onCreate to onDestroy, and interest-update events show the ship
 * view and then post the ship animation 600 ms later. The static accessors hand private fields to
 * the listener, adapter and runnable classes, each of which is built with this fragment.
 */
package com.melnofen.android.bbplanner.main;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.view.DiscoverShipAnimationImageView;
import com.melnofen.android.bbplanner.event.DiscoverInterestsUpdatePreFinishEvent;
import com.melnofen.android.bbplanner.event.DiscoverInterestsUpdatedEvent;
import com.melnofen.android.bbplanner.settings.UpdateInterestFragment;
import com.melnofen.android.bbstudentshared.fragment.TranslateAnimationFragment;
import com.melnofen.android.bbstudentshared.fragment.connect.BbConnectFragment;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimationItemClickListener;
import unnamed.AnimationPagerAdapter;
import unnamed.AutoAdvanceRunnable;
import unnamed.ShipAnimationRunnable;
import unnamed.ShipLayoutListener;

/**
 * 主页：联系人入口、兴趣入口、动画页以及飞船动画。
 */
public class MainFragment extends TranslateAnimationFragment implements View.OnClickListener{

    public static final String FRAGMENT_TAG = MainFragment.class.getCanonicalName();

    /**
     * Argument key for the ship-animation flag; onCreate reads it once.
     */
    private static final String ARG_SHOW_SHIP_ANIMATION = "arg_show_ship_animation";

    private View rootView;

    private View contactContainer;

    private View interestContainer;

    private ViewPager animationPager;

    private List<View> animationViews;

    private DiscoverShipAnimationImageView shipAnimationView;

    private ImageView shipAnimationBackground;

    /**
     * Stays false when the fragment has no arguments bundle.
     */
    private boolean showShipAnimation = false;

    // Accessors used by the pager, click, layout and animation listeners
    public static List<View> getAnimationViews(MainFragment fragment) {
        return fragment.animationViews;
    }

    public static ViewPager getAnimationPager(MainFragment fragment) {
        return fragment.animationPager;
    }

    public static View getRootView(MainFragment fragment) {
        return fragment.rootView;
    }

    public static DiscoverShipAnimationImageView getShipAnimationView(MainFragment fragment) {
        return fragment.shipAnimationView;
    }

    /**
     * Lets helper classes reach the private postShipAnimation; shipAnimationView must already be
     * bound by onViewCreated.
     */
    public static void postShipAnimationFor(MainFragment fragment, long delay) {
        fragment.postShipAnimation(delay);
    }

    /**
     * Factory that stores the flag in the arguments, where onCreate picks it up.
     */
    public static MainFragment createMainFragment(boolean showShipAnimation) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_SHIP_ANIMATION, showShipAnimation);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null){
            showShipAnimation = args.getBoolean(ARG_SHOW_SHIP_ANIMATION);
            // Removing the key after reading it means any later read of these same arguments
            // returns false, so the ship path is taken only once.
            args.remove(ARG_SHOW_SHIP_ANIMATION);
        }
        // Subscribes the two @Subscribe methods below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bb_planner_layer_ftue_main_fragment, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so ShipLayoutListener can reach the root through getRootView.
        rootView = view;
        contactContainer = ViewUtil.findViewById(view, R.id.ll_contact_container);
        contactContainer.setOnClickListener(this);
        interestContainer = ViewUtil.findViewById(view, R.id.ll_interest_container);
        interestContainer.setOnClickListener(this);
        shipAnimationView = (DiscoverShipAnimationImageView) ViewUtil.findViewById(view, R.id.ship_animation_view);
        shipAnimationBackground = (ImageView) ViewUtil.findViewById(view, R.id.iv_ship_anim_background);
        // The listener is added to the root's ViewTreeObserver, so it is called after layout
        // passes rather than right away.
        if(showShipAnimation) {
            showShipAnimationView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ShipLayoutListener(this));
        }
        // Runs after the flag check, and setupAnimationPager branches on the same flag.
        setupAnimationPager(view);
    }

    /**
     * Fills animationViews with one page before setAdapter, so the adapter already sees that page
     * when it reads the list through getAnimationViews.
     */
    private void setupAnimationPager(View contentView) {
        animationPager = (ViewPager) ViewUtil.findViewById(contentView, R.id.vp_animation_pager);
        animationViews = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with the pager as parent for layout params but not attached here.
        View view = inflater.inflate(R.layout.bb_planner_ftue_animation_item_layout, animationPager, false);
        view.setBackgroundResource(R.drawable.planner_discover_ship_animation0001);
        view.setOnClickListener(new AnimationItemClickListener(this));

        animationViews.add(view);
        // Auto-advance is posted only when the ship path is off, so exactly one of the two startup
        // paths runs.
        if(!showShipAnimation) {
            scheduleAutoAdvance();
        }
        animationPager.setAdapter(new AnimationPagerAdapter(this));
    }

    private void scheduleAutoAdvance() {
        // On an empty list nothing is posted; otherwise the runnable runs on the first page's
        // handler after 100 ms.
        if(CollectionUtil.isNotEmpty(animationViews)){
            animationViews.get(0).postDelayed(new AutoAdvanceRunnable(this),  100);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both containers, so the action is chosen by view id.
        int id = v.getId();
        if(id == R.id.ll_contact_container) {
            // Opens the connect screen for the user name stored under "USER_NAME_KEY", marked as
            // coming from PLANNER_BASE.
            BbConnectFragment.startConnectFragment(BbLearnApplication.getInstance().getAndroidPrefs().getString("USER_NAME_KEY"),
                    BbConnectFragment.ConnectFrom.PLANNER_BASE, true);
        }else if(id == R.id.ll_interest_container) {
            // The two argument strings select the interests setting, and EXTRA_IS_MODAL pushes the
            // screen as a modal layer.
            LayerFragment updateInterestFragment = new UpdateInterestFragment();
            Bundle bundle = new Bundle();
            bundle.putString("planner_setting_what_to_update", "planner_setting_update_interests");
            bundle.putBoolean("EXTRA_IS_MODAL", true);
            updateInterestFragment.setArguments(bundle);
            LayerConductor.getInstance().addLayer(updateInterestFragment);
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread, so touching the view is allowed; it reveals
     * the ship view before the updated event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterestsUpdatPreFinish(DiscoverInterestsUpdatePreFinishEvent event){
        showShipAnimationView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterestsUpdated(DiscoverInterestsUpdatedEvent event){
        // Waits 600 ms after the update event before the ship runnable runs.
        postShipAnimation(600);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops event delivery before the fragment's own teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showShipAnimationView() {
        shipAnimationView.setVisibility(View.VISIBLE);
    }
    /**
     * Posting on shipAnimationView runs the runnable on the main thread after the delay; the view
     * must already be bound by onViewCreated.
     */
    private void postShipAnimation(long delay) {
        ShipAnimationRunnable runnable = new ShipAnimationRunnable(this);
        shipAnimationView.postDelayed(runnable, delay);
    }
}
