/*
 * Mirrors a SharedManageAccounts native object, an account entry made of school id, user id, user
 * name, password and domain name, as a mutable Java bean. The copy constructor reads all five
 * strings. convertToNativeObject writes back only the non-null ones, and toNativeObject applies it
 * to a freshly created native object.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedManageAccounts;

public class SharedManageAccountsBean {

	private  String schoolId;

	private  String userId;

	private  String userName;

	private  String password;

	private  String domainName;
      
	public  SharedManageAccountsBean() {
	}
	
	/**
	 * A null native object, or one whose isNull() is true, leaves all five fields null.
	 */
	public  SharedManageAccountsBean(SharedManageAccounts nativeObject) {
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.schoolId = nativeObject.GetSchoolId();
			this.userId = nativeObject.GetUserId();
			this.userName = nativeObject.GetUserName();
			this.password = nativeObject.GetPassword();
			this.domainName = nativeObject.GetDomainName();
		}
	}
	
    /**
     * Every field is a String behind a null guard, so a bean whose fields are all null leaves the
     * target unchanged. The target is only dereferenced inside those guards.
     */
    public void convertToNativeObject(SharedManageAccounts nativeObject) {
        if (getSchoolId() != null) {
            nativeObject.SetSchoolId(getSchoolId());
        }

		if (getUserId() != null) {
            nativeObject.SetUserId(getUserId());
        }

		if (getUserName() != null) {
            nativeObject.SetUserName(getUserName());
        }

		if (getPassword() != null) {
            nativeObject.SetPassword(getPassword());
        }

		if (getDomainName() != null) {
            nativeObject.SetDomainName(getDomainName());
        }

    }

	public  String getDomainName() {
		return this.domainName;
	}
	
	public  void setDomainName(String value) {
		this.domainName = value;
	}

	public  String getPassword() {
		return this.password;
	}
	
	public  void setPassword(String value) {
		this.password = value;
	}

	public  String getSchoolId() {
		return this.schoolId;
	}
	
	public  void setSchoolId(String value) {
		this.schoolId = value;
	}

	public  String getUserId() {
		return this.userId;
	}
	
	public  void setUserId(String value) {
		this.userId = value;
	}

	public  String getUserName() {
		return this.userName;
	}
	
	public  void setUserName(String value) {
		this.userName = value;
	}

	public  SharedManageAccounts toNativeObject() {
		SharedManageAccounts nativeObject = new SharedManageAccounts();    
        convertToNativeObject(nativeObject);
		return nativeObject;
	}

};
