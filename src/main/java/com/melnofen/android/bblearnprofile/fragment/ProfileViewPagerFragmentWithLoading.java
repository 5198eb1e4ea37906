/*
 * Hosts the profile pages in a view pager and keeps the profile data, image caches and loading
 * view in step. The loading state is tracked by a stale-data flag that survives recreation through
 * saved state. In onViewCreated, one callback handler is registered with the profile service for
 * the get and refresh profile actions; onDestroyView removes it. fetchData then asks the service
 * for the user's profile. Data changes reach the pages as a refresh event on the default EventBus
 * that carries the held ProfileBean. An avatar-change result clears the old and new avatar URLs
 * from the image caches and writes the new URL into both profile copies before that event is
 * posted.
 */
package com.melnofen.android.bblearnprofile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.util.ImageUtil;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearnprofile.R;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.navigation.data.NavigationMenuItemsStudent;
import com.melnofen.android.bbstudentshared.service.ProfileService;
import com.melnofen.android.bbstudentshared.service.ProfileServiceCallbackActions;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import event.ProfileBeanRefreshEvent;
import event.ProfileBeanUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.ProfilePagerCallbackHandler;
import unnamed.ProfilePagerAdapter;

public class ProfileViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading {
    /**
     * onFragmentResultDelegate matches on this value, so the screen that changes the avatar must
     * be started with exactly this request code.
     */
    public static final int REQUEST_CODE_PROFILE_CHANGE_AVATAR = 234;
    private BbViewPager viewPager;
    private ProfileService profileService;
    private ProfilePagerCallbackHandler profileCallback;
    private ProfileBean profileBean;
    private ProfileOnBackKeyClickedListener backKeyListener;
    /**
     * True on a fresh create; after recreation it holds whatever onSaveInstanceState wrote.
     */
    public boolean mDataIsStale;

    /**
     * The static helpers below give code outside the instance access to private state. Each one
     * only reads or writes a field, or forwards a single call. This one returns the listener it
     * stores.
     */
    public static ProfileOnBackKeyClickedListener setBackKeyListener(ProfileViewPagerFragmentWithLoading fragment, ProfileOnBackKeyClickedListener listener){
        fragment.backKeyListener = listener;
        return listener;
    }

    public static ProfileService getProfileService(ProfileViewPagerFragmentWithLoading fragment){
        return fragment.profileService;
    }

    public static ProfileBean setProfileBean(ProfileViewPagerFragmentWithLoading fragment, ProfileBean profileBean){
        fragment.profileBean = profileBean;
        return profileBean;
    }

    /**
     * Both margin helpers forward the same value to setContentMarginBottom.
     */
    public static void applyContentMarginBottom(ProfileViewPagerFragmentWithLoading fragment, int margin){
        fragment.setContentMarginBottom(margin);
    }

    /**
     * All four loading-view getters return the same base-class mLoadingView.
     */
    public static BbBottomSlidingLoadingView getLoadingView(ProfileViewPagerFragmentWithLoading fragment){
        return fragment.mLoadingView;
    }

    public static void applyContentMarginBottomValue(ProfileViewPagerFragmentWithLoading fragment, int margin){
        fragment.setContentMarginBottom(margin);
    }

    public static BbBottomSlidingLoadingView getSlidingLoadingView(ProfileViewPagerFragmentWithLoading fragment){
        return fragment.mLoadingView;
    }

    public static void notifyPagerDataChanged(ProfileViewPagerFragmentWithLoading fragment){
        fragment.notifyListPagerDataChanged();
    }

    public static BbBottomSlidingLoadingView getBottomLoadingView(ProfileViewPagerFragmentWithLoading fragment){
        return fragment.mLoadingView;
    }

    public static BbBottomSlidingLoadingView getLoadingIndicator(ProfileViewPagerFragmentWithLoading fragment){
        return fragment.mLoadingView;
    }

    public static void refreshPagerDataChanged(ProfileViewPagerFragmentWithLoading fragment){
        fragment.notifyListPagerDataChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a saved state without the key
        // counts as fresh data.
        if(null != bundle)
            this.mDataIsStale = bundle.getBoolean("KEY_PROFILE_VIEW_PAGER_FRAGMENT_DATA_STALE");
        else
            this.mDataIsStale = true;
        // The flag is assigned before super.onCreate, so it is already set while the base class's
        // onCreate runs.
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.profile_view_pager, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Must use the same key that onCreate reads.
        bundle.putBoolean("KEY_PROFILE_VIEW_PAGER_FRAGMENT_DATA_STALE", this.mDataIsStale);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // profileService and profileCallback are first set here. fetchData and onDestroyView
        // dereference them, so both depend on this having run.
        this.profileService = ServiceManagerBase.getInstance().get(ProfileService.class);
        this.profileCallback = new ProfilePagerCallbackHandler(this, null);
        this.profileService.addHandler(ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST, this.profileCallback);
        this.profileService.addHandler(ProfileServiceCallbackActions.REFRESH_MY_USER_INFO_LIST, this.profileCallback);
        this.viewPager = (BbViewPager) view.findViewById(R.id.pager);
        // The adapter goes into the base-class mBaseAdapter field, which the base class presumably
        // uses for its own data notifications.
        this.mBaseAdapter = new ProfilePagerAdapter(this, getFragmentManager());
        this.viewPager.setAdapter(this.mBaseAdapter);
    }

