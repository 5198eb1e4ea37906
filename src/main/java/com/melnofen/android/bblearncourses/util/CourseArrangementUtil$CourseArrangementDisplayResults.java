package com.melnofen.android.bblearncourses.util;

import java.util.List;

/**
 * Holds the list of display rows. The list is null until setDisplayResult is called.
 */
public class CourseArrangementUtil$CourseArrangementDisplayResults {
    List<CourseArrangementUtil$CourseArrangementDisplayResultItem> displayResult;

    public void setDisplayResult(List<CourseArrangementUtil$CourseArrangementDisplayResultItem> displayResult) {
        this.displayResult = displayResult;
    }

    public List<CourseArrangementUtil$CourseArrangementDisplayResultItem> getDisplayResult() {
        return displayResult;
    }
}
