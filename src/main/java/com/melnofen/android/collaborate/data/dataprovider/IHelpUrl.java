/*
 * Gives a help link as a localized URL and a default URL.
 */
package com.melnofen.android.collaborate.data.dataprovider;

public interface IHelpUrl {
    String getLocalizedUrl();
    String getDefaultUrl();
}
