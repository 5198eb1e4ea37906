/*
 * Copies a content item's id, type, view URL, rwd URL and attribute into a new ContentDetail; null
 * input returns null.
 */
package com.melnofen.android.bbstudent.contentloaddetail.util;

import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.coursecontent.data.ContentItem;

public class ContentLoadDetailSdkUtil {

	public static ContentDetail convertToContentDetail(ContentItem contentItem) {
		if(contentItem == null) {
			return null;
		}
		ContentDetail contentDetail = new ContentDetail();
		contentDetail.setContentId(contentItem.getContentId());
		contentDetail.setType(contentItem.getType());
		contentDetail.setViewUrl(contentItem.getViewUrl());
		contentDetail.setRwdUrl(contentItem.getRwdUrl());
		contentDetail.setAttribute(contentItem.getContentAttribute());
		// The file id is copied only when Ally details exist; otherwise it is left at whatever
		// ContentDetail sets by default.
		if(contentItem.getAllyDetails() != null) {
			contentDetail.setFileId(contentItem.getAllyDetails().getFileId());
		}
		
		return contentDetail;
	}

}
