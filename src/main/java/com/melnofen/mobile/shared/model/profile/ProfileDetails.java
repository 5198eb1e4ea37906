/*
 * Exposes a native BBMobileSDK::ProfileDetails object to Java through JavaCPP. Every read or write
 * of a profile field is a call into the BlackboardMobile library, and no field value is kept on
 * the Java side. Scalar fields map one-to-one onto native getters and setters, and std::string
 * values are converted to and from Java strings on each call. Each list field is returned as one
 * native pointer that spans a whole vector. The lowercase helpers expand that pointer into an
 * ArrayList of per-element wrappers, or pack an ArrayList into a new native array before passing
 * it to the uppercase setter.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The user profile.
 */
@Name("ProfileDetails")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/ProfilePermissions.h", "shared/model/profile/PhoneNumberType.h", "shared/model/profile/GenderType.h", "shared/model/profile/Avatar.h", "shared/model/profile/PronunciationAudio.h", "shared/model/profile/DisplayNameSetting.h", "shared/model/profile/EducationLevelType.h", "shared/model/profile/ProfileDetails.h"}, link = "BlackboardMobile")
public class ProfileDetails extends Pointer {
    // Creates a new native ProfileDetails through allocate() and stores its address in this
    // wrapper.
    public ProfileDetails() {
        allocate();
    }

    // Wraps the native address already held by p instead of allocating a new object.
    public ProfileDetails(Pointer p) {
        super(p);
    }

    // Allocates a contiguous native array of n ProfileDetails objects and gives this wrapper a
    // capacity of n.
    public ProfileDetails(int n) {
        allocateArray(n);
    }

    // Called only from the no-argument constructor; the generated native code stores the new
    // object's address in this wrapper.
    private native void allocate();

    private native void allocateArray(int n);

    public native boolean GetAllowDisplayName();
    public native void SetAllowDisplayName(boolean value);

    // The avatar is held natively through a BBMobileSDK::Avatar smart pointer. The annotations
    // tell JavaCPP to unwrap that pointer on return and to wrap the Java object's pointer when
    // setting.
    public native @SmartPtr(retType = "BBMobileSDK::Avatar") Avatar GetAvatar();
    @SmartPtr(paramType = "BBMobileSDK::Avatar")
    public native void SetAvatar(Avatar avatar);

    // @StdString converts between std::string and Java String on every call, so each get returns a
    // newly built String.
    public native @StdString String GetAvatarUrl();
    public native void SetAvatarUrl(@StdString String value);

    public native @StdString String GetBirthDate();
    public native void SetBirthDate(@StdString String value);

    public native @StdString String GetBusinessFax();
    public native void SetBusinessFax(@StdString String value);

    public native @StdString String GetBusinessPhone1();
    public native void SetBusinessPhone1(@StdString String value);

    public native @StdString String GetCity();
    public native void SetCity(@StdString String city);

    public native @StdString String GetCompany();
    public native void SetCompany(@StdString String value);

    public native @StdString String GetCountry();
    public native void SetCountry(@StdString String value);

    public native @StdString String GetDepartment();
    public native void SetDepartment(@StdString String value);

    public native @StdString String GetEducationLevel();
    public native void SetEducationLevel(@StdString String value);

    public native @StdString String GetEmailAddress();
    public native void SetEmailAddress(@StdString String value);

    public native @StdString String GetFamilyName();
    public native void SetFamilyName(@StdString String value);

    public native @StdString String GetGender();
    public native void SetGender(@StdString String value);

    public native @StdString String GetGivenName();
    public native void SetGivenName(@StdString String value);

    public native @StdString String GetHomePhone1();
    public native void SetHomePhone1(@StdString String value);

    public native @StdString String GetId();
    public native void SetId(@StdString String value);

    // Returns a single StringWrapper pointer over the whole native role vector, with capacity
    // equal to the vector's size. getInsRoles and setInsRoles below convert it to and from lists.
    public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetInsRoles();
    public native void SetInsRoles(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper value);

