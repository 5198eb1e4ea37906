/*
 * Mirrors a native offline metadata record, made of an id, an organization flag and a list of
 * outline items, as a Java bean. The target constructor copies the record and wraps each native
 * outline item in an OfflineMetaDataItemBean. convertToNativeObject and toNativeObject turn the
 * bean list back into native items and hand them to the native object as one whole list.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineMetaData;
import com.melnofen.mobile.shared.model.metadata.OfflineMetaDataItem;

import java.util.ArrayList;

public class OfflineMetaDataBean {
	private String id;
	private boolean isOrganization;
	private ArrayList<OfflineMetaDataItemBean> outlineObjects;

	public OfflineMetaDataBean() {
		outlineObjects = new ArrayList<OfflineMetaDataItemBean>();
	}

	public OfflineMetaDataBean(OfflineMetaData target) {
		// The list is created before the null check, so even a bean built from a null target has
		// an empty, non-null outline list.
		this.outlineObjects = new ArrayList<OfflineMetaDataItemBean>();
		if (target != null && !target.isNull()) {
			this.id = target.GetId();
			this.isOrganization = target.GetIsOrganization();
			// Both the native vector pointer and its address must be present before the converted
			// outline items are walked. Otherwise the list stays empty.
			if (target.GetOutlineObjects() != null && !target.GetOutlineObjects().isNull()) {
				for (OfflineMetaDataItem s : target.getOutlineObjects()) {
					OfflineMetaDataItemBean obj = new OfflineMetaDataItemBean(s);
					this.outlineObjects.add(obj);
				}
			}
		}
	}

	public void convertToNativeObject(OfflineMetaData obj) {
		if (getId() != null) obj.SetId(getId());
		obj.SetIsOrganization(isOrganization());
		// With a null or empty bean list, setOutlineObjects is never called, so obj keeps its
		// existing outline items. Null entries are dropped, so [a, null] sends one item.
		if (getOutlineObjects() != null && getOutlineObjects().size() > 0) {
			ArrayList<OfflineMetaDataItem> nativeObjects = new ArrayList<OfflineMetaDataItem>();
			for (int i = 0; i < getOutlineObjects().size(); i++) {
				if (getOutlineObjects().get(i) != null)
					nativeObjects.add(getOutlineObjects().get(i).toNativeObject());
			}
			obj.setOutlineObjects(nativeObjects);
		}
	}

	public String getId() {
		return id;
	}

	public ArrayList<OfflineMetaDataItemBean> getOutlineObjects() {
		return outlineObjects;
	}

	public boolean isOrganization() {
		return isOrganization;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsOrganization(boolean isOrganization) {
		this.isOrganization = isOrganization;
	}

	public void setOutlineObjects(ArrayList<OfflineMetaDataItemBean> outlineObjects) {
		this.outlineObjects = outlineObjects;
	}

	public OfflineMetaData toNativeObject() {
		OfflineMetaData obj = new OfflineMetaData();
		convertToNativeObject(obj);
		return obj;
	}
}
