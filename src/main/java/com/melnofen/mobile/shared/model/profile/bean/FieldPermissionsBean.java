/*
 * Holds 62 boolean flags for profile fields and copies them to and from a FieldPermissions object.
 * There are 31 plain flags and 31 matching flags with the Hide suffix. The FieldPermissions
 * constructor reads each flag through the Get accessor of the same name. The public is and set
 * methods let callers read or change any flag, and toNativeObject or convertToNativeObject write
 * all flags back through the Set accessors. Instances share no state, and the only precondition is
 * a non-null target for convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.FieldPermissions;

/**
 * Field Permission Class 
 */
public class FieldPermissionsBean  {

	// FieldPermissions Metadata

	private boolean zipCode;

	/**
	 * Each flag in this first group is a primitive boolean, so it starts false and can never be
	 * null. A bean made with the no-arg constructor, or from a null or isNull() native object,
	 * reports false for every flag until a setter is called.
	 */
	private boolean country;

	private boolean gender;

	private boolean city;

	private boolean jobTitle;

	private boolean title;

	private boolean suffix;

	private boolean studentId;

	private boolean emailAddress;

	private boolean password;

	private boolean businessPhone1;

	private boolean institutionEmail;

	private boolean educationLevel;

	private boolean familyName;

	private boolean company;

	private boolean street1;

	private boolean street2;

	private boolean state;

	private boolean department;

	private boolean pronunciation;

	private boolean givenName;

	private boolean webPage;

	private boolean homePhone1;

	private boolean pronunciationAudio;

	private boolean userName;

	private boolean birthDate;

	private boolean mobilePhone;

	private boolean middleName;

	private boolean otherName;

	private boolean pronouns;

	private boolean businessFax;

	/**
	 * The Hide group mirrors the first group name for name and in the same order, so zipCode pairs
	 * with zipCodeHide. The two flags of a pair are independent: nothing in this class keeps one
	 * in step with the other, so any combination is stored and passed on unchanged.
	 */
	private boolean zipCodeHide;

	private boolean countryHide;

	private boolean genderHide;

	private boolean cityHide;

	private boolean jobTitleHide;

	private boolean titleHide;

	private boolean suffixHide;

	private boolean studentIdHide;

	private boolean emailAddressHide;

	private boolean passwordHide;

	private boolean businessPhone1Hide;

	private boolean institutionEmailHide;

	private boolean educationLevelHide;

	private boolean familyNameHide;

	private boolean companyHide;

	private boolean street1Hide;

	private boolean street2Hide;

	private boolean stateHide;

	private boolean departmentHide;

	private boolean pronunciationHide;

	private boolean givenNameHide;

	private boolean webPageHide;

	private boolean homePhone1Hide;

	private boolean pronunciationAudioHide;

	private boolean userNameHide;

	private boolean birthDateHide;

	private boolean mobilePhoneHide;

	private boolean middleNameHide;

	private boolean otherNameHide;

	private boolean pronounsHide;

	/**
	 * businessFaxHide closes the Hide group. The class declares no other fields, so these 62
	 * booleans are its whole state, and both conversion paths copy all of it.
	 */
	private boolean businessFaxHide;

	
	// Getters and Setters

	public boolean isZipCode()
	{
	    // Each getter returns the stored field directly and each setter overwrites it with no
	    // check, so repeated calls have no further effect and the last call wins.
	    // convertToNativeObject reads through these getters, not the fields themselves.
	    return zipCode;
	}

	public void setZipCode(boolean zipCode)
	{
	    this.zipCode = zipCode;
	}

	public boolean isCountry()
	{
	    return country;
	}

	public void setCountry(boolean country)
	{
	    this.country = country;
	}

	public boolean isGender()
	{
	    return gender;
	}

	public void setGender(boolean gender)
	{
	    this.gender = gender;
	}

	public boolean isCity()
	{
	    return city;
	}

	public void setCity(boolean city)
	{
	    this.city = city;
	}

	public boolean isJobTitle()
	{
	    return jobTitle;
	}

	public void setJobTitle(boolean jobTitle)
	{
	    this.jobTitle = jobTitle;
	}

	public boolean isTitle()
	{
	    return title;
	}

