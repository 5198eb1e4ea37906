/*
 * Mirrors a native SharedOAuthClientInfo as a client id, a client secret and an integer provider,
 * copying them in through the constructor and out through toNativeObject. Unlike the credentials
 * and institution beans it has no base class, so toNativeObject overrides nothing.
 */
package com.melnofen.mobile.models.shared.credential.bean;

import com.melnofen.mobile.models.shared.credential.SharedOAuthClientInfo;

public class SharedOAuthClientInfoBean {

    private String clientId;
    private String clientSecret;
    private int provider;

    public SharedOAuthClientInfoBean() {
    }

    /**
     * A null argument or a null pointer leaves both strings null and the provider at zero.
     */
    public SharedOAuthClientInfoBean(SharedOAuthClientInfo info){
        if(info == null || info.isNull()){
            return;
        }

        this.clientId = info.GetClientId();
        this.clientSecret = info.GetClientSecret();
        this.provider = info.GetProvider();
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public int getProvider() {
        return provider;
    }

    /**
     * Builds a new native object on each call.
     */
    public SharedOAuthClientInfo toNativeObject(){
        SharedOAuthClientInfo info = new SharedOAuthClientInfo();
        info.SetProvider(this.getProvider());
        info.SetClientId(this.getClientId());
        info.SetClientSecret(this.getClientSecret());

        return info;
    }
}
