/*
 * Holds the support flag, client id, token and base URL of an Ally in plain Java fields and copies
 * them back. The constructor reads each getter of a non-null native object. toNativeObject builds
 * a fresh Ally and fills it through convertToNativeObject, which skips null strings and leaves
 * those fields unset on the native object.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Ally;

public class AllyBean{

    private boolean isSupport;
    private String clientId;
    private String token;
    private String allybaseUrl;

    public AllyBean() {
    }

    /**
     * A null or isNull() source leaves every field at its Java default, false or null.
     */
    public AllyBean(Ally nativeObject){
        if (nativeObject != null && !nativeObject.isNull()) {
            setIsSupport(nativeObject.GetIsSupport());
            setClientId(nativeObject.GetClientId());
            setToken(nativeObject.GetToken());
            setAllybaseUrl(nativeObject.GetAllybaseUrl());
        }
    }


    public Ally toNativeObject(){
        Ally nativeObject = new Ally();
        convertToNativeObject (nativeObject);
        return nativeObject;
    }

    /**
     * The boolean is always written, and each string only when non-null. So a bean built from a
     * null source yields an Ally with only the support flag set, to false.
     */
    public void convertToNativeObject(Ally nativeObject) {
        nativeObject.SetIsSupport(isSupport());
        if (getClientId() != null) {
            nativeObject.SetClientId(getClientId());
        }
        if (getToken() != null) {
            nativeObject.SetToken(getToken());
        }
        if (getAllybaseUrl() != null) {
            nativeObject.SetAllybaseUrl(getAllybaseUrl());
        }
    }

    public String getAllybaseUrl() {
        return allybaseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getToken() {
        return token;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setAllybaseUrl(String allybaseUrl) {
        this.allybaseUrl = allybaseUrl;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setIsSupport(boolean isSupport) {
        this.isSupport = isSupport;
    }

    public void setToken(String token) {
        this.token = token;
    }




}