	public void setTitle(boolean title)
	{
	    this.title = title;
	}

	public boolean isSuffix()
	{
	    return suffix;
	}

	public void setSuffix(boolean suffix)
	{
	    this.suffix = suffix;
	}

	public boolean isStudentId()
	{
	    return studentId;
	}

	public void setStudentId(boolean studentId)
	{
	    this.studentId = studentId;
	}

	public boolean isEmailAddress()
	{
	    return emailAddress;
	}

	public void setEmailAddress(boolean emailAddress)
	{
	    this.emailAddress = emailAddress;
	}

	public boolean isPassword()
	{
	    // password is a boolean flag read and written like the others; no credential text passes
	    // through this class.
	    return password;
	}

	public void setPassword(boolean password)
	{
	    this.password = password;
	}

	public boolean isBusinessPhone1()
	{
	    return businessPhone1;
	}

	public void setBusinessPhone1(boolean businessPhone1)
	{
	    this.businessPhone1 = businessPhone1;
	}

	public boolean isInstitutionEmail()
	{
	    return institutionEmail;
	}

	public void setInstitutionEmail(boolean institutionEmail)
	{
	    this.institutionEmail = institutionEmail;
	}

	public boolean isEducationLevel()
	{
	    return educationLevel;
	}

	public void setEducationLevel(boolean educationLevel)
	{
	    this.educationLevel = educationLevel;
	}

	public boolean isFamilyName()
	{
	    return familyName;
	}

	public void setFamilyName(boolean familyName)
	{
	    this.familyName = familyName;
	}

	public boolean isCompany()
	{
	    return company;
	}

	public void setCompany(boolean company)
	{
	    this.company = company;
	}

	public boolean isStreet1()
	{
	    return street1;
	}

	public void setStreet1(boolean street1)
	{
	    this.street1 = street1;
	}

	public boolean isStreet2()
	{
	    return street2;
	}

	public void setStreet2(boolean street2)
	{
	    this.street2 = street2;
	}

	public boolean isState()
	{
	    return state;
	}

	public void setState(boolean state)
	{
	    this.state = state;
	}

	public boolean isDepartment()
	{
	    return department;
	}

	public void setDepartment(boolean department)
	{
	    this.department = department;
	}

	public boolean isPronunciation()
	{
	    return pronunciation;
	}

	public void setPronunciation(boolean pronunciation)
	{
	    this.pronunciation = pronunciation;
	}

	public boolean isGivenName()
	{
	    return givenName;
	}

	public void setGivenName(boolean givenName)
	{
	    this.givenName = givenName;
	}

	public boolean isWebPage()
	{
	    return webPage;
	}

	public void setWebPage(boolean webPage)
	{
	    this.webPage = webPage;
	}

	public boolean isHomePhone1()
	{
	    return homePhone1;
	}

	public void setHomePhone1(boolean homePhone1)
	{
	    this.homePhone1 = homePhone1;
	}

	public boolean isPronunciationAudio()
	{
	    return pronunciationAudio;
	}

	public void setPronunciationAudio(boolean pronunciationAudio)
	{
	    this.pronunciationAudio = pronunciationAudio;
	}

	public boolean isUserName()
	{
	    return userName;
	}

	public void setUserName(boolean userName)
	{
	    this.userName = userName;
	}

	public boolean isBirthDate()
	{
	    return birthDate;
	}

	public void setBirthDate(boolean birthDate)
	{
	    this.birthDate = birthDate;
	}

	public boolean isMobilePhone()
	{
	    return mobilePhone;
	}

	public void setMobilePhone(boolean mobilePhone)
	{
	    this.mobilePhone = mobilePhone;
	}

	public boolean isMiddleName()
	{
	    return middleName;
	}

	public void setMiddleName(boolean middleName)
	{
	    this.middleName = middleName;
	}

	public boolean isOtherName()
	{
	    return otherName;
	}

	public void setOtherName(boolean otherName)
	{
	    this.otherName = otherName;
	}

	public boolean isPronouns()
	{
	    return pronouns;
	}

	public void setPronouns(boolean pronouns)
	{
	    this.pronouns = pronouns;
	}

	public boolean isBusinessFax()
	{
	    return businessFax;
	}

