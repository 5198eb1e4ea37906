package com.melnofen.android.bblearncourses.view.apt;

import java.util.ArrayList;
import java.util.List;

/**
 * search result with the query text,
 * we might have more than one search input for the same search result
 */
public class BbStudentSearchView$SearchResult {
    public BbStudentSearchView$SearchResult(boolean success, List results, String query) {
        this.success = success;
        // The results are copied into this object's own list, so later changes to the caller's
        // list don't show. A null list throws from addAll.
        this.results.addAll(results);
        this.query = query;
    }

    /**
     * query keyword
     */
    String query;

    /**
     * result to show in list
     */
    List results = new ArrayList();

    /**
     * whether the search action is successful
     */
    private boolean success;
}
