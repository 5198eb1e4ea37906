/*
 * Wraps the shared mobile config service, fetched once from ServiceManager at construction, with
 * setters and a getter keyed by SharedConst.MobileConfigField. Each call passes the field's
 * value() string to the service as the key.
 */
package com.melnofen.android.bbstudent.util;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBMSharedMobileConfigService;

public class SdkConfigHelper {
    public final BBMSharedMobileConfigService configService;
    public SdkConfigHelper(){
        configService = ServiceManager.getInstance().get(BBMSharedMobileConfigService.class);
    }
    public void setConfig(@NonNull SharedConst.MobileConfigField key, @NonNull String value){
        // @NonNull is not enforced at runtime, so a null key or value is logged as an error and
        // the write is skipped instead of reaching the service.
        if(key != null && value != null){
            configService.setConfig(key.value(), value);
        }else{
            Logr.error("SdkConfigHelper",new NullPointerException("null field or null value, do nothing"));
        }
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField key, boolean value){
        if(key != null){
            configService.setConfig(key.value(), value);
        }else{
            Logr.error("SdkConfigHelper",new NullPointerException("null field, do nothing"));
        }
    }

    public void setConfig(@NonNull SharedConst.MobileConfigField key, int value){
        configService.setConfig(key.value(), value);
    }

    public String getConfig(@NonNull SharedConst.MobileConfigField key){
        // A null key returns the empty string; otherwise the result is whatever the service
        // returns for that key.
        String configValue = "";
        if(key != null){
            configValue = configService.getConfig(key.value());
        }else{
            Logr.error("SdkConfigHelper","no valid value of null field!");
        }

        return configValue;
    }

    public BBMSharedMobileConfigService getService(){
        return this.configService;
    }
}
