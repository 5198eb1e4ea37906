/*
 * Uploads a chosen avatar file through the shared ProfileService and lets its callback drive the
 * base avatar screen. A ProfileChangeAvatarCallback is registered for the change-avatar action
 * when the view is created and removed when the view is destroyed. changeAvatar therefore relies
 * on onViewCreated having run first. The static helpers give the callback access to the base
 * class's error, success, new-URL and temp-file steps.
 */
package com.melnofen.android.bblearnprofile.fragment;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.bblearnshared.fragment.ChangeAvatarFragment;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.ProfileService;
import com.melnofen.android.bbstudentshared.service.ProfileServiceCallbackActions;

import unnamed.ProfileChangeAvatarCallback;

public class ProfileChangeAvatarFragment extends ChangeAvatarFragment implements CallbackCancelable {
    private ProfileChangeAvatarCallback avatarCallback;
    private ProfileService profileService;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profileService = ServiceManagerBase.getInstance().get(ProfileService.class);
        avatarCallback = new ProfileChangeAvatarCallback(this, null);
        profileService.addHandler(ProfileServiceCallbackActions.ACTION_CHANGE_AVATAR, avatarCallback);
    }

    @Override
    public void onDestroyView() {
        profileService.removeHandler(ProfileServiceCallbackActions.ACTION_CHANGE_AVATAR, avatarCallback);
        super.onDestroyView();
    }

    @Override
    public void changeAvatar(String filePath) {
        // Sends the registered callback's id with the request, together with the extension taken
        // from the path and the path itself.
        profileService.changeAvatar(avatarCallback.getId(), FileUtil.getFileExtension(filePath), filePath);
    }

    public static void handleAvatarError(ProfileChangeAvatarFragment profileChangeAvatarFragment) {
        profileChangeAvatarFragment.onHandleChangeAvatarError();
    }

    public static void applyNewAvatarUrl(ProfileChangeAvatarFragment profileChangeAvatarFragment,
                                         String avatarUrl) {
        profileChangeAvatarFragment.setNewAvatarUrl(avatarUrl);
    }

    public static void deleteTmpFile(ProfileChangeAvatarFragment profileChangeAvatarFragment) {
        profileChangeAvatarFragment.deleteSavedTmpFile();
    }

    public static void handleAvatarSuccess(ProfileChangeAvatarFragment profileChangeAvatarFragment) {
        profileChangeAvatarFragment.onHandleChangeAvatarSuccess();
    }

    @Override
    public boolean shouldCancelCallbacks() {
        // Reports true once the fragment is no longer added or has been detached.
        return !isAdded() || isDetached();
    }
}
