package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.util.LaunchTargetUtilStudent$AvatarUrlCallback;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * Receives the signed-in user's profile (cached, then refreshed) and hands its avatar URL to the
 * waiting launch callback; a failed load hands over null, so the launch still goes on. Only the
 * first answer is handed over: the callback starts the next screen.
 */
public final class AvatarUrlHandler extends ServiceCallbackSimpleAdapter<LaunchTargetUtilStudent$AvatarUrlCallback, ProfileBean> {

    public boolean delivered;

    public static AvatarUrlHandler create(LaunchTargetUtilStudent$AvatarUrlCallback callback) {
        AvatarUrlHandler handler = new AvatarUrlHandler();
        if (callback != null) {
            handler.addContext(callback);
        }
        return handler;
    }

    @Override
    public final void onHandleResponseSuccess(LaunchTargetUtilStudent$AvatarUrlCallback callback, ProfileBean data, boolean isFromCache, long requestCode) {
        if (callback != null && !delivered) {
            delivered = true;
            callback.onAvatarUriLoaded(data != null ? data.getAvatarUrl() : null);
        }
    }

    @Override
    public final void onHandleResponseError(LaunchTargetUtilStudent$AvatarUrlCallback callback, ProfileBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (callback != null && !delivered) {
            delivered = true;
            callback.onAvatarUriLoaded(null);
        }
    }
}
