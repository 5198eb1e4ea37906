/*
 * Pairs an id string with a checked flag and converts them both ways with the native
 * CalendarUserPreferences; toNativeObject applies the conversion to a new instance.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarUserPreferences;

/**
 * This bean is used to contain a calendar user preference information.
 *
 */

public class CalendarUserPreferencesBean {

    private boolean checked;
    private String id;

    public CalendarUserPreferencesBean() {
    }

    public CalendarUserPreferencesBean(CalendarUserPreferences userPreference) {
        // A null or isNull source leaves id null and checked false.
        if ((userPreference != null) && (!userPreference.isNull())) {

            this.checked = userPreference.GetChecked();
            this.id = userPreference.GetId();
        }

    }

    /**
     * checked is always written, but id only when it is non-null. A bean with a null id therefore
     * leaves the target's id as it was while still setting checked.
     */
    public void convertToNativeObject(CalendarUserPreferences userPreference) {
        userPreference.SetChecked(isChecked());
        if (this.getId() != null)
            userPreference.SetId(this.getId());
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CalendarUserPreferences toNativeObject() {
        CalendarUserPreferences userPreference = new CalendarUserPreferences();
        this.convertToNativeObject(userPreference);
        return userPreference;
    }
}
