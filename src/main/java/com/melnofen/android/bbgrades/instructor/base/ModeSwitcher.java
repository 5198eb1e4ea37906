package com.melnofen.android.bbgrades.instructor.base;

/**
 * The grades pager as seen from its per-term course lists: an edit list reports each course whose
 * visibility is toggled, and a view list asks for edit mode from its hidden-courses footer.
 */
public interface ModeSwitcher {
    /** Called with the id of the course whose hidden state was toggled on the edit list. */
    void editCourse(String courseId);

    /** Switches the pager into edit mode. */
    void switchToEdit();
}