	public void setBusinessFax(boolean businessFax)
	{
	    this.businessFax = businessFax;
	}

	/**
	 * The Hide accessors follow the same plain read and write pattern as the first group, so
	 * changing setCityHide does not affect isCity.
	 */
	public boolean isZipCodeHide()
	{
	    return zipCodeHide;
	}

	public void setZipCodeHide(boolean zipCodeHide)
	{
	    this.zipCodeHide = zipCodeHide;
	}

	public boolean isCountryHide()
	{
	    return countryHide;
	}

	public void setCountryHide(boolean countryHide)
	{
	    this.countryHide = countryHide;
	}

	public boolean isGenderHide()
	{
	    return genderHide;
	}

	public void setGenderHide(boolean genderHide)
	{
	    this.genderHide = genderHide;
	}

	public boolean isCityHide()
	{
	    return cityHide;
	}

	public void setCityHide(boolean cityHide)
	{
	    this.cityHide = cityHide;
	}

	public boolean isJobTitleHide()
	{
	    return jobTitleHide;
	}

	public void setJobTitleHide(boolean jobTitleHide)
	{
	    this.jobTitleHide = jobTitleHide;
	}

	public boolean isTitleHide()
	{
	    return titleHide;
	}

	public void setTitleHide(boolean titleHide)
	{
	    this.titleHide = titleHide;
	}

	public boolean isSuffixHide()
	{
	    return suffixHide;
	}

	public void setSuffixHide(boolean suffixHide)
	{
	    this.suffixHide = suffixHide;
	}

	public boolean isStudentIdHide()
	{
	    return studentIdHide;
	}

	public void setStudentIdHide(boolean studentIdHide)
	{
	    this.studentIdHide = studentIdHide;
	}

	public boolean isEmailAddressHide()
	{
	    return emailAddressHide;
	}

	public void setEmailAddressHide(boolean emailAddressHide)
	{
	    this.emailAddressHide = emailAddressHide;
	}

	public boolean isPasswordHide()
	{
	    return passwordHide;
	}

	public void setPasswordHide(boolean passwordHide)
	{
	    this.passwordHide = passwordHide;
	}

	public boolean isBusinessPhone1Hide()
	{
	    return businessPhone1Hide;
	}

	public void setBusinessPhone1Hide(boolean businessPhone1Hide)
	{
	    this.businessPhone1Hide = businessPhone1Hide;
	}

	public boolean isInstitutionEmailHide()
	{
	    return institutionEmailHide;
	}

	public void setInstitutionEmailHide(boolean institutionEmailHide)
	{
	    this.institutionEmailHide = institutionEmailHide;
	}

	public boolean isEducationLevelHide()
	{
	    return educationLevelHide;
	}

	public void setEducationLevelHide(boolean educationLevelHide)
	{
	    this.educationLevelHide = educationLevelHide;
	}

	public boolean isFamilyNameHide()
	{
	    return familyNameHide;
	}

	public void setFamilyNameHide(boolean familyNameHide)
	{
	    this.familyNameHide = familyNameHide;
	}

	public boolean isCompanyHide()
	{
	    return companyHide;
	}

	public void setCompanyHide(boolean companyHide)
	{
	    this.companyHide = companyHide;
	}

	public boolean isStreet1Hide()
	{
	    return street1Hide;
	}

	public void setStreet1Hide(boolean street1Hide)
	{
	    this.street1Hide = street1Hide;
	}

	public boolean isStreet2Hide()
	{
	    return street2Hide;
	}

	public void setStreet2Hide(boolean street2Hide)
	{
	    this.street2Hide = street2Hide;
	}

	public boolean isStateHide()
	{
	    return stateHide;
	}

	public void setStateHide(boolean stateHide)
	{
	    this.stateHide = stateHide;
	}

	public boolean isDepartmentHide()
	{
	    return departmentHide;
	}

	public void setDepartmentHide(boolean departmentHide)
	{
	    this.departmentHide = departmentHide;
	}

	public boolean isPronunciationHide()
	{
	    return pronunciationHide;
	}

	public void setPronunciationHide(boolean pronunciationHide)
	{
	    this.pronunciationHide = pronunciationHide;
	}

	public boolean isGivenNameHide()
	{
	    return givenNameHide;
	}

