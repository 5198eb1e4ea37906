/*
 * Plain Java copy of one UI property, an int name and a String value. It is read from a native
 * UiProperty and written back into a new one.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.UiProperty;

public class UiPropertyBean {

    private int name;
    private String value;

    public UiPropertyBean() {
    }

    public UiPropertyBean(UiProperty nativeObject) {
        // With a null or null-address object, the bean keeps name 0 and value null.
        if (nativeObject != null && !nativeObject.isNull()) {
            this.name = nativeObject.GetName();
            this.value = nativeObject.GetValue();
        }
    }

    public void convertToNativeObject(UiProperty nativeObject) {
        nativeObject.SetName(this.getName());
        // A null value is not passed to the native string setter, so the native value is left
        // untouched.
        if (this.getValue() != null) {
            nativeObject.SetValue(this.getValue());
        }
    }

    public int getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public UiProperty toNativeObject() {
        UiProperty nativeObject = new UiProperty();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
