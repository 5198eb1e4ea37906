package com.melnofen.android.bblearncourses.view.apt;

/**
 * callback defined for different search view
 * the actual search will be implemented in two steps
 * one: show loading, execute the actual search in background
 * two: the result contains a query, as other search view might have the same search logic
 * then, give the result and query back to search view
 * @see BbStudentSearchView$SearchResult
 */
public interface BbStudentSearchView$AptSearchViewActionListener {
    /**
     * Receives the typed query. The returned result should carry that same query so
     * updateSearchResult can match it.
     */
    BbStudentSearchView$SearchResult onStartSearching(String query);
}