	public void setGivenNameHide(boolean givenNameHide)
	{
	    this.givenNameHide = givenNameHide;
	}

	public boolean isWebPageHide()
	{
	    return webPageHide;
	}

	public void setWebPageHide(boolean webPageHide)
	{
	    this.webPageHide = webPageHide;
	}

	public boolean isHomePhone1Hide()
	{
	    return homePhone1Hide;
	}

	public void setHomePhone1Hide(boolean homePhone1Hide)
	{
	    this.homePhone1Hide = homePhone1Hide;
	}

	public boolean isPronunciationAudioHide()
	{
	    return pronunciationAudioHide;
	}

	public void setPronunciationAudioHide(boolean pronunciationAudioHide)
	{
	    this.pronunciationAudioHide = pronunciationAudioHide;
	}

	public boolean isUserNameHide()
	{
	    return userNameHide;
	}

	public void setUserNameHide(boolean userNameHide)
	{
	    this.userNameHide = userNameHide;
	}

	public boolean isBirthDateHide()
	{
	    return birthDateHide;
	}

	public void setBirthDateHide(boolean birthDateHide)
	{
	    this.birthDateHide = birthDateHide;
	}

	public boolean isMobilePhoneHide()
	{
	    return mobilePhoneHide;
	}

	public void setMobilePhoneHide(boolean mobilePhoneHide)
	{
	    this.mobilePhoneHide = mobilePhoneHide;
	}

	public boolean isMiddleNameHide()
	{
	    return middleNameHide;
	}

	public void setMiddleNameHide(boolean middleNameHide)
	{
	    this.middleNameHide = middleNameHide;
	}

	public boolean isOtherNameHide()
	{
	    return otherNameHide;
	}

	public void setOtherNameHide(boolean otherNameHide)
	{
	    this.otherNameHide = otherNameHide;
	}

	public boolean isPronounsHide()
	{
	    return pronounsHide;
	}

	public void setPronounsHide(boolean pronounsHide)
	{
	    this.pronounsHide = pronounsHide;
	}

	public boolean isBusinessFaxHide()
	{
	    return businessFaxHide;
	}

	public void setBusinessFaxHide(boolean businessFaxHide)
	{
	    this.businessFaxHide = businessFaxHide;
	}


	// Constructors

	public FieldPermissionsBean()
	{
		
	}
	
