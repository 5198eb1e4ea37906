/*
 * Turns profile-service responses into the profile component's own types: the full Profile, the
 * email verification details and the list of approved pronoun names.
 * ProfileComponentDataProviderImpl fetches each response from the cache or the server and passes
 * it here. The two response converters reject a null response with CommonError.GENERAL and pass it
 * through CommonExceptionUtil.checkException before copying any fields. The class keeps no state,
 * so its static methods can be called in any order.
 */
package com.melnofen.android.bbstudent.profile;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.profile.data.EmailVerificationDetails;
import com.melnofen.android.profile.data.EmailVerificationStatus;
import com.melnofen.android.profile.data.FieldPermissions;
import com.melnofen.android.profile.data.Profile;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.profile.EmailVerificationResponse;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.PronounResult;
import com.melnofen.mobile.shared.model.profile.Pronouns;
import com.melnofen.mobile.shared.model.profile.bean.FieldPermissionsBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileDetailsBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfilePermissionsBean;
import com.melnofen.mobile.shared.model.profile.bean.PronunciationAudioBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class ProfileSDKUtil {

    /**
     * The bean fields are copied one by one into a new Profile. The institution bean only supplies
     * the school name and may be null.
     */
    public static Profile convertSDKProfileBeanToComponentProfile(ProfileResponse profileResponse, SharedInstitutionBean sharedInstitutionBean) throws CommonException {
        if(profileResponse==null){
            throw new CommonException(CommonError.GENERAL);
        }

        CommonExceptionUtil.checkException(profileResponse);
        ProfileBean profileBeanTool = profileResponse.getProfile();
        ProfileDetailsBean profileBeanDetail = profileResponse.getProfileDetailsBean();
        // Both beans are needed, so a response missing either one yields null rather than an
        // exception, and getProfile hands that null straight to its caller.
        if (profileBeanTool == null || profileBeanDetail == null) {
            return null;
        }
        Profile profile = new Profile();
        // Both id and studentId (set further down) take the detail bean's student id, not a
        // separate identifier.
        profile.setId(profileBeanDetail.getStudentId());
        profile.setUserName(profileBeanDetail.getUserName());
        // The initial is set from the tool bean's first name, while firstName itself comes from
        // the detail bean's given name below.
        profile.setInitial(profileBeanTool.getFirstName());

        // CourseSDKUtil builds the display name from the tool bean alone, separately from the
        // preferred display name copied further down.
        String nameOfUser = CourseSDKUtil.getDisplayName(profileBeanTool);
        profile.setName(nameOfUser);
        profile.setEmail(profileBeanDetail.getEmailAddress());

        //address
        profile.setStreet1(profileBeanDetail.getStreet1());
        profile.setStreet2(profileBeanDetail.getStreet2());
        profile.setCity(profileBeanDetail.getCity());
        profile.setState(profileBeanDetail.getState());
        profile.setCountry(profileBeanDetail.getCountry());
        profile.setZipCode(profileBeanDetail.getZipCode());

        // With no institution bean, the school stays unset.
        if(sharedInstitutionBean!=null){
            profile.setSchool(sharedInstitutionBean.getName());
        }

        profile.setFirstName(profileBeanDetail.getGivenName());
        profile.setLastName(profileBeanDetail.getFamilyName());

        profile.setAvatarUrl(profileBeanTool.getAvatarUrl());
        profile.setAvatarChangeable(profileBeanTool.isAvatarChangeable());

        PronunciationAudioBean audioBean = profileBeanDetail.getPronunciationAudio();
        profile.setPronunciation(profileBeanDetail.getPronunciation());
        profile.setAdditionalName(profileBeanDetail.getOtherName());
        profile.setDisPlayName(profileBeanDetail.getPreferredDisplayName());
        // The pronunciation URL is only set when an audio bean exists; otherwise it keeps the
        // Profile default.
        if (audioBean != null) {
            profile.setPronunciationUrl(audioBean.getPermanentUrl());
        }
        // Each flag is a case-insensitive match, so at most one of the three can be true. For
        // example, "given_name" sets only the first-name flag, an unknown value sets all three to
        // false, and a null value leaves them unset.
        String preferredDisplayName = profileBeanDetail.getPreferredDisplayName();
        if(preferredDisplayName!=null){
            profile.setDisplayFirstNameSelected(preferredDisplayName.equalsIgnoreCase("GIVEN_NAME"));
            profile.setDisplayAdditionNameSelected(preferredDisplayName.equalsIgnoreCase("OTHER_NAME"));
            profile.setDisplayBothSelected(preferredDisplayName.equalsIgnoreCase("BOTH"));
        }

        profile.setPronoun(profileBeanDetail.getPronouns());

        // The shown gender is the selected gender, but the defaulted flag reads the separate
        // gender field. It is true only when that field equals "UNKNOWN" in any case, and a null
        // field gives false.
        profile.setGender(profileBeanDetail.getSelectedGender());
        if(profileBeanDetail.getGender()!=null){
            profile.setGenderDefaulted(profileBeanDetail.getGender().equalsIgnoreCase("UNKNOWN"));
        }else{
            profile.setGenderDefaulted(false);
        }

        // The same rule is used for gender: the defaulted flag is true only for "UNKNOWN" in any
        // case, and a null education level gives false.
        if(profileBeanDetail.getEducationLevel()!=null){
            profile.setEducationLevelDefaulted(profileBeanDetail.getEducationLevel().equalsIgnoreCase("UNKNOWN"));
        }else{
            profile.setEducationLevelDefaulted(false);
        }


        profile.setPrefix(profileBeanDetail.getTitle());
        profile.setMiddleName(profileBeanDetail.getMiddleName());
        profile.setSuffix(profileBeanDetail.getSuffix());
        profile.setStudentId(profileBeanDetail.getStudentId());
        profile.setBirthday(profileBeanDetail.getBirthDate());
        profile.setSelectedDisplayName(profileBeanDetail.getSelectedDisplayName());
        profile.setEducationLevel(profileBeanDetail.getSelectedEducationLevel());
        profile.setWebsite(profileBeanDetail.getWebPage());
        profile.setMobilePhoneNumber(profileBeanDetail.getMobilePhone());
        profile.setBusinessPhoneNumber(profileBeanDetail.getBusinessPhone1());
        profile.setHomePhoneNumber(profileBeanDetail.getHomePhone1());
        profile.setFaxNumber(profileBeanDetail.getBusinessFax());
        profile.setCompany(profileBeanDetail.getCompany());
        profile.setJobTitle(profileBeanDetail.getJobTitle());
        profile.setDepartment(profileBeanDetail.getDepartment());
        profile.setAllowDisplayName(profileBeanDetail.isAllowDisplayName());
        profile.setAllowRequestOptions(profileBeanDetail.isAllowRequestPronouns());
        // Permissions are only built when both the permissions bean and its field permissions
        // exist; otherwise the profile gets no FieldPermissions. Each Pair holds a field's flag
        // first and its hide flag second.
        if(profileBeanDetail.getPermissions()!=null && profileBeanDetail.getPermissions().getFieldPermissions()!=null){
            ProfilePermissionsBean permissions = profileBeanDetail.getPermissions();
            FieldPermissionsBean fs = profileBeanDetail.getPermissions().getFieldPermissions();
            FieldPermissions f =new FieldPermissions();
            f.setZipCode(new Pair<>(fs.isZipCode(),fs.isZipCodeHide()));
            f.setCountry(new Pair<>(fs.isCountry(),fs.isCountryHide()));
            f.setGender(new Pair<>(fs.isGender(),fs.isGenderHide()));
            f.setCity(new Pair<>(fs.isCity(),fs.isCityHide()));
            f.setJobTitle(new Pair<>(fs.isJobTitle(),fs.isJobTitleHide()));
            f.setTitle(new Pair<>(fs.isTitle(),fs.isTitleHide()));
            f.setSuffix(new Pair<>(fs.isSuffix(),fs.isSuffixHide()));
            f.setStudentId(new Pair<>(fs.isStudentId(),fs.isStudentIdHide()));
            f.setEmailAddress(new Pair<>(fs.isEmailAddress(),fs.isEmailAddressHide()));
            // Password is the only entry read from the permissions bean instead of the field
            // permissions, and both halves of its pair use isEditPassword.
            f.setPassword(new Pair<>(permissions.isEditPassword(),permissions.isEditPassword()));
            f.setBusinessPhone1(new Pair<>(fs.isBusinessPhone1(),fs.isBusinessPhone1Hide()));
            f.setInstitutionEmail(new Pair<>(fs.isInstitutionEmail(),fs.isInstitutionEmailHide()));
            f.setEducationLevel(new Pair<>(fs.isEducationLevel(),fs.isEducationLevelHide()));
            f.setFamilyName(new Pair<>(fs.isFamilyName(),fs.isFamilyNameHide()));
            f.setCompany(new Pair<>(fs.isCompany(),fs.isCompanyHide()));
            f.setStreet1(new Pair<>(fs.isStreet1(),fs.isStreet1Hide()));
            f.setStreet2(new Pair<>(fs.isStreet2(),fs.isStreet2Hide()));
            f.setState(new Pair<>(fs.isState(),fs.isStateHide()));
            f.setDepartment(new Pair<>(fs.isDepartment(),fs.isDepartmentHide()));
            f.setPronunciation(new Pair<>(fs.isPronunciation(),fs.isPronunciationHide()));
            f.setGivenName(new Pair<>(fs.isGivenName(),fs.isGivenNameHide()));
            f.setWebPage(new Pair<>(fs.isWebPage(),fs.isWebPageHide()));
            f.setHomePhone1(new Pair<>(fs.isHomePhone1(),fs.isHomePhone1Hide()));
            f.setPronunciationAudio(new Pair<>(fs.isPronunciationAudio(),fs.isPronunciationAudioHide()));
            f.setUserName(new Pair<>(fs.isUserName(),fs.isUserNameHide()));
            f.setBirthDate(new Pair<>(fs.isBirthDate(),fs.isBirthDateHide()));
            f.setMobilePhone(new Pair<>(fs.isMobilePhone(),fs.isMobilePhoneHide()));
            f.setMiddleName(new Pair<>(fs.isMiddleName(),fs.isMiddleNameHide()));
            f.setOtherName(new Pair<>(fs.isOtherName(),fs.isOtherNameHide()));
            f.setPronouns(new Pair<>(fs.isPronouns(),fs.isPronounsHide()));
            f.setBusinessFax(new Pair<>(fs.isBusinessFax(),fs.isBusinessFaxHide()));
            profile.setFieldPermissions(f);
        }
        // updateProfileInformation sends these values back unchanged, so a profile loaded here
        // carries the uuid, system role and last-modified value the update request needs.
        profile.setVisibilityScope(profileBeanDetail.getVisibilityScope());
        profile.setLandingPage(profileBeanDetail.getLandingPage());
        profile.setLastModifiedAt(profileBeanDetail.getLastModifiedAt());
        profile.setUuid(profileBeanDetail.getUuid());
        profile.setSystemRole(profileBeanDetail.getSystemRole());
        profile.setSystemRoleIdentifier(profileBeanDetail.getSystemRoleIdentifier());
        return profile;
    }

    /**
     * A null response throws, but a response with no details yields an empty
     * EmailVerificationDetails with every field unset, not null. The caller's fromCache flag only
     * decides where the response came from.
     */
    public static EmailVerificationDetails convertSdkResponseToEmailVerificationDetails(EmailVerificationResponse response) throws CommonException {
        if(response == null) {
            throw new CommonException(CommonError.GENERAL);
        }
        CommonExceptionUtil.checkException(response);

        EmailVerificationDetails emailVerificationDetails = new EmailVerificationDetails();
        com.melnofen.mobile.shared.model.profile.EmailVerificationDetails details = response.GetEmailVerificationDetails();
        if(details == null) {
            Logr.debug("ProfileSDKUtil", "Email verification details are null");
            return emailVerificationDetails ;
        }
        CommonExceptionUtil.checkException(response);
        // fromName maps the server's status string to the component's enum by name.
        emailVerificationDetails.setStatus(EmailVerificationStatus.Companion.fromName(details.GetStatus()));
        emailVerificationDetails.setNewEmailAddress(details.GetNewEmailAddress());
        emailVerificationDetails.setExpirationDate(details.GetExpirationDate());

        // The debug line logs the converted object's string form.
        Logr.debug("ProfileSDKUtil", "Email verification details - " + emailVerificationDetails);
        return emailVerificationDetails;
    }

    /**
     * A name is kept only when its status, after upper-casing and trimming, equals "APPROVED". For
     * example, " approved " is kept, while "PENDING", the status updatePronounRequest sends, is
     * dropped. An empty results list gives an empty list, and a null result, results list or
     * status throws a NullPointerException.
     */
    public static List<String> getPronounList(Pronouns result) {
        List<String> profileSelectedPronounNames = new ArrayList<>();
        for (PronounResult x : result.getResults()) {
            if ("APPROVED".equals(x.GetStatus().toUpperCase().trim())) {
                profileSelectedPronounNames.add(x.GetName());
            }
        }
        return profileSelectedPronounNames;
    }

}
