/*
 * Holds a pronoun name and status for a request and converts them to and from a PronounRequest.
 * Each string is written back only when it is non-null.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PronounRequest;

public class PronounRequestBean {
    public PronounRequestBean(){
    }
    /**
     * A null source, or one whose isNull() is true, leaves both fields null.
     */
    public PronounRequestBean(PronounRequest objNative){
        if (objNative != null && !objNative.isNull()) {
            name = objNative.GetName();
            status = objNative.GetStatus();

        }
    }
    /**
     * The target must be non-null. A bean with both fields null makes no Set calls, leaving the
     * target unchanged.
     */
    public void convertToNativeObject(PronounRequest objNative){
        if (getName() != null) {
            objNative.SetName(getName());
        }
        if (getStatus() != null) {
            objNative.SetStatus(getStatus());
        }

    }
    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PronounRequest toNativeObject(){
        PronounRequest obj = new PronounRequest();
        convertToNativeObject(obj);
        return obj;
    }
}
