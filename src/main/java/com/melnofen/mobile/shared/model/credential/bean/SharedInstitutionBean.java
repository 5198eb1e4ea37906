/*
 * Mirrors a SharedInstitution native object as a mutable Java bean describing one school:
 * identifiers, login URL, login-mode flags, contact details, tenant data and an int array of
 * preferred contact methods. The copy constructor pulls every field from the native object.
 * convertToNativeObject fills an existing native object, and toNativeObject applies it to a
 * freshly created one. String fields are written back only when non-null, whereas the booleans and
 * the contact-method array are always written.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedInstitution;

public class SharedInstitutionBean {

	private  String id;

	private  String name;

	private  String loginUrl;

	private  boolean pollingLogin;

	private  boolean isForceWebLogin;

	private  String errorMessage;

	private  boolean isMobileSupported;

	private  String domain;

	private  boolean needCheckUserLicense;

	private  String peopleSoftInstitutionId;

	private  String email;

	private  String phone;

	private  boolean allowProspectiveStudentAccess;

	private  String applicationUrl;

	/**
	 * The bean stores and returns this array reference itself without making its own copy. A
	 * caller that changes the array returned by getPreferredContactMethods therefore changes the
	 * bean's contents.
	 */
	private  int[] preferredContactMethods;

	private  String userNamePlaceholder;

	private  String tenantId;

	private  String tenantRegion;
      
	public  SharedInstitutionBean() {
	}
	
	/**
	 * Reads all eighteen fields only for a non-null native object whose isNull() is false;
	 * otherwise every field keeps its Java default.
	 */
	public  SharedInstitutionBean(SharedInstitution nativeObject) {
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.id = nativeObject.GetId();
			this.name = nativeObject.GetName();
			this.loginUrl = nativeObject.GetLoginUrl();
			this.pollingLogin = nativeObject.GetPollingLogin();
			this.isForceWebLogin = nativeObject.GetIsForceWebLogin();
			this.errorMessage = nativeObject.GetErrorMessage();
			this.isMobileSupported = nativeObject.GetIsMobileSupported();
			this.domain = nativeObject.GetDomain();
			this.needCheckUserLicense = nativeObject.GetNeedCheckUserLicense();
			this.peopleSoftInstitutionId = nativeObject.GetPeopleSoftInstitutionId();
			this.email = nativeObject.GetEmail();
			this.phone = nativeObject.GetPhone();
			this.allowProspectiveStudentAccess = nativeObject.GetAllowProspectiveStudentAccess();
			this.applicationUrl = nativeObject.GetApplicationUrl();
			this.preferredContactMethods = nativeObject.GetPreferredContactMethods();
			this.userNamePlaceholder = nativeObject.GetUserNamePlaceholder();
			this.tenantId = nativeObject.GetTenantId();
			this.tenantRegion = nativeObject.GetTenantRegion();
		}
	}
	
    /**
     * The target must be non-null, since several setters run without a guard. Each String setter
     * is skipped when the bean's value is null, leaving the target's existing value in place. For
     * example, a bean that only had setName called writes that name, all five booleans and the
     * array, and leaves id, loginUrl and the other strings untouched.
     */
    public void convertToNativeObject(SharedInstitution nativeObject) {
        if (getId() != null) {
            nativeObject.SetId(getId());
        }

		if (getName() != null) {
            nativeObject.SetName(getName());
        }

		if (getLoginUrl() != null) {
            nativeObject.SetLoginUrl(getLoginUrl());
        }

		// Booleans are read through the is-prefixed getters and always written, so false in the
		// bean replaces a true already on the target.
		nativeObject.SetPollingLogin(isPollingLogin());

		nativeObject.SetIsForceWebLogin(isForceWebLogin());

		if (getErrorMessage() != null) {
            nativeObject.SetErrorMessage(getErrorMessage());
        }

		nativeObject.SetIsMobileSupported(isMobileSupported());

		if (getDomain() != null) {
            nativeObject.SetDomain(getDomain());
        }

		nativeObject.SetNeedCheckUserLicense(isNeedCheckUserLicense());

		if (getPeopleSoftInstitutionId() != null) {
            nativeObject.SetPeopleSoftInstitutionId(getPeopleSoftInstitutionId());
        }

		if (getEmail() != null) {
            nativeObject.SetEmail(getEmail());
        }

		if (getPhone() != null) {
            nativeObject.SetPhone(getPhone());
        }

		nativeObject.SetAllowProspectiveStudentAccess(isAllowProspectiveStudentAccess());

		if (getApplicationUrl() != null) {
            nativeObject.SetApplicationUrl(getApplicationUrl());
        }
        
		// Unlike the strings, the array is passed even when null, so a bean without contact
		// methods hands null to SetPreferredContactMethods.
		nativeObject.SetPreferredContactMethods(getPreferredContactMethods());

		if (getUserNamePlaceholder() != null) {
            nativeObject.SetUserNamePlaceholder(getUserNamePlaceholder());
        }

		if (getTenantId() != null) {
            nativeObject.SetTenantId(getTenantId());
        }

		if (getTenantRegion() != null) {
            nativeObject.SetTenantRegion(getTenantRegion());
        }

    }

	public  String getApplicationUrl() {
		return this.applicationUrl;
	}
	
	public  void setApplicationUrl(String value) {
		this.applicationUrl = value;
	}

	public  String getDomain() {
		return this.domain;
	}
	
	public  void setDomain(String value) {
		this.domain = value;
	}

	public  String getEmail() {
		return this.email;
	}
	
	public  void setEmail(String value) {
		this.email = value;
	}

	public  String getErrorMessage() {
		return this.errorMessage;
	}
	
	public  void setErrorMessage(String value) {
		this.errorMessage = value;
	}

	public  String getId() {
		return this.id;
	}
	
	public  void setId(String value) {
		this.id = value;
	}

	public  boolean isForceWebLogin() {
		return this.isForceWebLogin;
	}
	
	public  void setIsForceWebLogin(boolean value) {
		this.isForceWebLogin = value;
	}

	public  boolean isMobileSupported() {
		return this.isMobileSupported;
	}
	
	public  void setIsMobileSupported(boolean value) {
		this.isMobileSupported = value;
	}

	public  String getLoginUrl() {
		return this.loginUrl;
	}
	
	public  void setLoginUrl(String value) {
		this.loginUrl = value;
	}

	public  String getName() {
		return this.name;
	}
	
	public  void setName(String value) {
		this.name = value;
	}

	public  boolean isNeedCheckUserLicense() {
		return this.needCheckUserLicense;
	}
	
	public  void setNeedCheckUserLicense(boolean value) {
		this.needCheckUserLicense = value;
	}

	public  String getPeopleSoftInstitutionId() {
		return this.peopleSoftInstitutionId;
	}
	
	public  void setPeopleSoftInstitutionId(String value) {
		this.peopleSoftInstitutionId = value;
	}

	public  String getPhone() {
		return this.phone;
	}
	
	public  void setPhone(String value) {
		this.phone = value;
	}

	public  boolean isPollingLogin() {
		return this.pollingLogin;
	}
	
	public  void setPollingLogin(boolean value) {
		this.pollingLogin = value;
	}

	public  boolean isAllowProspectiveStudentAccess() {
		return this.allowProspectiveStudentAccess;
	}
	
	public  void setAllowProspectiveStudentAccess(boolean value) {
		this.allowProspectiveStudentAccess = value;
	}

	public  int[] getPreferredContactMethods() {
		return this.preferredContactMethods;
	}
	
	public  void setPreferredContactMethods(int[] value) {
		this.preferredContactMethods = value;
	}

	public  String getUserNamePlaceholder() {
		return this.userNamePlaceholder;
	}
	
	public  void setUserNamePlaceholder(String value) {
		this.userNamePlaceholder = value;
	}

	public  String getTenantId() {
		return this.tenantId;
	}
	
	public  void setTenantId(String value) {
		this.tenantId = value;
	}

	public  String getTenantRegion() {
		return this.tenantRegion;
	}

	public  void setTenantRegion(String value) {
		this.tenantRegion = value;
	}

	/**
	 * Creates a new SharedInstitution and fills it through convertToNativeObject, so null strings
	 * are left at the new object's own defaults.
	 */
	public  SharedInstitution toNativeObject() {
		SharedInstitution nativeObject = new SharedInstitution();    
        convertToNativeObject(nativeObject);
		return nativeObject;
	}

};
