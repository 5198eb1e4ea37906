/*
 * Holds a Java copy of the four launch-session fields. The constructor reads them from a native
 * LaunchSession, and toNativeObject or convertToNativeObject write them back.
 */
package com.melnofen.mobile.shared.model.collab.bean;

import com.melnofen.mobile.shared.model.collab.LaunchSession;

public class LaunchSessionBean {
    private String launchToken;
    private String host;
    private int launchType;
    private String launchUrl;

    public LaunchSessionBean() {
    }

    /**
     * A null source, or one with a null address, leaves every field null or zero instead of
     * failing.
     */
    public LaunchSessionBean(LaunchSession launchSession) {
        if (launchSession != null && !launchSession.isNull()) {
            this.launchToken = launchSession.GetLaunchToken();
            this.host = launchSession.GetHost();
            this.launchType = launchSession.GetLaunchType();
            this.launchUrl = launchSession.GetLaunchUrl();
        }
    }

    /**
     * Launch type is always written; a null token, host or URL is skipped so the target keeps its
     * existing value. The target must be non-null.
     */
    public void convertToNativeObject(LaunchSession launchSession) {
        if (getLaunchToken() != null) {
            launchSession.SetLaunchToken(getLaunchToken());
        }
        if (getHost() != null) {
            launchSession.SetHost(getHost());
        }
        launchSession.SetLaunchType(getLaunchType());
        if (getLaunchUrl() != null) {
            launchSession.SetLaunchUrl(getLaunchUrl());
        }

    }

    public String getHost() {
        return host;
    }

    public String getLaunchToken() {
        return launchToken;
    }

    public int getLaunchType() {
        return launchType;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setLaunchToken(String launchToken) {
        this.launchToken = launchToken;
    }

    public void setLaunchType(int launchType) {
        this.launchType = launchType;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    /**
     * Builds a new native launch session and fills it, so string fields left null keep the native
     * defaults.
     */
    public LaunchSession toNativeObject() {
        LaunchSession launchSession = new LaunchSession();
        convertToNativeObject(launchSession);
        return launchSession;
    }
}
