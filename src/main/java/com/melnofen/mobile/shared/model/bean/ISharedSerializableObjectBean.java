/*
 * Java-side bean for the native ISharedSerializableObject; it carries no fields of its own.
 */
package com.melnofen.mobile.shared.model.bean;

import com.melnofen.mobile.models.shared.ISharedSerializableObject;

public class ISharedSerializableObjectBean {

	public ISharedSerializableObjectBean() {
	}

	/**
	 * Only null-checks the argument; there is nothing to copy.
	 */
	public ISharedSerializableObjectBean(ISharedSerializableObject native_object) {
		if (native_object == null || native_object.isNull())
			return;
	}

	/**
	 * Converts to native object.
	 * @return ISharedSerializableObject.
	 */
	public ISharedSerializableObject toNativeObject() {
		// A fresh native object with nothing set on it.
		ISharedSerializableObject returnValue = new ISharedSerializableObject();

		return returnValue;
	}
}
