/*
 * Holds the entitlement uid as a plain Java field. It copies the value from a native Entitlements
 * when one is given, and writes it back through toNativeObject or convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.entitlement.bean;

import com.melnofen.mobile.shared.model.entitlement.Entitlements;

public class EntitlementsBean {
	private String uid;

	public EntitlementsBean() {
		super();
	}

	public EntitlementsBean(Entitlements root) {
		super();

		if (root!=null && !root.isNull()) {
			uid = root.GetUid();
		}
	}

	public Entitlements toNativeObject() {
		Entitlements root = new Entitlements();
		convertToNativeObject(root);
		return root;
	}

	public void convertToNativeObject(Entitlements root) {
		// A null uid is skipped, so the native object keeps its own uid.
		if (getUid()!=null) root.SetUid(getUid());
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