	/**
	 * Copies every flag from the given FieldPermissions through its matching Get accessor. When
	 * the argument is null, or its isNull() returns true, the whole block is skipped and all 62
	 * flags keep their default of false, so such a bean later writes false into every slot of a
	 * target. The null test comes first, so isNull() is never called on a null reference.
	 */
	public FieldPermissionsBean(FieldPermissions nativeObject)
	{
		// Get Field FieldPermissions
		if(nativeObject != null && !nativeObject.isNull()){
			 // Each assignment pairs a field with the Get accessor of the same name, such as
			 // zipCode with GetZipCode. A flag added to the class needs a line here too, or a bean
			 // built from a native object leaves that flag false whatever the source holds.
			 zipCode = nativeObject.GetZipCode();

			 country = nativeObject.GetCountry();

			 gender = nativeObject.GetGender();

			 city = nativeObject.GetCity();

			 jobTitle = nativeObject.GetJobTitle();

			 title = nativeObject.GetTitle();

			 suffix = nativeObject.GetSuffix();

			 studentId = nativeObject.GetStudentId();

			 emailAddress = nativeObject.GetEmailAddress();

			 // Like its neighbours, this reads a single boolean.
			 password = nativeObject.GetPassword();

			 businessPhone1 = nativeObject.GetBusinessPhone1();

			 institutionEmail = nativeObject.GetInstitutionEmail();

			 educationLevel = nativeObject.GetEducationLevel();

			 familyName = nativeObject.GetFamilyName();

			 company = nativeObject.GetCompany();

			 street1 = nativeObject.GetStreet1();

			 street2 = nativeObject.GetStreet2();

			 state = nativeObject.GetState();

			 department = nativeObject.GetDepartment();

			 pronunciation = nativeObject.GetPronunciation();

			 givenName = nativeObject.GetGivenName();

			 webPage = nativeObject.GetWebPage();

			 homePhone1 = nativeObject.GetHomePhone1();

			 pronunciationAudio = nativeObject.GetPronunciationAudio();

			 userName = nativeObject.GetUserName();

			 birthDate = nativeObject.GetBirthDate();

			 mobilePhone = nativeObject.GetMobilePhone();

			 middleName = nativeObject.GetMiddleName();

			 otherName = nativeObject.GetOtherName();

			 pronouns = nativeObject.GetPronouns();

			 businessFax = nativeObject.GetBusinessFax();

			 // The Hide flags are read from here on, each on its own. A source whose GetCityHide()
			 // returns true and GetCity() returns false gives a bean with isCityHide() true and
			 // isCity() false.
			 zipCodeHide = nativeObject.GetZipCodeHide();

			 countryHide = nativeObject.GetCountryHide();

			 genderHide = nativeObject.GetGenderHide();

			 cityHide = nativeObject.GetCityHide();

			 jobTitleHide = nativeObject.GetJobTitleHide();

			 titleHide = nativeObject.GetTitleHide();

			 suffixHide = nativeObject.GetSuffixHide();

			 studentIdHide = nativeObject.GetStudentIdHide();

			 emailAddressHide = nativeObject.GetEmailAddressHide();

			 passwordHide = nativeObject.GetPasswordHide();

			 businessPhone1Hide = nativeObject.GetBusinessPhone1Hide();

			 institutionEmailHide = nativeObject.GetInstitutionEmailHide();

			 educationLevelHide = nativeObject.GetEducationLevelHide();

			 familyNameHide = nativeObject.GetFamilyNameHide();

			 companyHide = nativeObject.GetCompanyHide();

			 street1Hide = nativeObject.GetStreet1Hide();

			 street2Hide = nativeObject.GetStreet2Hide();

			 stateHide = nativeObject.GetStateHide();

			 departmentHide = nativeObject.GetDepartmentHide();

			 pronunciationHide = nativeObject.GetPronunciationHide();

			 givenNameHide = nativeObject.GetGivenNameHide();

			 webPageHide = nativeObject.GetWebPageHide();

			 homePhone1Hide = nativeObject.GetHomePhone1Hide();

			 pronunciationAudioHide = nativeObject.GetPronunciationAudioHide();

			 userNameHide = nativeObject.GetUserNameHide();

			 birthDateHide = nativeObject.GetBirthDateHide();

			 mobilePhoneHide = nativeObject.GetMobilePhoneHide();

			 middleNameHide = nativeObject.GetMiddleNameHide();

			 otherNameHide = nativeObject.GetOtherNameHide();

			 pronounsHide = nativeObject.GetPronounsHide();

			 // This is the last of the 62 reads. The reads here and the writes in
			 // convertToNativeObject must name the same flags so that every value read in is also
			 // written back out.
			 businessFaxHide = nativeObject.GetBusinessFaxHide();

		
		}
	}
	
	
	// Convert methods

	public FieldPermissions toNativeObject()
	{
		// Builds a fresh FieldPermissions with its no-arg constructor and then fills it, so the
		// caller gets a new object holding all 62 flags of this bean. To update an existing object
		// instead, call convertToNativeObject directly.
		FieldPermissions obj = new FieldPermissions();
		// Delegating here means both conversion paths write exactly the same set of flags.
		convertToNativeObject(obj);
		// The bean stores no reference to the returned object, so later setter calls on the bean
		// do not change it.
		return obj;
	}
	
