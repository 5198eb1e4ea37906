/*
 * Carries the editable fields of a user profile between a ProfileUpdateFields object and plain
 * Java code: mostly strings, plus four show flags and three int selection values. The conversion
 * constructor copies every field from the source, and convertToNativeObject writes them back.
 * Writing follows a partial-update rule: each string is written only when it is non-null, while
 * the booleans and ints are always written. toNativeObject applies that mapping to a new
 * ProfileUpdateFields. A bean with only a few strings set therefore yields an object on which only
 * those strings, plus the flags and selections, were assigned.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.ProfileUpdateFields;

public class ProfileUpdateFieldsBean {
    /**
     * Every string starts as null, which convertToNativeObject treats as "do not set". The
     * booleans start as false and the ints as 0, and those are still written.
     */
    public ProfileUpdateFieldsBean(){
    }
    /**
     * All forty-three values are copied only when the source is non-null and its isNull() check is
     * false. Otherwise the bean keeps its default state.
     */
    public ProfileUpdateFieldsBean(ProfileUpdateFields objNative){
        if (objNative != null && !objNative.isNull()) {
            gender = objNative.GetGender();
            educationLevel = objNative.GetEducationLevel();
            visibilityScope = objNative.GetVisibilityScope();
            landingPage = objNative.GetLandingPage();
            givenName = objNative.GetGivenName();
            // lastModifiedAt and birthDate are held as plain strings. The bean copies them as they
            // are and does not parse or check their format.
            lastModifiedAt = objNative.GetLastModifiedAt();
            emailAddress = objNative.GetEmailAddress();
            suffix = objNative.GetSuffix();
            middleName = objNative.GetMiddleName();
            familyName = objNative.GetFamilyName();
            otherName = objNative.GetOtherName();
            preferredDisplayName = objNative.GetPreferredDisplayName();
            uuid = objNative.GetUuid();
            systemRole = objNative.GetSystemRole();
            showAddressInfo = objNative.GetShowAddressInfo();
            showAddContactInfo = objNative.GetShowAddContactInfo();
            systemRoleIdentifier = objNative.GetSystemRoleIdentifier();
            pronouns = objNative.GetPronouns();
            birthDate = objNative.GetBirthDate();
            pronunciation = objNative.GetPronunciation();
            jobTitle = objNative.GetJobTitle();
            showWorkInfo = objNative.GetShowWorkInfo();
            showEmailInfo = objNative.GetShowEmailInfo();
            department = objNative.GetDepartment();
            company = objNative.GetCompany();
            mobilePhone = objNative.GetMobilePhone();
            businessFax = objNative.GetBusinessFax();
            webPage = objNative.GetWebPage();
            // id and uuid are separate string fields, and each is copied and written back on its
            // own.
            id = objNative.GetId();
            title = objNative.GetTitle();
            userName = objNative.GetUserName();
            studentId = objNative.GetStudentId();
            // The address fields street1, street2, city, state, zipCode and country are
            // independent strings. None is derived from another.
            street1 = objNative.GetStreet1();
            street2 = objNative.GetStreet2();
            city = objNative.GetCity();
            state = objNative.GetState();
            zipCode = objNative.GetZipCode();
            country = objNative.GetCountry();
            businessPhone1 = objNative.GetBusinessPhone1();
            homePhone1 = objNative.GetHomePhone1();
            // The three selected values are ints, so they are never null. A bean built without a
            // source holds 0 for each.
            selectedGender = objNative.GetSelectedGender();
            selectedDisplayName = objNative.GetSelectedDisplayName();
            selectedEducationLevel = objNative.GetSelectedEducationLevel();

        }
    }
    /**
     * The target must be non-null. For every string, a null bean value skips the Set call and
     * leaves the target's current value untouched, so this method cannot clear a string on the
     * target by passing null. Example: with givenName "Ana" and familyName null,
     * SetGivenName("Ana") runs and SetFamilyName is never called.
     */
    public void convertToNativeObject(ProfileUpdateFields objNative){
        if (getGender() != null) {
            objNative.SetGender(getGender());
        }
        if (getEducationLevel() != null) {
            objNative.SetEducationLevel(getEducationLevel());
        }
        // visibilityScope is a String in this class, so it follows the same null-skip rule as the
        // other strings. ProfileRequestBean instead holds it as an int that is always written.
        if (getVisibilityScope() != null) {
            objNative.SetVisibilityScope(getVisibilityScope());
        }
        if (getLandingPage() != null) {
            objNative.SetLandingPage(getLandingPage());
        }
        if (getGivenName() != null) {
            objNative.SetGivenName(getGivenName());
        }
        if (getLastModifiedAt() != null) {
            objNative.SetLastModifiedAt(getLastModifiedAt());
        }
        if (getEmailAddress() != null) {
            objNative.SetEmailAddress(getEmailAddress());
        }
        if (getSuffix() != null) {
            objNative.SetSuffix(getSuffix());
        }
        if (getMiddleName() != null) {
            objNative.SetMiddleName(getMiddleName());
        }
        if (getFamilyName() != null) {
            objNative.SetFamilyName(getFamilyName());
        }
        if (getOtherName() != null) {
            objNative.SetOtherName(getOtherName());
        }
        if (getPreferredDisplayName() != null) {
            objNative.SetPreferredDisplayName(getPreferredDisplayName());
        }
        if (getUuid() != null) {
            objNative.SetUuid(getUuid());
        }
        if (getSystemRole() != null) {
            objNative.SetSystemRole(getSystemRole());
        }
        // The show flags are primitive booleans and are written every time. A bean that never set
        // them sends false for each, which replaces a true value already on the target.
        objNative.SetShowAddressInfo(isShowAddressInfo());
        objNative.SetShowAddContactInfo(isShowAddContactInfo());
        if (getSystemRoleIdentifier() != null) {
            objNative.SetSystemRoleIdentifier(getSystemRoleIdentifier());
        }
        if (getPronouns() != null) {
            objNative.SetPronouns(getPronouns());
        }
        if (getBirthDate() != null) {
            objNative.SetBirthDate(getBirthDate());
        }
        if (getPronunciation() != null) {
            objNative.SetPronunciation(getPronunciation());
        }
        if (getJobTitle() != null) {
            objNative.SetJobTitle(getJobTitle());
        }
        // These two flags follow the same unconditional write as showAddressInfo and
        // showAddContactInfo above.
        objNative.SetShowWorkInfo(isShowWorkInfo());
        objNative.SetShowEmailInfo(isShowEmailInfo());
        if (getDepartment() != null) {
            objNative.SetDepartment(getDepartment());
        }
        if (getCompany() != null) {
            objNative.SetCompany(getCompany());
        }
        if (getMobilePhone() != null) {
            objNative.SetMobilePhone(getMobilePhone());
        }
        if (getBusinessFax() != null) {
            objNative.SetBusinessFax(getBusinessFax());
        }
        if (getWebPage() != null) {
            objNative.SetWebPage(getWebPage());
        }
        // id is written only when non-null. A bean built with the no-argument constructor and no
        // setId call leaves the target's id as it was.
        if (getId() != null) {
            objNative.SetId(getId());
        }
        if (getTitle() != null) {
            objNative.SetTitle(getTitle());
        }
        if (getUserName() != null) {
            objNative.SetUserName(getUserName());
        }
        if (getStudentId() != null) {
            objNative.SetStudentId(getStudentId());
        }
        if (getStreet1() != null) {
            objNative.SetStreet1(getStreet1());
        }
        if (getStreet2() != null) {
            objNative.SetStreet2(getStreet2());
        }
        if (getCity() != null) {
            objNative.SetCity(getCity());
        }
        if (getState() != null) {
            objNative.SetState(getState());
        }
        if (getZipCode() != null) {
            objNative.SetZipCode(getZipCode());
        }
        if (getCountry() != null) {
            objNative.SetCountry(getCountry());
        }
        if (getBusinessPhone1() != null) {
            objNative.SetBusinessPhone1(getBusinessPhone1());
        }
        if (getHomePhone1() != null) {
            objNative.SetHomePhone1(getHomePhone1());
        }
        // The three selection ints are always written, so 0 goes through when nothing was set. A
        // default bean, for instance, calls SetSelectedGender(0), SetSelectedDisplayName(0) and
        // SetSelectedEducationLevel(0).
        objNative.SetSelectedGender(getSelectedGender());
        objNative.SetSelectedDisplayName(getSelectedDisplayName());
        objNative.SetSelectedEducationLevel(getSelectedEducationLevel());

    }
    /**
     * The String fields default to null, which means "not supplied" to convertToNativeObject.
     */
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
     * Unlike the strings, these flags default to false and are always sent.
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
    private String businessPhone1;
    private String homePhone1;
    /**
     * These ints default to 0 and are always sent by convertToNativeObject.
     */
    private int selectedGender;
    private int selectedDisplayName;
    private int selectedEducationLevel;

    /**
     * The getters return the stored values unchanged. convertToNativeObject reads each field
     * through its getter for both the null check and the value passed on.
     */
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

    public String getEducationLevel() {
        return educationLevel;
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

    public String getGivenName() {
        return givenName;
    }

    public String getHomePhone1() {
        return homePhone1;
    }

    public String getId() {
        return id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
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

    public String getPreferredDisplayName() {
        return preferredDisplayName;
    }

    public String getPronouns() {
        return pronouns;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    /**
     * The selected getters return primitive ints, so callers see 0 rather than null for unset
     * values.
     */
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

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the visibility scope as a String, which may be null. A null here means
     * convertToNativeObject does not call SetVisibilityScope.
     */
    public String getVisibilityScope() {
        return visibilityScope;
    }

    public String getWebPage() {
        return webPage;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * The four boolean flags are read through is-prefixed getters, and convertToNativeObject calls
     * each one once.
     */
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
     * Setters store the argument as given, with no validation. Passing null to a string setter
     * marks that field as not to be written by convertToNativeObject.
     */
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

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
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

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setHomePhone1(String homePhone1) {
        this.homePhone1 = homePhone1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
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

    public void setPreferredDisplayName(String preferredDisplayName) {
        this.preferredDisplayName = preferredDisplayName;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    /**
     * Any int is accepted, including negative values, and it is passed through to
     * SetSelectedDisplayName unchanged.
     */
    public void setSelectedDisplayName(int selectedDisplayName) {
        this.selectedDisplayName = selectedDisplayName;
    }

    public void setSelectedEducationLevel(int selectedEducationLevel) {
        this.selectedEducationLevel = selectedEducationLevel;
    }

    public void setSelectedGender(int selectedGender) {
        this.selectedGender = selectedGender;
    }

    /**
     * Setting a flag to false still produces an explicit SetShowAddContactInfo(false) on
     * conversion, whereas a null string produces no call at all.
     */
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Accepts null, which makes convertToNativeObject skip SetVisibilityScope and keep the
     * target's current scope.
     */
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
     * Creates a new ProfileUpdateFields and applies convertToNativeObject to it. Any string left
     * null on the bean keeps whatever value that new object starts with.
     */
    public ProfileUpdateFields toNativeObject(){
        ProfileUpdateFields obj = new ProfileUpdateFields();
        convertToNativeObject(obj);
        return obj;
    }
}
