package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.collaborate.activity.CollabLauncherActivityStudent;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * Results of ProfileService.getMyProfile for a guest launch of the live classroom by a signed-in
 * user (CollabLauncherActivityStudent): the session shows under the profile's display name; when
 * the profile cannot be read the guest login asks for a name.
 */
public class UserInfoListHandler extends ServiceCallbackSimpleAdapter<CollabLauncherActivityStudent, ProfileBean> {

    public UserInfoListHandler(CollabLauncherActivityStudent activity, Object unused) {
        addContext(activity);
    }

    @Override
    public void onHandleResponseSuccess(CollabLauncherActivityStudent activity, ProfileBean profileBean, boolean isFromCache, long requestCode) {
        activity.showCollab(profileBean.getDisplayName());
    }

    @Override
    public void onHandleResponseError(CollabLauncherActivityStudent activity, ProfileBean profileBean, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        activity.displayNonUserLogin();
    }
}
