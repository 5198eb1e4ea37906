/*
 * Mirrors eight string attributes of a native NewRelicAttributes handle in a plain Java bean, so
 * they can be read and edited without touching the native side. The copy constructor pulls every
 * value out of an existing handle, and the setters let callers change them. toNativeObject or
 * convertToNativeObject then pushes them back into a handle. Only non-null values are pushed, so a
 * bean built from a null or empty handle writes nothing back.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.NewRelicAttributes;

/**
* This class serves as a java wrapper for the NewRelic transaction info required to provide additional attributes.
*
* It's a java bean class that contains the basic NewRelic transaction parameters and setters/getters.
* It also provides mappings to NewRelicAttributes, which wrapped a C++ object through java wrapper.
*/
public class NewRelicAttributesBean {

    public NewRelicAttributesBean() {
    }

    /**
     * Copies all eight attributes from the handle. When the reference is null or the handle
     * reports isNull(), it returns early and every field stays null, the same state the
     * no-argument constructor gives.
     */
    public NewRelicAttributesBean(NewRelicAttributes source) {
        if (null == source || source.isNull()) {
            return;
        }

        this.sessionId = source.GetSessionId();
        this.transactionType = source.GetTransactionType();
        this.loginType = source.GetLoginType();
        this.schoolName = source.GetSchoolName();
        this.schoolId = source.GetSchoolId();
        this.userId = source.GetUserId();
        this.bbRouterExpires = source.GetBbRouterExpires();
        this.bbRouterTimeout = source.GetBbRouterTimeout();
    }

    /**
     * Writes each non-null attribute into a handle the caller supplies. A null field skips its
     * setter, so whatever the target already holds for that attribute is kept. For example, a bean
     * with only sessionId and userId set changes just those two values on tarBean. A null tarBean
     * throws NullPointerException on the first non-null field.
     */
    public void convertToNativeObject(NewRelicAttributes tarBean) {
        //session Id
        if(null != this.getSessionId()){
            tarBean.SetSessionId(this.getSessionId());  
        }
        
        //transaction Type
        if(null != this.getTransactionType()){
            tarBean.SetTransactionType(this.getTransactionType()); 
        }

        //loginType
        if(null != this.getLoginType()) {
            tarBean.SetLoginType(this.getLoginType());
        }

        //schoolName
        if(null != this.getSchoolName()) {
            tarBean.SetSchoolName(this.getSchoolName());
        }

        //schoolId
        if(null != this.getSchoolId()) {
            tarBean.SetSchoolId(this.getSchoolId());
        }

        //userId
        if(null != this.getUserId()){
            tarBean.SetUserId(this.getUserId()); 
        }

        //bbRouterExpires
        if(null != this.getBbRouterExpires()){
            tarBean.SetBbRouterExpires(this.getBbRouterExpires()); 
        }

        //bbRouterTimeout
        if(null != this.getBbRouterTimeout()){
            tarBean.SetBbRouterTimeout(this.getBbRouterTimeout()); 
        }
    }

    public String getBbRouterExpires() {
        return bbRouterExpires;
    }

    public String getBbRouterTimeout() {
        return bbRouterTimeout;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setBbRouterExpires(String bbRouterExpires) {
        this.bbRouterExpires = bbRouterExpires;
    }

    public void setBbRouterTimeout(String bbRouterTimeout) {
        this.bbRouterTimeout = bbRouterTimeout;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    /**
     * Allocates a fresh handle and fills it through convertToNativeObject, so any field still null
     * here is never set on the new handle.
     */
    public NewRelicAttributes toNativeObject() {
        NewRelicAttributes tarBean = new NewRelicAttributes();
        convertToNativeObject(tarBean);
        return tarBean;
        
    }  
    
    /**
     * Every field starts null, and null means "not set". A null value is skipped, never forwarded
     * to a native handle.
     */
    private String sessionId;
    
    private String transactionType;
           
    private String loginType;
               
    private String schoolName;
               
    private String schoolId;
                 
    private String userId;
                    
    private String bbRouterExpires;
                    
    private String bbRouterTimeout;
}
