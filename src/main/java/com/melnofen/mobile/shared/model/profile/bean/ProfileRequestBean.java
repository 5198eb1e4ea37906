/*
 * Holds request options for a profile and converts them to and from a ProfileRequest: four show
 * flags, an int visibility scope and a locale string. The conversion constructor reads all six
 * values. convertToNativeObject always writes the flags and the scope, but writes the locale only
 * when it is set.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.ProfileRequest;

public class ProfileRequestBean {
    public ProfileRequestBean(){
    }
    /**
     * A null source, or one whose isNull() is true, leaves the flags false, visibilityScope 0 and
     * locale null.
     */
    public ProfileRequestBean(ProfileRequest objNative){
        if (objNative != null && !objNative.isNull()) {
            showAddContactInfo = objNative.GetShowAddContactInfo();
            showAddressInfo = objNative.GetShowAddressInfo();
            showEmailInfo = objNative.GetShowEmailInfo();
            showWorkInfo = objNative.GetShowWorkInfo();
            visibilityScope = objNative.GetVisibilityScope();
            locale = objNative.GetLocale();

        }
    }
    public void convertToNativeObject(ProfileRequest objNative){
        objNative.SetShowAddContactInfo(isShowAddContactInfo());
        objNative.SetShowAddressInfo(isShowAddressInfo());
        objNative.SetShowEmailInfo(isShowEmailInfo());
        objNative.SetShowWorkInfo(isShowWorkInfo());
        objNative.SetVisibilityScope(getVisibilityScope());
        // A null locale is not written, so the target keeps its existing locale. For example, a
        // bean with locale null and visibilityScope 2 calls SetVisibilityScope(2) but never
        // SetLocale.
        if (getLocale() != null) {
            objNative.SetLocale(getLocale());
        }

    }
    private boolean showWorkInfo;
    private boolean showAddressInfo;
    private boolean showEmailInfo;
    private boolean showAddContactInfo;
    private int visibilityScope;
    private String locale;

    public String getLocale() {
        return locale;
    }

    public int getVisibilityScope() {
        return visibilityScope;
    }

    public boolean isShowAddContactInfo() {
        return showAddContactInfo;
    }

    public boolean isShowAddressInfo() {
        return showAddressInfo;
    }

    public boolean isShowEmailInfo() {
        return showEmailInfo;
    }

    public boolean isShowWorkInfo() {
        return showWorkInfo;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setShowAddContactInfo(boolean showAddContactInfo) {
        this.showAddContactInfo = showAddContactInfo;
    }

    public void setShowAddressInfo(boolean showAddressInfo) {
        this.showAddressInfo = showAddressInfo;
    }

    public void setShowEmailInfo(boolean showEmailInfo) {
        this.showEmailInfo = showEmailInfo;
    }

    public void setShowWorkInfo(boolean showWorkInfo) {
        this.showWorkInfo = showWorkInfo;
    }

    public void setVisibilityScope(int visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    
    /**
     * Creates a new ProfileRequest and fills it through convertToNativeObject.
     */
    public ProfileRequest toNativeObject(){
        ProfileRequest obj = new ProfileRequest();
        convertToNativeObject(obj);
        return obj;
    }
}
