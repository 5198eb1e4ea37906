/*
 * Carries two flags fixed at construction, one for a filter-list update and one for an ICS import;
 * the fields are public and can still be changed afterwards.
 */
package com.melnofen.android.bbcoursecalendar.model.eventbusmodel;

/**
 * The model of filter list update event
 */
public class FilterUpdateEventModel {
    public boolean mIsFilterListUpdated;
    public boolean mIsIcsImported;

    public FilterUpdateEventModel(boolean isFilterListUpdated, boolean isIcsImported) {
        this.mIsFilterListUpdated = isFilterListUpdated;
        this.mIsIcsImported = isIcsImported;
    }
}
