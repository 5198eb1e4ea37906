/*
 * Holds the result of an Ally lookup as a plain mutable bean: a base URL, a client ID, an
 * availability flag, an error message, the raw response text and a cache-validity flag, each set
 * and read on its own. The constructor fills nothing in, so every string reads as null and every
 * flag as false until its setter runs.
 */
package com.melnofen.android.bbfileview.data;

public class AllyData {
    private String mAllyBaseUrl;
    private String mClientId;
    /**
     * Stays false unless setIsAllyAvailable(true) is called.
     */
    private boolean mIsAllyAvailable;
    private String mErrorMessage;
    private String mResponseData;
    private boolean mIsCacheValid;

    public String getAllyBaseUrl() {
        return mAllyBaseUrl;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getResponseData() {
        return mResponseData;
    }

    public boolean isAllyAvailable() {
        return mIsAllyAvailable;
    }

    public boolean isCacheValid() {
        return mIsCacheValid;
    }

    public void setAllyBaseUrl(String mAllyBaseUrl) {
        this.mAllyBaseUrl = mAllyBaseUrl;
    }

    public void setClientId(String mClientId) {
        this.mClientId = mClientId;
    }

    public void setErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public void setIsAllyAvailable(boolean mIsAllyAvailable) {
        this.mIsAllyAvailable = mIsAllyAvailable;
    }

    public void setIsCacheValid(boolean mIsCacheValid) {
        this.mIsCacheValid = mIsCacheValid;
    }

    public void setResponseData(String mResponseData) {
        this.mResponseData = mResponseData;
    }
}
