/*
 * Declares getters for a help page URL in a plain and a localized form.
 */
package com.melnofen.android.bblearnshared.login.pojo;

public interface IServerDrivenParameterizable {
    public String getLocalizedNeedHelpPageUrl();
    public String getNeedHelpPageUrl();
}