    public native @StdString String GetJobTitle();
    public native void SetJobTitle(@StdString String value);

    public native @StdString String GetLandingPage();
    public native void SetLandingPage(@StdString String value);

    public native @StdString String GetLastModifiedAt();
    public native void SetLastModifiedAt(@StdString String value);

    public native @StdString String GetLocale();
    public native void SetLocale(@StdString String value);

    public native @StdString String GetMiddleName();
    public native void SetMiddleName(@StdString String value);

    public native @StdString String GetMobilePhone();
    public native void SetMobilePhone(@StdString String value);

    public native @StdString String GetOtherName();
    public native void SetOtherName(@StdString String value);

    public native boolean GetPasswordExpired();
    public native void SetPasswordExpired(boolean value);

    // The permissions object is held through a BBMobileSDK::ProfilePermissions smart pointer, the
    // same way as the avatar.
    public native @SmartPtr(retType = "BBMobileSDK::ProfilePermissions") ProfilePermissions GetPermissions();
    @SmartPtr(paramType = "BBMobileSDK::ProfilePermissions")
    public native void SetPermissions(ProfilePermissions value);

    public native @StdString String GetPreferredDisplayName();
    public native void SetPreferredDisplayName(@StdString String value);

    public native @StdString String GetPronouns();
    public native void SetPronouns(@StdString String pronouns);

    public native boolean GetAllowRequestPronouns();
    public native void SetAllowRequestPronouns(boolean value);

    public native @StdString String GetPronunciation();
    public native void SetPronunciation(@StdString String value);

    public native @SmartPtr(retType = "BBMobileSDK::PronunciationAudio") PronunciationAudio GetPronunciationAudio();
    @SmartPtr(paramType = "BBMobileSDK::PronunciationAudio")
    public native void SetPronunciationAudio(PronunciationAudio value);

    public native @StdString String GetStreet1();
    public native void SetStreet1(@StdString String value);

    public native @StdString String GetStreet2();
    public native void SetStreet2(@StdString String value);

    public native @StdString String GetState();
    public native void SetState(@StdString String value);

    public native @StdString String GetStudentId();
    public native void SetStudentId(@StdString String value);

