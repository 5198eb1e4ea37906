/*
 * Holds a user profile as plain Java fields, nested beans and lists, and converts it to and from a
 * ProfileDetails model object. The copy constructor reads each value from the model and wraps
 * nested objects and list elements in their matching bean types. It skips any nested source that
 * is null or whose isNull() returns true. convertToNativeObject and toNativeObject run the reverse
 * path: strings, nested beans and the four typed lists are written only when present, while
 * booleans, ints and the two role lists are written every time. Every field also has a getter and
 * setter, and the list getters and setters hand over the bean's own list objects.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.DisplayNameSetting;
import com.melnofen.mobile.shared.model.profile.EducationLevelType;
import com.melnofen.mobile.shared.model.profile.GenderType;
import com.melnofen.mobile.shared.model.profile.PhoneNumberType;
import com.melnofen.mobile.shared.model.profile.ProfileDetails;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class ProfileDetailsBean {
    /**
     * The four typed lists start empty, so the copy constructor can append to them directly.
     * convertToNativeObject then sees size 0 rather than null when nothing was copied. A setter
     * can still replace any of them with null, which the null checks in convertToNativeObject
     * handle.
     */
    private ArrayList<DisplayNameSettingBean> displayNameSetting = new ArrayList();
    private ArrayList<PhoneNumberTypeBean> phoneNumberType = new ArrayList();
    private ArrayList<EducationLevelTypeBean> educationLevelType = new ArrayList();
    private ArrayList<GenderTypeBean> genderType = new ArrayList();
    /**
     * The role lists also start empty, but convertToNativeObject passes them straight to the
     * target with no null or size check. So whatever a setter stores here, including null or an
     * empty list, reaches the native object.
     */
    private ArrayList<String> insRoles = new ArrayList<String>();
    private ArrayList<String> systemRoles = new ArrayList<String>();
    private String gender;
    private String educationLevel;
    private String visibilityScope;
    private String landingPage;
    private String givenName;
    private String lastModifiedAt;
    private String emailAddress;
    private String suffix;
    private String middleName;
    private String familyName;
    private String otherName;
    private String preferredDisplayName;
    private String uuid;
    private String systemRole;
    /**
     * Booleans and ints stay false and 0 unless the copy constructor or a setter sets them.
     * Because convertToNativeObject writes them unconditionally, a bean built from a null source
     * still overwrites the target's flags with false.
     */
    private boolean showAddressInfo;
    private boolean showAddContactInfo;
    private String systemRoleIdentifier;
    private String pronouns;
    private String birthDate;
    private String pronunciation;
    private String jobTitle;
    private boolean showWorkInfo;
    private boolean showEmailInfo;
    private String department;
    private String company;
    private String mobilePhone;
    private String businessFax;
    private String webPage;
    private String id;
    private String title;
    private String userName;
    private String studentId;
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    private PronunciationAudioBean pronunciationAudio;
    private AvatarBean avatar;
    private String businessPhone1;
    private String homePhone1;
    private ProfilePermissionsBean permissions;
    /**
     * Copied from and written back to the model as raw ints. Nothing in this class checks their
     * range or relates them to the typed lists.
     */
    private int selectedGender;
    private int selectedDisplayName;
    private int selectedEducationLevel;
    private boolean allowDisplayName;
    private boolean allowRequestPronouns;
    private int ultraUiLandingPage;
    private String avatarUrl;
    private boolean avatarChangeable;
    private String locale;
    private boolean passwordExpired;

    /**
     * Leaves strings and nested beans null, lists empty and primitives at their defaults. Callers
     * fill the bean through the setters before converting it.
     */
    public ProfileDetailsBean(){
    }

    /**
     * If the source is null or reports isNull(), nothing is copied and the bean matches one built
     * with the no-arg constructor. Otherwise string values are assigned as returned by the model's
     * getters.
     */
    public ProfileDetailsBean(ProfileDetails profileDetails) {
        if (profileDetails != null && !profileDetails.isNull()) {
            gender = profileDetails.GetGender();
            educationLevel = profileDetails.GetEducationLevel();
            visibilityScope = profileDetails.GetVisibilityScope();
            landingPage = profileDetails.GetLandingPage();
            givenName = profileDetails.GetGivenName();
            lastModifiedAt = profileDetails.GetLastModifiedAt();
            emailAddress = profileDetails.GetEmailAddress();
            suffix = profileDetails.GetSuffix();
            middleName = profileDetails.GetMiddleName();
            familyName = profileDetails.GetFamilyName();
            otherName = profileDetails.GetOtherName();
            preferredDisplayName = profileDetails.GetPreferredDisplayName();
            uuid = profileDetails.GetUuid();
            systemRole = profileDetails.GetSystemRole();
            showAddressInfo = profileDetails.GetShowAddressInfo();
            showAddContactInfo = profileDetails.GetShowAddContactInfo();
            systemRoleIdentifier = profileDetails.GetSystemRoleIdentifier();
            pronouns = profileDetails.GetPronouns();
            birthDate = profileDetails.GetBirthDate();
            pronunciation = profileDetails.GetPronunciation();
            jobTitle = profileDetails.GetJobTitle();
            showWorkInfo = profileDetails.GetShowWorkInfo();
            showEmailInfo = profileDetails.GetShowEmailInfo();
            department = profileDetails.GetDepartment();
            company = profileDetails.GetCompany();
            mobilePhone = profileDetails.GetMobilePhone();
            businessFax = profileDetails.GetBusinessFax();
            webPage = profileDetails.GetWebPage();
            id = profileDetails.GetId();
            title = profileDetails.GetTitle();
            userName = profileDetails.GetUserName();
            studentId = profileDetails.GetStudentId();
            street1 = profileDetails.GetStreet1();
            street2 = profileDetails.GetStreet2();
            city = profileDetails.GetCity();
            state = profileDetails.GetState();
            zipCode = profileDetails.GetZipCode();
            country = profileDetails.GetCountry();
            // Each nested object is wrapped only when present and not isNull(). Otherwise the
            // field stays null, and convertToNativeObject later leaves the target's value for it
            // untouched.
            if ((profileDetails.GetPronunciationAudio() != null)
                    && (!profileDetails.GetPronunciationAudio().isNull())) {
                pronunciationAudio = new PronunciationAudioBean(profileDetails.GetPronunciationAudio());
            }
            if ((profileDetails.GetAvatar() != null) && (!profileDetails.GetAvatar().isNull())) {
                avatar = new AvatarBean(profileDetails.GetAvatar());
            }
            // The presence check goes through GetDisplayNameSetting, while the loop walks the
            // collection returned by getDisplayNameSetting. Each element is wrapped in a new bean
            // and appended in source order.
            if ((profileDetails.GetDisplayNameSetting() != null)
                    && (!profileDetails.GetDisplayNameSetting().isNull())) {
                // The raw Iterator yields Object, so each element is cast. An element of any other
                // type would throw ClassCastException here.
                Iterator settingIterator = profileDetails.getDisplayNameSetting().iterator();
                while (settingIterator.hasNext()) {
                    DisplayNameSetting setting = (DisplayNameSetting) settingIterator.next();
                    DisplayNameSettingBean settingBean = new DisplayNameSettingBean(
                            setting);
                    displayNameSetting.add(settingBean);
                }
            }
            businessPhone1 = profileDetails.GetBusinessPhone1();
            homePhone1 = profileDetails.GetHomePhone1();
            // Same pattern as the display-name settings. Phone number types are appended in source
            // order to the initially empty list.
            if ((profileDetails.GetPhoneNumberType() != null)
                    && (!profileDetails.GetPhoneNumberType().isNull())) {
                Iterator phoneTypeIterator = profileDetails.getPhoneNumberType().iterator();
                while (phoneTypeIterator.hasNext()) {
                    PhoneNumberType phoneType = (PhoneNumberType) phoneTypeIterator.next();
                    PhoneNumberTypeBean phoneTypeBean = new PhoneNumberTypeBean(phoneType);
                    phoneNumberType.add(phoneTypeBean);
                }
            }
            if ((profileDetails.GetEducationLevelType() != null)
                    && (!profileDetails.GetEducationLevelType().isNull())) {
                Iterator educationTypeIterator = profileDetails.getEducationLevelType().iterator();
                while (educationTypeIterator.hasNext()) {
                    EducationLevelType educationType = (EducationLevelType) educationTypeIterator.next();
                    EducationLevelTypeBean educationTypeBean = new EducationLevelTypeBean(
                            educationType);
                    educationLevelType.add(educationTypeBean);
                }
            }
            // Same pattern again for gender types. A present but empty source collection simply
            // leaves the list empty.
            if ((profileDetails.GetGenderType() != null) && (!profileDetails.GetGenderType().isNull())) {
                Iterator genderTypeIterator = profileDetails.getGenderType().iterator();
                while (genderTypeIterator.hasNext()) {
                    GenderType type = (GenderType) genderTypeIterator.next();
                    GenderTypeBean typeBean = new GenderTypeBean(type);
                    genderType.add(typeBean);
                }
            }

            if ((profileDetails.GetPermissions() != null) && (!profileDetails.GetPermissions().isNull())) {
                permissions = new ProfilePermissionsBean(profileDetails.GetPermissions());
            }
            // Primitive values are copied without checks because they cannot be null.
            selectedGender = profileDetails.GetSelectedGender();
            selectedDisplayName = profileDetails.GetSelectedDisplayName();
            selectedEducationLevel = profileDetails.GetSelectedEducationLevel();
            allowDisplayName = profileDetails.GetAllowDisplayName();
            allowRequestPronouns = profileDetails.GetAllowRequestPronouns();
            ultraUiLandingPage = profileDetails.GetUltraUiLandingPage();
            avatarUrl = profileDetails.GetAvatarUrl();
            avatarChangeable = profileDetails.GetAvatarChangeable();
            locale = profileDetails.GetLocale();
            passwordExpired = profileDetails.GetPasswordExpired();
            // Each wrapper's string is copied into a new String. A wrapper whose GetString()
            // returns null makes the String constructor throw NullPointerException, which aborts
            // the rest of construction.
            if ((profileDetails.GetInsRoles() != null) && (!profileDetails.GetInsRoles().isNull())) {
                for (StringWrapper str: profileDetails.getInsRoles()) {
                    String strB = new String(str.GetString());
                    insRoles.add(strB);
                }
            }
            if ((profileDetails.GetSystemRoles() != null) && (!profileDetails.GetSystemRoles().isNull())) {
                for (StringWrapper str : profileDetails.getSystemRoles()) {
                    String strS = new String(str.GetString());
                    systemRoles.add(strS);
                }
            }
        }
    }

    /**
     * Merges this bean into a caller-supplied object, which must not be null because several
     * setters below are called unconditionally. Null strings and nested beans are skipped, so the
     * target keeps its own values for them instead of being cleared. For example, a bean with
     * givenName "Ann" and familyName null, applied to a target with familyName "Lee", leaves "Lee"
     * in place. Values are read through the getters, so a subclass overriding a getter changes
     * what is written.
     */
    public void convertToNativeObject(ProfileDetails profileDetails) {
        if (getGender() != null) {
            profileDetails.SetGender(getGender());
        }
        if (getEducationLevel() != null) {
            profileDetails.SetEducationLevel(getEducationLevel());
        }
        if (getVisibilityScope() != null) {
            profileDetails.SetVisibilityScope(getVisibilityScope());
        }
        if (getLandingPage() != null) {
            profileDetails.SetLandingPage(getLandingPage());
        }
        if (getGivenName() != null) {
            profileDetails.SetGivenName(getGivenName());
        }
        if (getLastModifiedAt() != null) {
            profileDetails.SetLastModifiedAt(getLastModifiedAt());
        }
        if (getEmailAddress() != null) {
            profileDetails.SetEmailAddress(getEmailAddress());
        }
        if (getSuffix() != null) {
            profileDetails.SetSuffix(getSuffix());
        }
        if (getMiddleName() != null) {
            profileDetails.SetMiddleName(getMiddleName());
        }
        if (getFamilyName() != null) {
            profileDetails.SetFamilyName(getFamilyName());
        }
        if (getOtherName() != null) {
            profileDetails.SetOtherName(getOtherName());
        }
        if (getPreferredDisplayName() != null) {
            profileDetails.SetPreferredDisplayName(getPreferredDisplayName());
        }
        if (getUuid() != null) {
            profileDetails.SetUuid(getUuid());
        }
        if (getSystemRole() != null) {
            profileDetails.SetSystemRole(getSystemRole());
        }
        // Booleans are always written, even when the bean came from a null source.
        profileDetails.SetShowAddressInfo(isShowAddressInfo());
        profileDetails.SetShowAddContactInfo(isShowAddContactInfo());
        if (getSystemRoleIdentifier() != null) {
            profileDetails.SetSystemRoleIdentifier(getSystemRoleIdentifier());
        }
        if (getPronouns() != null) {
            profileDetails.SetPronouns(getPronouns());
        }
        if (getBirthDate() != null) {
            profileDetails.SetBirthDate(getBirthDate());
        }
        if (getPronunciation() != null) {
            profileDetails.SetPronunciation(getPronunciation());
        }
        if (getJobTitle() != null) {
            profileDetails.SetJobTitle(getJobTitle());
        }
        profileDetails.SetShowWorkInfo(isShowWorkInfo());
        profileDetails.SetShowEmailInfo(isShowEmailInfo());
        if (getDepartment() != null) {
            profileDetails.SetDepartment(getDepartment());
        }
        if (getCompany() != null) {
            profileDetails.SetCompany(getCompany());
        }
        if (getMobilePhone() != null) {
            profileDetails.SetMobilePhone(getMobilePhone());
        }
        if (getBusinessFax() != null) {
        	profileDetails.SetBusinessFax(getBusinessFax());
        }
        if (getWebPage() != null) {
        	profileDetails.SetWebPage(getWebPage());
        }
        if (getId() != null) {
        	profileDetails.SetId(getId());
        }
        if (getTitle() != null) {
        	profileDetails.SetTitle(getTitle());
        }
        if (getUserName() != null) {
        	profileDetails.SetUserName(getUserName());
        }
        if (getStudentId() != null) {
        	profileDetails.SetStudentId(getStudentId());
        }
        if (getStreet1() != null) {
        	profileDetails.SetStreet1(getStreet1());
        }
        if (getStreet2() != null) {
        	profileDetails.SetStreet2(getStreet2());
        }
        if (getCity() != null) {
        	profileDetails.SetCity(getCity());
        }
        if (getState() != null) {
        	profileDetails.SetState(getState());
        }
        if (getZipCode() != null) {
        	profileDetails.SetZipCode(getZipCode());
        }
        if (getCountry() != null) {
        	profileDetails.SetCountry(getCountry());
        }
        // Nested beans are converted by their own toNativeObject. Assigning a null bean through a
        // setter leaves the target's existing value in place.
        if (getPronunciationAudio() != null) {
        	profileDetails.SetPronunciationAudio(getPronunciationAudio().toNativeObject());
        }
        if (getAvatar() != null) {
        	profileDetails.SetAvatar(getAvatar().toNativeObject());
        }
        // The list is converted only when it is non-null and non-empty. An empty list therefore
        // leaves the target's list unchanged rather than clearing it. Null elements are skipped,
        // so a list [a, null, b] yields two native settings, in the order a, b. The target then
        // receives a newly built list, not this bean's list.
        if(getDisplayNameSetting() != null && getDisplayNameSetting().size() > 0) {
            ArrayList<DisplayNameSetting> displayNameSettings = new ArrayList<>();
            for(int i = 0; i < getDisplayNameSetting().size(); ++i) {
                if(getDisplayNameSetting().get(i) != null) {
                    displayNameSettings.add(getDisplayNameSetting().get(i).toNativeObject());
                }
            }
            profileDetails.setDisplayNameSetting(displayNameSettings);
        }
        if (getBusinessPhone1() != null) {
        	profileDetails.SetBusinessPhone1(getBusinessPhone1());
        }
        if (getHomePhone1()!= null) {
        	profileDetails.SetHomePhone1(getHomePhone1());
        }
        
        // Same rules as the display-name settings: nothing is written when the list is empty or
        // null, and null entries are dropped.
        if(getPhoneNumberType() != null && getPhoneNumberType().size() > 0) {
            ArrayList<PhoneNumberType> phoneNumberTypes = new ArrayList<>();
            for(int i = 0; i < getPhoneNumberType().size(); ++i) {
                if(getPhoneNumberType().get(i) != null) {
                    phoneNumberTypes.add(getPhoneNumberType().get(i).toNativeObject());
                }
            }
            profileDetails.setPhoneNumberType(phoneNumberTypes);
        }

        if(getEducationLevelType() != null && getEducationLevelType().size() > 0) {
            ArrayList<EducationLevelType> educationLevelTypes = new ArrayList<>();
            for(int i = 0; i < getEducationLevelType().size(); ++i) {
                if(getEducationLevelType().get(i) != null) {
                    educationLevelTypes.add(getEducationLevelType().get(i).toNativeObject());
                }
            }
            profileDetails.setEducationLevelType(educationLevelTypes);
        }

        // Gender types follow the same pattern, and the resulting list is built fresh on each
        // call.
        if(getGenderType() != null && getGenderType().size() > 0) {
            ArrayList<GenderType> genderTypes = new ArrayList<>();
            for(int i = 0; i < getGenderType().size(); ++i) {
                if(getGenderType().get(i) != null) {
                    genderTypes.add(getGenderType().get(i).toNativeObject());
                }
            }
            profileDetails.setGenderType(genderTypes);
        }
        
        if (getPermissions() != null) {
        	profileDetails.SetPermissions(getPermissions().toNativeObject());
        }
        // The selection ints and the landing-page int are written unconditionally. A bean that
        // never had them set writes 0.
        profileDetails.SetSelectedGender(getSelectedGender());
        profileDetails.SetSelectedDisplayName(getSelectedDisplayName());
        profileDetails.SetSelectedEducationLevel(getSelectedEducationLevel());
        profileDetails.SetAllowDisplayName(isAllowDisplayName());
        profileDetails.SetAllowRequestPronouns(isAllowRequestPronouns());
        profileDetails.SetUltraUiLandingPage(getUltraUiLandingPage());
        if (getAvatarUrl() != null) {
        	profileDetails.SetAvatarUrl(getAvatarUrl());
        }
        profileDetails.SetAvatarChangeable(isAvatarChangeable());
        if (getLocale() != null) {
        	profileDetails.SetLocale(getLocale());
        }
        profileDetails.SetPasswordExpired(isPasswordExpired());
        // Unlike the typed lists, the role lists are passed without any null or emptiness check.
        // An empty list or null is therefore handed to the target as is.
        profileDetails.setInsRoles(getInsRoles());
        profileDetails.setSystemRoles(getSystemRoles());

    }

    /**
     * Each getter returns its field exactly as stored. convertToNativeObject reads through these
     * getters rather than the fields.
     */
    public AvatarBean getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBusinessFax() {
        return businessFax;
    }

    public String getBusinessPhone1() {
        return businessPhone1;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    public String getDepartment() {
        return department;
    }

    /**
     * Returns the bean's own list rather than a copy. Elements added or removed through it change
     * what the next conversion writes.
     */
    public ArrayList<DisplayNameSettingBean> getDisplayNameSetting() {
        return displayNameSetting;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public ArrayList<EducationLevelTypeBean> getEducationLevelType() {
        return educationLevelType;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public ArrayList<GenderTypeBean> getGenderType() {
        return genderType;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getHomePhone1() {
        return homePhone1;
    }

    public String getId() {
        return id;
    }

    /**
     * The returned list is the same object convertToNativeObject passes to the target's
     * setInsRoles.
     */
    public ArrayList<String> getInsRoles() { return insRoles; }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public String getLocale() {
        return locale;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOtherName() {
        return otherName;
    }

    public ProfilePermissionsBean getPermissions() {
        return permissions;
    }

    public ArrayList<PhoneNumberTypeBean> getPhoneNumberType() {
        return phoneNumberType;
    }

    public String getPreferredDisplayName() {
        return preferredDisplayName;
    }

    public String getPronouns() {
        return pronouns;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public PronunciationAudioBean getPronunciationAudio() {
        return pronunciationAudio;
    }

    public int getSelectedDisplayName() {
        return selectedDisplayName;
    }

    public int getSelectedEducationLevel() {
        return selectedEducationLevel;
    }

    public int getSelectedGender() {
        return selectedGender;
    }

    public String getState() {
        return state;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSystemRole() {
        return systemRole;
    }

    public String getSystemRoleIdentifier() {
        return systemRoleIdentifier;
    }

    /**
     * Like getInsRoles, this returns the list object itself, which is passed unchanged to the
     * target's setSystemRoles.
     */
    public ArrayList<String> getSystemRoles() {
        return systemRoles;
    }

    public String getTitle() {
        return title;
    }

    public int getUltraUiLandingPage() {
        return ultraUiLandingPage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVisibilityScope() {
        return visibilityScope;
    }

    public String getWebPage() {
        return webPage;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isAllowDisplayName() {
        return allowDisplayName;
    }

    public boolean isAllowRequestPronouns() {
        return allowRequestPronouns;
    }

    public boolean isAvatarChangeable() {
        return avatarChangeable;
    }

    public boolean isPasswordExpired() {
        return passwordExpired;
    }

    public boolean isShowAddContactInfo() {
        return showAddContactInfo;
    }

    public boolean isShowAddressInfo() {
        return showAddressInfo;
    }

    public boolean isShowEmailInfo() {
        return showEmailInfo;
    }

    public boolean isShowWorkInfo() {
        return showWorkInfo;
    }



    /**
     * Setters assign without validation. Setting a string or nested bean to null makes
     * convertToNativeObject skip that field rather than clear it on the target.
     */
    public void setAllowDisplayName(boolean allowDisplayName) {
        this.allowDisplayName = allowDisplayName;
    }

    public void setAllowRequestPronouns(boolean allowRequestPronouns) {
        this.allowRequestPronouns = allowRequestPronouns;
    }

    public void setAvatar(AvatarBean avatar) {
        this.avatar = avatar;
    }

    public void setAvatarChangeable(boolean avatarChangeable) {
        this.avatarChangeable = avatarChangeable;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBusinessFax(String businessFax) {
        this.businessFax = businessFax;
    }

    public void setBusinessPhone1(String businessPhone1) {
        this.businessPhone1 = businessPhone1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it are seen by
     * conversion. Passing null makes convertToNativeObject skip the display-name settings.
     */
    public void setDisplayNameSetting(
            ArrayList<DisplayNameSettingBean> displayNameSetting) {
        this.displayNameSetting = displayNameSetting;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public void setEducationLevelType(
            ArrayList<EducationLevelTypeBean> educationLevelType) {
        this.educationLevelType = educationLevelType;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderType(ArrayList<GenderTypeBean> genderType) {
        this.genderType = genderType;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setHomePhone1(String homePhone1) {
        this.homePhone1 = homePhone1;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given list as is. A null value here is passed unchanged to the target's
     * setInsRoles.
     */
    public void setInsRoles(ArrayList<String> insRoles) { this.insRoles = insRoles; }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setPasswordExpired(boolean passwordExpired) {
        this.passwordExpired = passwordExpired;
    }

    public void setPermissions(ProfilePermissionsBean permissions) {
        this.permissions = permissions;
    }

    public void setPhoneNumberType(
            ArrayList<PhoneNumberTypeBean> phoneNumberType) {
        this.phoneNumberType = phoneNumberType;
    }

    public void setPreferredDisplayName(String preferredDisplayName) {
        this.preferredDisplayName = preferredDisplayName;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setPronunciationAudio(
            PronunciationAudioBean pronunciationAudio) {
        this.pronunciationAudio = pronunciationAudio;
    }

    public void setSelectedDisplayName(int selectedDisplayName) {
        this.selectedDisplayName = selectedDisplayName;
    }

    public void setSelectedEducationLevel(int selectedEducationLevel) {
        this.selectedEducationLevel = selectedEducationLevel;
    }

    public void setSelectedGender(int selectedGender) {
        this.selectedGender = selectedGender;
    }

    public void setShowAddContactInfo(boolean showAddContactInfo) {
        this.showAddContactInfo = showAddContactInfo;
    }

    public void setShowAddressInfo(boolean showAddressInfo) {
        this.showAddressInfo = showAddressInfo;
    }

    public void setShowEmailInfo(boolean showEmailInfo) {
        this.showEmailInfo = showEmailInfo;
    }

    public void setShowWorkInfo(boolean showWorkInfo) {
        this.showWorkInfo = showWorkInfo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSystemRole(String systemRole) {
        this.systemRole = systemRole;
    }

    public void setSystemRoleIdentifier(String systemRoleIdentifier) {
        this.systemRoleIdentifier = systemRoleIdentifier;
    }

    /**
     * Stores the given list as is. A null value here is passed unchanged to the target's
     * setSystemRoles.
     */
    public void setSystemRoles(ArrayList<String> systemRoles) {
        this.systemRoles = systemRoles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUltraUiLandingPage(int ultraUiLandingPage) {
        this.ultraUiLandingPage = ultraUiLandingPage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVisibilityScope(String visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    public void setWebPage(String webPage) {
        this.webPage = webPage;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Builds a new ProfileDetails and merges this bean into it. Every field skipped for being null
     * keeps whatever a freshly constructed ProfileDetails holds.
     */
    public ProfileDetails toNativeObject() {
    	ProfileDetails profileDetails = new ProfileDetails();
        convertToNativeObject(profileDetails);
        return profileDetails;
    }
}
