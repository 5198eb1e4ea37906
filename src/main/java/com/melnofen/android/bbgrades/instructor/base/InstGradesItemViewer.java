package com.melnofen.android.bbgrades.instructor.base;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

/**
 * One term's course list in the instructor grades pager.
 */
public interface InstGradesItemViewer extends AbstractViewer {

    /** Replaces the list with the term's courses; a lazy load adds no hidden-courses footer. */
    void updateCourseList(Term term, boolean isLazyLoad);

    /** Appends the hidden-courses footer once per full load. */
    void addHiddenItem();

    void showEmptyPage();

    void scrollToHeader();
}
