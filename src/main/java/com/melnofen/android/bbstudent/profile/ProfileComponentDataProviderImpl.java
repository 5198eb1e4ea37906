package com.melnofen.android.bbstudent.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.application.TosConfiguration;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.profile.ProfileDataProvider;
import com.melnofen.android.profile.data.EmailVerificationDetails;
import com.melnofen.android.profile.data.PasswordValidationModel;
import com.melnofen.android.profile.data.Profile;
import com.melnofen.android.profile.password.exception.PasswordErrorCode;
import com.melnofen.android.profile.password.exception.PasswordMismatchException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.profile.EmailVerificationResponse;
import com.melnofen.mobile.shared.model.profile.PasswordSettings;
import com.melnofen.mobile.shared.model.profile.ProfilePassword;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.ProfileUpdateFields;
import com.melnofen.mobile.shared.model.profile.PronounRequest;
import com.melnofen.mobile.shared.model.profile.Pronouns;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.util.List;

/**
 * Adapts BBProfileService responses to profile component types. Most reads choose between cached
 * and refreshed data by fromCache, and service error codes become CommonException.
 */
public class ProfileComponentDataProviderImpl implements ProfileDataProvider {

    /**
     * Looked up once when the provider is created and shared by all calls.
     */
    public final BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);

    @Override
    public boolean changeAvatar(@NonNull String bioAsString, @NonNull String avatarType) {
        SharedBaseResponse response= profileService.changeAvatar(bioAsString,avatarType);
        // Failures are reported as false, not thrown; success means convert found no error in the
        // response.
        return CommonExceptionUtil.convert(response) == null;
    }

    /**
     * Get email verification and reset details
     *
     * @param fromCache If true, this method returns information from cache;
     *                  If false, this method returns up-to-date information by making api calls to server.
     * @return           Email verification and reset details
     * @throws CommonException contains http code and message from server if something goes wrong
     */
    @Override
    @Nullable
    public EmailVerificationDetails getEmailVerificationDetails(boolean fromCache) throws CommonException {
        // fromCache selects the cached value with no server call. A null response from either path
        // makes the converter throw CommonError.GENERAL.
        EmailVerificationResponse resp = fromCache ? profileService.cachedEmailVerification() : profileService.getEmailVerification();
        return ProfileSDKUtil.convertSdkResponseToEmailVerificationDetails(resp);
    }

    @Override
    public boolean getEmailVerificationFlagAvailabilityStatus() {
        // Reads the feature list flag only; no server call is made.
        return BbFeatureListManager.isEmailVerificationEnabled();
    }

    @Override
    public String getEmbeddedTosVersion() {
        return String.valueOf(TosConfiguration.getEmbeddedTosVersion());
    }

    @Override
    public PasswordValidationModel getPasswordSettings(boolean fromCache) throws CommonException {
        PasswordSettings response = null;
        if(fromCache){
            // Both branches pass the same Ultra flag; only the cache choice differs.
            response =profileService.cachePasswordSettings(BbFeatureListManager.isUltraEnabledInstance());
        }else{
            response =profileService.refreshPasswordSettings(BbFeatureListManager.isUltraEnabledInstance());
        }

        // A missing response gives null rather than an exception.
        if (response == null) {
            return null;
        }
        // The raw error code is mapped to a response code first; a non-null CommonError means
        // nothing is built from this response.
        CommonError error = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(response.GetErrorCode()), true);
        if (error != null) {
            throw CommonExceptionUtil.buildCommonException(error);
        }

        PasswordValidationModel model = new PasswordValidationModel();
        // Integer.MAX_VALUE in a length field is replaced by a fixed default: 8 for the minimum,
        // 32 for the maximum. A reported 12 passes through unchanged.
        model.setPasswordLength(response.GetPasswordLength() == Integer.MAX_VALUE ? 8 : response.GetPasswordLength());
        model.setPasswordMaxLength(response.GetPasswordMaxLength() == Integer.MAX_VALUE ? 32 : response.GetPasswordMaxLength());
        model.setNumericRequired(response.GetNumericRequired());
        model.setUppercaseRequired(response.GetUppercaseRequired());
        model.setLowercaseRequired(response.GetLowercaseRequired());
        model.setSpecialCharsRequired(response.GetSpecialCharsRequired());

        return model;
    }

    @Override
    public Profile getProfile(boolean fromCache) throws CommonException {
        // The school is read on every call, including cached ones, because the converter copies
        // its name into the profile when one is known.
        BBSharedCredentialService authService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        SharedInstitutionBean sharedInstitutionBean = authService.getMySchool();
        // The refresh path always passes true; fromCache only reads the stored profile.
        ProfileResponse profileResponse= fromCache?profileService.getMyProfile():profileService.refreshMyProfile(true);
        // Throws on a null or failed response, and returns null when either profile bean is
        // absent.
        return ProfileSDKUtil.convertSDKProfileBeanToComponentProfile(profileResponse,sharedInstitutionBean);
    }

    @Override
    @Nullable
    public List<String> getPronounList(boolean fromCache) {
        Pronouns result = fromCache?profileService.cachePronouns():profileService.refreshPronouns();
        return ProfileSDKUtil.getPronounList(result);
    }

    /**
     * Delete pronunciation audio from server
     *
     * @return Indicate whether pronunciation audio is successfully deleted
     * @throws CommonException contains http code and message from server if something goes wrong
     */
    @Override
    public Boolean removePronunciationAudio() throws CommonException {
        // Only the pronunciation audio is removed, chosen by the PRONUNCIATION_AUDIO type value.
        SharedBaseResponse resp = ServiceManager.getInstance().get(BBProfileService.class)
                .removeAvatarPronunciation(SharedConst.RemoveProfileType.PRONUNCIATION_AUDIO.value());
        // Errors are thrown here; a status other than 200 that passes the check yields false.
        CommonExceptionUtil.checkException(resp, true);
        return resp.GetOriginalHttpStatusCode() == 200;
    }

    /**
     * Update password for current user.
     *
     *
     * @param oldPassword old password
     * @param newPassword new password
     * @return a Boolean value indicating whether the password has been updated successfully
     * @throws CommonException contains http code and message from server if something goes wrong
     * @throws PasswordMismatchException  if old password mismatch
     */
    @Override
    @Nullable
    public Boolean updatePassword(@NonNull String oldPassword, @NonNull String newPassword) throws CommonException, PasswordMismatchException {
        ProfilePassword bean = new ProfilePassword();
        bean.SetInputOldPassword(oldPassword);
        bean.SetPassword(newPassword);
        SharedBaseResponse resp = profileService.updatePassword(bean);
        // The password-incorrect code is tested first, so a wrong old password always surfaces as
        // PASSWORD_MISMATCH before any server message is looked at.
        if (ResponseUtil.toResponseCode(resp.GetErrorCode()) == SharedConst.ResponseCode.ResponseCodePasswordIncorrect) {
            throw new PasswordMismatchException(PasswordErrorCode.PASSWORD_MISMATCH, null);
        } else if (resp.GetOriginalHttpStatusCode() != 401) {
            // Any non-empty error message on a non-401 response is thrown as PASSWORD_ERROR_MSG
            // before the generic check runs.
            if (!StringUtil.isEmpty(resp.GetErrorMessage())) {
                // The server message is flattened for display: brackets are dropped and commas
                // become line breaks, so "[Too short,Needs a digit]" becomes "Too short\nNeeds a
                // digit".
                String replace = resp.GetErrorMessage().replace("[", "");
                replace = replace.replace("]", "");
                replace = replace.replace(",", "\n");
                throw new PasswordMismatchException(PasswordErrorCode.PASSWORD_ERROR_MSG, replace);
            }
        }

        // Reached when no password exception was thrown; any remaining error becomes a
        // CommonException.
        CommonExceptionUtil.checkException(resp);
        return resp.GetOriginalHttpStatusCode() == 200;
    }

    /**
     * Update profile information.
     * @param profile the profile whose fields are sent to the server
     * @return a Boolean value indicating whether the profile has been updated successfully
     * @throws CommonException contains http code and message from server if something goes wrong
     */
    @Override
    @Nullable
    public Boolean updateProfileInformation(@Nullable Profile profile) throws CommonException {
        // The request is built from every field of the given profile, including the lastModifiedAt
        // and uuid read with it, not only edited fields.
        ProfileUpdateFields info =new ProfileUpdateFields();
        info.SetSelectedGender(profile.getGender());
        info.SetSelectedEducationLevel(profile.getEducationLevel());
        info.SetCity(profile.getCity());
        info.SetGivenName(profile.getFirstName());
        info.SetFamilyName(profile.getLastName());
        info.SetEmailAddress(profile.getEmail());
        info.SetPronunciation(profile.getPronunciation());
        info.SetVisibilityScope(profile.getVisibilityScope());
        info.SetLandingPage(profile.getLandingPage());
        info.SetGivenName(profile.getFirstName());
        info.SetLastModifiedAt(profile.getLastModifiedAt());
        info.SetEmailAddress(profile.getEmail());
        info.SetSelectedEducationLevel(profile.getEducationLevel());
        info.SetSuffix(profile.getSuffix());
        info.SetMiddleName(profile.getMiddleName());
        info.SetFamilyName(profile.getLastName());
        info.SetOtherName(profile.getAdditionalName());
        info.SetPreferredDisplayName(profile.getDisPlayName());
        info.SetUuid(profile.getUuid());
        info.SetSystemRole(profile.getSystemRole());
        info.SetSystemRoleIdentifier(profile.getSystemRoleIdentifier());
        info.SetPronouns(profile.getPronoun());
        info.SetBirthDate(profile.getBirthday());
        info.SetPronunciation(profile.getPronunciation());
        info.SetJobTitle(profile.getJobTitle());
        info.SetDepartment(profile.getDepartment());
        info.SetMobilePhone(profile.getMobilePhoneNumber());
        info.SetBusinessPhone1(profile.getBusinessPhoneNumber());
        info.SetHomePhone1(profile.getHomePhoneNumber());
        info.SetBusinessFax(profile.getFaxNumber());
        info.SetWebPage(profile.getWebsite());
        info.SetId(profile.getId());
        info.SetTitle(profile.getPrefix());
        info.SetUserName(profile.getUserName());
        info.SetStudentId(profile.getStudentId());
        info.SetStreet1(profile.getStreet1());
        info.SetStreet2(profile.getStreet2());
        info.SetCity(profile.getCity());
        info.SetState(profile.getState());
        info.SetZipCode(profile.getZipCode());
        info.SetCountry(profile.getCountry());
        info.SetCompany(profile.getCompany());
        info.SetSelectedDisplayName(profile.getSelectedDisplayName());

        SharedBaseResponse resp= profileService.updateProfile(info);
        CommonExceptionUtil.checkException(resp);
        // Only 200 counts as success; error statuses are thrown by the check above.
        return resp.GetOriginalHttpStatusCode()==200;
    }

    /**
     * Request add a new pronoun
     *
     * @param profileSelectedPronouns a string indicate profileSelectedPronouns
     * @return a Boolean value representing if request is accepted.
     * @throws CommonException contains http code and message from server if something goes wrong
     */
    @Override
    @Nullable
    public Boolean updatePronounRequest(@NonNull String profileSelectedPronouns) throws CommonException {
        PronounRequest req = new PronounRequest();
        req.SetName(profileSelectedPronouns);
        // New pronoun requests are always sent with status PENDING.
        req.SetStatus("PENDING");
        SharedBaseResponse resp = profileService.updatePronouns(req);
        // The refresh runs before the error check, so it happens whether or not the request
        // succeeded; its result is discarded.
        profileService.refreshPronouns().getResults();
        CommonExceptionUtil.checkException(resp);
        // 202 Accepted counts as success as well as 200.
        return (resp.GetOriginalHttpStatusCode() == 200 || resp.GetOriginalHttpStatusCode()==202);
    }

    /**
     * Same call and result rules as uploadPronunciationAudio; this one is not an interface
     * override.
     */
    public Boolean uploadPronunciation(String type, String fileAsString) throws CommonException {
        SharedBaseResponse sharedBaseResponse = profileService.uploadPronunciation(type, fileAsString);
        CommonExceptionUtil.checkException(sharedBaseResponse);
        return sharedBaseResponse.GetOriginalHttpStatusCode() == 200;
    }

    /**
     * upload voice pronunciation
     *
     * @param type          The value field.
     * @param fileAsString The audio data as a string.
     * @return Indicate whether audio is successfully uploaded
     * @throws CommonException contains http code and message from server if something goes wrong
     */
    @Override
    @Nullable
    public Boolean uploadPronunciationAudio(@Nullable String type, @Nullable String fileAsString) throws CommonException {
        SharedBaseResponse response = profileService.uploadPronunciation(type, fileAsString);
        CommonExceptionUtil.checkException(response);
        return response.GetOriginalHttpStatusCode() == 200;
    }

}
