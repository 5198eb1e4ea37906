/*
 * Describes one filter option by title and id, carrying either its list of course cards or a
 * drawable resource id, depending on which constructor built it.
 */
package com.melnofen.android.bbcourse.list.data;

import java.util.List;

public class FilterModel {
    public String filterTitle;
    public String filterId;
    public List<CourseCard> courseFilterModel;
    /**
     * Only set by the second constructor or by its setter.
     */
    public int drawableId;

    /**
     * Leaves drawableId at its default of 0 when the option is built from a card list.
     */
    public FilterModel(String filterTitle, String filterId, List<CourseCard> courseFilterModel) {
        this.filterTitle = filterTitle;
        this.filterId = filterId;
        this.courseFilterModel = courseFilterModel;
    }

    /**
     * Leaves courseFilterModel null when the option is built with a drawable, so callers of
     * getCourseFilterModel must handle null.
     */
    public FilterModel(String filterTitle, String filterId, int drawableId) {
        this.filterTitle = filterTitle;
        this.filterId = filterId;
        this.drawableId = drawableId;
    }

    public List<CourseCard> getCourseFilterModel() {
        return courseFilterModel;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setCourseFilterModel(List<CourseCard> courseFilterModel) {
        this.courseFilterModel = courseFilterModel;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }
}
