/*
 * Bridges the native profile service to Java. Each public method forwards its arguments unchanged
 * to a private native method of the same C++ class and returns the native smart-pointer reply as a
 * Java object. None of them checks for null or converts anything on the Java side. The calls cover
 * the user's profile, password settings and update, session inactivity time, email verification,
 * avatar, pronouns and pronunciation audio. Several data sets come in pairs, one method named
 * refresh, load or get and another named cache or cached.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.EmailVerificationResponse;
import com.melnofen.mobile.shared.model.profile.PasswordSettings;
import com.melnofen.mobile.shared.model.profile.ProfilePassword;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.ProfileUpdateFields;
import com.melnofen.mobile.shared.model.profile.PronounRequest;
import com.melnofen.mobile.shared.model.profile.Pronouns;
import com.melnofen.mobile.shared.model.profile.SessionTimeInActive;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/ProfileService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("ProfileService")
public class BBProfileService extends Pointer {

    public BBProfileService() { allocate(); }
    public BBProfileService(Pointer p) { super(p); }
    /**
     * allocate is private here, so the only way to create a new native service is the no-argument
     * constructor.
     */
    private native void allocate();
    public ProfileResponse getMyProfile(){
        return GetMyProfile();
    }
    /**
     * forceRefresh is passed straight to the native call; this class does not read it.
     */
    public ProfileResponse refreshMyProfile(boolean forceRefresh) {
        return RefreshMyProfile(forceRefresh);
    }
    /**
     * params goes to native code as a smart pointer of ProfileUpdateFields. Unlike the bean-taking
     * methods of the other services, it is not checked for null first.
     */
    public SharedBaseResponse updateProfile(ProfileUpdateFields params){
        return UpdateProfile(params);
    }
    public PasswordSettings refreshPasswordSettings(boolean forceRefresh){
        return RefreshPasswordSettings(forceRefresh);
    }
    /**
     * Takes the same forceRefresh flag as refreshPasswordSettings and passes it through unchanged.
     */
    public PasswordSettings cachePasswordSettings(boolean forceRefresh){
        return CachePasswordSettings(forceRefresh);
    }
    /**
     * The ProfilePassword object is handed over as is; this class builds no request and checks
     * nothing.
     */
    public SharedBaseResponse updatePassword(ProfilePassword params){
        return UpdatePassword(params);
    }
    /**
     * Paired with cacheTimeSessionInactive, which takes no flag; both return the same
     * SessionTimeInActive type.
     */
    public SessionTimeInActive loadTimeSessionInactive(boolean forceRefresh){
        return LoadTimeSessionInactive(forceRefresh);
    }
    public SessionTimeInActive cacheTimeSessionInactive(){
        return CacheTimeSessionInactive();
    }
    public EmailVerificationResponse getEmailVerification(){
        return GetEmailVerification();
    }
    public EmailVerificationResponse cachedEmailVerification(){
        return CachedEmailVerification();
    }
    /**
     * imagePath and blackboardId reach ChangeAvatar by position, in the order received.
     */
    public ProfileResponse changeAvatar(String imagePath, String blackboardId){
        return ChangeAvatar(imagePath, blackboardId);
    }
    public ProfileResponse getEditAvatarPermission(){
        return GetEditAvatarPermission();
    }
    /**
     * Both avatar-permission calls return a ProfileResponse, the same type returned by the profile
     * lookups.
     */
    public ProfileResponse refreshEditAvatarPermission(boolean forceRefresh){
        return RefreshEditAvatarPermission(forceRefresh);
    }
    /**
     * Unlike most refresh methods here, this one takes no forceRefresh flag.
     */
    public Pronouns refreshPronouns(){
        return RefreshPronouns();
    }
    public Pronouns cachePronouns(){
        return CachePronouns();
    }
    public SharedBaseResponse keepSessionActive(){
        return KeepSessionActive();
    }
    /**
     * The request goes to native code as a smart pointer of PronounRequest, as the annotation on
     * UpdatePronouns states.
     */
    public SharedBaseResponse updatePronouns(PronounRequest request){
        return UpdatePronouns(request);
    }
    /**
     * Both the file path and the user id are passed as strings, exactly as given.
     */
    public SharedBaseResponse uploadPronunciation(String audioFilePath, String userId){
        return UploadPronunciation(audioFilePath, userId);
    }
    /**
     * userId is an int here, while uploadPronunciation takes it as a String; the native
     * declarations set these types.
     */
    public SharedBaseResponse removeAvatarPronunciation(int userId){
        return RemoveAvatarPronunciation(userId);
    }


    /**
     * Each annotation names the C++ type held in the reply's smart pointer. For calls that take
     * objects, it also names the parameter type.
     */
    @SmartPtr (retType = "BBMobileSDK::ProfileResponse")
    private native ProfileResponse GetMyProfile();
    @SmartPtr (retType = "BBMobileSDK::ProfileResponse")
    private native ProfileResponse RefreshMyProfile(boolean forceRefresh);
    @SmartPtr (paramType = "BBMobileSDK::ProfileUpdateFields", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateProfile(ProfileUpdateFields profileUpdateFields);
    @SmartPtr (retType = "BBMobileSDK::PasswordSettings")
    private native PasswordSettings RefreshPasswordSettings(boolean forceRefresh);
    @SmartPtr (retType = "BBMobileSDK::PasswordSettings")
    private native PasswordSettings CachePasswordSettings(boolean forceRefresh);
    @SmartPtr (paramType = "BBMobileSDK::ProfilePassword", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdatePassword(ProfilePassword profilePassword);
    @SmartPtr (retType = "BBMobileSDK::SessionTimeInActive")
    private native SessionTimeInActive LoadTimeSessionInactive(boolean forceRefresh);
    @SmartPtr (retType = "BBMobileSDK::SessionTimeInActive")
    private native SessionTimeInActive CacheTimeSessionInactive();
    @SmartPtr (retType = "BBMobileSDK::EmailVerificationResponse")
    private native EmailVerificationResponse GetEmailVerification();
    @SmartPtr (retType = "BBMobileSDK::EmailVerificationResponse")
    private native EmailVerificationResponse CachedEmailVerification();
    @SmartPtr (retType = "BBMobileSDK::ProfileResponse")
    private native ProfileResponse ChangeAvatar(String userUuid, String imagePath);
    @SmartPtr (retType = "BBMobileSDK::ProfileResponse")
    private native ProfileResponse GetEditAvatarPermission();
    @SmartPtr (retType = "BBMobileSDK::ProfileResponse")
    private native ProfileResponse RefreshEditAvatarPermission(boolean forceRefresh);
    @SmartPtr (retType = "BBMobileSDK::Pronouns")
    private native Pronouns RefreshPronouns();
    @SmartPtr (retType = "BBMobileSDK::Pronouns")
    private native Pronouns CachePronouns();
    @SmartPtr (retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse KeepSessionActive();
    @SmartPtr (paramType = "BBMobileSDK::PronounRequest", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdatePronouns(PronounRequest request);
    /**
     * Plain String and int arguments need no paramType; only the object arguments above carry one.
     */
    @SmartPtr (retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UploadPronunciation(String audioFilePath, String userId);
    @SmartPtr (retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse RemoveAvatarPronunciation(int userId);

}
