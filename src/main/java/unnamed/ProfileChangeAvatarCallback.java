package unnamed;

import com.melnofen.android.bblearnprofile.fragment.ProfileChangeAvatarFragment;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Result of ProfileService.changeAvatar for ProfileChangeAvatarFragment: the new avatar URL on
 * success, which is kept before the success state shows; an error shows the failure state and
 * drops the saved files.
 */
public class ProfileChangeAvatarCallback extends ServiceCallbackSimpleAdapter<ProfileChangeAvatarFragment, String> {

    public ProfileChangeAvatarCallback(ProfileChangeAvatarFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(ProfileChangeAvatarFragment fragment, String avatarUrl, boolean isFromCache, long requestCode) {
        if (fragment == null) {
            return;
        }
        ProfileChangeAvatarFragment.applyNewAvatarUrl(fragment, avatarUrl);
        ProfileChangeAvatarFragment.handleAvatarSuccess(fragment);
    }

    @Override
    public void onHandleResponseError(ProfileChangeAvatarFragment fragment, String data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        Logr.error("ProfileChangeAvatarCallback", "change avatar failed: " + errorCode + " " + errorMessage);
        if (fragment == null) {
            return;
        }
        ProfileChangeAvatarFragment.deleteTmpFile(fragment);
        ProfileChangeAvatarFragment.handleAvatarError(fragment);
    }
}
