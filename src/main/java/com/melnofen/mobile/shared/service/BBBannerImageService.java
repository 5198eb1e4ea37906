/*
 * Exposes the native BBMobileSDK BannerImageService to Java through JavaCPP. Its single public
 * method forwards to the native RefreshBannerImage and returns the smart-pointer result as a
 * BannerImageResponse.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.utility.BannerImageResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * BBBannerImageService
 * wrapper for BannerImageService
 */
@Name("BannerImageService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/BannerImageService.h", link = "BlackboardMobile")
public class BBBannerImageService extends Pointer {

    /**
     * Allocates a new native service. The Pointer constructor below instead wraps a service that
     * already exists.
     */
    public BBBannerImageService() { 
        allocate(); 
    }

    public BBBannerImageService(Pointer p) { 
        super(p); 
    }

    public native void allocate();

    /**
     * service wrapper
     */
    @SmartPtr(retType = "BBMobileSDK::BannerImageResponse")
    private native BannerImageResponse RefreshBannerImage();

    /**
     * public methods
     */
    public BannerImageResponse refreshBannerImage() {
        return RefreshBannerImage();
    }
}
