/*
 * Empty class with no fields, methods or behavior.
 */
package com.melnofen.android.bbplanner.settings;

public class BbPlannerSettingContract {}
