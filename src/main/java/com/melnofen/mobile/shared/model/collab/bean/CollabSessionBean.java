/*
 * Holds a plain-Java copy of one collaboration session so its data can be used without touching
 * native memory. The constructor reads every field from a native CollabSession. toNativeObject and
 * convertToNativeObject write the fields back, which is how the response classes move session
 * lists between Java and native code. A bean made with the no-arg constructor starts with zero,
 * false and null values until its setters run.
 */
package com.melnofen.mobile.shared.model.collab.bean;

import com.melnofen.mobile.shared.model.collab.CollabSession;

public class CollabSessionBean {
    private int collaborateSessionType;
    private String sessionId;
    private String sessionName;
    private String sessionDescription;
    /**
     * Start and end times pass between native and Java unchanged as longs; no unit conversion
     * happens in this class.
     */
    private long startTime;
    private long endTime;
    private String guestLink;
    private boolean isCourseRoomLocked;
    private boolean allowGuest;
    private boolean isSessionActive;
    private int earlyTime;
    private String editUrl;
    private boolean noEndDate;
    private boolean isSessionAlive;

    public CollabSessionBean() {
    }

    /**
     * A null wrapper, or one whose address is null, leaves every field at its default instead of
     * failing, so a missing native session yields an empty bean.
     */
    public CollabSessionBean(CollabSession collabSession) {
        if (collabSession != null && !collabSession.isNull()) {
            this.collaborateSessionType = collabSession.GetCollaborateSessionType();
            this.sessionId = collabSession.GetSessionId();
            this.sessionName = collabSession.GetSessionName();
            this.sessionDescription = collabSession.GetSessionDescription();
            this.startTime = collabSession.GetStartTime();
            this.endTime = collabSession.GetEndTime();
            this.guestLink = collabSession.GetGuestLink();
            this.isCourseRoomLocked = collabSession.GetIsCourseRoomLocked();
            this.allowGuest = collabSession.GetAllowGuest();
            this.isSessionActive = collabSession.GetIsSessionActive();
            this.earlyTime = collabSession.GetEarlyTime();
            this.editUrl = collabSession.GetEditUrl();
            this.noEndDate = collabSession.GetNoEndDate();
            this.isSessionAlive = collabSession.GetIsSessionAlive();
        }
    }

    /**
     * Writes into an existing native object, which must be non-null. Numeric and boolean fields
     * are always written, while a null string field is skipped so the target keeps its current
     * value. For example, a bean with only sessionName set overwrites the name, numbers and flags,
     * but leaves the native ID, description, guest link and edit URL unchanged.
     */
    public void convertToNativeObject(CollabSession collabSession) {
        collabSession.SetCollaborateSessionType(getCollaborateSessionType());
        if (getSessionId() != null) {
            collabSession.SetSessionId(getSessionId());
        }
        if (getSessionName() != null) {
            collabSession.SetSessionName(getSessionName());
        }
        if (getSessionDescription() != null) {
            collabSession.SetSessionDescription(getSessionDescription());
        }
        collabSession.SetStartTime(getStartTime());
        collabSession.SetEndTime(getEndTime());
        if (getGuestLink() != null) {
            collabSession.SetGuestLink(getGuestLink());
        }
        collabSession.SetIsCourseRoomLocked(isCourseRoomLocked());
        collabSession.SetAllowGuest(isAllowGuest());
        collabSession.SetIsSessionActive(isSessionActive());
        collabSession.SetEarlyTime(getEarlyTime());
        if (getEditUrl() != null) {
            collabSession.SetEditUrl(getEditUrl());
        }
        collabSession.SetNoEndDate(isNoEndDate());
        collabSession.SetIsSessionAlive(isSessionAlive());

    }

    public int getCollaborateSessionType() {
        return collaborateSessionType;
    }

    public int getEarlyTime() {
        return earlyTime;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGuestLink() {
        return guestLink;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAllowGuest() {
        return allowGuest;
    }

    public boolean isCourseRoomLocked() {
        return isCourseRoomLocked;
    }

    public boolean isNoEndDate() {
        return noEndDate;
    }

    public boolean isSessionActive() {
        return isSessionActive;
    }

    public boolean isSessionAlive() {
        return isSessionAlive;
    }

    public void setAllowGuest(boolean allowGuest) {
        this.allowGuest = allowGuest;
    }

    public void setCollaborateSessionType(int collaborateSessionType) {
        this.collaborateSessionType = collaborateSessionType;
    }

    public void setEarlyTime(int earlyTime) {
        this.earlyTime = earlyTime;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGuestLink(String guestLink) {
        this.guestLink = guestLink;
    }

    public void setIsCourseRoomLocked(boolean courseRoomLocked) {
        isCourseRoomLocked = courseRoomLocked;
    }

    public void setIsSessionActive(boolean sessionActive) {
        isSessionActive = sessionActive;
    }

    public void setIsSessionAlive(boolean sessionAlive) {
        isSessionAlive = sessionAlive;
    }

    public void setNoEndDate(boolean noEndDate) {
        this.noEndDate = noEndDate;
    }

    public void setSessionDescription(String sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Creates a default-constructed native session and fills it, so string fields left null here
     * keep whatever the native constructor set.
     */
    public CollabSession toNativeObject() {
        CollabSession collabSession = new CollabSession();
        convertToNativeObject(collabSession);
        return collabSession;
    }

}
