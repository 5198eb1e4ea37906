/*
 * A Runnable that makes one changeAvatar call through the profile API and reports back with
 * ProfileServiceSdk.deliverCallBack. The constructor only captures the arguments, and the work
 * happens in run. run turns the reply into a ResponseStatus, pairs it with the new avatar URL, and
 * tags the answer with requestId so the caller can match it to its request.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.ProfileServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.ProfileServiceSdk;
import com.melnofen.mobile.models.shared.profile.ProfileResponse;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * Uploads the picture at avatarPath (of the given content type) as the user's avatar and answers
 * ACTION_CHANGE_AVATAR with the new avatar URL; no answer from the core is an unknown error.
 */
public final class ChangeAvatarTask implements Runnable {
    public final ProfileServiceSdk sdk;
    public final String avatarPath;
    public final String avatarName;
    public final int requestId;

    public ChangeAvatarTask(ProfileServiceSdk sdk, String avatarPath, String avatarName, int requestId) {
        this.sdk = sdk;
        this.avatarPath = avatarPath;
        this.avatarName = avatarName;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ProfileResponse response = ProfileServiceSdk.getProfileApi(sdk).changeAvatar(avatarPath, avatarName);
        // Stays null when the core gives no reply or the reply carries no profile, so the callback
        // then holds a null URL.
        String avatarUrl = null;
        ResponseStatus status;
        // A null or null-flagged reply has no error code of its own, so the status falls back to
        // SC_UNKNOWN_ERROR with no message.
        if (response == null || response.isNull()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            ProfileBean profile = response.getProfile();
            avatarUrl = profile != null ? profile.getAvatarUrl() : null;
            // Any reply, even one without a profile, passes the core's own error code and message
            // through unchanged.
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        // Both branches reach this call, so each run delivers exactly one answer for its request
        // id.
        ProfileServiceSdk.deliverCallBack(sdk, ProfileServiceCallbackActions.ACTION_CHANGE_AVATAR,
                new Response<>(avatarUrl, status), requestId, false);
    }
}
