/*
 * Holds a school id and school name for one recent-search entry. It converts to and from the
 * SharedRecentSearchInstiution native type with the same null-skipping pattern as
 * ResetPasswordUrlBean and SharedManageAccountsBean.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedRecentSearchInstiution;

public class SharedRecentSearchInstiutionBean {

	private  String schoolId;

	private  String schoolName;
      
	public  SharedRecentSearchInstiutionBean() {
	}
	
	public  SharedRecentSearchInstiutionBean(SharedRecentSearchInstiution nativeObject) {
		// Both fields remain null when the native object is null or reports isNull().
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.schoolId = nativeObject.GetSchoolId();
			this.schoolName = nativeObject.GetSchoolName();
		}
	}
	
    /**
     * Non-null values overwrite the target's fields, while a null one leaves the target's field as
     * it was. A bean with both fields null never touches the target.
     */
    public void convertToNativeObject(SharedRecentSearchInstiution nativeObject) {
        if (getSchoolId() != null) {
            nativeObject.SetSchoolId(getSchoolId());
        }

		if (getSchoolName() != null) {
            nativeObject.SetSchoolName(getSchoolName());
        }

    }

	public  String getSchoolId() {
		return this.schoolId;
	}
	
	public  void setSchoolId(String value) {
		this.schoolId = value;
	}

	public  String getSchoolName() {
		return this.schoolName;
	}
	
	public  void setSchoolName(String value) {
		this.schoolName = value;
	}

	public  SharedRecentSearchInstiution toNativeObject() {
		SharedRecentSearchInstiution nativeObject = new SharedRecentSearchInstiution();    
        convertToNativeObject(nativeObject);
		return nativeObject;
	}

};
