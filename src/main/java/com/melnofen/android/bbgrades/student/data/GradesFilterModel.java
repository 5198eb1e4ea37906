/*
 * Names a filter by title and id and holds the courses that pass it; the no-arg constructor leaves
 * all three fields null.
 */
package com.melnofen.android.bbgrades.student.data;

import java.util.List;

public class GradesFilterModel {

    public String filterTitle;

    public String filterId;

    /**
     * This is a raw List: getFilteredCourses casts it to List<GradesBeanModel> without checking
     * the elements, so another element type written directly fails only when that element is read
     * as a GradesBeanModel.
     */
    public List filteredCourses;

    public GradesFilterModel() {
    }

    public GradesFilterModel(String title, String id, List<GradesBeanModel> filteredCourses) {
        this.filterTitle = title;
        this.filterId = id;
        this.filteredCourses = filteredCourses;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public List<GradesBeanModel> getFilteredCourses() {
        return (List<GradesBeanModel>) filteredCourses;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public void setFilteredCourses(List<GradesBeanModel> filteredCourses) {
        this.filteredCourses = filteredCourses;
    }
}
