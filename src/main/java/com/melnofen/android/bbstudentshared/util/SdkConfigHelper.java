/*
 * Wraps the shared mobile config service, which is keyed by MobileConfigField values, so callers
 * pass enum fields instead of raw keys. The service is fetched once from ServiceManager when the
 * helper is built and is reused by every call.
 */
package com.melnofen.android.bbstudentshared.util;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBMSharedMobileConfigService;

/**
 * Helper for SDK Mobile Config
 */
public class SdkConfigHelper {
    public final BBMSharedMobileConfigService configService;

    public SdkConfigHelper() {
        configService = ServiceManager.getInstance().get(BBMSharedMobileConfigService.class);
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField mobileConfigField, @NonNull String configValue) {
        // Despite @NonNull, a null field or value is logged as an error and ignored rather than
        // passed on, so the stored config stays unchanged.
        if (mobileConfigField == null || configValue == null) {
            Logr.error("SdkConfigHelper", new NullPointerException("null field or null value, do nothing"));
            return;
        }

        configService.setConfig(mobileConfigField.value(), configValue);
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField mobileConfigField, boolean configValue) {
        if (mobileConfigField == null) {
            Logr.error("SdkConfigHelper", new NullPointerException("null field, do nothing"));
            return;
        }

        configService.setConfig(mobileConfigField.value(), configValue);
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField mobileConfigField, int configValue) {

        configService.setConfig(mobileConfigField.value(), configValue);
    }

    /**
     * A null field logs an error and returns an empty string. Otherwise the service's value for
     * the field's key is returned as is.
     */
    public String getConfig(@NonNull SharedConst.MobileConfigField mobileConfigField) {
        if (mobileConfigField == null) {
            Logr.error("SdkConfigHelper", "no valid value of null field!");
            return "";
        }

        return configService.getConfig(mobileConfigField.value());
    }

    public BBMSharedMobileConfigService getService() {
        return configService;
    }
}
