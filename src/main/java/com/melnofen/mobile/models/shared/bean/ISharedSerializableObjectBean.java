/*
 * Java-side counterpart of the serializable base. toNativeObject allocates a fresh default native
 * instance on every call and carries no state from the bean into it.
 */
package com.melnofen.mobile.models.shared.bean;

import com.melnofen.mobile.models.shared.ISharedSerializableObject;

public class ISharedSerializableObjectBean {
    public ISharedSerializableObjectBean() {
    }

    public ISharedSerializableObjectBean(ISharedSerializableObject obj) {
        if(obj != null && obj.isNull()) {
        }

    }

    public ISharedSerializableObject toNativeObject() {
        ISharedSerializableObject object = new ISharedSerializableObject();
        return object;
    }
}
