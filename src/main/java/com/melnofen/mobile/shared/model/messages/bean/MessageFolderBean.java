/*
 * Mirrors a MessageFolder, holding its id, name, type and a nested FolderCountBean. The
 * constructor copies these from the native object, building the counts bean only when the native
 * counts are present. convertToNativeObject writes them back, and toNativeObject applies it to a
 * new MessageFolder.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.MessageFolder;

public class MessageFolderBean {

    private String id;
    private String foldername;
    private String foldertype;
    private FolderCountBean counts;

	public MessageFolderBean() {
	}

	/**
	 * Strings are copied as returned, including null; a null or isNull folder leaves every field
	 * null.
	 */
	public MessageFolderBean(MessageFolder messageFolder) {
		if(messageFolder!=null&&!messageFolder.isNull()){
			id = messageFolder.GetId();
			foldername = messageFolder.GetFolderName();
			foldertype = messageFolder.GetFolderType();
			// When the native counts are absent or isNull, counts stays null and is later skipped
			// on conversion.
			if(messageFolder.GetCounts()!=null&&!messageFolder.GetCounts().isNull()){
				counts = new FolderCountBean(messageFolder.GetCounts());
			}
		}
	}

	/**
	 * Each null field is skipped, so converting onto an existing folder keeps that folder's values
	 * for those fields.
	 */
	public void convertToNativeObject(MessageFolder toObject) {
		if(getId()!=null){
			toObject.SetId(getId());
		}
		if(getFolderName()!=null){
			toObject.SetFolderName(getFolderName());
		}
		if(getFolderType()!=null){
			toObject.SetFolderType(getFolderType());
		}
		// The nested counts are rebuilt as a new FolderCount through
		// FolderCountBean.toNativeObject.
		if(getCounts()!=null){
			toObject.SetCounts(getCounts().toNativeObject());
		}
	}
	public FolderCountBean getCounts() {
		return counts;
	}

	public String getFolderName() {
		return foldername;
	}

	public String getFolderType() {
		return foldertype;
	}

	public String getId() {
		return id;
	}

	public void setCounts( FolderCountBean counts) {
		this.counts = counts;
	}

	public void setFolderName(String foldername) {
		this.foldername = foldername;
	}

	public void setFolderType(String foldertype) {
		this.foldertype = foldertype;
	}

	public void setId(String id) {
		this.id = id;
	}
	public MessageFolder toNativeObject () {
		MessageFolder nativeObject = new MessageFolder();

		this.convertToNativeObject(nativeObject);
		return nativeObject;
	}
}
