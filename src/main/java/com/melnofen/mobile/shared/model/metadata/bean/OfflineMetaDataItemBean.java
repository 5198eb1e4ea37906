/*
 * Represents one node in a tree of offline outline items, each holding an id, course, type, date,
 * size, update type, position and child items. The target constructor builds the bean tree by
 * recursing into the native children. convertToNativeObject rebuilds the native children by
 * recursing through toNativeObject, so one call on the root converts the whole subtree. Both
 * directions recurse once per level, so stack depth follows tree depth.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineMetaDataItem;

import java.util.ArrayList;

public class OfflineMetaDataItemBean {
	private String id;
	private String courseId;
	private int courseOutLineType;
	private long modifiedDate;
	private long itemFileSize;
	private int updateType;
	private String position;
	/**
	 * Initialized at declaration so the target constructor can append children directly. setItems
	 * can still replace it with null, and convertToNativeObject tolerates that.
	 */
	private ArrayList<OfflineMetaDataItemBean> items = new ArrayList<OfflineMetaDataItemBean>();

	public String getCourseId() {
		return courseId;
	}

	public int getCourseOutLineType() {
		return courseOutLineType;
	}

	public String getId() {
		return id;
	}

	public long getItemFileSize() {
		return itemFileSize;
	}

	public ArrayList<OfflineMetaDataItemBean> getItems() {
		return items;
	}

	public long getModifiedDate() {
		return modifiedDate;
	}

	public String getPosition() {
		return position;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseOutLineType(int courseOutLineType) {
		this.courseOutLineType = courseOutLineType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItemFileSize(long itemFileSize) {
		this.itemFileSize = itemFileSize;
	}

	public void setItems(ArrayList<OfflineMetaDataItemBean> items) {
		this.items = items;
	}

	public void setModifiedDate(long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public OfflineMetaDataItemBean() {
	}

	public OfflineMetaDataItemBean(OfflineMetaDataItem target) {
		// A null target or a null native address leaves all fields at their defaults and items
		// empty.
		if (target != null && !target.isNull()) {
			this.id = target.GetId();
			this.courseId = target.GetCourseId();
			this.courseOutLineType = target.GetCourseOutLineType();
			this.modifiedDate = target.GetModifiedDate();
			this.itemFileSize = target.GetItemFileSize();
			this.updateType = target.GetUpdateType();
			this.position = target.GetPosition();
			// Each native child becomes a new bean built by this same constructor, which then
			// descends into its own children.
			if (target.GetItems() != null && !target.GetItems().isNull()) {
				for (OfflineMetaDataItem child : target.getItems()) {
					OfflineMetaDataItemBean obj = new OfflineMetaDataItemBean(child);
					this.items.add(obj);
				}
			}
		}
	}

	public void convertToNativeObject(OfflineMetaDataItem obj) {
		if (getId() != null) obj.SetId(getId());
		if (getCourseId() != null) obj.SetCourseId(getCourseId());
		obj.SetCourseOutLineType(getCourseOutLineType());
		obj.SetModifiedDate(getModifiedDate());
		obj.SetItemFileSize(getItemFileSize());
		obj.SetUpdateType(getUpdateType());
		if (getPosition() != null) obj.SetPosition(getPosition());
		// Children are converted only when the list is non-empty, so an empty or null list leaves
		// obj's existing children untouched. The bean tree must have no cycles, or toNativeObject
		// recurses without end. For example, a node with children [c1, null, c2], where c1 has one
		// child, sends two native children, and c1's native copy carries one child.
		if (getItems() != null && getItems().size() > 0) {
			ArrayList<OfflineMetaDataItem> nativeObjects = new ArrayList<OfflineMetaDataItem>();
			for (int i = 0; i < getItems().size(); i++) {
				if (getItems().get(i) != null) nativeObjects.add(getItems().get(i).toNativeObject());
			}
			obj.setItems(nativeObjects);
		}

	}

	public OfflineMetaDataItem toNativeObject() {
		OfflineMetaDataItem res = new OfflineMetaDataItem();
		convertToNativeObject(res);
		return res;
	}
}
