/*
 * Wraps a FolderCount that holds one nested counts object, converting it to a MessageCountsBean on
 * construction and back through that bean's toNativeObject; toNativeObject fills a new
 * FolderCount.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.FolderCount;

public class FolderCountBean {

    private MessageCountsBean messagestatuscounts;

	public FolderCountBean() {
	}

	/**
	 * The nested counts are copied only when both the folder count and its counts are non-null and
	 * not isNull; otherwise the field stays null.
	 */
	public FolderCountBean(FolderCount folderCount) {
		if(folderCount!=null&&!folderCount.isNull()){
			if(folderCount.GetMessageStatusCounts()!=null&&!folderCount.GetMessageStatusCounts().isNull()){
				messagestatuscounts = new MessageCountsBean(folderCount.GetMessageStatusCounts());
			}
		}
	}

	/**
	 * A null counts bean leaves the target's counts untouched.
	 */
	public void convertToNativeObject(FolderCount toObject) {
		if(getMessageStatusCounts()!=null){
			toObject.SetMessageStatusCounts(getMessageStatusCounts().toNativeObject());
		}
	}
	public MessageCountsBean getMessageStatusCounts() {
		return messagestatuscounts;
	}

	public void setMessageStatusCounts( MessageCountsBean messagestatuscounts) {
		this.messagestatuscounts = messagestatuscounts;
	}
	public FolderCount toNativeObject () {
		FolderCount nativeObject = new FolderCount();

		this.convertToNativeObject(nativeObject);
		return nativeObject;
	}
}