    public native @StdString String GetSuffix();
    public native void SetSuffix(@StdString String value);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String value);

    public native @StdString String GetUuid();
    public native void SetUuid(@StdString String value);

    public native @StdString String GetUserName();
    public native void SetUserName(@StdString String value);

    public native @StdString String GetSystemRole();
    public native void SetSystemRole(@StdString String systemRole);

    // Builds a Java list from the native vector. p.capacity() is the element count set by the
    // vector adapter, and position(i) moves p to slot i before a DisplayNameSetting wrapper is
    // created from it, so each entry refers to one native element. A null pointer yields an empty
    // list, never null. For example, a vector of 3 settings gives capacity 3 and wrappers at
    // positions 0, 1 and 2, and p is left at position 2.
    public ArrayList<com.melnofen.mobile.shared.model.profile.DisplayNameSetting> getDisplayNameSetting() {
        Pointer p = GetDisplayNameSetting();
        ArrayList<DisplayNameSetting> list = new ArrayList<com.melnofen.mobile.shared.model.profile.DisplayNameSetting>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                list.add(new com.melnofen.mobile.shared.model.profile.DisplayNameSetting(p.position(i)));
            }
        }
        return list;
    }
    // Raw vector accessor behind getDisplayNameSetting; the returned object spans all elements
    // rather than holding one setting.
    public native @Adapter("VectorAdapter<BBMobileSDK::DisplayNameSetting>") DisplayNameSetting GetDisplayNameSetting();
    // Allocates a native array sized to arg, passes the Java elements to AddList, then stores the
    // array through the native setter. A null arg throws NullPointerException at arg.size(), and
    // an empty list goes through the same steps with size 0.
    public void setDisplayNameSetting(ArrayList<com.melnofen.mobile.shared.model.profile.DisplayNameSetting> arg) {
        DisplayNameSetting obj = new DisplayNameSetting(arg.size());
        obj.AddList(arg);
        SetDisplayNameSetting(obj);
    }
    public native void SetDisplayNameSetting(@Adapter("VectorAdapter<BBMobileSDK::DisplayNameSetting>") DisplayNameSetting value);

    public native int GetSelectedDisplayName();
    public native void SetSelectedDisplayName(int value);

    // Same expansion as getDisplayNameSetting: one PhoneNumberType wrapper per slot from 0 to
    // capacity minus one, and an empty list when the native side returns null.
    public ArrayList<com.melnofen.mobile.shared.model.profile.PhoneNumberType> getPhoneNumberType() {
        Pointer p = GetPhoneNumberType();
        ArrayList<PhoneNumberType> list = new ArrayList<com.melnofen.mobile.shared.model.profile.PhoneNumberType>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                list.add(new com.melnofen.mobile.shared.model.profile.PhoneNumberType(p.position(i)));
            }
        }
        return list;
    }
    public native @Adapter("VectorAdapter<BBMobileSDK::PhoneNumberType>") PhoneNumberType GetPhoneNumberType();
    // Sizes a native PhoneNumberType array to arg, fills it through AddList and stores it; a null
    // arg fails at arg.size().
    public void setPhoneNumberType(ArrayList<com.melnofen.mobile.shared.model.profile.PhoneNumberType> arg) {
        PhoneNumberType obj = new PhoneNumberType(arg.size());
        obj.AddList(arg);
        SetPhoneNumberType(obj);
    }
    public native void SetPhoneNumberType(@Adapter("VectorAdapter<BBMobileSDK::PhoneNumberType>") PhoneNumberType value);

    public native boolean GetShowWorkInfo();
    public native void SetShowWorkInfo(boolean value);
    public native boolean GetShowAddContactInfo();
    public native void SetShowAddContactInfo(boolean value);
    public native boolean GetShowAddressInfo();
    public native void SetShowAddressInfo(boolean value);
    public native boolean GetShowEmailInfo();
    public native void SetShowEmailInfo(boolean value);
    public native int GetUltraUiLandingPage();
    public native void SetUltraUiLandingPage(int ultraUiLandingPage);

    public native @StdString String GetWebPage();
    public native void SetWebPage(@StdString String value);

    // Expands the native gender-type vector into one wrapper per slot; a null result gives an
    // empty list.
    public ArrayList<com.melnofen.mobile.shared.model.profile.GenderType> getGenderType() {
        Pointer p = GetGenderType();
        ArrayList<GenderType> list = new ArrayList<com.melnofen.mobile.shared.model.profile.GenderType>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                list.add(new com.melnofen.mobile.shared.model.profile.GenderType(p.position(i)));
            }
        }
        return list;
    }
    public native @Adapter("VectorAdapter<BBMobileSDK::GenderType>") GenderType GetGenderType();
    // Packs the gender types into a native array of arg.size() through AddList before the native
    // setter stores it.
    public void setGenderType(ArrayList<com.melnofen.mobile.shared.model.profile.GenderType> arg) {
        GenderType obj = new GenderType(arg.size());
        obj.AddList(arg);
        SetGenderType(obj);
    }
    public native void SetGenderType(@Adapter("VectorAdapter<BBMobileSDK::GenderType>") GenderType value);

    public native int GetSelectedGender();
    public native void SetSelectedGender(int value);

    public native @StdString String GetZipCode();
    public native void SetZipCode(@StdString String value);

    public native boolean GetAvatarChangeable();
    public native void SetAvatarChangeable(boolean avatarChangeable);

    // Expands the native education-level vector into one wrapper per slot; a null result gives an
    // empty list.
    public ArrayList<com.melnofen.mobile.shared.model.profile.EducationLevelType> getEducationLevelType() {
        Pointer p = GetEducationLevelType();
        ArrayList<EducationLevelType> list = new ArrayList<com.melnofen.mobile.shared.model.profile.EducationLevelType>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                list.add(new com.melnofen.mobile.shared.model.profile.EducationLevelType(p.position(i)));
            }
        }
        return list;
    }
    public native @Adapter("VectorAdapter<BBMobileSDK::EducationLevelType>") EducationLevelType GetEducationLevelType();
    // Packs the education levels into a native array of arg.size() through AddList before the
    // native setter stores it.
    public void setEducationLevelType(ArrayList<com.melnofen.mobile.shared.model.profile.EducationLevelType> arg) {
        EducationLevelType obj = new EducationLevelType(arg.size());
        obj.AddList(arg);
        SetEducationLevelType(obj);
    }
    public native void SetEducationLevelType(@Adapter("VectorAdapter<BBMobileSDK::EducationLevelType>") EducationLevelType value);

    public native int GetSelectedEducationLevel();
    public native void SetSelectedEducationLevel(int value);

    public native @StdString String GetVisibilityScope();
    public native void SetVisibilityScope(@StdString String value);

    // Returns StringWrapper elements, while setInsRoles accepts plain strings, so a read followed
    // by a write needs each entry unwrapped by the caller.
    public ArrayList<com.melnofen.mobile.utils.shared.StringWrapper> getInsRoles() {
        Pointer p = GetInsRoles();
        ArrayList<StringWrapper> list = new ArrayList<com.melnofen.mobile.utils.shared.StringWrapper>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                list.add(new com.melnofen.mobile.utils.shared.StringWrapper(p.position(i)));
            }
        }
        return list;
    }
    // Copies each string into a newly allocated native StringWrapper with SetString and collects
    // them. The collected list goes to AddList on an array sized to arg.size(), and that array is
    // stored natively. A null list fails at size() and a null element fails at toString(). For
    // example, ["a", "b"] gives two wrappers and an array of size 2.
    public void setInsRoles(ArrayList<String> arg) {
        ArrayList<StringWrapper> list = new ArrayList<>();
        StringWrapper obj = new StringWrapper(arg.size());
        for (int i = 0; i < arg.size(); i++) {
            StringWrapper w = new StringWrapper();
            w.SetString(arg.get(i).toString());
            list.add(w);
        }

        obj.AddList(list);
        SetInsRoles(obj);
    }

    // Same expansion as getInsRoles, applied to the system-role vector; a null native result gives
    // an empty list.
    public ArrayList<com.melnofen.mobile.utils.shared.StringWrapper> getSystemRoles() {
        Pointer p = GetSystemRoles();
        ArrayList<StringWrapper> list = new ArrayList<com.melnofen.mobile.utils.shared.StringWrapper>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                list.add(new com.melnofen.mobile.utils.shared.StringWrapper(p.position(i)));
            }
        }
        return list;
    }
    // Mirrors setInsRoles: each string becomes a native StringWrapper, and the list goes through
    // AddList on an array sized to arg before being stored as system roles.
    public void setSystemRoles(ArrayList<String> arg) {
        ArrayList<StringWrapper> list = new ArrayList<>();
        StringWrapper obj = new StringWrapper(arg.size());
        for (int i = 0; i < arg.size(); i++) {
            StringWrapper w = new StringWrapper();
            w.SetString(arg.get(i).toString());
            list.add(w);
        }

        obj.AddList(list);
        SetSystemRoles(obj);
    }
    // Raw vector accessor behind getSystemRoles and setSystemRoles, using the same StringWrapper
    // vector adapter as the institution roles.
    public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetSystemRoles();
    public native void SetSystemRoles(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper systemRoles);

    public native @StdString String GetSystemRoleIdentifier();
    public native void SetSystemRoleIdentifier(@StdString String SystemRoleIdentifier);

}
