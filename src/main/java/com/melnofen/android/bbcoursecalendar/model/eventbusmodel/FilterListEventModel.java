/*
 * Wraps a list of CalendarsModel. The constructor and the setter keep the caller's list itself
 * rather than a copy, so later changes to that list are visible through getFilterModelList.
 */
package com.melnofen.android.bbcoursecalendar.model.eventbusmodel;

import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;

import java.util.List;

public class FilterListEventModel {

    public List<CalendarsModel> mFilterModelList;

    public FilterListEventModel(List<CalendarsModel> filterModelList) {
        this.mFilterModelList = filterModelList;
    }

    public List<CalendarsModel> getFilterModelList() {
        return mFilterModelList;
    }

    public void setFilterModelList(List<CalendarsModel> filterModelList) {
        this.mFilterModelList = filterModelList;
    }
}
