/*
 * Holds the result-intent extra key that asks the caller to refresh.
 */
package com.melnofen.android.plannerlocationpreference;

public class PlannerLocationPreferenceModuleList {
    public static final String KEY_DISCOVER_NEEDS_REFRESH_DATA = "needs_refresh_data";
}
