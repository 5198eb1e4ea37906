/*
 * Carries the details of a discover item event: a title given at construction, plus a page type,
 * an id and user preference data that are filled in afterwards through setters. Only the title is
 * set by the constructor. The other three fields stay null until their setters are called, so
 * readers of the event must allow for that.
 */
package com.melnofen.android.bbplanner.discover.event;

import com.melnofen.android.bbplanner.data.UserPreferenceData;
import com.melnofen.android.bbplanner.discover.data.DiscoverPageType;

/**
 * Define item page event.
 */
public class DiscoverItemEvent {
    private DiscoverPageType pageType;
    private String title;
    private String id;
    private UserPreferenceData userPreferenceData;

    public DiscoverItemEvent(String title) {
        this.title = title;
    }

    public DiscoverPageType getPageType() {
        return pageType;
    }

    public void setPageType(DiscoverPageType pageType) {
        this.pageType = pageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserPreferenceData getUserPreferenceData() {
        return userPreferenceData;
    }

    public void setUserPreferenceData(UserPreferenceData userPreferenceData) {
        this.userPreferenceData = userPreferenceData;
    }
}
