/*
 * Carries a Java copy of a native SharedInstitution record: identifiers, name, login URL, domain,
 * contact details, an error message and several login and support flags. One constructor copies
 * every field out of a native object, and the accessors edit the Java copy. toNativeObject writes
 * all twelve fields into a newly allocated native object, so edits reach native code only through
 * that call.
 */
package com.melnofen.mobile.models.shared.credential.bean;

import com.melnofen.mobile.models.shared.bean.ISharedSerializableObjectBean;
import com.melnofen.mobile.models.shared.credential.SharedInstitution;

public class SharedInstitutionBean extends ISharedSerializableObjectBean {
	
	/**
	 * Each field pairs with a native getter and setter of matching name. When the bean is built
	 * empty or from a null object, the booleans default to false and the strings to null.
	 */
	private String id;
	private String name;
	private String loginUrl;
	private boolean pollingLogin;
	private boolean isForceWebLogin;
	private String errorMessage;
	private boolean isMobileSupported;
	private String domain;
	private boolean needCheckUserLicense;
	private String peopleSoftInstitutionId;
	private String email;
	private String phone;

    /**
     * Leaves every field at its default, ready to be filled through the setters before
     * toNativeObject is called.
     */
    public SharedInstitutionBean(){}

    /**
     * Java requires super first, so it is called before the null check. When the argument is null
     * or wraps a null pointer, the constructor returns early and every field keeps its default.
     */
    public SharedInstitutionBean(SharedInstitution institution) {
    	super(institution);
    	if (institution == null || institution.isNull()) return;
    	
        this.id = institution.GetId();
        this.name = institution.GetName();
        this.loginUrl = institution.GetLoginUrl();
        this.pollingLogin = institution.GetPollingLogin();
        this.isForceWebLogin = institution.GetIsForceWebLogin();
        this.errorMessage = institution.GetErrorMessage();
        this.isMobileSupported = institution.GetIsMobileSupported();
        this.domain = institution.GetDomain();
        this.needCheckUserLicense = institution.GetNeedCheckUserLicense();
        this.peopleSoftInstitutionId = institution.GetPeopleSoftInstitutionId();
        this.email = institution.GetEmail();
        this.phone = institution.GetPhone();
    }
    
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return this.id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}
	
	public String getLoginUrl() {
		return this.loginUrl;
	}
	
	public void setPollingLogin(boolean pollingLogin) {
		this.pollingLogin = pollingLogin;
	}
	
	public boolean isPollingLogin() {
		return this.pollingLogin;
	}
	
	/**
	 * Boolean properties use an is-prefixed getter, so this pair and the other flags read as
	 * setIsForceWebLogin and isForceWebLogin rather than a get form.
	 */
	public void setIsForceWebLogin(boolean isForceWebLogin) {
		this.isForceWebLogin = isForceWebLogin;
	}
	
	public boolean isForceWebLogin() {
		return this.isForceWebLogin;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
	}
	
	public void setIsMobileSupported(boolean isMobileSupported) {
		this.isMobileSupported = isMobileSupported;
	}
	
	public boolean isMobileSupported() {
		return this.isMobileSupported;
	}
	
	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public String getDomain() {
		return this.domain;
	}
	
	public void setNeedCheckUserLicense(boolean needCheckUserLicense) {
		this.needCheckUserLicense = needCheckUserLicense;
	}
	
	public boolean isNeedCheckUserLicense() {
		return this.needCheckUserLicense;
	}
	
	public void setPeopleSoftInstitutionId(String peopleSoftInstitutionId) {
		this.peopleSoftInstitutionId = peopleSoftInstitutionId;
	}
	
	public String getPeopleSoftInstitutionId() {
		return this.peopleSoftInstitutionId;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getEmail() {
		return this.email;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getPhone() {
		return this.phone;
	}

    /**
     * Passes the fields through the getters, in declaration order, into a fresh native object. The
     * returned object is not kept by the bean, so each call yields a separate copy.
     */
    @Override
    public SharedInstitution toNativeObject() {
        SharedInstitution institution = new SharedInstitution();
        institution.SetId(this.getId());
        institution.SetName(this.getName());
        institution.SetLoginUrl(this.getLoginUrl());
        institution.SetPollingLogin(this.isPollingLogin());
        institution.SetIsForceWebLogin(this.isForceWebLogin());
        institution.SetErrorMessage(this.getErrorMessage());
        institution.SetIsMobileSupported(this.isMobileSupported());
        institution.SetDomain(this.getDomain());
        institution.SetNeedCheckUserLicense(this.isNeedCheckUserLicense());
        institution.SetPeopleSoftInstitutionId(this.getPeopleSoftInstitutionId());
        institution.SetEmail(this.getEmail());
        institution.SetPhone(this.getPhone());
        
        return institution;
    }
}
