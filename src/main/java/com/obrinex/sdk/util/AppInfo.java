/*
 * Contract for supplying an application's name and version as strings.
 */
package com.obrinex.sdk.util;

public interface AppInfo {

    String getAppName();

    String getAppVersion();

}
