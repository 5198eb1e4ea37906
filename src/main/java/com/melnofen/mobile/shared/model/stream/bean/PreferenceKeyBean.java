/*
 * Holds a Java copy of a native PreferenceKey: a required flag, a key and a value. The
 * PreferenceKey constructor reads all three unless the native object is null or has a zero
 * address, in which case the bean keeps false and nulls. toNativeObject creates a fresh
 * PreferenceKey and fills it with convertToNativeObject, which can also be applied to an existing
 * native object.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.stream.PreferenceKey;

public class PreferenceKeyBean {
    public PreferenceKeyBean(){

    }


    public PreferenceKeyBean(PreferenceKey preferenceKey){
        if (preferenceKey == null || preferenceKey.isNull()) {
            return;
        }

        this.isRequired = preferenceKey.GetIsRequired();
        this.key = preferenceKey.GetKey();
        this.value = preferenceKey.GetValue();
    }

    public PreferenceKey toNativeObject(){
        PreferenceKey preferenceKey = new PreferenceKey();
        this.convertToNativeObject(preferenceKey);

        return preferenceKey;
    }

    /**
     * isRequired is always written. A null key or value is skipped, so the target keeps whatever
     * it already holds for that field.
     */
    public void convertToNativeObject(PreferenceKey preferenceKey){
        preferenceKey.SetIsRequired(this.isRequired());

        if (this.getKey() != null){
            preferenceKey.SetKey(this.getKey());
        }

        if(this.getValue() != null){
            preferenceKey.SetValue(this.getValue());
        }
    }

    private boolean isRequired;

    public boolean isRequired() {
        return this.isRequired;
    }

    public void setIsRequired(boolean value) {
        this.isRequired = value;
    }

    private String key;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
