/*
 * Holds a plain Java copy of a native banner's permanent URL, read in by the constructor and
 * written back by convertToNativeObject or toNativeObject.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.BackendBanner;

public class BackendBannerBean {
    private String permanentUrl;

    /**
     * A null or null-address native banner leaves permanentUrl null.
     */
    public BackendBannerBean (BackendBanner nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            permanentUrl = nativeObject.GetPermanentUrl();
        }
    }

    public BackendBannerBean() {

    }

    /**
     * A null URL is not written, so the target keeps its own value; nativeObject must not be null.
     */
    public void convertToNativeObject (BackendBanner nativeObject) {
        if (getPermanentUrl() != null) {
            nativeObject.SetPermanentUrl(getPermanentUrl());
        }
    }

    public String getPermanentUrl() {
        return permanentUrl;
    }

    public void setPermanentUrl(String permanentUrl) {
        this.permanentUrl = permanentUrl;
    }

    public BackendBanner toNativeObject() {
        BackendBanner backendBanner = new BackendBanner();
        convertToNativeObject(backendBanner);
        return backendBanner;
    }
}
