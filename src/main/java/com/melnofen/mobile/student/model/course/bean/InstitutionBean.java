/*
 * Carries an institution's login settings as plain Java fields copied from a native Institution,
 * along with a reference to that native object. Unlike AddressBean it has no conversion back to
 * native form. The original native object is kept instead and is reached through
 * getNativeInstitution. Setters change only the Java copy and never write through to the native
 * object.
 */
package com.melnofen.mobile.student.model.course.bean;

import com.melnofen.mobile.student.model.credential.Institution;

public class InstitutionBean {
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

    /**
     * Set only by the converting constructor, when its argument is non-null with a non-null
     * address, or by setNativeInstitution; otherwise it stays null. It is not synchronized with
     * the copied fields, so later setter calls make the two disagree.
     */
    private Institution nativeInstitution;

    public String getDomain() {
        return domain;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getId() {
        return id;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getName() {
        return name;
    }

    public Institution getNativeInstitution() {
        return nativeInstitution;
    }

    public String getPeopleSoftInstitutionId() {
        return peopleSoftInstitutionId;
    }

    public boolean isForceWebLogin() {
        return isForceWebLogin;
    }

    public boolean isMobileSupported() {
        return isMobileSupported;
    }

    public boolean isNeedCheckUserLicense() {
        return needCheckUserLicense;
    }

    public boolean isPollingLogin() {
        return pollingLogin;
    }

    public InstitutionBean() {
    }

    /**
     * Copies every field in one pass and keeps the native object itself. The native memory must
     * stay valid for as long as getNativeInstitution is used. A null input, or one with a null
     * address, leaves the strings and nativeInstitution null and the booleans false.
     */
    public InstitutionBean(Institution nativeInstitution) {
        if(nativeInstitution != null && !nativeInstitution.isNull()){
            this.id = nativeInstitution.GetId();
            this.name = nativeInstitution.GetName();
            this.loginUrl = nativeInstitution.GetLoginUrl();
            this.pollingLogin = nativeInstitution.GetPollingLogin();
            this.isForceWebLogin = nativeInstitution.GetIsForceWebLogin();
            this.errorMessage = nativeInstitution.GetErrorMessage();
            this.isMobileSupported = nativeInstitution.GetIsMobileSupported();
            this.domain = nativeInstitution.GetDomain();
            this.needCheckUserLicense = nativeInstitution.GetNeedCheckUserLicense();
            this.peopleSoftInstitutionId = nativeInstitution.GetPeopleSoftInstitutionId();
            this.nativeInstitution = nativeInstitution;
        }
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsForceWebLogin(boolean isForceWebLogin) {
        this.isForceWebLogin = isForceWebLogin;
    }

    public void setIsMobileSupported(boolean isMobileSupported) {
        this.isMobileSupported = isMobileSupported;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces only the reference. The copied fields keep their values from construction and are
     * not refreshed from the new object.
     */
    public void setNativeInstitution(Institution nativeInstitution) {
        this.nativeInstitution = nativeInstitution;
    }

    public void setNeedCheckUserLicense(boolean needCheckUserLicense) {
        this.needCheckUserLicense = needCheckUserLicense;
    }

    public void setPeopleSoftInstitutionId(String peopleSoftInstitutionId) {
        this.peopleSoftInstitutionId = peopleSoftInstitutionId;
    }

    public void setPollingLogin(boolean pollingLogin) {
        this.pollingLogin = pollingLogin;
    }
}
