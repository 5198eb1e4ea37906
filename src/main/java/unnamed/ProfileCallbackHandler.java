/*
 * Routes profile service results to the navigation menu fragment registered as context. A success
 * goes to the fragment's profile handling; an error is only logged, so the menu keeps what it
 * already shows.
 */
package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.navigation.fragment.NavigationMenuFragmentStudent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * Results of ProfileService.getMyProfile / refreshMyProfile for the navigation menu
 * (NavigationMenuFragmentStudent): the bean is stored on the menu's PROFILE item.
 */
public class ProfileCallbackHandler extends ServiceCallbackSimpleAdapter<NavigationMenuFragmentStudent, ProfileBean> {

    /**
     * The constructor is private, so create is the only way to build one, and it registers the
     * fragment as the callback context.
     */
    private ProfileCallbackHandler(NavigationMenuFragmentStudent fragment) {
        addContext(fragment);
    }

    public static ProfileCallbackHandler create(NavigationMenuFragmentStudent fragment) {
        return new ProfileCallbackHandler(fragment);
    }

    @Override
    public void onHandleResponseSuccess(NavigationMenuFragmentStudent fragment, ProfileBean profileBean, boolean isFromCache, long requestCode) {
        // A null fragment drops the result without error.
        if (fragment != null) {
            NavigationMenuFragmentStudent.handleProfile(fragment, profileBean);
        }
    }

    @Override
    public void onHandleResponseError(NavigationMenuFragmentStudent fragment, ProfileBean profileBean, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        // Errors touch no UI; errorCode and errorMessage go into one log line.
        Logr.error("ProfileCallbackHandler", "profile request failed: " + errorCode + " " + errorMessage);
    }
}