    @Override
    public void onDestroyView() {
        // Removal must pass the same handler instance that onViewCreated registered, and it
        // happens before the base class tears down the view.
        this.profileService.removeHandler(ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST, this.profileCallback);
        this.profileService.removeHandler(ProfileServiceCallbackActions.REFRESH_MY_USER_INFO_LIST, this.profileCallback);
        super.onDestroyView();
    }

    @Override
    public void fetchData() {
        super.fetchData();
        // The handler's id is passed with the request alongside the base-class fetch work.
        this.profileService.getMyProfile(this.profileCallback.getId());
    }

    @Override
    public void populateHeaderView(View view) {
        super.populateHeaderView(view);
        // The cast requires the PROFILE menu entry to be the student variant. The header shows
        // first and last name joined by one space, or the generic profile label when no profile is
        // loaded yet.
        NavigationMenuItemsStudent profileMenuItems = (NavigationMenuItemsStudent) NavigationMenuItemsManager.getByType(FeatureType.PROFILE);
        if (profileMenuItems.getProfile() != null)
            ((TextView) view.findViewById(R.id.layer_header_title)).setText(profileMenuItems.getProfile().getFirstName() + " " + profileMenuItems.getProfile().getLastName());
        else
            ((TextView) view.findViewById(R.id.layer_header_title)).setText(R.string.navigation_menu_item_profile);
    }

    @Override
    public boolean isBaseLayer() {
        return true;
    }

    @Override
    protected void notifyListPagerDataChangedImpl() {
        // Posts the currently held bean, which is null until setProfileBean has been called.
        EventBus.getDefault().post(new ProfileBeanRefreshEvent(this.profileBean));
    }

    @Override
    public View getContentView() {
        return this.viewPager;
    }

    @Override
    public boolean isWithoutCacheData() {
        return false;
    }

    @Override
    public String getFailedPageMessage() {
        return null;
    }

    @Override
    public void onFragmentResultDelegate(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResultDelegate(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PROFILE_CHANGE_AVATAR) {
            // Only resultCode 0 with a non-null bundle is handled as a completed avatar change.
            // Every other result just hides the loading view and resets the margin.
            if (resultCode == 0 && data != null) {
                // The URL goes to the caches and both profile copies; the local path goes only
                // into the update event.
                String avatarUrl = data.getString("PROFILE_CHANGE_AVATAR_BUNDLE");
                String avatarPath = data.getString("PROFILE_CHANGE_AVATAR_PATH_BUNDLE");
                EventBus.getDefault().post(new ProfileBeanUpdateEvent(avatarPath));
                // Drop the old and new avatar from the image caches so the new one is reloaded
                if (StringUtil.isNotEmpty(this.profileBean.getAvatarUrl())) {
                    MemoryCacheUtils.removeFromCache(this.profileBean.getAvatarUrl(), ImageUtil.getImageLoaderInstance().getMemoryCache());
                    DiskCacheUtils.removeFromCache(this.profileBean.getAvatarUrl(), ImageUtil.getImageLoaderInstance().getDiskCache());
                }
                MemoryCacheUtils.removeFromCache(avatarUrl, ImageUtil.getImageLoaderInstance().getMemoryCache());
                DiskCacheUtils.removeFromCache(avatarUrl, ImageUtil.getImageLoaderInstance().getDiskCache());
                ((NavigationMenuItemsStudent) NavigationMenuItemsManager.getByType(FeatureType.PROFILE)).getProfile().setAvatarUrl(avatarUrl);
                this.profileBean.setAvatarUrl(avatarUrl);
                // Runs after setAvatarUrl, so the refresh event already carries the new URL.
                notifyListPagerDataChanged();
                // Both branches end the same way: slide out the loading view and set the content's
                // bottom margin back to 0.
                this.mLoadingView.slideOut(true);
                setContentMarginBottom(0);
            } else {
                this.mLoadingView.slideOut(true);
                setContentMarginBottom(0);
            }
        }
    }

    @Override
    public boolean onBackKey() {
        // The listener gets the key first; if it returns true the key is consumed and the base
        // class never sees it.
        if ((this.backKeyListener != null) && (this.backKeyListener.onBackKeyClicked()))
            return true;
        return super.onBackKey();
    }

    /**
     * Implemented by whoever wants to intercept back presses on this screen; return true to
     * swallow the key.
     */
    public interface ProfileOnBackKeyClickedListener
    {
      boolean onBackKeyClicked();
    }
}
