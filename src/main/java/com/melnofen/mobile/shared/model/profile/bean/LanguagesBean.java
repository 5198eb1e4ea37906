/*
 * Represents one language entry and converts it to and from the native Languages object. The entry
 * has an id, an alias, locale strings, a name, a permissions bean and nine boolean flags. The
 * constructor reads every field from a native object and wraps its permissions in a
 * ProgressTrackerPermissionsBean. convertToNativeObject writes the fields back, turning the
 * permissions bean into its native form, and toNativeObject applies that to a new Languages.
 * LanguageListBean builds one of these for each native entry and calls toNativeObject on each when
 * converting a list.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Languages;
import com.melnofen.mobile.shared.model.progressTracker.bean.ProgressTrackerPermissionsBean;

public class LanguagesBean {
    /**
     * The Id of language.
     */
    private String id;

    /**
     * The alias of language.
     */
    private String alias;

    /**
     * The locale of language.
     */
    private String locale;

    /**
     * The locale object of language.
     */
    private String localeObject;

    /**
     * The name of language.
     */
    private String name;

    /**
     * The permission of language.
     */
    private ProgressTrackerPermissionsBean permissions;

    /**
     * The language is editable or not.
     */
    private boolean isEditable;

    /**
     * The language is course enabled or not.
     */
    private boolean isCourseEnabled;

    /**
     * The language is left to right or not.
     */
    private boolean leftToRight;

    /**
     * The language is organization enabled or not.
     *
     */
    private boolean organizationEnabled;

    /**
     * The language is ultra compatible or not.
     *
     */
    private boolean ultraCompat;

    /**
     * If show family name before given name or not.
     *
     */
    private boolean showFamilyNameBeforeGivenName;

    /*
     * The language is user enabled or not.
     *
     */
    private boolean userEnabled;

    /*
     * The language is default or not.
     */
    private boolean isDefault;

    /*
     * The language is available or not.
     */
    private boolean isAvailable;

    public String getAlias() {
        return alias;
    }

    public String getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public String getLocaleObject() {
        return localeObject;
    }

    public String getName() {
        return name;
    }

    public ProgressTrackerPermissionsBean getPermissions() {
        return permissions;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isCourseEnabled() {
        return isCourseEnabled;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * The getter names differ from some field names: leftToRight is read through isLeftToRight,
     * and the other flags without an is prefix get an is-prefixed getter the same way.
     */
    public boolean isLeftToRight() {
        return leftToRight;
    }

    public boolean isOrganizationEnabled() {
        return organizationEnabled;
    }

    public boolean isShowFamilyNameBeforeGivenName() {
        return showFamilyNameBeforeGivenName;
    }

    public boolean isUltraCompat() {
        return ultraCompat;
    }

    public boolean isUserEnabled() {
        return userEnabled;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsCourseEnabled(boolean isCourseEnabled) {
        this.isCourseEnabled = isCourseEnabled;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setLeftToRight(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setLocaleObject(String localeObject) {
        this.localeObject = localeObject;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationEnabled(boolean organizationEnabled) {
        this.organizationEnabled = organizationEnabled;
    }

    public void setPermissions(ProgressTrackerPermissionsBean permissions) {
        this.permissions = permissions;
    }

    public void setShowFamilyNameBeforeGivenName(boolean showFamilyNameBeforeGivenName) {
        this.showFamilyNameBeforeGivenName = showFamilyNameBeforeGivenName;
    }

    public void setUltraCompat(boolean ultraCompat) {
        this.ultraCompat = ultraCompat;
    }

    public void setUserEnabled(boolean userEnabled) {
        this.userEnabled = userEnabled;
    }

    public LanguagesBean() {

    }

    /**
     * Reading only happens for a non-null languagesObj whose isNull() is false. Otherwise the five
     * strings and permissions stay null and all nine flags stay false.
     */
    public LanguagesBean(Languages languagesObj) {
        if (languagesObj != null && !languagesObj.isNull()) {
            this.id = (languagesObj.GetId());
            this.alias = (languagesObj.GetAlias());
            this.locale = (languagesObj.GetLocale());
            this.localeObject = (languagesObj.GetLocaleObject());
            this.name = (languagesObj.GetName());
            // permissions is wrapped only when GetPermissions() returns a non-null value that does
            // not report isNull(), and it is left null otherwise. Callers must therefore check
            // getPermissions() before using it.
            if (languagesObj.GetPermissions() != null && !languagesObj.GetPermissions().isNull()) {
                this.permissions = (new ProgressTrackerPermissionsBean(languagesObj.GetPermissions()));
            }
            // The flags are taken without any check because primitive booleans have no null case,
            // so whatever the native getters return is stored as it is.
            this.isEditable = (languagesObj.GetIsEditable());
            this.isCourseEnabled = (languagesObj.GetIsCourseEnabled());
            this.leftToRight = (languagesObj.GetLeftToRight());
            this.organizationEnabled = (languagesObj.GetOrganizationEnabled());
            this.ultraCompat = (languagesObj.GetUltraCompat());
            this.showFamilyNameBeforeGivenName = (languagesObj.GetShowFamilyNameBeforeGivenName());
            this.userEnabled = (languagesObj.GetUserEnabled());
            this.isDefault = (languagesObj.GetIsDefault());
            this.isAvailable = (languagesObj.GetIsAvailable());
        }
    }

    /**
     * Each of the five strings is written only when it is non-null, so on an existing native
     * object a null here keeps the target's current value. For example, a bean with only name set
     * changes just the name, apart from the flags.
     */
    public void convertToNativeObject(Languages nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        if (this.getAlias() != null) {
            nativeObject.SetAlias(this.getAlias());
        }
        if (this.getLocale() != null) {
            nativeObject.SetLocale(this.getLocale());
        }
        if (this.getLocaleObject() != null) {
            nativeObject.SetLocaleObject(this.getLocaleObject());
        }
        if (this.getName() != null) {
            nativeObject.SetName(this.getName());
        }
        // The permissions bean is turned into a native permissions object with its own
        // toNativeObject before it is handed to the target.
        if (this.getPermissions() != null) {
            nativeObject.SetPermissions(this.getPermissions().toNativeObject());
        }
        // All nine flags are written on every call. A bean built by the no-arg constructor
        // therefore sets each of them to false on the target, including isAvailable and isDefault.
        nativeObject.SetIsEditable(this.isEditable());
        nativeObject.SetIsCourseEnabled(this.isCourseEnabled());
        nativeObject.SetLeftToRight(this.isLeftToRight());
        nativeObject.SetOrganizationEnabled(this.isOrganizationEnabled());
        nativeObject.SetUltraCompat(this.isUltraCompat());
        nativeObject.SetShowFamilyNameBeforeGivenName(this.isShowFamilyNameBeforeGivenName());
        nativeObject.SetUserEnabled(this.isUserEnabled());
        nativeObject.SetIsDefault(this.isDefault());
        nativeObject.SetIsAvailable(this.isAvailable());
    }

    /**
     * Starts from a new Languages, so any string or permissions value that convertToNativeObject
     * skips keeps whatever that constructor gives it.
     */
    public Languages toNativeObject() {
        Languages nativeObject = new Languages();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
