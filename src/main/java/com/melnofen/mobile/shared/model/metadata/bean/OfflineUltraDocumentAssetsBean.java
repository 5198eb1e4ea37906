/*
 * Copies a document asset's name, path, resource path and type between a native
 * OfflineUltraDocumentAssets object and a plain Java bean, in either direction.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineUltraDocumentAssets;

public class OfflineUltraDocumentAssetsBean {
	private String name;
	private String path;
	private String resourcePath;
	private String type;

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public String getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public void setType(String type) {
		this.type = type;
	}

	public OfflineUltraDocumentAssetsBean() {
	}

	/**
	 * A null target or a null native address leaves all four strings null.
	 */
	public OfflineUltraDocumentAssetsBean(OfflineUltraDocumentAssets target) {
		if (target != null && !target.isNull()) {
			this.name = target.GetName();
			this.path = target.GetPath();
			this.resourcePath = target.GetResourcePath();
			this.type = target.GetType();
		}
	}

	/**
	 * Each string is written only when it is non-null, so a bean with only a name set changes just
	 * the name on an existing obj.
	 */
	public void convertToNativeObject(OfflineUltraDocumentAssets obj) {
		if (getName() != null) obj.SetName(getName());
		if (getPath() != null) obj.SetPath(getPath());
		if (getResourcePath() != null) obj.SetResourcePath(getResourcePath());
		if (getType() != null) obj.SetType(getType());
	}

	/**
	 * A fresh native object receives only the bean's non-null strings, and the rest keep the
	 * native defaults.
	 */
	public OfflineUltraDocumentAssets toNativeObject() {
		OfflineUltraDocumentAssets obj = new OfflineUltraDocumentAssets();
		convertToNativeObject(obj);
		return obj;
	}
}
