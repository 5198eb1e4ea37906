/*
 * Immutable wrapper around the one term used as a course filter, set once in the constructor.
 */
package com.melnofen.android.bbcourse.list.data;

import com.melnofen.android.bbcourse.timeline.data.Term;

public class CourseFilter {
    public final Term filterTerm;

    public CourseFilter(Term filterTerm) {
        this.filterTerm = filterTerm;
    }

    public Term getFilterTerm() {
        return filterTerm;
    }
}
