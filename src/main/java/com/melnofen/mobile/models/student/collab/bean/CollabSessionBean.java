/*
 * Holds a plain Java copy of a collaboration session's nine fields, so the values can be stored
 * and passed around without calling into native memory. One constructor reads every field from a
 * native CollabSession. toNativeObject builds a new native object from the stored values, so a
 * round trip carries all nine fields across.
 */
package com.melnofen.mobile.models.student.collab.bean;

import com.melnofen.mobile.models.student.collab.CollabSession;

public class CollabSessionBean {

    private int collaborateSessionType;
    private int sessionId;
    private String sessionName;
    private long startTime;
    private long endTime;
    private String launchToken;
    private String host;
    private int launchType;
    private String launchUrl;

    /**
     * Leaves every field at its Java default: ints and longs are 0 and strings are null, and
     * toNativeObject later skips those null strings.
     */
    public CollabSessionBean() {

    }

    /**
     * When data is null or wraps a null address, every field stays at its Java default (0 or
     * null), so no native getter runs on a missing object.
     */
    public CollabSessionBean(CollabSession data) {
        if (data != null && !data.isNull()) {
            setCollaborateSessionType(data.GetCollaborateSessionType());
            setSessionId(data.GetSessionId());
            setSessionName(data.GetSessionName());
            setStartTime(data.GetStartTime());
            setEndTime(data.GetEndTime());
            setLaunchToken(data.GetLaunchToken());
            setHost(data.GetHost());
            setLaunchType(data.GetLaunchType());
            setLaunchUrl(data.GetLaunchUrl());
        }
    }

    public void setCollaborateSessionType(int collaborateSessionType) {
        this.collaborateSessionType = collaborateSessionType;
    }

    public int getCollaborateSessionType() {
        return collaborateSessionType;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setLaunchToken(String launchToken) {
        this.launchToken = launchToken;
    }

    public String getLaunchToken() {
        return launchToken;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setLaunchType(int launchType) {
        this.launchType = launchType;
    }

    public int getLaunchType() {
        return launchType;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    /**
     * Allocates a new native object owned by the returned wrapper and copies the fields in.
     * Numeric fields are always set. Each string is set only when it is non-null, so a null name
     * leaves that native field as the native constructor made it.
     */
    public CollabSession toNativeObject() {
        CollabSession data = new CollabSession();
        data.SetCollaborateSessionType(getCollaborateSessionType());
        data.SetSessionId(getSessionId());
        if (getSessionName() != null)
            data.SetSessionName(getSessionName());
        data.SetStartTime(getStartTime());
        data.SetEndTime(getEndTime());
        if (getLaunchToken() != null)
            data.SetLaunchToken(getLaunchToken());
        if (getHost() != null)
            data.SetHost(getHost());
        data.SetLaunchType(getLaunchType());
        if (getLaunchUrl() != null)
            data.SetLaunchUrl(getLaunchUrl());
        return data;
    }

}
