/*
 * Holds plain public flags and confirmation strings, along with a concurrent-session limit, for a
 * password-expired event. There is no behaviour; code reads and writes the fields directly.
 */
package com.melnofen.mobile.android.bbfoundation.data;

public class PasswordExpiredEvent {
    public boolean showSavePassword;
    public boolean showTouchId;
    public boolean isUpdate;

    public String institutionPolicyData;

    public boolean closeExpiredPassword;
    public boolean showAgree;
    public boolean showConcurrent;

    public String agreeConfirmation;
    public String concurrentConfirmation;
    public int concurrentLimit;
    public String saveConfirmation;
    public String touchIdConfirmation;

    public boolean isLoginNeeded;
}
