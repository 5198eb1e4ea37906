/*
 * Component name and parameter keys of the file view component that the attribution screen starts
 * to open a partner's web site.
 */
package com.melnofen.android.contentattribution;

public class ContentAttributionModuleList {
    public static final String COMPONENT_NAME_FILE_VIEW = "file_view";
    public static final String COMPONENT_PARAMETER_VIEW_URL = "view_url";
    public static final String COMPONENT_PARAMETER_TITLE = "file_name";
}
