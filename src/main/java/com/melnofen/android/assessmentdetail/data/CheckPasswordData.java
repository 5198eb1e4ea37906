package com.melnofen.android.assessmentdetail.data;

/**
 * What a successful access-code check gives back: the address of the attempt to open, and whether
 * it continues an attempt already started.
 */
public class CheckPasswordData {
    public String rwdUrl;
    public boolean continueAttempt;

    public String getRwdUrl() {
        return rwdUrl;
    }

    public boolean isContinueAttempt() {
        return continueAttempt;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public void setContinueAttempt(boolean continueAttempt) {
        this.continueAttempt = continueAttempt;
    }
}
