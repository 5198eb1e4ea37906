package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binding to the native BBMobileSDK::FieldPermissions. Each profile field has one boolean saying
 * whether the user can change it. Most fields also have a matching Hide boolean saying whether the
 * user may hide that field from other users. Get and Set come in pairs, one pair per flag.
 */
@Platform(include = "shared/model/profile/FieldPermissions.h", link = "BlackboardMobile")
  @Name("FieldPermissions")
  @Namespace("BBMobileSDK")
  public class FieldPermissions extends Pointer {
    /**
     * Allocates one native FieldPermissions. Its starting flag values are whatever the native
     * constructor sets.
     */
    public FieldPermissions() { allocate(); }
    /**
     * Allocates a native array of size elements.
     */
    public FieldPermissions(int size) { allocateArray(size); }
    /**
     * Wraps the address held by p; nothing new is allocated.
     */
    public FieldPermissions(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    // User can change Birth Date.
    public native boolean GetBirthDate();
    public native void SetBirthDate(boolean birthDate);

    // User is allowed to hide Birth Date from other users.
    public native boolean GetBirthDateHide();
    public native void SetBirthDateHide(boolean birthDateHide);

    // User can change Business Fax.
    public native boolean GetBusinessFax();
    public native void SetBusinessFax(boolean businessFax);

    // User is allowed to hide Business Fax from other users.
    public native boolean GetBusinessFaxHide();
    public native void SetBusinessFaxHide(boolean businessFaxHide);

    // User can change Business Phone.
    public native boolean GetBusinessPhone1();
    public native void SetBusinessPhone1(boolean businessPhone1);

    // User is allowed to hide Business Phone from other users.
    public native boolean GetBusinessPhone1Hide();
    public native void SetBusinessPhone1Hide(boolean businessPhone1Hide);

    // User can change City.
    public native boolean GetCity();
    public native void SetCity(boolean city);

    // User is allowed to hide City from other users.
    public native boolean GetCityHide();
    public native void SetCityHide(boolean cityHide);

    // User can change Company.
    public native boolean GetCompany();
    public native void SetCompany(boolean company);

    // User is allowed to hide Company from other users.
    public native boolean GetCompanyHide();
    public native void SetCompanyHide(boolean companyHide);

    // User can change Country.
    public native boolean GetCountry();
    public native void SetCountry(boolean country);

    // User is allowed to hide Country from other users.
    public native boolean GetCountryHide();
    public native void SetCountryHide(boolean countryHide);

    // User can change Department.
    public native boolean GetDepartment();
    public native void SetDepartment(boolean department);

    // User is allowed to hide Department from other users.
    public native boolean GetDepartmentHide();
    public native void SetDepartmentHide(boolean departmentHide);

    // User can change Education Level.
    public native boolean GetEducationLevel();
    /**
     * The Pronouns flags sit between Education Level and its Hide flag. Declaration order has no
     * effect, since native methods are bound by name.
     */
    public native void SetEducationLevel(boolean educationLevel);

    /**
     * User can change Pronouns.
     */
    public native boolean GetPronouns();
    /**
     * Sets whether the user can change Pronouns. The parameter named clear carries the new flag
     * value.
     */
    public native void SetPronouns(boolean clear);
    /**
     * User is allowed to hide Pronouns from other users.
     */
    public native boolean GetPronounsHide();
    /**
     * Sets the Pronouns hide flag. The parameter named clear carries the new flag value.
     */
    public native void SetPronounsHide(boolean clear);

    // User is allowed to hide Education Level from other users.
    public native boolean GetEducationLevelHide();
    public native void SetEducationLevelHide(boolean educationLevelHide);

    // User can change Email Address.
    public native boolean GetEmailAddress();
    public native void SetEmailAddress(boolean emailAddress);

    // User is allowed to hide Email Address from other users.
    public native boolean GetEmailAddressHide();
    public native void SetEmailAddressHide(boolean emailAddressHide);

    // User can change Family Name.
    public native boolean GetFamilyName();
    public native void SetFamilyName(boolean familyName);

    // User is allowed to hide Family Name from other users.
    public native boolean GetFamilyNameHide();
    public native void SetFamilyNameHide(boolean familyNameHide);

    // User can change Gender.
    public native boolean GetGender();
    public native void SetGender(boolean gender);

    // User is allowed to hide Gender from other users.
    public native boolean GetGenderHide();
    public native void SetGenderHide(boolean genderHide);

    // User can change Given Name.
    public native boolean GetGivenName();
    public native void SetGivenName(boolean givenName);

    // User is allowed to hide Given Name from other users.
    public native boolean GetGivenNameHide();
    public native void SetGivenNameHide(boolean givenNameHide);

    // User can change Home Phone.
    public native boolean GetHomePhone1();
    public native void SetHomePhone1(boolean homePhone1);

    // User is allowed to hide Home Phone from other users.
    public native boolean GetHomePhone1Hide();
    public native void SetHomePhone1Hide(boolean homePhone1Hide);

    // User can change Institution Email.
    public native boolean GetInstitutionEmail();
    public native void SetInstitutionEmail(boolean institutionEmail);

    // User is allowed to hide Institution Email from other users.
    public native boolean GetInstitutionEmailHide();
    public native void SetInstitutionEmailHide(boolean institutionEmailHide);

    // User can change Job Title.
    public native boolean GetJobTitle();
    public native void SetJobTitle(boolean jobTitle);

    // User is allowed to hide Job Title from other users.
    public native boolean GetJobTitleHide();
    public native void SetJobTitleHide(boolean jobTitleHide);

    // User can change Middle Name.
    public native boolean GetMiddleName();
    public native void SetMiddleName(boolean middleName);

    // User is allowed to hide Middle Name from other users.
    public native boolean GetMiddleNameHide();
    public native void SetMiddleNameHide(boolean middleNameHide);

    // User can change Mobile Phone.
    public native boolean GetMobilePhone();
    public native void SetMobilePhone(boolean mobilePhone);

    // User is allowed to hide Mobile Phone from other users.
    public native boolean GetMobilePhoneHide();
    public native void SetMobilePhoneHide(boolean mobilePhoneHide);

    // User can change Other Name.
    public native boolean GetOtherName();
    public native void SetOtherName(boolean otherName);

    // User is allowed to hide Other Name from other users.
    public native boolean GetOtherNameHide();
    public native void SetOtherNameHide(boolean otherNameHide);

    // User can change Password.
    public native boolean GetPassword();
    public native void SetPassword(boolean password);

    // User is allowed to hide Password from other users.
    public native boolean GetPasswordHide();
    public native void SetPasswordHide(boolean passwordHide);

    // User can change Pronunciation.
    public native boolean GetPronunciation();
    public native void SetPronunciation(boolean pronunciation);

    // User is allowed to hide Pronunciation from other users.
    public native boolean GetPronunciationHide();
    public native void SetPronunciationHide(boolean pronunciationHide);

    // User can change Pronunciation Audio.
    public native boolean GetPronunciationAudio();
    public native void SetPronunciationAudio(boolean pronunciationAudio);

    // User is allowed to hide Pronunciation Audio from other users.
    public native boolean GetPronunciationAudioHide();
    public native void SetPronunciationAudioHide(boolean pronunciationAudioHide);

    // User can change Street1.
    public native boolean GetStreet1();
    public native void SetStreet1(boolean street1);

    // User is allowed to hide Street1 from other users.
    public native boolean GetStreet1Hide();
    public native void SetStreet1Hide(boolean street1Hide);

    // User can change Street2.
    public native boolean GetStreet2();
    public native void SetStreet2(boolean street2);

    // User is allowed to hide Street2 from other users.
    public native boolean GetStreet2Hide();
    public native void SetStreet2Hide(boolean street2Hide);

    // User can change State.
    public native boolean GetState();
    public native void SetState(boolean state);

    // User is allowed to hide State from other users.
    public native boolean GetStateHide();
    public native void SetStateHide(boolean stateHide);

    // User can change Student ID.
    public native boolean GetStudentId();
    public native void SetStudentId(boolean studentId);

    // User is allowed to hide Student ID from other users.
    public native boolean GetStudentIdHide();
    public native void SetStudentIdHide(boolean studentIdHide);

    // User can change Suffix.
    public native boolean GetSuffix();
    public native void SetSuffix(boolean suffix);

    // User is allowed to hide Suffix from other users.
    public native boolean GetSuffixHide();
    public native void SetSuffixHide(boolean suffixHide);

    // User can change Title.
    public native boolean GetTitle();
    public native void SetTitle(boolean title);

    // User is allowed to hide Title from other users.
    public native boolean GetTitleHide();
    public native void SetTitleHide(boolean titleHide);

    // User can change User Name.
    public native boolean GetUserName();
    public native void SetUserName(boolean userName);

    // User is allowed to hide User Name from other users.
    public native boolean GetUserNameHide();
    public native void SetUserNameHide(boolean userNameHide);

    // User can change Web Page.
    public native boolean GetWebPage();
    public native void SetWebPage(boolean webPage);

    // User is allowed to hide Web Page from other users.
    public native boolean GetWebPageHide();
    public native void SetWebPageHide(boolean webPageHide);

    // User can change Zip Code.
    public native boolean GetZipCode();
    public native void SetZipCode(boolean zipCode);

    /**
     * User is allowed to hide Zip Code from other users.
     */
    public native boolean GetZipCodeHide();
    /**
     * The parameter named clear carries the new flag value; true allows hiding.
     */
    public native void SetZipCodeHide(boolean clear);
  }
