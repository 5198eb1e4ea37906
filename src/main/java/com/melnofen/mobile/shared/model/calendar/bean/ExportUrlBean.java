/*
 * Wraps a single export URL string, copying it from a native ExportUrl and back; a null URL is
 * left off the target.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.ExportUrl;

public class ExportUrlBean {
	private String url;
	
	public ExportUrlBean() {
		
	}

    public ExportUrlBean(ExportUrl val) {
        if (val == null || val.isNull()) {
            return;
        }
        url = val.GetUrl();
    }

	public void convertToNativeObject(ExportUrl val) {
		// Skipping null keeps any URL already on a target passed into convertToNativeObject.
		if (getUrl() != null) {
			val.SetUrl(getUrl());
		}
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public ExportUrl toNativeObject() {
		ExportUrl tmp = new ExportUrl();
		convertToNativeObject(tmp);
		return tmp;
	}
}