	/**
	 * Writes every flag of this bean into the given object through its Set accessor. There is no
	 * null guard, since primitive booleans cannot be null, so every target slot is overwritten,
	 * false values included. The target must not be null: a null argument throws
	 * NullPointerException at the first Set call, before any flag is written. Values are read
	 * through the public is methods, so a subclass that overrides one changes what is written.
	 */
	public void convertToNativeObject(FieldPermissions nativeObject)
	{
		 // Set Field FieldPermissions

		 nativeObject.SetZipCode(isZipCode());

		 // Each line passes the current getter value to the Set accessor of the same name, such as
		 // isCountry() to SetCountry. A new flag needs its own line here as well as in the
		 // constructor.
		 nativeObject.SetCountry(isCountry());

		 nativeObject.SetGender(isGender());

		 nativeObject.SetCity(isCity());

		 nativeObject.SetJobTitle(isJobTitle());

		 nativeObject.SetTitle(isTitle());

		 nativeObject.SetSuffix(isSuffix());

		 nativeObject.SetStudentId(isStudentId());

		 nativeObject.SetEmailAddress(isEmailAddress());

		 nativeObject.SetPassword(isPassword());

		 nativeObject.SetBusinessPhone1(isBusinessPhone1());

		 nativeObject.SetInstitutionEmail(isInstitutionEmail());

		 nativeObject.SetEducationLevel(isEducationLevel());

		 nativeObject.SetFamilyName(isFamilyName());

		 nativeObject.SetCompany(isCompany());

		 nativeObject.SetStreet1(isStreet1());

		 nativeObject.SetStreet2(isStreet2());

		 nativeObject.SetState(isState());

		 nativeObject.SetDepartment(isDepartment());

		 nativeObject.SetPronunciation(isPronunciation());

		 nativeObject.SetGivenName(isGivenName());

		 nativeObject.SetWebPage(isWebPage());

		 nativeObject.SetHomePhone1(isHomePhone1());

		 nativeObject.SetPronunciationAudio(isPronunciationAudio());

		 nativeObject.SetUserName(isUserName());

		 nativeObject.SetBirthDate(isBirthDate());

		 nativeObject.SetMobilePhone(isMobilePhone());

		 nativeObject.SetMiddleName(isMiddleName());

		 nativeObject.SetOtherName(isOtherName());

		 nativeObject.SetPronouns(isPronouns());

		 nativeObject.SetBusinessFax(isBusinessFax());

		 // The Hide flags follow in declaration order, each written apart from its plain partner.
		 // A bean with zipCode false and zipCodeHide true sends SetZipCode(false) and later
		 // SetZipCodeHide(true).
		 nativeObject.SetZipCodeHide(isZipCodeHide());

		 nativeObject.SetCountryHide(isCountryHide());

		 nativeObject.SetGenderHide(isGenderHide());

		 nativeObject.SetCityHide(isCityHide());

		 nativeObject.SetJobTitleHide(isJobTitleHide());

		 nativeObject.SetTitleHide(isTitleHide());

		 nativeObject.SetSuffixHide(isSuffixHide());

		 nativeObject.SetStudentIdHide(isStudentIdHide());

		 nativeObject.SetEmailAddressHide(isEmailAddressHide());

		 nativeObject.SetPasswordHide(isPasswordHide());

		 nativeObject.SetBusinessPhone1Hide(isBusinessPhone1Hide());

		 nativeObject.SetInstitutionEmailHide(isInstitutionEmailHide());

		 nativeObject.SetEducationLevelHide(isEducationLevelHide());

		 nativeObject.SetFamilyNameHide(isFamilyNameHide());

		 nativeObject.SetCompanyHide(isCompanyHide());

		 nativeObject.SetStreet1Hide(isStreet1Hide());

		 nativeObject.SetStreet2Hide(isStreet2Hide());

		 nativeObject.SetStateHide(isStateHide());

		 nativeObject.SetDepartmentHide(isDepartmentHide());

		 nativeObject.SetPronunciationHide(isPronunciationHide());

		 nativeObject.SetGivenNameHide(isGivenNameHide());

		 nativeObject.SetWebPageHide(isWebPageHide());

		 nativeObject.SetHomePhone1Hide(isHomePhone1Hide());

		 nativeObject.SetPronunciationAudioHide(isPronunciationAudioHide());

		 nativeObject.SetUserNameHide(isUserNameHide());

		 nativeObject.SetBirthDateHide(isBirthDateHide());

		 nativeObject.SetMobilePhoneHide(isMobilePhoneHide());

		 nativeObject.SetMiddleNameHide(isMiddleNameHide());

		 nativeObject.SetOtherNameHide(isOtherNameHide());

		 nativeObject.SetPronounsHide(isPronounsHide());

		 // This is the last write. If a Set accessor throws partway through, the flags before it
		 // are already written and the later ones are not, since nothing here rolls back.
		 nativeObject.SetBusinessFaxHide(isBusinessFaxHide());


	}
	

}
