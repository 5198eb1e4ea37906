package com.melnofen.android.bbcourse;

import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.HashMap;
import java.util.List;

/**
 * The course timeline as seen from its per-term list pages: they ask it to switch a term to
 * editing and report selections and favourite changes back to it.
 */
public interface ModeSwitcher {
    /** Opens the edit page for the term. */
    void switchToEdit(Term term);

    /** Called with the ids of the courses changed so far on the edit page. */
    void notifyItemSelected(List<String> selectedIds);

    /** Called with the courses whose favourite state was changed, by course id. */
    void notifyUpdatedFavoriteCourseList(HashMap<String, Boolean> prepareFavoriteCourseList);
}
