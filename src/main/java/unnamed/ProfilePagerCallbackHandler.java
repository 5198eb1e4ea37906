/*
 * Receives profile results for the pager fragment registered as its context. A success with a bean
 * is stored on the fragment and its pages are told to refresh. A stale flag then triggers one more
 * forced request, and errors are only logged.
 */
package unnamed;

import com.melnofen.android.bblearnprofile.fragment.ProfileViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * Results of ProfileService.getMyProfile / refreshMyProfile for the profile pager
 * (ProfileViewPagerFragmentWithLoading): the pager keeps the bean and refreshes its pages; while
 * its data is stale, an answer is followed by one forced refresh.
 */
public class ProfilePagerCallbackHandler extends ServiceCallbackSimpleAdapter<CallbackCancelable, ProfileBean> {

    public ProfilePagerCallbackHandler(ProfileViewPagerFragmentWithLoading fragment, Object unused) {
        // The fragment is registered as a CallbackCancelable, so the callbacks receive that type,
        // and the success path checks it back.
        addContext((CallbackCancelable) fragment);
    }

    @Override
    public void onHandleResponseSuccess(CallbackCancelable context, ProfileBean profileBean, boolean isFromCache, long requestCode) {
        // Any context that is not the pager fragment, null included, is ignored.
        if (!(context instanceof ProfileViewPagerFragmentWithLoading)) {
            return;
        }
        ProfileViewPagerFragmentWithLoading fragment = (ProfileViewPagerFragmentWithLoading) context;
        // A null bean skips storing and the page refresh, but the stale check below still runs.
        if (profileBean != null) {
            ProfileViewPagerFragmentWithLoading.setProfileBean(fragment, profileBean);
            ProfileViewPagerFragmentWithLoading.notifyPagerDataChanged(fragment);
        }
        if (fragment.mDataIsStale) {
            // The flag is cleared before the refresh is sent, so the next answer finds it false;
            // for example, stale true gives exactly one refreshMyProfile call, and the chain ends
            // there.
            fragment.mDataIsStale = false;
            // getId() sends this handler's id with the refresh request.
            ProfileViewPagerFragmentWithLoading.getProfileService(fragment).refreshMyProfile(getId(), true);
        }
    }

    @Override
    public void onHandleResponseError(CallbackCancelable context, ProfileBean profileBean, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        Logr.error("ProfilePagerCallbackHandler", "profile request failed: " + errorCode + " " + errorMessage);
    }
}
