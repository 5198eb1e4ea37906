/*
 * Holds one pronoun entry (an id, a name and a status) and converts it to and from a
 * PronounResult. PronounsBean builds one of these for each result it reads and calls
 * toNativeObject on each when writing back.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PronounResult;

public class PronounResultBean {
    public PronounResultBean(){
    }
    public PronounResultBean(PronounResult objNative){
        if (objNative != null && !objNative.isNull()) {
            id = objNative.GetId();
            name = objNative.GetName();
            status = objNative.GetStatus();

        }
    }
    /**
     * Each string is written only when non-null. A bean with only a name set therefore leads to a
     * single call, SetName.
     */
    public void convertToNativeObject(PronounResult objNative){
        if (getId() != null) {
            objNative.SetId(getId());
        }
        if (getName() != null) {
            objNative.SetName(getName());
        }
        if (getStatus() != null) {
            objNative.SetStatus(getStatus());
        }

    }
    private String id;
    private String name;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns a fresh PronounResult filled through convertToNativeObject.
     */
    public PronounResult toNativeObject(){
        PronounResult obj = new PronounResult();
        convertToNativeObject(obj);
        return obj;
    }
}
