/*
 * Builds the navigation menu's profile from a profile response. A null response throws a general
 * CommonException, the response is then passed to CommonExceptionUtil.checkException, and a
 * response with no profile gives null. Basic fields come from the profile, the rest from the
 * profile details, and field permissions decide which optional fields are shown.
 */
package com.melnofen.android.bbstudent.navigation;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.bean.FieldPermissionsBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileDetailsBean;

public class MenuProfileSDKUtil {

    public static MenuProfile convertSDKProfileBeanToComponentProfile(ProfileResponse profileResponse) throws CommonException {
        if (profileResponse == null) {
            throw new CommonException(CommonError.GENERAL);
        }
        CommonExceptionUtil.checkException(profileResponse);

        ProfileBean profileBean = profileResponse.getProfile();
        if (profileBean == null) {
            return null;
        }
        MenuProfile menuProfile = new MenuProfile();
        // setInitial receives the full first name, not a single letter.
        menuProfile.setInitial(profileBean.getFirstName());
        menuProfile.setAvatarUrl(profileBean.getAvatarUrl());
        menuProfile.setAvatarChangeable(profileBean.isAvatarChangeable());
        ProfileDetailsBean profileDetailsBean = profileResponse.getProfileDetailsBean();
        // Optional fields default to empty strings and are filled only when not hidden; null field
        // permissions mean nothing is hidden, so all three are read.
        String pronunciation = "";
        String pronoun = "";
        String additionalName = "";
        FieldPermissionsBean fieldPermissionsBean = profileDetailsBean.getPermissions().getFieldPermissions();
        if (fieldPermissionsBean == null || !fieldPermissionsBean.isPronunciationHide()) {
            pronunciation = profileDetailsBean.getPronunciation();
        }
        if (fieldPermissionsBean == null || !fieldPermissionsBean.isPronounsHide()) {
            pronoun = profileDetailsBean.getPronouns();
        }
        if (fieldPermissionsBean == null || !fieldPermissionsBean.isOtherNameHide()) {
            additionalName = profileDetailsBean.getOtherName();
        }

        // These details fields are copied whatever the permissions say.
        menuProfile.setId(profileDetailsBean.getStudentId());
        menuProfile.setPronoun(pronoun);
        menuProfile.setPronunciation(pronunciation);
        menuProfile.setAdditionalName(additionalName);
        menuProfile.setFamilyName(profileDetailsBean.getFamilyName());
        menuProfile.setGivenName(profileDetailsBean.getGivenName());
        menuProfile.setPreferredDisplayName(profileDetailsBean.getPreferredDisplayName());
        // && binds tighter than ||, so the URL is empty when there is no audio, or when
        // permissions exist and hide the audio; for example, audio present with null permissions
        // yields its permanent URL.
        if (profileDetailsBean.getPronunciationAudio() == null || fieldPermissionsBean != null && fieldPermissionsBean.isPronunciationAudioHide()) {
            menuProfile.setPronunciationURL("");
        } else {
            menuProfile.setPronunciationURL(profileDetailsBean.getPronunciationAudio().getPermanentUrl());
        }
        return menuProfile;
    }
}
